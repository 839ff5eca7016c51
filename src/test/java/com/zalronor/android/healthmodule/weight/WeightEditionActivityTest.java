package com.zalronor.android.healthmodule.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.healthmodule.BodyTestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Weight job: a signed-in user types a weight on the edition screen, sees the BMI it gives, and
// saves it; the screen closes with the result its callers wait for.
@RunWith(RobolectricTestRunner.class)
public class WeightEditionActivityTest {

    @Test
    public void typedWeightShowsItsBmiAndIsSaved() {
        BodyTestUser.signIn();
        WeightEditionActivity activity = Robolectric.buildActivity(WeightEditionActivity.class).setup().get();

        EditionRowView weightRow = activity.findViewById(R.id.weight_row);
        weightRow.setEntryText("72.5");
        // 1.68 m in the account: 72.5 / 1.68² = 25.7
        TextView bmi = weightRow.getExtraInfoText();
        assertTrue(bmi.getText().toString(), bmi.getText().toString().contains("25,7") || bmi.getText().toString().contains("25.7"));

        activity.findViewById(R.id.weight_edition_save).performClick();
        BodyTestUser.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
