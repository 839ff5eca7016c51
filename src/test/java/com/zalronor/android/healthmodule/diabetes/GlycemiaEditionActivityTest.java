package com.zalronor.android.healthmodule.diabetes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.healthmodule.CardioTestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Glycaemia job: a signed-in user types a fasting glucose in mg/dL on the edition screen; it is
// stored (in mmol/L) and the module's header shows it back in mg/dL.
@RunWith(RobolectricTestRunner.class)
public class GlycemiaEditionActivityTest {

    @Test
    public void aGlucoseEnteredIsShownInTheModuleHeader() {
        CardioTestUser.signIn();

        GlycemiaEditionActivity edition = Robolectric.buildActivity(GlycemiaEditionActivity.class).setup().get();
        ((EditionRowView) edition.findViewById(R.id.glucose_row)).setEntryText("95");
        edition.findViewById(R.id.glucose_fasting_true_button).performClick();
        edition.findViewById(R.id.diabetes_save).performClick();
        CardioTestUser.waitFor(edition::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edition).getResultCode());

        GlycemiaModuleActivity module = Robolectric.buildActivity(GlycemiaModuleActivity.class).setup().get();
        CardioTestUser.waitFor(() -> {
            TextView lastGlucose = module.findViewById(R.id.advisor_header_left_block_value_text);
            return lastGlucose != null && lastGlucose.getText().toString().trim().equals("95");
        });
    }
}
