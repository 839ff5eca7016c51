/*
 * Base record for a dated symptom entry, coded by a snomed string, that can be sorted by date,
 * written to and read from an Android Parcel, and turned into JSON for sync. Each record carries a
 * local database id, where 0 means not yet stored, and a uuid that identifies it across client and
 * server. Constructors without an id draw a random uuid. Subclasses override getSymptoms to supply
 * their own value, and hasSymptom and getSymptomsAsJson go through that getter, so they follow the
 * override.
 */
package com.zalronor.android.measure.symptomatic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.measure.MeasureData;
import com.zalronor.android.measure.SyncedMeasure;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Tools;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;

public class SymptomaticData implements Parcelable, MeasureData, SyncedMeasure {

    public static final String PROPERTY_SYMPTOMATIC_SNOMED_CODE = "snomed";
    public static final String PROPERTY_SYMPTOMATIC_SYMPTOMS = "symptoms";
    public static final String PROPERTY_SYMPTOMATIC_ASSOCIATED_PAIN_DECLARATION = "linkedItem";

    /**
     * Items with a null date sort before all items with a date.
     */
    public static final Comparator<SymptomaticData> BY_DATE = new Comparator<SymptomaticData>() {
        @Override
        public int compare(SymptomaticData lhs, SymptomaticData rhs) {
            DateTime lhsDate = lhs.getDate();
            DateTime rhsDate = rhs.getDate();
            // For example, a null lhs against a dated rhs returns -1, a dated lhs against a null
            // rhs returns 1, and two nulls compare as equal.
            if (lhsDate == null || rhsDate == null) return lhsDate == null ? (rhsDate == null ? 0 : -1) : 1;
            return lhsDate.compareTo(rhsDate);
        }
    };

    /**
     * Reverse of BY_DATE: items with a null date sort after all items with a date.
     */
    public static final Comparator<SymptomaticData> BY_DATE_DESC = new Comparator<SymptomaticData>() {
        @Override
        public int compare(SymptomaticData lhs, SymptomaticData rhs) {
            DateTime lhsDate = lhs.getDate();
            DateTime rhsDate = rhs.getDate();
            if (lhsDate == null || rhsDate == null) return lhsDate == null ? (rhsDate == null ? 0 : 1) : -1;
            // The arguments are swapped in the compare, so later dates come first.
            return rhsDate.compareTo(lhsDate);
        }
    };

    /**
     * The id is mutable so it can be set after the record is stored, and alreadyPersisted treats
     * any value above 0 as stored.
     */
    private long id;
    private final UUID uuid;

    @Expose
    @SerializedName(PROPERTY_SYMPTOMATIC_SNOMED_CODE)
    private String snomedCode;

    private final DateTime date;
    @Expose
    @SerializedName(PROPERTY_SYMPTOMATIC_SYMPTOMS)
    private List<String> symptoms;

    @Expose
    @SerializedName(PROPERTY_SYMPTOMATIC_ASSOCIATED_PAIN_DECLARATION)
    private String linkedItem;

    public SymptomaticData(String snomedCode, DateTime date, List<String> symptoms, String associatedPainDeclaration) {
        this(0, UUID.randomUUID(), snomedCode, date, symptoms, associatedPainDeclaration);
    }

    public SymptomaticData(String snomedCode, DateTime date) {
        this(0, UUID.randomUUID(), snomedCode, date, null, null);
    }

    public SymptomaticData(long id, UUID uuid, String snomedCode, DateTime date) {
        this(id, uuid, snomedCode, date, null, null);
    }

    public SymptomaticData(long id, UUID uuid, String snomedCode, DateTime date, List<String> symptoms, String associatedPainDeclaration) {
        this.id = id;
        this.uuid = uuid;
        this.snomedCode = snomedCode;
        this.date = date;
        this.symptoms = symptoms;
        this.linkedItem = associatedPainDeclaration;
    }

    public JsonObject toJson() {
        // Gson serializes by the runtime class, so fields declared in a subclass are included
        // alongside the annotated fields here, under the rules of the shared Gson instance.
        return ZalronorNetUtils.getZalronorGson().toJsonTree(this).getAsJsonObject();
    }

    /**
     * The read order must match writeToParcel exactly. The linked item is read last.
     */
    protected SymptomaticData(Parcel in) {
        id = in.readLong();
        final String uuidAsString = in.readString();
        // A null uuid was written as a null string, so it is restored as null and not parsed.
        uuid = uuidAsString != null ? UUID.fromString(uuidAsString) : null;
        snomedCode = in.readString();
        date = Tools.readTimestamp(in);
        // symptoms is always a fresh list after unparceling, so it is never null here even when
        // the sender's list was.
        symptoms = Lists.newArrayList();
        in.readStringList(symptoms);
        linkedItem = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(uuid != null ? uuid.toString() : null);
        dest.writeString(snomedCode);
        // The timestamp goes through the same helper pair as the read side, which keeps the field
        // order identical.
        Tools.writeTimestamp(dest, date);
        dest.writeStringList(symptoms);
        dest.writeString(linkedItem);
    }

    /**
     * Always rebuilds the base class; a subclass with fields of its own declares its own CREATOR
     * so that its fields and type survive a Parcel.
     */
    public static final Creator<SymptomaticData> CREATOR = new Creator<SymptomaticData>() {
        @Override
        public SymptomaticData createFromParcel(Parcel in) {
            return new SymptomaticData(in);
        }

        @Override
        public SymptomaticData[] newArray(int size) {
            return new SymptomaticData[size];
        }
    };

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public Double asDouble() {
        return 0.0;
    }

    @Override
    public String asString() {
        return "";
    }

    @Override
    public String getStringUuid() {
        // Throws NullPointerException when uuid is null.
        return uuid.toString();
    }

    @Override
    public DateTime getDate() {
        return date;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getSnomedCode() {
        return snomedCode;
    }

    public boolean alreadyPersisted() {
        return id > 0;
    }

    public long getId() {
        return id;
    }

    public boolean hasSymptom(String snomedSymptomCode) {
        final List<String> symptoms = getSymptoms();
        // Returns false for a null code or a null list. The list comes from getSymptoms, so in a
        // subclass its single value is what gets matched.
        return snomedSymptomCode != null && symptoms != null && symptoms.contains(snomedSymptomCode);
    }

    public List<String> getSymptoms() {
        return symptoms;
    }

    public String getSymptomsAsJson(Gson gson) {
        final List<String> symptoms = getSymptoms();
        // Returns null, and not an empty JSON array, when there is no list.
        return symptoms != null ? gson.toJson(symptoms) : null;
    }

    public String getLinkedItem() {
        return linkedItem;
    }

    public void setLinkedItem(String linkedItem) {
        this.linkedItem = linkedItem;
    }
}
