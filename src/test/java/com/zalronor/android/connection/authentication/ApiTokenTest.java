/*
 * Checks ApiToken's two validity tests against JWTs built on the fly: token() sets the iat and exp
 * claims relative to the current clock, part() encodes each segment, and each test compares
 * isInvalid with isInvalidOrSoonInvalid for one timing case.
 */
package com.zalronor.android.connection.authentication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.auth0.android.jwt.JWT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

// The session lasts as long as its JWT: SplashScreen and the resume check sign out on an invalid
// one, and refresh it five minutes before it ends.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiTokenTest {

    /**
     * Builds a token issued issuedSecondsAgo seconds before now and ending expiresInSeconds after
     * it; negative values move the moment to the other side of now, e.g. issuedSecondsAgo -600
     * puts iat ten minutes in the future.
     */
    private static ApiToken token(long issuedSecondsAgo, long expiresInSeconds) {
        long now = System.currentTimeMillis() / 1000;
        String claims = "{\"sub\":\"user\",\"iat\":" + (now - issuedSecondsAgo)
                + ",\"exp\":" + (now + expiresInSeconds) + "}";
        // The third segment is fixed text; only the header and the claims are read by the tests.
        return new ApiToken(new JWT(part("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "." + part(claims) + ".c2lnbmF0dXJl"));
    }

    private static String part(String json) {
        // JWT segments are base64url without padding or line breaks, hence these three flags.
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Test
    public void freshTokenIsValid() {
        // Issued a minute ago and ending in an hour: well outside the five-minute window, so
        // neither check fires.
        ApiToken fresh = token(60, 3600);
        assertFalse(fresh.isInvalid());
        assertFalse(fresh.isInvalidOrSoonInvalid());
    }

    @Test
    public void tokenEndingWithinFiveMinutesIsSoonInvalid() {
        // Ending in 120 seconds, still valid now but inside the five-minute window, so only the
        // soon-invalid check fires.
        ApiToken ending = token(3600, 120);
        assertFalse(ending.isInvalid());
        assertTrue(ending.isInvalidOrSoonInvalid());
    }

    @Test
    public void expiredOrNotYetIssuedTokenIsInvalid() {
        // Ended 60 seconds ago, and in the second case issued 600 seconds in the future: both
        // count as invalid.
        assertTrue(token(7200, -60).isInvalid());
        assertTrue(token(-600, 3600).isInvalid());
    }
}
