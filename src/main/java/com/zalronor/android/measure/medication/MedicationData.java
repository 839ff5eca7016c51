/*
 * Holds one medication entry: a coded name, an optional numeric amount and a measure unit, plus a
 * local id, timestamp and uuid. Entries come from constructors or from copyWith methods that keep
 * id, uuid and unit while replacing date, code or amount. They are converted to Gson JSON, written
 * to and read back from an Android Parcel, and sorted by shared comparator instances.
 * filterDuplicates groups a list by the local calendar day of each entry and keeps one entry per
 * day.
 */
package com.zalronor.android.measure.medication;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.R;
import com.zalronor.android.measure.MeasureData;
import com.zalronor.android.measure.MeasureUnit;
import com.zalronor.android.tools.NumberFormats;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Tools;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class MedicationData implements Parcelable, MeasureData {

    /**
     * JSON keys for the three Expose fields: the amount is written as value and the code as name.
     */
    public static final String PROPERTY_MEDICATION_MEASURE = "value";
    public static final String PROPERTY_MEDICATION_SNOMED_CODE = "name";
    public static final String PROPERTY_MEDICATION_UNIT = "unit";

    @Expose
    @SerializedName(value = PROPERTY_MEDICATION_MEASURE)
    private Double measure;

    @Expose
    @SerializedName(value = PROPERTY_MEDICATION_SNOMED_CODE)
    private String snomedCode;

    @Expose
    @SerializedName(value = PROPERTY_MEDICATION_UNIT)
    private MeasureUnit unit;

    /**
     * Not annotated with Expose; it stays at the default 0 when the uuid-based five-argument
     * constructor is used.
     */
    private long id;

    private DateTime date;

    private String uuid;

    /**
     * Takes a primitive double, so every object built here, which includes all four copyWith
     * methods, has a non-null measure; a Double argument is unboxed on the call.
     */
    public MedicationData(long id, String uuid, DateTime date, String snomedCode, double measure,
                          MeasureUnit unit) {
        this.id = id;
        this.date = date;
        this.uuid = uuid;
        this.snomedCode = snomedCode;
        this.measure = measure;
        this.unit = unit;
    }

    /**
     * The only constructor that keeps a null measure; id is left at 0.
     */
    public MedicationData(String uuid, DateTime date,
                          String snomedCode, Double measure, MeasureUnit unit) {
        this.uuid = uuid;
        this.date = date;
        this.snomedCode = snomedCode;
        this.measure = measure;
        this.unit = unit;
    }

    /**
     * Generates a random uuid and sets id to 0; the Double measure is unboxed when handed to the
     * full constructor.
     */
    public MedicationData(DateTime date, String snomedCode, Double measure, MeasureUnit unit) {
        this(0, UUID.randomUUID().toString(), date, snomedCode, measure, unit);
    }

    public static MedicationData createDummy(DateTime date, String snomed, MeasureUnit measureUnit) {
        // Null uuid and null measure; the comparators unbox measure and throw
        // NullPointerException on such an object, while asString returns "".
        return new MedicationData(null, date, snomed, null, measureUnit);
    }

    /**
     * Serialization goes through the app-wide Gson instance, so which fields appear depends on how
     * that instance treats the Expose annotations.
     */
    public JsonObject toJson() {
        return ZalronorNetUtils.getZalronorGson().toJsonTree(this).getAsJsonObject();
    }

    /**
     * Builds the code followed by the formatted amount; a null or empty code adds nothing, so an
     * entry with neither code nor amount gives an empty string.
     */
    public String toString(Context ctx) {
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(snomedCode)) {
            sb.append(snomedCode);
        }

        // A null or 0 measure leaves only the code.
        if (measure != null && measure != 0) {
            sb.append(ctx.getString(R.string.cholesterol_measure_base_format,
                    NumberFormats.TWO_DIGIT_OPT_FORMAT.format(measure)));
        }

        return sb.toString();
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
        dest.writeString(snomedCode);
        // writeValue keeps a null measure as null.
        dest.writeValue(measure);
        // The unit travels as its name and is turned back into a MeasureUnit by
        // MeasureUnit.fromName in the Parcel constructor.
        dest.writeString(unit != null ? unit.getName() : null);
    }

    public static final Creator<MedicationData> CREATOR = new Creator<MedicationData>() {
        @Override
        public MedicationData createFromParcel(Parcel in) {
            return new MedicationData(in);
        }

        @Override
        public MedicationData[] newArray(int size) {
            return new MedicationData[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes: id, timestamp, uuid, code, amount, unit name;
     * the two methods must stay in step.
     */
    protected MedicationData(Parcel in) {
        id = in.readLong();
        date = Tools.readTimestamp(in);
        uuid = in.readString();
        snomedCode = in.readString();
        // readValue with the Double class loader returns the boxed value stored by writeValue, or
        // null.
        measure = (Double) in.readValue(Double.class.getClassLoader());
        unit = MeasureUnit.fromName(in.readString());
    }

    /**
     * Shared stateless instance; byDate returns this same object.
     */
    public static final Comparator<MedicationData> BY_DATE = new Comparator<MedicationData>() {
        @Override
        public int compare(MedicationData lhs, MedicationData rhs) {
            DateTime first = lhs.getDate();
            DateTime second = rhs.getDate();
            // A null date sorts before all set dates.
            if (first != null && second != null) {
                return first.compareTo(second);
            }
            return first == null ? (second == null ? 0 : -1) : 1;
        }
    };

    /**
     * Unboxes both measures for Double.compare, which places NaN above every other value and -0.0
     * below 0.0.
     */
    public static final Comparator<MedicationData> BY_VALUE = new Comparator<MedicationData>() {

        @Override
        public int compare(MedicationData o1, MedicationData o2) {
            return Double.compare(o1.getMeasure(), o2.getMeasure());
        }

    };

    public static Comparator<MedicationData> byDate() {
        return BY_DATE;
    }

    /**
     * Reverse of BY_DATE: newest first, and entries without a date come after all dated ones.
     */
    public static final Comparator<MedicationData> BY_DATE_DESC = new Comparator<MedicationData>() {
        @Override
        public int compare(MedicationData lhs, MedicationData rhs) {
            DateTime first = lhs.getDate();
            DateTime second = rhs.getDate();
            if (first != null && second != null) {
                return second.compareTo(first);
            }
            return first == null ? (second == null ? 0 : 1) : -1;
        }
    };

    public static Comparator<MedicationData> byDateDesc() {
        return BY_DATE_DESC;
    }

    public long getId() {
        return id;
    }

    @Override
    public Double asDouble() {
        // The amount serves as the single number for this entry; it is null when the entry was
        // built without one.
        return getMeasure();
    }

    @Override
    public DateTime getDate() {
        return this.date;
    }

    @Override
    public String asString() {
        // Only a null amount gives an empty string; any other value, including 0, goes through
        // NumberFormats.TWO_DIGIT_OPT_FORMAT.
        return (asDouble() == null) ? "" : NumberFormats.TWO_DIGIT_OPT_FORMAT.format(asDouble());
    }

    public String getSnomedCode() {
        return snomedCode;
    }

    public Double getMeasure() {
        return measure;
    }

    public MeasureUnit getUnit() {
        return unit;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUnitAsString() {
        // Returns null rather than an empty string when no unit is set.
        return (unit != null)? unit.getName() : null;
    }

    public MedicationData copyWithMeasure(double measure) {
        return new MedicationData(id, uuid, date, snomedCode, measure, unit);
    }

    public MedicationData copyWithDateMeasure(DateTime dateTime, double measure) {
        return new MedicationData(id, uuid, dateTime, snomedCode, measure, unit);
    }

    public MedicationData copyWithDateSnomedMeasure(DateTime dateTime, String snomed, double measure) {
        return new MedicationData(id, uuid, dateTime, snomed, measure, unit);
    }

    /**
     * Moves the instant to midnight of its calendar day in the device's default zone, then
     * expresses it in UTC; 23:30 local becomes 00:00 local of that same day. A null date stays
     * null.
     */
    public MedicationData copyWithDateOnStartOfDay() {
        DateTime dayStart = (date != null)
                ? date.withZone(DateTimeZone.getDefault()).withTimeAtStartOfDay().withZone(DateTimeZone.UTC)
                : null;
        return new MedicationData(id, uuid, dayStart, snomedCode, measure, unit);
    }

    @Override
    public String toString() {
        // Locale.US fixes the decimal separator to a dot and %f prints six decimals, so an amount
        // of 5 appears as 5.000000; a null measure prints as null.
        return String.format(Locale.US, "measure=%f snomed=%s date=%s unit=%s",
                measure,
                snomedCode,
                (date != null) ? date.withZone(DateTimeZone.getDefault()).toString() : "(none)",
                (unit != null) ? unit : "(none)");
    }

    /**
     * Keeps one medication measure per local day: the one with the highest measure
     * (compared as whole numbers).
     */
    public static List<MedicationData> filterDuplicates(List<MedicationData> dataSet) {
        //each entry paired with its local day
        List<Entry<LocalDate, MedicationData>> withDatesStrip = Lists.transform(dataSet,
                new Function<MedicationData, Entry<LocalDate, MedicationData>>() {
                    @Override
                    public Entry<LocalDate, MedicationData> apply(MedicationData input) {
                        // Lists.transform returns a lazy view, so this function runs while the
                        // loop below iterates, and again on any later pass over the view.
                        if (input != null) {
                            // The day comes from the default time zone, so two entries an hour
                            // apart around local midnight fall on different days even if they
                            // share a UTC date.
                            return Maps.immutableEntry(input.getDate()
                                                            .withZone(DateTimeZone.getDefault())
                                                            .toLocalDate(), input);
                        } else {
                            return null;
                        }
                    }
                });

        // Collects entries per local day; a HashMap has no defined iteration order, so the
        // returned list is neither sorted by date nor kept in input order.
        Map<LocalDate, List<MedicationData>> groupedByDate = Maps.newHashMap();

        // The first entry of a day starts a new mutable list, and later entries of that day are
        // appended to it.
        for (Entry<LocalDate, MedicationData> day : withDatesStrip) {
            if (groupedByDate.containsKey(day.getKey())) {
                groupedByDate.get(day.getKey()).add(day.getValue());
            } else {
                groupedByDate.put(day.getKey(), Lists.newArrayList(day.getValue()));
            }
        }

        // transformValues is also a lazy view; copying it into a new ArrayList applies the max
        // function once per day group.
        return Lists.newArrayList(Maps.transformValues(
                        //one map transformed into another while preserving key-value relation
                        groupedByDate, new Function<List<MedicationData>, MedicationData>() {
                            @Override
                            public MedicationData apply(List<MedicationData> input) {
                                return Collections.max(input, new Comparator<MedicationData>() {
                                    @Override
                                    public int compare(MedicationData o1, MedicationData o2) {
                                        // Amounts are truncated to int before comparing, so 5.2
                                        // and 5.9 tie and 5.9 does not necessarily win, while 6.1
                                        // beats both.
                                        Integer i1 = o1.asDouble().intValue();
                                        Integer i2 = o2.asDouble().intValue();
                                        return i1.compareTo(i2);
                                    }
                                });
                            }
                        }).values());
    }

}
