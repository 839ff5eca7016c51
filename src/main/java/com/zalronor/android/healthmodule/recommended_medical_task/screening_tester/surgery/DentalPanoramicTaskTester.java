/*
 * Schedules the dental panoramic task for a surgery by supplying only the dates, severity and task
 * code to the shared preoperative scheduling logic in PreoperativeTaskTaskTester. The window opens
 * at midnight 90 days before the convocation date and closes 25 days before it, at the
 * convocation's own time of day. The task code is chosen by the surgery purpose given at
 * construction.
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
 * Creates a dental panoramic appointment, from <code>X-90</code> days until <code>X-25</code> days.
 * <code>X</code> is the date of the Preassessment appointment
 * Grade: {@link TaskSeverity#HIGH_ON_DEADLINE}
 */
public class DentalPanoramicTaskTester extends PreoperativeTaskTaskTester {
    public DentalPanoramicTaskTester(DbRecommendedMedicalTaskTable table,
                                    Observable<SurgeryInfo> surgeryObservable,
                                    @CompletedTaskFromSync Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                                    @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask, SurgeryPurpose purpose) {
        super(table, surgeryObservable, completedRecommendedTask, newMedicalTask, purpose);
    }
    /** X-25 days */
    @Override
    protected DateTime computeExpirationDate(final SurgeryInfo surgeryInfo) {
        // The time of day is kept. For a convocation at 14:00 on day X, the task expires at 14:00
        // on day X-25.
        return surgeryInfo.getConvocationDate().minusDays(25);
    }

    @Override
    protected TaskRef getTaskRef() {
        // getPurpose() returns the purpose passed to the constructor, so one tester class yields a
        // different task code for each purpose.
        return SnomedCtCodes.SURGERY_DENTAL_PANORAMIC.apply(getPurpose());
    }

    @Override
    protected TaskSeverity getTaskSeverity(SurgeryInfo surgeryInfo) {
        // The severity is the same whatever the surgery details, because surgeryInfo is ignored.
        return TaskSeverity.HIGH_ON_DEADLINE;
    }

    /** X-90 days */
    @Override
    protected DateTime computeCreationDate(final SurgeryInfo surgeryInfo) {
        // Unlike the expiration date, this date is truncated to the start of the day. With a
        // convocation at 14:00 on day X, the window runs from 00:00 on X-90 to 14:00 on X-25,
        // which is 65 days and 14 hours.
        return surgeryInfo.getConvocationDate().minusDays(90).withTimeAtStartOfDay();
    }
}
