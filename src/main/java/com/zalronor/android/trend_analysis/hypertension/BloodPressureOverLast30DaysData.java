/*
 * Wraps a list of blood pressure readings and derives summary figures from it on demand: counts of
 * systolic values over 160 or under 90, minimum and maximum systolic, average systolic and
 * diastolic, and the number of readings. Each getter recomputes its result over the whole list
 * through BloodPressureUtils, and nothing is cached. Parceling writes only the list as a typed
 * list, and CREATOR reads it back into a fresh list to rebuild the object.
 */
package com.zalronor.android.trend_analysis.hypertension;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.Lists;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureUtils;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.trend_analysis.AnalysisData;

import java.util.List;

public class BloodPressureOverLast30DaysData implements AnalysisData {


    public static final Parcelable.Creator<BloodPressureOverLast30DaysData> CREATOR = new Parcelable.Creator<BloodPressureOverLast30DaysData>() {
        @Override
        public BloodPressureOverLast30DaysData createFromParcel(Parcel parcel) {
            // readTypedList fills the list passed in, so an empty mutable list has to exist before
            // the read.
            List<BloodPressureData> list = Lists.newArrayList();

            parcel.readTypedList(list, BloodPressureData.CREATOR);
            return new BloodPressureOverLast30DaysData(list);
        }

        @Override
        public BloodPressureOverLast30DaysData[] newArray(int i) {
            return new BloodPressureOverLast30DaysData[i];
        }
    };

    private List<BloodPressureData> bpOverLast30Days;

    /**
     * Returns false for a null list as well as an empty one, so callers can check it before asking
     * for statistics.
     */
    public boolean hasDataForAnalysis() {
        return  bpOverLast30Days != null && !bpOverLast30Days.isEmpty();
    }

    public BloodPressureOverLast30DaysData(List<BloodPressureData> bpOverLast30Days) {
        this.bpOverLast30Days = bpOverLast30Days;
    }

    public int getSystolicPressureOver160() {
        return BloodPressureUtils.getSystolicsOver160(bpOverLast30Days);
    }

    public int getSystolicPressureUnder90() {
        return BloodPressureUtils.getSystolicsUnder90(bpOverLast30Days);
    }
    
    /**
     * Uses the systolic value of whichever reading BloodPressureUtils picks as the minimum, and
     * getSystolicPressureMax does the same for the maximum.
     */
    public int getSystolicPressureMin() {
        return BloodPressureUtils.getMinSystolic(bpOverLast30Days).getSystolicPressure();
    }

    public int getSystolicPressureMax() {
        return BloodPressureUtils.getMaxSystolic(bpOverLast30Days).getSystolicPressure();
    }

    public int getAverageDiastolicPressure() {
        return BloodPressureUtils.computeAverage(bpOverLast30Days).getDiastolicPressure();
    }

    /**
     * Each average getter runs computeAverage again, so reading both averages makes two passes
     * over the list.
     */
    public int getAverageSystolicPressure() {
        return BloodPressureUtils.computeAverage(bpOverLast30Days).getSystolicPressure();
    }

    public int getNbrOfMeasure(){
        // Reads the list directly, so a null list throws here rather than returning 0.
        return bpOverLast30Days.size();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(bpOverLast30Days);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
