/*
 * Parcelable holder for one title string in trend analysis data; the parcel holds only that
 * string, and it may be null.
 */
package com.zalronor.android.trend_analysis;

import android.os.Parcel;
import android.os.Parcelable;

public class AnalysisTitleData implements AnalysisData {
    public static final Parcelable.Creator<AnalysisTitleData> CREATOR = new Parcelable.Creator<AnalysisTitleData>() {
        @Override
        public AnalysisTitleData createFromParcel(Parcel in) {
            return new AnalysisTitleData(in.readString());
        }

        @Override
        public AnalysisTitleData[] newArray(int size) {
            return new AnalysisTitleData[size];
        }
    };
    private String title;

    public AnalysisTitleData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This single string is the whole parcel format, so a new field needs a matching read in
        // CREATOR in the same order.
        parcel.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
