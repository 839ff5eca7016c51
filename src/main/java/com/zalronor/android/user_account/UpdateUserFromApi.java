/*
 * Fetches user data from the API in the background from two string parameters. It passes the
 * result to onSuccess or onError according to isSuccess, and subclasses implement both.
 */
package com.zalronor.android.user_account;

import android.content.Context;
import android.os.AsyncTask;

import com.zalronor.android.connection.ConnectionService;
import com.zalronor.android.zalronor_user.UserDataResult;

public abstract class UpdateUserFromApi extends AsyncTask<String, Void, UserDataResult> {

    private Context context;

    protected UpdateUserFromApi(Context context) {
        this.context = context;
    }

    @Override
    protected UserDataResult doInBackground(String... userParams) {
        // Only the first two parameters are used, in that order. With fewer than two no request is
        // made and the result stays null.
        UserDataResult result = null;
        if (userParams.length >= 2) {
            result = ConnectionService.getUserDataFromApi(userParams[0], userParams[1]);
        }
        return result;
    }

    @Override
    protected void onPostExecute(UserDataResult userDataResult) {
        if (!userDataResult.isSuccess()) {
            onError(userDataResult);
        } else {
            onSuccess(userDataResult);
        }
    }

    protected abstract void onError(UserDataResult userDataResult);
    protected abstract void onSuccess(UserDataResult userDataResult);

}
