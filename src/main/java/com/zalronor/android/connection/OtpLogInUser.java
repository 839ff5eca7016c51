/*
 * Runs ConnectionService.otpLogUser on a background thread with the uuid and OTP code as the first
 * two execute arguments, then on the main thread calls onError or, on success, passes the user
 * payload to onSuccess.
 */
package com.zalronor.android.connection;

import android.os.AsyncTask;

import com.zalronor.android.common.api.UserPayload;
import com.zalronor.android.connection.authentication.LogInResult;

public abstract class OtpLogInUser extends AsyncTask<String, Void, LogInResult> {

    protected OtpLogInUser() {
    }

    @Override
    protected LogInResult doInBackground(String... params) {
        return ConnectionService.otpLogUser(params[0], params[1]);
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
