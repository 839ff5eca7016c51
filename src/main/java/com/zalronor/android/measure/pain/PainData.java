/*
 * Holds one pain point (a SNOMED code, an intensity level, a date, a UUID and a local id) and
 * carries it between Android components as a Parcelable and to the sync layer as Gson JSON. Static
 * comparators order points by date, by level or by the long name of their anatomic zone, and the
 * combined ones chain these as tie-breakers. After construction no method changes a field; the
 * copyWith methods return new objects that keep the id and UUID.
 */
package com.zalronor.android.measure.pain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.healthmodule.pain.AnatomicAreas;
import com.zalronor.android.healthmodule.pain.PainUtils;
import com.zalronor.android.measure.MeasureData;
import com.zalronor.android.measure.SyncedMeasure;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Tools;

import java.util.Comparator;
import java.util.UUID;

import org.joda.time.DateTime;

public class PainData implements Parcelable, MeasureData, SyncedMeasure {
    public static final String PROPERTY_PAIN_LEVEL = "level";
    public static final String PROPERTY_PAIN_SNOMED_CODE = "snomed";
    public static final String CONTAINER_PROPERTY_POINTS = "points";

    /**
     * Items with a null date sort before all items with a date.
     */
    public static final Comparator<PainData> BY_DATE = new Comparator<PainData>() {
        @Override
        public int compare(PainData a, PainData b) {
            DateTime dateA = a.getDate();
            DateTime dateB = b.getDate();
            // A null date on a with a dated b gives -1, so a comes first. Two null dates compare
            // equal, and two real dates compare chronologically.
            return (dateA != null && dateB != null) ? dateA.compareTo(dateB) : dateA == null ? (dateB == null ? 0 : -1) : 1;
        }
    };

    public static final Comparator<PainData> BY_DATE_DESC = new Comparator<PainData>() {
        @Override
        public int compare(PainData a, PainData b) {
            DateTime dateA = a.getDate();
            DateTime dateB = b.getDate();
            // Dated items run in reverse of BY_DATE, and null dates go last here: a null date on a
            // with a dated b gives 1.
            return (dateA != null && dateB != null) ? dateB.compareTo(dateA) : dateA == null ? (dateB == null ? 0 : 1) : -1;
        }
    };

    public static final Comparator<PainData> BY_LEVEL = new Comparator<PainData>() {
        @Override
        public int compare(PainData a, PainData b) {
            // Orders by ascending level through subtraction. Levels 3 and 7 give -4, so the level
            // 3 point comes first.
            return a.getLevel() - b.getLevel();
        }
    };

    public static Comparator<PainData> byAnatomicLongName(final AnatomicAreas anatomicAreas) {
        return new Comparator<PainData>() {
            @Override
            public int compare(PainData a, PainData b) {
                // On every comparison, each name is looked up from the zone tables and passed
                // through Tools.textWithoutAccent; nothing is cached between calls.
                String anameNoAccent = a != null ? Tools.textWithoutAccent(PainUtils.getPainZoneLongName(anatomicAreas, a)) : null;
                String bnameNoAccent = b != null ? Tools.textWithoutAccent(PainUtils.getPainZoneLongName(anatomicAreas, b)) : null;
                return String.CASE_INSENSITIVE_ORDER.compare(anameNoAccent, bnameNoAccent);
            }
        };
    }

    public static Comparator<PainData> byDateDescAndAnatomicLongName(final AnatomicAreas anatomicAreas) {
        return new Comparator<PainData>() {
            // Built once per returned comparator and reused for all of its comparisons.
            private Comparator<PainData> byName = byAnatomicLongName(anatomicAreas);

            @Override
            public int compare(PainData a, PainData b) {
                // Newest points come first. The zone name only decides among points with equal
                // dates, or with both dates null.
                int result = BY_DATE_DESC.compare(a, b);
                if (result == 0) {
                    result = byName.compare(a, b);
                }
                return result;
            }
        };
    }

    public static Comparator<PainData> byLevelAndDateAndAnatomicLongName(final AnatomicAreas anatomicAreas) {
        return new Comparator<PainData>() {
            private Comparator<PainData> byName = byAnatomicLongName(anatomicAreas);

            @Override
            public int compare(PainData a, PainData b) {
                int result = BY_LEVEL.compare(a, b);
                if (result == 0) {
                    // Older dates come first, with null dates ahead of every dated point.
                    result = BY_DATE.compare(a, b);
                }
                if (result == 0) {
                    // Negated, so among points with equal level and date the names run in reverse
                    // case-insensitive order.
                    result = -byName.compare(a, b);
                }
                return result;
            }
        };
    }

    public static final Creator<PainData> CREATOR = new Creator<PainData>() {
        @Override
        public PainData createFromParcel(Parcel in) {
            return new PainData(in);
        }

        @Override
        public PainData[] newArray(int size) {
            return new PainData[size];
        }
    };

    private long id;
    private DateTime date;
    @Expose
    @SerializedName(
            value = PROPERTY_PAIN_SNOMED_CODE
    )
    private String snomed;
    @Expose
    @SerializedName(
            value = PROPERTY_PAIN_LEVEL
    )
    private int level;
    private String uuid;

    public PainData(long id, String uuid, DateTime date, String snomed, int level) {
        this.id = id;
        this.date = date;
        this.uuid = uuid;
        this.snomed = snomed;
        this.level = level;
    }

    /**
     * Leaves id at its default of 0.
     */
    public PainData(String uuid, DateTime date, String snomed, int level) {
        this.uuid = uuid;
        this.date = date;
        this.snomed = snomed;
        this.level = level;
    }

    public PainData(DateTime date, String snomed, int level) {
        // Creates a new point with id 0 and a random UUID.
        this(0L, UUID.randomUUID().toString(), date, snomed, level);
    }

    public JsonObject toJson() {
        // Serialised with the shared Gson from ZalronorNetUtils, so which fields appear depends on
        // that instance's settings.
        return ZalronorNetUtils.getZalronorGson().toJsonTree(this).getAsJsonObject();
    }

    public long getId() {
        return id;
    }

    @Override
    public Double asDouble() {
        // Widens the level to a double for the MeasureData interface; level 4 gives 4.0.
        return ((double) level);
    }

    @Override
    public String getStringUuid() {
        return uuid;
    }

    @Override
    public DateTime getDate() {
        return date;
    }



    @Override
    public String asString() {
        return Integer.toString(level);
    }

    public String getSnomed() {
        return snomed;
    }

    public int getLevel() {
        return level;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Keeps the id, UUID, date and snomed; only the level changes.
     */
    public PainData copyWithLevel(int level) {
        return new PainData(this.id, this.uuid, this.date, this.snomed, level);
    }

    public PainData copyWithDateLevel(DateTime date, int level) {
        return new PainData(this.id, this.uuid, date, this.snomed, level);
    }

    public PainData copyWithDateSnomedLevel(DateTime date, String snomed, int level) {
        return new PainData(this.id, this.uuid, date, snomed, level);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, timestamp, uuid,
     * snomed, level. Changing one side alone misreads every later field.
     */
    protected PainData(Parcel in) {
        id = in.readLong();
        date = Tools.readTimestamp(in);
        uuid = in.readString();
        snomed = in.readString();
        level = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        Tools.writeTimestamp(dest, date);
        dest.writeString(uuid);
        dest.writeString(snomed);
        dest.writeInt(level);
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        // An empty or null snomed is skipped. A point with no code, level 4 and no date prints "
        // level=4", with a leading space.
        if (!TextUtils.isEmpty(snomed)) {
            buf.append(snomed);
        }
        buf.append(" level=").append(level);
        if (date != null) {
            buf.append(" date=").append(date.toString("yyyy-MM-dd HH:mm:ss.SSS"));
        }
        return buf.toString();
    }
}
