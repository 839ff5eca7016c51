package com.zalronor.android.trend_analysis;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.healthmodule.cholesterol.CholesterolTrendActivity;
import com.zalronor.android.healthmodule.diabetes.DiabetesTrendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Cholesterol and diabetes trend jobs: without measures, each trend screen still lays out its
// cards, from its title to the next examination advice.
@RunWith(RobolectricTestRunner.class)
public class TrendScreensTest {

    @Test
    public void cholesterolTrendShowsItsCards() {
        CardioTestUser.signIn();
        Activity trend = Robolectric.buildActivity(CholesterolTrendActivity.class).setup().get();
        CardioTestUser.waitFor(() -> texts(trend).contains(trend.getString(R.string.trend_cholesterol_analysis_title)));
        assertTrue(texts(trend).contains(trend.getString(R.string.trend_cholesterol_year_text_without_data_this_year)));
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
        return container == null ? "" : texts(container);
    }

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
