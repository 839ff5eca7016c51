/*
 * Describes when and how often a glycated haemoglobin (HbA1c) monitoring task should be
 * recommended, through a configuration consumed by the BiologyPeriodicTaskTaskTester base class.
 * The constructor only forwards dependencies to the base, and getConfiguration() provides the task
 * reference, HIGH severity, a 90-day recurrence from the later of completion and measurement, and
 * the biology code to match. Eligibility requires the protected monitoring feature and
 * userData.hasDiabetes(), with no check on treatment, unlike the fasting glucose tester.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.zalronor.android.access.ProtectedFeature;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.healthmodule.recommended_medical_task.BiologyPeriodicTaskConfiguration;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskCompletionDateFromMeasureUpdater;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryUpdates;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.zalronor_user.BirthdateUpdated;
import com.zalronor.android.zalronor_user.ProtectedFeaturesUpdates;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.date.DateUtils;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Observer;
import rx.subjects.PublishSubject;

/**
 * Subclass whose task-specific behaviour lies entirely in the configuration below.
 */
public class DiabetesMonitoringGlycatedHbTaskTester extends BiologyPeriodicTaskTaskTester {

    /**
     * Injected constructor that forwards its eleven dependencies unchanged to the base, in the
     * same order the factory supplies them.
     */
    @Inject
    public DiabetesMonitoringGlycatedHbTaskTester(final DbRecommendedMedicalTaskTable tasks,
                                        final @BirthdateUpdated Observable<UserData> birthdateUpdatedUsers,
                                        final @MedicalHistoryUpdates PublishSubject<UserData> medicalHistoryUpdates,
                                        final @ProtectedFeaturesUpdates Observable<UserData> protectedFeaturesUpdates,
                                        final DbSyncLogItemTable syncTable,
                                        final PublishSubject<BiologyData> biologyDatas,
                                        final DbBiologyTable biologyTable,
                                        final @CompletedTaskFromSync Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                                        final @CompletedTaskFromSync Observer<RecommendedMedicalTaskData> completedTaskObserver,
                                        final @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask,
                                        final TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater) {
        super(tasks, birthdateUpdatedUsers, medicalHistoryUpdates, protectedFeaturesUpdates, syncTable, biologyDatas, biologyTable, completedRecommendedTask, completedTaskObserver, newMedicalTask, taskCompletionDateFromMeasureUpdater);
    }

    /**
     * Builds a fresh stateless anonymous configuration on every call.
     */
    @Override
    protected BiologyPeriodicTaskConfiguration getConfiguration() {
        return new BiologyPeriodicTaskConfiguration() {
            @Override
            public TaskRef getTaskRef() {
                // Task reference that sets this apart from the fasting glucose task, which
                // otherwise uses the same recurrence and severity.
                return SnomedCtCodes.TASK_HEMOGLOBIN_A1C_MEASUREMENT_DIABETIC_MONITORING;
            }

            @Override
            public TaskSeverity getSeverity() {
                // Severity is fixed at HIGH for all users.
                return TaskSeverity.HIGH;
            }

            @Override
            public DateTime nextTaskCreationDate(UserData userData, DateTime completedDate, DateTime measureDate) {
                // The later of the two dates is the reference, so a measurement newer than the
                // recorded completion delays the next task.
                final DateTime maxCompletedDate = DateUtils.max(completedDate, measureDate);
                // Returns null if there is no reference date. Otherwise it adds 90 calendar days
                // in the device's default zone and then converts to UTC, so local time of day is
                // kept across daylight-saving changes. Example: a reference day D at local 14:00
                // gives day D+90 at local 14:00.
                return maxCompletedDate == null ? null : maxCompletedDate.withZone(DateTimeZone.getDefault()).plusDays(90).withZone(DateTimeZone.UTC);
            }

            @Override
            public boolean mustScheduleTask(UserData userData) {
                // Both conditions are needed. Because of short-circuiting, hasDiabetes() is not
                // evaluated when the protected feature is missing.
                return userData.hasProtectedFeature(ProtectedFeature.DIABETES_MONITORING_TASKS) && userData.hasDiabetes();
            }

            @Override
            public String getBiologySnomed() {
                // Biology code for this task's measurements, distinct from the one used by the
                // fasting glucose configuration.
                return "P3-72980";
            }
        };
    }
}
