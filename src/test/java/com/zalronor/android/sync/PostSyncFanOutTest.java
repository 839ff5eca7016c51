/*
 * Signs a fresh user into the shared test backend with two prevention care services, takes the
 * sync adapter from a created SyncService, and drains the activities the sign-in started. Each
 * test then puts items on the backend or hands the adapter a session, runs SyncAdapterTest.sync,
 * and waits for the result to reach an open screen or a table. In the first test, the document
 * download screen opens the synced appointment's PDF and a toast shows. In the second, a blood
 * pressure completes the pending screening task and queues that completion in the sync log. In the
 * third, a refused token sends the open weight screen to sign-in.
 */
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
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.weight.WeightEditionActivity;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.AppointmentType;
import com.zalronor.android.m006_appointments.preparation.DocumentDownloadProgressActivity;
import com.zalronor.android.splashscreen.SplashScreen;
import com.zalronor.backend.ZalronorBackend;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// Post-sync fan-out job: the end of a sync reaches the screens through the status messages the
// sync adapter writes to the stub provider (relayed as local broadcasts), so a screen waiting for
// the sync goes on, the open screen tells that data was updated, the task testers see the synced
// measures, and a refused token signs out.
@RunWith(RobolectricTestRunner.class)
public class PostSyncFanOutTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read back after sign-in; its user uuid and secure token address the backend in post and are
     * what the syncs run as.
     */
    private UserConnectionData session;
    /**
     * Taken from a created SyncService, so the tests can inspect the same tables this adapter
     * writes.
     */
    private SyncAdapter adapter;

    @Before
    public void signIn() {
        String email = SignedInUser.newEmail();
        SignedInUser.createAccount(email);
        // The care team's prevention services: the general pathway's testers run for this user,
        // the hypertension screening among them.
        ZalronorBackend.shared().addCareService(email, "{\"serviceType\":\"service.general.healthcare.pathway\",\"available\":true}");
        ZalronorBackend.shared().addCareService(email, "{\"serviceType\":\"service.screening.hypertension\",\"available\":true}");
        // The launcher builds the pathway, which waits for a signed-in user.
        Robolectric.buildActivity(SplashScreen.class).create();
        SignedInUser.signIn(email);
        // loadKnownUser gives an optional value, and get fails when sign-in stored no user, so
        // setup stops early in that case.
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
        // The appointment is only constructed here and reaches the device through the sync item
        // posted below.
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
        // Registering a viewer for ACTION_VIEW on application/pdf gives the screen's view intent
        // an activity to resolve to.
        ComponentName viewer = new ComponentName("org.example.pdf", "org.example.pdf.Viewer");
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addDataType("application/pdf");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, pdf);

        // The appointment travels as an intent extra, so putExtra needs it to be Serializable or
        // Parcelable.
        Intent intent = new Intent(app, DocumentDownloadProgressActivity.class)
                .putExtra("INTENT_EXTRA_APPOINTMENT_FILE", appointment);
        DocumentDownloadProgressActivity screen =
                Robolectric.buildActivity(DocumentDownloadProgressActivity.class, intent).setup().get();
        // It waits for the sync it asked for.
        assertNull(shadowOf(screen).peekNextStartedActivity());

        // The sync runs only after the screen is up, so the screen is already waiting when the
        // sync ends.
        SyncAdapterTest.sync(adapter, session);

        // peek leaves the intent queued, so the get on the next line reads that same intent.
        SignedInUser.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("application/pdf", shadowOf(screen).getNextStartedActivity().getType());
        // The toast text is looked up from resources, so the check follows any change to its
        // wording.
        assertTrue(ShadowToast.showedToast(app.getString(R.string.sync_updating_data_stop)));
    }

    @Test
    public void aBloodPressureTakenOnAnotherDeviceCompletesThePendingScreeningTask() throws Exception {
        // The task table is keyed by the local user id, while the backend addresses the user by
        // uuid.
        long userId = adapter.userTable.getUser(session.getUserUuid()).getId();
        TaskRef screening = SnomedCtCodes.TASK_BLOOD_PRESSURE_TAKING_HYPERTENSION_SCREENING;
        // The pending screening task is created in the background; waiting for it first ensures
        // the synced measure has a task to complete.
        SignedInUser.waitFor(() -> adapter.recommendedMedicalTaskTable.getLastUncompletedRecommendedTask(screening, userId).isPresent());

        // One minute ahead of now in UTC, written in the timestamp layout the sync items use.
        String measured = DateTime.now(DateTimeZone.UTC).plusMinutes(1).toString("yyyy-MM-dd HH:mm:ss.SSS");
        String pressure = UUID.randomUUID().toString();
        // A minimal BLOOD_PRESSURE item with sys 128 and dia 82; its random uuid is what the
        // completed task must link to.
        post("[{\"uuid\":\"" + pressure + "\",\"updatedAt\":\"" + measured + "\",\"eventDateTime\":\"" + measured
                + "\",\"action\":\"U\",\"type\":\"BLOOD_PRESSURE\",\"data\":{\"sys\":128,\"dia\":82}}]");
        SyncAdapterTest.sync(adapter, session);

        SignedInUser.waitFor(() -> adapter.recommendedMedicalTaskTable.getLastCompletedRecommendedTask(screening, userId) != null);
        assertEquals(pressure, adapter.recommendedMedicalTaskTable.getLastCompletedRecommendedTask(screening, userId).getLinkedItem());
        // The completion waits in the log for the next sync.
        assertEquals("COMPLETED_TASK", adapter.syncLogItemTable.getAllSyncLogItem(session.getUserUuid()).get(0).getType());
    }

    @Test
    public void aTokenRefusedAtSyncSendsTheOpenScreenToSignIn() {
        WeightEditionActivity screen = Robolectric.buildActivity(WeightEditionActivity.class).setup().get();
        // Same user uuid and connection date as the stored session but a different token, which
        // the backend must refuse; the sync is handed this session instead of the stored one.
        UserConnectionData expired = new UserConnectionData(session.getUserUuid(), session.getConnectionDate(),
                "eyJhbGciOiJIUzI1NiJ9.eyJleHAiOjF9.c2ln", false, false, null, null, null);

        SyncAdapterTest.sync(adapter, expired);
        SignedInUser.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConnectionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("INTENT_EXTRA_SESSION_EXPIRED", false));
        // Besides starting sign-in with the expired flag, the weight screen must finish itself.
        assertTrue(screen.isFinishing());
    }

    /**
     * Posts raw sync items to the backend as the signed-in user and requires HTTP 200;
     * try-with-resources closes the response.
     */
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
