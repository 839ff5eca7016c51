/*
 * Immutable pair of a surgery and its most recently completed task. It is built only through the
 * static create function, which matches the Func2 combiner shape that combineLatest expects.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import rx.functions.Func2;

public class FollowupHospitalizationTask {
    private FollowupHospitalizationTask(SurgeryInfo surgeryInfo, RecommendedMedicalTaskData completedMedicalTask) {
        this.surgeryInfo = surgeryInfo;
        this.completedMedicalTask = completedMedicalTask;
    }
    /**
     * The constructor is private, so this lambda is the only way to build an instance. Its
     * argument order is surgery first, then completion.
     */
    public static Func2<SurgeryInfo, RecommendedMedicalTaskData, FollowupHospitalizationTask> create
            = (info, data) -> new FollowupHospitalizationTask(info, data);

    public final SurgeryInfo surgeryInfo;
    public final RecommendedMedicalTaskData completedMedicalTask;
}
