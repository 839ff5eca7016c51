/*
 * Checks, through Robolectric's shadow AlarmManager, that ReminderScheduler keeps a single alarm
 * slot per receiver class. A second call for the same receiver and null category replaces the
 * first alarm instead of adding one. The alarm is of type RTC and fires at the exact millis of the
 * DateTime given. A call with no date and cancelOther set leaves no alarm. The scheduler is built
 * with the real application and its AlarmManager, so whatever it schedules shows up in the shadow.
 */
package com.zalronor.android.common.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.zalronor.android.healthmodule.diabetes.DiabetesAlarmReceiver;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

// A measure alert sets one wall-clock alarm per receiver and category at the given time; a new
// date replaces it, and no date with cancelOther removes it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReminderSchedulerTest {

    @Test
    public void oneAlarmSlotPerReceiverAtTheGivenTime() {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        ReminderScheduler scheduler = new ReminderScheduler(app, alarmManager);
        Bundle extras = new Bundle();
        extras.putString("MESSAGE", "Contrôlez votre glycémie");
        // Two hours ahead keeps the first alarm in the future, and the second call moves it one
        // more day.
        DateTime inTwoHours = DateTime.now().plusHours(2);

        scheduler.scheduleReminder(DiabetesAlarmReceiver.class, null, extras, inTwoHours, true);
        scheduler.scheduleReminder(DiabetesAlarmReceiver.class, null, extras, inTwoHours.plusDays(1), true);

        // Two calls leave one alarm because both use the same receiver and the same null category,
        // so the second call takes the first one's slot.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.type);
        assertEquals(inTwoHours.plusDays(1).getMillis(), alarm.triggerAtTime);
        // The lookup answers true even though it is given null as its third argument while the
        // alarm was set with extras.
        assertTrue(scheduler.isPendingIntentAvailable(DiabetesAlarmReceiver.class, null, null));

        // Null extras and a null date with cancelOther true remove the only scheduled alarm.
        scheduler.scheduleReminder(DiabetesAlarmReceiver.class, null, null, null, true);
        assertFalse(alarms.getScheduledAlarms().iterator().hasNext());
    }
}
