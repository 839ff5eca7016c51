package com.zalronor.android.connection;

import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.zalronor.android.R;
import com.zalronor.android.connection.authentication.ConnectionFragment;
import com.zalronor.android.connection.authentication.EmailOtpFragment;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.google.firebase.FirebaseApp;
import com.zalronor.backend.ZalronorBackend;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBuild;

import java.io.IOException;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Test support: accounts on the backend replacement, and the sign-in of one through the app's
 * ConnectionActivity, the way a user does it.
 */
public final class SignedInUser {

    public static final String PASSWORD = "secret12";

    private SignedInUser() {
    }

    public static ZalronorBackend backend() {
        // Also points the app at it, through the zalronor.backend setting.
        ZalronorBackend backend = ZalronorBackend.shared();
        // On an emulator the app sends the one-time password by e-mail instead of by push.
        ShadowBuild.setProduct("sdk_gphone64");
        return backend;
    }

    public static String newEmail() {
        return "user-" + UUID.randomUUID() + "@example.org";
    }

    /** An account with a complete profile, as the sign-up screens would have sent it. */
    public static String createAccount(String email) {
        String uuid = UUID.randomUUID().toString();
        String json = "{\"email\":\"" + email + "\",\"password\":\"" + PASSWORD + "\",\"name\":\"Jeanne\","
                + "\"birthday\":\"1980-05-17\",\"height\":1.68,\"male\":\"FEMALE\",\"physicalActivity\":\"ACTIVE\"}";
        Request request = new Request.Builder()
                .url(backend().baseUrl() + "/users/" + uuid + "?otpchannel=email")
                .post(RequestBody.create(MediaType.get("application/json"), json))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (response.code() != 201) {
                throw new AssertionError("account not created: " + response.code());
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return uuid;
    }

    public static ConnectionActivity startConnection() {
        backend();
        // The app names its push FirebaseApp once per process; each test starts a new app.
        FirebaseApp.clearInstancesForTest();
        ConnectionActivity activity = Robolectric.buildActivity(ConnectionActivity.class).setup().get();
        waitFor(() -> shown(activity, ConnectionFragment.class));
        return activity;
    }

    /** Signs in with the e-mail, the password and the code sent by e-mail; returns once stored and the next screen started. */
    public static ConnectionActivity signIn(String email) {
        ConnectionActivity activity = startConnection();
        type(activity, R.id.login_email_field, email);
        type(activity, R.id.login_password_field, PASSWORD);
        activity.findViewById(R.id.login_button).performClick();
        waitFor(() -> shown(activity, EmailOtpFragment.class));
        type(activity, R.id.login_password_field, backend().oneTimePassword(email));
        activity.findViewById(R.id.login_button).performClick();
        // The next screen is started from a background step after the user is stored: wait for it
        // too, so that it is not taken for a screen that a test starts later.
        waitFor(() -> ConnectionPreferences.loadKnownUser(activity).isPresent()
                && shadowOf(activity).peekNextStartedActivity() != null);
        return activity;
    }

    public static boolean shown(ConnectionActivity activity, Class<? extends Fragment> type) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container_connection);
        return type.isInstance(shown) && shown.isResumed();
    }

    public static void type(ConnectionActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Requests run on background threads and answer on the main looper. */
    public static void waitFor(BooleanSupplier condition) {
        CardioTestUser.waitFor(condition);
    }
}
