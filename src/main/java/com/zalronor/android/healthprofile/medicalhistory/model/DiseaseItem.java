/*
 * Extends a bare snomed code with four optional text fields (timing, treatment, quantity range,
 * specification). Gson serializes these under the PROPERTY_ names, and they travel between Android
 * components in a Parcel. Every constructor funnels into the five-argument one, so the fixed
 * treatment rule also applies to unparceled items. The item key joins snomed and treatment with
 * '~', and splitItemKey takes such a key apart again.
 */
package com.zalronor.android.healthprofile.medicalhistory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.tools.Tools;

/**
 * An item in the medical history list<br/>
 * This is an extended {@link SnomedItem} supporting the various personalisations required for medical history
 */
public class DiseaseItem extends SnomedItem implements Parcelable {
    public static final String PROPERTY_TIMING = "timing";
    public static final String PROPERTY_TREATMENT = "treatment";
    public static final String PROPERTY_QUANTITY_RANGE = "quantityRange";
    public static final String PROPERTY_SPECIFICATION = "specification";
    @SerializedName(PROPERTY_TIMING) @Expose protected String timing;
    @SerializedName(PROPERTY_TREATMENT) @Expose protected String treatment;
    @SerializedName(PROPERTY_QUANTITY_RANGE) @Expose protected String quantityRange;
    @SerializedName(PROPERTY_SPECIFICATION) @Expose protected String specification;

    public DiseaseItem(String snomed) {
        this(snomed, null, null, null, null);
    }

    public DiseaseItem(String snomed, String timing) {
        this(snomed, timing, null, null, null);
    }

    public DiseaseItem(String snomed, String timing, String treatment) {
        this(snomed, timing, treatment, null, null);
    }

    public DiseaseItem(String snomed, String timing, String treatment, String quantityRange) {
        this(snomed, timing, treatment, quantityRange, null);
    }

    public DiseaseItem(String snomed, String timing, String treatment, String quantityRange, String specification) {
        super(snomed);
        this.timing = timing;
        // This snomed code always gets the insulin treatment
        this.treatment = "DB-61010".equals(snomed) ? "w_insul" : treatment;
        this.quantityRange = quantityRange;
        this.specification = specification;
    }

    /**
     * Reads the five strings in the same order writeToParcel writes them; changing one order
     * without the other shifts every field.
     */
    protected DiseaseItem(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getSnomed());
        dest.writeString(timing);
        dest.writeString(treatment);
        dest.writeString(quantityRange);
        dest.writeString(specification);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DiseaseItem> CREATOR = new Parcelable.Creator<DiseaseItem>() {
        public DiseaseItem createFromParcel(Parcel in) {
            return new DiseaseItem(in);
        }

        public DiseaseItem[] newArray(int size) {
            return new DiseaseItem[size];
        }
    };

    @Override
    public String getItemKey() {
        // Unlike the SnomedItem key, this one includes the treatment, so one code under two
        // treatments gives two keys.
        return computeItemKey(getSnomed(), getTreatment());
    }

    /**
     * For example, snomed "A" with treatment "t" gives "A~t", while a null or empty treatment
     * gives just "A".
     */
    public static String computeItemKey(String snomed, String treatment) {
        if (Tools.isNullOrEmpty(treatment)) {
            return snomed;
        }
        return snomed + "~" + treatment;
    }

    /**
     * Writes snomed into result[0] and treatment into result[1]; a null or one-slot array is left
     * untouched and nothing signals it.
     */
    public static void splitItemKey(String itemKey, String result[]) {
        if (result == null || result.length < 2) {
            return;
        }
        // Splits at the first '~', so "A~t~u" gives snomed "A" and treatment "t~u"; a key with no
        // '~' gives the whole key and a null treatment.
        int treatmentSep = itemKey.indexOf('~');
        String snomed, treatment;
        if (treatmentSep >= 0) {
            snomed = itemKey.substring(0, treatmentSep);
            treatment = itemKey.substring(treatmentSep + 1);
        } else {
            snomed = itemKey;
            treatment = null;
        }
        result[0] = snomed;
        result[1] = treatment;
    }

    public String getTiming() {
        return timing;
    }

    public String getTreatment() {
        return treatment;
    }

    public String getQuantityRange() {
        return quantityRange;
    }

    public String getSpecification() {
        return specification;
    }

    public int hashCode() {
        // Starts from the snomed hash and XORs in each non-null field, the same fields that equals
        // compares.
        int hash = super.hashCode();
        if (timing != null) {
            hash ^= timing.hashCode();
        }
        if (treatment != null) {
            hash ^= treatment.hashCode();
        }
        if (quantityRange != null) {
            hash ^= quantityRange.hashCode();
        }
        if (specification != null) {
            hash ^= specification.hashCode();
        }
        return hash;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof DiseaseItem)) {
            return false;
        }
        DiseaseItem cmp = (DiseaseItem) obj;
        // Compares the four fields with Tools.areEqual, then the snomed code through
        // SnomedItem.equals; a DiseaseItemState can compare equal here, because its checked flag
        // is not looked at.
        return Tools.areEqual(cmp.timing, timing) && Tools.areEqual(cmp.treatment, treatment) && Tools.areEqual(cmp.quantityRange, quantityRange) && Tools.areEqual(cmp.specification, specification) && super.equals(obj);
    }
}
