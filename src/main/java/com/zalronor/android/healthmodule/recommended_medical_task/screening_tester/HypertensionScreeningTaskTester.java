/*
 * Maintains the uncompleted blood-pressure screening task for a user in the recommended-task
 * table. start combines five streams (age, most recent blood-pressure reading, hypertension flag,
 * screening protected feature and last completed screening task) into a State and runs
 * scheduleTask on every combined emission. scheduleTask first marks a pending task completed when
 * a newer reading exists. It then computes the next due date from the latest measurement or
 * completion: 42 days ahead when blood pressure counts as high, one year otherwise. The
 * uncompleted task is replaced by the new one, or by nothing when no date applies, and changes are
 * pushed to the injected observers and the sync log.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.common.collect.Range;
import com.google.common.collect.Sets;
import com.zalronor.android.access.ProtectedFeature;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.healthmodule.recommended_medical_task.BloodPressureDataPredicates;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskCompletionDateFromMeasureUpdater;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryUpdates;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.zalronor_user.Age;
import com.zalronor.android.zalronor_user.ProtectedFeaturesUpdates;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Tools;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Func5;
import rx.subjects.PublishSubject;

public class HypertensionScreeningTaskTester extends MedicalTaskTester {
  /**
   * closedOpen makes ages 18 through 74 eligible, excluding 75; the lower endpoint also sets the
   * age at which a first screening falls due when there is no measurement.
   */
  protected final static Range<Integer> HYPERTENSION_SCREENING_AGE_RANGE = Range.closedOpen(18, 75);
  private final Observer<RecommendedMedicalTaskData> newMedicalTask;
  private final DbSyncLogItemTable syncTable;
  private final Observer<RecommendedMedicalTaskData> completedTaskObserver;

  private final AgeTester ageTester;
  private final PublishSubject<BloodPressureData> bpDatas;
  private final PublishSubject<UserData> medicalHistoryUpdates;
  private final Observable<UserData> protectedFeaturesUpdates;


  private final DbBloodPressureTable bloodPressureTable;
  private final Observable<RecommendedMedicalTaskData> completedRecommendedTask;
  private final TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater;

  @Inject public HypertensionScreeningTaskTester(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
      AgeTester ageTester, PublishSubject<BloodPressureData> bpDatas,
      @MedicalHistoryUpdates PublishSubject<UserData> medicalHistoryUpdates,
      @ProtectedFeaturesUpdates Observable<UserData> protectedFeaturesUpdates,
      DbBloodPressureTable bloodPressureTable, DbSyncLogItemTable syncTable,
      @CompletedTaskFromSync Observable<RecommendedMedicalTaskData> completedRecommendedTask,
      @CompletedTaskFromSync Observer<RecommendedMedicalTaskData> completedTaskObserver,
      @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask, TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater) {
    super(recommendedMedicalTaskTable);
    this.syncTable = syncTable;
    this.newMedicalTask = newMedicalTask;
    this.completedTaskObserver = completedTaskObserver;
    this.ageTester = ageTester;
    this.bpDatas = bpDatas;
    this.medicalHistoryUpdates = medicalHistoryUpdates;
    this.protectedFeaturesUpdates = protectedFeaturesUpdates;
    this.bloodPressureTable = bloodPressureTable;
    this.completedRecommendedTask = completedRecommendedTask;
    this.taskCompletionDateFromMeasureUpdater = taskCompletionDateFromMeasureUpdater;
  }

  /**
   * combineLatest waits until every source has emitted once, and the three streams built here each
   * get a first value through startWith, so only the age stream can hold back the first State. The
   * returned Subscription keeps the pipeline and its table writes running until the caller
   * unsubscribes.
   */
  @Override
  public Subscription start(UserData user) {
    final BloodPressureDataPredicates.MostRecentBloodPressureDataMapper mostRecentData = new BloodPressureDataPredicates.MostRecentBloodPressureDataMapper(bloodPressureTable, user.getId());
    // Each emission, including the leading null that lets this stream start without a new reading,
    // goes to the completion-date updater and is then replaced by the mapper's lookup of this
    // user's most recent stored reading; the filter decides which results reach the combination.
    final Observable<BloodPressureData> bloodPressures = this.bpDatas.startWith((BloodPressureData)null)
        .doOnNext(taskCompletionDateFromMeasureUpdater.updateCompletionDateAndFilterBloodPressure(user))
        .map(mostRecentData.getMapper())
        .filter(mostRecentData.getFilter());
    // Both flag streams start with null instead of a real value, and State turns that null into
    // the user's stored value until an update arrives.
    final Observable<Boolean> hypertension = this.medicalHistoryUpdates
        .map(UserData::hasHypertension)
        .startWith((Boolean) null);
    final Observable<Boolean> screeningFeature = this.protectedFeaturesUpdates
        .map(userData -> userData.hasProtectedFeature(ProtectedFeature.HYPERTENSION_SCREENING_TREND))
        .startWith((Boolean) null);
    // The table's last completed screening task is read once, when start runs, and seeds the
    // stream; later synced completions pass only if they carry this task's code.
    Observable<RecommendedMedicalTaskData> lastDoneRecommendedTask = completedRecommendedTask
        .filter(RecommendedMedicalTaskUtils.onlyTaskRef(SnomedCtCodes.TASK_BLOOD_PRESSURE_TAKING_HYPERTENSION_SCREENING))
        .startWith(recommendedMedicalTaskTable.getLastCompletedRecommendedTask(SnomedCtCodes.TASK_BLOOD_PRESSURE_TAKING_HYPERTENSION_SCREENING, user.getId()))
        .map(RecommendedMedicalTaskUtils.mapToMostRecentlyCompleted());

    return Observable
        .combineLatest(
            this.ageTester.getAge(),
            bloodPressures,
            hypertension,
            screeningFeature,
            lastDoneRecommendedTask,
            State.create)
        .doOnSubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "subscribed for " + user.getMail()))
        .doOnUnsubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "unsubscribed for " + user.getMail()))
        .subscribe(this::scheduleTask);
  }

  @Override public Set<TaskRef> producedTasks() {
    return Sets.newHashSet(SnomedCtCodes.TASK_BLOOD_PRESSURE_TAKING_HYPERTENSION_SCREENING);
  }

  /**
   * Blood pressure counts as high when hypertension is recorded, when the last reading is a peak,
   * or when a completed task exists and there is either no reading or the task is newer. Example:
   * task completed day 10, non-peak reading day 3, no hypertension gives high, so the next date is
   * day 10 plus 42 days.
   */
  void scheduleTask(final State state) {
    boolean highBloodPressure =
            state.hasHypertension
            || (state.lastBloodPressure.isPresent() && state.lastBloodPressure.get().isPeak())
            || (state.recommendedMedicalTask != null && (!state.lastBloodPressure.isPresent() || state.recommendedMedicalTask.getCompletionDate().isAfter(state.lastBloodPressure.get().getDate())));
    updateRecommendedTask(
        state.lastAge,
        getMeasurementDate(state),
        state.lastBloodPressure,
        highBloodPressure,
        state.screeningFeature);
  }

  /**
   * Takes the later of the last reading's date and the last completion date, using whichever
   * exists, and is absent only when both are missing. Example: reading on day 3 and task completed
   * on day 10 gives day 10.
   */
  private Optional<DateTime> getMeasurementDate(State state) {
    Optional<DateTime> lastMeasureDate = Optional.absent();
    if (state.lastBloodPressure.isPresent() && state.recommendedMedicalTask != null) {
      lastMeasureDate = Optional.of(Collections.max(Lists.newArrayList(
          state.lastBloodPressure.get().getDate(),
          state.recommendedMedicalTask.getCompletionDate()), DateTimeComparator.getInstance()));
    }
    else if (state.lastBloodPressure.isPresent()) {
      lastMeasureDate = Optional.of(state.lastBloodPressure.get().getDate());
    } else if (state.recommendedMedicalTask != null) {
      lastMeasureDate = Optional.of(state.recommendedMedicalTask.getCompletionDate());
    }
    return lastMeasureDate;
  }

  /**
   * Dev mode shortens the 42-day and one-year intervals to one and five minutes.
   */
  private static DateTime nextBloodPressureTakingDate(DateTime measureDate, boolean highBloodPressure, boolean inDevMode) {
    return
        highBloodPressure
            ? (inDevMode ? measureDate.plusMinutes(1) : measureDate.plusDays(42))
            : (inDevMode ? measureDate.plusMinutes(5) : measureDate.plusYears(1));
  }

  /**
   * Returns null when no screening applies, otherwise a date not earlier than now, since a past
   * date is clamped to now. Example: age 80, high pressure, measured 10 days ago gives 32 days
   * from now; the same age without high pressure gives null. Without a measurement, an in-range
   * user is due at birthday plus 18 years, taken at local start of day and converted to UTC.
   */
  public static DateTime nextBloodPressureTakingDate(Age lastAge, boolean highBloodPressure, Optional<DateTime> lastMesureDate, DateTime now) {
    final boolean insideScreeningAgeRange =
        HYPERTENSION_SCREENING_AGE_RANGE.contains(lastAge.years);
    DateTime nowOrPlusAMinuteOrNextScreeningAge;
    if (lastMesureDate.isPresent() && (highBloodPressure || insideScreeningAgeRange)) {
      // The dev-mode intervals apply only when the last measurement is on the same date as now, so
      // older measurements keep the normal intervals.
      nowOrPlusAMinuteOrNextScreeningAge = nextBloodPressureTakingDate(lastMesureDate.get(), highBloodPressure, Tools.isInDevMode() && Tools.areSameDate(lastMesureDate.get(), now));
    } else if (insideScreeningAgeRange) {
      nowOrPlusAMinuteOrNextScreeningAge = lastAge.user.getBirthday().toDateTimeAtStartOfDay(DateTimeZone.getDefault())
          .plusYears(HYPERTENSION_SCREENING_AGE_RANGE.lowerEndpoint())
          .withZone(DateTimeZone.UTC);
    } else {
      nowOrPlusAMinuteOrNextScreeningAge = null;
    }
    return (nowOrPlusAMinuteOrNextScreeningAge == null || !nowOrPlusAMinuteOrNextScreeningAge.isBefore(now))
        ? nowOrPlusAMinuteOrNextScreeningAge
        : now;
  }

  /**
   * Completion of the pending task runs before the new due date is computed; with the screening
   * feature off the date stays null, and the else branch replaces the uncompleted task with
   * nothing.
   */
  private void updateRecommendedTask(Age age, Optional<DateTime> lastMesureDate, Optional<BloodPressureData> lastBloodPressure, boolean highBloodPressure, boolean screeningFeature) {
    final DateTime now = DateTime.now(DateTimeZone.UTC);
    completePendingTask(lastBloodPressure, age.user);
    DateTime nowOrPlusAMinuteOrNextScreeningAge = null;
    if (screeningFeature) {
      nowOrPlusAMinuteOrNextScreeningAge = nextBloodPressureTakingDate(age, highBloodPressure, lastMesureDate, now);
    }
    if (nowOrPlusAMinuteOrNextScreeningAge != null) {
      final RecommendedMedicalTaskData rmt = new RecommendedMedicalTaskData(
          SnomedCtCodes.TASK_BLOOD_PRESSURE_TAKING_HYPERTENSION_SCREENING,
          nowOrPlusAMinuteOrNextScreeningAge,
          null,
          null);
      this.recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(
          SnomedCtCodes.TASK_BLOOD_PRESSURE_TAKING_HYPERTENSION_SCREENING,
          Optional.of(rmt),
          now,
          age.user.getId());
      // Due dates are never before now after clamping, so a stored task, including one clamped
      // to exactly now, is announced here.
      if (!nowOrPlusAMinuteOrNextScreeningAge.isBefore(now)) {
        this.newMedicalTask.onNext(rmt);
      }
    } else {
      this.recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(
          SnomedCtCodes.TASK_BLOOD_PRESSURE_TAKING_HYPERTENSION_SCREENING,
          Optional.absent(),
          now,
          age.user.getId());
    }
  }

  /**
   * The stored task is completed only when the last reading is strictly newer than the task's
   * creation date, so readings from before the task existed never count. The completed copy
   * carries the reading's date and uuid, is written back by uuid, logged to the sync table with
   * the "U" marker, and pushed to completedTaskObserver.
   */
  private void completePendingTask(Optional<BloodPressureData> lastBloodPressure, UserData user) {
    Optional<RecommendedMedicalTaskData> uncompleted = recommendedMedicalTaskTable.getLastUncompletedRecommendedTask(SnomedCtCodes.TASK_BLOOD_PRESSURE_TAKING_HYPERTENSION_SCREENING,
        user.getId());

    if (lastBloodPressure.isPresent()
        && uncompleted.isPresent()
        && lastBloodPressure.get().getDate().isAfter(uncompleted.get().getCreationDate())) {
      final RecommendedMedicalTaskData newData = uncompleted.get()
          .completed(lastBloodPressure.get().getDate(), lastBloodPressure.get().getUuid());
      recommendedMedicalTaskTable.updateRecommendedMedicalTaskByUuid(newData, user.getId());
      this.syncTable.createSyncLogItem(newData.toSyncLogItemData("U"), user.getUuid());
      this.completedTaskObserver.onNext(newData);
    }
  }

  /**
   * Snapshot of one combined emission: the reading is wrapped in an Optional, and a null flag is
   * replaced by the value stored on the user held by Age.
   */
  static class State {

    final Optional<BloodPressureData> lastBloodPressure;
    final Age lastAge;
    final Boolean hasHypertension;
    final Boolean screeningFeature;
    /**
     * May be null when no completed task exists; scheduleTask and getMeasurementDate check for
     * null before using it.
     */
    final RecommendedMedicalTaskData recommendedMedicalTask;

    State(BloodPressureData lastBloodPressure, Age lastAge, Boolean hasHypertension, Boolean screeningFeature, RecommendedMedicalTaskData recommendedMedicalTask) {
      this.lastBloodPressure = Optional.fromNullable(lastBloodPressure);
      this.lastAge = lastAge;
      // A null flag means no update was received yet: fall back to the user's stored value
      if (hasHypertension == null)
        this.hasHypertension = lastAge.user.hasHypertension();
      else
        this.hasHypertension = hasHypertension;
      if (screeningFeature == null)
        this.screeningFeature = lastAge.user.hasProtectedFeature(ProtectedFeature.HYPERTENSION_SCREENING_TREND);
      else
        this.screeningFeature = screeningFeature;
      this.recommendedMedicalTask = recommendedMedicalTask;
    }

    /**
     * The arguments follow the source order of combineLatest in start, with age first, while the
     * State constructor takes the reading first, so this adapter reorders them.
     */
    static Func5<Age, BloodPressureData, Boolean, Boolean, RecommendedMedicalTaskData, State> create =
        new Func5<Age, BloodPressureData, Boolean, Boolean, RecommendedMedicalTaskData, State>() {
          @Override public State call(Age age, BloodPressureData bloodPressureData, Boolean hasHypertension, Boolean screeningFeature, RecommendedMedicalTaskData task) {
            return new State(bloodPressureData, age, hasHypertension, screeningFeature, task);
          }
        };
  }
}
