package com.zalronor.android.measure.biology;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.Lists;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;

/**
 * This represents the different values we need to take cholesterol control
 * 
 */
public class CholesterolData implements Parcelable {
	public static final Comparator<CholesterolData> BY_DATE = new Comparator<CholesterolData>() {
		@Override
		public int compare(CholesterolData lhs, CholesterolData rhs) {
			DateTime dateLhs = lhs.getDate();
			DateTime dateRhs = rhs.getDate();
			if (dateLhs == null || dateRhs == null) {
				return dateLhs == null ? (dateRhs == null ? 0 : -1) : 1;
			}
			return dateLhs.compareTo(dateRhs);
		}
	};

	public static final Comparator<CholesterolData> BY_DATE_DESC = new Comparator<CholesterolData>() {
		@Override
		public int compare(CholesterolData lhs, CholesterolData rhs) {
			DateTime dateLhs = lhs.getDate();
			DateTime dateRhs = rhs.getDate();
			if (dateLhs == null || dateRhs == null) {
				return dateLhs == null ? (dateRhs == null ? 0 : 1) : -1;
			}
			return dateRhs.compareTo(dateLhs);
		}
	};

	private BiologyData[] biologyDatas;
	private BiologyData ldl;
	private BiologyData hdl;
	private BiologyData cholesterolTotal;
	private BiologyData triglycerides;
	private DateTime date;

	public CholesterolData(BiologyData ldl, BiologyData hdl, BiologyData cholesterolTotal,
			BiologyData triglycerides) {
		this.ldl = ldl;
		this.hdl = hdl;
		this.cholesterolTotal = cholesterolTotal;
		this.triglycerides = triglycerides;
		// Slot order here defines index meaning in update's code array and in computeDiff.
		this.biologyDatas = new BiologyData[] { ldl, hdl, cholesterolTotal,
				triglycerides };

		// All BiologyData has to have the same date, otherwise it's not cholesterol data
		for (BiologyData data : biologyDatas) {
			if (data != null) {
				if (this.date == null) {
					this.date = data.getDate();
				} else {
					// DateTime.equals also compares chronology and zone, so equal instants in
					// different zones are rejected.
					if (!date.equals(data.getDate())) {
						throw new IllegalArgumentException("Cholesterol data cannot have different date.");
					}
				}
			}
		}

		if (this.date == null) {
			throw new IllegalArgumentException("At least one Biology data must be not null.");
		}
	}

	protected CholesterolData(Parcel in) {
		// Arguments evaluate left to right, matching the write order ldl, hdl, total,
		// triglycerides.
		this((BiologyData) in.readParcelable(BiologyData.class.getClassLoader()),
				(BiologyData) in.readParcelable(BiologyData.class.getClassLoader()),
				(BiologyData) in.readParcelable(BiologyData.class.getClassLoader()),
				(BiologyData) in.readParcelable(BiologyData.class.getClassLoader()));
	}

	public BiologyData getLdl() {
		return ldl;
	}

	public BiologyData getHdl() {
		return hdl;
	}

	public BiologyData getCholesterolTotal() {
		return cholesterolTotal;
	}

	public BiologyData getTriglycerides() {
		return triglycerides;
	}

	public DateTime getDate() {
		return date;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(ldl, flags);
		dest.writeParcelable(hdl, flags);
		dest.writeParcelable(cholesterolTotal, flags);
		dest.writeParcelable(triglycerides, flags);
	}
	
	/**
	 * Create a new CholesterolData with updated fields. Update only fields that are
	 * not null. If the current object fields are not null, and the newly created object field are
	 * null, then the object is deleted. If the current object fields are null, and the newly created
	 * object field are not null, then a new object is created.
	 * 
	 * @param dateTime date of the created CholesterolData
	 * @param ldl new ldl
	 * @param hdl new hdl
	 * @param cholesterolTotal new cholesterol total
	 * @param triglycerides new triglycerides
	 * @return new object representing newly created CholesterolData
	 */
	public CholesterolData update(DateTime dateTime, Double ldl, Double hdl, Double cholesterolTotal, Double triglycerides) {
		// Index-aligned with biologyDatas: the code at i is used only when slot i was empty and
		// gains a value.
		String[] fieldSnomedCholesterol = new String[] { "P3-73414", "P3-73052", "P3-72410", "P3-74170" };
		Double[] fieldMeasure = new Double[] { ldl, hdl, cholesterolTotal, triglycerides };
		BiologyData[] fieldBiologyData = biologyDatas.clone();
		
		for (int i = 0, size = biologyDatas.length; i < size; i++) {
			if (biologyDatas[i] != null) {
				if (fieldMeasure[i] != null) {
					// Keeps id and uuid of the existing entry so it is updated rather than
					// recreated.
					fieldBiologyData[i] = biologyDatas[i].copyWithDateMeasure(dateTime, fieldMeasure[i]);
				} else {
					// A null measure drops the entry. If every slot ends null, the constructor
					// throws IllegalArgumentException.
					fieldBiologyData[i] = null;
				}
			} else if (fieldMeasure[i] != null) {
				fieldBiologyData[i] = new BiologyData(UUID.randomUUID().toString(), dateTime, fieldSnomedCholesterol[i], fieldMeasure[i]);
			}
		}
		
		return new CholesterolData(fieldBiologyData[0], fieldBiologyData[1], fieldBiologyData[2], fieldBiologyData[3]);
	}

	/**
	 * @return filter biologyDatas removing null entry and returning the biologyDatas as a list
	 */
	public List getBiologDatas() {
		List result = Lists.newArrayList();
		for (BiologyData data : biologyDatas) {
			if (data != null) {
				result.add(data);
			}
		}
		return result;
	}

	/**
	 * Computes the difference between 2 CholesterolData, and set the result in the dataToUpdate and dataToDelete parameters.
	 * 
	 * @param oldCholesterolData CholesterolData before modification
	 * @param newCholesterolData CholesterolData after modification
	 * @param dataToUpdate results of the diff calculation, containing the BiologyData that must update
	 * @param dataToDelete results of the diff calculation, containing the BiologyData that must be deleted
	 */
	public static void computeDiff(CholesterolData oldCholesterolData,
			CholesterolData newCholesterolData, List<BiologyData> dataToUpdate,
			List<BiologyData> dataToDelete) {
		
		// A null side is treated as all-empty, so a null old reports every present new entry as an
		// update, and a null new reports every old entry as a delete.
		BiologyData[] oldCholesterolBiologyData = oldCholesterolData != null ? oldCholesterolData.biologyDatas : new BiologyData[] { null, null, null, null };
		BiologyData[] newCholesterolBiologyData = newCholesterolData != null ? newCholesterolData.biologyDatas : new BiologyData[] { null, null, null, null };
		
		for (int i = 0; i < oldCholesterolBiologyData.length; ++i) {
			if (newCholesterolBiologyData[i] != null && (
					oldCholesterolBiologyData[i] == null || 
					!oldCholesterolBiologyData[i].getMeasure().equals(newCholesterolBiologyData[i].getMeasure()) || 
					!oldCholesterolBiologyData[i].getDate().equals(newCholesterolBiologyData[i].getDate()))) {
				// Unchanged entries are added to neither list.
				dataToUpdate.add(newCholesterolBiologyData[i]);
			} else if (newCholesterolBiologyData[i] == null && oldCholesterolBiologyData[i] != null) {
				dataToDelete.add(oldCholesterolBiologyData[i]);
			}
		}
	}

	public static final Creator<CholesterolData> CREATOR = new Creator<CholesterolData>() {
		@Override
		public CholesterolData createFromParcel(Parcel source) {
			return new CholesterolData(source);
		}

		@Override
		public CholesterolData[] newArray(int size) {
			return new CholesterolData[size];
		}
	};
}
