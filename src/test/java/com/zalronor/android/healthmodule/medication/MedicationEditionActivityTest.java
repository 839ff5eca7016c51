/*
 * Opens MedicationEditionActivity with a SNOMED code extra, types 12 in its data row and taps
 * save. The first test checks that the screen finishes with RESULT_OK. The second checks that
 * exactly one medication row exists for that code when the screen is left around the save. Both
 * sign in BodyTestUser first, and the second reads the table back by that user's id.
 */
package com.zalronor.android.healthmodule.medication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbMedicationTable;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.healthmodule.BodyTestUser;
import com.zalronor.android.healthmodule.CardioTestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// Insulin job: the dose of long-acting insulin typed from the glycaemia dashboard is saved.
@RunWith(RobolectricTestRunner.class)
public class MedicationEditionActivityTest {

    @Test
    public void longActingInsulinDoseIsSaved() {
        // A signed-in user must exist before the activity is built; its id isn't needed because
        // only the result code is checked.
        BodyTestUser.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicationEditionActivity.class)
                .putExtra("ZALRONOR_SNOMED_CODE", "CT-126215006");
        // setup() runs create, start and resume, so the views exist for the lookups below.
        MedicationEditionActivity activity = Robolectric.buildActivity(MedicationEditionActivity.class, intent).setup().get();

        ((EditionRowView) activity.findViewById(R.id.biology_data_row)).setEntryText("12");
        activity.findViewById(R.id.biology_edition_save).performClick();

        // The save completes after the click returns, so the test polls until the activity is
        // finishing before it reads the result.
        BodyTestUser.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void leavingWhileTheDoseIsSavedKeepsIt() {
        long userId = BodyTestUser.signIn().getId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicationEditionActivity.class)
                .putExtra("ZALRONOR_SNOMED_CODE", "CT-126215006");
        // The controller is kept rather than the activity, so the helper can move the lifecycle on
        // after the click.
        ActivityController<MedicationEditionActivity> edition = Robolectric.buildActivity(MedicationEditionActivity.class, intent).setup();
        // Entry and save are wrapped in a lambda so the helper can order them against leaving the
        // screen. The count check below only passes if the save still lands after the activity is
        // gone.
        CardioTestUser.saveThenLeaveBeforeItRuns(edition, () -> {
            ((EditionRowView) edition.get().findViewById(R.id.biology_data_row)).setEntryText("12");
            edition.get().findViewById(R.id.biology_edition_save).performClick();
        });

        // Exactly one row for this user and code: none means the save was lost on leaving, and two
        // means it ran twice.
        assertEquals(1, new DbMedicationTable(new DatabaseHelper(RuntimeEnvironment.getApplication()))
                .getAllMedicationBySnomedCode(userId, "CT-126215006").size());
    }
}
