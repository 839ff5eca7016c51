/*
 * Wraps the blood pressure measures of the last day so they can be passed through an Android
 * Parcel. writeToParcel writes the list with writeList, and the Parcel constructor reads it back
 * with BloodPressureData's class loader, keeping the order. The getter returns the stored
 * reference.
 */
package com.zalronor.android.trend_analysis;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalronor.android.measure.blood_pressure.BloodPressureData;

import java.util.List;

public class HypertensionLastDayData implements AnalysisData {
    public static final Parcelable.Creator<HypertensionLastDayData> CREATOR =
            new Parcelable.Creator<HypertensionLastDayData>() {
                public HypertensionLastDayData createFromParcel(Parcel p) {
                    return new HypertensionLastDayData(p);
                }

                public HypertensionLastDayData[] newArray(final int size) {
                    return new HypertensionLastDayData[size];
                }
            };

    private List<BloodPressureData> bloodPressureDataList;

    public HypertensionLastDayData(List<BloodPressureData> bloodPressureDataList) {
        this.bloodPressureDataList = bloodPressureDataList;
    }

    protected HypertensionLastDayData(Parcel in) {
        // A list written as null reads back as null, so getBloodPressureDataList can return null.
        this.bloodPressureDataList = in.readArrayList(BloodPressureData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeList(bloodPressureDataList);
    }

    public List<BloodPressureData> getBloodPressureDataList() {
        return bloodPressureDataList;
    }
}
