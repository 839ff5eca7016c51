/*
 * Symptomatic record whose single value is a treatment change string, reported as the only symptom
 * in place of the parent's list. Unlike the parent's other subclasses shown here, it adds the
 * change to the parcel and declares its own CREATOR, so both the subclass type and the change
 * survive a Parcel.
 */
package com.zalronor.android.measure.symptomatic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;

/**
 * Class for the Measure data of the Symptomatic Measure type "TreatmentChange"
 */
public class TreatmentChangeData extends SymptomaticData implements Parcelable {

    public static final String PROPERTY_CHANGE = "change";

    @Expose
    @SerializedName(PROPERTY_CHANGE)
    private final String change;

    public TreatmentChangeData(UUID uuid, String snomedCode, DateTime date, String change) {
        super(0L, uuid, snomedCode, date, null, null);
        this.change = change;
    }

    public TreatmentChangeData(DateTime date, String change) {
        super("CT-704034004", date, null, null);
        this.change = change;
    }

    @Override
    public List<String> getSymptoms() {
        return Lists.newArrayList(change);
    }

    public String getChange() {
        return change;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent fields are written first and the change last; CREATOR reads them back in the
        // same order.
        super.writeToParcel(dest, flags);
        dest.writeString(change);
    }

    public static final Creator<TreatmentChangeData> CREATOR = new Creator<TreatmentChangeData>() {
        @Override
        public TreatmentChangeData createFromParcel(Parcel source) {
            // The parent CREATOR consumes exactly the parent's fields, which leaves the change
            // string next in the parcel for the readString below.
            SymptomaticData symptomaticData = SymptomaticData.CREATOR.createFromParcel(source);
            // Rebuilding through the uuid constructor keeps the parcelled uuid in place of a new
            // random one.
            TreatmentChangeData treatmentChangeData = new TreatmentChangeData(symptomaticData.getUuid(),
                    symptomaticData.getSnomedCode(), symptomaticData.getDate(), source.readString());
            // The uuid constructor sets id to 0, so the parcelled id is restored here to keep
            // alreadyPersisted correct.
            treatmentChangeData.setId(symptomaticData.getId());
            return treatmentChangeData;
        }

        @Override
        public TreatmentChangeData[] newArray(int size) {
            return new TreatmentChangeData[size];
        }
    };
}
