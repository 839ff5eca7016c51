/*
 * Drives MeasureAlertDispatcher against Robolectric's shadow AlarmManager for one user. A glucose
 * of 3.5 must make onGlucoseUpdated return a present result and leave an alarm aimed at
 * DiabetesAlarmReceiver. A following glucose of 5.0 must leave the alarm queue empty. The
 * dispatcher reaches the alarm service only through a ReminderScheduler built on the same
 * AlarmManager instance, so the shadow records what it sets and cancels.
 */
package com.zalronor.android.healthmodule.diabetes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.zalronor.android.common.alert.MeasureAlertDispatcher;
import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.zalronor_user.UserData;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

// A fresh hypoglycaemia calls for a re-check: the diabetes reminder is set 30 minutes ahead, and
// the next glucose that is not low cancels it.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HypoglycemiaReminderTest {

    @Test
    public void aLowGlucoseSchedulesTheRecheckAndANormalOneCancelsIt() {
        Context context = RuntimeEnvironment.getApplication();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        MeasureAlertDispatcher dispatcher = new MeasureAlertDispatcher(new ReminderScheduler(context, alarmManager));
        UserData user = new UserData();

        // Taken before the call so the trigger time can be checked as a delay. A reminder set 30
        // minutes after an instant at or after this one gives a delay from 1,800,000 ms up to
        // under 1,860,000 ms; the extra minute covers time spent inside the call.
        long before = System.currentTimeMillis();
        assertTrue(dispatcher.onGlucoseUpdated(user, new BiologyData(DateTime.now(), "P3-72946", 3.5), true).isPresent());
        // peek leaves the alarm queued, so the null check at the end shows whether the second
        // update removed it, not whether this line took it off.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The receiver is read from the component of the Intent saved in the alarm's
        // PendingIntent.
        assertEquals(DiabetesAlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        long delay = alarm.getTriggerAtMs() - before;
        assertTrue(delay >= 30 * 60 * 1000L && delay < 31 * 60 * 1000L);

        // The return value is ignored; only the effect on the scheduled alarm is checked.
        dispatcher.onGlucoseUpdated(user, new BiologyData(DateTime.now(), "P3-72946", 5.0), true);
        // Null means the shadow queue is empty, so the re-check set by the low reading was
        // cancelled.
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
