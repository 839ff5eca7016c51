/*
 * Runs lab result entry against the app database under Robolectric. The first test types a value
 * on the edition screen, saves it, and waits for the screen to finish with RESULT_OK. It then
 * opens the history for the same SNOMED code and reads the display value of the first row. The
 * second test uses CardioTestUser to hold back the save until the edition screen is destroyed, and
 * then counts the rows stored for the code.
 */
package com.zalronor.android.healthmodule.biology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.healthmodule.CardioTestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// Lab results job: a signed-in user enters an LDL in g/L for its SNOMED code; it is stored in
// mmol/L and the history of that code lists it back in g/L with the mmol/L conversion.
@RunWith(RobolectricTestRunner.class)
public class BiologyEditionActivityTest {

    @Test
    public void anLdlEnteredIsListedInItsHistory() {
        CardioTestUser.signIn();

        Intent ldl = new Intent(RuntimeEnvironment.getApplication(), BiologyEditionActivity.class)
                .putExtra("ZALRONOR_SNOMED_CODE", "P3-73414");
        BiologyEditionActivity edition = Robolectric.buildActivity(BiologyEditionActivity.class, ldl).setup().get();
        ((EditionRowView) edition.findViewById(R.id.biology_data_row)).setEntryText("1.3");
        edition.findViewById(R.id.biology_edition_save).performClick();
        // The save runs off the main thread, and isFinishing turns true only once it has answered
        // on the main looper and closed the screen.
        CardioTestUser.waitFor(edition::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edition).getResultCode());

        Intent history = new Intent(RuntimeEnvironment.getApplication(), BiologyHistoryActivity.class)
                .putExtra("ZALRONOR_SNOMED_CODE", "P3-73414");
        BiologyHistoryActivity list = Robolectric.buildActivity(BiologyHistoryActivity.class, history).setup().get();
        // The history list is wrapped in a HeaderViewListAdapter. The wait counts the wrapped
        // adapter's items, so header rows don't make an empty history look filled.
        CardioTestUser.waitFor(() -> {
            ListView historyList = list.findViewById(R.id.historyList);
            return historyList != null && historyList.getAdapter() instanceof HeaderViewListAdapter
                    && ((HeaderViewListAdapter) historyList.getAdapter()).getWrappedAdapter().getCount() > 0;
        });
        ListView historyList = list.findViewById(R.id.historyList);
        android.view.View row = historyList.getAdapter().getView(0, null, historyList);
        String value = ((TextView) row.findViewById(R.id.displayValueText)).getText().toString();
        // Both decimal separators are accepted because the shown text can follow the default
        // locale, which may give either "1.3" or "1,3".
        assertTrue(value, value.equals("1.3") || value.equals("1,3"));
    }

    @Test
    public void leavingWhileTheLdlIsSavedKeepsIt() {
        long userId = CardioTestUser.signIn().getId();
        Intent ldl = new Intent(RuntimeEnvironment.getApplication(), BiologyEditionActivity.class)
                .putExtra("ZALRONOR_SNOMED_CODE", "P3-73414");
        ActivityController<BiologyEditionActivity> edition = Robolectric.buildActivity(BiologyEditionActivity.class, ldl).setup();
        // The typing and the tap run inside the lambda so the overridden executor captures the
        // save task. The task runs only after pause, stop and destroy, and the main looper is then
        // idled to deliver its result.
        CardioTestUser.saveThenLeaveBeforeItRuns(edition, () -> {
            ((EditionRowView) edition.get().findViewById(R.id.biology_data_row)).setEntryText("1.3");
            edition.get().findViewById(R.id.biology_edition_save).performClick();
        });

        // A count of exactly one shows the save completed after the screen was gone, and was not
        // stored twice.
        assertEquals(1, new DbBiologyTable(new DatabaseHelper(RuntimeEnvironment.getApplication()))
                .getAllBiologyBySnomedCode(userId, "P3-73414").size());
    }
}
