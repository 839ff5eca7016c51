/*
 * Maps a surgery's Snomed code string to one of a fixed set of constants, with UNKNOWN for codes
 * that match no other constant.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import androidx.annotation.NonNull;

import com.zalronor.android.tools.Qlog;

/**
 * Enumeration describing different types of surgeries, based on their Snomed codes.
 */
public enum SurgeryPurpose {

    TRANSURETHRAL_PROSTATECTOMY("CT-90199006"),
    TOTAL_HIP_ARTHROPLASTY("CT-52734007"),
    UNKNOWN("");

    @NonNull
    public final String snomed;

    SurgeryPurpose(@NonNull String snomed) {
        this.snomed = snomed;
    }

    /**
     * Scans the constants in declaration order for an exact, case-sensitive match. An unmatched
     * code is logged as an error and returns UNKNOWN rather than null.
     */
    @NonNull
    public static SurgeryPurpose fromSnomed(@NonNull String snomed) {
        for (SurgeryPurpose surgeryPurpose : values()) {
            if (surgeryPurpose.snomed.equals(snomed)) {
                return surgeryPurpose;
            }
        }
        Qlog.e(SurgeryPurpose.class, "This snomed code (" + snomed + ") is not a surgery purpose");
        return UNKNOWN;
    }

}
