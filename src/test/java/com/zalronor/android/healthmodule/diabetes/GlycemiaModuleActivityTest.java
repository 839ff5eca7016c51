package com.zalronor.android.healthmodule.diabetes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.common.ui.views.ZalronorPlotView;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.home.ModuleItem;

import java.time.Duration;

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

    // The board's three charts (all glucoses, fasting glucoses, HbA1c) each get a height once the
    // screen is laid out: their host frames sit in the board's ScrollView, so a plot that only
    // fills what its host leaves it would be 0 px high.
    @Test
    public void theDataboardChartsAreGivenAHeight() {
        CardioTestUser.signIn();
        // Two HbA1c, a fasting and a non-fasting glucose: the board shows all three charts.
        saveGlycemia("95", true, "6");
        saveGlycemia("140", false, "7");

        GlycemiaModuleActivity module = Robolectric.buildActivity(GlycemiaModuleActivity.class).setup().get();
        int[] hosts = {R.id.all_glucose_graph, R.id.fasting_glucose_graph, R.id.hba1c_graph};
        for (int host : hosts) {
            ViewGroup frame = module.findViewById(host);
            CardioTestUser.waitFor(() -> plotIn(frame) instanceof ZalronorPlotView);
        }
        // The window lays the screen out on its next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        for (int host : hosts) {
            View plot = plotIn(module.findViewById(host));
            // Laid out: the plot spans the board's width, so a 0 height is its own.
            assertTrue(plot.getWidth() > 0);
            assertTrue(module.getResources().getResourceEntryName(host) + " plot is " + plot.getHeight() + " px high",
                    plot.getHeight() > 0);
        }
    }

    private static void saveGlycemia(String glucose, boolean fasting, String glycatedHb) {
        GlycemiaEditionActivity edition = Robolectric.buildActivity(GlycemiaEditionActivity.class).setup().get();
        ((EditionRowView) edition.findViewById(R.id.glucose_row)).setEntryText(glucose);
        edition.findViewById(fasting ? R.id.glucose_fasting_true_button : R.id.glucose_fasting_false_button).performClick();
        ((EditionRowView) edition.findViewById(R.id.glycated_row)).setEntryText(glycatedHb);
        edition.findViewById(R.id.diabetes_save).performClick();
        CardioTestUser.waitFor(edition::isFinishing);
    }

    /** The chart the plot fragment put in a host frame, or null while it has none. */
    private static View plotIn(ViewGroup host) {
        ViewGroup shell = host.findViewById(R.id.summary_plot_shell_view);
        return shell == null ? null : shell.getChildAt(0);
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
