/*
 * Holds one day's step count with the extra values DEP and DEQ, plus a record date, a UUID, a
 * source label and a local id. The date and step count feed the chart accessors, the localized
 * toString and two date comparators. The static helpers prepare a list before use:
 * filterZeroValues removes null and zero-step entries, and filterDuplicates keeps one entry per
 * local calendar day. Steps, DEP and DEQ are the fields annotated for JSON through toJson. The
 * Parcelable code copies every field in one fixed order.
 */
package com.zalronor.android.measure.steps;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.R;
import com.zalronor.android.measure.MeasureData;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Tools;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class StepsData implements Parcelable, MeasureData {

    private final static String PROPERTY_STEPS = "steps";
    private final static String PROPERTY_DEP = "dep";
    private final static String PROPERTY_DEQ = "deq";

    @Expose
    @SerializedName(PROPERTY_STEPS)
    private int steps;
    @Expose
    @SerializedName(PROPERTY_DEP)
    private int DEP;
    @Expose
    @SerializedName(PROPERTY_DEQ)
    private int DEQ;

    /**
     * Not annotated for JSON and carried only through the parcel code. filterDuplicates calls
     * getDate on every entry it groups, so it needs this to be non-null there.
     */
    private DateTime date;
    private String uuid;
    private String source;
    private int id;

    /**
     * Leaves every field at its default: null date, UUID and source, and zero counts, so
     * filterZeroValues would drop such an entry.
     */
    public StepsData() {
    }

    public StepsData(String uuid, DateTime date, int steps, int DEP, int DEQ, String source) {
        this.uuid = uuid;
        this.date = date;
        this.steps = steps;
        this.DEP = DEP;
        this.DEQ = DEQ;
        this.source = source;
    }


    @Override
    public Double asDouble() {
        return (double) steps;
    }

    @Override
    public DateTime getDate() {
        return date;
    }

    @Override
    public String asString() {
        return String.valueOf(getSteps());
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getDEP() {
        return DEP;
    }

    public void setDEP(int DEP) {
        this.DEP = DEP;
    }

    public int getDEQ() {
        return DEQ;
    }

    public void setDEQ(int DEQ) {
        this.DEQ = DEQ;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Starts with the base steps text and appends the DEP and DEQ parts only when those values are
     * nonzero. For example, 8000 steps with DEP 0 and DEQ 12 give the base text followed by the
     * DEQ text alone.
     */
    public String toString(final Context context) {
        final StringBuilder result = new StringBuilder();
        result.append(context.getString(R.string.steps_measure_base_format, steps));
        if (DEP != 0) {
            result.append(context.getString(R.string.steps_measure_dep_format, DEP));
        }
        if (DEQ != 0) {
            result.append(context.getString(R.string.steps_measure_deq_format, DEQ));
        }
        return result.toString();
    }

    public JsonObject toJson() {
        return ZalronorNetUtils.getZalronorGson().toJsonTree(this).getAsJsonObject();
    }

    public static Comparator<StepsData> byDate() {
        return new Comparator<StepsData>() {
            @Override
            public int compare(StepsData lhs, StepsData rhs) {
                // Dateless entries sort before all dated entries.
                DateTime date = lhs.getDate();
                DateTime date1 = rhs.getDate();
                if (date != null && date1 != null) {
                    return date.compareTo(date1);
                }
                return date == null ? (date1 == null ? 0 : -1) : 1;
            }
        };
    }

    /**
     * The reverse of byDate: newest first, with entries that have no date placed after every dated
     * one.
     */
    public static Comparator<StepsData> byDateDesc() {
        return new Comparator<StepsData>() {
            @Override
            public int compare(StepsData lhs, StepsData rhs) {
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
     * Copies into a new list only the non-null entries with a positive step count, keeping their
     * order and leaving the input untouched; e.g. [5000, 0, null, 120] becomes [5000, 120].
     */
    public static List<StepsData> filterZeroValues(List<StepsData> steps) {
        return Lists.newArrayList(Iterables.filter(steps, new Predicate<StepsData>() {
            @Override
            public boolean apply(StepsData stepsData) {
                return stepsData != null && stepsData.getSteps() > 0;
            }
        }));
    }

    public static List<StepsData> filterDuplicates(List<StepsData> steps) {
        // Pairs each entry with its calendar day in the device's default time zone, so two entries
        // on the same local day share a key even if their stored zones differ. Lists.transform
        // returns a lazy view, so this function runs while the loop below iterates.
        List<Map.Entry<LocalDate, StepsData>> tmpList = Lists.transform(steps, new Function<StepsData, Map.Entry<LocalDate, StepsData>>() {
            @Override
            public Map.Entry<LocalDate, StepsData> apply(StepsData input) {
                if (input != null) {
                    return Maps.immutableEntry(input.getDate().withZone(DateTimeZone.getDefault()).toLocalDate(), input);
                }
                return null;
            }
        });
        // Groups entries by day: a day seen for the first time gets a new one-element list, and
        // later entries for that day are appended. The result is built from this HashMap's values,
        // so the returned list follows hash order rather than date order; sort it with byDate or
        // byDateDesc when order matters.
        Map<LocalDate, List<StepsData>> dateStepsDataMap = Maps.newHashMap();
        for (Map.Entry<LocalDate, StepsData> tmp : tmpList) {
            if (dateStepsDataMap.containsKey(tmp.getKey())) {
                dateStepsDataMap.get(tmp.getKey()).add(tmp.getValue());
            } else {
                dateStepsDataMap.put(tmp.getKey(), Lists.newArrayList(tmp.getValue()));
            }
        }
        // keep the entry with the most steps for each local day
        return Lists.newArrayList(Maps.transformValues(dateStepsDataMap, new Function<List<StepsData>, StepsData>() {
            @Override
            public StepsData apply(List<StepsData> input) {
                // Collections.max with this step comparator picks the largest count, e.g. entries
                // of 3000 and 5000 on the same day keep the 5000 one.
                return Collections.max(input, new Comparator<StepsData>() {
                    @Override
                    public int compare(StepsData lhs, StepsData rhs) {
                        Integer rhsSteps = rhs.getSteps();
                        Integer lhsSteps = lhs.getSteps();
                        return lhsSteps.compareTo(rhsSteps);
                    }
                });
            }
        }).values());
    }


    //region Parcelable
    protected StepsData(Parcel in) {
        // Reads in the order writeToParcel writes: date, steps, DEP, DEQ, UUID, id, source. This
        // order differs from SleepData's, so each class must keep its own reader and writer in
        // step.
        date = Tools.readTimestamp(in);
        steps = in.readInt();
        DEP = in.readInt();
        DEQ = in.readInt();
        uuid = in.readString();
        id = in.readInt();
        source = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is shared with the Parcel constructor; a field added here must be read
        // back at the same position there.
        Tools.writeTimestamp(dest, date);
        dest.writeInt(steps);
        dest.writeInt(DEP);
        dest.writeInt(DEQ);
        dest.writeString(uuid);
        dest.writeInt(id);
        dest.writeString(source);
    }

    public static final Parcelable.Creator<StepsData> CREATOR = new Parcelable.Creator<StepsData>() {
        @Override
        public StepsData createFromParcel(Parcel in) {
            return new StepsData(in);
        }

        @Override
        public StepsData[] newArray(int size) {
            return new StepsData[size];
        }
    };

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    //endregion
}
