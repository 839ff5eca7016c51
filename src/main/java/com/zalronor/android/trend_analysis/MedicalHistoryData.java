package com.zalronor.android.trend_analysis;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Marks the place of the medical history card in a trend analysis. The card reads the current
 * user itself, so nothing crosses the parcel.
 */
public class MedicalHistoryData implements AnalysisData {

    public static final Parcelable.Creator<MedicalHistoryData> CREATOR =
            new Parcelable.Creator<MedicalHistoryData>() {
                @Override
                public MedicalHistoryData createFromParcel(Parcel in) {
                    return new MedicalHistoryData();
                }

                @Override
                public MedicalHistoryData[] newArray(int size) {
                    return new MedicalHistoryData[size];
                }
            };

    public MedicalHistoryData() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
