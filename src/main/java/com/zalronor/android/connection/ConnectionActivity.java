/*
 * Hosts the sign-in, sign-up, password recovery, OTP and terms screens, all swapped into one
 * container and driven by an AuthentificationViewModel built in onCreate from the launching
 * intent. While resumed, the activity subscribes to the view model's view data, and updateView
 * replaces the fragment when the screen changes, shows or dismisses a progress dialog and toasts
 * errors. The view model calls back through the AuthentificationActions methods to open screens,
 * start the home or welcome activity, and wait for an OTP pushed by local broadcast against a
 * 20-second timer. Back presses and alert buttons are turned into view model steps according to
 * which fragment is visible.
 */
package com.zalronor.android.connection;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ProgressFragment;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.action_bar.ZalronorActionBar;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.common.ui.dialog.ZalronorDialogBuilder;
import com.zalronor.android.connection.authentication.ConnectionFragment;
import com.zalronor.android.connection.authentication.EmailOtpFragment;
import com.zalronor.android.connection.premium.PremiumActivationActivity;
import com.zalronor.android.connection.recovery.PasswordRecoveryFragment;
import com.zalronor.android.connection.recovery.ReplaceRecoveryPasswordFragment;
import com.zalronor.android.connection.registration.CollectCredentialsAndConsentFragment;
import com.zalronor.android.connection.registration.FinishAccountCreationFragment;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.home.cgu.CGUFragment;
import com.zalronor.android.m004_authentification.AuthentificationActions;
import com.zalronor.android.m004_authentification.AuthentificationLane;
import com.zalronor.android.m004_authentification.AuthentificationScreen;
import com.zalronor.android.m004_authentification.AuthentificationStep;
import com.zalronor.android.m004_authentification.AuthentificationViewData;
import com.zalronor.android.m004_authentification.AuthentificationViewModel;
import com.zalronor.android.m004_authentification.CGUScreen;
import com.zalronor.android.m004_authentification.CollectPersonalInformationScreen;
import com.zalronor.android.m004_authentification.Loading;
import com.zalronor.android.m004_authentification.ManualOTPScreen;
import com.zalronor.android.m004_authentification.RecoverPasswordScreen;
import com.zalronor.android.m004_authentification.ReplaceTemporaryPasswordScreen;
import com.zalronor.android.m004_authentification.SignInScreen;
import com.zalronor.android.m004_authentification.SignUpScreen;
import com.zalronor.android.m004_authentification.ToastMessage;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ConnectionActivity extends ZalronorRoboFragmentActivity implements AlertFragmentListener, HasSupportFragmentInjector, AuthentificationActions {

    /**
     * Fragment tags are given when fragments are added and looked up again in onBackPressed to
     * find which screen is visible.
     */
    private static final String CONNECTION_FRAG_TAG = "CONNECTION";
    private static final String RECOVERY_FRAG_TAG = "RECOVERY";
    private static final String REGISTER_FRAG_TAG = "REGISTER";
    private static final String CGU_FRAG_TAG = "CGU";
    private static final String OTP_FRAG_TAG = "OTP";

    @BindString(R.string.request_password_ok_text)
    String RequestPasswordOkText;

    @Inject DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject ConnectionFragment connectionFragment;
    @Inject PasswordRecoveryFragment recoveryFragment;
    @Inject CollectCredentialsAndConsentFragment collectCredentialsAndConsentFragment;
    @Inject ReplaceRecoveryPasswordFragment replaceRecoveryPasswordFragment;
    @Inject CGUFragment cguFragment;
    @Inject EmailOtpFragment emailOtpFragment;
    @Inject FinishAccountCreationFragment finishAccountCreationFragment;
    @Inject AuthentificationViewModel.Factory viewModelFactory;

    /**
     * Created in onCreate and shared with every injected fragment through withViewModel, so all
     * screens drive the same flow state.
     */
    public AuthentificationViewModel viewModel;

    /**
     * Holds the dialog currently shown for a Loading state; updateView dismisses it before
     * creating a new one, so at most one is on screen.
     */
    private ProgressFragment progressFragment;
    private boolean isResumed;
    /**
     * Filled on each resume and unsubscribed and cleared on pause, so view data is only rendered
     * while the activity is in the foreground.
     */
    private List<Subscription> subscriptions = Lists.newArrayList();
    /**
     * True from waitForOTP until an OTP is consumed or the timer ends; the receiver uses it to
     * choose between validating at once and storing the OTP.
     */
    private boolean waitingForOtp = false;
    private CountDownTimer otpTimeoutTimer;

    /**
     * In milliseconds, so 20 seconds; used as both duration and tick interval, so only onFinish
     * does any work.
     */
    private static final long OTP_RECEIVE_TIMEOUT = 20000;
    /**
     * An OTP that arrived before waitForOTP was called; waitForOTP consumes it and resets it to
     * null.
     */
    private String receivedOtp = null;

    /**
     * The screen last rendered; compared by reference so a repeated emission of the same screen
     * object does not replace the fragment again.
     */
    private AuthentificationScreen currentScreen;
    /**
     * Non-null only while registered; unregisterPushReceiver nulls it, so calling that method
     * twice is harmless.
     */
    private BroadcastReceiver otpReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection);
        // Binds RequestPasswordOkText from resources.
        ButterKnife.bind(this);

        progressFragment = new ProgressFragment()
                .withTitle(R.string.gcm_otp_progress_title)
                .withMessage(R.string.gcm_otp_progress_message);


        // Registered before any fragment is added, so the first attached fragment already gets its
        // action bar setup.
        initSupportFragmentManager();


        // Built before onResume subscribes to its view data, and before the fragments below
        // receive it.
        viewModel = viewModelFactory.create(this, getIntent());
        connectionFragment.withViewModel(viewModel);
        recoveryFragment.withViewModel(viewModel);
        collectCredentialsAndConsentFragment.withViewModel(viewModel);
        // The e-mail of a create-account link prefills the sign-up form, which reads it from its
        // arguments.
        collectCredentialsAndConsentFragment.getArguments().putString("ZALRONOR_ACCOUNT_DEFAULT_EMAIL",
                getIntent().getStringExtra("ZALRONOR_ACCOUNT_DEFAULT_EMAIL"));
        finishAccountCreationFragment.withViewModel(viewModel);
        replaceRecoveryPasswordFragment.withViewModel(viewModel);
        emailOtpFragment.withViewModel(viewModel);
    }


    /**
     * Called on the main thread for each view data emission: first the fragment, then the progress
     * dialog, then errors.
     */
    private void updateView(AuthentificationViewData viewData) {
        if (currentScreen != viewData.getScreen()) {
            currentScreen = viewData.getScreen();
            changeScreen(currentScreen);
        }

        // isLoading returns a state object, and only a Loading instance carries the message and
        // optional title that the dialog shows.
        if (viewData.isLoading() instanceof Loading) {
            if (progressFragment != null) {
                progressFragment.dismiss();
            }
            progressFragment = new ProgressFragment().withCancelable(false).withMessage(((Loading) viewData.isLoading()).getMessage());

            Integer title = ((Loading) viewData.isLoading()).getTitle();
            if (title != null) {
                progressFragment.withTitle(title);
            }

            progressFragment.show(ConnectionActivity.this, "PROGRESS");
        } else {
            if (progressFragment != null) {
                progressFragment.dismiss();
            }
        }
        // Any error drops the OTP receiver so a late push cannot trigger validation; only
        // ToastMessage errors are shown here.
        if (viewData.getError() != null) {
            unregisterPushReceiver();
            if (viewData.getError() instanceof ToastMessage) {
                Toast.makeText(getApplicationContext(), viewData.getError().getMessage(), Toast.LENGTH_LONG).show();
            }


        }
    }

    /**
     * Maps each screen type to its fragment; a type that matches no branch leaves the current
     * fragment in place.
     */
    private void changeScreen(AuthentificationScreen currentScreen) {
        if (currentScreen instanceof SignInScreen) {
            callConnectionFragment(((SignInScreen)currentScreen).getEmail());
        } else if (currentScreen instanceof SignUpScreen) {
            callCollectCredentialsAndConsentFragment();
        } else if (currentScreen instanceof RecoverPasswordScreen) {
            RecoverPasswordScreen recoverPasswordScreen = (RecoverPasswordScreen) currentScreen;
            callFullScreenFragment(recoveryFragment.withEmail(recoverPasswordScreen.getEmail()), RECOVERY_FRAG_TAG);
        } else if (currentScreen instanceof CollectPersonalInformationScreen) {
            CollectPersonalInformationScreen collectPersonalInformationScreen = (CollectPersonalInformationScreen) currentScreen;
            // Without a payload the fragment keeps whatever user it was given before.
            if (collectPersonalInformationScreen.getUserPayload() != null) {
                finishAccountCreationFragment.withUser(collectPersonalInformationScreen.getUserPayload().getUser());
            }
            callFullScreenFragment(finishAccountCreationFragment, REGISTER_FRAG_TAG);
        } else if (currentScreen instanceof ReplaceTemporaryPasswordScreen) {
            // Shares the recovery tag with the recovery fragment, so onBackPressed treats both
            // alike and falls through to viewModel.goBack.
            callPasswordUpdateFragment(((ReplaceTemporaryPasswordScreen) currentScreen).getUserPayload().getUser().getMail());
        } else if (currentScreen instanceof ManualOTPScreen) {
            callEmailOtpFragment(((ManualOTPScreen) currentScreen).getEmail());
        } else if (currentScreen instanceof CGUScreen) {
            callCGUFragment();
        }
    }

    private void initSupportFragmentManager() {
        // Not recursive, so only fragments attached directly to the activity change the action
        // bar.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                super.onFragmentAttached(fm, f, context);
                if (f instanceof ConnectionFragment) {
                    // Sign-in shows the logo with a close icon; every other screen gets a back
                    // icon.
                    ZalronorActionBar.init(getActionBar()).withCustomView(R.layout.actionbar_logo_zalronor).withCloseIcon();
                } else {
                    ZalronorUiUtils.initActionBarWithLogo(getActionBar(), R.drawable.ico_back_selector_layer);
                }
            }
        }, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up button goes through the same screen-specific back logic.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * super is never called, so back never finishes the activity directly; it maps the visible
     * fragment to a view model step. For example, on the OTP screen in the sign-up lane it returns
     * to collecting personal information; in lanes other than sign-up and sign-in it does nothing.
     */
    @Override
    public void onBackPressed() {
        viewModel.resetValidationResultIfNeeded();
        CGUFragment cguFragment = (CGUFragment) getSupportFragmentManager().findFragmentByTag(CGU_FRAG_TAG);
        ConnectionFragment connectionFragment = (ConnectionFragment) getSupportFragmentManager().findFragmentByTag(CONNECTION_FRAG_TAG);
        EmailOtpFragment otpFragment = (EmailOtpFragment) getSupportFragmentManager().findFragmentByTag(OTP_FRAG_TAG);
        if (cguFragment != null && cguFragment.isVisible()) {
            viewModel.goBackTo(AuthentificationStep.COLLECT_CREDENTIALS);
        } else if (otpFragment != null && otpFragment.isVisible()) {
            if (viewModel.history.getLane() == AuthentificationLane.SIGN_UP) {
                viewModel.goBackTo(AuthentificationStep.COLLECT_PERSONAL_INFORMATION);
            } else if (viewModel.history.getLane() == AuthentificationLane.SIGN_IN) {
                viewModel.goBackTo(AuthentificationStep.ENTER_CREDENTIALS);
            }
        } else if (connectionFragment != null && connectionFragment.isVisible()) {
            // From sign-in, back leaves the flow for the home module.
            startModule(R.id.sliding_menu_home);
        } else {
            viewModel.goBack();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        // One subscription per resume, paired with the unsubscribe and clear in onPause so updates
        // never reach a paused activity.
        subscriptions.add(viewModel.getViewData().observeOn(AndroidSchedulers.mainThread()).subscribe(this::updateView));
    }

    @Override
    protected void onPause() {
        super.onPause();

        isResumed = false;

        // A paused activity stops listening for OTP pushes, while a running timeout timer keeps
        // counting.
        unregisterPushReceiver();

        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
    }

    /**
     * The validation result is reset for every button, even when the tag is null.
     */
    @Override
    public void onAlertButtonClick(String tag, int whichButton) {
        viewModel.resetValidationResultIfNeeded();
        if (tag == null) {
            return;
        }
        if (tag.equals("CONFLICT_ALERT_FRAGMENT")) {
            viewModel.goBackTo(AuthentificationStep.COLLECT_CREDENTIALS);
        } else if(Tools.areEqual(tag, "CONFIRM_BACK_ALERT_FRAGMENT")) {
            viewModel.goBackTo(AuthentificationStep.ENTER_CREDENTIALS);
        }
    }

    private void callConnectionFragment(String email) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_connection, connectionFragment.withEmail(email), CONNECTION_FRAG_TAG).commit();
    }

    private void callEmailOtpFragment(String email) {
        emailOtpFragment.setEmailField(email);
        getSupportFragmentManager().beginTransaction().replace(R.id.container_connection, emailOtpFragment, OTP_FRAG_TAG).commit();
    }

    private void callCGUFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_connection, cguFragment, CGU_FRAG_TAG).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 900 is the request code used by openUserWelcomeScreen; whatever the result code, the
        // current user is loaded and home is opened.
        if(requestCode == 900) {
            loadCurrentUserIfNeeded();
            callHomeActivity(getCurrentUser());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void callHomeActivity(UserData userData) {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP plus finish leaves no connection screen to return to from home.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("USER_UUID", userData.getUuid());
        intent.putExtra("HOME_INITIAL_LAUNCH", true);
        startActivity(intent);
        this.finish();
    }

    private void callPasswordUpdateFragment(String mail) {
        callFullScreenFragment(replaceRecoveryPasswordFragment.withMail(mail), RECOVERY_FRAG_TAG);
    }

    private void callFullScreenFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_connection, fragment, tag).commit();
    }

    private void callCollectCredentialsAndConsentFragment() {
        callFullScreenFragment(collectCredentialsAndConsentFragment, REGISTER_FRAG_TAG);
    }

    /**
     * Listens for local ACTION_SEND broadcasts in the OTP push category; login is captured so the
     * OTP is validated for that account.
     */
    @Override
    public void registerOTPReceiver(String login) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);

        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SEND);
        intentFilter.addCategory("ZALRONOR_CAT_OTP_PUSH");
        otpReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Qlog.i(ConnectionActivity.class, "Received local broadcast");

                // Any matching broadcast stops the timeout, even one without an OTP or one
                // received while paused.
                if (otpTimeoutTimer != null) {
                    otpTimeoutTimer.cancel();
                }

                // A broadcast arriving while paused is dropped, not stored as an early OTP.
                if (!isResumed) {
                    return;
                }

                if (intent.hasExtra("otp")) {
                    String otp = intent.getStringExtra("otp");
                    Qlog.i(ConnectionActivity.class, "otp received");
                    if (waitingForOtp) {
                        viewModel.validateOTP(login, otp);
                        waitingForOtp = false;
                    } else {
                        receivedOtp = otp; // we caught an early OTP
                    }
                }
            }
        };

        manager.registerReceiver(otpReceiver, intentFilter);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void openManualOTPScreen(String email) {
        callEmailOtpFragment(email);
    }

    @Override
    public void waitForOTP(String email) {
        // The flag is set before the early OTP is checked. It is cleared by the receiver, the
        // timeout, or once an early OTP is consumed.
        waitingForOtp = true;

        if (receivedOtp != null) {
            viewModel.validateOTP(email, receivedOtp);
            receivedOtp = null;
            waitingForOtp = false;
        } else {
            // Started only when no early OTP exists; if the receiver gets an OTP first, it cancels
            // this timer.
            otpTimeoutTimer = new CountDownTimer(OTP_RECEIVE_TIMEOUT, OTP_RECEIVE_TIMEOUT) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Loading is dismissed even when paused, but navigation and the alert happen
                    // only while resumed.
                    viewModel.dismissLoading();
                    waitingForOtp = false;
                    if(!isResumed) {
                        return;
                    }
                    // Returns to the previous screen and stops listening before telling the user
                    // the code did not arrive.
                    viewModel.history.goBackToLastScreen();
                    unregisterPushReceiver();
                    ZalronorDialogBuilder.of(ConnectionActivity.this)
                                      .withTitle(R.string.otp_timeout_alert_title)
                                      .withMessage(R.string.otp_timeout_alert_message)
                                      .withPositive(android.R.string.ok)
                                      .show(ConnectionActivity.this, "TIMEOUT_ALERT_FRAGMENT");
                }
            };
            otpTimeoutTimer.start();
        }
    }

    @Override
    public void openHomeActivity(UserData currentUser) {
        callHomeActivity(currentUser);
    }

    @Override
    public void openForgotPasswordScreen(String email) {
        callFullScreenFragment(recoveryFragment.withEmail(email), RECOVERY_FRAG_TAG);
    }

    @Override
    public void checkPlayServiceFailed(int resultCode) {
        // A resolvable error shows the Play services dialog; any other error closes the activity.
        if (GoogleApiAvailability.getInstance().isUserResolvableError(resultCode)) {
            // The Play services resolution dialog cannot be cancelled, so the user must act on it.
            Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void passwordResetSucceed() {
        // The tag routes the OK click to onAlertButtonClick, which goes back to entering
        // credentials.
        ZalronorDialogBuilder.of(this)
                          .withTag("CONFIRM_BACK_ALERT_FRAGMENT")
                          .withMessage(R.string.request_password_ok_text)
                          .withPositive(android.R.string.ok)
                          .show();
    }

    @Override
    public void openUserWelcomeScreen() {
        Intent welcome = new Intent(this, PremiumActivationActivity.class);
        welcome.putExtra("FROM_USER_CREATION", true);
        // The result comes back to onActivityResult with request code 900.
        startActivityForResult(welcome, 900);
    }

    @Override
    public void unregisterPushReceiver() {
        if (otpReceiver != null) {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(ConnectionActivity.this);
            manager.unregisterReceiver(otpReceiver);
            otpReceiver = null;
        }
    }

}
