/*
 * Four tests around the psyche screens. Choosing the third stress radio button and saving must
 * store one StressData at StressScale.HIGH, whether the screen is reached from the home tile, left
 * during the save, or recreated while editing an existing record. A stored depression score of 40
 * must show as index 50 in the warning colour. Saves finish asynchronously, so the tests idle the
 * main Looper and wait on the table, a toast or a view before asserting.
 */
package com.zalronor.android.healthmodule.psyche;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbStressTable;
import com.zalronor.android.common.database.DbSurveyScoreTable;
import com.zalronor.android.measure.stress.StressData;
import com.zalronor.android.measure.stress.StressScale;
import com.zalronor.android.measure.stress.zung.ZungDepressionData;
import com.zalronor.android.healthmodule.CardioTestUser;

import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.home.ModuleItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

// Job 6.1: a perceived stress level entered on its edition screen is stored for the user and
// charted on the psyche databoard.
@RunWith(RobolectricTestRunner.class)
public class StressEditionActivityTest {

    @Test
    public void aChosenStressLevelIsSaved() {
        Application app = RuntimeEnvironment.getApplication();
        // Stored stress rows are read back by this user's id.
        long userId = CardioTestUser.signIn().getId();
        // From the home tile to the psyche module, whose add menu opens the stress entry.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.startModule(ModuleItem.Psyche);
        PsycheModuleActivity psyche = Robolectric.buildActivity(PsycheModuleActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        psyche.findViewById(R.id.modulePsycheAddPerceivedStress).performClick();
        // Taken ForResult because the module starts the entry expecting a result; the same Intent
        // is handed back with that result further down.
        Intent edition = shadowOf(psyche).getNextStartedActivityForResult().intent;
        StressEditionActivity activity = Robolectric.buildActivity(StressEditionActivity.class, edition).setup().get();
        // Idling runs work posted during setup before the radio buttons are touched.
        shadowOf(Looper.getMainLooper()).idle();

        ((RadioButton) activity.findViewById(R.id.stress_value3)).setChecked(true);
        activity.findViewById(R.id.stress_save).performClick();

        DbStressTable table = new DbStressTable(new DatabaseHelper(app));
        List<StressData> stresses = table.getAllStress(userId);
        // Waits for both the row and the toast, up to 100 rounds of 20 ms (about 2 s). The row can
        // be stored before the toast is posted on the main thread, so waiting on only one would
        // race the other.
        for (int i = 0; i < 100 && (stresses.isEmpty() || ShadowToast.getLatestToast() == null); i++) {
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            stresses = table.getAllStress(userId);
        }
        // The toast text shows that the save reached its success message.
        assertEquals(activity.getString(R.string.saved_stress_text), ShadowToast.getTextOfLatestToast());
        assertEquals(1, stresses.size());
        // The third radio button is stored as HIGH.
        assertEquals(StressScale.HIGH, stresses.get(0).getStress());

        // Back on the module, the databoard reloads and charts the new level.
        shadowOf(psyche).receiveResult(edition, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        // The graph becomes visible once the module has reloaded after the result, so the test
        // polls instead of checking once.
        CardioTestUser.waitFor(() -> psyche.findViewById(R.id.perceived_stress_graph).getVisibility() == View.VISIBLE);
    }

    @Test
    public void leavingWhileTheLevelIsSavedKeepsIt() {
        long userId = CardioTestUser.signIn().getId();
        // Built without a stress extra, so this is a new entry and not an edit of a stored one.
        ActivityController<StressEditionActivity> edition = Robolectric.buildActivity(StressEditionActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The entry happens inside the helper; the checks below need the row to exist after the
        // screen is gone.
        CardioTestUser.saveThenLeaveBeforeItRuns(edition, () -> {
            ((RadioButton) edition.get().findViewById(R.id.stress_value3)).setChecked(true);
            edition.get().findViewById(R.id.stress_save).performClick();
        });

        List<StressData> stresses = new DbStressTable(new DatabaseHelper(RuntimeEnvironment.getApplication())).getAllStress(userId);
        assertEquals(1, stresses.size());
        assertEquals(StressScale.HIGH, stresses.get(0).getStress());
    }

    @Test
    public void anEditedLevelStillUpdatesItsRecordAfterTheScreenIsRecreated() {
        Application app = RuntimeEnvironment.getApplication();
        long userId = CardioTestUser.signIn().getId();
        DbStressTable table = new DbStressTable(new DatabaseHelper(app));
        // One existing LOW record an hour old, in UTC. After the edit the table must still hold
        // exactly one row, now HIGH, so the edit has to update that record and not add a new one.
        table.createStress(new StressData(UUID.randomUUID().toString(), DateTime.now(DateTimeZone.UTC).minusHours(1), StressScale.LOW), userId);
        // The record passed as the extra is the one read back from the table, carrying what the
        // table gave it, so the screen edits that stored record.
        ActivityController<StressEditionActivity> edition = Robolectric.buildActivity(StressEditionActivity.class,
                new Intent(app, StressEditionActivity.class).putExtra("ZALRONOR_STRESS_DATA", table.getAllStress(userId).get(0))).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // The screen turns while the stored level is being edited.
        edition.recreate();
        // Idle again so the recreated instance finishes setup; from here edition.get() returns
        // that new instance.
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioButton) edition.get().findViewById(R.id.stress_value3)).setChecked(true);
        edition.get().findViewById(R.id.stress_save).performClick();

        // The toast marks the end of the save, so the table is read only after it appears.
        CardioTestUser.waitFor(() -> ShadowToast.getLatestToast() != null);
        List<StressData> stresses = table.getAllStress(userId);
        // Still one row: if the recreated screen had lost the record it was editing, the save
        // would insert a second one.
        assertEquals(1, stresses.size());
        assertEquals(StressScale.HIGH, stresses.get(0).getStress());
    }

    @Test
    public void aDepressionIndexAtItsAlertLevelIsFlaggedInTheHistory() {
        Application app = RuntimeEnvironment.getApplication();
        long userId = CardioTestUser.signIn().getId();
        // A raw score of 40 is index 50: the depression alert level, under the anxiety one (60).
        new DbSurveyScoreTable(new DatabaseHelper(app)).createSurveyScore(
                new ZungDepressionData(UUID.randomUUID().toString(), DateTime.now(DateTimeZone.UTC), 40), userId);
        // The history of the depression test, as its databoard graph opens it.
        PsycheHistoryActivity history = Robolectric.buildActivity(PsycheHistoryActivity.class,
                new Intent(app, PsycheHistoryActivity.class).putExtra("ZALRONOR_SURVEY_TYPE", SurveyType.ZUNG_DEPRESSION.value)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // displayValueText holds the latest index, formatted through advisor_survey_score.
        TextView index = history.findViewById(R.id.displayValueText);
        assertEquals(history.getString(R.string.advisor_survey_score, "50"), index.getText().toString());
        // The index must take the warning level colour, which is how a score at the alert level is
        // flagged in the history.
        assertEquals(history.getResources().getColor(R.color.Zalronor_level_warning), index.getCurrentTextColor());
    }
}
