/*
 * Summarizes a year of glycated measures as a count, an optional last measure with its date, and a
 * target value, and passes them through an Android Parcel. The full constructor always sets a last
 * measure, while the target-only constructor sets the count to 0 with no last measure.
 * writeToParcel writes the count, a presence byte, then the last value and date millis when
 * present, and finally the target. CREATOR reads the same sequence back.
 */
package com.zalronor.android.trend_analysis;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Optional;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class GlycatedYearData implements AnalysisData {
    public static final Parcelable.Creator<GlycatedYearData> CREATOR =
            new Parcelable.Creator<GlycatedYearData>() {
                public GlycatedYearData createFromParcel(Parcel p) {
                    final int count = p.readInt();
                    final boolean hasLastValue = p.readByte() == 1;
                    // When the flag is not 1, the next double is the target and the count just
                    // read is dropped, so an object without a last measure always reads back with
                    // a count of 0.
                    if (!hasLastValue) return new GlycatedYearData(p.readDouble());

                    final double lastValue = p.readDouble();
                    final long dateMillis = p.readLong();

                    // The last readDouble is the target, which comes after the value and the date.
                    // For a count of 3, a value of 6.8 and a target of 7.0, the stream is int 3,
                    // byte 1, double 6.8, long millis, double 7.0.
                    return new GlycatedYearData(count, lastValue, dateMillis, p.readDouble());
                }

                public GlycatedYearData[] newArray(final int size) {
                    return new GlycatedYearData[size];
                }
            };

    private final int count;
    /**
     * Public and final, so callers read it directly. It is absent only when the target-only
     * constructor was used.
     */
    public final Optional<LastMeasure> lastMeasure;
    private final double targetValue;

    public GlycatedYearData(final int count,
                            final double lastValue,
                            final long lastDateMillis,
                            final double targetValue) {
        this.count = count;
        this.lastMeasure = Optional.of(new LastMeasure(lastValue, lastDateMillis));
        this.targetValue = targetValue;
    }

    public GlycatedYearData(final double targetValue) {
        this.count = 0;
        this.lastMeasure = Optional.absent();
        this.targetValue = targetValue;
    }

    public int getCount() {
        return count;
    }

    public double getTargetValue() {
        return targetValue;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        if (lastMeasure.isPresent()) {
            dest.writeByte((byte) 1);
            dest.writeDouble(lastMeasure.get().lastValue);
            dest.writeLong(lastMeasure.get().dateMillis);
        } else {
            dest.writeByte((byte) 0);
        }
        dest.writeDouble(targetValue);
    }

    static class LastMeasure {
        public final double lastValue;
        public final long dateMillis;

        LastMeasure(double lastValue, long dateMillis) {
            this.lastValue = lastValue;
            this.dateMillis = dateMillis;
        }

        /**
         * Builds a new DateTime in the default zone on each call from the stored millis.
         */
        DateTime getDate() {
            return new DateTime(dateMillis, DateTimeZone.getDefault());
        }
    }
}
