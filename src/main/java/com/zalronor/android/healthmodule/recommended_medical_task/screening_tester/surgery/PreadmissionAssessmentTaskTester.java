/*
 * Defines the preadmission assessment task, due one day before the convocation date with
 * deadline-driven severity. Creation, removal and notification come from
 * PreoperativeTaskTaskTester, which adds the task only while the surgery day is still ahead and no
 * completed task with this reference exists; otherwise it clears any uncompleted one.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import org.joda.time.DateTime;

import rx.Observable;
import rx.Observer;

/**
 * Create a recommended task for preadmission assessment, due one day before convocation
 */
public class PreadmissionAssessmentTaskTester extends PreoperativeTaskTaskTester {

    /**
     * scheduleTask calls this only when the convocation date is non-null. The time of day is kept:
     * a convocation at 09:00 on day D gives a deadline of 09:00 on D-1.
     */
    @Override
    protected DateTime computeExpirationDate(SurgeryInfo surgeryInfo) {
        return surgeryInfo.getConvocationDate().minusDays(1);
    }

    /**
     * Derived from the purpose given at construction; producedTasks wraps this same reference in a
     * set.
     */
    @Override
    protected TaskRef getTaskRef() {
        return SnomedCtCodes.SURGERY_PREADMISSION_ASSESSMENT_FOR_AMBULATORY_SURGERY_PREOPERATIVE
                .apply(getPurpose());
    }

    /**
     * The surgery is ignored, so every task of this kind gets the same severity.
     */
    @Override
    protected TaskSeverity getTaskSeverity(SurgeryInfo surgeryInfo) {
        return TaskSeverity.HIGH_ON_DEADLINE;
    }

    public PreadmissionAssessmentTaskTester(DbRecommendedMedicalTaskTable tasks,
            Observable<SurgeryInfo> surgeryObservable,
            @CompletedTaskFromSync Observable<RecommendedMedicalTaskData> completedRecommendedTask,
            @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask,
            SurgeryPurpose purpose) {
        super(tasks, surgeryObservable, completedRecommendedTask, newMedicalTask, purpose);
    }
}
