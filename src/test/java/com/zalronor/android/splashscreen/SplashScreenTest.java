/*
 * Builds SplashScreen from a launch intent, advances the main looper ten seconds to cover its
 * delay, and reads the activity it started. A fresh install goes to TutorialActivity, and a splash
 * destroyed before the delay starts nothing. A stored session whose token has expired goes to
 * ConnectionActivity flagged as expired. A signed-in user's new-weight link goes to HomeActivity,
 * which then starts WeightModuleActivity. The email and activation key of a create-account link
 * arrive as extras on the next intent.
 */
package com.zalronor.android.splashscreen;

import static com.zalronor.android.connection.SignedInUser.createAccount;
import static com.zalronor.android.connection.SignedInUser.newEmail;
import static com.zalronor.android.connection.SignedInUser.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import com.zalronor.android.connection.ConnectionActivity;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.weight.WeightModuleActivity;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.tutorial.TutorialActivity;

import org.joda.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

// The launcher: after its delay it routes a first launch to the tutorial (carrying what a
// create-account link gave), an expired session to the sign-in screen, and a module link of a
// signed-in user to that module through home.
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * Idling for ten seconds runs every main-looper task due in that window, so the helper depends
     * on the splash delay being shorter than that.
     */
    private static Intent next(Intent launch) {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchOpensTheTutorial() {
        // No session is saved before this call, which is the state the tutorial route is checked
        // against.
        Intent next = next(new Intent(Intent.ACTION_MAIN));
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void leavingDuringTheDelayOpensNothing() {
        // The activity goes through pause, stop and destroy before the looper idles, so the
        // delayed start has to be dropped by then for the null check to pass.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, new Intent(Intent.ACTION_MAIN))
                .setup().pause().stop().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void expiredSessionGoesToSignIn() {
        // JWT times are in seconds: the token was issued two hours ago (now − 7200) and expired
        // one minute ago (now − 60).
        long now = System.currentTimeMillis() / 1000;
        String claims = "{\"sub\":\"u1\",\"iat\":" + (now - 7200) + ",\"exp\":" + (now - 60) + "}";
        // Follows the JWT layout: a base64url header, the claims and a signature segment, joined
        // by dots.
        String jwt = part("{\"alg\":\"HS256\"}") + "." + part(claims) + ".c2ln";
        ConnectionPreferences.save(RuntimeEnvironment.getApplication(), new UserConnectionData("u1",
                LocalDate.now(), jwt, true, false, null, null, null));

        Intent next = next(new Intent(Intent.ACTION_MAIN));
        assertEquals(ConnectionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("INTENT_EXTRA_SESSION_EXPIRED", false));
    }

    /**
     * Encodes as base64url with no padding and no line breaks, the encoding JWT segments use.
     */
    private static String part(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Test
    public void weightLinkOpensTheWeightModuleThroughHome() {
        String email = newEmail();
        createAccount(email);
        signIn(email);

        // The deep link goes through the same helper as a launcher intent; building HomeActivity
        // from the intent it yields is what starts the weight module.
        Intent home = next(new Intent(Intent.ACTION_VIEW, Uri.parse("zalronor://new-weight")));
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertEquals(WeightModuleActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void createAccountLinkPrefillsTheEmail() {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("zalronor://create-account?email=jeanne@example.org&activation-key=K1"));
        // The link's email and activation-key query parameters must come back as the two extras on
        // the next intent.
        Intent next = next(link);
        assertEquals("jeanne@example.org", next.getStringExtra("ZALRONOR_ACCOUNT_DEFAULT_EMAIL"));
        assertEquals("K1", next.getStringExtra("ZALRONOR_ACTIVATION_KEY"));
    }
}
