/*
 * Carries an optional date. In parcel form it is a presence byte, 1 or 0, followed by the date's
 * millis only when the byte is 1. CREATOR reads the flag first and picks the matching constructor.
 */
package com.zalronor.android.trend_analysis.hypertension;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Optional;
import com.zalronor.android.trend_analysis.AnalysisData;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class HypertensionNextExaminationData implements AnalysisData, Parcelable {

    public static final Parcelable.Creator<HypertensionNextExaminationData> CREATOR = new Parcelable.Creator<HypertensionNextExaminationData>() {
        @Override
        public HypertensionNextExaminationData createFromParcel(Parcel parcel) {
            // Any byte value other than 1 is treated as no date, and no long is read.
            boolean hasDate = parcel.readByte() == 1;
            return (hasDate) ? new HypertensionNextExaminationData(new DateTime(parcel.readLong(), DateTimeZone.getDefault()))
                                : new HypertensionNextExaminationData();
        }

        @Override
        public HypertensionNextExaminationData[] newArray(int i) {
            return new HypertensionNextExaminationData[i];
        }
    };

    /**
     * fromNullable turns a null date into an absent Optional, so this field itself is never null.
     */
    public final Optional<DateTime> bloodPressureDate;

    public HypertensionNextExaminationData(DateTime bloodPressureDate) {
        this.bloodPressureDate = Optional.fromNullable(bloodPressureDate);
    }

    /**
     * Used by CREATOR when the parcel holds no date.
     */
    private HypertensionNextExaminationData() {
        this(null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (bloodPressureDate.isPresent()) {
            parcel.writeByte((byte)1);
            parcel.writeLong(bloodPressureDate.get().getMillis());
        } else {
            parcel.writeByte((byte)0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
