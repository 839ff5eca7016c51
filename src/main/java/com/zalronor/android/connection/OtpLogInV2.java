/*
 * Same flow as OtpLogInUser but calls otpV2LogUser, so onSuccess receives the UserPayload built
 * from the version 2 login body. execute needs at least two strings, uuid then OTP code.
 */
package com.zalronor.android.connection;

import android.os.AsyncTask;

import com.zalronor.android.common.api.UserPayload;
import com.zalronor.android.connection.authentication.LogInResult;

public abstract class OtpLogInV2 extends AsyncTask<String, Void, LogInResult> {

    protected OtpLogInV2() {
    }

    @Override
    protected LogInResult doInBackground(String... params) {
        return ConnectionService.otpV2LogUser(params[0], params[1]);
    }

    @Override
    protected void onPostExecute(LogInResult result) {
        if (!result.isSuccess()) {
            onError(result);
        } else {
            onSuccess(result.getUserPayload());
        }
    }

    protected abstract void onSuccess(UserPayload user);

    protected abstract void onError(LogInResult logInResult);
}
