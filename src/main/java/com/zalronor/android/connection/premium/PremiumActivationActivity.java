/*
 * Screen where a signed-in user turns on premium, either with an activation code or with a
 * contract reference plus zip code. A click on one of the two mode buttons opens a text-entry
 * dialog tagged with its mode. onTextsEdited routes the entered text by that tag, validates it and
 * starts an ActivatePremiumServices task built by the injected factory. On success the callback
 * updates and saves the user and connection, publishes the user to the features observer, and
 * switches the screen to its success state. Leaving the screen sets a result code that depends on
 * whether that success state is showing.
 */
package com.zalronor.android.connection.premium;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.access.ContractServiceUtils;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.MultipleEditTextDialogFragment;
import com.zalronor.android.common.ui.dialog.MultipleEditTextDialogFragmentListener;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.zalronor_user.ProtectedFeaturesUpdates;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.TextSplitUtils;
import com.zalronor.android.tools.Tools;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import rx.Observer;

public class PremiumActivationActivity extends ZalronorRoboFragmentActivity
    implements View.OnClickListener, MultipleEditTextDialogFragmentListener{

	/**
	 * The tag for every error alert, so they all share one fragment tag.
	 */
	private static final String DEFAULT_ALERT = "DEFAULT_ALERT";
	/**
	 * Dialog tags; onTextsEdited compares the returned dialog's tag with these to know which form
	 * was filled in.
	 */
	private static final String BY_CODE_ACTIVATION = "BY_CODE_ACTIVATION";
	private static final String BY_CONTRACT_ACTIVATION = "BY_CONTRACT_ACTIVATION";

	@BindView(R.id.activation_welcome_title)
	TextView welcomeTitleText;
	@BindView(R.id.activation_email_confirmation_info)
	TextView emailConfirmationInfoText;
	@BindView(R.id.activation_activation_title)
	TextView activationTitleText;
	@BindView(R.id.activation_activation_info)
	TextView activationInfoText;
	@BindView(R.id.activation_mode_by_code)
	TextView byCodeActivateButton;
	@BindView(R.id.activation_mode_by_contract)
	TextView byContractActivateButton;
	@BindView(R.id.premium_dismiss)
	Button skipButton;
	@BindView(R.id.premium_continue)
	Button continueButton;

	@Inject
	DbConnectedObjectTable connectedObjectTable;
	@Inject
	DbUserTable userTable;
	@Inject
	@ProtectedFeaturesUpdates
	Observer<UserData> featuresUpdatesObserver;

	@Inject
	ZalronorAnalytics zalronorAnalytics;

	@Inject
	ActivatePremiumServices.Factory activatePremiumServicesFactory;

	@BindColor(R.color.White)
	int whiteColor;

	@BindString(R.string.activation_code_format_error)
	String errorCodeFormat;
	@BindString(R.string.mandatory_field_error)
	String errorMandatoryField;

	private final ActivationCodeValidator activationCodeValidator = new ActivationCodeValidator();
	/**
	 * The last raw entries are kept so that reopening a dialog prefills what the user typed
	 * before.
	 */
	private String activationCode;
	private String contractReference;
	private String zipCode;
	/**
	 * Loaded once in onCreate and passed in the params of both activation paths.
	 */
	private String secureToken;

	private void initActionbar() {
		ZalronorUiUtils.initActionBarWithLogo(getActionBar(), R.drawable.ico_back_selector_layer);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * continueButton is made visible only by displayActivationSuccess, so its visibility is what
	 * decides the result code.
	 */
	@Override
	public void onBackPressed() {
		// 902: premium activated, 901: activation skipped
		setResult(continueButton.getVisibility() == View.VISIBLE ? 902 : 901);
		finish();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_premium_activation);
		ButterKnife.bind(this);
		secureToken = ConnectionPreferences.load(this).getSecureToken();
		byCodeActivateButton.setOnClickListener(this);
		byContractActivateButton.setOnClickListener(this);
		continueButton.setOnClickListener(this);
		skipButton.setOnClickListener(this);
		initActionbar();

		UserData user = getCurrentUser();

		// The extra defaults to false, so the welcome texts show only when the caller sets it and
		// a current user exists.
		if (getIntent().getBooleanExtra("FROM_USER_CREATION", false) && user != null) {
			welcomeTitleText.setVisibility(View.VISIBLE);
			welcomeTitleText.setText(getString(R.string.premium_activation_welcome_title, user.getName()));
			// The email notice is hidden once the address is confirmed.
			emailConfirmationInfoText.setVisibility(user.isEmailConfirmed()? View.GONE : View.VISIBLE);
			emailConfirmationInfoText.setText(Html.fromHtml(getString(R.string.premium_activation_email_confirmation_info, user.getMail())));
			// A user who already has a contract type goes straight to the success state, without
			// any request.
			if (user.getContractType() != null) {
				displayActivationSuccess();
			}
		}
		else {
			welcomeTitleText.setVisibility(View.GONE);
			emailConfirmationInfoText.setVisibility(View.GONE);
		}
	}

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
		super.onResume();
        // Sent on every resume, not only the first time the screen is shown.
        zalronorAnalytics.sendScreenViewHit(this, ZalronorScreen.USER_WELCOME);
    }


    @Override
	public void onClick(View view) {
		// Skip and Continue both leave through onBackPressed, which picks the result code.
		if (view == skipButton || view == continueButton) {
			onBackPressed();
		}
		else if (view == byCodeActivateButton) {
			MultipleEditTextDialogFragment dialog = new MultipleEditTextDialogFragment()
			.withPositive(R.string.premium_activation_input_dialog_positive_button)
			.withNegative(R.string.premium_activation_input_dialog_negative_button)
			.withTitle(R.string.premium_activation_input_dialog_title)
			.withCount(1)
			.withActivationKeyFlag(true);
			// The dialog is prefilled only after an earlier entry, to show the last code typed.
			if (activationCode != null) {
				dialog.withTexts(new String[]{activationCode});
			}
			dialog.withHints(new String[]{getString(R.string.premium_activation_by_code_hint)});
			dialog.show(this, BY_CODE_ACTIVATION);
		}
		else if (view == byContractActivateButton) {
			MultipleEditTextDialogFragment dialog = new MultipleEditTextDialogFragment()
			.withPositive(R.string.premium_activation_input_dialog_positive_button)
			.withNegative(R.string.premium_activation_input_dialog_negative_button)
			.withTitle(R.string.premium_activation_input_dialog_title)
			.withCount(2);
			// Prefills when either field was entered before; the other slot is then passed as
			// null.
			if (contractReference != null || zipCode != null) {
				dialog.withTexts(new String[]{contractReference, zipCode});
			}
			dialog.withHints(new String[]{getString(R.string.premium_activation_by_contract_hint), getString(R.string.premium_activation_zipcode_hint)});
			dialog.show(this, BY_CONTRACT_ACTIVATION);
		}
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// Wrapping the base context lets ViewPump intercept view inflation for this activity.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
	}

	@Override
	public void onTextsEdited(MultipleEditTextDialogFragment dialog, String[] texts) {
		if (Tools.areEqual(dialog.getTag(), BY_CODE_ACTIVATION)) {
			// The code dialog was built with a single field, so only texts[0] is read.
			activationCode	= texts[0];
			String finalActivationCode = processActivationCode();
			if (finalActivationCode != null) {
				activatePremiumWithActivationKey(finalActivationCode);
			}
		}
		else if (Tools.areEqual(dialog.getTag(), BY_CONTRACT_ACTIVATION)) {
			contractReference	= texts[0];
			zipCode = texts[1];
			String finalContractReference = processSubscriptionNumber();
			// The zip code is checked only when the reference passed, so at most one alert
			// appears; for example, with both fields empty the user sees a single mandatory-field
			// error.
			String finalZipCode = finalContractReference != null? processZipCode() : null;
			if (finalContractReference != null && finalZipCode != null) {
				activatePremiumWithSubscriptionNumber(finalContractReference, finalZipCode);
			}
		}
	}

	/**
	 * Builds params with the key set and the subscription number and zip code null, then runs the
	 * task with success and failure callbacks.
	 */
	private void activatePremiumWithActivationKey(final String activationKey) {
		PremiumActivationParams params = new PremiumActivationParams(getCurrentUser(), secureToken, activationKey, null, null);
		ActivatePremiumServices service = activatePremiumServicesFactory.create(this, params);
		service.setOnSuccess(result -> {
			UserData user = getCurrentUser();
			if (result.isSuccess()) {
				// The contract type is appended to the user first, so updateWithUser and
				// copyContractServices see the new contract.
				user.appendContractType(result.getContractType());
				UserConnectionData currentConnection = getCurrentUserConnection();
				// Services already held by the connection are merged with those the server
				// returned.
				UserConnectionData updatedConnection = currentConnection.updateWithUser(user, ContractServiceUtils.mergeServices(currentConnection.getZalronorServices(),
                                                                                                                                          result.getZalronorServices()));
				updatedConnection.setIsEmailConfirmed(user.isEmailConfirmed());
				updatedConnection.copyContractServices(user);
				// Both the user and the updated connection are saved before the observer is
				// notified.
				Tools.saveUser(PremiumActivationActivity.this, userTable, connectedObjectTable, user, updatedConnection);
				featuresUpdatesObserver.onNext(user);

				displayActivationSuccess();
			}
			else {
				// On this path the server's own error message is shown to the user.
				displayActivationError(result.getErrorMessage());
				Qlog.e(PremiumActivationActivity.this, result.getErrorMessage());
			}
			return null;
		});
		service.setOnException(ex -> {
			displayActivationError(getString(R.string.premium_activation_failure_message));
			Qlog.e(PremiumActivationActivity.this, "Impossible to activate premium with subscription number due to, ", ex);
			return null;
		});
		service.execute();
	}

	/**
	 * Same flow as the code path, but the params carry the subscription number and zip code and
	 * leave the key null.
	 */
	private void activatePremiumWithSubscriptionNumber(final String subscriptionNumber, final String zipCode) {
		PremiumActivationParams params = new PremiumActivationParams(getCurrentUser(), secureToken, null, subscriptionNumber, zipCode);
		ActivatePremiumServices service = activatePremiumServicesFactory.create(this, params);
		service.setOnSuccess(result -> {
			UserData user = getCurrentUser();
			if (result.isSuccess()) {
				user.appendContractType(result.getContractType());
				UserConnectionData currentConnection = getCurrentUserConnection();
				UserConnectionData updatedConnection = currentConnection.updateWithUser(user, ContractServiceUtils.mergeServices(currentConnection.getZalronorServices(),
                                                                                                                                          result.getZalronorServices()));
				updatedConnection.setIsEmailConfirmed(user.isEmailConfirmed());
				updatedConnection.copyContractServices(user);
				Tools.saveUser(PremiumActivationActivity.this, userTable, connectedObjectTable, user, updatedConnection);
				featuresUpdatesObserver.onNext(user);

				displayActivationSuccess();
			}
			else {
				// Unlike the code path, the user sees a generic failure text, while the status
				// code and server message are only logged.
				displayActivationError(getString(R.string.premium_activation_failure_message));
				Qlog.e(PremiumActivationActivity.this, result.getMessageCode() + " " + result.getErrorMessage());
			}
			return null;
		});
		service.setOnException(ex -> {
			displayActivationError(getString(R.string.premium_activation_failure_message));
			Qlog.e(PremiumActivationActivity.this, "Impossible to activate premium with subscription number due to, ", ex);
			return null;
		});
		service.execute();
	}

	private String processActivationCode() {
		// The collapsed text is what gets validated and sent, while activationCode keeps the raw
		// input for prefilling.
		String finalActivationCode = TextSplitUtils.collapseText(activationCode);
		if (! activationCodeValidator.validate(finalActivationCode)) {
			displayActivationError(errorCodeFormat);
			finalActivationCode = null;
		}
		return finalActivationCode;
	}

	private String processSubscriptionNumber() {
		// TextUtils.isEmpty is true for null or an empty string, so a value made only of spaces
		// still passes.
		if (TextUtils.isEmpty(contractReference)) {
			displayActivationError(errorMandatoryField);
			return null;
		}
		else {
			return contractReference;
		}
	}

	private String processZipCode() {
		if (TextUtils.isEmpty(zipCode)) {
			displayActivationError(errorMandatoryField);
			return null;
		}
		else {
			return zipCode;
		}
	}

	private void displayActivationError(final String errorMessage) {
		new AlertFragment()
		.withPositive(android.R.string.ok)
		.withTitle(R.string.premium_activation_error_title)
		.withMessage(errorMessage)
		.show(this, DEFAULT_ALERT);
	}

	/**
	 * Setting continueButton visible is what makes onBackPressed report the activation; the mode
	 * buttons are INVISIBLE, so they keep their layout space, while skipButton is GONE.
	 */
	private void displayActivationSuccess() {
		activationTitleText.setText(R.string.premium_activation_success_title);
		activationInfoText.setText(R.string.premium_activation_success_info);
		byCodeActivateButton.setVisibility(View.INVISIBLE);
		byContractActivateButton.setVisibility(View.INVISIBLE);
		skipButton.setVisibility(View.GONE);
		continueButton.setVisibility(View.VISIBLE);
	}
}
