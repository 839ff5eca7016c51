/*
 * Opens each trend activity under Robolectric and checks the texts of its analysis cards. After a
 * test account signs in through CardioTestUser, the screen is built and the test polls until the
 * container shows the title string, since cards may be filled in after setup returns. It then
 * asserts that the text of another card is present too. texts flattens every TextView under
 * analysisContainer into one newline-separated string, so contains matches any text on display.
 * The second cholesterol test first writes biology panels, a blood pressure and the cardio-history
 * flag for the signed-in user.
 */
package com.zalronor.android.trend_analysis;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.healthmodule.cholesterol.CholesterolTrendActivity;
import com.zalronor.android.healthmodule.diabetes.DiabetesTrendActivity;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Cholesterol and diabetes trend jobs: without measures, each trend screen still lays out its
// cards, from its title to the next examination advice; so does the cholesterol screen when the
// LDL behind the cardio risk is older than the last panels.
@RunWith(RobolectricTestRunner.class)
public class TrendScreensTest {

    @Test
    public void cholesterolTrendShowsItsCards() {
        CardioTestUser.signIn();
        Activity trend = Robolectric.buildActivity(CholesterolTrendActivity.class).setup().get();
        CardioTestUser.waitFor(() -> texts(trend).contains(trend.getString(R.string.trend_cholesterol_analysis_title)));
        // With no measures written, the year card is expected to show its no-data text.
        assertTrue(texts(trend).contains(trend.getString(R.string.trend_cholesterol_year_text_without_data_this_year)));
    }

    @Test
    public void cholesterolTrendShowsItsCardsWhenTheLdlIsBeforeTheLastPanels() {
        // A cardio risk comes from the LDL of a year ago, while the recommendation only reads the
        // last panels, taken since without an LDL.
        UserData user = CardioTestUser.signIn();
        ConnectionPreferences.savePersonalCardioHistoryFilled(RuntimeEnvironment.getApplication(), true);
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        DbBiologyTable biology = new DbBiologyTable(database);
        DateTime now = DateTime.now(DateTimeZone.UTC);
        // These two codes are written a year back; P3-73414 appears in no later panel.
        biology.createBiology(new BiologyData(now.minusMonths(12), "P3-73414", 3.5), user.getId());
        biology.createBiology(new BiologyData(now.minusMonths(12), "P3-73052", 1.2), user.getId());
        // month runs 8, 6, 4, 2: four panels of three codes each, the newest two months ago, none
        // of them carrying P3-73414.
        for (int month = 8; month > 0; month -= 2) {
            biology.createBiology(new BiologyData(now.minusMonths(month), "P3-73052", 1.2), user.getId());
            biology.createBiology(new BiologyData(now.minusMonths(month), "P3-72410", 5.2), user.getId());
            biology.createBiology(new BiologyData(now.minusMonths(month), "P3-74170", 1.1), user.getId());
        }
        // A blood pressure from the day before, with values 145 and 85.
        new DbBloodPressureTable(database).createBloodPressure(
                new BloodPressureData(UUID.randomUUID().toString(), now.minusDays(1), 145, 85), user.getId());

        Activity trend = Robolectric.buildActivity(CholesterolTrendActivity.class).setup().get();
        CardioTestUser.waitFor(() -> texts(trend).contains(trend.getString(R.string.trend_cholesterol_analysis_title)));
        // The cardio-risk advice title must show even though the newest panels lack the older
        // code.
        assertTrue(texts(trend).contains(trend.getString(R.string.cholesterol_advice_cardio_risk_title)));
    }

    @Test
    public void diabetesTrendShowsItsCards() {
        CardioTestUser.signIn();
        Activity trend = Robolectric.buildActivity(DiabetesTrendActivity.class).setup().get();
        CardioTestUser.waitFor(() -> texts(trend).contains(trend.getString(R.string.trend_diabetes_analysis_title)));
        assertTrue(texts(trend).contains(trend.getString(R.string.trend_diabetes_next_examination_title)));
    }

    private static String texts(Activity activity) {
        View container = activity.findViewById(R.id.analysisContainer);
        // Without the container the result is empty, so the wait keeps polling instead of
        // throwing.
        return container == null ? "" : texts(container);
    }

    /**
     * A TextView adds its text and a newline, a group adds its children's texts depth-first in
     * child order, and any other view adds nothing.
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
