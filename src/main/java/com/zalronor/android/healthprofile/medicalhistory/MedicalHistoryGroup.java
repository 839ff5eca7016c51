/*
 * Defines the two medical history groups, cardio and cancer, each bound to its list of snomed
 * codes and its map of code to resources. A group travels between screens as a string token:
 * toIntent produces it and fromIntent reads it back, so both switches must name the same strings.
 * The group also chooses its localized title and its module id.
 */
package com.zalronor.android.healthprofile.medicalhistory;

import android.app.Activity;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.snomed.MedicalHistoryConstants;
import com.zalronor.android.common.snomed.SnomedRes;

import java.util.List;
import java.util.Map;

public enum MedicalHistoryGroup {
    CARDIO(MedicalHistoryConstants.CARDIO_ALL_SNOMED_CODES, MedicalHistoryConstants.CARDIO_ALL_RESOURCES),
    CANCER(MedicalHistoryConstants.CANCER_ALL_SNOMED_CODES, MedicalHistoryConstants.CANCER_ALL_RESOURCES);

    public final List<String> allSnomedCodes;
    public final Map<String, SnomedRes> allResources;

    MedicalHistoryGroup(List<String> allSnomedCodes, Map<String, SnomedRes> allResources) {
        this.allSnomedCodes = allSnomedCodes;
        this.allResources = allResources;
    }

    /**
     * An unknown token gives null rather than an exception, so callers must check the result; a
     * null argument throws, as switching on a null String does.
     */
    public static MedicalHistoryGroup fromIntent(String intent) {
        switch (intent) {
            case "MedicalHistoryIntent.MEDICAL_HISTORY_INTENT_EXTRA_CANCER_EDITION":
                return CANCER;
            case "MedicalHistoryIntent.MEDICAL_HISTORY_INTENT_EXTRA_CARDIO_EDITION":
                return CARDIO;
        }
        return null;
    }

    public String toIntent() {
        switch (this) {
            case CARDIO:
                return "MedicalHistoryIntent.MEDICAL_HISTORY_INTENT_EXTRA_CARDIO_EDITION";
            case CANCER:
                return "MedicalHistoryIntent.MEDICAL_HISTORY_INTENT_EXTRA_CANCER_EDITION";
        }

        // Not reached by either current constant, since both cases return.
        return null;
    }

    public String getTitle(Activity activity) {
        switch (this) {
            case CARDIO:
                return activity.getString(R.string.medical_history_cardiology_title);
            case CANCER:
                return activity.getString(R.string.medical_history_cancer_title);
        }

        // Fallback for a constant with no case; both current constants return a resource string.
        return "";
    }

    public Optional<ModuleId> getModuleId() {
        switch (this) {
            case CARDIO:
                return Optional.of(ModuleId.CARDIO_MEDICAL_HISTORY);
            case CANCER:
                return Optional.of(ModuleId.CANCER_MEDICAL_HISTORY);
        }

        return Optional.absent();
    }
}
