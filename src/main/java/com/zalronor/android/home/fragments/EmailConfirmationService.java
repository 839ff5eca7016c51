/*
 * Asks the server to send a confirmation email for a user and turns the outcome into an
 * EmailConfirmationServicesResult. The request goes to a user-specific route and carries the
 * caller's token as a header.
 */
package com.zalronor.android.home.fragments;

import com.google.gson.JsonArray;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.rest.NetworkException;
import com.zalronor.android.tools.rest.RestClient;

import javax.inject.Inject;

public class EmailConfirmationService {

    @Inject
    EmailConfirmationServicesResult result ;

    @Inject
    public  EmailConfirmationService(){

    }

    public EmailConfirmationServicesResult requestEmailConfirmation(final String token, final UserData user){
        // The route is built from the user's UUID, so a null user fails here before any request is
        // made.
        RestClient client = new RestClient(ZalronorNetUtils.getApiRoutes().confirmationMail(user.getUuid()));
        client.addHeader("X-Zalronor-secure-token",token);
        try {
            // The request body is an empty JSON array.
            client.postDataToZalronorServer(new JsonArray(), true);
            // The raw HTTP status becomes the result code. For example, a 200 reads as isSuccess()
            // and a 403 reads as isCodeInvalid().
            result = new EmailConfirmationServicesResult(client.getHttpStatus());
        } catch (NetworkException e) {
            Qlog.e(this, "unable to send confirmation email : " + e.getMessage(), e);
            // The code stays 0 here, so isTechnical() is true and every status check is false.
            result = new EmailConfirmationServicesResult(e);
        }
        // Both branches reassign the field, so the injected instance is never the one returned.
        return  result;
    }

}
