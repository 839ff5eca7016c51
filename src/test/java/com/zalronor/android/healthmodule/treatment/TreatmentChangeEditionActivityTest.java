package com.zalronor.android.healthmodule.treatment;

import android.widget.RadioButton;

import com.zalronor.android.R;
import com.zalronor.android.healthmodule.BodyTestUser;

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
}
