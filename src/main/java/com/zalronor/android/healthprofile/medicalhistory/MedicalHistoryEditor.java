package com.zalronor.android.healthprofile.medicalhistory;

/**
 * Implemented by screens that react to the medical history edit button.
 */
public interface MedicalHistoryEditor {
    /**
     * The edit button of medical history has been clicked
     *
     */
    void editMedicalHistory();
}
