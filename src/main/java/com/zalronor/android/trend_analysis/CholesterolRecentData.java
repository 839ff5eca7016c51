/*
 * Groups the last and second-to-last LDL results with cardio risk data for trend analysis. Absent
 * LDL values are held as Optional but parcelled as null entries. CREATOR reads the three entries
 * back in the same order and turns the nulls back into absent Optionals.
 */
package com.zalronor.android.trend_analysis;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Optional;
import com.zalronor.android.measure.biology.BiologyData;

public class CholesterolRecentData implements AnalysisData {

    public static final Parcelable.Creator<CholesterolRecentData> CREATOR = new Parcelable.Creator<CholesterolRecentData>() {

        @Override
        public CholesterolRecentData createFromParcel(Parcel in) {
            BiologyData lastLdl = in.readParcelable(BiologyData.class.getClassLoader());
            BiologyData secondLdl = in.readParcelable(BiologyData.class.getClassLoader());
            // cardioRiskData is not wrapped in Optional, so it may be null both before and after
            // parcelling.
            CardioRiskData cardioRiskData = in.readParcelable(CardioRiskData.class.getClassLoader());
            return new CholesterolRecentData(lastLdl, secondLdl, cardioRiskData);
        }

        @Override
        public CholesterolRecentData[] newArray(int size) {
            return new CholesterolRecentData[size];
        }
    };
    private CardioRiskData cardioRiskData;
    private Optional<BiologyData> lastLdl;
    private Optional<BiologyData> secondToLastLdl;

    public CholesterolRecentData(BiologyData lastLdl, BiologyData secondToLastLdl, CardioRiskData cardioRiskData) {
        this.lastLdl = Optional.fromNullable(lastLdl);
        this.secondToLastLdl = Optional.fromNullable(secondToLastLdl);
        this.cardioRiskData = cardioRiskData;
    }

    public Optional<BiologyData> getLastLdl() {
        return lastLdl;
    }

    public Optional<BiologyData> getSecondToLastLdl() {
        return secondToLastLdl;
    }

    public CardioRiskData getCardioRiskData() {
        return cardioRiskData;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        BiologyData lastLdl = this.lastLdl.orNull();
        BiologyData secondLdl = this.secondToLastLdl.orNull();
        // writeParcelable accepts null and readParcelable returns null for it, so each of the
        // three slots is always written and the order stays fixed.
        dest.writeParcelable(lastLdl, 0);
        dest.writeParcelable(secondLdl, 0);
        dest.writeParcelable(cardioRiskData, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
