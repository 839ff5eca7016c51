/*
 * Creates or updates a user account off the main thread, showing a progress dialog that cannot be
 * canceled while it runs. The constructor picks the mode. The four-argument form is an update
 * carrying a secure token. The seven-argument form is a creation carrying an activation key, the
 * two push tokens and the email one-time-password flag. onPreExecute shows the dialog with a
 * message for the mode, doInBackground passes every field to ConnectionService.createUserAccount,
 * and onPostExecute dismisses the dialog and then calls the subclass's onSuccess or onError.
 */
package com.zalronor.android.connection.registration;

import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.ui.ProgressFragment;
import com.zalronor.android.connection.ConnectionService;
import com.zalronor.android.zalronor_user.UserData;

public abstract class CreateUserAccount extends AsyncTask<Void, Void, CreateUserResult> {

    private FragmentActivity activity;
    private UserData userData;
    private String secureToken;
    private boolean isUserCreation;
    private String activationKey;
    private String previousPushToken;
    private String currentPushToken;
    private boolean emailOtp;
    private ProgressFragment progressFragment;
    private ZalronorApiHttpStatusTool zalronorApiHttpStatusTool;

    protected CreateUserAccount(
            FragmentActivity activity,
            UserData userData,
            String secureToken,
            ZalronorApiHttpStatusTool zalronorApiHttpStatusTool) {
        // Delegates with a null activation key, null push tokens and emailOtp false, then sets
        // isUserCreation back to false because the delegate sets it to true. Update mode depends
        // on this order.
        this(activity, userData, null, null, null, false, zalronorApiHttpStatusTool);
        this.secureToken = secureToken;
        this.isUserCreation = false;
        this.zalronorApiHttpStatusTool = zalronorApiHttpStatusTool;
    }

    protected CreateUserAccount(
            FragmentActivity activity,
            UserData userData,
            String activationKey,
            String previousPushToken,
            String currentPushToken,
            boolean emailOtp, ZalronorApiHttpStatusTool zalronorApiHttpStatusTool) {
        this.activity = activity;
        this.userData = userData;
        this.activationKey = activationKey;
        this.previousPushToken = previousPushToken;
        this.currentPushToken = currentPushToken;
        // Creation mode, in which secureToken stays null.
        this.isUserCreation = true;
        this.emailOtp = emailOtp;
        this.zalronorApiHttpStatusTool = zalronorApiHttpStatusTool;
    }

    @Override
    protected void onPreExecute() {
        int message;
        if (isUserCreation) {
            message = R.string.registering_user_message;
        } else {
            message = R.string.updating_user_message;
        }
        // The dialog must exist before the work starts, because onPostExecute dismisses it without
        // a null check.
        progressFragment = new ProgressFragment()
            .withCancelable(false)
            .withMessage(message);
        progressFragment.show(activity, "PROGRESS");
    }

    @Override
    protected CreateUserResult doInBackground(Void... paramFakeVoid) {

        return ConnectionService.createUserAccount(userData, isUserCreation, activationKey, secureToken, previousPushToken,
            currentPushToken, emailOtp, zalronorApiHttpStatusTool);
    }

    @Override
    protected void onPostExecute(CreateUserResult result) {
        // Dismissed before either callback runs, so the dialog is gone by the time onError or
        // onSuccess reacts.
        progressFragment.dismiss();
        // Success means a 2xx response code. Anything else goes to onError, including a result
        // whose code was never set and so stays 0.
        if (!result.isSuccess()) {
            onError(result);
        } else {
            onSuccess(result);
        }
    }

    protected abstract void onError(CreateUserResult result);

    protected abstract void onSuccess(CreateUserResult result);
}
