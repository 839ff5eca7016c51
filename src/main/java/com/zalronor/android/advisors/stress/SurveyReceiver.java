/*
 * Turns a survey reminder broadcast into a notification that opens the app. The "ADVISOR" extra
 * picks the message text and the notification id for PSS14, Zung anxiety or Zung depression. The
 * splash screen intent carries that advisor, a forced-survey flag and the questionnaire activity
 * as its target. If the saved user UUID is "0", the notification opens the connection screen
 * instead.
 */
package com.zalronor.android.advisors.stress;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zalronor.android.R;
import com.zalronor.android.advisors.stress.module_zung.SurveyQuestionnaireActivity;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ui.NotificationUtils;
import com.zalronor.android.connection.ConnectionActivity;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.notification.ZalronorNotificationChannel;
import com.zalronor.android.splashscreen.SplashScreen;
import com.zalronor.android.tools.Tools;

import dagger.android.DaggerBroadcastReceiver;

import javax.inject.Inject;

public class SurveyReceiver extends DaggerBroadcastReceiver {

  @Inject
  NotificationUtils notificationUtils;

  @Override
  public void onReceive(Context context, Intent intent) {
    // The superclass call performs the injection, so notificationUtils is only set after this
    // line.
    super.onReceive(context, intent);

    String advisor = intent.getStringExtra("ADVISOR");

    Intent zalronorIntent = new Intent(context, SplashScreen.class);
    zalronorIntent.putExtra("ADVISOR", advisor);
    zalronorIntent.putExtra("NOTIFICATION", true);
    zalronorIntent.putExtra("ADVISOR_FORCE_SURVEY", true);
    zalronorIntent.putExtra("TARGET_ACTIVITY",
        SurveyQuestionnaireActivity.class.getCanonicalName());
    // Adding an advisor-specific category makes each advisor's intent differ under
    // Intent.filterEquals.
    zalronorIntent.addCategory("com.zalronor.android." + advisor);
    String message;
    // For an unknown advisor the id stays 0 and the message is null.
    int idNofification = 0;
    if (Tools.areEqual(advisor, "PSS14")) {
      message = context.getString(R.string.notification_pss14_message);
      idNofification = Constants.NOTIFICATION_REQUEST_PSS14;
    } else if (Tools.areEqual(advisor, "ZUNG_ANXIETY")) {
      message = context.getString(R.string.notification_zung_anxiety_message);
      idNofification = Constants.NOTIFICATION_REQUEST_ZUNG_ANXIETY;
    } else if (Tools.areEqual(advisor, "ZUNG_DEPRESSION")) {
      idNofification = Constants.NOTIFICATION_REQUEST_ZUNG_DEPRESSION;
      message = context.getString(R.string.notification_zung_depression_message);
    } else {
      message = null;
    }

    Intent firstActivity = new Intent(context, ConnectionActivity.class);
    // Both pending intents share the request code, but they target different activities, so they
    // stay distinct. FLAG_UPDATE_CURRENT refreshes the extras of an existing matching pending
    // intent.
    final PendingIntent loggedPending =
        PendingIntent.getActivity(context, idNofification, zalronorIntent,
            PendingIntent.FLAG_UPDATE_CURRENT);
    final PendingIntent pendingFirstActivity =
        PendingIntent.getActivity(context, idNofification, firstActivity,
            PendingIntent.FLAG_UPDATE_CURRENT);

    // "0" marks no signed-in user. getUserUuid must return non-null, because equals is called on
    // it.
    if (!ConnectionPreferences.load(context).getUserUuid().equals("0")) {
      notificationUtils.addNotification(context, ZalronorNotificationChannel.GENERAL, message,
          idNofification, loggedPending);
    } else {
      notificationUtils.addNotification(context, ZalronorNotificationChannel.GENERAL, message,
          idNofification, pendingFirstActivity);
    }
  }
}
