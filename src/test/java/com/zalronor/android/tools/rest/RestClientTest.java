/*
 * Runs RestClient against the shared backend through the app's route builder and Gson. The first
 * test chains three requests. Posting the one-time password to the login route yields a token in a
 * response header. That token, sent as a header, lets the user-info GET succeed and parse into
 * UserData. The same GET without it gets a 401. The second test points the routes at a local port
 * where no server listens, and there the call throws instead of returning a status.
 */
package com.zalronor.android.tools.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import com.google.gson.JsonObject;
import com.zalronor.android.common.api.UserPayload;
import com.zalronor.android.common.api.ZalronorApiRoutes;
import com.zalronor.android.connection.SignedInUser;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserGender;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 1.9: the app's routes, its REST client and its JSON reading against the backend: a one-time
// password gives a session token, the token reads the user back with its dates and enums; a
// refused request is a status, an unreachable server an exception.
@RunWith(RobolectricTestRunner.class)
public class RestClientTest {

    @Test
    public void tokenFromTheOneTimePasswordReadsTheUser() {
        String email = SignedInUser.newEmail();
        // createAccount returns the new user's uuid, from which every route here is built.
        String uuid = SignedInUser.createAccount(email);
        ZalronorApiRoutes routes = ZalronorNetUtils.getApiRoutes();

        RestClient login = new RestClient(routes.otpLogin(uuid));
        JsonObject otp = new JsonObject();
        otp.addProperty("otp", SignedInUser.backend().oneTimePassword(email));
        login.postDataToZalronorServer(otp, JsonObject.class, true);
        assertEquals(200, login.getHttpStatus());
        // The token comes back as a response header, not in the body.
        String token = login.getResponseHeader("X-Zalronor-secure-token");
        assertNotNull(token);

        RestClient get = new RestClient(routes.userInfos(uuid));
        get.addHeader("X-Zalronor-secure-token", token);
        get.getDataFromZalronorServer(true);
        assertEquals(200, get.getHttpStatus());
        // Parsing goes through the app's own Gson, so the birthday and gender checks below also
        // exercise its date and enum reading.
        UserData user = ZalronorNetUtils.getZalronorGson().fromJson(get.getResponseString(), UserPayload.class).getUser();
        assertEquals(email, user.getMail());
        assertEquals(new LocalDate(1980, 5, 17), user.getBirthday());
        assertEquals(UserGender.FEMALE, user.getGender());

        RestClient anonymous = new RestClient(routes.userInfos(uuid));
        anonymous.getDataFromZalronorServer(true);
        assertEquals(401, anonymous.getHttpStatus());
    }

    @Test
    public void unreachableServerThrowsNetworkException() {
        // initForTest builds the routes on a base URL of the caller's choice, here one nothing
        // answers on.
        RestClient client = new RestClient(ZalronorApiRoutes.initForTest("http://localhost:1").userInfos("u1"));
        assertThrows(NetworkException.class, () -> client.getDataFromZalronorServer(true));
    }
}
