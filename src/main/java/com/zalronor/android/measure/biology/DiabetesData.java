package com.zalronor.android.measure.biology;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Lists;
import com.zalronor.android.healthmodule.biology.BiologyUtils;
import com.zalronor.android.tools.Tools;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;

/**
 * This represents the different values we need to take Diabetes data. Glycated hemoglobin and Glucose.
 */
public class DiabetesData implements Parcelable {
	public static final Comparator<DiabetesData> BY_DATE = new Comparator<DiabetesData>() {
		@Override
		public int compare(DiabetesData lhs, DiabetesData rhs) {
			DateTime dateLhs = lhs.getDate();
			DateTime dateRhs = rhs.getDate();
			if (dateLhs == null || dateRhs == null) {
				return dateLhs == null ? (dateRhs == null ? 0 : -1) : 1;
			}
			return dateLhs.compareTo(dateRhs);
		}
	};

	public static final Comparator<DiabetesData> BY_DATE_DESC = new Comparator<DiabetesData>() {
		@Override
		public int compare(DiabetesData lhs, DiabetesData rhs) {
			DateTime dateLhs = lhs.getDate();
			DateTime dateRhs = rhs.getDate();
			if (dateLhs == null || dateRhs == null) {
				return dateLhs == null ? (dateRhs == null ? 0 : 1) : -1;
			}
			return dateRhs.compareTo(dateLhs);
		}
	};

	private BiologyData[] biologyDatas;
	private BiologyData glucose;
	private BiologyData glycatedHb;
	private DateTime date;

	public static final Predicate<DiabetesData> HAS_GLYCATED_HB = new Predicate<DiabetesData>() {
		@Override
		public boolean apply(DiabetesData input) {
			return input.getGlycatedHb() != null;
		}
	};

	public static final Predicate<DiabetesData> HAS_GLUCOSE = new Predicate<DiabetesData>() {
		@Override
		public boolean apply(DiabetesData input) {
			return input.getGlucose() != null;
		}
	};

	public static final Predicate<DiabetesData> HAS_FASTING_GLUCOSE = new Predicate<DiabetesData>() {
		@Override
		public boolean apply(DiabetesData input) {
			// True only when a glucose exists and carries the fasting code.
			return input.isFasting();
		}
	};

	
	public static final Predicate<BiologyData> IS_FASTING_GLUCOSE = new Predicate<BiologyData>() {
		@Override
		public boolean apply(BiologyData input) {
			return BiologyUtils.isGlucoseFasting(input);
		}
	};
	
	
	public static final Predicate<BiologyData> IS_RANDOM_GLUCOSE = new Predicate<BiologyData>() {
		@Override
		public boolean apply(BiologyData input) {
			return BiologyUtils.isGlucoseRandom(input);
		}
	};
	
	public static final Function<DiabetesData, BiologyData> MAP_GLYCATED = new Function<DiabetesData, BiologyData>() {
		@Override
		public BiologyData apply(DiabetesData input) {
			return input != null ? input.getGlycatedHb() : null;
		}
	};

	public static final Function<DiabetesData, BiologyData> MAP_GLUCOSE = new Function<DiabetesData, BiologyData>() {
		@Override
		public BiologyData apply(DiabetesData input) {
			return input != null ? input.getGlucose() : null;
		}
	};

	public DiabetesData(DateTime dateTime, Double glucose, boolean fasting, Double glycatedHb) {
		// Both values get the same dateTime, so the date check in the main constructor passes.
		// With both values null, that check throws.
		this(	glucose != null ? new BiologyData(dateTime, fasting ? "P3-72946" : "P3-72947", glucose) : null,
			glycatedHb != null ? new BiologyData(dateTime, "P3-72980", glycatedHb) : null);
	}
	
	public DiabetesData(BiologyData glucose, BiologyData glycatedHb) {
		this.glucose = glucose;
		this.glycatedHb = glycatedHb;
		this.biologyDatas = new BiologyData[] { glucose, glycatedHb };

		// All BiologyData has to have the same date, otherwise it's not Diabetes data
		for (BiologyData data : biologyDatas) {
			if (data != null) {
				if (this.date == null) {
					this.date = data.getDate();
				} else {
					if (!date.equals(data.getDate())) {
						throw new IllegalArgumentException("Diabetes data cannot have different date.");
					}
				}
			}
		}

		if (this.date == null) {
			throw new IllegalArgumentException("At least one Biology data must be not null.");
		}
	}

	protected DiabetesData(Parcel in) {
		this((BiologyData) in.readParcelable(BiologyData.class.getClassLoader()),
				(BiologyData) in.readParcelable(BiologyData.class.getClassLoader()));
	}

	public BiologyData getGlucose() {
		return glucose;
	}
	
	public boolean isFasting() {
		// Calls getSnomedCode().equals, so a glucose with a null code throws NullPointerException.
		return glucose != null && glucose.getSnomedCode().equals("P3-72946");
	}

	public BiologyData getGlycatedHb() {
		return glycatedHb;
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
		dest.writeParcelable(glucose, flags);
		dest.writeParcelable(glycatedHb, flags);
	}
	
	/**
	 * Create a new DiabetesData with updated fields. Update only fields that are
	 * not null. If the current object fields are not null, and the newly created object field are
	 * null, then the object is deleted. If the current object fields are null, and the newly created
	 * object field are not null, then a new object is created.
	 * 
	 * @param dateTime date of the created DiabetesData
	 * @param glucose new glucose
	 * @param fasting whether the glucose was measured fasting
	 * @param glycatedHb new glycated Hemoglobin
	 * @return new object representing newly created DiabetesData
	 */
	public DiabetesData update(DateTime dateTime, Double glucose, boolean fasting, Double glycatedHb) {
		// The fasting flag picks the glucose code each time, so an update can switch an existing
		// reading between fasting and random.
		String[] fieldSnomedDiabetes = new String[] { fasting ? "P3-72946" : "P3-72947", "P3-72980" };
		Double[] fieldMeasure = new Double[] {  glucose, glycatedHb };
		BiologyData[] fieldBiologyData = biologyDatas.clone();
		
		for (int i = 0, size = biologyDatas.length; i < size; i++) {
			if (biologyDatas[i] != null) {
				if (fieldMeasure[i] != null) {
					// The code is replaced along with date and measure, while id and uuid are
					// kept, so the change reaches storage as an update.
					fieldBiologyData[i] = biologyDatas[i].copyWithDateSnomedMeasure(dateTime, fieldSnomedDiabetes[i], fieldMeasure[i]);
				} else {
					// Clearing both values makes the constructor throw IllegalArgumentException.
					fieldBiologyData[i] = null;
				}
			} else if (fieldMeasure[i] != null) {
				fieldBiologyData[i] = new BiologyData(UUID.randomUUID().toString(), dateTime, fieldSnomedDiabetes[i], fieldMeasure[i]);
			}
		}
		
		return new DiabetesData(fieldBiologyData[0], fieldBiologyData[1]);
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
	 * Computes the difference between 2 DiabetesData, and set the result in the dataToUpdate and dataToDelete parameters.
	 * 
	 * @param oldDiabetesData DiabetesData before modification
	 * @param newDiabetesData DiabetesData after modification
	 * @param dataToUpdate results of the diff calculation, containing the BiologyData that must update
	 * @param dataToDelete results of the diff calculation, containing the BiologyData that must be deleted
	 */
	public static void computeDiff(DiabetesData oldDiabetesData,
			DiabetesData newDiabetesData, List<BiologyData> dataToUpdate,
			List<BiologyData> dataToDelete) {
		
		BiologyData[] oldDiabetesBiologyData = oldDiabetesData != null ? oldDiabetesData.biologyDatas : new BiologyData[] { null, null };
		BiologyData[] newDiabetesBiologyData = newDiabetesData != null ? newDiabetesData.biologyDatas : new BiologyData[] { null, null };
		
		for (int i = 0; i < oldDiabetesBiologyData.length; ++i) {
			if (newDiabetesBiologyData[i] != null && (
					oldDiabetesBiologyData[i] == null || 
					!Tools.areEqual(oldDiabetesBiologyData[i].getSnomedCode(), newDiabetesBiologyData[i].getSnomedCode()) ||
					!oldDiabetesBiologyData[i].getMeasure().equals(newDiabetesBiologyData[i].getMeasure()) || 
					!oldDiabetesBiologyData[i].getDate().equals(newDiabetesBiologyData[i].getDate()))) {
				dataToUpdate.add(newDiabetesBiologyData[i]);
			} else if (newDiabetesBiologyData[i] == null && oldDiabetesBiologyData[i] != null) {
				dataToDelete.add(oldDiabetesBiologyData[i]);
			}
		}
	}

	public static final Creator<DiabetesData> CREATOR = new Creator<DiabetesData>() {
		@Override
		public DiabetesData createFromParcel(Parcel source) {
			return new DiabetesData(source);
		}

		@Override
		public DiabetesData[] newArray(int size) {
			return new DiabetesData[size];
		}
	};
}
