/*
 * Adds a mutable checked flag and setters to a disease item, so that a form can edit a selection
 * in place. The many constructors all reach the six-argument one, with unchecked as the default.
 * createFromItemKey rebuilds an item from a key made by DiseaseItem.computeItemKey.
 */
package com.zalronor.android.healthprofile.medicalhistory.model;

import com.zalronor.android.common.snomed.SnomedCtGroups;

/**
 * A {@link DiseaseItem} with some additional states
 */
public class DiseaseItemState extends DiseaseItem {
    /**
     * Not part of equals or hashCode, so two items that differ only in this flag compare equal.
     */
    private boolean checked;

    public DiseaseItemState(String snomed, String timing, String treatment, String quantityRange, String specification, boolean checked) {
        super(snomed, timing, treatment, quantityRange, specification);
        this.checked = checked;
    }

    public DiseaseItemState(String snomed, String timing, String treatment, boolean checked) {
        this(snomed, timing, treatment, null, null, checked);
    }

    public DiseaseItemState(String snomed, String timing, String treatment) {
        this(snomed, timing, treatment, false);
    }

    public DiseaseItemState(String snomed, String timing, String treatment, String quantityRange) {
        this(snomed, timing, treatment, quantityRange, null, false);
    }

    public DiseaseItemState(String snomed, String timing, String treatment, String quantityRange, String specification) {
        this(snomed, timing, treatment, quantityRange, specification, false);
    }

    public DiseaseItemState(String snomed, String timing, String treatment, String quantityRange, boolean checked) {
        this(snomed, timing, treatment, quantityRange, null, checked);
    }

    public DiseaseItemState(String snomed) {
        this(snomed, null, null, false);
    }

    public DiseaseItemState(String snomed, boolean checked) {
        this(snomed, null, null, checked);
    }

    /**
     * Here the second String is the specification, unlike the (snomed, timing, treatment) form, so
     * the argument types alone pick its meaning.
     */
    public DiseaseItemState(String snomed, String specification, boolean checked) {
        this(snomed, null, null, null, specification, checked);
    }

    public static DiseaseItemState createFromItemKey(String itemKey, String timing) {
        return createFromItemKey(itemKey, timing, null);
    }

    public static DiseaseItemState createFromItemKey(String itemKey, String timing, String quantityRange) {
        return createFromItemKey(itemKey, timing, quantityRange, null);
    }

    public static DiseaseItemState createFromItemKey(String itemKey, String timing, String quantityRange, String specification) {
        String parts[] = new String[2];
        // For example, "A~t" splits into "A" and "t"; if "t" is not in
        // SnomedCtGroups.allValidTreatments, the item gets snomed "A~t" and no treatment.
        DiseaseItem.splitItemKey(itemKey, parts);
        // Not a known treatment: the whole key is the snomed code
        if (!SnomedCtGroups.allValidTreatments.contains(parts[1])) {
            parts[0] = itemKey;
            parts[1] = null;
        }
        return new DiseaseItemState(parts[0], timing, parts[1], quantityRange, specification);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * These setters change fields that equals and hashCode read, so an item must not be changed
     * while it sits in a hash-based set or map. setTreatment stores its value as given, without
     * the constructor's fixed treatment rule.
     */
    public void setTiming(String timing) {
        this.timing = timing;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    public void setQuantityRange(String quantityRange) {
        this.quantityRange = quantityRange;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }
}
