/*
 * Turns each matching surgery from the shared surgery stream into up to two reminders: one at
 * 18:00 on the surgery day that opens SurgeryGuideActivity, and one at 08:00 the next day that
 * opens RecommendedMedicalTasksActivity in surgery mode. start filters the stream by the
 * SurgeryUtils date filter and by the purpose's SNOMED code, then passes every remaining emission
 * to schedulePostoperativeInformationReminder. The nested Factory holds the injected stream,
 * context and scheduler and builds one producer per SurgeryPurpose.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import android.content.Context;
import android.os.Bundle;

import com.google.common.collect.Sets;
import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.MedicalReminderTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.MedicalTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.SurgeryRunner;
import com.zalronor.android.healthmodule.surgery.SurgeryGuideActivity;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.healthmodule.surgery.SurgeryUtils;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTasksActivity;
import com.zalronor.android.notification.TargetActivityAlarmReceiver;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Subscription;

/**
 * Schedules a reminder for postoperative information on the evening of the surgery day and
 * a reminder for postoperative tasks on the morning of the day after the surgery
 */
public class PostoperativeInformationReminderProducer extends MedicalReminderTester {
    final private Context context;
    /**
     * Stream shared by every producer the Factory creates; each producer adds its own filters in
     * start.
     */
    private final Observable<SurgeryInfo> currentSurgery;
    /**
     * Its snomed field decides which surgeries this producer reacts to; all others are dropped in
     * start.
     */
    private final SurgeryPurpose purpose;

    public PostoperativeInformationReminderProducer(SurgeryPurpose purpose, Context context, Observable<SurgeryInfo> surgeryObservable, ReminderScheduler reminderScheduler) {
        // The first superclass argument is null; reminderScheduler is kept by the superclass and
        // used when scheduling.
        super(null, reminderScheduler);
        this.currentSurgery = surgeryObservable;
        this.context = context;
        this.purpose = purpose;
    }

    /**
     * Nothing is scheduled until this is called; subscribe and unsubscribe events are logged with
     * the user's mail, and unsubscribing the returned Subscription stops reacting to new
     * emissions.
     */
    @Override
    public Subscription start(UserData user) {
        return currentSurgery.filter(SurgeryUtils.filterNotNullDistinctSurgeryDate())
                .filter(info -> info.getSnomedCode().equals(purpose.snomed))
                .doOnSubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "subscribed for " + user.getMail()))
                .doOnUnsubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "unsubscribed for " + user.getMail()))
                .subscribe(surgeryInfo -> schedulePostoperativeInformationReminder(context, surgeryInfo));
    }

    /**
     * Returns a new set on each call, holding only the postoperative-tasks category.
     */
    @Override
    public Set<String> reminderCategory() {
        return Sets.newHashSet("ZALRONOR_CAT_SURGERY_POSTOPERATIVE_TASKS");
    }

    /**
     * Both times take the surgery's calendar day in the device's default zone and set a fixed
     * wall-clock hour on it. Example: a surgery at 07:30 local on day D gives 18:00 on D and 08:00
     * on D+1; if this runs at 20:00 on D, only the second reminder is set.
     */
    void schedulePostoperativeInformationReminder(Context context, SurgeryInfo surgeryInfo) {
        // Read once so both checks compare against the same instant.
        DateTime now = DateTime.now();

        // First, set up a notification on the surgery day, if still in future
        DateTime informationTime = surgeryInfo.getSurgeryDate().withZone(DateTimeZone.getDefault())
                .withTime(18, 0, 0, 0);
        // A time equal to now still counts as future; a time already passed is skipped rather than
        // fired late.
        if (!informationTime.isBefore(now)) {
            Bundle reminderBundle = new Bundle();
            // The two request values differ so the two reminders carry distinct request
            // identifiers.
            reminderBundle.putInt("ZALRONOR_NOTIFICATION_REQUEST", Constants.NOTIFICATION_REQUEST_SURGERY_POSTOPERATIVE_INFORMATION);
            // The title is formatted with the surgery's location name.
            reminderBundle.putString("ZALRONOR_NOTIFICATION_TITLE", context.getString(R.string.surgery_postoperative_information_reminder_title, surgeryInfo.getLocationName()));
            Bundle targetBundle = new Bundle();
            // The activity to open is carried as its canonical class name inside a nested bundle.
            targetBundle.putString("TARGET_ACTIVITY", SurgeryGuideActivity.class.getCanonicalName());
            reminderBundle.putBundle("TARGET_EXTRA_BUNDLE", targetBundle);
            reminderBundle.putString("TARGET_CATEGORY", "ZALRONOR_CAT_SURGERY_POSTOPERATIVE_INFORMATION");
            reminderScheduler.scheduleReminder(TargetActivityAlarmReceiver.class,
                    "ZALRONOR_CAT_SURGERY_POSTOPERATIVE_INFORMATION",
                    reminderBundle, informationTime, true);
        }

        // Second, set up notification on day after the surgery
        DateTime tasksTime = surgeryInfo.getSurgeryDate().withZone(DateTimeZone.getDefault())
                .plusDays(1).withTime(8, 0, 0, 0);
        // Same rule as above: once 08:00 of the following day has passed, no tasks reminder is
        // set.
        if (!tasksTime.isBefore(now)) {
            Bundle reminderBundle = new Bundle();
            reminderBundle.putInt("ZALRONOR_NOTIFICATION_REQUEST", Constants.NOTIFICATION_REQUEST_SURGERY_POSTOPERATIVE_TASKS);
            reminderBundle.putString("ZALRONOR_NOTIFICATION_TITLE", context.getString(R.string.surgery_postoperative_tasks_reminder_title, surgeryInfo.getLocationName()));
            Bundle targetBundle = new Bundle();
            targetBundle.putString("TARGET_ACTIVITY", RecommendedMedicalTasksActivity.class.getCanonicalName());
            // Passed with the target so the tasks screen opens in surgery mode.
            targetBundle.putBoolean("ZALRONOR_SURGERY_MODE", true);
            reminderBundle.putBundle("TARGET_EXTRA_BUNDLE", targetBundle);
            reminderBundle.putString("TARGET_CATEGORY", "ZALRONOR_CAT_SURGERY_POSTOPERATIVE_TASKS");
            reminderScheduler.scheduleReminder(TargetActivityAlarmReceiver.class,
                    "ZALRONOR_CAT_SURGERY_POSTOPERATIVE_TASKS",
                    reminderBundle, tasksTime, true);
        }
    }

    /**
     * Keeps the injected dependencies so create can build a producer for any requested purpose;
     * every producer it builds shares the same stream, context and scheduler.
     */
    public static class Factory implements SurgeryRunner.Factory {
        private final Observable<SurgeryInfo> currentSurgery;
        private final Context context;
        private final ReminderScheduler reminderScheduler;

        @Inject
        Factory(Observable<SurgeryInfo> currentSurgery,
                Context context,
                ReminderScheduler reminderScheduler) {
            this.currentSurgery = currentSurgery;
            this.context = context;
            this.reminderScheduler = reminderScheduler;
        }

        @Override
        public MedicalTester create(SurgeryPurpose requestedPurpose) {
            return new PostoperativeInformationReminderProducer(requestedPurpose, context,
                    currentSurgery, reminderScheduler);
        }
    }
}
