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
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.common.ui.views.ZalronorPlotView;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.healthmodule.biology.BiologyEditionActivity;
import com.zalronor.android.healthmodule.biology.BiologyHistoryActivity;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.home.ModuleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

        module.findViewById(R.id.moduleCholesterolAddValue).performClick();
        module.findViewById(R.id.moduleCholesterolAddLdl).performClick();
        Intent ldl = shadowOf(module).getNextStartedActivityForResult().intent;
        BiologyEditionActivity edition = Robolectric.buildActivity(BiologyEditionActivity.class, ldl).setup().get();
        ((EditionRowView) edition.findViewById(R.id.biology_data_row)).setEntryText("1.3");
        edition.findViewById(R.id.biology_edition_save).performClick();
        CardioTestUser.waitFor(edition::isFinishing);
        // Back on the module, the edition's result reloads the board.
        shadowOf(module).receiveResult(ldl, Activity.RESULT_OK, null);
        controller.pause().resume();

        ViewGroup ldlGraph = module.findViewById(R.id.ldl_graph_container);
        CardioTestUser.waitFor(() -> ldlGraph.getVisibility() == View.VISIBLE);
        TextView lastLdl = module.findViewById(R.id.moduleCholesterolHeaderBlock).findViewById(R.id.advisor_header_left_block_value_text);
        assertTrue(lastLdl.getText().toString(), lastLdl.getText().toString().matches("1[.,]30? "));
        assertTrue(((ViewGroup) ldlGraph.findViewById(R.id.graph_holder)).getChildAt(0) instanceof ZalronorPlotView);

        ldlGraph.findViewById(R.id.zoom_graph_button).performClick();
        Intent history = shadowOf(module).getNextStartedActivityForResult().intent;
        assertEquals(BiologyHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("P3-73414", history.getStringExtra("ZALRONOR_SNOMED_CODE"));
    }
}
