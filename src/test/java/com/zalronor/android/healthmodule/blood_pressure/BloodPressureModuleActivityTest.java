/*
 * One saved reading is walked from screen to screen. Each next activity is built from the intent
 * Robolectric recorded the previous one starting: startModule on home, the zoom click on the
 * module, then a menu click inside the detailed screen. If any screen stops launching the next
 * one, the getNext calls return nothing and the chain fails there. The texts helper flattens a
 * view tree into one string, so wording can be checked without knowing which view holds it.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.common.ui.views.ZalronorPlotView;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.home.ModuleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Blood pressure module screen, opened from its home tile: the databoard charts the saved reading,
// its zoom opens the full-screen chart whose menu switches to the history listing it, and the
// related-modules tab offers the cholesterol module.
@RunWith(RobolectricTestRunner.class)
public class BloodPressureModuleActivityTest {

    @Test
    public void theSavedReadingIsChartedAndListedInTheHistory() {
        CardioTestUser.signIn();
        BloodPressureEditionActivity edition = Robolectric.buildActivity(BloodPressureEditionActivity.class).setup().get();
        ((EditionRowView) edition.findViewById(R.id.systolic_row)).setEntryText("145");
        ((EditionRowView) edition.findViewById(R.id.diastolic_row)).setEntryText("92");
        edition.findViewById(R.id.blood_pressure_save).performClick();
        CardioTestUser.waitFor(edition::isFinishing);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Under Robolectric, startModule only records the intent it starts, so the module activity
        // is built by hand from getNextStartedActivity.
        home.startModule(ModuleItem.BloodPressure);
        BloodPressureModuleActivity module = Robolectric.buildActivity(BloodPressureModuleActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ViewGroup graph = module.findViewById(R.id.blood_pressure_graph_container);
        // The chart is expected as the first child of graph_holder inside the graph container.
        assertTrue(((ViewGroup) graph.findViewById(R.id.graph_holder)).getChildAt(0) instanceof ZalronorPlotView);

        graph.findViewById(R.id.zoom_graph_button).performClick();
        // The zoom button starts the detailed screen for a result, so its intent is read from
        // getNextStartedActivityForResult, not getNextStartedActivity.
        BloodPressureDetailedActivity detailed = Robolectric.buildActivity(BloodPressureDetailedActivity.class,
                shadowOf(module).getNextStartedActivityForResult().intent).setup().get();
        // The plot shell and, after the menu click, the history list appear only once their
        // content has loaded, hence the two waits.
        CardioTestUser.waitFor(() -> detailed.findViewById(R.id.summary_plot_shell_view) != null);
        shadowOf(detailed).clickMenuItem(R.id.plot_action_to_history);
        CardioTestUser.waitFor(() -> detailed.findViewById(R.id.historyList) != null);
        ListView history = detailed.findViewById(R.id.historyList);
        // Exactly one row, because this test saved a single reading.
        assertEquals(1, history.getAdapter().getCount());
        assertTrue(texts(history.getAdapter().getView(0, null, history)).contains("145 SYS"));

        ViewPager tabs = module.findViewById(R.id.pager);
        // Index 2 is zero-based, so this is the third page. Its texts exist only after the pager
        // has created that page, which is why they are polled.
        tabs.setCurrentItem(2);
        CardioTestUser.waitFor(() -> texts(tabs).contains(module.getString(R.string.cholesterol_module_description)));
    }

    /**
     * Depth-first walk over the tree: a TextView, or any subclass such as a Button, adds its text
     * and a newline. A ViewGroup adds its children's texts in child order, and any other view adds
     * nothing. For example, a row of TextViews "145 SYS" and "92 DIA" gives "145 SYS\n92 DIA\n".
     */
    private static String texts(android.view.View view) {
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
