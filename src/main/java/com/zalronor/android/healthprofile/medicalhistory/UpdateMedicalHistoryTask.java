/*
 * Sends the user's medical history and section progress to the server off the main thread while a
 * blocking progress dialog is shown. The AsyncTask lifecycle fixes the order: onPreExecute shows
 * the dialog, doInBackground makes the network call, and onPostExecute hides the dialog and passes
 * the result to the subclass's onSuccess or onError. The activity is held only weakly, so a
 * running task does not keep a closed screen alive.
 */
package com.zalronor.android.healthprofile.medicalhistory;

import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.ui.ProgressFragment;
import com.zalronor.android.connection.ConnectionService;
import com.zalronor.android.connection.registration.CreateUserResult;
import com.zalronor.android.healthprofile.medicalhistory.model.SnomedItem;

import java.lang.ref.WeakReference;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Task updating the user's medical history in our servers
 */
public abstract class UpdateMedicalHistoryTask extends AsyncTask<Void, Void, CreateUserResult> {
    /**
     * Read through get(), which returns null once the activity has been collected.
     */
    private WeakReference<FragmentActivity> activityRef;
    private String secureToken;
    private String userUuid;
    private DateTime lastEmCaSummDate;
    private List<SnomedItem> medicalHistoryList;
    private List<String> medicalHistoryProgress;
    private ZalronorApiHttpStatusTool zalronorApiHttpStatusTool;
    private ProgressFragment progressFragment;

    protected UpdateMedicalHistoryTask(FragmentActivity activity, String userUuid, List<SnomedItem> medicalHistoryList, List<String> medicalHistoryProgress, DateTime lastEmCaSummDate, String secureToken, ZalronorApiHttpStatusTool zalronorApiHttpStatusTool) {
        activityRef = new WeakReference<>(activity);
        this.secureToken = secureToken;
        this.userUuid = userUuid;
        this.medicalHistoryList = medicalHistoryList;
        this.medicalHistoryProgress = medicalHistoryProgress;
        this.lastEmCaSummDate = lastEmCaSummDate;
        this.zalronorApiHttpStatusTool = zalronorApiHttpStatusTool;
    }

    @Override
    protected void onPreExecute() {
        // Not cancelable, so the user cannot dismiss it while the update is in flight; it is
        // created here so that onPostExecute finds it set.
        progressFragment = new ProgressFragment().withCancelable(false).withMessage(R.string.pedometer_configuration_message);
        progressFragment.show(activityRef.get(), "PROGRESS");
    }

    @Override
    protected CreateUserResult doInBackground(Void... params) {
        // Runs on a background thread; the returned result decides in onPostExecute which callback
        // fires.
        return ConnectionService.updateUserMedicalHistory(userUuid, medicalHistoryList, medicalHistoryProgress, lastEmCaSummDate, secureToken, zalronorApiHttpStatusTool);
    }

    @Override
    protected void onPostExecute(CreateUserResult createUserResult) {
        // The dialog is dismissed only while the activity is still reachable; the callbacks below
        // run in either case.
        if (activityRef.get() != null) {
            progressFragment.dismiss();
        }
        if (!createUserResult.isSuccess()) {
            onError(createUserResult);
        } else {
            onSuccess(createUserResult);
        }
    }

    /**
     * Called when the medical history has been updated successfully
     * @param result the result of the call
     */
    protected abstract void onSuccess(CreateUserResult result);

    /**
     * Called on error during the update medical history task
     * @param result the result of the call
     */
    protected abstract void onError(CreateUserResult result);
}
