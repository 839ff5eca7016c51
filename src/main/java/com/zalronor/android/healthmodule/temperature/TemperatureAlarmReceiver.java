/*
 * Posts a temperature reminder notification when the alarm broadcast arrives. It loads the
 * measurement named by the intent's uuid and user id, and chooses the hypothermia title below 37
 * °C and the hyperthermia title otherwise. Tapping the notification opens the splash screen, with
 * extras naming TemperatureModuleActivity as the target.
 */
package com.zalronor.android.healthmodule.temperature;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.ui.NotificationUtils;
import com.zalronor.android.measure.temperature.TemperatureData;
import com.zalronor.android.notification.ZalronorNotificationChannel;
import com.zalronor.android.splashscreen.SplashScreen;

import dagger.android.DaggerBroadcastReceiver;

import javax.inject.Inject;

public class TemperatureAlarmReceiver extends DaggerBroadcastReceiver {
    @Inject
    NotificationUtils notificationUtils;

    @Inject
    DbSymptomaticDataTable temperatureTable;

    @Override
    public void onReceive(Context context, Intent intent) {
        // DaggerBroadcastReceiver injects the two fields here, so this call must come before they
        // are used.
        super.onReceive(context, intent);


        Intent startIntent = new Intent(context, SplashScreen.class);
        startIntent.putExtra("NOTIFICATION", true);
        startIntent.putExtra("TARGET_ACTIVITY", TemperatureModuleActivity.class.getCanonicalName());
        String temperatureUuid = intent.getStringExtra("ZALRONOR_TEMPERATURE_UUID");
        // A missing user id extra defaults to 0.
        long userId = intent.getLongExtra("USER_ID", 0);
        TemperatureData data = null;
        if (temperatureUuid != null) {
            data = temperatureTable.getTemperatureDataByUuid(temperatureUuid, userId);
        }

        String reminderTitle = context.getString(R.string.temperature_reminder_hyperthermia);
        // A missing uuid or an unknown measurement keeps the hyperthermia title. For example, 36.5
        // gives hypothermia, while 37.0 gives hyperthermia.
        if (data != null && data.getCelsiusTemperature() < 37) {
            reminderTitle = context.getString(R.string.temperature_reminder_hypothermia);
        }
        // With FLAG_UPDATE_CURRENT, an existing pending intent under this request code is reused
        // and its extras are replaced by those of startIntent.
        PendingIntent pi = PendingIntent.getActivity(context, Constants.NOTIFICATION_REQUEST_TEMPERATURE,
                startIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationUtils.addNotification(context, ZalronorNotificationChannel.GENERAL, reminderTitle, Constants.NOTIFICATION_REQUEST_TEMPERATURE,
                pi);
    }

}
