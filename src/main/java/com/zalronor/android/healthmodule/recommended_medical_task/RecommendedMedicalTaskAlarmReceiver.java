/*
 * Posts a reminder notification that opens the recommended medical tasks screen through
 * SplashScreen whenever its alarm fires, then books the same receiver again 15 days ahead, which
 * makes the reminder repeat for as long as the alarm keeps firing.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.ui.NotificationUtils;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTasksActivity;
import com.zalronor.android.notification.ZalronorNotificationChannel;
import com.zalronor.android.splashscreen.SplashScreen;

import dagger.android.DaggerBroadcastReceiver;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class RecommendedMedicalTaskAlarmReceiver extends DaggerBroadcastReceiver {

    @Inject
    ReminderScheduler reminderScheduler;
    @Inject
    NotificationUtils notificationUtils;

    @Override
    public void onReceive(Context context, Intent intent) {
        // DaggerBroadcastReceiver injects the fields inside super.onReceive, so this call must
        // come first or both injected fields are still null below.
        super.onReceive(context, intent);
        Intent notificationIntent = new Intent(context, SplashScreen.class);
        // SplashScreen is launched first and is told by these extras that it came from a
        // notification and which activity, by canonical class name, to open next.
        notificationIntent.putExtra("NOTIFICATION", true);
        notificationIntent.putExtra("TARGET_ACTIVITY", RecommendedMedicalTasksActivity.class.getCanonicalName());
        String title = context.getString(R.string.recommended_pending_reminder);
        int notificationId = Constants.NOTIFICATION_REQUEST_RECOMMENDED_MEDICAL_TASK;
        // FLAG_UPDATE_CURRENT with a fixed request code reuses one PendingIntent across alarms and
        // refreshes its extras instead of creating a new one each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationUtils.addNotification(context, ZalronorNotificationChannel.GENERAL, title, notificationId, pendingIntent);

        // Schedule the recurring reminder
        DateTime reminderDateTime = DateTime.now(DateTimeZone.getDefault()).plusDays(15);
        // Uses the device's default time zone, so an alarm firing on the 1st at 09:00 books the
        // next one for the 16th at 09:00 local time.
        reminderScheduler.scheduleReminder(RecommendedMedicalTaskAlarmReceiver.class, null, null, reminderDateTime, true);
    }
}
