package com.zalronor.android.connection.authentication;

import android.content.Context;
import android.os.AsyncTask;

import com.zalronor.android.connection.ConnectionService;

/**
 * Runs a login off the main thread. Subclasses receive the outcome on the main thread through
 * onSuccess or onError.
 */
public abstract class LogInUser extends AsyncTask<String, Void, LogInResult> {

    private Context context;

    protected LogInUser(Context context) {
        this.context = context;
    }

    @Override
    protected LogInResult doInBackground(String... params) {

        // The number of arguments picks the flow. Four or more run the full logUser call, two or
        // three run the email plus one-time code call, and fewer return null.
        if (params.length >= 4) {
            return ConnectionService.logUser(params[0], params[1], params[2], params[3]);
        } else if (params.length >= 2) {
            return ConnectionService.logUserByEmailOtp(params[0], params[1]);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(LogInResult result) {

        // Manage success cases first
        if (result.isSuccess()) onSuccess(result);
        else onError(result);
    }

    /**
     * Called in case of login fail. The <tt>loginResult</tt> object contains the reason of the fail.
     *
     * @param loginResult the login response. Contains the http status code and additional informations if the login succeeded.
     */
    protected abstract void onError(LogInResult loginResult);

    /**
     * Called in case of login success. The <tt>loginResult</tt> object contains the
     * current logged user.
     *
     * @param loginResult the login response
     */
    protected abstract void onSuccess(LogInResult loginResult);
}
