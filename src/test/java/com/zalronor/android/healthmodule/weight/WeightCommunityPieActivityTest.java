package com.zalronor.android.healthmodule.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.healthmodule.BodyTestUser;
import com.zalronor.backend.ZalronorBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Weight community job: the statistics screen shows the BMI classes of the community, as the
// backend counts them, in its pie and legend.
@RunWith(RobolectricTestRunner.class)
public class WeightCommunityPieActivityTest {

    @Test
    public void showsTheCommunityBmiClasses() {
        // Started, it is where the app sends its requests (the zalronor.backend setting).
        ZalronorBackend.shared();
        BodyTestUser.signIn();
        WeightCommunityPieActivity activity = Robolectric.buildActivity(WeightCommunityPieActivity.class).setup().get();

        View legend = activity.findViewById(R.id.weight_legend_layout);
        BodyTestUser.waitFor(() -> legend.getVisibility() == View.VISIBLE);
        String normal = ((TextView) activity.findViewById(R.id.weight_normal_legend)).getText().toString();
        assertTrue(normal, normal.startsWith("Corpulence normale : ") && normal.endsWith(" %"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.weightPieChart).getVisibility());
    }
}
