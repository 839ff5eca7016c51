/*
 * Checks two date rules in local time. The first is the static
 * ExistingUncompletedSurgeryTasksDailyReminder.nextReminderDate, a function of a surgery and a
 * given current time. The second is
 * HealthCarePathwayAppointmentsReminderProducer.scheduleReminder, which sets its alarm through a
 * ReminderScheduler on the shadowed AlarmManager. Both take the current time as a parameter, so
 * the expected dates are fixed and do not depend on the clock.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.reminders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.healthmodule.recommended_medical_task.ExistingUncompletedSurgeryTasksDailyReminder;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.zalronor_user.UserData;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import rx.subjects.PublishSubject;

/**
 * The dates the pathway reminders are set for: the daily surgery reminder and the monthly
 * appointment reminder of the prevention pathway.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PathwayReminderDatesTest {

    /**
     * Dates are built in the device's default zone, where the 9:00 and noon times apply.
     * assertEquals on Joda DateTime also compares the zone, so expected and actual values must
     * share it.
     */
    private static DateTime local(int year, int month, int day, int hour, int minute) {
        return new DateTime(year, month, day, hour, minute, DateTimeZone.getDefault());
    }

    @Test
    public void uncompletedSurgeryTasksReminderStartsFiveWeeksBeforeConvocationThenDaily() {
        SurgeryInfo surgery = new SurgeryInfo();
        // Convocation on 30 June 2030 at 14:00. Thirty days back is 31 May, and five more give 26
        // May, the first reminder date below.
        surgery.setConvocationDate(local(2030, 6, 30, 14, 0));

        // Long before the convocation: the first reminder is five weeks ahead of it, at 9:00.
        assertEquals(local(2030, 5, 26, 9, 0),
                ExistingUncompletedSurgeryTasksDailyReminder.nextReminderDate(surgery, local(2030, 3, 1, 22, 0)));
        // Within those five weeks: the next day at 9:00, even when run late in the evening.
        assertEquals(local(2030, 6, 11, 9, 0),
                ExistingUncompletedSurgeryTasksDailyReminder.nextReminderDate(surgery, local(2030, 6, 10, 23, 30)));
    }

    @Test
    public void appointmentReminderIsSetForTheSecondOfTheMonthAtNoon() {
        Context context = RuntimeEnvironment.getApplication();
        // This is the same AlarmManager that the scheduler writes to and the shadow below
        // inspects.
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        HealthCarePathwayAppointmentsReminderProducer producer = new HealthCarePathwayAppointmentsReminderProducer(
                new DbRecommendedMedicalTaskTable(new DatabaseHelper(context), PublishSubject.create()),
                PublishSubject.create(), new ReminderScheduler(context, alarmManager));
        UserData user = new UserData();
        user.setId(1);
        user.setMail("jane@example.org");
        ShadowAlarmManager alarms = shadowOf(alarmManager);

        // At 9:00 on 1 March the 2nd is still ahead, so the alarm falls on 2 March at noon.
        producer.scheduleReminder(user, local(2030, 3, 1, 9, 0));
        // getNextScheduledAlarm removes the alarm from the shadow queue, so the later call sees
        // only the alarm set by the second scheduleReminder.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Compared in milliseconds, so only the instant the expected DateTime denotes matters
        // here.
        assertEquals(local(2030, 3, 2, 12, 0).getMillis(), alarm.getTriggerAtMs());
        // The PendingIntent must target the appointment reminder receiver.
        assertEquals(HealthCarePathwayAppointmentReminderAlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // From noon on the 2nd, the reminder moves to the next month.
        producer.scheduleReminder(user, local(2030, 3, 2, 12, 0));
        // Exactly noon on the 2nd already counts as passed, so the next trigger is 2 April at
        // noon, one month later.
        assertEquals(local(2030, 4, 2, 12, 0).getMillis(), alarms.getNextScheduledAlarm().getTriggerAtMs());
    }
}
