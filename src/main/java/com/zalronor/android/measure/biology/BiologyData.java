package com.zalronor.android.measure.biology;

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
import com.zalronor.android.tools.NumberFormats;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Tools;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class BiologyData implements Parcelable, MeasureData {

	/**
	 * Items with a null date sort before all items with a date.
	 */
	public static final Comparator<BiologyData> BY_DATE = new Comparator<BiologyData>() {
		@Override
		public int compare(BiologyData lhs, BiologyData rhs) {
			DateTime dateLhs = lhs.getDate();
			DateTime dateRhs = rhs.getDate();
			if (dateLhs == null || dateRhs == null) {
				return dateLhs == null ? (dateRhs == null ? 0 : -1) : 1;
			}
			return dateLhs.compareTo(dateRhs);
		}
	};

	/**
	 * Items with a null date sort after all items with a date.
	 */
	public static final Comparator<BiologyData> BY_DATE_DESC = new Comparator<BiologyData>() {
		@Override
		public int compare(BiologyData lhs, BiologyData rhs) {
			DateTime dateLhs = lhs.getDate();
			DateTime dateRhs = rhs.getDate();
			if (dateLhs == null || dateRhs == null) {
				return dateLhs == null ? (dateRhs == null ? 0 : 1) : -1;
			}
			return dateRhs.compareTo(dateLhs);
		}
	};

	public static final Comparator<BiologyData> BY_VALUE = new Comparator<BiologyData>() {
		@Override
		public int compare(BiologyData lhs, BiologyData rhs) {
			// Unboxes both measures, so a null measure (as from createDummy) throws
			// NullPointerException here.
			return Double.compare(lhs.getMeasure(), rhs.getMeasure());
		}
	};

	public static final String PROPERTY_BIOLOGY_SNOMED_CODE = "name";
	public static final String PROPERTY_BIOLOGY_MEASURE = "value";

	private long id;
	private DateTime date;
	private String uuid;
	@Expose
	@SerializedName(PROPERTY_BIOLOGY_SNOMED_CODE)
	private String snomedCode;
	@Expose
	@SerializedName(PROPERTY_BIOLOGY_MEASURE)
	private Double measure;

	public BiologyData(long id, String uuid, DateTime date, String snomedCode,
			double measure) {
		this.id = id;
		this.date = date;
		this.uuid = uuid;
		this.snomedCode = snomedCode;
		this.measure = measure;

	}

	/**
	 * Creates a new BiologyData with the given UUID, date, SNOMED code and measure. Id is set to 0.
	 * 
	 * @param date
	 *            date of the measurement
	 * @param measure
	 *            value measured
	 */
	public BiologyData(String uuid, DateTime date, String snomedCode,
			double measure) {
		this.uuid = uuid;
		this.date = date;
		this.snomedCode = snomedCode;
		this.measure = measure;

	}
	
	public BiologyData(String uuid, DateTime date, String snomedCode,
			Double measure) {
		this.uuid = uuid;
		this.date = date;
		this.snomedCode = snomedCode;
		this.measure = measure;

	}

	/**
	 * Creates a new BiologyData with the given date, SNOMED code and measure. Id is set to 0 and UUID is generated.
	 * 
	 * @param date
	 *            date of the measurement
	 * @param snomedCode
	 *            SNOMED code of the measurement
	 * @param measure
	 *            value measured
	 */
	public BiologyData(DateTime date, String snomedCode, Double measure) {
		// The Double is unboxed to match the long/double constructor, so a null measure throws
		// NullPointerException here rather than being stored.
		this(0, UUID.randomUUID().toString(), date, snomedCode, measure);
	}
	
	public static BiologyData createDummy(DateTime date, String snomedCode) {
		// Uuid and measure stay null and id stays 0; several methods unbox measure and throw on
		// such an object.
		return new BiologyData(null, date, snomedCode, null);
	}

	public JsonObject toJson() {
		return ZalronorNetUtils.getZalronorGson().toJsonTree(this).getAsJsonObject();
	}

	public String toString(Context context) {
		StringBuilder builder = new StringBuilder();
		if (!TextUtils.isEmpty(snomedCode)) {
			builder.append(snomedCode);
		}

		// A null measure or a measure of exactly 0 prints only the code.
		if (measure != null && measure != 0) {
			builder.append(context.getString(R.string.cholesterol_measure_base_format, NumberFormats.TWO_DIGIT_OPT_FORMAT.format(measure)));
		}
		return builder.toString();
	}

	protected BiologyData(Parcel in) {
		id = in.readLong();
		// Read order must mirror writeToParcel exactly: id, timestamp, uuid, code, measure.
		date = Tools.readTimestamp(in);
		uuid = in.readString();
		snomedCode = in.readString();
		measure = (Double) in.readValue(Double.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		Tools.writeTimestamp(dest, date);
		dest.writeString(uuid);
		dest.writeString(snomedCode);
		// writeValue keeps a null measure, so an object without a measure can be parcelled.
		dest.writeValue(measure);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<BiologyData> CREATOR = new Parcelable.Creator<BiologyData>() {
		@Override
		public BiologyData createFromParcel(Parcel in) {
			return new BiologyData(in);
		}

		@Override
		public BiologyData[] newArray(int size) {
			return new BiologyData[size];
		}
	};

	/**
	 * @see BiologyData#BY_DATE
	 */
	public static Comparator<BiologyData> byDate() {
		return BY_DATE;
	}

	/**
	 * @see BiologyData#BY_DATE_DESC
	 */
	public static Comparator<BiologyData> byDateDesc() {
		return BY_DATE_DESC;
	}

	public long getId() {
		return id;
	}

	@Override
	public Double asDouble() {
		return getMeasure();
	}

	@Override
	public DateTime getDate() {
		return date;
	}

	@Override
	public String asString() {
		if (asDouble() == null) {
			return "";
		}

		return NumberFormats.TWO_DIGIT_OPT_FORMAT.format(asDouble());
	}

	public String getSnomedCode() {
		return snomedCode;
	}

	public Double getMeasure() {
		return measure;
	}

	public String getUuid() {
		return uuid;
	}

	/**
	 * Clones this object with a new measure.
	 * 
	 * @param measure
	 *            new measure to assign to data copy
	 * @return clone with new value
	 */
	public BiologyData copyWithMeasure(double measure) {
		return new BiologyData(id, uuid, date, snomedCode, measure);
	}

	/**
	 * Clones this object with a new date and measure.
	 * 
	 * @param date
	 *            new date to assign to data copy
	 * @param measure
	 *            new measure to assign to data copy
	 * @return clone with new values
	 */
	public BiologyData copyWithDateMeasure(DateTime date, double measure) {
		return new BiologyData(id, uuid, date, snomedCode, measure);
	}
	
	public BiologyData copyWithDateSnomedMeasure(DateTime date, String snomedCode, double measure) {
		return new BiologyData(id, uuid, date, snomedCode, measure);
	}

	/** Clone this object with same value but with its date set to the start of the day this data was measured
	 */
	public BiologyData copyWithDateOnStartOfDay() {
		// Truncates in the device's default zone, then stores in UTC. For example 02:30 local on a
		// UTC+2 device becomes local midnight, stored as 22:00 UTC of the previous day.
		return new BiologyData(id, uuid, date != null ? date
				.withZone(DateTimeZone.getDefault())
				.withTimeAtStartOfDay().withZone(DateTimeZone.UTC) : null,
				snomedCode, measure);
	}

	@Override
	public String toString() {
		return String.format(Locale.US, "measure=%f snomed=%s date=%s",
				measure,
				snomedCode,
				date != null ? date.withZone(DateTimeZone.getDefault()).toString() : "(none)");
	}
	
	/**
	 * Filter duplicates on biology data, keeping only one data by day.
	 * 
	 * @param biologyDataList
	 *            biology data list possibly including duplicate date
	 * @return filtered biology data list with only one data by date
	 */
	public static List<BiologyData> filterDuplicates(final List<BiologyData> biologyDataList) {
		// Group biology data by date
		List<Map.Entry<LocalDate, BiologyData>> entryList = Lists.transform(biologyDataList, new Function<BiologyData, Map.Entry<LocalDate,BiologyData>>() {
			@Override
			public Map.Entry<LocalDate, BiologyData> apply(BiologyData input) {
				if (input != null) {
					// Days are taken in the default zone, so the same instants can group
					// differently on devices in other zones. A null date throws here.
					return Maps.immutableEntry(input.getDate().withZone(DateTimeZone.getDefault()).toLocalDate(), input);
				}
				// A null list element yields a null entry, and entry.getKey() below then throws
				// NullPointerException.
				return null;
			}
		});
		Map<LocalDate, List<BiologyData>> dates = Maps.newHashMap();
		for (Map.Entry<LocalDate, BiologyData> entry : entryList) {
			if (dates.containsKey(entry.getKey())) {
				dates.get(entry.getKey()).add(entry.getValue());
			} else {
				dates.put(entry.getKey(), Lists.newArrayList(entry.getValue()));
			}
		}

		// We pick the MAX by value
		return Lists.newArrayList(Maps.transformValues(dates, new Function<List<BiologyData>, BiologyData>() {
			@Override
			public BiologyData apply(List<BiologyData> input) {
				return Collections.max(input, new Comparator<BiologyData>() {
					@Override
					public int compare(BiologyData biologyData1, BiologyData biologyData2) {
						// Compares the full measures. Null measures throw.
						return Double.compare(biologyData1.asDouble(), biologyData2.asDouble());
					}
				});
			}
		}).values());
	}
}
