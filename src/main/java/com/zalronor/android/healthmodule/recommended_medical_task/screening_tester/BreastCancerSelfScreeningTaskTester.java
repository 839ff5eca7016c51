/*
 * Schedules a recurring breast self-examination task for women aged 25 and over, repeating 30 days
 * after each completion. Unlike the mammography tester, it takes no medical-history stream. Its
 * configuration depends only on the task reference, severity, completion date, sex and age.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.PeriodicTaskConfiguration;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.zalronor_user.BirthdateUpdated;
import com.zalronor.android.zalronor_user.UserData;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Observer;

public class BreastCancerSelfScreeningTaskTester extends PeriodicTaskTester {

  @Inject
  public BreastCancerSelfScreeningTaskTester(final DbRecommendedMedicalTaskTable tasks,
                                             @BirthdateUpdated final Observable<UserData> birthdateUpdatedUsers,
                                             @CompletedTaskFromSync final Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                                             @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask) {
    // The four dependencies pass through unchanged to PeriodicTaskTester.
    super(tasks, birthdateUpdatedUsers, completedRecommendedTask, newMedicalTask);
  }

  @Override
  protected PeriodicTaskConfiguration getConfiguration() {
    // A stateless anonymous configuration, rebuilt on each call.
    return new PeriodicTaskConfiguration() {
      @Override
      public TaskRef getTaskRef() {
        return SnomedCtCodes.TASK_BREAST_SELF_EXAMINATION_CANCER_SCREENING;
      }

      @Override
      public TaskSeverity getSeverity() {
        return TaskSeverity.NORMAL;
      }

      @Override
      public DateTime nextTaskCreationDate(DateTime completedDate) {
        // No completion yet means no next date, so the first task is never dated here.
        if (completedDate == null) {
          // don't create any new task until we have at least one completed
          return null;
        } else {
          // A fixed 30 days rather than a calendar month: a completion on the 1st of a 31-day
          // month gives the 31st. withZone then restates the same instant in UTC.
          return completedDate.plusDays(30).withZone(DateTimeZone.UTC);
        }
      }

      @Override
      public boolean mustScheduleTask(UserData userData) {
        int age = userData.getAge();
        // Only a lower age bound applies, so eligibility never ends with age.
        return userData.isFemale() && age >= 25;
      }
    };
  }
}
