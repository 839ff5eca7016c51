/*
 * Supplies a periodic-task configuration for a testicular self-examination screening task, while
 * the shared behaviour lives in PeriodicTaskTester. The constructor hands the table and the three
 * injected streams straight to the base class. This class only answers four questions: what the
 * task is, how severe it is, when the next one follows a completion, and which users qualify.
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

public class TesticularCancerTaskTester extends PeriodicTaskTester {
    @Inject
    public TesticularCancerTaskTester(DbRecommendedMedicalTaskTable tasks,
                                      @BirthdateUpdated Observable<UserData> birthdateUpdatedUsers,
                                      @CompletedTaskFromSync Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                                      @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask) {
        super(tasks, birthdateUpdatedUsers, completedRecommendedTask, newMedicalTask);
    }

    @Override
    protected PeriodicTaskConfiguration getConfiguration() {
        // A new anonymous configuration is built on each call; it holds no state of its own, so
        // one instance behaves like any other.
        return new PeriodicTaskConfiguration() {
            @Override
            public TaskRef getTaskRef() {
                return SnomedCtCodes.TASK_TESTICULAR_SELF_EXAMINATION_CANCER_SCREENING;
            }

            @Override
            public TaskSeverity getSeverity() {
                return TaskSeverity.NORMAL;
            }

            @Override
            public DateTime nextTaskCreationDate(DateTime completedDate) {
                // A null completion date yields a null next date instead of a date computed from
                // it.
                if (completedDate == null) return null;
                // The next task comes 30 days after completion, shifted to UTC without changing
                // the instant. For example, 10:00 at UTC+2 becomes 08:00 UTC thirty days later.
                return completedDate.plusDays(30).withZone(DateTimeZone.UTC);
            }

            @Override
            public boolean mustScheduleTask(UserData newUserData) {
                // Both bounds are inclusive, so ages 16 and 25 qualify while 15 and 26 do not.
                // Non-male users never qualify, whatever their age.
                int age = newUserData.getAge();
                return newUserData.isMale() && age >= 16 && age <= 25;
            }
        };
    }
}
