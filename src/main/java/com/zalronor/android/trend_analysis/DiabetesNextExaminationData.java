/*
 * Holds the optional dates of the last HbA1c and fasting glucose examinations and passes them
 * through an Android Parcel. The private constructor turns null dates into absent Optionals, and
 * each factory fills at most one date. writeToParcel writes, for each date in turn, a presence
 * byte and then the epoch millis only when the date is present. CREATOR reads in that same order,
 * and if the two sides drift apart the later fields are read from the wrong bytes.
 */
package com.zalronor.android.trend_analysis;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Optional;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DiabetesNextExaminationData implements AnalysisData, Parcelable {

    /**
     * Presence markers written before each date; when reading, any byte other than IS_PRESENT is
     * treated as absent.
     */
    public static final byte IS_PRESENT = 1;
    public static final byte IS_ABSENT = 0;

    public static final Parcelable.Creator<DiabetesNextExaminationData> CREATOR =
            new Parcelable.Creator<DiabetesNextExaminationData>() {
                public DiabetesNextExaminationData createFromParcel(final Parcel parcel) {
                    final byte hba1cPresent = parcel.readByte();
                    // Rebuilds the instant from millis in the device's default zone, so the point
                    // in time is kept but the original zone is not.
                    final DateTime hbA1cDate =
                            hba1cPresent == IS_PRESENT ?
                                    new DateTime(parcel.readLong(), DateTimeZone.getDefault()) :
                                    null;

                    // Read only after the HbA1c part, which took one byte, plus eight more when
                    // the date was present.
                    final byte fastingGlucosePresent = parcel.readByte();
                    final DateTime fastingGlucoseDate =
                            fastingGlucosePresent == IS_PRESENT ?
                                    new DateTime(parcel.readLong(), DateTimeZone.getDefault()) :
                                    null;

                    return new DiabetesNextExaminationData(hbA1cDate, fastingGlucoseDate);
                }

                public DiabetesNextExaminationData[] newArray(final int size) {
                    return new DiabetesNextExaminationData[size];
                }
            };

    private Optional<DateTime> hbA1cDate;
    private Optional<DateTime> fastingGlucoseDate;


    /**
     * Null arguments become absent Optionals, so the getters never return null.
     */
    private DiabetesNextExaminationData(DateTime hbA1cDate, DateTime fastingGlucoseDate) {
        this.hbA1cDate = Optional.fromNullable(hbA1cDate);
        this.fastingGlucoseDate = Optional.fromNullable(fastingGlucoseDate);
    }

    /**
     * No factory sets both dates, although the constructor and the parcel format can carry both.
     */
    public static DiabetesNextExaminationData fromHbA1c(DateTime hbA1cDate) {
        return new DiabetesNextExaminationData(hbA1cDate, null);
    }

    public static DiabetesNextExaminationData fromFastingGlucose(DateTime fastingGlucose) {
        return new DiabetesNextExaminationData(null, fastingGlucose);
    }

    public static DiabetesNextExaminationData empty() {
        return new DiabetesNextExaminationData(null, null);
    }

    public Optional<DateTime> getHbA1cDate() {
        return hbA1cDate;
    }

    public Optional<DateTime> getFastingGlucoseDate() {
        return fastingGlucoseDate;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        if (hbA1cDate.isPresent()) {
            parcel.writeByte(IS_PRESENT);
            parcel.writeLong(hbA1cDate.get().getMillis());
        } else {
            parcel.writeByte(IS_ABSENT);
        }
        if (fastingGlucoseDate.isPresent()) {
            parcel.writeByte(IS_PRESENT);
            parcel.writeLong(fastingGlucoseDate.get().getMillis());
        } else {
            parcel.writeByte(IS_ABSENT);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
