/*
 * Schedules the dental surgeon visit task for a surgery through PreoperativeTaskTaskTester,
 * supplying only its dates, severity and purpose-specific task code. The task opens at midnight 90
 * days before the convocation date and is due 25 days before it, at the convocation's time of day.
 * Its timing matches the panoramic task, but it uses a different task code.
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
 * Creates a dental appointment, from <code>X-90</code> days until <code>X-25</code> days.
 * <code>X</code> is the date of the Preassessment appointment
 * Grade: {@link TaskSeverity#HIGH_ON_DEADLINE}
 */
public class DentalVisitTaskTester extends PreoperativeTaskTaskTester {
    public DentalVisitTaskTester(DbRecommendedMedicalTaskTable table,
                                 Observable<SurgeryInfo> surgeryObservable,
                                 @CompletedTaskFromSync Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                                 @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask, SurgeryPurpose purpose) {
        super(table, surgeryObservable, completedRecommendedTask, newMedicalTask, purpose);
    }
    /** X-25 days */
    @Override
    protected DateTime computeExpirationDate(final SurgeryInfo surgeryInfo) {
        // The time of day is kept, unlike in computeCreationDate. A 09:30 convocation on day X
        // gives a 09:30 deadline on day X-25.
        return surgeryInfo.getConvocationDate().minusDays(25);
    }

    @Override
    protected TaskRef getTaskRef() {
        // The code depends on the purpose supplied at construction, so each purpose yields its own
        // task reference from the same class.
        return SnomedCtCodes.SURGERY_SEEN_BY_DENTAL_SURGEON.apply(getPurpose());
    }

    @Override
    protected TaskSeverity getTaskSeverity(SurgeryInfo surgeryInfo) {
        // The severity is fixed; surgeryInfo is not consulted.
        return TaskSeverity.HIGH_ON_DEADLINE;
    }

    /** X-90 days */
    @Override
    protected DateTime computeCreationDate(final SurgeryInfo surgeryInfo) {
        // The date is truncated to midnight, so the task appears at the start of day X-90 whatever
        // time the convocation is at.
        return surgeryInfo.getConvocationDate().minusDays(90).withTimeAtStartOfDay();
    }
}
