/*
 * Keeps a user's LDL-cholesterol screening task up to date by combining four streams: the user's
 * age, the latest LDL-C biology result, whether the screening feature is granted to a user without
 * personal cardio history, and the most recently completed LDL screening task. start() seeds the
 * biology, flag and completed-task streams with stored or null starting values, joins them with
 * combineLatest into a State, and passes each State to scheduleTaskFor. That step first completes
 * any pending task covered by a new LDL-C result, then computes the next due date from the age
 * band and the last measurement. It then replaces the uncompleted task in the table, or clears it
 * when nothing is due. Completions are written to the task table and the sync log and sent to
 * completedTaskObserver, and a task due right away is also pushed to newMedicalTask.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.common.collect.Range;
import com.google.common.collect.Sets;
import com.zalronor.android.access.ProtectedFeature;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.healthmodule.recommended_medical_task.BiologyDataPredicates;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskCompletionDateFromMeasureUpdater;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryUpdates;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.zalronor_user.Age;
import com.zalronor.android.zalronor_user.ProtectedFeaturesUpdates;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Qlog;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func4;
import rx.subjects.PublishSubject;

public class DyslipidemiaScreeningTaskTester extends MedicalTaskTester {

   /**
    * Half-open range, so age 40 through 49 falls here and 50 does not.
    */
   private static final Range<Integer> DYSLIPIDEMIA_SCREENING_AGE_RANGE_40_50 = Range.closedOpen(40, 50);
   /**
    * Starts at 50 inclusive, so ranges never overlap: age 49 uses the 3-year interval and age 50
    * the 2-year one.
    */
   private static final Range<Integer> DYSLIPIDEMIA_SCREENING_AGE_RANGE_OVER_50 = Range.atLeast(50);

   private final DbSyncLogItemTable syncTable;
   private Observer<RecommendedMedicalTaskData> completedTaskObserver;
   private final Observer<RecommendedMedicalTaskData> newMedicalTask;
   private final AgeTester ageTester;
   private final PublishSubject<BiologyData> biologyDatas;
   private final PublishSubject<UserData> medicalHistoryUpdates;
   private final Observable<UserData> protectedFeaturesUpdates;
   private final DbBiologyTable biologyTable;
   private final Observable<RecommendedMedicalTaskData> completedRecommendedTask;
   private final TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater;

   @Inject
   public DyslipidemiaScreeningTaskTester(final AgeTester ageTester, final PublishSubject<BiologyData> biologyDatas,
                                          @MedicalHistoryUpdates final PublishSubject<UserData> medicalHistoryUpdates,
                                          @ProtectedFeaturesUpdates final Observable<UserData> protectedFeaturesUpdates,
                                          final DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
                                          final DbSyncLogItemTable syncTable,
                                          final DbBiologyTable biologyTable,
                                          @CompletedTaskFromSync final Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                                          @CompletedTaskFromSync final Observer<RecommendedMedicalTaskData> completedTaskObserver,
                                          @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask,
                                          final TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater) {
      // The table goes to the parent class, and the inherited recommendedMedicalTaskTable field is
      // used for every task read and write below.
      super(recommendedMedicalTaskTable);
      this.syncTable = syncTable;
      this.completedTaskObserver = completedTaskObserver;
      this.newMedicalTask = newMedicalTask;
      this.ageTester = ageTester;
      this.biologyDatas = biologyDatas;
      this.medicalHistoryUpdates = medicalHistoryUpdates;
      this.protectedFeaturesUpdates = protectedFeaturesUpdates;
      this.biologyTable = biologyTable;
      this.completedRecommendedTask = completedRecommendedTask;
      this.taskCompletionDateFromMeasureUpdater = taskCompletionDateFromMeasureUpdater;
   }

   /**
    * The returned Subscription keeps the whole chain alive, and the caller must unsubscribe it to
    * stop scheduling for this user.
    */
   @Override
   public Subscription start(final UserData user) {

      // Live biology events are narrowed to the LDL-C code and prefixed with the stored last
      // result. The completion-date update in doOnNext runs for every such item, including the
      // stored one, before the most-recent filter drops older results.
      final Observable<BiologyData> ldlcUpdates = biologyDatas //
            .filter(BiologyDataPredicates.onlySnomed("P3-73414")) //
            .startWith(biologyTable.getLastBiologyBySnomedCode(user.getId(), "P3-73414")) //
            .doOnNext(taskCompletionDateFromMeasureUpdater.updateCompletionDateAndFilterBiology(user)) //
            .filter(BiologyDataPredicates.onlyMostRecentBiology());

      // The null seed lets combineLatest proceed before any profile or feature change arrives.
      // State then replaces null by computing the flag from the age's user.
      final Observable<Boolean> grantedWithoutPersonalCardioMedicalHistoryUpdates =
            Observable.merge(medicalHistoryUpdates, protectedFeaturesUpdates) //
                  .map(new Func1<UserData, Boolean>() {
                     @Override
                     public Boolean call(final UserData userData) {
                        return userData.hasProtectedFeature(ProtectedFeature.DYSLIPIDEMIA_SCREENING_TREND)
                               && !userData.hasPersonalCardioMedicalHistory();
                     }
                  }) //
                  .startWith((Boolean)null);

      // Completed tasks arriving from sync are limited to the LDL screening task and prefixed with
      // the last completed one from the table, so a previous completion counts from the start.
      final Observable<RecommendedMedicalTaskData> completedTaskUpdates = completedRecommendedTask //
            .filter(RecommendedMedicalTaskUtils.onlyTaskRef(SnomedCtCodes.TASK_LDL_MEASUREMENT_CHOLESTEROL_SCREENING)) //
            .startWith(recommendedMedicalTaskTable
                  .getLastCompletedRecommendedTask(SnomedCtCodes.TASK_LDL_MEASUREMENT_CHOLESTEROL_SCREENING,
                        user.getId())) //
            .map(RecommendedMedicalTaskUtils.mapToMostRecentlyCompleted());

      // combineLatest emits only once every source has emitted at least once, then again whenever
      // any source emits, each time with the latest values of all four.
      final Observable<State> newLdlcTaskUpdates =
            Observable.combineLatest(ageTester.getAge(), ldlcUpdates,
                  grantedWithoutPersonalCardioMedicalHistoryUpdates, completedTaskUpdates, State.create);

      return newLdlcTaskUpdates
            .doOnSubscribe(RecommendedMedicalTaskUtils.<State>qlogAction(this, "subscribed for " + user.getMail()))
            .doOnUnsubscribe(RecommendedMedicalTaskUtils.<State>qlogAction(this, "unsubscribed for " + user.getMail()))
            .subscribe(new Action1<State>() {
               @Override
               public void call(State state) {
                  scheduleTaskFor(state);
               }
            });
   }

   @Override
   public Set<TaskRef> producedTasks() {
      // This tester produces exactly one task kind, the LDL screening measurement.
      return Sets.newHashSet(SnomedCtCodes.TASK_LDL_MEASUREMENT_CHOLESTEROL_SCREENING);
   }

   void scheduleTaskFor(final State state) {
      // A result dated on or before the last completion is treated as already used and will not
      // complete a pending task. For example, a result on day 3 with completion on day 5 becomes
      // absent, while a result on day 7 is kept.
      final Optional<BiologyData> unusedLDLc = state.lastLDLc.isPresent() && state.recommendedMedicalTask != null
            && !state.lastLDLc.get().getDate().isAfter(state.recommendedMedicalTask.getCompletionDate())
            ? Optional.<BiologyData>absent() : state.lastLDLc;
      // The measurement date is computed from the raw lastLDLc, so an already-used result can
      // still anchor the next due date.
      updateRecommendedTask(state.lastAge, getMeasurementDate(state), unusedLDLc,
            state.grantedWithoutPersonalCardioMedicalHistory);
   }

   /**
    * Picks the later of the last LDL-C date and the last completion date, or whichever one exists.
    * It stays absent when neither exists, which makes nextLDLMeasurementDate schedule the task for
    * now.
    */
   private Optional<DateTime> getMeasurementDate(State state) {
      Optional<DateTime> measurementDate = Optional.absent();
      if (state.lastLDLc.isPresent() && state.recommendedMedicalTask != null) {
         measurementDate = Optional.of(
               Collections.max(Lists.newArrayList(state.lastLDLc.get().getDate(), state.recommendedMedicalTask
                     .getCompletionDate()), DateTimeComparator.getInstance()));
      } else if (state.lastLDLc.isPresent()) {
         measurementDate = Optional.of(state.lastLDLc.get().getDate());
      } else if (state.recommendedMedicalTask != null) {
         measurementDate = Optional.of(state.recommendedMedicalTask.getCompletionDate());
      }
      return measurementDate;
   }

   private void updateRecommendedTask(Age age, Optional<DateTime> measurementDate,
                                      Optional<BiologyData> lastLDLc,
                                      Boolean grantedWithoutPersonalCardioMedicalHistory) {

      // A single UTC instant is used for clamping, the table write and the equality test below, so
      // that equals(now) can detect that the task was due immediately.
      final DateTime now = DateTime.now(DateTimeZone.UTC);

      // Runs before the next date is computed, but that date still comes from the State's
      // measurement date, not from the task just completed here.
      completePendingTask(lastLDLc, age.user);

      DateTime nextLDLMeasurementDate = nextLDLMeasurementDate(age, grantedWithoutPersonalCardioMedicalHistory,
            measurementDate, now);

      if (nextLDLMeasurementDate != null) {

         // An overdue date is clamped to now, so a task due in the past is stored as due
         // immediately and announced below.
         if (nextLDLMeasurementDate.isBefore(now)) {
            nextLDLMeasurementDate = now;
         }
         final RecommendedMedicalTaskData data =
               new RecommendedMedicalTaskData(SnomedCtCodes.TASK_LDL_MEASUREMENT_CHOLESTEROL_SCREENING,
                     nextLDLMeasurementDate, null, null);

         // Overwrites whatever uncompleted LDL task exists, so repeated States never leave
         // duplicate pending tasks.
         recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(
               SnomedCtCodes.TASK_LDL_MEASUREMENT_CHOLESTEROL_SCREENING, Optional.of(data), now, age.user.getId());

         Qlog.i(this, String.format("Scheduling next %s task to : %s", data.getTaskCode(),
               nextLDLMeasurementDate.toString("yyyy-MM-dd HH:mm:ss.SSS")));
         // This is true both for clamped overdue dates and for the no-measurement case, which
         // returns now directly. Only these tasks are pushed to newMedicalTask.
         if (nextLDLMeasurementDate.equals(now)) {
            this.newMedicalTask.onNext(data);
         }
      } else {
         // No task is due (not granted, under 40, or no interval applies), so any pending
         // uncompleted task is cleared.
         recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(
               SnomedCtCodes.TASK_LDL_MEASUREMENT_CHOLESTEROL_SCREENING, Optional.<RecommendedMedicalTaskData>absent(), now,
               age.user.getId());
      }
   }

   /**
    * Returns null when the feature is not granted or the user has cardio history. The flag is
    * unboxed, so it must be non-null, which State guarantees by computing a value when it receives
    * null.
    */
   public static DateTime nextLDLMeasurementDate(Age age, Boolean grantedWithoutPersonalCardioMedicalHistory,
                                                 Optional<DateTime> measurementDate, DateTime now) {
      return grantedWithoutPersonalCardioMedicalHistory
            ? nextLDLMeasurementDate(measurementDate, age.years.intValue(), now)
            : null;
   }

   /**
    * Under 40 gives no task. At 40 or older with no prior measurement, the task is due now.
    * Otherwise the next date is the measurement plus the age-band interval: for example, age 45
    * measured at T gives T+3 years, and age 55 gives T+2 years.
    */
   private static DateTime nextLDLMeasurementDate(final Optional<DateTime> measureDate,
                                           final int ageInYears,
                                           final DateTime now) {
      if (ageInYears < DYSLIPIDEMIA_SCREENING_AGE_RANGE_40_50.lowerEndpoint()) {
         // NOTE : LDL-cholesterol screening is proposed only from 40 years
         return null;
      }

      if(measureDate.isPresent()) {
         // should be done every 3 years for 40-50 y.o
         if (DYSLIPIDEMIA_SCREENING_AGE_RANGE_40_50.contains(ageInYears)) {
            return measureDate.get().plusYears(3);
         }
         // should be done every 2 years for over-50s
         else if (DYSLIPIDEMIA_SCREENING_AGE_RANGE_OVER_50.contains(ageInYears)) {
            return measureDate.get().plusYears(2);
         }
         return null;
      }

      return now;
   }

   /**
    * Completes the last uncompleted LDL task only when an unused result exists and is dated on or
    * after the task's creation day. It stores the completed row, logs it for sync as an update
    * "U", and notifies completedTaskObserver.
    */
   private void completePendingTask(Optional<BiologyData> lastLDLc, UserData user) {
      Optional<RecommendedMedicalTaskData> recommendedMedicalTaskData = recommendedMedicalTaskTable.getLastUncompletedRecommendedTask(
         SnomedCtCodes.TASK_LDL_MEASUREMENT_CHOLESTEROL_SCREENING, user.getId());
      if (lastLDLc.isPresent() && recommendedMedicalTaskData.isPresent() && biologyDateIsEqualOrAfterRecommandation(lastLDLc, recommendedMedicalTaskData)) {
         final RecommendedMedicalTaskData completedLDL = recommendedMedicalTaskData.get().completed(
               lastLDLc.get().getDate(), lastLDLc.get().getUuid());
         recommendedMedicalTaskTable.updateRecommendedMedicalTaskByUuid(completedLDL, user.getId());
         syncTable.createSyncLogItem(completedLDL.toSyncLogItemData("U"), user.getUuid());
         completedTaskObserver.onNext(completedLDL);
      }
   }

   private boolean biologyDateIsEqualOrAfterRecommandation(Optional<BiologyData> lastLDLc, Optional<RecommendedMedicalTaskData> recommendedMedicalTaskData) {
      // Both instants are converted to calendar days in the device's default zone. A result at
      // 09:00 on the same day as a task created at 15:00 therefore still counts as on or after it.
      LocalDate biologyDate = lastLDLc.get().getDate().withZone(DateTimeZone.getDefault()).toLocalDate();
      LocalDate taskCreationDate = recommendedMedicalTaskData.get().getCreationDate().withZone(DateTimeZone.getDefault()).toLocalDate();
      return biologyDate.isEqual(taskCreationDate) || biologyDate.isAfter(taskCreationDate);
   }

   /**
    * Immutable snapshot of the four combined inputs, built once per combineLatest emission.
    */
   static class State {
      final Optional<BiologyData> lastLDLc;
      final Boolean grantedWithoutPersonalCardioMedicalHistory;
      final Age lastAge;
      final RecommendedMedicalTaskData recommendedMedicalTask;

      /**
       * Takes its arguments in combineLatest order (age first) and reorders them for the
       * constructor, which takes the LDL-C result first.
       */
      static Func4<Age, BiologyData, Boolean, RecommendedMedicalTaskData, State> create =
            new Func4<Age, BiologyData, Boolean, RecommendedMedicalTaskData, State>() {
         @Override
         public State call(final Age age, final BiologyData lastLDLc,
                           final Boolean grantedWithoutPersonalCardioMedicalHistory,
               final RecommendedMedicalTaskData completedTask) {
            return new State(lastLDLc, age, grantedWithoutPersonalCardioMedicalHistory, completedTask);
         }
      };

      State(BiologyData lastLDLc, Age lastAge,
            Boolean grantedWithoutPersonalCardioMedicalHistory, RecommendedMedicalTaskData recommendedMedicalTask) {
         // The stored LDL-C lookup may yield null, which becomes absent here so that
         // scheduleTaskFor can test it with isPresent().
         this.lastLDLc = Optional.fromNullable(lastLDLc);
         this.lastAge = lastAge;
         // Null comes only from the stream's seed. The flag is then computed from the age's user
         // with the same rule the live stream uses.
         if (grantedWithoutPersonalCardioMedicalHistory == null) {
            this.grantedWithoutPersonalCardioMedicalHistory = lastAge.user
                  .hasProtectedFeature(ProtectedFeature.DYSLIPIDEMIA_SCREENING_TREND)
                  && !lastAge.user.hasPersonalCardioMedicalHistory();
         } else {
            this.grantedWithoutPersonalCardioMedicalHistory = grantedWithoutPersonalCardioMedicalHistory;
         }
         // Can be null when no completed task exists, which is why getMeasurementDate and
         // scheduleTaskFor check it before use.
         this.recommendedMedicalTask = recommendedMedicalTask;

      }
   }
}
