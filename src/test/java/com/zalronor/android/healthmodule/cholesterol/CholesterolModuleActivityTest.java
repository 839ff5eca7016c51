/*
 * Both tests reach the module screen the same way: home tile, startModule, then the activity built
 * from the recorded intent. The first test goes through the add menu to the biology edition
 * screen, hands its OK result back by hand, and cycles pause/resume so the board reloads. The
 * second writes an old LDL straight into the biology table with DbBiologyTable. The board's views
 * fill in after loading, so each visibility check is polled with waitFor.
 */
package com.zalronor.android.healthmodule.cholesterol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.common.ui.views.ZalronorPlotView;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.healthmodule.biology.BiologyEditionActivity;
import com.zalronor.android.healthmodule.biology.BiologyHistoryActivity;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.home.ModuleItem;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.zalronor_user.UserData;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// Cholesterol module screen, opened from its home tile: an LDL added from the databoard's add
// menu comes back in the header and on its chart, whose zoom opens the LDL history.
@RunWith(RobolectricTestRunner.class)
public class CholesterolModuleActivityTest {

    @Test
    public void anLdlAddedFromTheDataboardIsShownAndCharted() {
        CardioTestUser.signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.startModule(ModuleItem.Cholesterol);
        ActivityController<CholesterolModuleActivity> controller = Robolectric.buildActivity(
                CholesterolModuleActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        CholesterolModuleActivity module = controller.get();

        // The first click opens the add menu and the second picks LDL. The edition intent it
        // starts is then taken from the recorded started-for-result queue.
        module.findViewById(R.id.moduleCholesterolAddValue).performClick();
        module.findViewById(R.id.moduleCholesterolAddLdl).performClick();
        Intent ldl = shadowOf(module).getNextStartedActivityForResult().intent;
        BiologyEditionActivity edition = Robolectric.buildActivity(BiologyEditionActivity.class, ldl).setup().get();
        ((EditionRowView) edition.findViewById(R.id.biology_data_row)).setEntryText("1.3");
        // Waiting for the edition to finish ensures the LDL is stored before the module is told
        // about the result.
        edition.findViewById(R.id.biology_edition_save).performClick();
        CardioTestUser.waitFor(edition::isFinishing);
        // Back on the module, the edition's result reloads the board.
        shadowOf(module).receiveResult(ldl, Activity.RESULT_OK, null);
        // Cycling pause then resume puts the module through the same lifecycle steps as a user
        // coming back to it after the edition screen.
        controller.pause().resume();

        ViewGroup ldlGraph = module.findViewById(R.id.ldl_graph_container);
        CardioTestUser.waitFor(() -> ldlGraph.getVisibility() == View.VISIBLE);
        TextView lastLdl = module.findViewById(R.id.moduleCholesterolHeaderBlock).findViewById(R.id.advisor_header_left_block_value_text);
        // The pattern accepts "1.3 ", "1,3 ", "1.30 " and "1,30 ". The separator can be a dot or a
        // comma and a trailing zero may be present, while the trailing space is required.
        assertTrue(lastLdl.getText().toString(), lastLdl.getText().toString().matches("1[.,]30? "));
        assertTrue(((ViewGroup) ldlGraph.findViewById(R.id.graph_holder)).getChildAt(0) instanceof ZalronorPlotView);

        ldlGraph.findViewById(R.id.zoom_graph_button).performClick();
        Intent history = shadowOf(module).getNextStartedActivityForResult().intent;
        assertEquals(BiologyHistoryActivity.class.getName(), history.getComponent().getClassName());
        // The history is opened with the same code the second test stores its LDL under.
        assertEquals("P3-73414", history.getStringExtra("ZALRONOR_SNOMED_CODE"));
    }

    @Test
    public void anLdlOlderThanThreeYearsStillShowsTheBoard() {
        // signIn returns the user, whose id is needed to write the row directly into the biology
        // table.
        UserData user = CardioTestUser.signIn();
        new DbBiologyTable(new DatabaseHelper(RuntimeEnvironment.getApplication()))
                .createBiology(new BiologyData(DateTime.now().minusYears(4), "P3-73414", 3.4), user.getId());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.startModule(ModuleItem.Cholesterol);
        CholesterolModuleActivity module = Robolectric.buildActivity(
                CholesterolModuleActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        // The first load may end before the pager attaches the board; a reload draws it. Past the
        // three years, no recent day is shown and the header stays hidden, but the chart is drawn.
        CardioTestUser.waitFor(() -> module.getLastLdlMeasures() != null);
        module.loadBiologyData();
        ViewGroup ldlGraph = module.findViewById(R.id.ldl_graph_container);
        CardioTestUser.waitFor(() -> ldlGraph.getVisibility() == View.VISIBLE);
        // GONE rather than INVISIBLE: the header takes no space, while the chart container is
        // still visible.
        assertEquals(View.GONE, module.findViewById(R.id.moduleCholesterolHeaderBlock).getVisibility());
    }
}
