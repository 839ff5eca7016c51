/*
 * Asks the email confirmation service to send a confirmation for the user, with a cancelable
 * progress dialog shown until the call ends. It fills ZalronorAsyncTask's hooks: call runs the
 * request, and onSuccess and onException each defer to the base class before dismissing the
 * dialog. The constructor is private, so tasks come only from the nested Factory. That factory
 * holds the injected service and combines it with the activity, token and user given to create.
 */
package com.zalronor.android.user_account;

import androidx.fragment.app.FragmentActivity;

import com.zalronor.android.R;
import com.zalronor.android.common.ZalronorAsyncTask;
import com.zalronor.android.common.ui.ProgressFragment;
import com.zalronor.android.home.fragments.EmailConfirmationService;
import com.zalronor.android.home.fragments.EmailConfirmationServicesResult;
import com.zalronor.android.zalronor_user.UserData;

import javax.inject.Inject;

public class RequestEmailConfirmationAsyncTask extends ZalronorAsyncTask<Void, Void, EmailConfirmationServicesResult> {

    private FragmentActivity fragmentActivity;
    private UserData user;
    private String secureToken;
    private ProgressFragment progressFragment;

    private EmailConfirmationService emailConfirmationService;

    private RequestEmailConfirmationAsyncTask(FragmentActivity activity,
                                              String secureToken,
                                              UserData user,
                                              EmailConfirmationService emailConfirmationService) {
        this.fragmentActivity = activity;
        this.secureToken = secureToken;
        this.user = user;
        this.emailConfirmationService = emailConfirmationService;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Cancelable, unlike the dialog for the password change. In this class it is dismissed
        // only in onSuccess and onException.
        progressFragment = new ProgressFragment().withCancelable(true)
                .withMessage(R.string.email_confirmation_progress_message);
        progressFragment.show(fragmentActivity, "PROGRESS");
    }

    @Override
    public EmailConfirmationServicesResult call(Void... voids) throws Exception {
        return emailConfirmationService.requestEmailConfirmation(secureToken, user);
    }

    @Override
    protected void onSuccess(EmailConfirmationServicesResult emailConfirmationServicesResult) throws Exception {
        super.onSuccess(emailConfirmationServicesResult);
        progressFragment.dismiss();
    }

    @Override
    protected void onException(Exception e) {
        super.onException(e);
        progressFragment.dismiss();
    }

    /**
     * Keeps the injected service so callers pass only per-request values. Each create call returns
     * a new task that shares that service.
     */
    public static class Factory {
        private EmailConfirmationService emailConfirmationService;

        @Inject
        public Factory(EmailConfirmationService emailConfirmationService) {
            this.emailConfirmationService = emailConfirmationService;
        }

        public RequestEmailConfirmationAsyncTask create(FragmentActivity activity,
                                                        String secureToken,
                                                        UserData user) {
            return new RequestEmailConfirmationAsyncTask(activity, secureToken,
                    user, emailConfirmationService);
        }
    }

}
