/*
 * Keeps one recommended task, the postoperative urinary catheter removal for the given purpose, in
 * step with the latest surgery and the latest completion of that task. start combines the surgery
 * stream with a stream of the most recent completion, which is seeded from the database and then
 * fed by synced completions. On each combined value, scheduleTask replaces the user's uncompleted
 * task of that ref in the table with a new task or with an absent value. Newly created tasks are
 * also pushed to newMedicalTask.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.google.common.base.Optional;
import com.google.common.collect.Sets;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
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

public class UrinaryCatheterRemovalTester extends MedicalTaskTester {

    private final DbRecommendedMedicalTaskTable tasks;
    private final Observer<RecommendedMedicalTaskData> newMedicalTask;
    private final Observable<SurgeryInfo> surgeryObservable;
    private final Observable<RecommendedMedicalTaskData> completedRecommendedTask;
    /**
     * Set once in the constructor from the purpose. It filters completions, keys the table queries
     * and labels every task this tester creates.
     */
    private final TaskRef producedTaskRef;

    @Override
    protected Set<TaskRef> producedTasks() {
        // Returns a new set on each call, holding only producedTaskRef.
        return Sets.newHashSet(producedTaskRef);
    }

    /**
     * Pairs the latest surgery with the latest completion, so combineLatest can hand both to
     * scheduleTask as one value.
     */
    static class State {
        static Func2<SurgeryInfo, RecommendedMedicalTaskData, State> create = State::new;
        final SurgeryInfo surgeryInfo;
        final RecommendedMedicalTaskData completedMedicalTask;

        State(SurgeryInfo surgeryInfo, RecommendedMedicalTaskData completedMedicalTask) {
            this.surgeryInfo = surgeryInfo;
            this.completedMedicalTask = completedMedicalTask;
        }
    }

    @Override
    public Subscription start(UserData user) {

        // Seeding with the stored last completion gives combineLatest a value from this side
        // before any sync arrives. Later synced completions pass only if their ref matches, and
        // each value then goes through mapToMostRecentlyCompleted.
        Observable<RecommendedMedicalTaskData> lastCompleteTask = completedRecommendedTask
                .filter(RecommendedMedicalTaskUtils.onlyTaskRef(producedTaskRef))
                .startWith(tasks.getLastCompletedRecommendedTask(producedTaskRef, user.getId()))
                .map(RecommendedMedicalTaskUtils.mapToMostRecentlyCompleted());

        // combineLatest emits again whenever either side emits, so scheduleTask reruns after a new
        // completion as well as after a surgery with a new date.
        return Observable.combineLatest(
                surgeryObservable.filter(SurgeryUtils.filterNotNullDistinctSurgeryDate()),
                lastCompleteTask,
                State.create)
                .doOnSubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "subscribed for " + user.getMail()))
                .doOnUnsubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "unsubscribed for " + user.getMail()))
                .subscribe(
                        s -> scheduleTask(s.surgeryInfo, s.completedMedicalTask, user)
                );
    }

    void scheduleTask(SurgeryInfo surgeryInfo, RecommendedMedicalTaskData lastTimeCompleted, UserData user) {
        // now is taken in UTC and only stamps the replacement, while the task window below is
        // computed in the device's default zone.
        DateTime now = DateTime.now(DateTimeZone.UTC);
        // Without a surgery date there is no window to compute, so the table is left untouched.
        if (surgeryInfo == null || surgeryInfo.getSurgeryDate() == null) {
            return;
        }
        RecommendedMedicalTaskData next;

        // Example: a surgery at 14:00 local on the 10th, with no completion or one created before
        // that instant, gives a window from midnight of the 11th to midnight of the 18th. A
        // completion created at or after the surgery instant leaves next null.
        if (lastTimeCompleted == null || lastTimeCompleted.getCreationDate().isBefore(surgeryInfo.getSurgeryDate())) {
            DateTime startDate = surgeryInfo.getSurgeryDate().withZone(DateTimeZone.getDefault()).withTimeAtStartOfDay().plusDays(1);
            DateTime endDate = startDate.plusDays(7);

            next = new RecommendedMedicalTaskData(
                    producedTaskRef,
                    TaskSeverity.HIGH_ON_DEADLINE,
                    startDate,
                    endDate,
                    null, null,
                    surgeryInfo.getHospitalizationId());
        } else {
            next = null;
        }
        // Runs in both branches, so when the task was already completed, the uncompleted task is
        // still replaced, with Optional.absent().
        tasks.replaceUncompletedRecommendedMedicalTaskWith(producedTaskRef, Optional.fromNullable(next), now, user.getId());

        // Only a newly built task is published; the absent case goes to the table alone.
        if (next != null) {
            newMedicalTask.onNext(next);
        }
    }

    @Inject
    public UrinaryCatheterRemovalTester(
            SurgeryPurpose purpose,
            final DbRecommendedMedicalTaskTable tasks,
            final Observable<SurgeryInfo> surgeryObservable,
            @CompletedTaskFromSync final Observable<RecommendedMedicalTaskData> completedRecommendedTask,
            @CreatedOrUpdated final Observer<RecommendedMedicalTaskData> newMedicalTask) {
        super(tasks);
        this.tasks = tasks;
        this.newMedicalTask = newMedicalTask;
        this.surgeryObservable = surgeryObservable;
        this.completedRecommendedTask = completedRecommendedTask;
        // The purpose picks the concrete task ref through the SNOMED code function, so testers
        // built for different purposes produce different refs.
        this.producedTaskRef = SnomedCtCodes.SURGERY_TASK_REMOVAL_OF_URINARY_CATHETER_POSTOPERATIVE.apply(purpose);
    }
}
