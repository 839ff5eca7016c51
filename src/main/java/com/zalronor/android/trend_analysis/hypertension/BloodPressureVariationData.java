/*
 * Holds two date ranges, the readings of the latest period and of the one before it, and the
 * percentage change in average systolic and diastolic pressure between them. The change is
 * computed once in the constructor and only read afterwards. The parcel form is four longs, the
 * start and end millis of the latest period and then of the previous one, followed by the two
 * reading lists. CREATOR must read them in exactly that order. Dates come back in the device's
 * default time zone, so the instant survives a round trip but the original zone does not.
 */
package com.zalronor.android.trend_analysis.hypertension;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.google.common.collect.Lists;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureUtils;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.trend_analysis.AnalysisData;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class BloodPressureVariationData implements AnalysisData {

    public static final Parcelable.Creator<BloodPressureVariationData> CREATOR = new Parcelable.Creator<BloodPressureVariationData>() {
        @Override
        public BloodPressureVariationData createFromParcel(Parcel parcel) {

            // Only epoch millis are parceled, so the zone is supplied on this side.
            DateTimeZone timeZone = DateTimeZone.getDefault();

            // The first two longs are the latest period and the next two are the previous period,
            // matching writeToParcel.
            Pair<DateTime, DateTime> last30DaysPeriod = new Pair<>(new DateTime(parcel.readLong(), timeZone),
                    new DateTime(parcel.readLong(), timeZone));

            Pair<DateTime, DateTime> previousLast30DaysPeriod = new Pair<>(new DateTime(parcel.readLong(), timeZone),
                    new DateTime(parcel.readLong(), timeZone));

            List<BloodPressureData> last30Days = Lists.newArrayList();
            List<BloodPressureData> previousLast30Days = Lists.newArrayList();

            // The lists follow the four longs, latest before previous, mirroring writeToParcel.
            parcel.readTypedList(last30Days, BloodPressureData.CREATOR);
            parcel.readTypedList(previousLast30Days, BloodPressureData.CREATOR);

            return new BloodPressureVariationData(last30DaysPeriod, previousLast30DaysPeriod,
                    last30Days, previousLast30Days);
        }

        @Override
        public BloodPressureVariationData[] newArray(int i) {
            return new BloodPressureVariationData[i];
        }
    };

    private Pair<DateTime, DateTime> last30DaysPeriod;

    private Pair<DateTime, DateTime> previousLast30DaysPeriod;

    private List<BloodPressureData> bpOverLast30Days;

    private List<BloodPressureData> bpOverPreviousLast30Days;

    /**
     * First holds the systolic change and second the diastolic change, both in percent. It is null
     * when either period has no readings.
     */
    private Pair<Double, Double> bpVariation;

    public BloodPressureVariationData(Pair<DateTime, DateTime> last30DaysPeriod,
                                      Pair<DateTime, DateTime> previousLast30DaysPeriod,
                                      List<BloodPressureData> bpOverLast30Days,
                                      List<BloodPressureData> bpOverPreviousLast30Days) {
        this.last30DaysPeriod = last30DaysPeriod;
        this.previousLast30DaysPeriod = previousLast30DaysPeriod;
        this.bpOverLast30Days = bpOverLast30Days;
        this.bpOverPreviousLast30Days = bpOverPreviousLast30Days;
        // Both averages are computed before the emptiness check, so computeAverage also runs on
        // empty lists.
        BloodPressureData averageLast30Days = BloodPressureUtils.computeAverage(bpOverLast30Days);
        BloodPressureData averagePreviousLast30Days = BloodPressureUtils.computeAverage(this.bpOverPreviousLast30Days);
        // When either period is empty, no variation is produced and the previous average is never
        // used as a divisor.
        if (bpOverLast30Days.isEmpty() || bpOverPreviousLast30Days.isEmpty()) {
            this.bpVariation = null;
        } else {
            // The casts keep the division from truncating. For example, a latest average of 130
            // and a previous average of 125 give (130 - 125) / 125 * 100 = 4.0.
            double systolicVariation = ((double) averageLast30Days.getSystolicPressure()
                    - (double)averagePreviousLast30Days.getSystolicPressure()) / (double)averagePreviousLast30Days.getSystolicPressure() * 100.0;
            double diastolicVariation = ((double)averageLast30Days.getDiastolicPressure()
                    - (double)averagePreviousLast30Days.getDiastolicPressure()) / (double)averagePreviousLast30Days.getDiastolicPressure() * 100.0;
            this.bpVariation = new Pair<>(systolicVariation, diastolicVariation);
        }
    }

    public Pair<DateTime, DateTime> getLast30DaysPeriod() {
        return last30DaysPeriod;
    }

    public Pair<DateTime, DateTime> getPreviousLast30DaysPeriod() {
        return previousLast30DaysPeriod;
    }

    public Pair<Double, Double> getBpVariation() {
        return bpVariation;
    }

    /**
     * Only the previous period is checked. The latest list may still be empty, in which case
     * getBpVariation returns null.
     */
    public boolean hasDataForAnalysis() {
        return bpOverPreviousLast30Days != null && !bpOverPreviousLast30Days.isEmpty();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Both period pairs and their dates must be non-null here, because their millis are read
        // without a check.
        parcel.writeLong(last30DaysPeriod.first.getMillis());
        parcel.writeLong(last30DaysPeriod.second.getMillis());
        parcel.writeLong(previousLast30DaysPeriod.first.getMillis());
        parcel.writeLong(previousLast30DaysPeriod.second.getMillis());
        parcel.writeTypedList(bpOverLast30Days);
        parcel.writeTypedList(bpOverPreviousLast30Days);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
