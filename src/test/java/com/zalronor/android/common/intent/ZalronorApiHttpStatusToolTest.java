/*
 * Builds a ZalronorApiHttpStatusTool over a UserSessionRegistry fed an empty Observable. The test
 * then checks the two ways the tool sends the user back to sign in: a 401 broadcast received after
 * registerReceiver, and onResume finding a stored token whose exp has passed. The screen given to
 * onResume is the one that finishes and starts the connection screen with
 * INTENT_EXTRA_SESSION_EXPIRED set to true. Tokens are hand-built JWTs stored through
 * ConnectionPreferences.
 */
package com.zalronor.android.common.intent;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.connection.ConnectionActivity;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;
import rx.subjects.PublishSubject;

import java.util.Base64;

// A 401 from the backend, or a stored token past its expiry when a screen resumes, closes the
// session and sends the user from the screen on view to the connection screen, told the session
// expired.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZalronorApiHttpStatusToolTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets a fresh tool, registry
     * and screen.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ZalronorApiHttpStatusTool tool = new ZalronorApiHttpStatusTool(
            new UserSessionRegistry(Observable.empty(), app,
                    new DbUserTable(new DatabaseHelper(app), PublishSubject.create())));
    private final FragmentActivity screen =
            Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void unauthorizedStatusOpensTheConnectionScreen() {
        // The receiver is registered and a screen resumed before the broadcast, because the
        // redirect acts on the screen passed to onResume.
        tool.registerReceiver(app);
        tool.onResume(screen);

        // Delivery goes through the main looper, which is why it is idled before the check.
        tool.broadcastHttpStatus(401);
        shadowOf(Looper.getMainLooper()).idle();

        assertSentToConnectionScreen();
    }

    @Test
    public void expiredTokenOpensTheConnectionScreenOnResumeAndValidOneDoesNot() {
        // JWT times are in seconds since the epoch, so the millisecond clock is divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        // Issued two hours ago and expiring in one hour, this token is still valid, so resuming
        // starts nothing.
        saveToken(jwt(now - 7200, now + 3600));
        tool.onResume(screen);
        assertNull(shadowOf(screen).getNextStartedActivity());

        // With the same issue time and an expiry one minute ago, the next resume redirects.
        saveToken(jwt(now - 7200, now - 60));
        tool.onResume(screen);
        assertSentToConnectionScreen();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks a new start.
     */
    private void assertSentToConnectionScreen() {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConnectionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("INTENT_EXTRA_SESSION_EXPIRED", false));
        assertTrue(screen.isFinishing());
    }

    /**
     * Only the token changes between calls, while the user id, the date and the other arguments
     * stay fixed.
     */
    private void saveToken(String token) {
        ConnectionPreferences.save(app, new UserConnectionData("user-1", LocalDate.now(), token,
                true, false, null, null, null));
    }

    // An unsigned token is enough: the app reads only its issue and expiry times.
    private static String jwt(long issuedAt, long expiresAt) {
        // JWT parts use base64url without padding. For example, iat 1000 and exp 2000 give the
        // payload {"iat":1000,"exp":2000} before encoding.
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String header = encoder.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(UTF_8));
        String payload = encoder.encodeToString(("{\"iat\":" + issuedAt + ",\"exp\":" + expiresAt + "}").getBytes(UTF_8));
        // The three dot-separated parts give the token a JWT's shape, and the third is a fixed
        // string rather than a signature computed over the first two.
        return header + "." + payload + ".c2lnbmF0dXJl";
    }
}
