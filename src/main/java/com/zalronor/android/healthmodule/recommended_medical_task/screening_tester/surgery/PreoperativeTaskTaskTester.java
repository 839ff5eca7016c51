package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.google.common.base.Optional;
import com.google.common.collect.Sets;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.MedicalTaskTester;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * Base for creating a preoperative recommended medical task before the surgery
 */
public abstract class PreoperativeTaskTaskTester extends MedicalTaskTester {
    private final DbRecommendedMedicalTaskTable tasks;
    private final Observer<RecommendedMedicalTaskData> newMedicalTask;
    private final Observable<SurgeryInfo> surgeryObservable;
    private final Observable<RecommendedMedicalTaskData> completedRecommendedTask;
    private final SurgeryPurpose purpose;

    /**
     * Returns the creation date of the task given current timestamp and surgery info
     *
     * @param surgeryInfo the surgery
     * @return the creation timestamp for the task. Default is now (UTC), but any computation is possible
     */
    protected DateTime computeCreationDate(SurgeryInfo surgeryInfo) {
        return DateTime.now(DateTimeZone.UTC);
    }

    /**
     * Returns the expiration date of the task
     *
     * @param surgeryInfo the surgery
     * @return the expiration timestamp for the task. No default
     */
    protected abstract DateTime computeExpirationDate(SurgeryInfo surgeryInfo);

    /**
     * Returns the {@link TaskRef} for the task
     */
    protected abstract TaskRef getTaskRef();

    /**
     * Returns the {@link TaskSeverity} for the task
     * @param surgeryInfo the surgery
     */
    protected abstract TaskSeverity getTaskSeverity(SurgeryInfo surgeryInfo);

    @Override
    protected Set<TaskRef> producedTasks() {
        return Sets.newHashSet(getTaskRef());
    }

    public SurgeryPurpose getPurpose() {
        return purpose;
    }

    public PreoperativeTaskTaskTester(DbRecommendedMedicalTaskTable tasks,
            Observable<SurgeryInfo> surgeryObservable,
            Observable<RecommendedMedicalTaskData> completedRecommendedTask,
            Observer<RecommendedMedicalTaskData> newMedicalTask,
            SurgeryPurpose purpose) {
        super(tasks);
        this.tasks = tasks;
        this.newMedicalTask = newMedicalTask;
        this.surgeryObservable = surgeryObservable;
        this.completedRecommendedTask = completedRecommendedTask;
        this.purpose = purpose;
    }

    /**
     * startWith seeds the stream with the stored last completed task, so combineLatest can fire as
     * soon as a surgery arrives, without waiting for a sync. The stream is then reduced to the
     * most recently completed task.
     */
    @Override
    public Subscription start(UserData user) {
        TaskRef taskRef = getTaskRef();
        Observable<RecommendedMedicalTaskData> recommendedMedicalTaskObservable =
                completedRecommendedTask.filter(RecommendedMedicalTaskUtils.onlyTaskRef(taskRef))
                        .startWith(tasks.getLastCompletedRecommendedTask(taskRef, user.getId()))
                        .map(RecommendedMedicalTaskUtils.mapToMostRecentlyCompleted());

        // combineLatest reruns scheduleTask each time either the surgery or the completed task
        // changes.
        return Observable.combineLatest(surgeryObservable, recommendedMedicalTaskObservable, FollowupHospitalizationTask.create)
                .doOnSubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "subscribed for " + user.getMail()))
                .doOnUnsubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "unsubscribed for " + user.getMail()))
                .subscribe(state -> scheduleTask(taskRef, state.surgeryInfo, state.completedMedicalTask, user));
    }

    /**
     * Creates or removes the task given the current surgery data and the completed task, if any
     *
     */
    void scheduleTask(TaskRef taskRef, SurgeryInfo surgeryInfo, RecommendedMedicalTaskData completedMedicalTask, UserData user) {
        final DateTime now = DateTime.now(DateTimeZone.UTC);
        if (surgeryInfo != null && surgeryInfo.getConvocationDate() != null) {
            // The comparison uses UTC midnight of the surgery day. On the surgery day itself,
            // surgeryDate is before now, so the task is removed.
            final DateTime surgeryDate = surgeryInfo.getSurgeryDate().withZone(DateTimeZone.UTC).withTimeAtStartOfDay();
            final DateTime creationTimestamp = computeCreationDate(surgeryInfo);
            final RecommendedMedicalTaskData task;
            if (surgeryDate.isAfter(now) && completedMedicalTask == null) {
                // Still in future, and task not performed : add it if not existing
                final DateTime deadline = computeExpirationDate(surgeryInfo);
                task = new RecommendedMedicalTaskData(
                    taskRef,
                    getTaskSeverity(surgeryInfo),
                    creationTimestamp,
                    deadline,
                    null,
                    null,
                    surgeryInfo.getHospitalizationId());
            } else {
                // Already performed or not in future anymore
                task = null;
            }
            // Replace uncompleted recommended tasks, set/unset current or null
            tasks.replaceUncompletedRecommendedMedicalTaskWith(taskRef, Optional.fromNullable(task), now, user.getId());

            // Notify only if a new task was created
            if (task != null) {
                newMedicalTask.onNext(task);
            }
        }
    }

}
