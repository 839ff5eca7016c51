/*
 * Checks which alarms the reminder producers set by publishing (event, appointment) pairs on one
 * shared PublishSubject. The resulting trigger times are read back through Robolectric's shadow
 * AlarmManager, which sees every alarm the ReminderScheduler sets on the app's AlarmManager. The
 * first test starts two producers for one user and creates two appointments. The second calls
 * scheduleReminder directly twice, to check the 51-day offset, the tomorrow-noon floor and that a
 * second call replaces the first alarm.
 */
package com.zalronor.android.m006_appointments.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.calendar.UserEvent;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.AppointmentType;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import rx.subjects.PublishSubject;

// Appointment events set the reminders' alarms: the report one hour after the end, the situation
// report at 11:00 the day before (prepared types only), the "any appointment soon" one 51 days
// after the latest upcoming appointment but never before tomorrow noon.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppointmentRemindersTest {

    private Context context;
    private ShadowAlarmManager alarms;
    private ReminderScheduler scheduler;
    /**
     * A PublishSubject only delivers to subscribers already present, so every producer must be
     * started before events are pushed.
     */
    private final PublishSubject<Pair<UserEvent, AppointmentFileData>> events = PublishSubject.create();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms = shadowOf(alarmManager);
        // The scheduler gets the same AlarmManager the shadow wraps, so triggers() sees all that
        // it schedules.
        scheduler = new ReminderScheduler(context, alarmManager);
    }

    @Test
    public void createdAppointmentGetsReportAndSituationReportAlarms() {
        UserData user = new UserData();
        user.setId(7L);
        new MedicalAppointmentReportReminderProducer(events, scheduler).start(user);
        new SituationReportAvailableReminderProducer(scheduler, events).start(user);

        // A fixed future date in the default zone keeps the expected times independent of the day
        // the test runs.
        DateTime start = new DateTime(2031, 5, 12, 9, 0, DateTimeZone.getDefault());
        AppointmentFileData gp = new AppointmentFileData(start, start.plusMinutes(30), "Dr Martin",
                AppointmentType.GENERAL_PRACTITIONER.getSnomed());
        AppointmentFileData bloodTest = new AppointmentFileData(start.plusDays(3), start.plusDays(3).plusMinutes(15),
                null, AppointmentType.BLOOD_TEST.getSnomed());
        events.onNext(new Pair<>(UserEvent.EVENT_CREATED, gp));
        events.onNext(new Pair<>(UserEvent.EVENT_CREATED, bloodTest));

        // Worked times: the GP visit ends 9:30, so its report alarm is 10:30 (start + 90 min) and
        // its situation report 11:00 on 11 May. The blood test ends 9:15 three days on, giving
        // 10:15 (+75 min) and, per the header, no situation report, hence three alarms.
        List<Long> triggers = triggers();
        assertEquals(3, triggers.size());
        assertTrue(triggers.contains(start.plusMinutes(90).getMillis()));
        assertTrue(triggers.contains(start.plusDays(3).plusMinutes(75).getMillis()));
        assertTrue(triggers.contains(start.minusDays(1).withTime(11, 0, 0, 0).getMillis()));
    }

    @Test
    public void appointmentSoonReminderIsFiftyOneDaysOnAndNeverBeforeTomorrowNoon() {
        MedicalAppointmentReminderProducer producer =
                new MedicalAppointmentReminderProducer(events, scheduler, null, context);
        // Ten days ahead plus 51 days at noon lands about two months out, well past tomorrow noon,
        // so the offset rule decides.
        DateTime latestUpcoming = DateTime.now().plusDays(10);
        producer.scheduleReminder(latestUpcoming, "jane@example.org", context);
        assertEquals(latestUpcoming.plusDays(51).withTime(12, 0, 0, 0).getMillis(), (long) triggers().get(0));
        assertTrue(UserPreferences.isMedicalAppointmentReminderScheduled(context));

        // One alarm slot: rescheduling replaces it.
        producer.scheduleReminder(DateTime.now().minusYears(1), "jane@example.org", context);
        assertEquals(1, triggers().size());
        assertEquals(DateTime.now().plusDays(1).withTime(12, 0, 0, 0).getMillis(), (long) triggers().get(0));
    }

    /**
     * Lists every scheduled alarm's trigger time in the order the shadow reports them.
     */
    private List<Long> triggers() {
        List<Long> triggers = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            triggers.add(alarm.getTriggerAtMs());
        }
        return triggers;
    }
}
