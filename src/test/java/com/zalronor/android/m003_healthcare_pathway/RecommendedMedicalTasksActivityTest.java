package com.zalronor.android.m003_healthcare_pathway;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.healthmodule.BodyTestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Prevention pathway job: a signed-in user without the general pathway service gets the history
// of completed tasks only, on a single page without tabs.
@RunWith(RobolectricTestRunner.class)
public class RecommendedMedicalTasksActivityTest {

    @Test
    public void userWithoutThePathwayServiceSeesTheCompletedTasksOnly() {
        BodyTestUser.signIn();
        RecommendedMedicalTasksActivity activity =
                Robolectric.buildActivity(RecommendedMedicalTasksActivity.class).setup().get();

        TextView title = activity.getActionBar().getCustomView().findViewById(R.id.action_bar_title);
        assertEquals("Mon historique", title.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.sliding_tabs).getVisibility());
    }
}
