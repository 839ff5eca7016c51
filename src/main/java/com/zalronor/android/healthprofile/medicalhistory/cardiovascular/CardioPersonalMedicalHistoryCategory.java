/*
 * Lists the sections of the cardio personal medical history, from cardiology to medication, each
 * carrying the string resource id of its heading, which getResId returns for display.
 */
package com.zalronor.android.healthprofile.medicalhistory.cardiovascular;

import com.zalronor.android.R;

public enum CardioPersonalMedicalHistoryCategory {
    CARDIO(R.string.personal_medical_history_cardiology),
    DIABETES(R.string.personal_medical_history_diabetes),
    INFLAMMATORY_OR_INFECTIONS(R.string.personal_medical_history_inflammatory_or_infectious),
    OTHERS(R.string.personal_medical_history_others),
    MEDICATION(R.string.personal_medical_history_medication);

    private int resId;

    CardioPersonalMedicalHistoryCategory(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
