/*
 * Shows the current user's email and name in editable fields and, on save, validates them before
 * handing the edited user to the host activity. onCreate reads the user and the secure token from
 * the host, onResume captures the starting values, and onViewCreated fills the fields and wires a
 * shared text watcher and the save button. saveAccount checks the email, then the username, then
 * whether anything changed, and shows at most one message in the error block. Only when all three
 * checks pass does it write the fields into the user object and call the host's
 * AccountSavingListener.
 */
package com.zalronor.android.user_account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.views.ErrorBlockView;
import com.zalronor.android.connection.validator.EmailValidator;
import com.zalronor.android.connection.validator.UsernameValidator;
import com.zalronor.android.home.interfaces.AccountSavingListener;
import com.zalronor.android.zalronor_user.UserData;

import javax.inject.Inject;

public class UserAccountEditionFragment extends ViewBinderFragment implements View.OnClickListener {

    @BindView(R.id.user_account_edition_intro)
	TextView introText;

	@BindView(R.id.error_block)
	ErrorBlockView errorBlock;

	@BindString(R.string.wrong_email_alert_message)
	String errorOnEmailMessage;
	@BindString(R.string.wrong_username_alert_message)
	String errorOnUserNameMessage;
	@BindString(R.string.user_account_same_email_error)
	String errorSameEmail;

	@BindView(R.id.register_email_field)
	EditText emailText;

	@BindView(R.id.register_user_name_field)
	EditText nameText;

	@BindView(R.id.register_save_modification)
	Button buttonSaveModification;

	/**
	 * The same object the host returned; saveAccount mutates it in place before passing it on.
	 */
	private UserData user;
	private String secureToken;
	/**
	 * Baseline for change detection, re-read from the user object on every resume; after a save
	 * has updated the user, the new values become the baseline.
	 */
	private String previousEmail;
	private String previousName;

	@Inject
	public UserAccountEditionFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assumes the host is a ZalronorRoboFragmentActivity; any other host throws
		// ClassCastException here.
		user = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUser();
		// The token is captured once here and passed unchanged to onSavePressed.
		secureToken = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUserConnection().getSecureToken();
	}

	@Override
	public void onResume() {
		super.onResume();
		previousEmail=user.getMail();
		previousName=user.getName();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initializeAccountInfo();
		// One watcher serves both fields: any completed edit in either field clears every
		// highlight and hides the error block.
		final TextWatcher textWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

			}

			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

			}

			@Override
			public void afterTextChanged(final Editable s) {
				resetErrorForAllFields();
			}
		};
		emailText.addTextChangedListener(textWatcher);
		nameText.addTextChangedListener(textWatcher);
		buttonSaveModification.setOnClickListener(this);
    }

	@Override
	protected int getLayout() {
		return R.layout.fragment_user_account_edition;
	}

	private void resetErrorForAllFields() {
		errorBlock.setVisibility(View.GONE);
		errorBlock.setDescriptionText(null);
		emailText.setSelected(false);
		nameText.setSelected(false);
	}

	/**
	 * The Optional lets a message appear without marking a field: absent skips the highlight,
	 * while present selects that view.
	 */
	private void displayErrorForTextField(final String message, final Optional<TextView> textView) {
		errorBlock.setVisibility(View.VISIBLE);
		errorBlock.setDescriptionText(message);
		// transform is used only for its side effect on a present view; on absent the function is
		// never called.
		textView.transform(textView1 -> {
			textView1.setSelected(true);
			return textView1;
		});
	}

	private void initializeAccountInfo() {
		introText.setText(getString(R.string.user_account_edition_intro, user.getMail()));
		emailText.setText(user.getMail());
		nameText.setText(user.getName());
		buttonSaveModification.setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		if (v.getId()==R.id.register_save_modification)
			saveAccount();
	}

	/**
	 * Validate the fields and pass the edited account to the hosting activity
	 */
	private void saveAccount() {
		ZalronorUiUtils.hideKeyboard(getActivity());
		boolean emailError = false;
		boolean userNameError = false;
		boolean sameEmailError = false;
		EmailValidator emailValidator = new EmailValidator();
		boolean isValidEmail = emailValidator.validate(emailText.getText().toString());
		UsernameValidator usernameValidator = new UsernameValidator();
		boolean isValidUserName = usernameValidator.validate(nameText.getText().toString());
		// Both comparisons are exact and case-sensitive, so changing only the letter case counts
		// as a change.
		boolean emailChanged=!previousEmail.equals(emailText.getText().toString());
		boolean nameChanged=!previousName.equals(nameText.getText().toString());

		// The checks are chained so only the first failure is reported; for example, a bad email
		// plus a bad name shows just the email message and highlights only the email field.
		if (!isValidEmail){
			emailError=true;
			displayErrorForTextField(errorOnEmailMessage,Optional.of(emailText));
		}
		if (!emailError && !isValidUserName){
			userNameError=true;
			displayErrorForTextField(errorOnUserNameMessage,Optional.of(nameText));
		}
		// Valid but unchanged input, for example both fields equal to the onResume values, shows
		// the same-data message with no field highlighted and saves nothing.
		if (!emailError && !userNameError && !emailChanged && !nameChanged) {
			sameEmailError=true;
			displayErrorForTextField(errorSameEmail,Optional.absent());
		}
		if (!emailError && !userNameError && !sameEmailError){
			// If the host does not implement AccountSavingListener, valid input goes nowhere and
			// the user object is left unmodified.
			if (getActivity() != null && getActivity() instanceof AccountSavingListener) {
				user.setMail(emailText.getText().toString());
				user.setName(nameText.getText().toString());
				((AccountSavingListener) getActivity()).onSavePressed(user, secureToken, true,
						emailChanged);
			}
		}
	}
}
