/*
 * Schedules a reminder for TargetActivityAlarmReceiver through ReminderScheduler with a bundle of
 * notification parameters, then picks that alarm out of those Robolectric's alarm manager
 * recorded. It delivers the alarm's saved intent to a new receiver by hand instead of advancing
 * the clock. It then reads the posted notification under the request value it passed and checks
 * its channel, its text, and a content intent that targets SplashScreen with the target activity
 * extra and category taken from the parameters.
 */
package com.zalronor.android.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.healthmodule.surgery.SurgeryGuideActivity;
import com.zalronor.android.splashscreen.SplashScreen;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Job 3.12: a reminder scheduled for the generic receiver, as the surgery reminder producers
 * schedule theirs, posts a general notification that opens the splash screen towards its target.
 */
@RunWith(RobolectricTestRunner.class)
public class TargetActivityAlarmReceiverTest {

    @Test
    public void aFiredReminderPostsANotificationOpeningItsTarget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Bundle target = new Bundle();
        // The target is given by canonical name, and the opened intent is compared against the
        // same form below, so both sides must use getCanonicalName.
        target.putString("TARGET_ACTIVITY", SurgeryGuideActivity.class.getCanonicalName());
        Bundle params = new Bundle();
        // The same request value is the id the notification is looked up under after the receiver
        // runs.
        params.putInt("ZALRONOR_NOTIFICATION_REQUEST", 112);
        params.putString("ZALRONOR_NOTIFICATION_TITLE", "Pensez à votre douche préopératoire");
        params.putBundle("TARGET_EXTRA_BUNDLE", target);
        params.putString("TARGET_CATEGORY", "ZALRONOR_CAT_SURGERY_PREOPERATIVE");
        new ReminderScheduler(app, alarmManager).scheduleReminder(TargetActivityAlarmReceiver.class,
                "ZALRONOR_CAT_SURGERY_PREOPERATIVE", params, DateTime.now().plusHours(1), true);

        // The app's start has set alarms of its own (the step counter's); this one is the reminder's.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            // getSavedIntent returns the intent wrapped by the alarm's PendingIntent, which is the
            // broadcast the system would send when the alarm fires.
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            // Matching on the receiver's class name skips every other scheduled alarm; if no alarm
            // matches, no notification is posted and the reads below find nothing.
            if (fired.getComponent().getClassName().equals(TargetActivityAlarmReceiver.class.getName())) {
                new TargetActivityAlarmReceiver().onReceive(app, fired);
            }
        }

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification(112);
        assertEquals(ZalronorNotificationChannel.GENERAL.getChannelId(), notification.getChannelId());
        assertEquals("Pensez à votre douche préopératoire", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intent of the content PendingIntent is what a tap on the notification would
        // start.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), opened.getComponent().getClassName());
        assertEquals(SurgeryGuideActivity.class.getCanonicalName(), opened.getStringExtra("TARGET_ACTIVITY"));
        assertTrue(opened.hasCategory("ZALRONOR_CAT_SURGERY_PREOPERATIVE"));
    }
}
