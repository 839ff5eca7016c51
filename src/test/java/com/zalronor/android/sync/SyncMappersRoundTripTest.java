/*
 * Checks each item type's mapping in both directions. A test logs one item the way the app would,
 * then upThenBackOnAnEmptyPhone pushes it, wipes the local copy with the given Runnable, blanks
 * the sync point and syncs again. Finally the test reads the row back from its table. The @Before
 * method signs in a new account and keeps the session, the adapter from a created SyncService, and
 * the local user id that some tables need. Each test compares only a few fields of what comes
 * back.
 */
package com.zalronor.android.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.google.common.collect.Lists;
import com.google.gson.JsonObject;
import com.zalronor.android.R;
import com.zalronor.android.advisors.stress.SaveSurveyScoreDataToDB;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.Schema;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.SignedInUser;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.documents.DocumentComprehensionWebviewActivity;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.note.SaveNoteDataToDB;
import com.zalronor.android.measure.note.models.AttachedFileData;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.measure.stress.Pss14.Pss14Data;
import com.zalronor.android.zalronor_user.UserData;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

// Each kind of item the app logs, as its own save code logs it, goes up to the backend
// replacement and comes back from the server's diff to a phone that no longer holds it.
@RunWith(RobolectricTestRunner.class)
public class SyncMappersRoundTripTest {

    /**
     * JUnit builds a new instance for each test method, so these fields are set afresh for every
     * test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private UserConnectionData session;
    private SyncAdapter adapter;
    /**
     * The local row id of the signed-in user, which the task and document-read tables take.
     */
    private long userId;

    @Before
    public void signIn() {
        String email = SignedInUser.newEmail();
        SignedInUser.createAccount(email);
        SignedInUser.signIn(email);
        session = ConnectionPreferences.loadKnownUser(app).get();
        adapter = Robolectric.buildService(SyncService.class).create().get().syncAdapter;
        userId = adapter.userTable.getUser(session.getUserUuid()).getId();
    }

    @Test
    public void note() throws Exception {
        NoteData note = new NoteData(UUID.randomUUID().toString(), DateTime.now(DateTimeZone.UTC),
                "Genou douloureux", NoteTags.CARDIOLOGY, Lists.<AttachedFileData>newArrayList());
        new SaveNoteDataToDB.Factory(adapter.noteTable, adapter.syncLogItemTable)
                .create(app, new SaveNoteDataToDB.Operation(note, "U")).call();

        // deleteNote removes the local row; the helper then expects the server to send the note
        // back.
        upThenBackOnAnEmptyPhone(() -> adapter.noteTable.deleteNote(note));

        NoteData back = adapter.noteTable.getNoteDataByUuid(note.getUuid());
        assertEquals("Genou douloureux", back.getText());
        // The tag must survive both directions, not just the text.
        assertEquals(NoteTags.CARDIOLOGY, back.getTag());
    }

    @Test
    public void noteWithoutTags() {
        // As another client logs a note that carries no tags key.
        JsonObject data = new JsonObject();
        // Only the text property is set, so mapping back down must cope with the missing tags key.
        data.addProperty(NoteData.PROPERTY_TEXT_CONTENT, "Genou douloureux");
        // Built by hand with type N and action U, then queued like a locally logged item so the
        // first sync posts it as it is.
        SyncLogItemData item = new SyncLogItemData(UUID.randomUUID().toString(), "2026-03-01 09:00:00.000",
                "2026-03-01 08:00:00.000", "U", "N", data, null);
        adapter.syncLogItemTable.createSyncLogItem(item, session.getUserUuid());

        // Nothing is wiped, because no note row was ever created locally, only the log item.
        upThenBackOnAnEmptyPhone(() -> { });

        NoteData back = adapter.noteTable.getNoteDataByUuid(item.getUuid());
        assertEquals("Genou douloureux", back.getText());
        // A note with no tags key reads back with the OTHER tag.
        assertEquals(NoteTags.OTHER, back.getTag());
    }

    @Test
    public void survey() throws Exception {
        Pss14Data score = new Pss14Data(UUID.randomUUID().toString(), DateTime.now(DateTimeZone.UTC), 27);
        // The factory takes a list of operations; a single PSS14 score with action U is saved and
        // logged.
        new SaveSurveyScoreDataToDB.Factory(adapter.userTable, adapter.surveyScoreTable, adapter.syncLogItemTable)
                .create(app, Lists.newArrayList(new SaveSurveyScoreDataToDB.Operation(score, "U", "PSS14"))).call();

        upThenBackOnAnEmptyPhone(() -> adapter.surveyScoreTable.deleteSurveyScore(score));

        // 27 is compared with zero tolerance: the score must come back unchanged.
        assertEquals(27, adapter.surveyScoreTable.getPss14DataByUuid(score.getUuid()).getScore(), 0);
    }

    @Test
    public void completedTask() {
        DateTime created = new DateTime(2026, 3, 1, 9, 0, DateTimeZone.UTC);
        // The completion date is three days after creation; the trailing nulls leave the remaining
        // fields empty.
        RecommendedMedicalTaskData task = new RecommendedMedicalTaskData(UUID.randomUUID().toString(), "TASK-CODE",
                "purpose", TaskSeverity.HIGH, created, created.plusMonths(1), created.plusDays(3), null, null, null);
        // As the task testers record a completion: the row, then its log item.
        adapter.recommendedMedicalTaskTable.createRecommendedMedicalTask(task, userId);
        // The log item is produced by the task itself, with action U.
        adapter.syncLogItemTable.createSyncLogItem(task.toSyncLogItemData("U"), session.getUserUuid());

        upThenBackOnAnEmptyPhone(() -> adapter.recommendedMedicalTaskTable.deleteRecommendedMedicalTask(task, userId));

        RecommendedMedicalTaskData back = adapter.recommendedMedicalTaskTable.getRecommendedMedicalTaskDataByUuid(task.getUuid());
        assertEquals("TASK-CODE", back.getTaskCode());
        // Compared in millis, so a change of zone along the way does not fail the check.
        assertEquals(created.plusDays(3).getMillis(), back.getCompletionDate().getMillis());
    }

    @Test
    public void documentRead() {
        // about:blank keeps the web view off the network; the document id is what the read record
        // is stored and looked up under.
        Intent intent = new Intent(app, DocumentComprehensionWebviewActivity.class)
                .putExtra("URL", "about:blank").putExtra("DOCUMENT_ID", "preparer-son-intervention");
        DocumentComprehensionWebviewActivity document =
                Robolectric.buildActivity(DocumentComprehensionWebviewActivity.class, intent).setup().get();
        // Clicking OK on the document is the step that records it as understood.
        document.findViewById(R.id.document_comprehension_ok).performClick();

        // The document-read rows are cleared with a raw delete over the whole table.
        upThenBackOnAnEmptyPhone(() -> new DatabaseHelper(app).getWritableDatabase()
                .delete(Schema.DocumentReadData.table.name, null, null));

        assertTrue(adapter.documentReadTable.getDocumentReadByDocumentId("preparer-son-intervention", userId).isUnderstood());
    }

    /** Syncs the logged item up, wipes it with the sync point, and syncs it down again. */
    private void upThenBackOnAnEmptyPhone(Runnable wipe) {
        // Exactly one pending item is expected before the upload, so a save that logged nothing,
        // or logged twice, fails here.
        assertEquals(1, adapter.syncLogItemTable.getAllSyncLogItem(session.getUserUuid()).size());
        SyncAdapterTest.sync(adapter, session);
        // An empty log after the first sync shows the server took the item.
        assertTrue(adapter.syncLogItemTable.getAllSyncLogItem(session.getUserUuid()).isEmpty());

        wipe.run();
        UserData user = adapter.userTable.getUser(session.getUserUuid());
        // An empty sync point makes the second sync request the full diff, which restores whatever
        // the wipe removed.
        user.setLastSyncUUID("");
        adapter.userTable.updateUser(user);
        SyncAdapterTest.sync(adapter, session);
    }
}
