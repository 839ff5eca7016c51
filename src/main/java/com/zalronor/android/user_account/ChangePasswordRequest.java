/*
 * Sends a password change for a user to the server off the main thread, with a non-cancelable
 * progress dialog shown for the whole call. Each result triggers exactly one of the abstract
 * callbacks: onError with a localized message, or onSuccess. After either callback the response
 * code is broadcast through ZalronorApiHttpStatusTool. Subclasses decide what each outcome does, and
 * the constructor only stores the inputs for doInBackground.
 */
package com.zalronor.android.user_account;

import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.ui.ProgressFragment;
import com.zalronor.android.connection.ConnectionService;
import com.zalronor.android.connection.registration.CreateUserResult;
import com.zalronor.android.zalronor_user.UserData;

public abstract class ChangePasswordRequest extends AsyncTask<Void, Void, CreateUserResult> {

    private UserData userData;
    private String currentPassword;
    private String requestedPassword;
    private String secureToken;
    private FragmentActivity activity;
    private ZalronorApiHttpStatusTool zalronorApiHttpStatusTool;
    private ProgressFragment progressFragment;

    protected ChangePasswordRequest(FragmentActivity activity, UserData user, String currentPassword,
                                    String newPassword, String secureToken,
                                    ZalronorApiHttpStatusTool zalronorApiHttpStatusTool) {
        this.activity = activity;
        this.userData = user;
        this.currentPassword = currentPassword;
        this.requestedPassword = newPassword;
        this.secureToken = secureToken;
        this.zalronorApiHttpStatusTool = zalronorApiHttpStatusTool;
    }

    @Override
    protected void onPreExecute() {
        // Not cancelable, so it stays up until onPostExecute dismisses it.
        progressFragment = new ProgressFragment().withCancelable(false)
                .withMessage(R.string.updating_user_message);
        progressFragment.show(activity, "PROGRESS");
    }

    @Override
    protected CreateUserResult doInBackground(Void... parametres) {
        return ConnectionService.changeUserPassword(userData, currentPassword, requestedPassword, secureToken);
    }

    @Override
    protected void onPostExecute(CreateUserResult createUserResult) {
        // The dialog is gone before either callback runs, including when onSuccess finishes the
        // activity.
        progressFragment.dismiss();
        if (!createUserResult.isSuccess()) {
            onError(getErrorMessage(createUserResult));
        } else {
            onSuccess();
        }
        // Runs after the callback on both outcomes, even when onSuccess has already called finish.
        zalronorApiHttpStatusTool.broadcastHttpStatus(createUserResult.getResponseCode());
    }

    /**
     * Chooses the message by priority: a technical failure gives the network error, otherwise
     * isAccountExist is reported as an invalid current password, and anything else gives a generic
     * server error.
     */
    private String getErrorMessage(CreateUserResult createUserResult) {
        return createUserResult.isTechnical() ? activity.getString(R.string.network_error) :
                createUserResult.isAccountExist() ?
                        activity.getString(R.string.user_account_change_password_current_invalid) :
                        activity.getString(R.string.user_account_change_password_server_error);
    }

    protected abstract void onError(String errorMessage);

    protected abstract void onSuccess();

}
