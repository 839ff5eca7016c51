package com.zalronor.android.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalronor.android.R;
import com.zalronor.android.connection.ConnectionActivity;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.SignedInUser;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.weight.WeightEditionActivity;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.AppointmentType;
import com.zalronor.android.m006_appointments.preparation.DocumentDownloadProgressActivity;
import com.zalronor.backend.ZalronorBackend;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// Post-sync fan-out job: the end of a sync reaches the screens through the status messages the
// sync adapter writes to the stub provider (relayed as local broadcasts), so a screen waiting for
// the sync goes on, the open screen tells that data was updated, and a refused token signs out.
@RunWith(RobolectricTestRunner.class)
public class PostSyncFanOutTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private UserConnectionData session;
    private SyncAdapter adapter;

    @Before
    public void signIn() {
        String email = SignedInUser.newEmail();
        SignedInUser.createAccount(email);
        SignedInUser.signIn(email);
        session = ConnectionPreferences.loadKnownUser(app).get();
        adapter = Robolectric.buildService(SyncService.class).create().get().syncAdapter;
        // The sign-in's own way home is not what these tests look at.
        while (shadowOf(app).getNextStartedActivity() != null) {
            continue;
        }
    }

    @Test
    public void aFinishedSyncLetsTheWaitingReportScreenOpenTheReport() throws Exception {
        // An appointment the user logged on another device.
        DateTime start = DateTime.now().plusDays(2).withTime(9, 0, 0, 0);
        AppointmentFileData appointment = new AppointmentFileData(start, start.plusMinutes(30), "Dr Martin",
                AppointmentType.CARDIOLOGIST.getSnomed());
        JsonObject item = new JsonObject();
        item.addProperty("uuid", appointment.getUuid());
        item.addProperty("type", "APPOINTMENT_REPORT");
        item.addProperty("action", "U");
        item.addProperty("updatedAt", "2026-03-01 09:00:00.000");
        item.addProperty("eventDateTime", "2026-03-01 09:00:00.000");
        item.add("data", appointment.toSyncLogItemData());
        JsonArray items = new JsonArray();
        items.add(item);
        post(items.toString());
        ComponentName viewer = new ComponentName("org.example.pdf", "org.example.pdf.Viewer");
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addDataType("application/pdf");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, pdf);

        Intent intent = new Intent(app, DocumentDownloadProgressActivity.class)
                .putExtra("INTENT_EXTRA_APPOINTMENT_FILE", appointment);
        DocumentDownloadProgressActivity screen =
                Robolectric.buildActivity(DocumentDownloadProgressActivity.class, intent).setup().get();
        // It waits for the sync it asked for.
        assertNull(shadowOf(screen).peekNextStartedActivity());

        SyncAdapterTest.sync(adapter, session);

        SignedInUser.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("application/pdf", shadowOf(screen).getNextStartedActivity().getType());
        assertTrue(ShadowToast.showedToast(app.getString(R.string.sync_updating_data_stop)));
    }

    @Test
    public void aTokenRefusedAtSyncSendsTheOpenScreenToSignIn() {
        WeightEditionActivity screen = Robolectric.buildActivity(WeightEditionActivity.class).setup().get();
        UserConnectionData expired = new UserConnectionData(session.getUserUuid(), session.getConnectionDate(),
                "eyJhbGciOiJIUzI1NiJ9.eyJleHAiOjF9.c2ln", false, false, null, null, null);

        SyncAdapterTest.sync(adapter, expired);
        SignedInUser.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConnectionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("INTENT_EXTRA_SESSION_EXPIRED", false));
        assertTrue(screen.isFinishing());
    }

    private void post(String json) throws IOException {
        Request request = new Request.Builder()
                .url(ZalronorBackend.shared().baseUrl() + "/sync/items/" + session.getUserUuid())
                .header("X-Zalronor-secure-token", session.getSecureToken())
                .post(RequestBody.create(MediaType.get("application/json"), json))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
        }
    }
}
