/*
 * Turns a cholesterol reminder alarm into a notification. It reads the measurement time carried in
 * the broadcast, formats it into a localized message and picks where a tap leads from the stored
 * user id. An id other than "0" opens the splash screen, with extras naming the cholesterol module
 * as the target. An id of "0" opens the connection screen instead.
 */
package com.zalronor.android.healthmodule.cholesterol;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ui.NotificationUtils;
import com.zalronor.android.connection.ConnectionActivity;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.notification.ZalronorNotificationChannel;
import com.zalronor.android.splashscreen.SplashScreen;

import dagger.android.DaggerBroadcastReceiver;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class CholesterolAlarmReceiver extends DaggerBroadcastReceiver {

    /**
     * Set by Dagger inside super.onReceive, so it is still null before that call.
     */
    @Inject
    NotificationUtils notificationUtils;

    @Override
    public void onReceive(Context context, Intent intent) {
        // DaggerBroadcastReceiver injects members here, so this call must come before
        // notificationUtils is used below.
        super.onReceive(context, intent);

        // If the extra is missing this yields 0, and the message would then show the Unix epoch in
        // the device's zone.
        long dataDate = intent.getLongExtra("DATE_MILLIS", 0);

        Intent goToFunctionNotificationService = new Intent(context, SplashScreen.class);
        goToFunctionNotificationService.putExtra("NOTIFICATION", true);
        goToFunctionNotificationService.putExtra("DATE_MILLIS", dataDate);
        // The target activity is passed as its canonical class-name string, along with the same
        // date millis.
        goToFunctionNotificationService.putExtra("TARGET_ACTIVITY", CholesterolModuleActivity.class.getCanonicalName());

        Intent connectionNotificationService = new Intent(context, ConnectionActivity.class);


        // The date is shown in the device's default time zone, using the pattern from resources.
        DateTime date = new DateTime(dataDate, DateTimeZone.getDefault());
        String dateStr = date.toString(context.getString(R.string.zalronor_medium_date_format));

        String message = context.getString(R.string.cholesterol_notification_message, dateStr);

        // Both PendingIntents share one request code but target different components, so they do
        // not match each other; FLAG_UPDATE_CURRENT refreshes the extras of a matching one with
        // the new date.
        PendingIntent functionPendingIntent = PendingIntent.getActivity(context, Constants.NOTIFICATION_REQUEST_CHOLESTEROL, goToFunctionNotificationService,
                PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent connexionPendingIntent = PendingIntent.getActivity(context, Constants.NOTIFICATION_REQUEST_CHOLESTEROL, connectionNotificationService,
                PendingIntent.FLAG_UPDATE_CURRENT);

        UserConnectionData connectionPreferences = ConnectionPreferences.load(context);
        if (!connectionPreferences.getUserUuid().equals("0")) {
            notificationUtils.addNotification(context, ZalronorNotificationChannel.GENERAL, message,
                    Constants.NOTIFICATION_REQUEST_CHOLESTEROL, functionPendingIntent);
        } else {
            notificationUtils.addNotification(context, ZalronorNotificationChannel.GENERAL, message,
                    Constants.NOTIFICATION_REQUEST_CHOLESTEROL, connexionPendingIntent);
        }
    }
}
