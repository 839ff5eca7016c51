/*
 * Bundles the glycated and glucose measure lists with the last blood pressure and weight for the
 * diabetes recommendation, and passes them through an Android Parcel. writeToParcel writes the two
 * lists and then the two parcelables, and the Parcel constructor reads them back in exactly that
 * order. Changing the order on one side without the other corrupts every later field. The getters
 * return the stored references.
 */
package com.zalronor.android.trend_analysis;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.measure.weight.WeightData;

import java.util.List;

public class DiabetesRecommendationData implements AnalysisData {

    public static final Parcelable.Creator<DiabetesRecommendationData> CREATOR =
            new Parcelable.Creator<DiabetesRecommendationData>() {
                public DiabetesRecommendationData createFromParcel(Parcel p) {
                    return new DiabetesRecommendationData(p);
                }

                public DiabetesRecommendationData[] newArray(final int size) {
                    return new DiabetesRecommendationData[size];
                }
            };

    private List<BiologyData> glycatedList;
    private List<BiologyData> glucoseList;
    private BloodPressureData lastBloodPressure;
    private WeightData lastWeight;

    public DiabetesRecommendationData(List<BiologyData> glycatedList,
                                      List<BiologyData> glucoseList,
                                      BloodPressureData lastBloodPressure,
                                      WeightData lastWeight) {
        this.glycatedList = glycatedList;
        this.glucoseList = glucoseList;
        this.lastBloodPressure = lastBloodPressure;
        this.lastWeight = lastWeight;
    }

    /**
     * Each read uses the class loader of its element type so the Parcel can rebuild the
     * BiologyData, BloodPressureData and WeightData instances. Null lists or measures read back as
     * null.
     */
    protected DiabetesRecommendationData(Parcel in) {
        this.glycatedList = in.readArrayList(BiologyData.class.getClassLoader());
        this.glucoseList = in.readArrayList(BiologyData.class.getClassLoader());
        this.lastBloodPressure = in.readParcelable(BloodPressureData.class.getClassLoader());
        this.lastWeight = in.readParcelable(WeightData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeList(glycatedList);
        dest.writeList(glucoseList);
        // The nested writes get flags of 0, not the incoming flags.
        dest.writeParcelable(lastBloodPressure, 0);
        dest.writeParcelable(lastWeight, 0);
    }

    public List<BiologyData> getGlycatedList() {
        return glycatedList;
    }

    public List<BiologyData> getGlucoseList() {
        return glucoseList;
    }

    public BloodPressureData getLastBloodPressure() {
        return lastBloodPressure;
    }

    public WeightData getLastWeight() {
        return lastWeight;
    }
}
