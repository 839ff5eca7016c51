package com.zalronor.android.connection.authentication;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.ZalronorDialogBuilder;
import com.zalronor.android.common.ui.views.ErrorBlockView;
import com.zalronor.android.connection.ConnectionActivity;
import com.zalronor.android.m004_authentification.Alert;
import com.zalronor.android.m004_authentification.AuthentificationFields;
import com.zalronor.android.m004_authentification.AuthentificationViewData;
import com.zalronor.android.m004_authentification.AuthentificationViewModel;
import com.zalronor.android.m004_authentification.ErrorBlock;
import com.zalronor.android.m004_authentification.ErrorType;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The sign-in screen hosted by ConnectionActivity: e-mail and password go to the shared view
 * model, which answers with the next screen or an error; it also opens the password recovery and
 * sign-up lanes.
 */
public class ConnectionFragment extends ViewBinderFragment {

    @BindView(R.id.error_block)
    ErrorBlockView errorBlock;
    @BindView(R.id.login_email_field)
    EditText emailField;
    @BindView(R.id.login_password_field)
    EditText passwordField;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.login_forgotten_password_button)
    Button forgottenPasswordButton;
    @BindView(R.id.login_create_account_button)
    Button createAccountButton;

    private AuthentificationViewModel viewModel;
    private List<Subscription> subscriptions = Lists.newArrayList();

    /**
     * An empty arguments Bundle is set here so withEmail can write to it before the fragment is
     * attached.
     */
    @Inject
    public ConnectionFragment() {
        setArguments(new Bundle());
    }

    public ConnectionFragment withViewModel(AuthentificationViewModel viewModel) {
        this.viewModel = viewModel;
        return this;
    }

    /**
     * The e-mail of the last connected user, or null to leave the field as it is.
     */
    public ConnectionFragment withEmail(String email) {
        getArguments().putString("ZALRONOR_EMAIL", email);
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_connection;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String email = getArguments().getString("ZALRONOR_EMAIL");
        if (!TextUtils.isEmpty(email)) {
            emailField.setText(email);
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing either field hides the error, so it never stays next to corrected input.
                resetError();
            }
        };
        emailField.addTextChangedListener(textWatcher);
        passwordField.addTextChangedListener(textWatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        zalronorAnalytics.sendScreenViewHit(getActivity(), ZalronorScreen.SIGN_IN);
        // A fragment the system restored after recreation got no view model through withViewModel.
        if (viewModel == null) {
            viewModel = ((ConnectionActivity) getActivity()).viewModel;
        }
        // Released in onPause, so view data reaches the fragment only while it is shown.
        subscriptions.add(viewModel.getViewData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateView));
    }

    @Override
    public void onPause() {
        super.onPause();
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
    }

    private void updateView(AuthentificationViewData viewData) {
        if (viewData.getError() != null) {
            displayError(viewData.getError());
        } else {
            resetError();
        }
    }

    private void displayError(ErrorType errorType) {
        // Alerts (wrong credentials, network) are dialogs; an ErrorBlock marks its fields and
        // shows the inline block.
        if (errorType instanceof Alert) {
            Alert alert = (Alert) errorType;
            ZalronorDialogBuilder builder = ZalronorDialogBuilder.of(this)
                    .withTag(alert.getTag())
                    .withPositive(android.R.string.ok)
                    .withMessage(alert.getMessage());
            if (alert.getTitle() != null) {
                builder.withTitle(alert.getTitle());
            }
            builder.show();
        } else if (errorType instanceof ErrorBlock) {
            ErrorBlock block = (ErrorBlock) errorType;
            emailField.setSelected(block.getFields().contains(AuthentificationFields.EMAIL));
            passwordField.setSelected(block.getFields().contains(AuthentificationFields.PASSWORD));
            errorBlock.setTitleText(block.getTitle());
            errorBlock.setDescriptionText(block.getMessage());
            errorBlock.setVisibility(View.VISIBLE);
        }
    }

    private void resetError() {
        emailField.setSelected(false);
        passwordField.setSelected(false);
        errorBlock.setDescriptionText(null);
        errorBlock.setVisibility(View.GONE);
    }

    @OnClick(R.id.login_button)
    public void onLoginClick() {
        ZalronorUiUtils.hideKeyboard(getActivity());
        viewModel.submitCredential(emailField.getText().toString(), passwordField.getText().toString());
    }

    @OnClick(R.id.login_forgotten_password_button)
    public void onForgottenPasswordClick() {
        viewModel.openRecoverPasswordScreen(emailField.getText().toString());
    }

    @OnClick(R.id.login_create_account_button)
    public void onCreateAccountClick() {
        viewModel.openSignUpScreen();
    }
}
