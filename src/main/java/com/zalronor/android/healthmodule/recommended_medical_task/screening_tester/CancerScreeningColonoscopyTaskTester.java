/*
 * Schedules a recurring colonoscopy task for users with disease entries in the groups held in
 * SnomedCtGroups, and picks the repeat interval from the group that matches. Eligibility uses no
 * age or sex test, only disease entries. Self entries are checked against the groups as they
 * stand. Relative entries for the five-year rule are matched through item keys precomputed once
 * for father, mother, brother and sister. mustScheduleTask and nextTaskCreationDate share the same
 * private group checks, so a user who qualifies always gets a nonzero interval.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.common.snomed.SnomedCtGroups;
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

import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Observer;
import rx.subjects.PublishSubject;

public class CancerScreeningColonoscopyTaskTester extends PeriodicTaskWithMedicalHistoryTaskTester {

  /**
   * Self is left out here because self entries for the five-year rule are checked through a
   * separate group.
   */
  private static final MedicalHistoryRelative[] ALL_RELATIVES = {MedicalHistoryRelative.FATHER, MedicalHistoryRelative.MOTHER,
                                                                 MedicalHistoryRelative.BROTHER, MedicalHistoryRelative.SISTER};
  private static final Set<String> COLONOSCOPY_EVERY_FIVE_YEARS_RELATIVE_REFS;

  static {
    // Each code in the relative group is paired with all four relatives: 3 codes give 12 keys. The
    // set drops any duplicate keys, and the result is frozen as an immutable copy.
    Set<String> relativeRefs = Sets.newHashSet();
    for (String relativeSnomedCtCode : SnomedCtGroups.COLONOSCOPY_EVERY_FIVE_YEARS_RELATIVE) {
      for (MedicalHistoryRelative relative : ALL_RELATIVES) {
        relativeRefs.add(new MhRef(relativeSnomedCtCode, relative).getItemKey());
      }
    }
    COLONOSCOPY_EVERY_FIVE_YEARS_RELATIVE_REFS = ImmutableSet.copyOf(relativeRefs);
  }

  @Inject
  public CancerScreeningColonoscopyTaskTester(final DbRecommendedMedicalTaskTable tasks,
                                              @BirthdateUpdated final Observable<UserData> birthdateUpdatedUsers,
                                              @MedicalHistoryUpdates final PublishSubject<UserData> medicalHistoryUpdates,
                                              @CompletedTaskFromSync final Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                                              @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask) {
    super(tasks, birthdateUpdatedUsers, medicalHistoryUpdates, completedRecommendedTask, newMedicalTask);
  }

  /**
   * Linear scan that returns true on the first matching entry, and false for an empty group.
   */
  private boolean needsScreeningFromGroup(UserData userData, Iterable<String> snomedGroup) {
    for (String diseaseItemKey : snomedGroup) {
      if (userData.hasDiseaseEntry(diseaseItemKey)) {
        return true;
      }
    }
    return false;
  }

  private boolean needsScreeningEveryYear(UserData userData) {
    return needsScreeningFromGroup(userData, SnomedCtGroups.COLONOSCOPY_EVERY_YEAR);
  }

  private boolean needsScreeningEveryTwoYears(UserData userData) {
    return needsScreeningFromGroup(userData, SnomedCtGroups.COLONOSCOPY_EVERY_TWO_YEARS);
  }

  private boolean needsScreeningEveryThreeYears(UserData userData) {
    return needsScreeningFromGroup(userData, SnomedCtGroups.COLONOSCOPY_EVERY_THREE_YEARS);
  }

  private boolean needsScreeningEveryFiveYears(UserData userData) {
    // A self entry or any relative's entry is enough for the five-year rule.
    return needsScreeningFromGroup(userData, SnomedCtGroups.COLONOSCOPY_EVERY_FIVE_YEARS_SELF) ||
           needsScreeningFromGroup(userData, COLONOSCOPY_EVERY_FIVE_YEARS_RELATIVE_REFS);
  }

  @Override
  protected PeriodicTaskWithMedicalHistoryConfiguration getConfiguration() {
    return new PeriodicTaskWithMedicalHistoryConfiguration() {

      @Override
      public TaskRef getTaskRef() {
        return SnomedCtCodes.TASK_COLONOSCOPY_CANCER_SCREENING;
      }

      @Override
      public TaskSeverity getSeverity() {
        return TaskSeverity.HIGH;
      }

      @Override
      public boolean mustScheduleTask(UserData userData) {
        // Any one group qualifies the user, with no age or sex condition.
        return needsScreeningEveryYear(userData) ||
               needsScreeningEveryTwoYears(userData) ||
               needsScreeningEveryThreeYears(userData) ||
               needsScreeningEveryFiveYears(userData);
      }

      @Override
      public DateTime nextTaskCreationDate(UserData user, DateTime lastCompletedTaskDate) {
        // No completion yet means no next date, so the first task is not dated here.
        if (lastCompletedTaskDate == null) {
          // don't create any new task until we have at least one completed
          return null;
        } else {
          // Converting to the device zone makes plusYears work on local calendar fields. The
          // result is restated in UTC afterwards.
          lastCompletedTaskDate = lastCompletedTaskDate.withZone(DateTimeZone.getDefault());
          int years;
          // Checked from shortest to longest interval, so the shortest wins: a user in both the
          // every-year and the every-five-years groups gets 1.
          if (needsScreeningEveryYear(user)) {
            years = 1;
          } else if (needsScreeningEveryTwoYears(user)) {
            years = 2;
          } else if (needsScreeningEveryThreeYears(user)) {
            years = 3;
          } else if (needsScreeningEveryFiveYears(user)) {
            years = 5;
          } else {
            // With no matching group the interval is 0, and the returned date is the completion
            // instant itself, restated in UTC.
            years = 0;
          }
          return lastCompletedTaskDate.plusYears(years).withZone(DateTimeZone.UTC);
        }
      }
    };
  }
}
