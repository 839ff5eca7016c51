/*
 * Schedules the transportation-to-home task for a surgery through PreoperativeTaskTaskTester.
 * Unlike the other preoperative testers shown, it overrides only the expiration date, severity and
 * task code, and leaves the creation date to the superclass. The deadline is one week before the
 * convocation date.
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
 * Create an appointment for transportation to home.
 * End-limit: <code>X-7</code> days, where <code>X</code> is the convocation date
 * Grade: {@link TaskSeverity#HIGH_ON_DEADLINE}
 */
public class HomeTransportationTaskTester extends PreoperativeTaskTaskTester {
    /** whose due date is the preoperative assessment date - 7 days. */
    @Override
    protected DateTime computeExpirationDate(final SurgeryInfo surgeryInfo) {
        // minusWeeks(1) is seven days back, with the time of day kept. A convocation at 08:00 on
        // day X gives a deadline of 08:00 on day X-7.
        return surgeryInfo.getConvocationDate().minusWeeks(1);
    }

    @Override
    protected TaskSeverity getTaskSeverity(final SurgeryInfo surgeryInfo) {
        // The severity is fixed for every surgery; the argument is ignored.
        return TaskSeverity.HIGH_ON_DEADLINE;
    }

    @Override
    protected TaskRef getTaskRef() {
        // The code is derived from getPurpose(), so the same class produces a distinct task
        // reference for each surgery purpose.
        return SnomedCtCodes.SURGERY_TRANSPORTATION_TO_HOME_PREOPERATIVE
                .apply(getPurpose());
    }

    /**
     * The argument order, with purpose last, matches the other PreoperativeTaskTaskTester
     * subclasses, and all five values go straight to the superclass.
     */
    public HomeTransportationTaskTester(final DbRecommendedMedicalTaskTable table,
                                        final Observable<SurgeryInfo> surgeryObservable,
                                        @CompletedTaskFromSync final Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                                        @CreatedOrUpdated final Observer<RecommendedMedicalTaskData> newMedicalTask, final SurgeryPurpose purpose) {
        super(table, surgeryObservable, completedRecommendedTask, newMedicalTask, purpose);
    }
}
