/*
 * Sends a password-recovery request for one email address through ConnectionService, off the main
 * thread. On the main thread it then calls back into the subclass: onSuccess when the result
 * reports success, otherwise onError with a localized message chosen from the result.
 */
package com.zalronor.android.connection.recovery;

import android.content.Context;
import android.os.AsyncTask;

import com.zalronor.android.R;
import com.zalronor.android.connection.ConnectionService;

public abstract class RequestNewPassword extends AsyncTask<String, Void, RequestNewPasswordResult> {

  private Context context;

  protected RequestNewPassword(Context context) {
    this.context = context;
  }

  @Override
  protected RequestNewPasswordResult doInBackground(String... email) {
    // Only the first argument is used, so execute must be given at least one email or this throws
    // ArrayIndexOutOfBoundsException.
    return ConnectionService.requestNewPassword(email[0]);
  }


  @Override
  protected void onPostExecute(RequestNewPasswordResult result) {
    if (result.isSuccess())
      onSuccess();
    else
      onError(getErrorMessage(result));
  }

  /**
   * The checks run in order, so a technical failure gives the network message even if the email
   * flag is also set. Anything neither technical nor invalid-email gets the generic recovery
   * error.
   */
  private String getErrorMessage(RequestNewPasswordResult result) {
    if (result.isTechnical()) {
      return context.getString(R.string.network_error);
    } else if (result.isEmailInvalid()) {
      return context.getString(R.string.password_recovery_unknown_email_address);
    } else {
      return context.getString(R.string.password_recovery_other_error);
    }
  }

  protected abstract void onError(String message);

  protected abstract void onSuccess();

}
