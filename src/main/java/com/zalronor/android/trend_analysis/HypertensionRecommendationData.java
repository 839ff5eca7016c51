package com.zalronor.android.trend_analysis;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Recommendation card of the hypertension trend: a title and a text already resolved by the
 * screening or monitoring advisor. Either may be null; the card then hides the matching view.
 */
public class HypertensionRecommendationData implements AnalysisData {

    public static final Parcelable.Creator<HypertensionRecommendationData> CREATOR =
            new Parcelable.Creator<HypertensionRecommendationData>() {
                @Override
                public HypertensionRecommendationData createFromParcel(Parcel in) {
                    // Same order as writeToParcel: title, then body.
                    return new HypertensionRecommendationData(in.readString(), in.readString());
                }

                @Override
                public HypertensionRecommendationData[] newArray(int size) {
                    return new HypertensionRecommendationData[size];
                }
            };

    private String title;
    private String body;

    public HypertensionRecommendationData(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(body);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
