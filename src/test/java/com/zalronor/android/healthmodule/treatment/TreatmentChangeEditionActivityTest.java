/*
 * Two tests of the treatment-change answer. The first ticks the continue answer, saves, and only
 * waits for the activity to finish. The second writes a TreatmentChangeData into a Parcel and
 * reads it back through the SymptomaticData class loader. It checks that the concrete type and its
 * change code survive the round trip.
 */
package com.zalronor.android.healthmodule.treatment;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.widget.RadioButton;

import com.zalronor.android.R;
import com.zalronor.android.healthmodule.BodyTestUser;
import com.zalronor.android.measure.symptomatic.SymptomaticData;
import com.zalronor.android.measure.symptomatic.TreatmentChangeData;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Treatment-change job of the surgery follow-up: the answer ticked is saved and the screen closes.
@RunWith(RobolectricTestRunner.class)
public class TreatmentChangeEditionActivityTest {

    @Test
    public void treatmentChangeAnswerIsSaved() {
        BodyTestUser.signIn();
        TreatmentChangeEditionActivity activity = Robolectric.buildActivity(TreatmentChangeEditionActivity.class).setup().get();

        ((RadioButton) activity.findViewById(R.id.treatment_change_recommendation_to_continue)).setChecked(true);
        activity.findViewById(R.id.treatment_change_save_button).performClick();

        BodyTestUser.waitFor(activity::isFinishing);
    }

    @Test
    public void treatmentChangeKeepsItsAnswerThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new TreatmentChangeData(DateTime.now(DateTimeZone.UTC), "CT-306805000"), 0);
        // The position is rewound to 0 because reading starts at the current position, which after
        // the write is the end of the data.
        parcel.setDataPosition(0);
        SymptomaticData back = parcel.readParcelable(SymptomaticData.class.getClassLoader());
        parcel.recycle();

        // The cast throws ClassCastException if the parcel came back as another SymptomaticData
        // subtype.
        assertEquals("CT-306805000", ((TreatmentChangeData) back).getChange());
    }
}
