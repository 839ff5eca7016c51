/*
 * Broadcast receiver that, when an alarm broadcast arrives, posts a reminder notification for the
 * next blood pressure measurement. Tapping the notification opens the splash screen. It uses a
 * notification helper that Dagger injects during onReceive.
 */
package com.zalronor.android.healthmodule.blood_pressure;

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

public class BloodPressureAlarmReceiver extends DaggerBroadcastReceiver {

    @Inject
    NotificationUtils notificationUtils;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The Dagger base receiver injects members here, so this call must come before
        // notificationUtils is used, or the field is still null.
        super.onReceive(context, intent);

        Intent notificationIntent = new Intent(context, SplashScreen.class);
        // With request code 0 and FLAG_UPDATE_CURRENT, each broadcast reuses the same pending
        // intent slot and updates it instead of adding a new one.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // The fixed blood pressure request constant is passed for every reminder, so repeated
        // alarms share one identifier.
        notificationUtils.addNotification(
                context,
                ZalronorNotificationChannel.GENERAL,
                context.getString(R.string.advisor_blood_pressure_next_measure_reminder),
                Constants.NOTIFICATION_REQUEST_BLOOD_PRESSURE,
                contentIntent
        );
    }
}
