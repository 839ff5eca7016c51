package com.zalronor.android.measure_portal;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.zalronor.android.R;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.healthmodule.BodyTestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Measure portal job: a module without a screen of its own opens the portal, whose trend and
// entry switches keep it open (every module switch there handles UNKNOWN only).
@RunWith(RobolectricTestRunner.class)
public class MeasurePortalActivityTest {

    @Test
    public void portalOpensForAModuleWithoutScreen() {
        BodyTestUser.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeasurePortalActivity.class)
                .putExtra("ZALRONOR_MEASURE_TYPE", ModuleId.UNKNOWN.ordinal());
        MeasurePortalActivity activity = Robolectric.buildActivity(MeasurePortalActivity.class, intent).setup().get();

        activity.findViewById(R.id.accessEdition).performClick();
        activity.findViewById(R.id.accessTrend).performClick();
        assertFalse(activity.isFinishing());
    }
}
