/*
 * Starts the launcher under Robolectric and checks which screen it opens for two stored states.
 * With no stored connection the launcher should open the tutorial. For a signed-in user, the test
 * first registers a fresh account on the shared test backend, confirms it by one-time password and
 * saves the returned token as connection data. Both tests then go through land(), which waits out
 * the splash delay and the backend refresh and builds the started screen.
 */
package com.zalronor.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.splashscreen.SplashScreen;
import com.zalronor.android.tutorial.TutorialActivity;
import com.zalronor.backend.ZalronorBackend;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.joda.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// The program's start: the launcher, after its delay, sends the user to the screen the stored
// state calls for. Run alone, it prints that screen: mvn -B test -Dtest=AppStartTest
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void newUserLandsOnTheTutorial() throws InterruptedException {
        // No connection has been saved in this test's app, so the launcher is expected to treat
        // the user as new.
        Activity landing = land();
        assertEquals(TutorialActivity.class, landing.getClass());
    }

    @Test
    public void signedInUserLandsOnHome() throws IOException, InterruptedException {
        // A random id makes both the account path and the email unique, so repeated runs never
        // collide with an existing user.
        String uuid = UUID.randomUUID().toString();
        String email = uuid + "@example.org";
        ZalronorBackend backend = ZalronorBackend.shared();
        post("/users/" + uuid + "?otpchannel=email", "{\"email\":\"" + email + "\",\"password\":\"secret123\",\"birthday\":\"1980-05-04\",\"male\":\"FEMALE\",\"height\":165}");
        // The code is read from the backend for that email. Confirming it returns the secure token
        // in a response header, which the saved connection then carries.
        HttpURLConnection otp = post("/v2/otp/" + email, "{\"otp\":\"" + backend.oneTimePassword(email) + "\"}");
        String token = otp.getHeaderField("X-Zalronor-secure-token");
        // The launcher reads this saved connection to decide that a user is signed in.
        ConnectionPreferences.save(RuntimeEnvironment.getApplication(),
                new UserConnectionData(uuid, LocalDate.now(), token, false, false, null, null, null));

        Activity landing = land();
        assertEquals(HomeActivity.class, landing.getClass());
    }

    /**
     * Sends a JSON body as UTF-8 in a POST request and checks that the status is in the 2xx class.
     * For example, 201 / 100 gives 2, while 404 / 100 gives 4 and fails with the path as the
     * message. The connection is returned so the caller can read the response headers.
     */
    private static HttpURLConnection post(String path, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(ZalronorBackend.shared().baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(path, 2, connection.getResponseCode() / 100);
        return connection;
    }

    /** Starts the launcher, lets the splash delay pass and opens the screen it sends to. */
    static Activity land() throws InterruptedException {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Moves the main looper clock ahead ten seconds so the splash's delayed step runs.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        // A known user is first refreshed from the backend, on the network's own thread.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Polls up to 200 times at 50 ms each, about ten seconds, and idles the main looper each
        // time so the result posted back from the network thread can start the next screen.
        for (int i = 0; next == null && i < 200; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(splash).getNextStartedActivity();
        }
        // The class comes from the component named in the intent, and the screen is built with
        // that same intent so it sees the launcher's extras.
        Activity landing = Robolectric.buildActivity(next.getComponent() == null ? null : classOf(next), next).setup().get();
        // Runs the work the landing screen posted during setup before its views are printed.
        ShadowLooper.idleMainLooper();
        System.out.println("Landed on " + landing.getClass().getSimpleName() + ":");
        print(landing.getWindow().getDecorView(), "  ");
        return landing;
    }

    /**
     * Class.forName returns Class<?>, hence the unchecked cast. A missing class surfaces as an
     * IllegalStateException.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Walks the view tree depth first, printing the text of each visible TextView that has any. A
     * view that is not VISIBLE is skipped with its whole subtree. The indent is passed down
     * unchanged, so the printed output stays flat.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
