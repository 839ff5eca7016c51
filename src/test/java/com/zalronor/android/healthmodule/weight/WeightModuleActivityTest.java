/*
 * Two tests of the weight module. The first inserts two weights into the weight table and checks
 * the dashboard text. It then checks a related-module tab, follows the detail button's intent into
 * the detailed screen, and opens its plot fragment, idling the main looper after each tab or menu
 * change. The second feeds four weights straight into WeightPlotDataConverter and checks only the
 * y limits of the resulting plot data.
 */
package com.zalronor.android.healthmodule.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.plots.XYPlotData;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.healthmodule.BodyTestUser;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.zalronor_user.UserData;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.UUID;

// Weight job, module screen: the dashboard shows the last weight and the maximum one, its tabs the
// notes and related modules; "Voir le détail" opens the detailed screen, which lists the weights
// and shows the plot.
@RunWith(RobolectricTestRunner.class)
public class WeightModuleActivityTest {

    @Test
    public void savedWeightsShowOnTheDashboardTheHistoryAndThePlot() {
        UserData user = BodyTestUser.signIn();
        DbWeightTable table = new DbWeightTable(new DatabaseHelper(RuntimeEnvironment.getApplication()));
        DateTime maxDate = DateTime.now().minusDays(3);
        // The older 74 kg entry is the maximum, and the 72 kg entry from an hour ago is the latest
        // one, so each dashboard block has a different source.
        table.createWeight(new WeightData(UUID.randomUUID().toString(), maxDate, 74, 0, 0), user.getId());
        table.createWeight(new WeightData(UUID.randomUUID().toString(), DateTime.now().minusHours(1), 72, 0, 0), user.getId());

        WeightModuleActivity module = Robolectric.buildActivity(WeightModuleActivity.class).setup().get();
        ViewPager tabs = module.findViewById(R.id.pager);
        View screen = module.getWindow().getDecorView();
        assertTrue(BodyTestUser.shows(screen, "Dernier poids"));
        // At the account's 1.68 m, the latest weight gives 72 / 2.8224 = 25.51, shown as 25.5.
        assertTrue(BodyTestUser.shows(screen, "IMC 25.5"));
        // 74 kg at 1.68 m gives a BMI of 26.2.
        assertTrue(BodyTestUser.shows(screen, "Poids maximum : 74 kg\nIMC au poids maximum : 26.2\n"
                + "Date du poids maximum : " + maxDate.toString("dd/MM/yyyy")));
        // Tab index 2 is where the related modules, such as cholesterol, are expected; idling lets
        // the pager lay out the page.
        tabs.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BodyTestUser.shows(screen, "Cholestérol"));

        // The test switches back to tab 0 before looking up the detail button, because that is the
        // tab where the button is found.
        tabs.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        View detailButton = module.findViewById(R.id.weight_data_detail_show_button);
        assertTrue(BodyTestUser.shows(detailButton, "Voir le détail"));
        detailButton.performClick();
        Intent next = shadowOf(module).getNextStartedActivity();
        assertEquals(WeightDetailedActivity.class.getName(), next.getComponent().getClassName());

        WeightDetailedActivity detailed = Robolectric.buildActivity(WeightDetailedActivity.class, next).setup().get();
        ListView history = detailed.findViewById(R.id.historyList);
        // Two rows for the two stored weights, and the first child shows 72, so the newest weight
        // is listed first.
        assertEquals(2, history.getAdapter().getCount());
        assertTrue(BodyTestUser.shows(history.getChildAt(0), "72"));
        shadowOf(detailed).clickMenuItem(R.id.plot_action_to_plot);
        shadowOf(Looper.getMainLooper()).idle();
        // The plot menu action is expected to place a WeightPlotFragment under the FULL_SCREEN tag
        // once the looper has run.
        assertTrue(detailed.getSupportFragmentManager().findFragmentByTag("FULL_SCREEN") instanceof WeightPlotFragment);
    }

    @Test
    public void plotRangeHoldsTheHighestAndTheLowestWeight() {
        UserData user = BodyTestUser.signIn();
        DateTime now = DateTime.now();
        // Newest first, two weights in 72 kg and two in 71 kg; the plot must reach up to 72.8 and
        // down to 71.1.
        XYPlotData plot = new WeightPlotDataConverter(RuntimeEnvironment.getApplication(), Arrays.asList(
                new WeightData(UUID.randomUUID().toString(), now.minusDays(1), 72.1, 0, 0),
                new WeightData(UUID.randomUUID().toString(), now.minusDays(2), 72.8, 0, 0),
                new WeightData(UUID.randomUUID().toString(), now.minusDays(3), 71.9, 0, 0),
                new WeightData(UUID.randomUUID().toString(), now.minusDays(4), 71.1, 0, 0)), user).convert(false);
        // The limits may be padded beyond the data, so only inequalities are checked. The highest
        // weight is second in the list and the lowest is last, so a range computed from the first
        // and last points alone would fall short of 72.8.
        assertTrue(plot.getyMaxLimit().doubleValue() >= 72.8);
        assertTrue(plot.getyMinLimit().doubleValue() <= 71.1);
    }
}
