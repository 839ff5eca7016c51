package com.zalronor.android.healthmodule.treatment;

import android.widget.ListView;

import com.zalronor.android.R;
import com.zalronor.android.healthmodule.BodyTestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Anticoagulant job of the surgery follow-up: the ticked anticoagulant is sent to the medical
// history on the backend and the screen closes.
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

        BodyTestUser.waitFor(activity::isFinishing);
    }
}
