/*
 * Two Robolectric checks on the measure portal. One launches the portal activity with the UNKNOWN
 * module as its measure type, clicks the edition and trend accesses, and expects the activity to
 * stay open. The other builds a sleep row through the display adapter and reads the text it
 * renders.
 */
package com.zalronor.android.measure_portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.healthmodule.BodyTestUser;
import com.zalronor.android.measure.sleep.SleepData;
import com.zalronor.android.measure_portal.adapters.DisplaySleepAdapter;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

// Measure portal job: a module without a screen of its own opens the portal, whose trend and
// entry switches keep it open (every module switch there handles UNKNOWN only).
@RunWith(RobolectricTestRunner.class)
public class MeasurePortalActivityTest {

    @Test
    public void portalOpensForAModuleWithoutScreen() {
        BodyTestUser.signIn();
        // The module travels as the enum ordinal, so reordering the ModuleId constants would
        // change which module this intent names.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeasurePortalActivity.class)
                .putExtra("ZALRONOR_MEASURE_TYPE", ModuleId.UNKNOWN.ordinal());
        MeasurePortalActivity activity = Robolectric.buildActivity(MeasurePortalActivity.class, intent).setup().get();

        // Edition is clicked before trend, and only the final state is checked, so a click on
        // either access that finished the activity would fail the test.
        activity.findViewById(R.id.accessEdition).performClick();
        activity.findViewById(R.id.accessTrend).performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void sleepRowShowsItsDurationAndQuality() {
        Application app = RuntimeEnvironment.getApplication();
        // 27900 seconds renders as 7h45 (7 × 3600 + 45 × 60 = 25200 + 2700), and the 3 passed here
        // is the quality shown after the separator.
        SleepData sleep = new SleepData(UUID.randomUUID().toString(), DateTime.now(DateTimeZone.UTC), 27900, 3, false);
        DisplaySleepAdapter adapter = new DisplaySleepAdapter(app, R.layout.adapter_measures_item,
                Collections.singletonList(sleep));

        // Under the Adapter contract, a null convertView means a new row view is built; the
        // FrameLayout only acts as the parent for that row.
        TextView value = adapter.getView(0, null, new FrameLayout(app)).findViewById(R.id.records_value);
        assertEquals("7h45 · qualité 3", value.getText().toString());
    }
}
