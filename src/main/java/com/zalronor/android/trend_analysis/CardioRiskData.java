/*
 * Makes the Framingham cardio risk result Parcelable as analysis data by writing the two ints from
 * the inherited getters.
 */
package com.zalronor.android.trend_analysis;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalronor.android.healthmodule.cholesterol.FraminghamUtils;

public class CardioRiskData extends FraminghamUtils.CardioRisk implements AnalysisData {

    public static final Parcelable.Creator<CardioRiskData> CREATOR = new Parcelable.Creator<CardioRiskData>() {
        @Override
        public CardioRiskData createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readInt is framinghamRisk and
            // the second is riskFactor, matching the write order.
            return new CardioRiskData(source.readInt(), source.readInt());
        }

        @Override
        public CardioRiskData[] newArray(int size) {
            return new CardioRiskData[size];
        }
    };

    public CardioRiskData(int framinghamRisk, int riskFactor) {
        super(framinghamRisk, riskFactor);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getFraminghamRisk());
        parcel.writeInt(getRiskFactor());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
