/*
 * Keeps one pending task per user under a task ref derived from a SurgeryPurpose, rewriting it
 * whenever the surgery info, the latest symptomatic record of one coded kind, or a completion of
 * that ref changes. start() merges those three streams with combineLatest into a State, and
 * scheduleTask compares the State with the pending task stored in the task table. It then either
 * clears that task or replaces it, and announces any newly built task on the new-task observer.
 * Instances come only from the nested Factory, one per purpose.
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
import com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryUpdates;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.symptomatic.SymptomaticData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Func3;
import rx.subjects.PublishSubject;

/**
 * Extends MedicalTaskTester, whose constructor also receives the task table; producedTasks()
 * reports the single ref this tester owns.
 */
public class TransportationVoucherTaskTester extends MedicalTaskTester {

  private static final int TRANSPORTATION_VOUCHER_EVENING_HOURS = 18;
  private final DbRecommendedMedicalTaskTable recommendedMedicalTaskTable;
  private final PublishSubject<SymptomaticData> symptomaticObservable;
  private final PublishSubject<UserData> medicalHistoryUpdates;
  private final DbSyncLogItemTable syncTable;
  private final Observer<RecommendedMedicalTaskData> completedTaskObserver;
  private final Observer<RecommendedMedicalTaskData> newMedicalTask;
  private final DbSymptomaticDataTable temperatureTable;
  private final Observable<RecommendedMedicalTaskData> completedRecommendedTask;

  private final Observable<SurgeryInfo> surgeryObservable;
  private final SurgeryPurpose purpose;

  /**
   * Private, so callers must go through Factory.create, which supplies the purpose that fixes this
   * tester's task ref.
   */
  private TransportationVoucherTaskTester(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
                                          Observable<SurgeryInfo> surgeryObservable,
                                          PublishSubject<SymptomaticData> symptomaticObservable,
                                          @MedicalHistoryUpdates PublishSubject<UserData> medicalHistoryUpdates,
                                          DbSymptomaticDataTable temperatureTable,
                                          DbSyncLogItemTable syncTable,
                                          @CompletedTaskFromSync Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                                          @CompletedTaskFromSync Observer<RecommendedMedicalTaskData> completedTaskObserver,
                                          @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask, SurgeryPurpose purpose) {
    super(recommendedMedicalTaskTable);
    this.recommendedMedicalTaskTable = recommendedMedicalTaskTable;
    this.symptomaticObservable = symptomaticObservable;
    this.medicalHistoryUpdates = medicalHistoryUpdates;
    this.syncTable = syncTable;
    this.completedTaskObserver = completedTaskObserver;
    this.newMedicalTask = newMedicalTask;
    this.temperatureTable = temperatureTable;
    this.completedRecommendedTask = completedRecommendedTask;
    this.surgeryObservable = surgeryObservable;
    this.purpose = purpose;
  }

  @Override
  public Subscription start(UserData user) {
    // The mapper is bound to the symptomatic table, one symptom code and this user's id. It
    // supplies the map and filter functions applied to the symptomatic stream below.
    final SymptomaticDataPredicates.MostRecentSymptomaticDataMapper mapper = new SymptomaticDataPredicates.MostRecentSymptomaticDataMapper(temperatureTable,
      "CT-710351004",
      user.getId());
    // Seeding the PublishSubject with null lets the mapper's map and filter run once as soon as
    // start() subscribes. A value can then reach combineLatest without waiting for new symptomatic
    // data to be published.
    final Observable<SymptomaticData> latestHomeTransportationObservable = symptomaticObservable.startWith((SymptomaticData) null)
      .map(mapper.getMapper())
      .filter(mapper.getFilter());
    // Keeps only completions of this tester's own task ref. The startWith argument is evaluated
    // when start() is called, so the table's last completed task is read once at that point and
    // leads the stream. If it is null, State turns it into absent.
    final Observable<RecommendedMedicalTaskData> completedTransportationVoucherTasksObservable = completedRecommendedTask
      .filter(RecommendedMedicalTaskUtils.onlyTaskRef(getTaskRef()))
      .startWith(recommendedMedicalTaskTable.getLastCompletedRecommendedTask(
        getTaskRef(), user.getId()))
      .map(RecommendedMedicalTaskUtils.mapToMostRecentlyCompleted());

    // combineLatest emits only after all three sources have emitted at least once. After that,
    // every new item from any source builds a fresh State and reschedules. Surgery info is first
    // passed through SurgeryUtils.filterNotNullDistinctSurgeryDate().
    return Observable
      .combineLatest(surgeryObservable.filter(SurgeryUtils.filterNotNullDistinctSurgeryDate()),
        latestHomeTransportationObservable,
        completedTransportationVoucherTasksObservable,
        State.create)
      .doOnSubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "subscribed for " + user.getMail()))
      .doOnUnsubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "unsubscribed for " + user.getMail()))
      .subscribe(state -> scheduleTask(state, user));
  }

  /**
   * Derived from purpose on every call, so a given tester always yields the same ref while each
   * purpose gets its own.
   */
  private TaskRef getTaskRef() {
    return SnomedCtCodes.SURGERY_PROVISION_OF_TAXI_PREOPERATIVE.apply(purpose);
  }

  @Override
  protected Set<TaskRef> producedTasks() {
    return Sets.newHashSet(getTaskRef());
  }

  /**
   * Runs once per combined State. It re-reads the pending task from the table instead of
   * remembering it, so each decision sees the latest write.
   */
  private void scheduleTask(State state, UserData user) {
    final Optional<RecommendedMedicalTaskData> lastUncompletedRecommendedTask = recommendedMedicalTaskTable
      .getLastUncompletedRecommendedTask(getTaskRef(), user.getId());
    // A completion newer than the pending task clears the pending task
    if (lastUncompletedRecommendedTask.isPresent() &&
      state.completedTransportationVoucherTask.isPresent() &&
      state.completedTransportationVoucherTask.get().getCompletionDate().isAfter(lastUncompletedRecommendedTask.get().getCreationDate())) {
      recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(
        getTaskRef(),
        Optional.<RecommendedMedicalTaskData>absent(),
          DateTime.now(DateTimeZone.UTC),
        user.getId());
    } else {
      // The symptomatic record counts only when it carries this symptom code. Its date serves just
      // as a presence flag and is not copied into the task.
      final DateTime homeTransportationDate = state.homeTransportation.isPresent()
              && state.homeTransportation.get().hasSymptom("CT-715956002")
              ? state.homeTransportation.get().getDate() : null;
      Optional<RecommendedMedicalTaskData> transportationVoucherTask = Optional.absent();
      // A task is built only when that flag is set and no completion is known. With any completion
      // present, the optional stays absent.
      if (homeTransportationDate != null && !state.completedTransportationVoucherTask.isPresent()) {
        // Worked example: a convocation on day 20 and surgery on day 25 give day 13 and day 24 for
        // the two date arguments. The hospitalization id is carried over from the surgery info.
        transportationVoucherTask = Optional.of(new RecommendedMedicalTaskData(
          getTaskRef(),
                TaskSeverity.HIGH_ON_DEADLINE,
          state.surgeryInfo.getConvocationDate().minusDays(7),
          state.surgeryInfo.getSurgeryDate().minusDays(1),
          null, null, state.surgeryInfo.getHospitalizationId()));
      }
      // Runs whether or not a task was built. An absent optional is the same value the branch
      // above passes to clear the pending task; the timestamp is the current UTC time.
      recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(
        getTaskRef(),
        transportationVoucherTask,
          DateTime.now(DateTimeZone.UTC),
        user.getId());
      // Observers are told only after the table write, and only when a task was actually created.
      if (transportationVoucherTask.isPresent()) {
        newMedicalTask.onNext(transportationVoucherTask.get());
      }
    }
  }

  /**
   * Holds the injected dependencies shared by every purpose; create() turns them into a tester for
   * one SurgeryPurpose.
   */
  public static class Factory {

    private final DbRecommendedMedicalTaskTable recommendedMedicalTaskTable;
    private final Observer<RecommendedMedicalTaskData> completedTaskObserver;
    private final Observer<RecommendedMedicalTaskData> newMedicalTask;
    private final PublishSubject<SymptomaticData> symptomaticObservable;
    private final PublishSubject<UserData> medicalHistoryUpdates;
    private final DbSyncLogItemTable syncTable;
    private final DbSymptomaticDataTable temperatureTable;

    private final Observable<SurgeryInfo> surgeryObservable;
    private final Observable<RecommendedMedicalTaskData> completedRecommendedTask;

    @Inject
    Factory(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
            @CompletedTaskFromSync Observer<RecommendedMedicalTaskData> completedTaskObserver,
            @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask,
            PublishSubject<SymptomaticData> symptomaticObservable,
            @MedicalHistoryUpdates PublishSubject<UserData> medicalHistoryUpdates,
            DbSyncLogItemTable syncTable,
            DbSymptomaticDataTable temperatureTable,
            Observable<SurgeryInfo> surgeryObservable,
            @CompletedTaskFromSync Observable<RecommendedMedicalTaskData> completedRecommendedTask) {
      this.recommendedMedicalTaskTable = recommendedMedicalTaskTable;
      this.completedTaskObserver = completedTaskObserver;
      this.newMedicalTask = newMedicalTask;
      this.symptomaticObservable = symptomaticObservable;
      this.medicalHistoryUpdates = medicalHistoryUpdates;
      this.syncTable = syncTable;
      this.temperatureTable = temperatureTable;
      this.surgeryObservable = surgeryObservable;
      this.completedRecommendedTask = completedRecommendedTask;
    }

    /**
     * Each call returns a new tester. Calling it twice with one purpose gives two testers that
     * write under the same task ref.
     */
    public MedicalTaskTester create(SurgeryPurpose purpose) {
      return new TransportationVoucherTaskTester(recommendedMedicalTaskTable,
              surgeryObservable,
              symptomaticObservable,
              medicalHistoryUpdates,
              temperatureTable,
              syncTable,
              completedRecommendedTask,
              completedTaskObserver,
              newMedicalTask, purpose);
    }
  }

  /**
   * Snapshot of one combineLatest emission. The two nullable inputs are wrapped in Optional so
   * scheduleTask tests them with isPresent.
   */
  static class State {
    /**
     * Method reference adapting the constructor to RxJava's Func3. Its parameter order matches the
     * order of the three sources given to combineLatest.
     */
    static Func3<SurgeryInfo, SymptomaticData, RecommendedMedicalTaskData, State> create = State::new;

    final SurgeryInfo surgeryInfo;
    final Optional<SymptomaticData> homeTransportation;
    final Optional<RecommendedMedicalTaskData> completedTransportationVoucherTask;

    State(SurgeryInfo surgeryInfo, SymptomaticData homeTransportation, RecommendedMedicalTaskData completedTransportationVoucherTask) {
      this.surgeryInfo = surgeryInfo;
      this.homeTransportation = Optional.fromNullable(homeTransportation);
      this.completedTransportationVoucherTask = Optional.fromNullable(completedTransportationVoucherTask);
    }
  }
}
