/*
 * Saves one value for a code through the edition screen, then opens the module from
 * HomeActivity.startModule and builds the module screen from the intent the home screen recorded.
 * It scans the measure list for the BiologyListItem carrying that code, and reads the last value
 * that row shows. It then taps the row and checks that the history screen is started for a result
 * with the same code.
 */
package com.zalronor.android.healthmodule.biology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.home.ModuleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Lab results module screen, opened from its home tile: the list of measures shows the last LDL
// entered, and tapping it opens that measure's history.
@RunWith(RobolectricTestRunner.class)
public class BiologyModuleActivityTest {

    @Test
    public void theLastLdlIsListedAndOpensItsHistory() {
        CardioTestUser.signIn();
        Intent ldl = new Intent(RuntimeEnvironment.getApplication(), BiologyEditionActivity.class)
                .putExtra("ZALRONOR_SNOMED_CODE", "P3-73414");
        BiologyEditionActivity edition = Robolectric.buildActivity(BiologyEditionActivity.class, ldl).setup().get();
        ((EditionRowView) edition.findViewById(R.id.biology_data_row)).setEntryText("1.3");
        edition.findViewById(R.id.biology_edition_save).performClick();
        CardioTestUser.waitFor(edition::isFinishing);

        // startModule only records its intent on the shadow, so the module activity is built from
        // getNextStartedActivity.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.startModule(ModuleItem.Biology);
        BiologyModuleActivity module = Robolectric.buildActivity(BiologyModuleActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ListView measures = module.findViewById(R.id.biology_measure_list);
        // The search starts at -1 and keeps the last matching position, and the instanceof check
        // skips list items that are not BiologyListItem. If nothing matches, getView is called
        // with -1.
        int ldlRow = -1;
        for (int i = 0; i < measures.getCount(); i++) {
            Object item = measures.getItemAtPosition(i);
            if (item instanceof BiologyListItem && "P3-73414".equals(((BiologyListItem) item).getSnomed())) {
                ldlRow = i;
            }
        }
        View row = measures.getAdapter().getView(ldlRow, null, measures);
        String value = ((TextView) row.findViewById(R.id.biology_measure_item_last_value)).getText().toString();
        // Both decimal separators are accepted because the last value can follow the default
        // locale's formatting.
        assertTrue(value, value.equals("1.3") || value.equals("1,3"));

        measures.performItemClick(row, ldlRow, ldlRow);
        // The module starts the history for a result, so the intent is read with
        // getNextStartedActivityForResult and not with getNextStartedActivity.
        Intent history = shadowOf(module).getNextStartedActivityForResult().intent;
        assertEquals(BiologyHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("P3-73414", history.getStringExtra("ZALRONOR_SNOMED_CODE"));
    }
}
