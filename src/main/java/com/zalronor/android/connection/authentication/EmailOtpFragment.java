/*
 * Shows a screen where the user sees a prefilled email they cannot edit, types a one-time code,
 * and sends both to AuthentificationViewModel.validateOTP. The email travels through the arguments
 * bundle, so setEmailField works whether or not the view exists yet, and onViewCreated copies it
 * into the field. From onResume to onPause the fragment subscribes to the view model's view data
 * on the main thread and opens a dialog for each Alert error. A model passed to withViewModel is
 * used first; otherwise onResume takes the one held by ConnectionActivity.
 */
package com.zalronor.android.connection.authentication;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;

import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.ui.dialog.ZalronorDialogBuilder;
import com.zalronor.android.connection.ConnectionActivity;
import com.zalronor.android.m004_authentification.Alert;
import com.zalronor.android.m004_authentification.AuthentificationViewData;
import com.zalronor.android.m004_authentification.AuthentificationViewModel;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Screen that re-checks the email and one-time code. The email comes from the "ZALRONOR_EMAIL"
 * argument and is read-only; the code is typed by the user and sent to the view model.
 */
public class EmailOtpFragment extends ViewBinderFragment implements View.OnClickListener {

    @BindDrawable(R.drawable.zalronor_actionbar_background)
    Drawable logoActionBar;
    /**
     * These views are filled by EmailOtpFragment_ViewBinding when the layout is bound and set back
     * to null on unbind, so they can be used only while the view exists.
     */
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.login_email_field)
    EditText emailField;
    @BindView(R.id.login_password_field)
    EditText otpField;

    @BindString(R.string.wrong_email_alert_message)
    String errorOnEmailMessage;
    @BindString(R.string.wrong_password_alert_message)
    String errorOnPasswordMessage;

    private AuthentificationViewModel viewModel;
    private Subscription subscription;

    /**
     * Initialize a new instance of <tt>EmailOtpFragment</tt>
     */
    @Inject
    public EmailOtpFragment() {
        // An empty bundle is attached at once so that getArguments() is never null in
        // onViewCreated and setEmailField, which read and write the ZALRONOR_EMAIL key.
        this.setArguments(new Bundle());
    }

    private void initActionbar() {
        final ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setBackgroundDrawable(logoActionBar);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(R.layout.actionbar_title);
            final TextView titleTextView = (TextView) actionBar.getCustomView().findViewById(R.id.action_bar_title);
            titleTextView.setText(null);
        }
    }

    /**
     * Returns this so the call can be chained on a new instance; onResume then keeps this model
     * instead of fetching the activity's.
     */
    public EmailOtpFragment withViewModel(AuthentificationViewModel model) {
        this.viewModel = model;
        return this;
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_email_otp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initActionbar();

        loginButton.setOnClickListener(this);
        final Bundle arguments = getArguments();
        if (arguments.containsKey("ZALRONOR_EMAIL")) {
            emailField.setText(arguments.getString("ZALRONOR_EMAIL"));
        }
        // The field is disabled whether or not the key was present, because the user changes only
        // the code here.
        emailField.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment the system restored after recreation got no view model through withViewModel.
        if (viewModel == null) {
            viewModel = ((ConnectionActivity) getActivity()).viewModel;
        }
        // Released in onPause, like the other screens of ConnectionActivity: a refused code is
        // shown here only while this screen is the one shown.
        subscription = viewModel.getViewData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This ends the subscription made by the matching onResume, which always runs before
        // onPause, so subscription is set here.
        subscription.unsubscribe();
    }

    /**
     * Only an Alert error opens a dialog; an emission with no error or another error type leaves
     * the screen unchanged. The alert's tag becomes the dialog tag, and a title is added only when
     * the alert has one.
     */
    private void updateView(AuthentificationViewData viewData) {
        if (viewData.getError() instanceof Alert) {
            Alert alert = (Alert) viewData.getError();
            ZalronorDialogBuilder builder = ZalronorDialogBuilder.of(this)
                    .withTag(alert.getTag())
                    .withPositive(android.R.string.ok)
                    .withMessage(alert.getMessage());
            if (alert.getTitle() != null) {
                builder.withTitle(alert.getTitle());
            }
            builder.show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_button:
                onLoginPressed();
                break;
            default:
                // nothing to do now
                break;
        }
    }


    /**
     * The email is written to the arguments first, so a view that does not exist yet picks it up
     * in onViewCreated; a view that is already bound is updated at once.
     */
    public void setEmailField(String emailString) {
        this.getArguments().putString("ZALRONOR_EMAIL", emailString);
        if (emailField!=null){
            emailField.setText(emailString);
        }
    }

    public void reset() {
        otpField.setText(null);
    }

    /**
     * Both values are read before the code field is cleared, otherwise an empty code would be
     * sent; the result comes back later through the view data subscription and updateView.
     */
    public void onLoginPressed() {
        final String otp = otpField.getText().toString();
        final String email = emailField.getText().toString();

        otpField.setText(null);
        viewModel.validateOTP(email, otp);
    }

}
