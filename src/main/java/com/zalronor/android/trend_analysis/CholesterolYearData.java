/*
 * Carries a list of LDL measures through an Android Parcel for the cholesterol year view.
 * writeToParcel writes the list with writeList, and the Parcel constructor reads it back with
 * readArrayList using BiologyData's class loader, keeping the order. getLdlList returns the stored
 * reference.
 */
package com.zalronor.android.trend_analysis;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalronor.android.measure.biology.BiologyData;

import java.util.List;

public class CholesterolYearData implements AnalysisData {
    public static final Parcelable.Creator<CholesterolYearData> CREATOR =
            new Parcelable.Creator<CholesterolYearData>() {
                public CholesterolYearData createFromParcel(Parcel p) {
                    return new CholesterolYearData(p);
                }

                public CholesterolYearData[] newArray(final int size) {
                    return new CholesterolYearData[size];
                }
            };

    private List<BiologyData> ldlList;

    public CholesterolYearData(List<BiologyData> ldlList) {
        this.ldlList = ldlList;
    }

    protected CholesterolYearData(Parcel in) {
        // A null list written by writeList reads back as null, so callers of getLdlList must allow
        // for null.
        ldlList = in.readArrayList(BiologyData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeList(ldlList);
    }

    public List<BiologyData> getLdlList() {
        return ldlList;
    }
}
