/*
 * Describes when and how often a fasting blood glucose monitoring task should be recommended, by
 * supplying a configuration to the shared BiologyPeriodicTaskTaskTester base. The base class
 * receives all the streams, tables and observers, and this subclass adds only task-specific rules:
 * the task reference, a high severity, a 90-day recurrence from the latest completion or
 * measurement, an eligibility test on the user's diabetes entry, and the biology code to match.
 * Unlike the glycated haemoglobin tester, eligibility also depends on the recorded treatment
 * value.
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
import com.zalronor.android.healthprofile.medicalhistory.model.DiseaseItem;
import com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryUpdates;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.zalronor_user.BirthdateUpdated;
import com.zalronor.android.zalronor_user.ProtectedFeaturesUpdates;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Tools;
import com.zalronor.android.tools.date.DateUtils;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Observer;
import rx.subjects.PublishSubject;

/**
 * Subclass whose only behaviour is the configuration returned by getConfiguration().
 */
public class DiabetesMonitoringFastingGlucoseTaskTester extends BiologyPeriodicTaskTaskTester {

    /**
     * Injected constructor that forwards all eleven dependencies unchanged and in the same order
     * to the base class.
     */
    @Inject
    public DiabetesMonitoringFastingGlucoseTaskTester(final DbRecommendedMedicalTaskTable tasks,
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
     * Returns a new stateless anonymous configuration on each call, so callers may ask for it
     * repeatedly without sharing mutable state.
     */
    @Override
    protected BiologyPeriodicTaskConfiguration getConfiguration() {
        return new BiologyPeriodicTaskConfiguration() {
            @Override
            public TaskRef getTaskRef() {
                // Identifies which recommended task this configuration creates or updates.
                return SnomedCtCodes.TASK_FASTING_BLOOD_GLUCOSE_MEASUREMENT_DIABETIC_MONITORING;
            }

            @Override
            public TaskSeverity getSeverity() {
                // Every task from this configuration carries HIGH severity, whatever the user
                // data.
                return TaskSeverity.HIGH;
            }

            @Override
            public DateTime nextTaskCreationDate(UserData userData, DateTime completedDate, DateTime measureDate) {
                // Takes the later of the completion date and the measurement date, so a newer
                // measurement pushes the next task later.
                final DateTime maxCompletedDate = DateUtils.max(completedDate, measureDate);
                // Returns null when there is no reference date. Adding 90 days in the device's
                // default zone keeps the local wall-clock time across a daylight-saving change, so
                // the UTC result can differ from 90×24 hours by the offset shift. Example: a
                // reference day D at local 09:00 gives day D+90 at local 09:00, converted back to
                // UTC.
                return maxCompletedDate == null ? null : maxCompletedDate.withZone(DateTimeZone.getDefault()).plusDays(90).withZone(DateTimeZone.UTC);
            }

            @Override
            public boolean mustScheduleTask(UserData userData) {
                // Looked up before the feature check, so this runs even when the protected feature
                // is off.
                final DiseaseItem diabetes = userData.getMedicalHistoryDiseaseEntry("DB-61030");
                // All three conditions must hold: the protected feature is granted, the disease
                // entry exists (checked before getTreatment to avoid dereferencing null), and its
                // treatment equals one of the two literals. Any other treatment value, including
                // null, means no task is scheduled.
                return userData.hasProtectedFeature(ProtectedFeature.DIABETES_MONITORING_TASKS) && diabetes != null && (Tools.areEqual(diabetes.getTreatment(), "none") || Tools.areEqual(diabetes.getTreatment(), "wo_insul"));
            }

            @Override
            public String getBiologySnomed() {
                // Biology code tied to this configuration. It differs from the glycated
                // haemoglobin tester's code, so each tester is tied to its own measurements.
                return "P3-72946";
            }
        };
    }
}
