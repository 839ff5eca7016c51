package com.zalronor.android.healthprofile.medicalhistory.model;

/**
 * The suffix is appended to a SNOMED code to make an item key per relative. ONESELF adds nothing.
 */
public enum MedicalHistoryRelative {
    ONESELF(""),
    FATHER("|FA"),
    MOTHER("|MO"),
    SISTER("|SI"),
    BROTHER("|BR");

    /**
     * SnomedCT entries can only be duplicated with a special id, which is in the end of the SnomedCT code
     */
    private String customSnomedSuffix;

    MedicalHistoryRelative(String customSnomedSuffix) {
        this.customSnomedSuffix = customSnomedSuffix;
    }

    /**
     * A custom suffix for Snomed entries of type "Cardiovascular in the family" (family snomed)
     */
    public String getCustomSnomedSuffix() {
        return customSnomedSuffix;
    }
}
