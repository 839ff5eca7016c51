package com.zalronor.android.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.SyncResult;
import android.os.Bundle;

import com.zalronor.android.R;
import com.zalronor.android.common.database.StubProvider;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.SignedInUser;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.weight.WeightEditionActivity;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.zalronor_user.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.zalronor.backend.ZalronorBackend;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// Two-way sync job: a weight saved on the phone's edition screen is posted by the sync adapter to
// the backend replacement, and a phone without it (no sync point, no row) gets it back from the
// server's diff.
@RunWith(RobolectricTestRunner.class)
public class SyncAdapterTest {

    @Test
    public void savedWeightGoesUpAndComesBackInTheDiff() {
        String email = SignedInUser.newEmail();
        SignedInUser.createAccount(email);
        SignedInUser.signIn(email);
        UserConnectionData session = ConnectionPreferences.loadKnownUser(RuntimeEnvironment.getApplication()).get();
        String uuid = session.getUserUuid();
        SyncAdapter adapter = Robolectric.buildService(SyncService.class).create().get().syncAdapter;

        WeightEditionActivity activity = Robolectric.buildActivity(WeightEditionActivity.class).setup().get();
        ((EditionRowView) activity.findViewById(R.id.weight_row)).setEntryText("72.5");
        activity.findViewById(R.id.weight_edition_save).performClick();
        SignedInUser.waitFor(() -> !adapter.syncLogItemTable.getAllSyncLogItem(uuid).isEmpty());
        List<SyncLogItemData> pending = adapter.syncLogItemTable.getAllSyncLogItem(uuid);
        assertEquals("W", pending.get(0).getType());
        String weightUuid = pending.get(0).getUuid();

        sync(adapter, session);
        // Posted and acknowledged: the local log is emptied.
        assertTrue(adapter.syncLogItemTable.getAllSyncLogItem(uuid).isEmpty());

        UserData user = adapter.userTable.getUser(uuid);
        adapter.weightTable.deleteWeight(weightUuid, user.getId());
        // A null sync point keeps the stored one; empty means never synced.
        user.setLastSyncUUID("");
        adapter.userTable.updateUser(user);
        assertNull(adapter.weightTable.getWeightDataByUuid(weightUuid, user.getId()));

        sync(adapter, session);
        WeightData back = adapter.weightTable.getWeightDataByUuid(weightUuid, user.getId());
        assertNotNull(back);
        assertEquals(72.5, back.getWeight(), 0.001);
    }

    @Test
    public void serverDeletionRemovesTheLocalWeight() throws IOException {
        String email = SignedInUser.newEmail();
        SignedInUser.createAccount(email);
        SignedInUser.signIn(email);
        UserConnectionData session = ConnectionPreferences.loadKnownUser(RuntimeEnvironment.getApplication()).get();
        SyncAdapter adapter = Robolectric.buildService(SyncService.class).create().get().syncAdapter;
        long userId = adapter.userTable.getUser(session.getUserUuid()).getId();
        String weightUuid = UUID.randomUUID().toString();

        // Another device of the user logs a weight, then deletes it.
        postItem(session, weightUuid, "U");
        sync(adapter, session);
        assertNotNull(adapter.weightTable.getWeightDataByUuid(weightUuid, userId));

        postItem(session, weightUuid, "D");
        sync(adapter, session);
        assertNull(adapter.weightTable.getWeightDataByUuid(weightUuid, userId));
    }

    private static void postItem(UserConnectionData session, String uuid, String action) throws IOException {
        String json = "[{\"uuid\":\"" + uuid + "\",\"updatedAt\":\"2026-03-01 09:00:00.000\","
                + "\"eventDateTime\":\"2026-03-01 08:00:00.000\",\"action\":\"" + action + "\",\"type\":\"W\","
                + "\"data\":{\"weight\":70.0}}]";
        Request request = new Request.Builder()
                .url(ZalronorBackend.shared().baseUrl() + "/sync/items/" + session.getUserUuid())
                .header("X-Zalronor-secure-token", session.getSecureToken())
                .post(RequestBody.create(MediaType.get("application/json"), json))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
        }
    }

    static void sync(SyncAdapter adapter, UserConnectionData session) {
        Robolectric.setupContentProvider(StubProvider.class, SyncService.AUTHORITY);
        ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient(SyncService.AUTHORITY);
        Bundle extras = new Bundle();
        extras.putString("USER_UUID", session.getUserUuid());
        extras.putString("ZALRONOR_SECURE_TOKEN", session.getSecureToken());
        adapter.onPerformSync(new Account("Zalronor", SyncService.ACCOUNT_TYPE), extras,
                SyncService.AUTHORITY, client, new SyncResult());
        client.close();
    }
}
