/*
 * Holds one blood pressure reading, a systolic and diastolic pair in mmHg, together with a local
 * id, a timestamp and a uuid string. The same object is turned into a Gson JSON tree, flattened
 * into an Android Parcel and rebuilt from it, and ordered by static comparator factories on date
 * or on pressure values. Equality and hashing use id, date and both pressures but not the uuid, so
 * two readings with different uuids can still be equal.
 */
package com.zalronor.android.measure.blood_pressure;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.R;
import com.zalronor.android.measure.MeasureData;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Tools;

import java.util.Comparator;
import java.util.UUID;

import org.joda.time.DateTime;

public class BloodPressureData implements Parcelable, MeasureData {

    /**
     * Keys under which the two pressures appear in the JSON built by toJson, through the
     * SerializedName annotations below.
     */
    public static final String PROPERTY_SYSTOLIC = "sys";
    public static final String PROPERTY_DIASTOLIC = "dia";

    /**
     * Not annotated with Expose, unlike the two pressure fields; id is -1 when an object is built
     * through the no-argument or the uuid-based constructor.
     */
    private long id;
    private DateTime date;
    private String uuid;

    @Expose
    @SerializedName(value = PROPERTY_SYSTOLIC)
    private int systolic;

    @Expose
    @SerializedName(value = PROPERTY_DIASTOLIC)
    private int diastolic;

    public BloodPressureData(long id, DateTime date, String uuid, int systolic, int diastolic) {
        this.id = id;
        this.date = date;
        this.uuid = uuid;
        this.systolic = systolic;
        this.diastolic = diastolic;
    }

    /**
     * Starts with id -1, no date, a fresh random uuid and both pressures at 0, which
     * toString(Resources) renders as an empty string.
     */
    public BloodPressureData() {
        this(-1, null, UUID.randomUUID().toString(), 0, 0);
    }

    /**
     * Copies field by field; the DateTime reference is shared, which is harmless because Joda
     * DateTime is immutable.
     */
    public BloodPressureData(BloodPressureData other) {
        this(other.getId(), other.getDate(), other.getUuid(), other.getSystolicPressure(), other.getDiastolicPressure());
    }

    /**
     * Keeps the caller's uuid and sets id to -1.
     */
    public BloodPressureData(String uuid, DateTime date,
                             int systolicPressure,
                             int diastolicPressure) {
        this(-1, date, uuid, systolicPressure, diastolicPressure);
    }

    /**
     * Serialization goes through the app-wide Gson instance, so which fields appear depends on how
     * that instance treats the Expose annotations.
     */
    public JsonObject toJson () {
        return ZalronorNetUtils.getZalronorGson().toJsonTree(this).getAsJsonObject();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Each part is dropped when its value is 0: 120/80 gives "120 mmHg/ 80 mmHg", 120/0 gives
        // "120 mmHg/ ", and 0/80 gives "80 mmHg".
        if (systolic != 0) {
            stringBuilder.append(String.format("%s mmHg/ ", Integer.toString(systolic)));
        }
        if (diastolic != 0) {
            stringBuilder.append(String.format("%s mmHg", Integer.toString(diastolic)));
        }
        return stringBuilder.toString();
    }

    public String toString(Resources resources) {
        // Unlike toString(), a reading with either pressure at 0 renders as nothing; the resource
        // format receives systolic first, then diastolic.
        if (systolic != 0 && diastolic != 0) {
            return resources.getString(R.string.blood_pressure_display_format, systolic, diastolic);
        } else {
            return "";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, timestamp, uuid, systolic,
     * diastolic; changing one side without the other shifts every field after the change.
     */
    protected BloodPressureData(Parcel in) {
        id = in.readLong();
        date = Tools.readTimestamp(in);
        uuid = in.readString();
        systolic = in.readInt();
        diastolic = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        Tools.writeTimestamp(dest, date);
        dest.writeString(uuid);
        dest.writeInt(systolic);
        dest.writeInt(diastolic);
    }

    /**
     * Lets Android rebuild instances, and arrays of them, from a Parcel through the protected
     * Parcel constructor.
     */
    public static final Creator<BloodPressureData> CREATOR = new Creator<BloodPressureData>() {
        @Override
        public BloodPressureData createFromParcel(Parcel in) {
            return new BloodPressureData(in);
        }

        @Override
        public BloodPressureData[] newArray(int size) {
            return new BloodPressureData[size];
        }
    };

    public static Comparator<BloodPressureData> byDate() {
        return new Comparator<BloodPressureData>() {
            @Override
            public int compare(BloodPressureData lhs, BloodPressureData rhs) {
                DateTime first = lhs.getDate();
                DateTime second = rhs.getDate();
                // A null date sorts before all set dates.
                if (first != null && second != null) {
                    return first.compareTo(second);
                }
                return first == null ? (second == null ? 0 : -1) : 1;
            }
        };
    }

    /**
     * Orders by systolic only, so readings with the same systolic and different diastolic compare
     * as 0.
     */
    public static Comparator<BloodPressureData> bySystolic() {
        return new Comparator<BloodPressureData>() {
            @Override
            public int compare(BloodPressureData lhs, BloodPressureData rhs) {
                return Integer.valueOf(lhs.getSystolicPressure())
                        .compareTo(rhs.getSystolicPressure());
            }
        };
    }

    // Equal only when both systolic and diastolic match; otherwise ordered by systolic, then diastolic.
    public static Comparator<BloodPressureData> bySystolicDiastolic() {
        return new Comparator<BloodPressureData>() {

            @Override
            public int compare(BloodPressureData lhs, BloodPressureData rhs) {
                int lhsSystolic = lhs.getSystolicPressure();
                int rhsSystolic = rhs.getSystolicPressure();
                int lhsDiastolic = lhs.getDiastolicPressure();
                int rhsDiastolic = rhs.getDiastolicPressure();
                // 0 is returned only when both values match; equal systolic falls back to diastolic.
                if (lhsSystolic == rhsSystolic && lhsDiastolic == rhsDiastolic) {
                    return 0;
                } else if (lhsSystolic != rhsSystolic) {
                    return Integer.valueOf(lhsSystolic)
                            .compareTo(rhsSystolic);
                } else {
                    return Integer.valueOf(lhsDiastolic)
                            .compareTo(rhsDiastolic);
                }
            }
        };
    }

    public static Comparator<BloodPressureData> byDateDesc() {
        return new Comparator<BloodPressureData>() {
            @Override
            public int compare(BloodPressureData lhs, BloodPressureData rhs) {
                DateTime first = lhs.getDate();
                DateTime second = rhs.getDate();
                if (first != null && second != null) {
                    // Operands swapped against byDate for newest-first order; a null date sorts
                    // last.
                    return second.compareTo(first);
                }
                return first == null ? (second == null ? 0 : 1) : -1;
            }
        };
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public Double asDouble() {
        // Only the systolic value stands for the reading as a single number, so 120/80 yields
        // 120.0.
        return (double) getSystolicPressure();
    }

    @Override
    public DateTime getDate() {
        return date;
    }

    @Override
    public String asString() {
        // Gives for example "120/80"; zeros are printed as 0, unlike in both toString methods.
        return String.format("%d/%d", systolic, diastolic);
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public int getSystolicPressure() {
        return systolic;
    }

    public void setSystolicPressure(int systolic) {
        this.systolic = systolic;
    }

    public int getDiastolicPressure() {
        return diastolic;
    }

    public void setDiastolicPressure(int diastolic) {
        this.diastolic = diastolic;
    }

    public int getPulsePressure() {
        // No check is made: 120/80 gives 40, and a reading with diastolic above systolic gives a
        // negative value.
        return systolic - diastolic;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String UUID) {
        this.uuid = UUID;
    }

    /**
     * 140/90 or more is a hypertension alarm
     * @return true if systolic or diastolic pressure is considered peak.
     */
    public boolean isPeak() {
        // Either threshold alone is enough: 139/89 is false, while 139/90 and 140/60 are true.
        return systolic >= 140 || diastolic >= 90;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BloodPressureData that = (BloodPressureData) o;

        return Objects.equal(systolic, that.systolic) &&
                Objects.equal(diastolic, that.diastolic) &&
                Objects.equal(date, that.date) &&
                id == that.id;

    }

    @Override
    public int hashCode() {
        // Hashes the date by its millisecond instant, with 0 for a null date, next to the same
        // fields equals compares, so equal objects give equal hashes.
        return Objects.hashCode(systolic, diastolic, date != null ? date.getMillis() : 0, id);
    }

}
