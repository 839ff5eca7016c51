/*
 * Decides when the periodic hemoccult screening task is recommended by supplying a configuration
 * to the PeriodicTaskWithMedicalHistoryTaskTester base, which receives the task table and the
 * update streams. The configuration requires an age from 50 to 74 and defers to the colonoscopy
 * tester: whenever that tester's configuration wants to schedule its own task for the user, this
 * one does not. After a completion, the next creation date is two years later, unless that falls
 * after the start of the day the user turns 75.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.PeriodicTaskWithMedicalHistoryConfiguration;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryUpdates;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.zalronor_user.BirthdateUpdated;
import com.zalronor.android.zalronor_user.UserData;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Observer;
import rx.subjects.PublishSubject;

public class ColorectalCancerScreeningTaskTester extends PeriodicTaskWithMedicalHistoryTaskTester {
    /**
     * mustScheduleTask treats both bounds as inclusive, while nextTaskCreationDate uses
     * MAX_VALID_AGE + 1 as its cutoff.
     */
    public static final int MIN_VALID_AGE = 50;
    public static final int MAX_VALID_AGE = 74;

    private CancerScreeningColonoscopyTaskTester cancerScreeningColonoscopyTester;

    @Inject
    public ColorectalCancerScreeningTaskTester(final CancerScreeningColonoscopyTaskTester cancerScreeningColonoscopyTester, final DbRecommendedMedicalTaskTable tasks,
                                               @BirthdateUpdated final Observable<UserData> birthdateUpdatedUsers,
                                               @MedicalHistoryUpdates final PublishSubject<UserData> medicalHistoryUpdates,
                                               @CompletedTaskFromSync final Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                                               @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask) {
        super(tasks, birthdateUpdatedUsers, medicalHistoryUpdates, completedRecommendedTask, newMedicalTask);
        this.cancerScreeningColonoscopyTester = cancerScreeningColonoscopyTester;
    }

    @Override
    protected PeriodicTaskWithMedicalHistoryConfiguration getConfiguration() {
        return new PeriodicTaskWithMedicalHistoryConfiguration() {
            @Override
            public TaskRef getTaskRef() {
                return SnomedCtCodes.TASK_HEMOCCULT_CANCER_SCREENING;
            }

            @Override
            public TaskSeverity getSeverity() {
                return TaskSeverity.NORMAL;
            }

            // Example: a user aged 60 qualifies only when the colonoscopy configuration returns
            // false for the same data. A user aged 75 never qualifies.
            @Override
            public boolean mustScheduleTask(UserData userData) {
                int age = userData.getAge();
                return age >= MIN_VALID_AGE && age <= MAX_VALID_AGE &&
                   !cancerScreeningColonoscopyTester.getConfiguration().mustScheduleTask(userData);
            }

            @Override
            public DateTime nextTaskCreationDate(UserData userData, DateTime completedDate) {
                // When there is no completion yet, this returns null and leaves the decision to
                // the base tester.
                if (completedDate == null) return null;

                // Example: a task completed at age 72 gives a next date at age 74, which is kept.
                // A task completed at age 73 and a half lands at 75 and a half, which is past the
                // start of the user's 75th birthday, so it becomes null.
                DateTime date = completedDate.withZone(DateTimeZone.getDefault()).plusYears(2);
                if (date.isAfter(userData.getBirthday().plusYears(MAX_VALID_AGE+1)
                        .toDateTimeAtStartOfDay(DateTimeZone.getDefault())))
                    date = null;
                // The arithmetic runs in the device's default zone so that the cutoff lines up
                // with the local start of day. The result is then converted back to UTC.
                return date == null ? null : date.withZone(DateTimeZone.UTC);
            }
        };
    }
}
