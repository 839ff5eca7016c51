/*
 * Runs the situation report download end to end against the shared backend, using a user created
 * fresh for this run. The test registers the user, confirms it with a one-time password to get a
 * secure token, and pushes one upcoming appointment as a sync item. It then builds the app's
 * Retrofit user API and runs the download helper inside a Robolectric activity where a PDF viewer
 * is registered. It expects the helper to report success and start an application/pdf intent. It
 * also expects exactly one downloaded file, named after the appointment type and doctor, whose
 * bytes start with the PDF signature.
 */
package com.zalronor.android.m006_appointments.preparation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalronor.android.common.api.ApiModule;
import com.zalronor.android.common.api.UserApi;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.AppointmentType;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.backend.ZalronorBackend;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;

// Job 8.3: the situation report of a synced appointment is downloaded from the backend into the
// app's Downloads folder and handed to a PDF viewer.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SituationReportDownloadTest {

    @Test
    public void reportIsDownloadedAndOpenedInAPdfViewer() throws Exception {
        ZalronorBackend backend = ZalronorBackend.shared();
        String base = backend.baseUrl();
        // A random UUID makes every run register a new user; the address reuses its first eight
        // characters so it cannot clash with an earlier run's account.
        String userUuid = UUID.randomUUID().toString();
        String email = "rdv-" + userUuid.substring(0, 8) + "@example.org";
        // Registration carries no token yet, so null keeps the secure-token header off this
        // request.
        post(base + "/users/" + userUuid + "?otpchannel=email", null,
                "{\"email\":\"" + email + "\",\"password\":\"Secret-123\"}");
        // The code comes from backend.oneTimePassword for the same address, and the token is read
        // from the response header; post has already asserted a status below 300, so the header
        // belongs to a successful reply.
        String token = post(base + "/v2/otp/" + email, null,
                "{\"otp\":\"" + backend.oneTimePassword(email) + "\"}").getHeaderField("X-Zalronor-secure-token");

        // Two days ahead at 9:00 keeps the appointment upcoming whatever the day the test runs,
        // with a 30-minute slot.
        DateTime start = DateTime.now().plusDays(2).withTime(9, 0, 0, 0);
        AppointmentFileData appointment = new AppointmentFileData(start, start.plusMinutes(30), "Dr Martin",
                AppointmentType.CARDIOLOGIST.getSnomed());
        // One sync-log entry: the appointment's uuid, type APPOINTMENT_REPORT, action "U" and the
        // appointment's own sync data, sent as a one-element JSON array so the backend holds the
        // appointment the report is asked for.
        JsonObject item = new JsonObject();
        item.addProperty("uuid", appointment.getUuid());
        item.addProperty("type", "APPOINTMENT_REPORT");
        item.addProperty("action", "U");
        item.add("data", appointment.toSyncLogItemData());
        JsonArray items = new JsonArray();
        items.add(item);
        post(base + "/sync/items/" + userUuid, token, items.toString());

        ApiModule api = new ApiModule();
        // The client is built from the same ApiModule providers, pointed at the same base URL as
        // the raw requests above.
        Retrofit retrofit = api.providesRetrofitWithCustomJsonDateFormat(base, api.providesCallAdapterFactory(),
                api.providesOkHttpClient(null));
        UserApi userApi = api.userApi(retrofit);
        // setup() drives the activity through its lifecycle to the resumed state before it is used
        // as the helper's context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without an activity that accepts ACTION_VIEW for application/pdf, the shadow package
        // manager would find nothing to resolve a PDF view intent to.
        ComponentName viewer = new ComponentName("org.example.pdf", "org.example.pdf.Viewer");
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addDataType("application/pdf");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(viewer, pdf);
        UserData owner = new UserData();
        owner.setUuid(userUuid);
        // The connection pairs the new user's uuid with the token from the OTP step; the remaining
        // arguments are given as shown.
        UserConnectionData connection = new UserConnectionData(userUuid, LocalDate.now(), token, true, false,
                null, null, null, null, null, false);

        // toBlocking().single() waits for the observable and throws unless it emits exactly one
        // status, so an empty or repeated emission fails the test here.
        SituationReportDownloadHelper.DownloadStatus status = new SituationReportDownloadHelper(userApi)
                .downloadSituationReport(activity, connection, owner, appointment, true).toBlocking().single();

        assertTrue(status.status);
        // The next started intent is the one the helper launched; a null here would fail on the
        // getType call.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/pdf", opened.getType());
        // getExternalFilesDir with DIRECTORY_DOWNLOADS is the app's own Downloads folder on
        // external storage, where a single file is expected.
        File[] downloads = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, downloads.length);
        // The expected suffix is the type's French label followed by the doctor's name with its
        // space turned into an underscore.
        assertTrue(downloads[0].getName().endsWith("_Cardiologue_Dr_Martin.pdf"));
        // ISO-8859-1 maps each byte to one char, so the first four bytes compare directly with
        // "%PDF".
        assertTrue(new String(Files.readAllBytes(downloads[0].toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    /**
     * Sends body as a JSON POST, adding the secure-token header only when a token is given, and
     * asserts a status below 300 with "url -> code" as the failure message; the connection is
     * returned so callers can read response headers.
     */
    private static HttpURLConnection post(String url, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            connection.setRequestProperty("X-Zalronor-secure-token", token);
        }
        // try-with-resources closes the body stream before getResponseCode reads the reply.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(url + " -> " + connection.getResponseCode(), connection.getResponseCode() < 300);
        return connection;
    }
}
