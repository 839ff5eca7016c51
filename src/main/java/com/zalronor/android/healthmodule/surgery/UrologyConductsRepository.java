/*
 * Picks the symptom-conduct table for transurethral prostatectomy follow-up. The constructor
 * checks once whether the current user has a completed catheter-removal task.
 * retrieveSymptomsConduct then returns the no-catheter map if so, or the catheter map otherwise,
 * and the default conduct is always NothingToDo.
 */
package com.zalronor.android.healthmodule.surgery;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.common.snomed.SymptomRes;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Map;

import javax.inject.Inject;

public class UrologyConductsRepository implements ConductsRepository {

    private boolean hasCatheterRemoved;

    @Inject
    public UrologyConductsRepository(UserData userData, DbRecommendedMedicalTaskTable recommendedMedicalTaskTable) {
        // Evaluated only at construction, so a removal completed later is not seen by this
        // instance; any non-null completed task counts as removed.
        this.hasCatheterRemoved = recommendedMedicalTaskTable.getLastCompletedRecommendedTask(SnomedCtCodes.SURGERY_TASK_REMOVAL_OF_URINARY_CATHETER_POSTOPERATIVE.apply(SurgeryPurpose.TRANSURETHRAL_PROSTATECTOMY), userData.getId()) != null;
    }

    @Override
    public Map<String, SymptomRes> retrieveSymptomsConduct() {
        return hasCatheterRemoved ? SurgeryConstants.SURGERY_SYMPTOM_CONDUCTS_NO_CATHETER : SurgeryConstants.SURGERY_SYMPTOM_CONDUCTS_CATHETER;
    }

    @Override
    public Conduct getDefaultConduct() {
        return Conduct.NothingToDo;
    }
}
