/*
 * Carries an optional LDL date as analysis data. It is parcelled as a presence byte, followed by
 * the epoch millis only when a date is present.
 */
package com.zalronor.android.trend_analysis;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Optional;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class CholesterolNextExaminationData implements AnalysisData, Parcelable {

    public final Optional<DateTime> ldlDate;

    /**
     * Used by CREATOR when the presence byte is 0, giving an absent ldlDate.
     */
    private CholesterolNextExaminationData()
    {
        this(null);
    }

    public CholesterolNextExaminationData(DateTime ldlDate)
    {
        this.ldlDate =  Optional.fromNullable(ldlDate);
    }

    public static final Parcelable.Creator<CholesterolNextExaminationData> CREATOR = new Parcelable.Creator<CholesterolNextExaminationData>()
    {
        @Override
        public CholesterolNextExaminationData createFromParcel(Parcel parcel) {
            // Any byte other than 1 is treated as absent, and no millis are read after it.
            boolean parcelValues = parcel.readByte() == 1;
            if(!parcelValues) return new CholesterolNextExaminationData();
            long millis = parcel.readLong();
            // Only the instant is parcelled, so the zone is the reader's default: a date written
            // in UTC comes back as the same instant in local time.
            DateTime dateTime = new DateTime(millis, DateTimeZone.getDefault());
            return new CholesterolNextExaminationData(dateTime);
        }

        @Override
        public CholesterolNextExaminationData[] newArray(int i) {
            return new CholesterolNextExaminationData[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if(ldlDate.isPresent()) {
            parcel.writeByte((byte) 1);
            parcel.writeLong(ldlDate.get().getMillis());
        }
        else parcel.writeByte((byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
