/*
 * Keeps a single "discharge from hospital" recommended task per user in step with the surgery date
 * and the last completion of that task. start() merges two streams: surgery updates with a
 * distinct, non-null date, and the latest completed task of this code, seeded from the database.
 * Each time either stream emits, scheduleTask() decides whether a task is due. It then replaces
 * any uncompleted task of this code in the table, and it emits any new task to the newMedicalTask
 * observer. Instances are built only through the nested Factory, one per surgery purpose.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.google.common.base.Optional;
import com.google.common.collect.Sets;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.MedicalTaskTester;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.healthmodule.surgery.SurgeryUtils;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Func2;

/**
 * Unlike the preoperative testers, it decides from the surgery date rather than the convocation
 * date, and it needs no creation-date window.
 */
public class DischargeFromHospitalTaskTester extends MedicalTaskTester {
    private final DbRecommendedMedicalTaskTable recommendedMedicalTaskTable;
    private final Observable<SurgeryInfo> surgeryObservable;
    private final Observable<RecommendedMedicalTaskData> completedRecommendedTask;
    private final Observer<RecommendedMedicalTaskData> newMedicalTask;
    private final SurgeryPurpose purpose;

    /**
     * The constructor is private so that only the nested Factory can create testers, each bound to
     * one purpose.
     */
    private DischargeFromHospitalTaskTester(final DbRecommendedMedicalTaskTable table,
                                           Observable<SurgeryInfo> surgeryObservable,
                                           Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                                           Observer<RecommendedMedicalTaskData> newMedicalTask,
                                           SurgeryPurpose purpose) {
        super(table);
        this.recommendedMedicalTaskTable = table;
        this.surgeryObservable = surgeryObservable;
        this.completedRecommendedTask = completedRecommendedTask;
        this.newMedicalTask = newMedicalTask;
        this.purpose = purpose;
    }

    @Override
    public Subscription start(UserData user) {
        // startWith seeds the stream with the last completion stored for this user. combineLatest
        // can therefore emit as soon as a surgery arrives, without waiting for a sync to deliver a
        // completed task. Later completions from sync pass only if they carry this tester's task
        // code.
        Observable<RecommendedMedicalTaskData> lastCompletedTask = completedRecommendedTask
                .filter(RecommendedMedicalTaskUtils.onlyTaskRef(getTaskRef()))
                .startWith(recommendedMedicalTaskTable.getLastCompletedRecommendedTask(
                        getTaskRef().getTaskCode(), user.getId()))
                .map(RecommendedMedicalTaskUtils.mapToMostRecentlyCompleted());

        // combineLatest emits nothing until both sources have emitted once. After that, every new
        // surgery date or completion re-runs scheduleTask with the latest pair. The returned
        // Subscription is the only handle for stopping this work.
        return Observable.combineLatest(
                surgeryObservable.filter(SurgeryUtils.filterNotNullDistinctSurgeryDate()),
                lastCompletedTask,
                State.create)
                .doOnSubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "subscribed for " + user.getMail()))
                .doOnUnsubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "unsubscribed for " + user.getMail()))
                .subscribe(
                        state -> scheduleTask(state.surgeryInfo, state.completedMedicalTask, user)
                );
    }

    /**
     * A set containing only this purpose's discharge task reference.
     */
    @Override
    protected Set<TaskRef> producedTasks() {
        return Sets.newHashSet(getTaskRef());
    }

    private TaskRef getTaskRef() {
        return SnomedCtCodes.SURGERY_DISCHARGE_FROM_HOSPITAL.apply(purpose);
    }

    /**
     * A task is created only if the surgery is already past and the task was not completed after
     * it. For example, with surgery 3 days ago and no completion, the task runs from now to
     * surgery+5 days, so 8 days from now. If the task was completed one day after surgery, no task
     * is created. A completion exactly at the surgery time is not before it, so it also suppresses
     * the task.
     */
    void scheduleTask(SurgeryInfo surgeryInfo, RecommendedMedicalTaskData completedMedicalTask, UserData user) {
        final DateTime now = DateTime.now(DateTimeZone.UTC);
        // A missing surgery or surgery date returns early, leaving the table untouched. This is
        // unlike the null-task case below, which clears it.
        if (surgeryInfo == null || surgeryInfo.getSurgeryDate() == null) {
            return;
        }
        final RecommendedMedicalTaskData newRecommendedTask;
        if(surgeryInfo.getSurgeryDate().isBefore(now)
                && (completedMedicalTask == null || completedMedicalTask.getCompletionDate().isBefore(surgeryInfo.getSurgeryDate()))) {
            newRecommendedTask = new RecommendedMedicalTaskData(getTaskRef(), TaskSeverity.HIGH,
                    now, surgeryInfo.getSurgeryDate().plusDays(5),
                    null, null, surgeryInfo.getHospitalizationId());
        } else {
            newRecommendedTask = null;
        }
        // This runs even when no task is due. Passing an absent Optional removes any uncompleted
        // task of this code, for example once the user completes it after surgery.
        recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(getTaskRef(),
                Optional.fromNullable(newRecommendedTask), now, user.getId());
        // emit
        if (newRecommendedTask != null) {
            newMedicalTask.onNext(newRecommendedTask);
        }
    }

    /**
     * Holds the shared streams and table, so that create() can build one tester per surgery
     * purpose. All of those testers share the same sources.
     */
    public static class Factory {
        private final DbRecommendedMedicalTaskTable recommendedMedicalTaskTable;
        private final Observer<RecommendedMedicalTaskData> newMedicalTask;
        private final Observable<SurgeryInfo> surgeryObservable;
        private final Observable<RecommendedMedicalTaskData> completedRecommendedTask;

        @Inject
        Factory(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
                @CompletedTaskFromSync Observer<RecommendedMedicalTaskData> completedTaskObserver,
                @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask,
                Observable<SurgeryInfo> surgeryObservable, DbSyncLogItemTable syncTable,
                @CompletedTaskFromSync Observable<RecommendedMedicalTaskData> completedRecommendedTask) {
            this.recommendedMedicalTaskTable = recommendedMedicalTaskTable;
            this.newMedicalTask = newMedicalTask;
            this.surgeryObservable = surgeryObservable;
            this.completedRecommendedTask = completedRecommendedTask;
        }

        /**
         * Every tester made here shares the same table and streams. Only the purpose, and with it
         * the task code, differs.
         */
        public MedicalTaskTester create(SurgeryPurpose purpose) {
            return new DischargeFromHospitalTaskTester(recommendedMedicalTaskTable,
                    surgeryObservable, completedRecommendedTask, newMedicalTask, purpose);
        }
    }

    /**
     * Immutable pair holding the latest surgery and the latest completed task, as combined by
     * start(). The completed task may be null.
     */
    static class State {
        /**
         * This is passed to combineLatest as the combiner, so argument order follows the source
         * order: surgery first, then completion.
         */
        static Func2<SurgeryInfo, RecommendedMedicalTaskData, State> create = State::new;
        final SurgeryInfo surgeryInfo;
        final RecommendedMedicalTaskData completedMedicalTask;
        State(SurgeryInfo surgeryInfo, RecommendedMedicalTaskData completedMedicalTask) {
            this.surgeryInfo = surgeryInfo;
            this.completedMedicalTask = completedMedicalTask;
        }
    }
}
