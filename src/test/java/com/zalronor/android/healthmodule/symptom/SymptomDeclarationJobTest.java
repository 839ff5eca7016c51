/*
 * Two Robolectric tests of symptom declaration. The first walks the home tile to the history
 * screen and then to the edition screen, building each activity from the intent the one before it
 * recorded. It ticks fatigue and saves, then checks the symptom table, the sync log, and the
 * history list once the edition's result has been handed back. The second opens the edition screen
 * directly, types a search and checks that no symptom is listed twice. In both tests, list rows
 * whose Pair has a null second member are skipped, and the others carry a SymptomListItem.
 */
package com.zalronor.android.healthmodule.symptom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.home.ModuleItem;
import com.zalronor.android.measure.symptomatic.SymptomaticData;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import kotlin.Pair;

// Job 6.4: from the home tile, a symptom ticked on the declaration screen is stored for sync and
// listed in the history.
@RunWith(RobolectricTestRunner.class)
public class SymptomDeclarationJobTest {

    @Test
    public void aSymptomDeclaredFromTheHomeTileIsStoredAndListed() {
        Application app = RuntimeEnvironment.getApplication();
        UserData user = CardioTestUser.signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.startModule(ModuleItem.SymptomReporting);
        // Robolectric only records the intent that startModule fires, so the history activity is
        // built from that recorded intent and receives whatever extras the home screen put in it.
        ActivityController<PatientDeclarationsHistoryActivity> historyController = Robolectric.buildActivity(
                PatientDeclarationsHistoryActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        PatientDeclarationsHistoryActivity history = historyController.get();
        ListView historyList = history.findViewById(R.id.historyList);
        // The history starts empty, so the count of 1 asserted later can only come from this one
        // save.
        assertEquals(0, historyList.getCount());

        history.findViewById(R.id.symptom_add).performClick();
        // The recorded intent is kept because the same intent is needed later to deliver the
        // edition screen's result back to the history.
        ShadowActivity.IntentForResult editionIntent = shadowOf(history).getNextStartedActivityForResult();
        PatientDeclarationEditionActivity edition = Robolectric.buildActivity(
                PatientDeclarationEditionActivity.class, editionIntent.intent).setup().get();
        // Idling the main looper runs the tasks posted during setup, so the symptom list is
        // populated before the loop reads its count.
        shadowOf(Looper.getMainLooper()).idle();
        ListView symptoms = edition.findViewById(R.id.symptom_list);
        for (int position = 0; position < symptoms.getCount(); position++) {
            Pair<?, ?> row = (Pair<?, ?>) symptoms.getItemAtPosition(position);
            // Only the row whose item is FATIGUE is clicked. performItemClick needs a row view, so
            // one is made from the adapter without a recycled view.
            if (row.getSecond() != null && ((SymptomListItem) row.getSecond()).symptom == Symptom.FATIGUE) {
                symptoms.performItemClick(symptoms.getAdapter().getView(position, null, symptoms), position, position);
            }
        }
        edition.findViewById(R.id.symptom_edition_save).performClick();
        // The database reads below come after this wait on isFinishing, which is how the test
        // orders them after the save.
        CardioTestUser.waitFor(edition::isFinishing);

        // The query is filtered by user id and by the declaration type's SNOMED code, so exactly
        // one row means this save stored a single declaration. Its first symptom code must then be
        // fatigue's.
        List<SymptomaticData> saved = new DbSymptomaticDataTable(new DatabaseHelper(app))
                .fetchBySnomed(user.getId(), DeclarationConfiguration.Symptoms.snomedCode);
        assertEquals(1, saved.size());
        assertEquals(Symptom.FATIGUE.snomedCode, saved.get(0).getSymptoms().get(0));
        List<SyncLogItemData> pending = new DbSyncLogItemTable(new DatabaseHelper(app)).getAllSyncLogItem(user.getUuid());
        // Only the newest sync log entry is checked. An empty log would make get(-1) throw rather
        // than fail the assertion.
        assertEquals("SYMPTOM_SET", pending.get(pending.size() - 1).getType());

        // Robolectric does not return activity results by itself, so the edition's result intent
        // is handed to the history by hand. The pause and resume that follow give the history the
        // lifecycle pass the test relies on before it counts rows again.
        shadowOf(history).receiveResult(editionIntent.intent, Activity.RESULT_OK, shadowOf(edition).getResultIntent());
        historyController.pause().resume();
        assertEquals(1, historyList.getCount());
        TextView symptomsText = historyList.getAdapter().getView(0, null, historyList).findViewById(R.id.symptomsText);
        // The row text is expected as a bullet followed by the symptom's display name.
        assertEquals("• Fatigue", symptomsText.getText().toString());
    }

    @Test
    public void aSearchListsEachMatchingSymptomOnce() {
        CardioTestUser.signIn();
        PatientDeclarationEditionActivity edition = Robolectric.buildActivity(PatientDeclarationEditionActivity.class,
                DeclarationConfiguration.Symptoms.to(new Intent())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView symptoms = edition.findViewById(R.id.symptom_list);
        // The unfiltered count is recorded so the wait below can tell when the search has narrowed
        // the list.
        int all = symptoms.getCount();

        // "respiration" names a category and also two of its symptoms.
        shadowOf(edition).clickMenuItem(R.id.search_menu_button);
        // The search field is looked up in the action bar's custom view, which the menu click has
        // just shown.
        EditText search = edition.getActionBar().getCustomView().findViewById(R.id.zalronor_search_view_edit_text);
        search.setText("respiration");
        CardioTestUser.waitFor(() -> symptoms.getCount() < all);

        Set<Symptom> listed = new HashSet<>();
        int rows = 0;
        for (int position = 0; position < symptoms.getCount(); position++) {
            Pair<?, ?> row = (Pair<?, ?>) symptoms.getItemAtPosition(position);
            if (row.getSecond() != null) {
                rows++;
                listed.add(((SymptomListItem) row.getSecond()).symptom);
            }
        }
        assertTrue(listed.contains(Symptom.WHEEZING_BREATH));
        // The set size equals the row count only when no symptom appears twice. For example, a
        // symptom matched both through its category and through its own name would give 3 rows but
        // only 2 set entries.
        assertEquals(listed.size(), rows);
    }
}
