/*
 * Defines the long-cane provision task, due fourteen days before the convocation date with
 * deadline-driven severity. The parent PreoperativeTaskTaskTester combines the surgery stream with
 * completed tasks and replaces any uncompleted task with this reference whenever either input
 * emits.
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
 * Create a recommended task for the provision of long canes
 */
public class ProvisionOfLongCanesTaskTester extends PreoperativeTaskTaskTester {

    /**
     * Called only when the convocation date is non-null; hour and zone are kept, so a convocation
     * at 08:00 on day D gives a deadline of 08:00 on D-14.
     */
    @Override
    protected DateTime computeExpirationDate(SurgeryInfo surgeryInfo) {
        return surgeryInfo.getConvocationDate().minusDays(14);
    }

    @Override
    protected TaskRef getTaskRef() {
        // The reference depends on the purpose passed at construction.
        return SnomedCtCodes.SURGERY_PROVISION_OF_LONG_CANE_PROCEDURE.apply(getPurpose());
    }

    /**
     * The surgery is ignored; every task of this kind gets the same severity.
     */
    @Override
    protected TaskSeverity getTaskSeverity(SurgeryInfo surgeryInfo) {
        return TaskSeverity.HIGH_ON_DEADLINE;
    }

    /**
     * The qualifier annotations select which completed-task stream and which new-task observer are
     * injected.
     */
    public ProvisionOfLongCanesTaskTester(DbRecommendedMedicalTaskTable tasks,
                                          Observable<SurgeryInfo> surgeryObservable,
                                          @CompletedTaskFromSync Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                                          @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask,
                                          SurgeryPurpose purpose) {
        super(tasks, surgeryObservable, completedRecommendedTask, newMedicalTask, purpose);
    }
}
