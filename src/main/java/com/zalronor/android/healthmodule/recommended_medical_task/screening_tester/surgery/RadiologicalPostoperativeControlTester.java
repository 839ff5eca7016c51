/*
 * Defines a one-time radiological control task after surgery: it is scheduled 40 days after the
 * surgery date, expires 50 days after it, and always has HIGH severity. The
 * OneTimeSurgeryTaskTester superclass receives the streams, the purpose and the IO scheduler.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import org.joda.time.DateTime;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;

public class RadiologicalPostoperativeControlTester extends OneTimeSurgeryTaskTester {

    protected RadiologicalPostoperativeControlTester(
            DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
            Observable<SurgeryInfo> surgeryObservable,
            Observable<RecommendedMedicalTaskData> completedRecommendedTask,
            Observer<RecommendedMedicalTaskData> newMedicalTask,
            SurgeryPurpose purpose) {
        // The scheduler is fixed to Schedulers.io() rather than taken from the caller.
        super(recommendedMedicalTaskTable, surgeryObservable, completedRecommendedTask, newMedicalTask, purpose, Schedulers.io());
    }

    @Override
    protected TaskRef getTaskRef() {
        return SnomedCtCodes.SURGERY_RADIOLOGICAL_POSTOPERATIVE_CONTROL.apply(getPurpose());
    }

    @Override
    protected TaskSeverity getSeverity() {
        return TaskSeverity.HIGH;
    }

    /**
     * Both dates keep the surgery's time and zone: a surgery at 10:00 on day D gives a schedule
     * date of 10:00 on D+40 and an expiration of 10:00 on D+50, a ten-day window.
     */
    @Override
    protected DateTime getTaskScheduleDate(SurgeryInfo surgeryInfo) {
        return surgeryInfo.getSurgeryDate().plusDays(40);
    }

    @Override
    protected DateTime getTaskExpirationDate(SurgeryInfo surgeryInfo) {
        return surgeryInfo.getSurgeryDate().plusDays(50);
    }
}
