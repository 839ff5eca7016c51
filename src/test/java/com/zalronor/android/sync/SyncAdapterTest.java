/*
 * Drives the sync adapter directly against the shared backend server, with one test per sync rule.
 * Each test signs in a new account, takes the adapter from a SyncService that Robolectric builds,
 * and seeds either the local tables or the server. It then calls the sync helper at the bottom,
 * which runs onPerformSync with the session's user UUID and token as extras. Assertions read the
 * adapter's own tables afterwards: the pending log, the attachment queue, and the weight and note
 * rows. Blanking the user's stored sync point makes the next sync ask the server for everything,
 * which is how these tests mimic a new phone.
 */
package com.zalronor.android.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.app.Application;
import android.content.ContentProviderClient;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.Environment;

import com.google.common.collect.Lists;

import com.zalronor.android.R;
import com.zalronor.android.common.database.StubProvider;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.SignedInUser;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.weight.WeightEditionActivity;
import com.zalronor.android.measure.note.SaveNoteDataToDB;
import com.zalronor.android.measure.note.models.AttachedFileData;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.tools.DocumentCategory;
import com.zalronor.android.tools.Tools;
import com.zalronor.android.zalronor_user.UserData;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import com.zalronor.backend.ZalronorBackend;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// Two-way sync job: a weight saved on the phone's edition screen is posted by the sync adapter to
// the backend replacement, and a phone without it (no sync point, no row) gets it back from the
// server's diff; a note's picture goes up and down the same way. Then the rules: deletions, a
// refused token, refused uploads.
@RunWith(RobolectricTestRunner.class)
public class SyncAdapterTest {

    @Test
    public void savedWeightGoesUpAndComesBackInTheDiff() {
        String email = SignedInUser.newEmail();
        SignedInUser.createAccount(email);
        SignedInUser.signIn(email);
        // get() is called unchecked, so the test depends on signIn having saved the session for
        // the application.
        UserConnectionData session = ConnectionPreferences.loadKnownUser(RuntimeEnvironment.getApplication()).get();
        String uuid = session.getUserUuid();
        // The adapter is a field of a created service, and the assertions read its
        // syncLogItemTable, userTable and weightTable fields directly.
        SyncAdapter adapter = Robolectric.buildService(SyncService.class).create().get().syncAdapter;

        WeightEditionActivity activity = Robolectric.buildActivity(WeightEditionActivity.class).setup().get();
        ((EditionRowView) activity.findViewById(R.id.weight_row)).setEntryText("72.5");
        activity.findViewById(R.id.weight_edition_save).performClick();
        // The save is awaited by polling, because it may land after performClick returns; without
        // the wait the log could still be empty and get(0) would throw.
        SignedInUser.waitFor(() -> !adapter.syncLogItemTable.getAllSyncLogItem(uuid).isEmpty());
        List<SyncLogItemData> pending = adapter.syncLogItemTable.getAllSyncLogItem(uuid);
        // The first pending item is the weight just saved, logged with type W; its uuid is the key
        // used on the server and in the local weight table alike.
        assertEquals("W", pending.get(0).getType());
        String weightUuid = pending.get(0).getUuid();

        sync(adapter, session);
        // Posted and acknowledged: the local log is emptied.
        assertTrue(adapter.syncLogItemTable.getAllSyncLogItem(uuid).isEmpty());

        UserData user = adapter.userTable.getUser(uuid);
        // The weight is dropped from the local table alone; with the blanked sync point below,
        // this leaves the phone as if the weight had never been there.
        adapter.weightTable.deleteWeight(weightUuid, user.getId());
        // A null sync point keeps the stored one; empty means never synced.
        user.setLastSyncUUID("");
        adapter.userTable.updateUser(user);
        // Confirms the removal took effect, so the non-null read after the next sync can only come
        // from the server's diff.
        assertNull(adapter.weightTable.getWeightDataByUuid(weightUuid, user.getId()));

        // With the sync point empty, this sync pulls the full diff, which restores the weight
        // under the same uuid.
        sync(adapter, session);
        WeightData back = adapter.weightTable.getWeightDataByUuid(weightUuid, user.getId());
        assertNotNull(back);
        // 72.5 is the text typed on the screen; the 0.001 tolerance allows for rounding of the
        // double along the way.
        assertEquals(72.5, back.getWeight(), 0.001);
    }

    @Test
    public void serverDeletionRemovesTheLocalWeight() throws IOException {
        String email = SignedInUser.newEmail();
        SignedInUser.createAccount(email);
        SignedInUser.signIn(email);
        UserConnectionData session = ConnectionPreferences.loadKnownUser(RuntimeEnvironment.getApplication()).get();
        SyncAdapter adapter = Robolectric.buildService(SyncService.class).create().get().syncAdapter;
        // The local row id of the signed-in user; weight lookups take it alongside the uuid.
        long userId = adapter.userTable.getUser(session.getUserUuid()).getId();
        // A random uuid that no local row or log item holds, so this weight can only arrive
        // through the server.
        String weightUuid = UUID.randomUUID().toString();

        // Another device of the user logs a weight, then deletes it.
        postItem(session, weightUuid, "U");
        sync(adapter, session);
        // The server's U item has produced a local weight under the uuid the phone never logged.
        assertNotNull(adapter.weightTable.getWeightDataByUuid(weightUuid, userId));

        // Same uuid with action D: the next diff carries a deletion that must remove the row the
        // previous sync created.
        postItem(session, weightUuid, "D");
        sync(adapter, session);
        assertNull(adapter.weightTable.getWeightDataByUuid(weightUuid, userId));
    }

    @Test
    public void syncWithARefusedTokenKeepsThePendingLog() {
        String email = SignedInUser.newEmail();
        SignedInUser.createAccount(email);
        SignedInUser.signIn(email);
        UserConnectionData session = ConnectionPreferences.loadKnownUser(RuntimeEnvironment.getApplication()).get();
        SyncAdapter adapter = Robolectric.buildService(SyncService.class).create().get().syncAdapter;
        SyncLogItemData item = new SyncLogItemData();
        item.setUuid(UUID.randomUUID().toString());
        item.setType("W");
        item.setAction("U");
        // The item sits in the pending log under the user's uuid with no weight row behind it;
        // only the log count matters here.
        adapter.syncLogItemTable.createSyncLogItem(item, session.getUserUuid());

        // A token past its expiry, as a phone left asleep holds it: the backend refuses it.
        UserConnectionData expired = new UserConnectionData(session.getUserUuid(), session.getConnectionDate(),
                "eyJhbGciOiJIUzI1NiJ9.eyJleHAiOjF9.c2ln", false, false, null, null, null);
        // Only the token differs from the real session; the user UUID is the same, so the sync
        // reads the same log.
        sync(adapter, expired);

        // Nothing was acknowledged: the item waits for the next sync.
        assertEquals(1, adapter.syncLogItemTable.getAllSyncLogItem(session.getUserUuid()).size());
    }

    @Test
    public void noteAttachmentGoesUpAndComesDownOnAFreshInstall() throws Exception {
        UserConnectionData session = signInWithStorage();
        Application app = RuntimeEnvironment.getApplication();
        String uuid = session.getUserUuid();
        SyncAdapter adapter = Robolectric.buildService(SyncService.class).create().get().syncAdapter;
        NoteData note = saveNoteWithPicture(adapter, uuid);
        // The picture path and uuid come from the attachment row that saveNoteWithPicture built;
        // the path is where the download must write the bytes back.
        File picture = new File(note.getAttachedFiles().get(0).getPath());
        String fileUuid = note.getAttachedFiles().get(0).getUuid();

        sync(adapter, session);
        // An emptied attachment table shows the upload was accepted and its queued row removed.
        assertTrue(adapter.attachedFileTable.getAllAttachedFile(uuid).isEmpty());

        // A fresh install: no picture, no note, no sync point.
        assertTrue(picture.delete());
        // Removing the note along with the file means the attachment can only be rebuilt from what
        // the server returns.
        adapter.noteTable.deleteNote(note);
        UserData user = adapter.userTable.getUser(uuid);
        user.setLastSyncUUID("");
        adapter.userTable.updateUser(user);
        sync(adapter, session);
        // The bytes read back must equal PICTURE exactly, at the same path, so the download
        // restored the original content.
        assertArrayEquals(PICTURE, Files.readAllBytes(picture.toPath()));

        // Taken off the note: the delete flag removes it from the server.
        adapter.attachedFileTable.createAttachedFile(new AttachedFileData(fileUuid, 1, DocumentCategory.NOTE), uuid);
        sync(adapter, session);
        assertTrue(adapter.attachedFileTable.getAllAttachedFile(uuid).isEmpty());
        // The file is fetched straight from the backend with the session token; a 404 shows the
        // delete reached the server rather than only clearing the local queue.
        Request request = new Request.Builder()
                .url(ZalronorBackend.shared().baseUrl() + "/document/" + uuid + "/" + fileUuid + "/content")
                .header("X-Zalronor-secure-token", session.getSecureToken())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(404, response.code());
        }
    }

    @Test
    public void attachmentMissedDuringAnOutageComesDownOnTheNextSync() throws Exception {
        UserConnectionData session = signInWithStorage();
        SyncAdapter adapter = Robolectric.buildService(SyncService.class).create().get().syncAdapter;
        // Only the picture's file is kept here; the note and its attachment row stay in the
        // tables.
        File picture = new File(saveNoteWithPicture(adapter, session.getUserUuid()).getAttachedFiles().get(0).getPath());
        sync(adapter, session);

        // The picture is gone from the phone and the server can't be reached during the next sync.
        assertTrue(picture.delete());
        ZalronorBackend backend = ZalronorBackend.shared();
        // The port is kept so the server restarts at the same address that baseUrl reports; on
        // another port later syncs would find no server.
        int port = URI.create(backend.baseUrl()).getPort();
        backend.stop();
        try {
            // The test expects this sync to return without throwing even though the server is
            // down.
            sync(adapter, session);
        } finally {
            // Restarting in finally keeps the shared backend up for the following syncs and tests,
            // even if the sync above throws.
            backend.start(port);
        }

        // The first sync after the outage must still fetch the picture, so the missed download
        // must not have been recorded as done.
        sync(adapter, session);
        assertArrayEquals(PICTURE, Files.readAllBytes(picture.toPath()));
    }

    @Test
    public void attachmentUploadsTheBackendRefusesStayQueued() throws Exception {
        UserConnectionData session = signInWithStorage();
        Application app = RuntimeEnvironment.getApplication();
        String uuid = session.getUserUuid();
        SyncAdapter adapter = Robolectric.buildService(SyncService.class).create().get().syncAdapter;
        // Both files are written straight into the notes folder, bypassing saveNoteWithPicture, so
        // only attachment rows are queued and no note is logged.
        File folder = Tools.getZalronorDirectory(app, DocumentCategory.NOTE);
        String kept = UUID.randomUUID().toString();
        String empty = UUID.randomUUID().toString();
        // kept gets four bytes and empty gets none, which is what makes the backend refuse the
        // second one.
        Files.write(new File(folder, kept + ".jpg").toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        Files.write(new File(folder, empty + ".jpg").toPath(), new byte[0]);
        // The row carries no path, only kept's uuid; the first sync uploads it, so the second
        // queued copy is one the backend already holds.
        adapter.attachedFileTable.createAttachedFile(new AttachedFileData(null, kept, DocumentCategory.NOTE), uuid);
        sync(adapter, session);

        // Queued again although the backend holds it (304), and a picture left empty (400).
        adapter.attachedFileTable.createAttachedFile(new AttachedFileData(null, kept, DocumentCategory.NOTE), uuid);
        adapter.attachedFileTable.createAttachedFile(new AttachedFileData(null, empty, DocumentCategory.NOTE), uuid);
        sync(adapter, session);

        List<AttachedFileData> queued = adapter.attachedFileTable.getAllAttachedFile(uuid);
        // One row is left: the 304 for kept clears its row, while the 400 for the empty picture
        // leaves empty queued.
        assertEquals(1, queued.size());
        assertEquals(empty, queued.get(0).getUuid());
    }

    /**
     * The content every note picture is written with, and compared against after a download.
     */
    private static final byte[] PICTURE = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};

    // Signed in on a new account, with the phone's storage mounted for the attachments.
    private static UserConnectionData signInWithStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String email = SignedInUser.newEmail();
        SignedInUser.createAccount(email);
        SignedInUser.signIn(email);
        return ConnectionPreferences.loadKnownUser(RuntimeEnvironment.getApplication()).get();
    }

    // As the note form leaves a picked picture: the JPEG in the notes folder, its row in the
    // attachment table, and the saved note listing it.
    private static NoteData saveNoteWithPicture(SyncAdapter adapter, String userUuid) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String fileUuid = UUID.randomUUID().toString();
        // The file name is the attachment uuid plus .jpg, inside the app's directory for note
        // documents.
        File picture = new File(Tools.getZalronorDirectory(app, DocumentCategory.NOTE), fileUuid + ".jpg");
        Files.write(picture.toPath(), PICTURE);
        AttachedFileData attachment = new AttachedFileData(picture.getPath(), fileUuid, DocumentCategory.NOTE);
        adapter.attachedFileTable.createAttachedFile(attachment, userUuid);
        NoteData note = new NoteData(UUID.randomUUID().toString(), DateTime.now(DateTimeZone.UTC), "Radio du genou",
                NoteTags.RADIOLOGY, Lists.newArrayList(attachment));
        // The note is saved through the app's own save operation with action U, which also logs
        // it, as a note saved from the form would be.
        new SaveNoteDataToDB.Factory(adapter.noteTable, adapter.syncLogItemTable)
                .create(app, new SaveNoteDataToDB.Operation(note, "U")).call();
        return note;
    }

    private static void postItem(UserConnectionData session, String uuid, String action) throws IOException {
        // One item in the list format the sync endpoint takes: type W with a weight of 70.0, and
        // an action chosen by the caller.
        String json = "[{\"uuid\":\"" + uuid + "\",\"updatedAt\":\"2026-03-01 09:00:00.000\","
                + "\"eventDateTime\":\"2026-03-01 08:00:00.000\",\"action\":\"" + action + "\",\"type\":\"W\","
                + "\"data\":{\"weight\":70.0}}]";
        Request request = new Request.Builder()
                .url(ZalronorBackend.shared().baseUrl() + "/sync/items/" + session.getUserUuid())
                .header("X-Zalronor-secure-token", session.getSecureToken())
                .post(RequestBody.create(MediaType.get("application/json"), json))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A non-200 status means the setup never reached the server, so the test fails before
            // it syncs.
            assertEquals(200, response.code());
        }
    }

    static void sync(SyncAdapter adapter, UserConnectionData session) {
        // A stub provider is registered under the sync authority on each call, so that a client
        // can be acquired for onPerformSync.
        Robolectric.setupContentProvider(StubProvider.class, SyncService.AUTHORITY);
        ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient(SyncService.AUTHORITY);
        Bundle extras = new Bundle();
        // The adapter gets the user and token from these extras, which is how the refused-token
        // test passes another token for the same user.
        extras.putString("USER_UUID", session.getUserUuid());
        extras.putString("ZALRONOR_SECURE_TOKEN", session.getSecureToken());
        // A fresh SyncResult is created on each call, so nothing from an earlier sync carries
        // over; the tests check tables, not the result.
        adapter.onPerformSync(new Account("Zalronor", SyncService.ACCOUNT_TYPE), extras,
                SyncService.AUTHORITY, client, new SyncResult());
        // Releases the provider client acquired above.
        client.close();
    }
}
