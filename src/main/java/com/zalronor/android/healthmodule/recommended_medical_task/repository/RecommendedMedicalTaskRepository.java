/*
 * Reads and writes recommended medical tasks through the injected task table, wrapping each access
 * in a deferred RxJava Observable so no database work happens until subscription. Inserts and
 * lookups by purpose and task code run on a scheduler built from the query executor, while the
 * linked-item lookup runs on the subscribing thread. The uncompleted-task feed is driven by
 * events: it merges the injected created-or-updated and deleted streams, waits for a quiet period,
 * reloads the list from the table and emits it only when its contents change.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.repository;

import com.google.common.collect.Sets;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.executor.ZalronorQueryExecutor;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.Deleted;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;

import rx.Observable;
import rx.schedulers.Schedulers;

public class RecommendedMedicalTaskRepository {

    private DbRecommendedMedicalTaskTable recommendedMedicalTaskTable;
    /**
     * Pairs of user id and the deleted task's reference; the left value is compared with the
     * connected user's id.
     */
    private Observable<Pair<Long,TaskRef>> deletedTasks;
    private Observable<RecommendedMedicalTaskData> createdOrUpdatedTasks;
    private ZalronorQueryExecutor zalronorQueryExecutor;

    @Inject
    public RecommendedMedicalTaskRepository(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
                                            @CreatedOrUpdated Observable<RecommendedMedicalTaskData> createdOrUpdatedTasks,
                                            @Deleted Observable<Pair<Long,TaskRef>> deletedTasks,
                                            ZalronorQueryExecutor zalronorQueryExecutor) {
        this.recommendedMedicalTaskTable = recommendedMedicalTaskTable;
        this.deletedTasks = deletedTasks;
        this.createdOrUpdatedTasks = createdOrUpdatedTasks;
        this.zalronorQueryExecutor = zalronorQueryExecutor;
    }

    /**
     * Emits the given task once it is stored, with its id set to the row id the table returns. The
     * passed object itself gets the id, so callers holding it see the new value.
     */
    public Observable<RecommendedMedicalTaskData> insertRecommendedMedicalTask(UserData connectedUser, final RecommendedMedicalTaskData recommendedMedicalTask) {
        return Observable.defer(() -> {
            long id = recommendedMedicalTaskTable.createRecommendedMedicalTask(recommendedMedicalTask, connectedUser.getId());
            // A returned id of -1 counts as a failed insert and becomes onError instead of an
            // emission.
            if(id == -1) {
                return Observable.error(new RuntimeException("Error inserting task"));
            }
            recommendedMedicalTask.setId(id);
            return Observable.just(recommendedMedicalTask);
        }).subscribeOn(Schedulers.from(zalronorQueryExecutor));
    }

    public Observable<List<RecommendedMedicalTaskData>> getRecommendedMedicalTaskByLinkedItemUuid(UserData connectedUser, String linkedItem) {
        return Observable.defer(() ->
                Observable.just(recommendedMedicalTaskTable.getRecommendedMedicalTaskDataByLinkedItem(connectedUser.getId(), linkedItem))
        );
    }

    /**
     * Nothing is emitted until a matching event arrives, and 10 seconds of silence after the last
     * event in a burst trigger one reload: for events at 0 s and 4 s, a single load runs at 14 s.
     * Lists are compared as sets, so [A, B] followed by [B, A] is suppressed.
     */
    public Observable<List<RecommendedMedicalTaskData>> getUncompletedMedicalTask(UserData connectedUser, SurgeryPurpose surgeryPurpose) {
        // Created or updated tasks are filtered by purpose only, not by user, while
        // deletions are also filtered by user id.
        return Observable.merge(
                createdOrUpdatedTasks.filter(task -> task.getPurpose().equals(surgeryPurpose.snomed)),
                deletedTasks.filter(deletedTask -> deletedTask.getLeft().equals(connectedUser.getId())).filter(deletedTask -> deletedTask.getRight().getPurpose().equals(surgeryPurpose.snomed)))
                .debounce(10, TimeUnit.SECONDS)
                .flatMap(x -> this.loadUncompletedTasksFor(connectedUser, surgeryPurpose))
                .distinctUntilChanged((l1, l2) -> Sets.newHashSet(l1).equals(Sets.newHashSet(l2)));
    }

    /**
     * Reads the uncompleted tasks for the user and purpose at subscription time; any exception
     * from the table is delivered as onError rather than thrown to the caller.
     */
    private Observable<List<RecommendedMedicalTaskData>> loadUncompletedTasksFor(final UserData connectedUser, final SurgeryPurpose surgeryPurpose) {

        return Observable.defer(() -> {
            final List<RecommendedMedicalTaskData> uncompletedSurgeryRecommendedTasks;
            try {
                uncompletedSurgeryRecommendedTasks = recommendedMedicalTaskTable.getUncompletedSurgeryRecommendedTasks(connectedUser.getId(), surgeryPurpose);
            } catch(Exception e) {
                return Observable.error(e);
            }
            return Observable.just(uncompletedSurgeryRecommendedTasks);
        });
    }

    /**
     * Looks up one task by the reference's code and purpose for the given user id, querying on the
     * executor-backed scheduler once subscribed.
     */
    public Observable<RecommendedMedicalTaskData> getRecommendedTaskByPurposeAndTaskCode(TaskRef task, long userId) {
        return Observable.defer(() -> Observable.just(
                recommendedMedicalTaskTable.getRecommendedTaskByPurposeAndTaskCode(task.getTaskCode(), task.getPurpose(), userId)
        )).subscribeOn(Schedulers.from(zalronorQueryExecutor));
    }



}
