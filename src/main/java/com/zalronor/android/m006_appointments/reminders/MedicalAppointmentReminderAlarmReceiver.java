/*
 * Broadcast receiver fired by the reminder alarm. It posts a notification that opens the splash
 * screen with extras pointing at the appointment module's edition fragment. It then schedules the
 * next reminder, counted from now, through MedicalAppointmentReminderProducer. Both collaborators
 * are field-injected through DaggerBroadcastReceiver's onReceive, and the second constructor sets
 * them directly.
 */
package com.zalronor.android.m006_appointments.reminders;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zalronor.android.common.ui.NotificationUtils;
import com.zalronor.android.m006_appointments.AppointmentModuleActivity;
import com.zalronor.android.notification.ZalronorNotificationChannel;
import com.zalronor.android.splashscreen.SplashScreen;

import dagger.android.DaggerBroadcastReceiver;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class MedicalAppointmentReminderAlarmReceiver extends DaggerBroadcastReceiver {

    @Inject
    MedicalAppointmentReminderProducer medicalAppointmentReminderProducer;

    @Inject
    NotificationUtils notificationUtils;

    /**
     * Lets the system create the receiver; its fields are filled when onReceive runs.
     */
    public MedicalAppointmentReminderAlarmReceiver() {
    }

    public MedicalAppointmentReminderAlarmReceiver(MedicalAppointmentReminderProducer medicalAppointmentReminderProducer,
                                                   NotificationUtils notificationUtils) {
        this.medicalAppointmentReminderProducer = medicalAppointmentReminderProducer;
        this.notificationUtils = notificationUtils;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must come before displayNotification, because this call performs the injection that sets
        // both fields.
        super.onReceive(context, intent);
        displayNotification(context, intent);
    }

    /**
     * Copies TARGET_EXTRA_BUNDLE and TARGET_CATEGORY from the alarm into the splash screen intent
     * when present. The alarm's request code, 0 if absent, is both the PendingIntent request code
     * and the value passed to addNotification. FLAG_UPDATE_CURRENT makes a later alarm with the
     * same code replace the earlier intent's extras.
     */
    public void displayNotification(Context context, Intent intent) {
        Intent actionIntent = new Intent(context, SplashScreen.class);
        actionIntent.putExtra("NOTIFICATION", true);
        actionIntent.putExtra("TARGET_ACTIVITY", AppointmentModuleActivity.class.getCanonicalName());
        actionIntent.putExtra("SHOULD_OPEN_EDITION_FRAGMENT", true);
        if (intent.hasExtra("TARGET_EXTRA_BUNDLE")) {
            actionIntent.putExtras(intent.getBundleExtra("TARGET_EXTRA_BUNDLE"));
        }
        if (intent.hasExtra("TARGET_CATEGORY")) {
            actionIntent.addCategory(intent.getStringExtra("TARGET_CATEGORY"));
        }
        String title = intent.getStringExtra("ZALRONOR_NOTIFICATION_TITLE");
        int requestCode = intent.getIntExtra("ZALRONOR_NOTIFICATION_REQUEST", 0);

        final PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode,
                actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationUtils.addNotification(context, ZalronorNotificationChannel.GENERAL, title, requestCode, pendingIntent);

        String userEmail = intent.getStringExtra("INTENT_EXTRA_USER_EMAIL");
        // Rescheduling from now keeps the reminder recurring: scheduleReminder places the next one
        // at noon 51 days after today.
        medicalAppointmentReminderProducer.scheduleReminder(DateTime.now(DateTimeZone.getDefault()), userEmail, context);

    }

}
