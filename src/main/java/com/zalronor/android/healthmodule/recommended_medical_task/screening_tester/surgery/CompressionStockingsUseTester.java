/*
 * Recommends applying antithromboembolic stockings the day after a surgery, for one surgery
 * purpose. start combines surgery info, passed through a SurgeryUtils filter, with the latest
 * completed stockings task, seeded from the table and updated from sync, into State pairs handed
 * to scheduleTask. scheduleTask decides from the surgery date and the completion date whether a
 * new task is due, replaces the uncompleted row in the table, and pushes any new task to the
 * observer. The returned Subscription must be unsubscribed to stop this.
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

public class CompressionStockingsUseTester extends MedicalTaskTester {
  private final DbRecommendedMedicalTaskTable tasks;
  private final Observer<RecommendedMedicalTaskData> newMedicalTask;
  private final Observable<SurgeryInfo> surgeryObservable;
  private final Observable<RecommendedMedicalTaskData> completedRecommendedTasks;
  /**
   * Fixed at construction from the purpose and used for filtering, table lookups and created
   * tasks, so one tester handles only one purpose's task.
   */
  private final TaskRef producedTaskRef;

  @Override
  protected Set<TaskRef> producedTasks() {
    return Sets.newHashSet(producedTaskRef);
  }

  @Override
  public Subscription start(UserData user) {
    // Seeding with the table's last completed task lets combineLatest emit as soon as surgery info
    // arrives, without waiting for a sync event.
    final Observable<RecommendedMedicalTaskData> lastSyncedCompletedTask
        = completedRecommendedTasks
        .filter(RecommendedMedicalTaskUtils.onlyTaskRef(producedTaskRef))
        .startWith(tasks.getLastCompletedRecommendedTask(producedTaskRef, user.getId()))
        .map(RecommendedMedicalTaskUtils.mapToMostRecentlyCompleted());
    final Observable<SurgeryInfo> filteredSurgeryObservable
        = surgeryObservable.filter(SurgeryUtils.filterNotNullDistinctSurgeryDate());
    final Observable<State> stateObservable = Observable.combineLatest(filteredSurgeryObservable,
        lastSyncedCompletedTask, State.create);
    // The subscriber lambda captures the user passed to start, and that user supplies the id for
    // table writes.
    return stateObservable
        .doOnSubscribe(RecommendedMedicalTaskUtils.qlogAction(this,
            "subscribed for " + user.getMail()))
        .doOnUnsubscribe(RecommendedMedicalTaskUtils.qlogAction(this,
            "unsubscribed for " + user.getMail()))
        .subscribe(state -> scheduleTask(state.surgeryInfo, state.completedMedicalTask, user));
  }

  @Inject
  public CompressionStockingsUseTester(SurgeryPurpose purpose,
                                      final DbRecommendedMedicalTaskTable tasks,
                                      final Observable<SurgeryInfo> surgeryObservable,
                                      @CompletedTaskFromSync final Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                                      @CreatedOrUpdated final Observer<RecommendedMedicalTaskData> newMedicalTask) {
    super(tasks);
    this.tasks = tasks;
    this.newMedicalTask = newMedicalTask;
    this.surgeryObservable = surgeryObservable;
    this.completedRecommendedTasks = completedRecommendedTask;
    producedTaskRef = SnomedCtCodes.SURGERY_TASK_APPLICATION_OF_ANTITHROMBOEMBOLIC_STOCKINGS_POSTOPERATIVE.apply(purpose);
  }

  void scheduleTask(SurgeryInfo surgeryInfo, RecommendedMedicalTaskData completedMedicalTask, UserData user) {
    final DateTime utcNow = DateTime.now(DateTimeZone.UTC);
    // Without a surgery date nothing is written at all, so an existing uncompleted task stays as
    // it was.
    if (surgeryInfo != null && surgeryInfo.getSurgeryDate() != null) {
      RecommendedMedicalTaskData recommendedTask = null;
      // A completion created before the surgery date belongs to an earlier surgery and does not
      // count. With surgery at 14:00 and a completion from the previous week, a new task is made,
      // while a completion after the surgery leaves recommendedTask null.
      if (completedMedicalTask == null
          || completedMedicalTask.getCreationDate().isBefore(surgeryInfo.getSurgeryDate())) {
        // Local midnight at the start of the day after surgery.
        final DateTime dayAfterSurgery = surgeryInfo.getSurgeryDate().withZone(DateTimeZone.getDefault())
            .withTimeAtStartOfDay().plusDays(1);
        // That same moment is passed for both date arguments, with HIGH_ON_DEADLINE severity and
        // the surgery's hospitalization id attached.
        recommendedTask =
            new RecommendedMedicalTaskData(producedTaskRef, TaskSeverity.HIGH_ON_DEADLINE, dayAfterSurgery, dayAfterSurgery,
                null, null, surgeryInfo.getHospitalizationId());
      }
      // Runs even when no task is due, passing an absent Optional for the uncompleted stockings
      // task.
      tasks.replaceUncompletedRecommendedMedicalTaskWith(this.producedTaskRef,
          Optional.fromNullable(recommendedTask),
          utcNow, user.getId());
      if (recommendedTask != null) {
        newMedicalTask.onNext(recommendedTask);
      }
    }
  }

  /**
   * Latest surgery info and completed task, built by create as the combiner for combineLatest.
   */
  static class State {
    final SurgeryInfo surgeryInfo;
    final RecommendedMedicalTaskData completedMedicalTask;

    static Func2<SurgeryInfo, RecommendedMedicalTaskData, State> create = State::new;

    State(SurgeryInfo surgeryInfo, RecommendedMedicalTaskData completedMedicalTask) {
      this.surgeryInfo = surgeryInfo;
      this.completedMedicalTask = completedMedicalTask;
    }
  }
}
