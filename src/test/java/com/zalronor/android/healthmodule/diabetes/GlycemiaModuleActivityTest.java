package com.zalronor.android.healthmodule.diabetes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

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

// Glycaemia module screen, opened from its home tile: the databoard charts the saved fasting
// glucose, its zoom opens the full-screen history listing it, whose menu switches to the chart.
@RunWith(RobolectricTestRunner.class)
public class GlycemiaModuleActivityTest {

    @Test
    public void theSavedGlucoseIsChartedAndListedInTheHistory() {
        CardioTestUser.signIn();
        GlycemiaEditionActivity edition = Robolectric.buildActivity(GlycemiaEditionActivity.class).setup().get();
        ((EditionRowView) edition.findViewById(R.id.glucose_row)).setEntryText("95");
        edition.findViewById(R.id.glucose_fasting_true_button).performClick();
        edition.findViewById(R.id.diabetes_save).performClick();
        CardioTestUser.waitFor(edition::isFinishing);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.startModule(ModuleItem.Diabetes);
        GlycemiaModuleActivity module = Robolectric.buildActivity(GlycemiaModuleActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ViewGroup fastingGraph = module.findViewById(R.id.fasting_glucose_graph);
        CardioTestUser.waitFor(() -> fastingGraph.findViewById(R.id.summary_plot_shell_view) != null);
        assertTrue(((ViewGroup) fastingGraph.findViewById(R.id.summary_plot_shell_view)).getChildAt(0) instanceof ZalronorPlotView);

        fastingGraph.findViewById(R.id.plot_summary_zoom_graph_button).performClick();
        GlycemiaDetailedActivity detailed = Robolectric.buildActivity(GlycemiaDetailedActivity.class,
                shadowOf(module).getNextStartedActivityForResult().intent).setup().get();
        CardioTestUser.waitFor(() -> detailed.findViewById(R.id.historyList) != null);
        ListView history = detailed.findViewById(R.id.historyList);
        assertEquals(1, history.getAdapter().getCount());
        assertTrue(texts(history.getAdapter().getView(0, null, history)).contains("95 mg/dL"));

        shadowOf(detailed).clickMenuItem(R.id.plot_action_to_plot);
        CardioTestUser.waitFor(() -> detailed.findViewById(R.id.summary_plot_shell_view) != null);
        assertTrue(((ViewGroup) detailed.findViewById(R.id.summary_plot_shell_view)).getChildAt(0) instanceof ZalronorPlotView);
    }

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
