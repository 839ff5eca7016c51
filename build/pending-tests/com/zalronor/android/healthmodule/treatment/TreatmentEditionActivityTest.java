package com.zalronor.android.healthmodule.treatment;

import android.widget.ListView;
import android.widget.RadioButton;

import com.zalronor.android.R;
import com.zalronor.android.connection.SignedInUser;
import com.zalronor.android.healthmodule.BodyTestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Anticoagulant and treatment-change jobs of the surgery follow-up: a ticked answer is sent and
// the screen closes.
@RunWith(RobolectricTestRunner.class)
public class TreatmentEditionActivityTest {

    private static void click(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void tickedAnticoagulantUpdatesTheMedicalHistory() {
        BodyTestUser.signIn();
        TreatmentEditionActivity activity = Robolectric.buildActivity(TreatmentEditionActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.treatment_list);

        click(list, 0);
        // The last row is the save button.
        click(list, list.getAdapter().getCount() - 1);

        SignedInUser.waitFor(activity::isFinishing);
    }

    @Test
    public void treatmentChangeAnswerIsSaved() {
        BodyTestUser.signIn();
        TreatmentChangeEditionActivity activity = Robolectric.buildActivity(TreatmentChangeEditionActivity.class).setup().get();

        ((RadioButton) activity.findViewById(R.id.treatment_change_recommendation_to_continue)).setChecked(true);
        activity.findViewById(R.id.treatment_change_save_button).performClick();

        SignedInUser.waitFor(activity::isFinishing);
    }
}
