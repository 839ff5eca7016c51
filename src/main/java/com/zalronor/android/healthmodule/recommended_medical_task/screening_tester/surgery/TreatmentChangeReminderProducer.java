/*
 * Schedules a one-off reminder to discuss anticoagulation before a planned surgery of one
 * SurgeryPurpose. start() joins two Rx streams: surgeries with a non-null, distinct date whose
 * SNOMED code matches the purpose, and created-or-updated tasks whose reference is the
 * preoperative anticoagulation discussion code for that purpose. Each pairing becomes a
 * FollowupHospitalizationTask handed to ScheduleReminder, which builds notification bundles and
 * asks the ReminderScheduler for an alarm. Producers are built only through the nested Factory,
 * one per purpose.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import android.content.Context;
import android.os.Bundle;

import com.google.common.collect.Sets;
import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.MedicalReminderTester;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.healthmodule.surgery.SurgeryUtils;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTasksActivity;
import com.zalronor.android.notification.TargetActivityAlarmReceiver;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class TreatmentChangeReminderProducer extends MedicalReminderTester {

    @Override
    public Subscription start(final UserData user) {
        // Narrows the shared task stream to the task tied to this purpose; the SNOMED helper is
        // applied to purpose, so different purposes watch different task references.
        final Observable<RecommendedMedicalTaskData> anticoagulationDiscussionTask = updatedTask.filter(RecommendedMedicalTaskUtils.onlyTaskRef
            (SnomedCtCodes.SURGERY_DISCUSSION_ABOUT_ANTICOAGULATION_THERAPY_PREOPERATIVE.apply
                (purpose)));
        // combineLatest emits nothing until both the filtered surgery stream and the filtered task
        // stream have emitted once; after that each new emission from either re-pairs with the
        // other's latest value and schedules again. The caller must unsubscribe the returned
        // Subscription to stop scheduling.
        return Observable.combineLatest(surgeryObservable.filter(SurgeryUtils
            .filterNotNullDistinctSurgeryDate()).filter(surgery ->
            surgery.getSnomedCode().equals(purpose.snomed)), anticoagulationDiscussionTask, FollowupHospitalizationTask
            .create)
            .doOnSubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "subscribed for " + user.getMail()))
            .doOnUnsubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "unsubscribed for " + user.getMail()))
            .subscribe(new ScheduleReminder());
    }

    /**
     * Builds a new set on each call holding the single category string that ScheduleReminder also
     * uses as TARGET_CATEGORY and as the scheduler category, so all three must stay identical.
     */
    @Override
    public Set<String> reminderCategory() {
        return Sets.newHashSet("ZALRONOR_CAT_SURGERY_DISCUSSION_ANTICOAGULANT");
    }

    /**
     * Captures the injected dependencies once so that create can build a separate producer for
     * each SurgeryPurpose; the Context becomes the producer's ctx.
     */
    public static class Factory {
        private final Context context;
        private final DbRecommendedMedicalTaskTable recommendedMedicalTaskTable;
        private final Observable<SurgeryInfo> surgeryObservable;
        private final Observable<RecommendedMedicalTaskData> updatedTask;
        private final ReminderScheduler reminderScheduler;

        @Inject Factory(final Context context, final DbRecommendedMedicalTaskTable
            recommendedMedicalTaskTable, final Observable<SurgeryInfo> surgeryObservable, final @CreatedOrUpdated Observable<RecommendedMedicalTaskData> updatedTask, ReminderScheduler reminderScheduler) {
            this.context = context;
            this.recommendedMedicalTaskTable = recommendedMedicalTaskTable;
            this.surgeryObservable = surgeryObservable;
            this.updatedTask = updatedTask;
            this.reminderScheduler = reminderScheduler;
        }

        public MedicalReminderTester create(SurgeryPurpose purpose) {
            return new TreatmentChangeReminderProducer(context, recommendedMedicalTaskTable,
                surgeryObservable, updatedTask, reminderScheduler, purpose);
        }
    }

    private class ScheduleReminder implements Action1<FollowupHospitalizationTask> {
        public ScheduleReminder() {}

        /**
         * Runs once per combineLatest emission; the title inserts the surgery's location name into
         * a string resource, and the target bundle makes the alarm open
         * RecommendedMedicalTasksActivity in surgery mode.
         */
        @Override public void call(FollowupHospitalizationTask task) {
            final Bundle notificationBundle = new Bundle();
            notificationBundle.putInt("ZALRONOR_NOTIFICATION_REQUEST", Constants.NOTIFICATION_REQUEST_SURGERY_DISCUSSION_ANTICOAGULANT);
            notificationBundle.putString("ZALRONOR_NOTIFICATION_TITLE", ctx.getString(R.string
                .surgery_treatment_change_notif_title,task.surgeryInfo.getLocationName()));

            final Bundle targetBundle = new Bundle();
            targetBundle.putString("TARGET_ACTIVITY", RecommendedMedicalTasksActivity.class.getCanonicalName());
            targetBundle.putBoolean("ZALRONOR_SURGERY_MODE", true);
            notificationBundle.putBundle("TARGET_EXTRA_BUNDLE", targetBundle);
            notificationBundle.putString("TARGET_CATEGORY", "ZALRONOR_CAT_SURGERY_DISCUSSION_ANTICOAGULANT");
            // Targets 18:00:00.000 four days before surgery, keeping the surgery date's time zone;
            // for example a surgery on day D at 08:00 gives day D-4 at 18:00.
            DateTime reminderDate = task.surgeryInfo.getSurgeryDate()
                .minusDays(4).withTime(18, 0, 0, 0);
            // When day D-4 at 18:00 has already passed, the time would lie in the past, so the
            // reminder falls back to the current moment in the default zone.
            if (reminderDate.isBeforeNow()) {
                reminderDate = DateTime.now(DateTimeZone.getDefault());
            }
            reminderScheduler.scheduleReminder(TargetActivityAlarmReceiver.class,
                "ZALRONOR_CAT_SURGERY_DISCUSSION_ANTICOAGULANT", notificationBundle,reminderDate, true);
        }
    }

    /**
     * Only the table and scheduler go to the superclass; the context, streams and purpose stay
     * here for start() and ScheduleReminder.
     */
    private TreatmentChangeReminderProducer(Context ctx, DbRecommendedMedicalTaskTable
        dbRecommendedMedicalTaskTable, final Observable<SurgeryInfo> surgeryObservable, @CreatedOrUpdated final Observable<RecommendedMedicalTaskData> updatedTask, ReminderScheduler reminderScheduler, SurgeryPurpose purpose) {
        super(dbRecommendedMedicalTaskTable, reminderScheduler);
        this.ctx = ctx;
        this.surgeryObservable = surgeryObservable;
        this.updatedTask = updatedTask;
        this.purpose = purpose;
    }

    private final Context ctx;
    private final Observable<SurgeryInfo> surgeryObservable;
    private final Observable<RecommendedMedicalTaskData> updatedTask;
    /**
     * Supplies both the SNOMED code that surgeries must match and the argument for the
     * anticoagulation-discussion task code.
     */
    private final SurgeryPurpose purpose;

}
