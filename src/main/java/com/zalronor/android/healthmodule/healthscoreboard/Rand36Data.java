/*
 * RAND36 survey score that can be written to and read from Android Parcels. All fields and the
 * parcel format come from SurveyScoreData. This class adds only constructors and the CREATOR that
 * Parcel needs to rebuild instances as this type.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.measure.stress.SurveyScoreData;

import org.joda.time.DateTime;

public class Rand36Data extends SurveyScoreData implements Parcelable {

    public Rand36Data(SurveyType surveyType) {
        super(surveyType);
    }

    public Rand36Data(String UUID, DateTime date, double score, SurveyType surveyType) {
        super(UUID, date, score, surveyType);
    }

    protected Rand36Data(Parcel in) {
        super(in);
    }

    /**
     * Parcel looks up this public static field named CREATOR by reflection. createFromParcel hands
     * the parcel to the superclass constructor, which must read fields in the order they were
     * written.
     */
    public static final Parcelable.Creator<Rand36Data> CREATOR = new Parcelable.Creator<Rand36Data>() {
        @Override
        public Rand36Data createFromParcel(Parcel in) {
            return new Rand36Data(in);
        }

        @Override
        public Rand36Data[] newArray(int size) {
            return new Rand36Data[size];
        }
    };
}
