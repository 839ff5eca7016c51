/*
 * Holds one sleep record: bedtime and wake-up instants, a duration in seconds, a quality score and
 * a trouble flag, plus a local id, a UUID and a record date. The record date is what getDate
 * returns and what both sorting comparators use. The duration feeds asDouble and asString, and it
 * also feeds the localized toString through toStringSleepTime. toJson hands the object to the
 * app's Gson, which takes its keys for the annotated fields from the PROPERTY constants.
 * writeToParcel and the Parcel constructor copy every field in one fixed order so the object can
 * move between Android components.
 */
package com.zalronor.android.measure.sleep;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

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
import org.joda.time.Duration;

public class SleepData implements Parcelable, MeasureData {

    /**
     * Keys for the annotated fields in JSON; they are public, so code outside this class can refer
     * to the same key names.
     */
    public static final String PROPERTY_SLEEP_DATE_TIME = "sleepDateTime";
    public static final String PROPERTY_WAKE_UP_DATE_TIME = "wakeUpDateTime";
    public static final String PROPERTY_SLEEP_TIME_IN_SECONDS = "sleepTimeInSeconds";
    public static final String PROPERTY_SLEEP_QUALITY = "sleepQuality";
    public static final String PROPERTY_SLEEP_TROUBLE = "sleepTrouble";

    /**
     * Record date returned by getDate and compared by byDate and byDateDesc; it carries no JSON
     * annotation and moves only through the parcel code.
     */
    private DateTime date;
    private String uuid;
    private int id;

    @Expose
    @SerializedName(PROPERTY_SLEEP_DATE_TIME)
    private DateTime sleepDateTime;
    @Expose
    @SerializedName(PROPERTY_WAKE_UP_DATE_TIME)
    private DateTime wakeUpDateTime;

    @Expose
    @SerializedName(PROPERTY_SLEEP_TIME_IN_SECONDS)
    private int sleepTimeInSeconds;

    @Expose
    @SerializedName(PROPERTY_SLEEP_QUALITY)
    private int sleepQuality;

    /**
     * Kept as an int that is 0 or 1 when set through the constructors or setSleepTrouble;
     * hasSleepTrouble treats any nonzero value as true, and the parcel carries it as one byte.
     */
    @Expose
    @SerializedName(PROPERTY_SLEEP_TROUBLE)
    private int sleepTrouble;

    /**
     * A new record gets a random UUID, quality 1 and no trouble. Its date, times and duration stay
     * null or 0, so it sorts first under byDate until setDate is called.
     */
    public SleepData() {
        this.uuid = UUID.randomUUID().toString();
        sleepQuality = 1;
        sleepTrouble = 0;
    }

    /**
     * Variant without bedtime and wake-up instants, which stay null; the boolean trouble flag
     * becomes 1 or 0.
     */
    public SleepData(String uuid, DateTime date, int sleepTimeInSeconds, int sleepQuality, boolean sleepTrouble) {
        this.uuid = uuid;
        this.date = date;
        this.sleepTimeInSeconds = sleepTimeInSeconds;
        this.sleepQuality = sleepQuality;
        this.sleepTrouble = sleepTrouble ? 1 : 0;
    }

    public SleepData(String uuid, DateTime date, DateTime sleepDateTime, DateTime wakeUpDateTime, int sleepTimeInSeconds,
                     int sleepQuality, boolean sleepTrouble) {
        this.uuid = uuid;
        this.date = date;
        this.sleepDateTime = sleepDateTime;
        this.wakeUpDateTime = wakeUpDateTime;
        this.sleepTimeInSeconds = sleepTimeInSeconds;
        this.sleepQuality = sleepQuality;
        this.sleepTrouble = sleepTrouble ? 1 : 0;
    }


    /**
     * Fills the sleep_measure_base_format resource with the quality and the text from
     * toStringSleepTime, e.g. quality 3 and 27000 seconds give the arguments 3 and "7h30".
     */
    public String toString(Context context) {
        return context.getString(R.string.sleep_measure_base_format, sleepQuality, toStringSleepTime(sleepTimeInSeconds));
    }

    public DateTime getSleepDateTime() {
        return sleepDateTime;
    }

    public void setSleepDateTime(DateTime sleepDateTime) {
        this.sleepDateTime = sleepDateTime;
    }

    public DateTime getWakeUpDateTime() {
        return wakeUpDateTime;
    }

    public void setWakeUpDateTime(DateTime wakeUpDateTime) {
        this.wakeUpDateTime = wakeUpDateTime;
    }

    public int getSleepTime() {
        return sleepTimeInSeconds;
    }

    public void setSleepTime(int sleepTimeInSeconds) {
        this.sleepTimeInSeconds = sleepTimeInSeconds;
    }

    public int getSleepQuality() {
        return sleepQuality;
    }

    public void setSleepQuality(int sleepQuality) {
        this.sleepQuality = sleepQuality;
    }

    public boolean hasSleepTrouble() {
        return sleepTrouble != 0;
    }

    public void setSleepTrouble(boolean sleepTrouble) {
        this.sleepTrouble = sleepTrouble ? 1 : 0;
    }

    @Override
    public Double asDouble() {
        // Exposes the duration in seconds as the numeric value, e.g. 27000 becomes 27000.0.
        return (double) (sleepTimeInSeconds);
    }

    @Override
    public DateTime getDate() {
        return date;
    }

    @Override
    public String asString() {
        return toStringSleepTime(sleepTimeInSeconds);
    }

    public void setDate(DateTime _date) {
        this.date = _date;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Serializes through the shared Gson from ZalronorNetUtils and returns the tree as a
     * JsonObject, with the annotated fields keyed by the PROPERTY names.
     */
    public JsonObject toJson() {
        return ZalronorNetUtils.getZalronorGson().toJsonTree(this).getAsJsonObject();
    }

    public static Comparator<SleepData> byDate() {
        return new Comparator<SleepData>() {
            @Override
            public int compare(SleepData lhs, SleepData rhs) {
                // Entries without a date sort before all dated entries.
                DateTime date = lhs.getDate();
                DateTime date1 = rhs.getDate();
                if (date != null && date1 != null) {
                    return date.compareTo(date1);
                }
                return date == null ? (date1 == null ? 0 : -1) : 1;
            }
        };
    }

    public static Comparator<SleepData> byDateDesc() {
        return new Comparator<SleepData>() {
            @Override
            public int compare(SleepData lhs, SleepData rhs) {
                // This is the same as byDate with the operands swapped: newest first, and entries
                // without a date last.
                DateTime date = lhs.getDate();
                DateTime date1 = rhs.getDate();
                if (date != null && date1 != null) {
                    return date1.compareTo(date);
                }
                return date == null ? (date1 == null ? 0 : 1) : -1;
            }
        };
    }

    /**
     * Formats seconds as whole hours with optional two-digit minutes and drops any leftover
     * seconds. For 27000 s the Duration is 27,000,000 ms, which is 450 standard minutes; 450 % 60
     * = 30 and there are 7 hours, giving "7h30". For 28800 s, 480 % 60 = 0, giving just "8h", and
     * 3900 s gives "1h05".
     */
    public static String toStringSleepTime(int timeInSec) {
        Duration duration = new Duration(timeInSec * 1000);
        long minutes = duration.getStandardMinutes() % 60;
        if (minutes == 0) {
            return String.format("%dh", duration.getStandardHours());
        } else {
            return String.format("%dh%02d", duration.getStandardHours(), minutes);
        }
    }

    //region Parcelable
    public static final Parcelable.Creator<SleepData> CREATOR = new Parcelable.Creator<SleepData>() {
        @Override
        public SleepData createFromParcel(Parcel in) {
            return new SleepData(in);
        }

        @Override
        public SleepData[] newArray(int size) {
            return new SleepData[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one without the
     * other shifts every later value.
     */
    protected SleepData(Parcel in) {
        id = in.readInt();
        date = Tools.readTimestamp(in);
        uuid = in.readString();
        sleepDateTime = Tools.readTimestamp(in);
        wakeUpDateTime = Tools.readTimestamp(in);
        sleepTimeInSeconds = in.readInt();
        sleepQuality = in.readInt();
        // The byte read back widens into the int field, restoring 0 or 1.
        sleepTrouble = in.readByte();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        Tools.writeTimestamp(dest, date);
        dest.writeString(uuid);
        Tools.writeTimestamp(dest, sleepDateTime);
        Tools.writeTimestamp(dest, wakeUpDateTime);
        dest.writeInt(sleepTimeInSeconds);
        dest.writeInt(sleepQuality);
        dest.writeByte((byte)sleepTrouble);
    }
    //endregion
}
