/*
 * Receiver that posts a reminder notification on the general channel for each broadcast it gets.
 * Tapping the notification opens SplashScreen with extras that name GlycemiaModuleActivity as the
 * target.
 */
package com.zalronor.android.healthmodule.diabetes;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ui.NotificationUtils;
import com.zalronor.android.notification.ZalronorNotificationChannel;
import com.zalronor.android.splashscreen.SplashScreen;

import dagger.android.DaggerBroadcastReceiver;

import javax.inject.Inject;

public class DiabetesAlarmReceiver extends DaggerBroadcastReceiver {
    @Inject
    NotificationUtils notificationUtils;

    @Override

    public void onReceive(Context context, Intent intent) {
        // Runs the Dagger injection of notificationUtils, so it must come before that field is
        // used below.
        super.onReceive(context, intent);

        Intent myIntent = new Intent(context, SplashScreen.class);
        myIntent.putExtra("NOTIFICATION", true);
        myIntent.putExtra("TARGET_ACTIVITY", GlycemiaModuleActivity.class.getCanonicalName());

        String message = context.getString(R.string.diabetes_hypoglycemia_reminder);
        PendingIntent pendingIntent;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent. The same
        // constant serves as the request code here and is also passed to addNotification.
        pendingIntent = PendingIntent.getActivity(context, Constants.NOTIFICATION_REQUEST_DIABETES, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationUtils.addNotification(context,
                ZalronorNotificationChannel.GENERAL, message,
                Constants.NOTIFICATION_REQUEST_DIABETES,
                pendingIntent);
    }

}
