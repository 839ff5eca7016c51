/*
 * Supplies the anticoagulant-history task as a PreoperativeTaskTaskTester: its task ref for the
 * purpose, a fixed HIGH_ON_DEADLINE severity and a deadline three weeks before convocation.
 * Subscription and scheduling come from the base class. Completion of this task is what
 * TreatmentChangeReportTaskTester watches before creating its own follow-up task.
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

public class TreatmentReportTaskTester extends PreoperativeTaskTaskTester {

    @Override
    protected DateTime computeExpirationDate(SurgeryInfo surgeryInfo) {
        // For a convocation on the 30th, the deadline is the 9th, well before the follow-up task's
        // three-day deadline.
        return surgeryInfo.getConvocationDate().minusWeeks(3);
    }

    @Override
    protected TaskSeverity getTaskSeverity(SurgeryInfo surgeryInfo) {
        return TaskSeverity.HIGH_ON_DEADLINE;
    }

    @Override
    protected TaskRef getTaskRef() {
        // Must stay equal to the ref TreatmentChangeReportTaskTester filters completed tasks on,
        // or that tester never sees this task's completions.
        return SnomedCtCodes.SURGERY_HISTORY_OF_ANTICOAGULANT_THERAPY_PREOPERATIVE.apply(getPurpose());
    }

    /**
     * Passes every dependency unchanged to the base class, together with the purpose that
     * getPurpose reads.
     */
    public TreatmentReportTaskTester(
            final DbRecommendedMedicalTaskTable tasks,
            final Observable<SurgeryInfo> surgeryObservable,
            @CompletedTaskFromSync final Observable<RecommendedMedicalTaskData> completedRecommendedTask,
            @CreatedOrUpdated final Observer<RecommendedMedicalTaskData> newMedicalTask,
            SurgeryPurpose purpose) {
        super(tasks, surgeryObservable, completedRecommendedTask, newMedicalTask, purpose);
    }

}
