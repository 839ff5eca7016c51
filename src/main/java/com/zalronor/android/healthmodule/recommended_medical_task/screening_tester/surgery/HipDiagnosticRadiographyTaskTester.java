/*
 * Schedules the hip diagnostic radiography task for a surgery through PreoperativeTaskTaskTester,
 * supplying only its dates, severity and purpose-specific task code. The task opens at midnight 90
 * days before the convocation date and is due 21 days before it. This deadline is four days later
 * than the dental testers' X-25.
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
 * Creates a <code>Diagnostic radiography of hip</code> appointment, from <code>X-90</code> days until <code>X-21</code> days.
 * <code>X</code> is the date of the Preassessment appointment
 * Grade: {@link TaskSeverity#HIGH_ON_DEADLINE}
 */
public class HipDiagnosticRadiographyTaskTester extends PreoperativeTaskTaskTester {
    public HipDiagnosticRadiographyTaskTester(DbRecommendedMedicalTaskTable table,
                                              Observable<SurgeryInfo> surgeryObservable,
                                              @CompletedTaskFromSync Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                                              @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask, SurgeryPurpose purpose) {
        super(table, surgeryObservable, completedRecommendedTask, newMedicalTask, purpose);
    }
    /** X-21 days */
    @Override
    protected DateTime computeExpirationDate(final SurgeryInfo surgeryInfo) {
        // The time of day is kept. A convocation at 10:00 on day X gives a deadline of 10:00 on
        // day X-21, so the window is 69 days and 10 hours.
        return surgeryInfo.getConvocationDate().minusDays(21);
    }

    @Override
    protected TaskRef getTaskRef() {
        // The purpose supplied at construction selects which variant of the radiography code is
        // produced.
        return SnomedCtCodes.SURGERY_DIAGNOSTIC_RADIOGRAPHY_OF_HIP_PROCEDURE
                .apply(getPurpose());
    }

    @Override
    protected TaskSeverity getTaskSeverity(SurgeryInfo surgeryInfo) {
        // The severity does not depend on the surgery passed in.
        return TaskSeverity.HIGH_ON_DEADLINE;
    }

    /** X−90 days */
    @Override
    protected DateTime computeCreationDate(final SurgeryInfo surgeryInfo) {
        // This is truncated to midnight, so the window always opens at the start of day X-90,
        // whatever the convocation time.
        return surgeryInfo.getConvocationDate().minusDays(90).withTimeAtStartOfDay();
    }
}
