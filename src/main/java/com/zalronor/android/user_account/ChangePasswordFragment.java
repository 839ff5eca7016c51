/*
 * Lets a signed-in user change their password. The user and secure token are written into the
 * arguments by the chained with... methods and read back in onCreate, so both must be set before
 * the fragment is created. A click on the button runs the local checks, and only when all of them
 * pass does it start a ChangePasswordRequest. A failed check shows the inline error block and
 * marks the offending fields as selected, and any edit in any field clears both.
 */
package com.zalronor.android.user_account;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.views.ErrorBlockView;
import com.zalronor.android.connection.validator.PasswordValidator;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Tools;

import java.util.List;

import javax.inject.Inject;

public class ChangePasswordFragment extends ViewBinderFragment implements View.OnClickListener {

    /**
     * Set by ChangePasswordFragment_ViewBinding from the inflated view and set back to null by its
     * unbind, so these fields can only be used while the view is bound.
     */
    @BindView(R.id.error_block) ErrorBlockView localErrorBlock;
    @BindView(R.id.change_password_intro) TextView introText;
    @BindView(R.id.change_password_button) Button changePasswordButton;
    @BindView(R.id.current_password) EditText currentPasswordText;
    @BindView(R.id.requested_password) EditText requestedPasswordText;
    @BindView(R.id.confirmed_password) EditText confirmedPasswordText;

    /**
     * Copied from the arguments in onCreate. It must not be null by onViewCreated, which reads its
     * mail for the intro text.
     */
    private UserData user;
    private String secureToken;

    /**
     * Written by ChangePasswordFragment_MembersInjector and only passed on to
     * ChangePasswordRequest.
     */
    @Inject
    ZalronorApiHttpStatusTool zalronorApiHttpStatusTool;

    /**
     * Starts with an empty Bundle so the with... builders can write into the arguments without a
     * null check. The framework keeps arguments when it recreates a fragment.
     */
    public ChangePasswordFragment() {
        setArguments(new Bundle());
    }

    public ChangePasswordFragment withUser(UserData user) {
        getArguments().putParcelable("ZALRONOR_USER_DATA", user);
        return this;
    }

    public ChangePasswordFragment withSecureToken(String secureToken) {
        getArguments().putString("ZALRONOR_SECURE_TOKEN", secureToken);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        user = getArguments().getParcelable("ZALRONOR_USER_DATA");
        secureToken = getArguments().getString("ZALRONOR_SECURE_TOKEN");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        introText.setText(getString(R.string.user_account_change_password_intro, user.getMail()));
        changePasswordButton.setOnClickListener(this);

        // A single watcher is shared by all three fields. Any edit hides the error, so an error
        // stays visible only until the user starts correcting.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                hideError();
            }
        };
        currentPasswordText.addTextChangedListener(textWatcher);
        requestedPasswordText.addTextChangedListener(textWatcher);
        confirmedPasswordText.addTextChangedListener(textWatcher);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View v) {
        ZalronorUiUtils.hideKeyboard(getActivity(), v);
        if (v == changePasswordButton) {
            sendPasswordRequest();
        }
    }

    /**
     * Only the first failing check is reported, in a fixed priority. For example, with the current
     * password filled but the other two empty, only the all-fields-mandatory message shows, with
     * the new and confirmation fields marked. No request starts in that case.
     */
    public void sendPasswordRequest() {
        String currentPassword = currentPasswordText.getText().toString();
        String requestedPassword = requestedPasswordText.getText().toString();
        String confirmedPassword = confirmedPasswordText.getText().toString();

        // All four results are computed up front, although later ones are read only when the
        // earlier checks pass.
        boolean isCurrentPasswordValid = new PasswordValidator().validate(currentPassword);
        boolean isRequestedPasswordValid = new PasswordValidator().validate(requestedPassword);
        boolean isSamePasswords = new PasswordValidator().match(requestedPassword, confirmedPassword);
        boolean isPasswordsChanged = !new PasswordValidator().match(currentPassword, requestedPassword);

        // Empty fields take priority over every other check and are reported together under one
        // message.
        if (Tools.isEmpty(currentPassword) || Tools.isEmpty(requestedPassword) || Tools.isEmpty(confirmedPassword)) {
            List<TextView> textViewInError = Lists.newArrayList();
            if (Tools.isEmpty(currentPassword)) {
                textViewInError.add(currentPasswordText);
            }
            if (Tools.isEmpty(requestedPassword)) {
                textViewInError.add(requestedPasswordText);
            }
            if (Tools.isEmpty(confirmedPassword)) {
                textViewInError.add(confirmedPasswordText);
            }
            // The array is sized to the number of empty fields, one to three here, to fit the
            // varargs of displayError.
            TextView[] textViewArray = new TextView[textViewInError.size()];
            textViewInError.toArray(textViewArray);
            displayError(R.string.replace_password_error_all_fields_mandatory, textViewArray);
        } else if (!isCurrentPasswordValid) {
            displayError(R.string.wrong_password_alert_message, currentPasswordText);
        } else if (!isRequestedPasswordValid) {
            displayError(R.string.wrong_password_alert_message, requestedPasswordText);
        } else if (!isSamePasswords) {
            displayError(R.string.wrong_password_confirmation_alert_message, requestedPasswordText, confirmedPasswordText);
        } else if (!isPasswordsChanged) {
            displayError(R.string.user_account_change_password_requested_identical, requestedPasswordText);
        } else {
            // Reached only when every check has passed. The anonymous subclass supplies what
            // happens on each outcome.
            new ChangePasswordRequest(getActivity(), user, currentPassword,
                    requestedPassword, secureToken, zalronorApiHttpStatusTool) {
                @Override
                protected void onSuccess() {
                    Toast.makeText(getActivity(), R.string.user_account_change_password_success,
                            Toast.LENGTH_LONG).show();
                    // RESULT_OK tells the caller that the change succeeded, before the activity
                    // finishes.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }

                @Override
                protected void onError(String errorMessage) {
                    // The message is already localized by ChangePasswordRequest.getErrorMessage.
                    new AlertFragment().withTitle(R.string.user_account_change_password_error_title)
                            .withMessage(errorMessage).withPositive(android.R.string.ok)
                            .show(ChangePasswordFragment.this, "DEFAULT_ALERT");
                }
            }.execute();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_change_password;
    }

    /**
     * Marks only the given fields. Fields marked by an earlier error stay selected until hideError
     * runs.
     */
    private void displayError(int messageResourceID, TextView... textViewInError) {
        localErrorBlock.setDescriptionText(messageResourceID);
        localErrorBlock.setVisibility(View.VISIBLE);

        for (TextView textView : textViewInError) {
            textView.setSelected(true);
        }
    }

    /**
     * Resets the block and all three fields whichever were marked, so it can run when no error is
     * shown.
     */
    private void hideError() {
        localErrorBlock.setVisibility(View.GONE);
        localErrorBlock.setDescriptionText(null);
        currentPasswordText.setSelected(false);
        requestedPasswordText.setSelected(false);
        confirmedPasswordText.setSelected(false);
    }

}
