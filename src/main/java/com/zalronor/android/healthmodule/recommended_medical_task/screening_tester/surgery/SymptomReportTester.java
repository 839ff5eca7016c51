/*
 * Schedules a recurring symptom-report task for each user after surgery, stores it and announces
 * it to listeners. start merges four streams (current surgery, latest symptom declaration, last
 * completed symptom-report task, last completed catheter-removal task) into a State. On each
 * combined value the subscriber first completes or drops the pending task. It then computes the
 * next due time with computeSymptomsReportingDate and replaces the pending task with the new one.
 * Completions go through completePendingTask, which updates the task table, notifies an observer
 * and queues a sync log item; Factory holds the injected dependencies and builds one tester per
 * surgery purpose.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.google.common.base.Optional;
import com.google.common.collect.Sets;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.SymptomaticDataPredicates;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.MedicalTaskTester;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.healthmodule.surgery.SurgeryUtils;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.symptomatic.SymptomaticData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Tools;

import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Func4;
import rx.subjects.PublishSubject;

public class SymptomReportTester extends MedicalTaskTester {

  /**
   * Local hour of day (08:00) at which each morning report falls due; only the catheter follow-up
   * can fall at another time.
   */
  private static final int SYMPTOM_REPORTING_MORNING_HOURS = 8;

  private final DbRecommendedMedicalTaskTable persistedTasks;
  private final DbSyncLogItemTable waitingSyncItems;
  private final DbSymptomaticDataTable persistedTemperatureMeasures;
  private final Observable<SymptomaticData> symptoms;
  private final Observable<SurgeryInfo> currentSurgery;
  private final Observable<RecommendedMedicalTaskData> incomingCompletedRecommendedTasks;
  /**
   * Receives each newly scheduled task after it has been stored.
   */
  private final Observer<RecommendedMedicalTaskData> producedTask;
  /**
   * Receives each pending task once it has been marked completed and stored.
   */
  private final Observer<RecommendedMedicalTaskData> completedTask;
  /**
   * Fixed in the constructor from the surgery purpose; used both as the reference of the tasks
   * this tester creates and as the key for looking up pending and completed ones.
   */
  private final TaskRef producedTaskRef;

  @Override
  protected Set<TaskRef> producedTasks() {
    // The set holds only producedTaskRef.
    return Sets.newHashSet(producedTaskRef);
  }

  /**
   * Returns the subscription to the combined stream, and scheduling keeps running until the caller
   * unsubscribes. Every combined emission reruns the whole scheduling step for this user.
   */
  @Override
  public Subscription start(final UserData user) {
    SymptomaticDataPredicates.MostRecentSymptomaticDataMapper tmpMapper =
        new SymptomaticDataPredicates.MostRecentSymptomaticDataMapper(
            this.persistedTemperatureMeasures,
            "CT-711127009",
            user.getId()
        );
    // Seeding with null gives the mapper an item before any declaration arrives. The mapper and
    // filter are built over the stored symptom table, the code string and the user id, and they
    // decide what reaches combineLatest.
    Observable<SymptomaticData> lastSymptoms = symptoms.startWith((SymptomaticData) null)
        .map(tmpMapper.getMapper())
        .filter(tmpMapper.getFilter());

    // Completed symptom-report tasks from sync, seeded with the last completed one in the database
    // so this source has a value at once; State wraps whatever reaches it with
    // Optional.fromNullable.
    Observable<RecommendedMedicalTaskData> completedSymptomsTask =
        incomingCompletedRecommendedTasks
            .filter(RecommendedMedicalTaskUtils.onlyTaskRef(producedTaskRef))
            .startWith(persistedTasks.getLastCompletedRecommendedTask(producedTaskRef, user.getId()))
            .map(RecommendedMedicalTaskUtils.mapToMostRecentlyCompleted());

    // Derived from the same purpose as producedTaskRef, so the catheter stream tracks the same
    // surgery type.
    TaskRef completedCatheterTag = SnomedCtCodes.SURGERY_TASK_REMOVAL_OF_URINARY_CATHETER_POSTOPERATIVE
        .apply(SurgeryPurpose.fromSnomed(this.producedTaskRef.getPurpose()));
    Observable<RecommendedMedicalTaskData> completedCatheterTask =
        incomingCompletedRecommendedTasks
            .filter(RecommendedMedicalTaskUtils.onlyTaskRef(completedCatheterTag))
            .startWith(
                persistedTasks.getLastCompletedRecommendedTask(completedCatheterTag, user.getId()))
            .map(RecommendedMedicalTaskUtils.mapToMostRecentlyCompleted());

    // combineLatest emits only after all four sources have emitted at least once, then again on
    // every later emission of any of them.
    return Observable.combineLatest(
        this.currentSurgery
            .filter(SurgeryUtils.filterNotNullDistinctSurgeryDate()),
        lastSymptoms,
        completedSymptomsTask,
        completedCatheterTask,
        State.create
    ).doOnSubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "subscribed for " + user.getMail()))
        .doOnUnsubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "unsubscribed for " + user.getMail()))
        .subscribe(state -> {
          // Read from the database on every emission rather than kept in State, so it reflects
          // writes made by earlier passes.
          Optional<RecommendedMedicalTaskData> uncompletedTasks =
              persistedTasks.getLastUncompletedRecommendedTask(producedTaskRef, user.getId());

          Optional<DateTime> symptomsDate = state.lastSymptoms.transform(symptoms -> symptoms.getDate());

          // If a report task was completed after the pending task was created and no symptoms were
          // declared since that creation, the pending task is replaced with nothing and this pass
          // schedules no new task.
          if (uncompletedTasks.isPresent() && state.completedSymptomsTask.isPresent()
              && state.completedSymptomsTask.get()
              .getCompletionDate()
              .isAfter(uncompletedTasks.get().getCreationDate())) {
            if (!symptomsDate.isPresent()
                || symptomsDate.get().isBefore(uncompletedTasks.get().getCreationDate())) {
              persistedTasks
                  .replaceUncompletedRecommendedMedicalTaskWith(
                      this.producedTaskRef,
                      Optional.absent(),
                      DateTime.now(DateTimeZone.UTC),
                      user.getId());
              return;
            }
          }
          if (uncompletedTasks.isPresent() && symptomsDate.isPresent() && symptomsDate.get()
              .isAfter(uncompletedTasks.get().getCreationDate())) {
            // Symptoms declared after the pending task was created count as its completion, dated
            // at the declaration time.
            completePendingTask(uncompletedTasks.get(), symptomsDate.get(), user);
          }

          // Null once the reporting window has closed; nextTask then stays absent.
          DateTime nextTaskDate = computeSymptomsReportingDate(
              state.surgeryInfo.getSurgeryDate(),
              symptomsDate,
              state.completedSymptomsTask,
              state.completedCatheterTask);

          Optional<RecommendedMedicalTaskData> nextTask = Optional.absent();
          if (nextTaskDate != null) {
            nextTask = Optional.of(new RecommendedMedicalTaskData(
                producedTaskRef,
                TaskSeverity.HIGH,
                nextTaskDate,
                null,
                null,
                null,
                state.surgeryInfo.getHospitalizationId()));
          }
          // Runs on every pass that reaches here, storing either the new task or nothing. Only a
          // present task is then emitted to producedTask.
          persistedTasks
              .replaceUncompletedRecommendedMedicalTaskWith(
                  this.producedTaskRef,
                  nextTask,
                  DateTime.now(DateTimeZone.UTC),
                  user.getId());
          if (nextTask.isPresent()) {
            this.producedTask.onNext(nextTask.get());
          }
        });
  }

  /**
   * Package-private; built through Factory.create.
   */
  SymptomReportTester(
      SurgeryPurpose purpose,
      DbRecommendedMedicalTaskTable persistedTasks,
      DbSymptomaticDataTable persistedTemperatureMeasures,
      DbSyncLogItemTable waitingSyncItems,
      Observable<SurgeryInfo> currentSurgery,
      PublishSubject<SymptomaticData> incomingSymptomsDeclarations,
      @CompletedTaskFromSync
      Observable<RecommendedMedicalTaskData> incomingCompletedRecommendedTasks,
      @CompletedTaskFromSync
      Observer<RecommendedMedicalTaskData> completedTask,
      @CreatedOrUpdated
      Observer<RecommendedMedicalTaskData> producedTask
  ) {
    super(persistedTasks);
    this.persistedTasks = persistedTasks;
    this.waitingSyncItems = waitingSyncItems;
    this.persistedTemperatureMeasures = persistedTemperatureMeasures;
    this.symptoms = incomingSymptomsDeclarations;
    this.currentSurgery = currentSurgery;
    this.incomingCompletedRecommendedTasks = incomingCompletedRecommendedTasks;
    this.producedTask = producedTask;
    this.completedTask = completedTask;
    this.producedTaskRef =
        SnomedCtCodes.SURGERY_TASK_POST_SURGICAL_MONITORING_FOR_SIGNS_AND_SYMPTOMS_OF_INFECTION_POSTOPERATIVE
            .apply(purpose);
  }

  /**
   * Marks the task completed at completionDate, stores it by UUID, emits it to completedTask and
   * queues a sync log item tagged "U" for the user's UUID. Storing comes before notifying
   * listeners.
   */
  private void completePendingTask(RecommendedMedicalTaskData pendingTask,
      DateTime completionDate, UserData user) {
    RecommendedMedicalTaskData completedTaskData = pendingTask.completed(completionDate);
    persistedTasks.updateRecommendedMedicalTaskByUuid(completedTaskData, user.getId());
    this.completedTask.onNext(completedTaskData);
    waitingSyncItems.createSyncLogItem(
        completedTaskData.toSyncLogItemData("U"),
        user.getUuid());
  }

  /**
   * Returns the next due time in UTC, or null when reporting is over. Take D as the local surgery
   * day. With no report and no completed task the result is D+1 08:00. A last report at D+2 10:00
   * makes D+2 08:00 too early, so the result is D+3 08:00. A last report at D+2 07:00 gives D+2
   * 08:00. Any report after D+7 08:00 gives null.
   */
  private static DateTime computeSymptomsReportingDate(
      DateTime surgeryDate,
      Optional<DateTime> symptomsDate,
      Optional<RecommendedMedicalTaskData> completedSymptomsTask,
      Optional<RecommendedMedicalTaskData> completedCatheterTask
  ) {
    // Moved to the device's default zone so that the 08:00 hour and the day boundaries are local.
    DateTime localSurgeryDay = surgeryDate.withZone(DateTimeZone.getDefault());

    // The effective last report is the later of the declared symptoms and the last completed
    // report task; when only one of them exists, that one is used.
    if (symptomsDate.isPresent() && completedSymptomsTask.isPresent()) {
      symptomsDate = Optional.of(Tools.max(symptomsDate.get(),
          completedSymptomsTask.get().getCompletionDate(),
          DateTimeComparator.getInstance()));
    } else if (completedSymptomsTask.isPresent()) {
      symptomsDate = Optional.of(completedSymptomsTask.get().getCompletionDate());
    }
    Optional<DateTime> symptomsDateLocal = symptomsDate.transform(
        d -> d.withZone(DateTimeZone.getDefault()));
    // No further report once the last report is past the morning of the 7th day after surgery
    if (symptomsDateLocal.isPresent() && symptomsDateLocal.get()
        .isAfter(localSurgeryDay.plusDays(7).withTime(SYMPTOM_REPORTING_MORNING_HOURS, 0, 0, 0))) {
      return null;
    }

    DateTime nextTaskDate = localSurgeryDay.plusDays(1).withTime(SYMPTOM_REPORTING_MORNING_HOURS, 0, 0, 0);
    if (symptomsDateLocal.isPresent()) {
      nextTaskDate = symptomsDateLocal.get().withTime(SYMPTOM_REPORTING_MORNING_HOURS, 0, 0, 0);
      if (nextTaskDate.isBefore(symptomsDateLocal.get())) {
        nextTaskDate =
            symptomsDateLocal.get()
                .plusDays(1)
                .withTime(SYMPTOM_REPORTING_MORNING_HOURS, 0, 0, 0);
      }
    }

    // A report is also due 4 hours after the catheter removal, if that comes earlier
    if (completedCatheterTask.isPresent()) {
      DateTime catheterDate =
          completedCatheterTask
              .get()
              .getCompletionDate()
              .plusHours(4)
              .withZone(DateTimeZone.getDefault());
      // Catheter removal plus four hours replaces the morning time only when it is earlier than
      // that time and later than the last report. For example, removal at D+1 09:00 gives D+1
      // 13:00; with a last report at D+1 10:00 this wins over D+2 08:00.
      if (catheterDate.isBefore(nextTaskDate) && (!symptomsDateLocal.isPresent()
          || catheterDate.isAfter(symptomsDateLocal.get()))) {
        nextTaskDate = catheterDate;
      }
    }

    // Converted back to UTC before being stored in the task.
    return nextTaskDate.withZone(DateTimeZone.UTC);
  }

  /**
   * Snapshot of the latest value from each combined source; nullable inputs become Optional, so
   * the subscriber checks presence instead of null.
   */
  static class State {

    final SurgeryInfo surgeryInfo;
    final Optional<SymptomaticData> lastSymptoms;
    final Optional<RecommendedMedicalTaskData> completedSymptomsTask;
    final Optional<RecommendedMedicalTaskData> completedCatheterTask;

    State(SurgeryInfo surgeryInfo, SymptomaticData symptoms, RecommendedMedicalTaskData completedSymptomsTask,
        RecommendedMedicalTaskData completedCatheterTask) {
      this.surgeryInfo = surgeryInfo;
      this.lastSymptoms = Optional.fromNullable(symptoms);
      this.completedSymptomsTask = Optional.fromNullable(completedSymptomsTask);
      this.completedCatheterTask = Optional.fromNullable(completedCatheterTask);
    }

    /**
     * Passed to combineLatest; its parameter order must match the order of the four sources there.
     */
    static Func4<SurgeryInfo, SymptomaticData, RecommendedMedicalTaskData, RecommendedMedicalTaskData, State> create =
        State::new;
  }

  /**
   * Keeps the injected dependencies so that create can build one tester per SurgeryPurpose.
   */
  public static class Factory {

    final DbRecommendedMedicalTaskTable persistedTasks;
    final DbSymptomaticDataTable persistedTemperatureMeasures;
    final DbSyncLogItemTable waitingSyncItems;
    final Observable<SurgeryInfo> currentSurgery;
    final PublishSubject<SymptomaticData> incomingSymptomsDeclarations;
    final Observable<RecommendedMedicalTaskData> incomingCompletedRecommendedTasks;
    final Observer<RecommendedMedicalTaskData> completedTask;
    final Observer<RecommendedMedicalTaskData> producedTask;

    @Inject
    public Factory(
        DbRecommendedMedicalTaskTable persistedTasks,
        DbSymptomaticDataTable persistedTemperatureMeasures,
        DbSyncLogItemTable waitingSyncItems,
        Observable<SurgeryInfo> currentSurgery,
        PublishSubject<SymptomaticData> incomingSymptomsDeclarations,
        @CompletedTaskFromSync
        Observable<RecommendedMedicalTaskData> incomingCompletedRecommendedTasks,
        @CompletedTaskFromSync
        Observer<RecommendedMedicalTaskData> completedTask,
        @CreatedOrUpdated
        Observer<RecommendedMedicalTaskData> producedTask
    ) {
      this.persistedTasks = persistedTasks;
      this.persistedTemperatureMeasures = persistedTemperatureMeasures;
      this.waitingSyncItems = waitingSyncItems;
      this.currentSurgery = currentSurgery;
      this.incomingSymptomsDeclarations = incomingSymptomsDeclarations;
      this.incomingCompletedRecommendedTasks = incomingCompletedRecommendedTasks;
      this.completedTask = completedTask;
      this.producedTask = producedTask;
    }

    public SymptomReportTester create(SurgeryPurpose purpose) {
      return new SymptomReportTester(
          purpose,
          persistedTasks,
          persistedTemperatureMeasures,
          waitingSyncItems,
          currentSurgery,
          incomingSymptomsDeclarations,
          incomingCompletedRecommendedTasks,
          completedTask,
          producedTask
      );
    }
  }
}
