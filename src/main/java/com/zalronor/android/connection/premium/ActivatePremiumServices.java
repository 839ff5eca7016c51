/*
 * Runs a premium activation as a ZalronorAsyncTask. call sends the activation key or, if there is
 * none, the subscription number through ActivationService, then fetches the user's services when a
 * successful reply lists none. A progress dialog that cannot be cancelled is shown from
 * onPreExecute until onSuccess or onException closes it. When the task completes, a failed result
 * gets an error text and the result's message code is broadcast through ZalronorApiHttpStatusTool.
 * Instances come from the nested Factory, which supplies the status tool.
 */
package com.zalronor.android.connection.premium;

import androidx.fragment.app.FragmentActivity;

import com.zalronor.android.R;
import com.zalronor.android.common.ZalronorAsyncTask;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.ui.ProgressFragment;
import com.zalronor.android.connection.ConnectionService;
import com.zalronor.android.zalronor_user.UserDataResult;
import com.zalronor.android.tools.Qlog;

import javax.inject.Inject;

public class ActivatePremiumServices extends ZalronorAsyncTask<Void, Void, ActivatePremiumServicesResult> {

    private final String loadingMessage;
    private final PremiumActivationParams premiumActivationParams;
    private FragmentActivity parentActivity;
    private ProgressFragment progressFragment;
    private ZalronorApiHttpStatusTool zalronorApiHttpStatusTool;

    protected ActivatePremiumServices(final FragmentActivity parentActivity, PremiumActivationParams premiumActivationParams, ZalronorApiHttpStatusTool zalronorApiHttpStatusTool) {
        this.parentActivity = parentActivity;
        this.premiumActivationParams = premiumActivationParams;
        this.loadingMessage = parentActivity.getResources().getString(R.string.loading_data_message);
        this.zalronorApiHttpStatusTool = zalronorApiHttpStatusTool;
    }

    @Override
    public ActivatePremiumServicesResult call(Void... args) throws Exception {
        // Stays null when the params hold neither a key nor a subscription number, and in that
        // case no request is made.
        ActivatePremiumServicesResult result = null;

        // activate with activation key
        if (premiumActivationParams.getActivationKey() != null) {
            result = ActivationService.activatePremiumWithActivationKey(premiumActivationParams);
        }
        // activate with subscription number
        else if (premiumActivationParams.getSubscriptionNumber() != null) {
            result = ActivationService.activatePremiumWithSubscriptionNumber(premiumActivationParams);
        }

        // if the activation is a success but no service are in the response, get user
        // processing this call will allow to have services returned
        if (result != null && result.isSuccess() && result.hasNoContractService()) {
            UserDataResult userDataResult =
                    ConnectionService.getUserDataFromApi(premiumActivationParams.getUser().getUuid(),
                            premiumActivationParams.getSecureToken());
            // If the user lookup fails, the activation still counts as a success and keeps its
            // empty or null service list; only a warning is logged.
            if (userDataResult.isSuccess()) {
                result.setZalronorServices(userDataResult.getContractServices());
            } else {
                Qlog.w(this, "Unable to get user " + premiumActivationParams.getUser().getMail() + " services from server: " + userDataResult.getResponseCode());
            }
        }

        return result;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Display the progress fragment
        progressFragment = new ProgressFragment()
                .withCancelable(false)
                .withMessage(loadingMessage);
        // The dialog is kept in progressFragment under the tag PROGRESS so that onSuccess or
        // onException can dismiss it.
        progressFragment.show(parentActivity, "PROGRESS");
    }

    @Override
    protected void onSuccess(ActivatePremiumServicesResult result) throws Exception {
        super.onSuccess(result);

        // Stop progress
        if (progressFragment != null) {
            progressFragment.dismiss();
            // Setting the field to null after dismiss means the dialog is closed at most once.
            progressFragment = null;
        }

        // The error text is written into the result before the broadcast; successful results are
        // left as they are.
        if (!result.isSuccess()) {
            // set error message to display
            result.setErrorMessage(getErrorMessage(result));
        }

        // Broadcast activation result
        zalronorApiHttpStatusTool.broadcastHttpStatus(result.getMessageCode());
    }

    @Override
    protected void onException(Exception e) throws RuntimeException {
        // This method only closes the dialog and broadcasts no message code.
        super.onException(e);

        // Stop progress
        if (progressFragment != null) {
            progressFragment.dismiss();
            progressFragment = null;
        }
    }

    /**
     * The checks run in a fixed order, so an exception takes precedence over any status: a result
     * with an exception and code 403 gets network_error, not activation_code_invalid_error. Codes
     * 403, 500, 418, 401 and 400 each map to their own text, and any other failing code falls back
     * to contact_support_error, the same text as 418.
     */
    private String getErrorMessage(ActivatePremiumServicesResult result) {
        return result.isTechnical() ? parentActivity.getResources().getString(R.string.network_error)
                : result.isCodeInvalid() ? parentActivity.getResources().getString(R.string.activation_code_invalid_error)
                : result.isServerError() ? parentActivity.getResources().getString(R.string.unexpected_error)
                : result.isUnknownError() ? parentActivity.getResources().getString(R.string.contact_support_error)
                : result.isUserUnknown() ? parentActivity.getResources().getString(R.string.unknown_user_error)
                : result.isBadFormat() ? parentActivity.getResources().getString(R.string.activation_code_format_error)
                : parentActivity.getResources().getString(R.string.contact_support_error);
    }

    /**
     * Holds the injected status tool so callers supply only the activity and the params; each
     * create call returns a new task.
     */
    public static class Factory {

        private ZalronorApiHttpStatusTool zalronorApiHttpStatusTool;

        @Inject
        public Factory(ZalronorApiHttpStatusTool zalronorApiHttpStatusTool) {
            this.zalronorApiHttpStatusTool = zalronorApiHttpStatusTool;
        }

        public ActivatePremiumServices create(final FragmentActivity parentActivity, PremiumActivationParams premiumActivationParams) {
            return new ActivatePremiumServices(parentActivity, premiumActivationParams, zalronorApiHttpStatusTool);
        }
    }
}
