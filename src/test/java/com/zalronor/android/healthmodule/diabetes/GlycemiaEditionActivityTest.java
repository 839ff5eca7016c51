/*
 * Both tests save a fasting glucose of 95 through the edition form. The first lets the save finish
 * normally, then polls the header of a newly built module. The second holds the save's AsyncTask
 * work in a list, runs it only after the screen is destroyed, and reads the biology table
 * directly. In the second test the executor is swapped after setup's own work has been idled and
 * before the save click, so the list catches only the save.
 */
package com.zalronor.android.healthmodule.diabetes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.measure.biology.BiologyData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

// Glycaemia job: a signed-in user types a fasting glucose in mg/dL on the edition screen; it is
// stored (in mmol/L) and the module's header shows it back in mg/dL.
@RunWith(RobolectricTestRunner.class)
public class GlycemiaEditionActivityTest {

    @Test
    public void aGlucoseEnteredIsShownInTheModuleHeader() {
        CardioTestUser.signIn();

        GlycemiaEditionActivity edition = Robolectric.buildActivity(GlycemiaEditionActivity.class).setup().get();
        ((EditionRowView) edition.findViewById(R.id.glucose_row)).setEntryText("95");
        // The fasting button is clicked before saving so the reading is entered as a fasting
        // glucose.
        edition.findViewById(R.id.glucose_fasting_true_button).performClick();
        edition.findViewById(R.id.diabetes_save).performClick();
        CardioTestUser.waitFor(edition::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edition).getResultCode());

        GlycemiaModuleActivity module = Robolectric.buildActivity(GlycemiaModuleActivity.class).setup().get();
        CardioTestUser.waitFor(() -> {
            TextView lastGlucose = module.findViewById(R.id.advisor_header_left_block_value_text);
            // trim() lets surrounding spaces in the header text pass; the value itself must be
            // exactly 95.
            return lastGlucose != null && lastGlucose.getText().toString().trim().equals("95");
        });
    }

    @Test
    public void leavingWhileTheGlucoseIsSavedKeepsIt() {
        long userId = CardioTestUser.signIn().getId();
        ActivityController<GlycemiaEditionActivity> edition = Robolectric.buildActivity(GlycemiaEditionActivity.class).setup();
        // Idling first runs whatever setup posted, so none of it ends up in the list of held
        // saves.
        shadowOf(Looper.getMainLooper()).idle();
        // The save runs only once the user has left the screen.
        List<Runnable> saves = new ArrayList<>();
        // From here on, AsyncTask work is added to the saves list instead of being run.
        ShadowPausedAsyncTask.overrideExecutor(saves::add);

        ((EditionRowView) edition.get().findViewById(R.id.glucose_row)).setEntryText("95");
        edition.get().findViewById(R.id.glucose_fasting_true_button).performClick();
        edition.get().findViewById(R.id.diabetes_save).performClick();
        // The screen is fully destroyed while its save is still held, so the save has to outlive
        // the activity.
        edition.pause().stop().destroy();
        // After the held work runs, the main looper is idled so anything the task posts back to
        // the main thread also runs before the read.
        saves.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();

        // Reading straight from the table checks the save itself, independent of any screen;
        // exactly one row means the save was neither lost nor doubled.
        List<BiologyData> glucoses = new DbBiologyTable(new DatabaseHelper(RuntimeEnvironment.getApplication())).getAllGlucose(userId, null);
        assertEquals(1, glucoses.size());
    }
}
