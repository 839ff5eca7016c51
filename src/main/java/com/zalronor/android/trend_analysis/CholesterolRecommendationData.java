/*
 * Bundles the cardio risk, a list of cholesterol results, and the latest blood pressure and weight
 * for a cholesterol recommendation. The Parcel constructor reads the fields in exactly the order
 * that writeToParcel writes them, so the two must change together.
 */
package com.zalronor.android.trend_analysis;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalronor.android.measure.biology.CholesterolData;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.measure.weight.WeightData;

import java.util.List;

public class CholesterolRecommendationData implements AnalysisData {

    public static final Parcelable.Creator<CholesterolRecommendationData> CREATOR = new Parcelable.Creator<CholesterolRecommendationData>() {
        @Override
        public CholesterolRecommendationData createFromParcel(Parcel source) {
            return new CholesterolRecommendationData(source);
        }

        @Override
        public CholesterolRecommendationData[] newArray(int size) {
            return new CholesterolRecommendationData[size];
        }
    };
    private CardioRiskData cardioRiskData;
    private List<CholesterolData> cholesterolDataList;
    private BloodPressureData lastBloodPressure;
    private WeightData lastWeight;

    public CholesterolRecommendationData (CardioRiskData cardioRiskData,
                                          List<CholesterolData> cholesterolDataList,
                                          BloodPressureData lastBloodPressure,
                                          WeightData lastWeight){
        this.cardioRiskData = cardioRiskData;
        // The list is stored as given, not copied, so later changes made by the caller show
        // through getCholesterolDataList.
        this.cholesterolDataList = cholesterolDataList;
        this.lastBloodPressure = lastBloodPressure;
        this.lastWeight = lastWeight;
    }

    protected CholesterolRecommendationData(Parcel in) {
        this.cardioRiskData = in.readParcelable(CardioRiskData.class.getClassLoader());
        // readArrayList builds a new ArrayList, so after unparcelling the list is a copy of the
        // original. A null list written by writeList reads back as null.
        this.cholesterolDataList = in.readArrayList(CholesterolData.class.getClassLoader());
        this.lastBloodPressure = in.readParcelable(BloodPressureData.class.getClassLoader());
        this.lastWeight = in.readParcelable(WeightData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeParcelable(cardioRiskData, 0);
        // writeList writes each element with writeValue, so the CholesterolData items must be
        // Parcelable or another type that Parcel supports.
        dest.writeList(cholesterolDataList);
        dest.writeParcelable(lastBloodPressure, 0);
        dest.writeParcelable(lastWeight, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CardioRiskData getCardioRiskData() {
        return cardioRiskData;
    }

    public List<CholesterolData> getCholesterolDataList() {
        return cholesterolDataList;
    }

    public BloodPressureData getLastBloodPressure() {
        return lastBloodPressure;
    }

    public WeightData getLastWeight() {
        return lastWeight;
    }
}
