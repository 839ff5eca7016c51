package com.zalronor.android.healthmodule.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.connection.SignedInUser;
import com.zalronor.android.healthmodule.BodyTestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Weight community job: the statistics screen shows the BMI classes of the community and the share
// of users who follow their weight, as the backend counts them.
@RunWith(RobolectricTestRunner.class)
public class WeightCommunityPieActivityTest {

    @Test
    public void showsTheCommunityBmiClassesAndUsage() {
        BodyTestUser.signIn();
        WeightCommunityPieActivity activity = Robolectric.buildActivity(WeightCommunityPieActivity.class).setup().get();

        TextView usage = activity.findViewById(R.id.weightStatisticsUsage);
        SignedInUser.waitFor(() -> usage.getVisibility() == View.VISIBLE);
        assertTrue(usage.getText().toString().contains("%"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.weight_legend_layout).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.weight_normal_legend)).getText().toString().startsWith("Corpulence normale"));
    }
}
