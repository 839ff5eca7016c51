/*
 * Recommends the herpes zoster vaccination task to users aged 65 to 74 who have no completed
 * vaccination on record. start combines the user's age stream with a stream of completed zoster
 * tasks, seeded from the task table and then updated from sync, into State pairs. Every pair goes
 * to scheduleTask, which rewrites the uncompleted task row in the table and announces any newly
 * created task on the injected observer. The returned Subscription keeps this running until the
 * caller unsubscribes.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.google.common.base.Optional;
import com.google.common.collect.Range;
import com.google.common.collect.Sets;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.zalronor_user.Age;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Func2;

public class ZosterVaccinationTaskTester extends MedicalTaskTester {
  /**
   * closedOpen makes 65 eligible and 75 not, so ages 65 through 74 qualify.
   */
  private static final Range<Integer> ZOSTER_VACCINATION_AGE_RANGE = Range.closedOpen(65, 75);
  private final Observer<RecommendedMedicalTaskData> newMedicalTask;
  private final AgeTester ageTester;
  private final Observable<RecommendedMedicalTaskData> completedRecommendedTask;

  @Inject
  public ZosterVaccinationTaskTester(
    final DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
    final AgeTester ageTester,
    @CompletedTaskFromSync final Observable<RecommendedMedicalTaskData> completedRecommendedTask,
    @CreatedOrUpdated final Observer<RecommendedMedicalTaskData> newMedicalTask) {
    super(recommendedMedicalTaskTable);
    this.newMedicalTask = newMedicalTask;
    this.ageTester = ageTester;
    this.completedRecommendedTask = completedRecommendedTask;
  }

  @Override
  public Subscription start(final UserData user) {
    // Only completed tasks with the zoster code pass. The table's last completed task for this
    // user is placed first, so combineLatest has a task value before any sync event arrives.
    final Observable<RecommendedMedicalTaskData> lastSyncedCompletedTask = completedRecommendedTask
      .filter(RecommendedMedicalTaskUtils.onlyTaskRef(SnomedCtCodes.TASK_ADMINISTRATION_OF_HERPES_ZOSTER_VACCINE_VACCINATION_GIVEN))
      .startWith(recommendedMedicalTaskTable.getLastCompletedRecommendedTask(SnomedCtCodes.TASK_ADMINISTRATION_OF_HERPES_ZOSTER_VACCINE_VACCINATION_GIVEN, user.getId()))
      .map(RecommendedMedicalTaskUtils.mapToMostRecentlyCompleted());

    // combineLatest emits nothing until both age and completed task have produced a value. After
    // that it emits again whenever either one changes, so a later sync or a new age reruns
    // scheduleTask.
    return Observable
      .combineLatest(ageTester.getAge(), lastSyncedCompletedTask, State.create)
      .doOnSubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "subscribed for " + user.getMail()))
      .doOnUnsubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "unsubscribed for " + user.getMail()))
      .subscribe(this::scheduleTask);
  }

  @Override
  public Set<TaskRef> producedTasks() {
    return Sets.newHashSet(
      SnomedCtCodes.TASK_ADMINISTRATION_OF_HERPES_ZOSTER_VACCINE_VACCINATION_GIVEN
    );
  }

  void scheduleTask(final State state) {
    final DateTime utcNow = DateTime.now(DateTimeZone.UTC);
    // A task is created only when no completed one exists and the age is in range. For example,
    // age 70 with none completed yields a task dated now in UTC, while age 75, or any completed
    // task, yields null.
    final RecommendedMedicalTaskData recommendedTask
      = (state.recommendedMedicalTask == null && ZOSTER_VACCINATION_AGE_RANGE.contains(state.lastAge.years))
      ? new RecommendedMedicalTaskData(SnomedCtCodes.TASK_ADMINISTRATION_OF_HERPES_ZOSTER_VACCINE_VACCINATION_GIVEN, utcNow, null, null)
      : null;
    // This runs for every state. When no task is due, the absent Optional is passed and the table
    // is still told to replace the uncompleted task. The user id comes from the Age held in the
    // state.
    recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(SnomedCtCodes.TASK_ADMINISTRATION_OF_HERPES_ZOSTER_VACCINE_VACCINATION_GIVEN, Optional.fromNullable(recommendedTask), utcNow, state.lastAge.user.getId());
    if (recommendedTask != null) {
      newMedicalTask.onNext(recommendedTask);
    }
  }

  /**
   * Snapshot of the latest age and latest completed zoster task, possibly null, built by create as
   * the combiner for combineLatest.
   */
  static class State {
    final Age lastAge;
    final RecommendedMedicalTaskData recommendedMedicalTask;

    static Func2<Age, RecommendedMedicalTaskData, State> create = new Func2<Age, RecommendedMedicalTaskData, State>() {
      @Override
      public State call(final Age lastAge, final RecommendedMedicalTaskData recommendedMedicalTask) {
        return new State(lastAge, recommendedMedicalTask);
      }
    };

    State(final Age lastAge, final RecommendedMedicalTaskData recommendedMedicalTask) {
      this.lastAge = lastAge;
      this.recommendedMedicalTask = recommendedMedicalTask;
    }
  }
}
