/*
 * Watches the current-surgery stream and schedules a daily reminder for each surgery that matches
 * the configured purpose's SNOMED code. It schedules again only when that surgery's surgery or
 * convocation date changes. The constructor stores the purpose, context and stream, and passes the
 * scheduler up to the superclass. start builds the pipeline for one user and returns the
 * Subscription that keeps it running until the caller unsubscribes. The nested Factory holds the
 * shared context, stream and scheduler, so one tester can be built per SurgeryPurpose.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import android.content.Context;

import com.google.common.base.Objects;
import com.google.common.collect.Sets;
import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.healthmodule.recommended_medical_task.ExistingUncompletedSurgeryTasksDailyReminder;
import com.zalronor.android.healthmodule.recommended_medical_task.NotNullFiltered;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.MedicalReminderTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.MedicalTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.SurgeryRunner;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Subscription;

public class UncompletedSurgeryTasksDailyReminderTester extends MedicalReminderTester {

    /**
     * Used both as the only category returned by reminderCategory and as the id passed to
     * scheduleReminder.
     */
    public static final String reminderId = "ZALRONOR_CAT_SURGERY_UNCOMPLETED_TASKS";

    private final Context context;
    private final Observable<SurgeryInfo> currentSurgery;
    private final SurgeryPurpose purpose;

    @Override
    public Set<String> reminderCategory() {
        // Builds a new mutable set on every call, holding reminderId alone.
        return Sets.newHashSet(reminderId);
    }

    @Override
    public Subscription start(final UserData user) {

        // Nulls are dropped first so the SNOMED comparison never runs on a null surgery.
        // distinctUntilChanged then suppresses an emission while both dates equal the previous
        // one's. For example, a second update that keeps the same surgery and convocation dates
        // but has another hospitalization id schedules nothing, while a moved surgery date
        // schedules again.
        return currentSurgery.filter(NotNullFiltered.notNull())
                .filter(s -> s.getSnomedCode().equals(purpose.snomed))
                .doOnSubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "subscribed for " + user.getMail()))
                .doOnUnsubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "unsubscribed for " + user.getMail()))
                .distinctUntilChanged((s1, s2) -> (Objects.equal(s1.getSurgeryDate(), s2.getSurgeryDate()) && Objects.equal(s1.getConvocationDate(), s2.getConvocationDate())))
                .subscribe(s -> scheduleUncompletedTasksReminder(context, s));
    }

    /**
     * Computes the next reminder date from the surgery and the current time in the device's
     * default zone, then schedules it under reminderId with the reminder class.
     */
    void scheduleUncompletedTasksReminder(Context context, SurgeryInfo s) {
        reminderScheduler.scheduleReminder(ExistingUncompletedSurgeryTasksDailyReminder.class, reminderId, null, ExistingUncompletedSurgeryTasksDailyReminder.nextReminderDate(s, DateTime.now(DateTimeZone.getDefault())), true);
    }

    @Inject
    public UncompletedSurgeryTasksDailyReminderTester(final SurgeryPurpose purpose, final Context context, final Observable<SurgeryInfo> surgeryObservable, final ReminderScheduler reminderScheduler) {
        // reminderScheduler is kept by the superclass, and scheduleUncompletedTasksReminder reads
        // it from there.
        super(null, reminderScheduler);
        this.context = context;
        this.currentSurgery = surgeryObservable;
        this.purpose = purpose;
    }

    /**
     * Builds a new tester for each purpose passed to create, and every tester shares the same
     * context, surgery stream and scheduler.
     */
    public static class Factory implements SurgeryRunner.Factory {

        private final Context context;
        private final Observable<SurgeryInfo> currentSurgery;
        private final ReminderScheduler reminderScheduler;

        @Inject
        public Factory(Context context, Observable<SurgeryInfo> currentSurgery, ReminderScheduler reminderScheduler) {
            this.context = context;
            this.currentSurgery = currentSurgery;
            this.reminderScheduler = reminderScheduler;
        }

        @Override
        public MedicalTester create(SurgeryPurpose purpose) {
            return new UncompletedSurgeryTasksDailyReminderTester(purpose, context, currentSurgery, reminderScheduler);
        }
    }
}
