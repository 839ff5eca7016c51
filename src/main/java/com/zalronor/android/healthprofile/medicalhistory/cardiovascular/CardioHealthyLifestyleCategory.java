/*
 * Lists the sections of the cardio healthy-lifestyle form, each paired with the string resource of
 * its title, read through getResId.
 */
package com.zalronor.android.healthprofile.medicalhistory.cardiovascular;

import com.zalronor.android.R;

public enum CardioHealthyLifestyleCategory {
    SYMPTOMS(R.string.medical_history_symptoms_title),
    SMOKING(R.string.medical_history_healthy_lifestyle_smoking_title),
    DAILY_LIFE(R.string.medical_history_healthy_lifestyle_daily_life_title);

    private int resId;

    CardioHealthyLifestyleCategory(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
