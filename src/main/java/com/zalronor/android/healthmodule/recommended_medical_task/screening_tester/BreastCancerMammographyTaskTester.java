/*
 * Decides whether a user should get a recurring mammography screening task and when the next one
 * falls due, using the user's sex, age and medical-history entries. The constructor passes the
 * birthdate, medical-history and completed-task streams, the task table and the output observer
 * straight to the superclass. getConfiguration returns a stateless anonymous configuration. Its
 * mustScheduleTask and nextTaskCreationDate both rely on the same three private checks: default by
 * age, family history, and personal history. A user with any personal risk, or with a family risk
 * inside the family age window, is screened yearly. Other women in the default age window are
 * screened every two years.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.google.common.collect.ImmutableList;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.PeriodicTaskWithMedicalHistoryConfiguration;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryRelative;
import com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryUpdates;
import com.zalronor.android.healthprofile.medicalhistory.model.MhRef;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.zalronor_user.BirthdateUpdated;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Observer;
import rx.subjects.PublishSubject;

public class BreastCancerMammographyTaskTester extends PeriodicTaskWithMedicalHistoryTaskTester {

  /**
   * The default window includes 50 and excludes 75, so a woman qualifies from age 50 through 74;
   * the maximum also caps how late the next default task may be dated.
   */
  private static final int NO_HISTORY_MIN_AGE = 50;
  private static final int NO_HISTORY_MAX_AGE = 75;
  /**
   * Both ends are exclusive in needsFamilyHistoryScreening, so only ages 41 through 49 qualify on
   * family history.
   */
  private static final int WITH_FAMILY_HISTORY_MIN_AGE = 40;
  private static final int WITH_FAMILY_HISTORY_MAX_AGE = 50;

  /**
   * The same code is paired with mother and with sister; their item keys are matched against the
   * user's disease entries through hasAnyOfDiseaseItemKeys.
   */
  private static final MhRef motherBreastNeoplasm = new MhRef("D7-F0803", MedicalHistoryRelative.MOTHER);
  private static final MhRef sisterBreastNeoplasm = new MhRef("D7-F0803", MedicalHistoryRelative.SISTER);
  private static final List<String> familyRisks = ImmutableList.of(motherBreastNeoplasm.getItemKey(), sisterBreastNeoplasm.getItemKey());

  /**
   * A match on any one of these four self entries qualifies a female user, with no age bound.
   */
  private static final MhRef selfBreastNeoplasm = new MhRef("D7-F0803", MedicalHistoryRelative.ONESELF);
  private static final MhRef selfUterusTumor = new MhRef("D7-F0513", MedicalHistoryRelative.ONESELF);
  private static final MhRef selfBrca1Mutation = new MhRef("CT-412734009", MedicalHistoryRelative.ONESELF);
  private static final MhRef selfBrca2Mutation = new MhRef("CT-412738007", MedicalHistoryRelative.ONESELF);
  private static final List<String> personalRisks = ImmutableList.of(selfBreastNeoplasm.getItemKey(), selfUterusTumor.getItemKey(),
                                                                     selfBrca1Mutation.getItemKey(), selfBrca2Mutation.getItemKey());

  @Inject
  public BreastCancerMammographyTaskTester(final DbRecommendedMedicalTaskTable tasks,
                                           @BirthdateUpdated final Observable<UserData> birthdateUpdatedUsers,
                                           @MedicalHistoryUpdates final PublishSubject<UserData> medicalHistoryUpdates,
                                           @CompletedTaskFromSync final Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                                           @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask) {
    super(tasks, birthdateUpdatedUsers, medicalHistoryUpdates, completedRecommendedTask, newMedicalTask);
  }

  @Override
  protected PeriodicTaskWithMedicalHistoryConfiguration getConfiguration() {
    // A new instance is built on each call, but it reads only constants and its arguments, so
    // every instance gives the same answers.
    return new PeriodicTaskWithMedicalHistoryConfiguration() {

      @Override
      public TaskRef getTaskRef() {
        return SnomedCtCodes.TASK_MAMMOGRAPHY_CANCER_SCREENING;
      }

      @Override
      public TaskSeverity getSeverity() {
        return TaskSeverity.HIGH;
      }

      @Override
      public DateTime nextTaskCreationDate(UserData userData, DateTime completedDate) {
        // With no completed date there is nothing to count from, so this never dates the first
        // task.
        if (completedDate == null) {
          // don't create any new task until we have at least one completed
          return null;
        }

        DateTime nextTaskCreationDate = null;
        // Personal and family risk are tested before the default rule and so take precedence: a
        // 55-year-old with a personal risk gets one year, not two.
        if (needsPersonalScreening(userData) || needsFamilyHistoryScreening(userData)) {
          nextTaskCreationDate = completedDate.plusYears(1);
        } else if (needsDefaultScreening(userData)) {
          // The default two-year date is dropped when it falls after the start of the 75th
          // birthday in the device zone: completed at 72 gives 74 and is kept, completed at 74
          // gives 76 and yields null.
          DateTime tmp = completedDate.plusYears(2);
          if (!tmp.isAfter(userData.getBirthday().plusYears(NO_HISTORY_MAX_AGE).toDateTimeAtStartOfDay(DateTimeZone.getDefault()))) {
            nextTaskCreationDate = tmp;
          }
        }
        // withZone keeps the same instant and changes only the zone, so the result is expressed in
        // UTC. A user who matches no rule stays null.
        if(nextTaskCreationDate != null){
          nextTaskCreationDate = nextTaskCreationDate.withZone(DateTimeZone.UTC);
          }
        
        return nextTaskCreationDate;
      }

      private boolean needsDefaultScreening(UserData userData) {
        int age = userData.getAge();
        // Age is read once so both bounds test the same value.
        return userData.isFemale() && age >= NO_HISTORY_MIN_AGE && age < NO_HISTORY_MAX_AGE;
      }

      private boolean needsFamilyHistoryScreening(UserData userData) {
        int age = userData.getAge();
        // Needs both a mother or sister entry and an age strictly between 40 and 50.
        return userData.isFemale() && userData.hasAnyOfDiseaseItemKeys(familyRisks) && age > WITH_FAMILY_HISTORY_MIN_AGE && age < WITH_FAMILY_HISTORY_MAX_AGE;
      }

      private boolean needsPersonalScreening(UserData userData) {
        return userData.isFemale() && userData.hasAnyOfDiseaseItemKeys(personalRisks);
      }

      @Override
      public boolean mustScheduleTask(UserData userData) {
        // True if any of the three rules holds. The order only matters for the interval chosen in
        // nextTaskCreationDate.
        return needsDefaultScreening(userData) || needsFamilyHistoryScreening(userData) || needsPersonalScreening(userData);
      }
    };
  }

}
