/*
 * Lists the emergency care summary categories, each with a title string resource and an optional
 * question resource, where 0 means no question and only ORGAN_DONATION has one. The categories
 * fragment builds rows for the first seven constants; the rest are not used by that screen.
 */
package com.zalronor.android.emergency_care_summary;

import com.zalronor.android.R;

public enum EmCaSummCategory {
    ALLERGIES(R.string.emcasumm_category_allergies, 0),
    SURGICAL_HISTORY(R.string.emcasumm_category_surgical_history, 0),
    MEDICAL_HISTORY(R.string.emcasumm_category_medical_history, 0),
    TUMOR(R.string.emcasumm_category_tumor, 0),
    CURRENT_TREATMENT(R.string.emcasumm_category_current_treatment, 0),
    BLOOD_GROUP(R.string.emcasumm_category_blood_group, 0),
    ORGAN_DONATION(R.string.emcasumm_category_organ_donation, R.string.emcasumm_category_organ_donation_question),
    ADMIN_DATA(R.string.emcasumm_category_administrative_data, 0),
    MEDHIST_BLOOD_DISORDER(R.string.emcasumm_medhist_blood_disorder, 0),
    MEDHIST_CARDIOVASCULAR(R.string.emcasumm_medhist_cardiovascular, 0),
    MEDHIST_PULMONARY(R.string.emcasumm_medhist_pulmonary, 0),
    MEDHIST_ENDOCRINE(R.string.emcasumm_medhist_endocrine, 0),
    MEDHIST_NEUROLOGICAL(R.string.emcasumm_medhist_neurological, 0),
    MEDHIST_VIRAL_INFECTION(R.string.emcasumm_medhist_viral_infection, 0),
    MEDHIST_PARASITIC(R.string.emcasumm_medhist_parasitic, 0),
    MEDHIST_OTHER(R.string.emcasumm_medhist_other, 0);

    private int resId;
    /**
     * Zero for every constant but ORGAN_DONATION, so callers should treat 0 as absent before using
     * it as a resource id.
     */
    private int questionResId;

    EmCaSummCategory(int resId, int questionResId) {
        this.resId = resId;
        this.questionResId = questionResId;
    }

    public int getResId() {
        return resId;
    }

    public int getQuestionResId() {
        return questionResId;
    }
}
