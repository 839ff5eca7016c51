package com.zalronor.android.healthprofile.medicalhistory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.tools.Tools;
import com.zalronor.android.tools.json.SnomedItemAdapter;

/**
 * An item in the medical history list<br/>
 * It only references a snomed code
 */
@JsonAdapter(SnomedItemAdapter.class)
public class SnomedItem implements Parcelable {
    /**
     * Base medical history item, identified only by its snomed code.
     */
    public static final String PROPERTY_SNOMED = "snomed";
    @SerializedName(PROPERTY_SNOMED) @Expose private String snomed;

    public SnomedItem(String snomed) {
        this.snomed = snomed;
    }

    protected SnomedItem(Parcel in) {
        snomed = in.readString();
    }

    public String getSnomed() {
        return snomed;
    }

    /**
     * Default base implementation, returning the SnoMED code.<br/>
     * sub-classes may offer their own implementation.
     */
    public String getItemKey() {
        return getSnomed();
    }

    /**
     * Implementation must be consistent with the {@link #equals(Object)}
     */
    public int hashCode() {
        return snomed != null ? snomed.hashCode() : 0;
    }

    /**
     * Implementation must be consistent with the {@link #hashCode()}
     */
    public boolean equals(Object obj) {
        // Any subclass instance with the same code compares equal here, while DiseaseItem.equals
        // also checks its extra fields, so mixing the two types is not symmetric.
        if (!(obj instanceof SnomedItem)) {
            return false;
        }
        SnomedItem si = (SnomedItem) obj;
        return Tools.areEqual(si.snomed, snomed);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(snomed);
    }


    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SnomedItem> CREATOR = new Parcelable.Creator<SnomedItem>() {
        public SnomedItem createFromParcel(Parcel in) {
            return new SnomedItem(in);
        }

        public SnomedItem[] newArray(int size) {
            return new SnomedItem[size];
        }
    };

    @Override
    public String toString() {
        // Prints the item key, which for subclasses may include the treatment.
        return getItemKey();
    }
}
