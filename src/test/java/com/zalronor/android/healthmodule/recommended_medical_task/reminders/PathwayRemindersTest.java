/*
 * Drives the pathway reminder receivers end to end under Robolectric. Each test seeds recommended
 * tasks in the app database, then triggers a receiver in one of two ways: by a direct broadcast,
 * or by replaying the alarm that a producer scheduled. It then reads the posted notification from
 * the shadow notification manager and the next alarm from the shadow alarm manager. All the fields
 * wrap the one test Application, so within a test the task table, notifications and alarms share
 * the same state. alarmFor and fire both work from the PendingIntent saved in a scheduled alarm:
 * the first finds a receiver's alarm by it, the second sends its intent again.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.healthmodule.recommended_medical_task.ExistingUncompletedSurgeryTasksDailyReminder;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskAlarmReceiver;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTasksActivity;
import com.zalronor.android.splashscreen.SplashScreen;
import com.zalronor.android.zalronor_user.UserData;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import rx.subjects.PublishSubject;

/**
 * Pathway reminders job: the alarms the pathways set end in a notification that opens the app's
 * launcher on the right screen, and set their next run.
 */
@RunWith(RobolectricTestRunner.class)
public class PathwayRemindersTest {

    /**
     * Robolectric's application for the running test; every field below is built from it, so they
     * share its database and its system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Rows written through this table are the ones the receivers are expected to find: the counts
     * asserted in the notification text come from them.
     */
    private final DbRecommendedMedicalTaskTable tasks =
            new DbRecommendedMedicalTaskTable(new DatabaseHelper(app), PublishSubject.create());
    /**
     * Shadow that records each notify call instead of showing it, so a test can fetch a posted
     * notification by its id.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE));
    /**
     * Shadow that records alarms instead of arming them; getScheduledAlarms returns the alarms the
     * app set during the test.
     */
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    /**
     * Stores one task for the user with NORMAL severity and a null last argument, which in
     * PathwayTestersTest is the completion date, so the task stays uncompleted. The creation date
     * decides whether it counts as due.
     */
    private void task(UserData user, TaskRef ref, DateTime creation) {
        tasks.createRecommendedMedicalTask(new RecommendedMedicalTaskData(ref, TaskSeverity.NORMAL, creation, null, null), user.getId());
    }

    /** The alarm set for a receiver (the app sets others too, e.g. the step counter's). */
    private ShadowAlarmManager.ScheduledAlarm alarmFor(Class<?> receiver) {
        // Matching goes by the class name of the component of each alarm's saved intent, and
        // getComponent() is dereferenced directly, so each alarm scanned here must wrap an
        // explicit intent.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                return alarm;
            }
        }
        // Throwing instead of returning null turns a missing alarm into a failure that names the
        // receiver.
        throw new AssertionError("no alarm for " + receiver.getSimpleName());
    }

    /** Delivers the broadcast an alarm carries, as AlarmManager does when it goes off. */
    private void fire(ShadowAlarmManager.ScheduledAlarm alarm) {
        // Sends the exact intent the alarm holds, category and extras included, so the receiver
        // takes the same branch as on a real alarm.
        app.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
        // Receivers run on the main looper; idling it lets onReceive finish before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void dailySurgeryReminderCountsTheTasksDueAndOpensHome() {
        UserData user = CardioTestUser.signIn();
        String purpose = SurgeryPurpose.TRANSURETHRAL_PROSTATECTOMY.snomed;
        DateTime now = DateTime.now();
        // Ten days ahead falls inside the five-week window checked below. The hospital name saved
        // here is the prefix of the expected text.
        ConnectionPreferences.saveSurgeryInfo(app, SurgeryInfo.mock(purpose, now.plusDays(10), "Clinique du Parc"));
        // Two tasks created an hour ago count as due. With the third one set two days ahead, the
        // expected count is 2.
        task(user, new TaskRef("CT-820071000000100", purpose), now.minusHours(1));
        task(user, new TaskRef("CT-710351004", purpose), now.minusHours(1));
        // Not due yet: not counted.
        task(user, new TaskRef("CT-161647008", purpose), now.plusDays(2));

        // The receiver is invoked directly with the category its intent carries, rather than
        // through an alarm.
        app.sendBroadcast(new Intent(app, ExistingUncompletedSurgeryTasksDailyReminder.class)
                .addCategory(ExistingUncompletedSurgeryTasksDailyReminder.UNCOMPLETED_TASK_REMINDER_ID));
        ShadowLooper.idleMainLooper();

        // getNotification returns null when nothing was posted under 116, so a silent receiver
        // fails on the next line.
        Notification notification = notifications.getNotification(116);
        assertEquals("Clinique du Parc : 2 tâche(s) de votre parcours chirurgie à faire",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Within the five weeks before the convocation it comes back the next day at 9:00.
        assertEquals(DateTime.now(DateTimeZone.getDefault()).plusDays(1).withTime(9, 0, 0, 0).getMillis(),
                alarmFor(ExistingUncompletedSurgeryTasksDailyReminder.class).getTriggerAtMs());

        // Tapping it: the launcher sends the signed-in user home.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        // The tap intent launches SplashScreen; setup runs create, start and resume with that
        // intent.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, tapped).setup().get();
        // Ten seconds of main looper time let any delayed hand-off from the splash screen run
        // before its next started activity is read.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        // The destination travels as a TARGET_ACTIVITY extra holding a canonical class name.
        assertEquals(HomeActivity.class.getCanonicalName(), opened.getStringExtra("TARGET_ACTIVITY"));
    }

    @Test
    public void monthlyAppointmentReminderNotifiesOnlyForDueAppointmentTasks() {
        UserData user = CardioTestUser.signIn();
        // A real ReminderScheduler over the app's AlarmManager, so scheduleReminder leaves a
        // shadow alarm that fire can replay.
        HealthCarePathwayAppointmentsReminderProducer producer = new HealthCarePathwayAppointmentsReminderProducer(
                tasks, PublishSubject.create(), new ReminderScheduler(app, app.getSystemService(AlarmManager.class)));

        // A due task that is not an appointment: no notification.
        task(user, SnomedCtCodes.TASK_TESTICULAR_SELF_EXAMINATION_CANCER_SCREENING, DateTime.now().minusDays(3));
        // This is the only call that schedules. fire only replays the intent, so the alarm stays
        // in the shadow's list and the second round can find it again.
        producer.scheduleReminder(user, DateTime.now());
        fire(alarmFor(HealthCarePathwayAppointmentReminderAlarmReceiver.class));
        // Null means the receiver posted nothing while the only due task was not an appointment.
        assertNull(notifications.getNotification(122));

        // A due colonoscopy to book: the reminder opens the pathway's task list.
        task(user, SnomedCtCodes.TASK_COLONOSCOPY_CANCER_SCREENING, DateTime.now().minusDays(3));
        // The self-examination task from the first round is still stored. The colonoscopy added
        // beside it is what makes this run notify.
        fire(alarmFor(HealthCarePathwayAppointmentReminderAlarmReceiver.class));
        Notification notification = notifications.getNotification(122);
        assertEquals("Pensez à prendre rendez-vous pour les examens de votre parcours de prévention",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Unlike the daily surgery reminder, this notification targets the task list rather than
        // home.
        assertEquals(RecommendedMedicalTasksActivity.class.getCanonicalName(),
                shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("TARGET_ACTIVITY"));
    }

    @Test
    public void pendingTasksReminderComesBackFifteenDaysLater() {
        // Sent with no tasks seeded in this test. The assertions only cover the posted
        // notification and the rescheduled alarm.
        app.sendBroadcast(new Intent(app, RecommendedMedicalTaskAlarmReceiver.class));
        ShadowLooper.idleMainLooper();

        Notification notification = notifications.getNotification(111);
        assertEquals(RecommendedMedicalTasksActivity.class.getCanonicalName(),
                shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("TARGET_ACTIVITY"));
        // Computed after the receiver ran, so it is slightly later than the time the receiver
        // used.
        long inFifteenDays = DateTime.now().plusDays(15).getMillis();
        // The 60000 ms delta allows for the time between the receiver computing its trigger and
        // this line. An exact match is possible above only because that trigger is pinned to 9:00.
        assertEquals(inFifteenDays, alarmFor(RecommendedMedicalTaskAlarmReceiver.class).getTriggerAtMs(), 60000);
    }
}
