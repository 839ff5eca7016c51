/*
 * A disease item tied to a numeric id, whose snomed code is normalized when the entry is built.
 */
package com.zalronor.android.healthprofile.medicalhistory.model;

@SuppressWarnings("WeakerAccess")
public class MedicalHistoryEntry extends DiseaseItem {
    private long id;

    @SuppressWarnings("unused")
    public MedicalHistoryEntry(long id, String snomed) {
        this(id, snomed, null, null, null, null);
    }

    public MedicalHistoryEntry(long id, String snomed, String timing, String treatment) {
        this(id, snomed, timing, treatment, null, null);
    }

    public MedicalHistoryEntry(long id, String snomed, String timing, String treatment, String quantityRange) {
        this(id, snomed, timing, treatment, quantityRange, null);
    }

    public MedicalHistoryEntry(long id, String snomed, String timing, String treatment, String quantityRange, String specification) {
        // A legacy relative suffix with two trailing digits is cut to the plain form, e.g.
        // "X|FA01" becomes "X|FA"; a null code is passed on as null without reaching the regex.
        super(snomed != null ? MhRef.convertLegacyRelativeSnomed(snomed) : null, timing, treatment, quantityRange, specification);
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
