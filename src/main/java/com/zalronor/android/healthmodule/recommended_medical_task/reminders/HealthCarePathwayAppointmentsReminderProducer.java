/*
 * Schedules the monthly appointment reminder alarm. start() subscribes to the created-or-updated
 * task stream and keeps only general health care pathway appointment tasks created before now.
 * Each such task triggers scheduleReminder with the current time. scheduleReminder picks the next
 * 2nd of the month at 12:00, packs the extras that
 * HealthCarePathwayAppointmentReminderAlarmReceiver reads, and passes them to reminderScheduler.
 * The caller must keep the returned Subscription and unsubscribe it to stop scheduling.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.reminders;

import android.os.Bundle;

import com.google.common.collect.Sets;
import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.MedicalReminderTester;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTasksActivity;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Qlog;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class HealthCarePathwayAppointmentsReminderProducer extends MedicalReminderTester {

    private Observable<RecommendedMedicalTaskData> newRecommendedTask;

    @Inject
    protected HealthCarePathwayAppointmentsReminderProducer(
            DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
            @CreatedOrUpdated Observable<RecommendedMedicalTaskData> newRecommendedTask,
            ReminderScheduler reminderScheduler) {
        super(recommendedMedicalTaskTable, reminderScheduler);
        this.newRecommendedTask = newRecommendedTask;
    }

    @Override
    public Set<String> reminderCategory() {
        return Sets.newHashSet();
    }

    @Override
    public Subscription start(UserData userData) {
        List<TaskRef> tasks = SnomedCtCodes.GENERAL_HEALTH_CARE_PATHWAY_APPOINTMENTS_TASK;
        // The creation date check matches the receiver's counting rule: tasks dated in the future
        // trigger no reminder.
        return newRecommendedTask
                .filter(RecommendedMedicalTaskUtils.onlyTaskRefs(tasks.toArray(new TaskRef[0])))
                .filter(task -> task.getCreationDate().isBeforeNow())
                .doOnSubscribe(() -> Qlog.d(
                        this,
                "Subscribed to HealthCarePathwayAppointmentsReminderProducer for user : " + userData.getMail()))
                .doOnUnsubscribe(() -> Qlog.d(
                        this,
                        "Unsubscribed to HealthCarePathwayAppointmentsReminderProducer for user : " + userData.getMail()))
                .subscribe(new Action1<RecommendedMedicalTaskData>() {
                    @Override
                    public void call(RecommendedMedicalTaskData recommendedMedicalTaskData) {
                        // Each matching task reschedules from the current time, so several tasks
                        // in a row compute the same next slot.
                        scheduleReminder(userData, DateTime.now(DateTimeZone.getDefault()));
                    }
                });
    }

    /**
     * Takes the reference time as a parameter rather than reading the clock, so a fixed date can
     * be passed.
     */
    void scheduleReminder(UserData userData, DateTime dateTime) {
        DateTime nextReminder = getNextReminderDate(dateTime);
        Bundle extra = new Bundle();
        // Read back by the receiver as both the PendingIntent request code and the notification
        // id.
        extra.putInt("ZALRONOR_NOTIFICATION_REQUEST", Constants.NOTIFICATION_REQUEST_PDS_APPOINTMENT_REMINDER);
        // String resource formatted by the receiver with the count of matching tasks.
        extra.putInt("ZALRONOR_NOTIFICATION_TITLE", R.string.appointment_reminder_tasks_that_need_appointment);
        // The receiver copies this category onto the notification click intent.
        extra.putString(
                "TARGET_CATEGORY",
                "INTENT_CATEGORY_PDS_APPOINTMENT_REMINDER");
        // Without this the receiver reads -1 and shows nothing.
        extra.putLong("USER_ID", userData.getId());

        // Activity Bundle
        Bundle targetFilledForm = new Bundle();
        targetFilledForm.putString("TARGET_ACTIVITY", RecommendedMedicalTasksActivity.class.getCanonicalName());

        String logDateScheduledFormated = nextReminder.toString();
        String logUserEmail = userData.getMail();
        Qlog.d(HealthCarePathwayAppointmentsReminderProducer.class, "Scheduled HealthCarePathwayAppointmentsReminderProducer at " + logDateScheduledFormated + " for user : " + logUserEmail);
        // The category string must equal the one the receiver checks, or the alarm is ignored.
        reminderScheduler.scheduleReminder(
                HealthCarePathwayAppointmentReminderAlarmReceiver.class,
                "INTENT_CATEGORY_PDS_APPOINTMENT_REMINDER", extra, nextReminder, true);
    }

    /**
     * Examples: a time on the 2nd at 11:59 gives that day at 12:00. Exactly 12:00 on the 2nd is
     * not before, so it gives the 2nd of next month. The 15th also gives the 2nd of next month.
     */
    private DateTime getNextReminderDate(DateTime dateTime) {
        // every month on the 2nd day at 12:00 we check if there are appointments to be made
        // so either we schedule this day and this month or next month
        DateTime nextReminder = new DateTime(dateTime.getYear(), dateTime.getMonthOfYear(), 2, 12, 0, 0);

        if (dateTime.isBefore(nextReminder)) {
            return nextReminder;
        } else {
            return nextReminder.plusMonths(1);
        }
    }
}
