/*
 * One reading is saved through the edition screen, then the trend activity is built, and every
 * text under its analysis container is joined into one string. Checking the joined string finds
 * the wording whatever view holds it. Passing that string as the assertion message prints all the
 * cards if a check fails.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.healthmodule.CardioTestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Hypertension trend job: after a reading, the trend screen shows the 30-day card built from it,
// then the recommendation card of the screening advisor.
@RunWith(RobolectricTestRunner.class)
public class HypertensionTrendActivityTest {

    @Test
    public void theThirtyDayCardSumsUpTheReadings() {
        CardioTestUser.signIn();

        BloodPressureEditionActivity edition = Robolectric.buildActivity(BloodPressureEditionActivity.class).setup().get();
        ((EditionRowView) edition.findViewById(R.id.systolic_row)).setEntryText("145");
        ((EditionRowView) edition.findViewById(R.id.diastolic_row)).setEntryText("92");
        edition.findViewById(R.id.blood_pressure_save).performClick();
        CardioTestUser.waitFor(edition::isFinishing);

        HypertensionTrendActivity trend = Robolectric.buildActivity(HypertensionTrendActivity.class).setup().get();
        // The container is polled, as it may not exist until the trend screen has finished
        // loading.
        CardioTestUser.waitFor(() -> trend.findViewById(R.id.analysisContainer) != null);
        String cards = texts(trend.findViewById(R.id.analysisContainer));
        // With a single reading of 145/92, the count is 1 and the average equals that reading.
        assertTrue(cards, cards.contains("1 mesures, moyenne 145/92 mmHg"));
        assertTrue(cards, cards.contains(trend.getString(R.string.trend_hypertension_recommendation_title)));
    }

    /**
     * Same flattening as the module test's helper: TextView texts followed by a newline,
     * ViewGroups walked child by child, other views ignored.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
