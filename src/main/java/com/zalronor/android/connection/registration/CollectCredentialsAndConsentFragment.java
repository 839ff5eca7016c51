/*
 * Registration screen that collects an email, a password and its confirmation, acceptance of the
 * terms and consent to health data, and passes them to an AuthentificationViewModel on submit.
 * While resumed, it subscribes to the view model's view data on the main thread and redraws the
 * error state. An Alert becomes a dialog, an ErrorBlock highlights the named fields and shows the
 * error block, and no error clears every highlight. Any edit or checkbox change clears the error
 * display locally. Checking the health-data box launches RequestUserConsentActivity, and that
 * activity's result sets the box's final state.
 */
package com.zalronor.android.connection.registration;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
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

public class CollectCredentialsAndConsentFragment extends ViewBinderFragment
    implements CompoundButton.OnCheckedChangeListener, AlertFragmentListener {
  /**
   * Dialogs shown by displayError take their tag from the alert, so the consent box reacts to
   * dialog buttons only when that tag equals this value.
   */
  private static final String CONSENT_ALERT_FRAGMENT = "CONSENT_ALERT_FRAGMENT";
  /**
   * Ties onActivityResult back to the consent activity started in onCheckedChanged.
   */
  private static final int CONSENT_ACTIVITY_REQ_CODE = 900;

  @BindView(R.id.error_block)
  ErrorBlockView errorBlock;
  @BindView(R.id.register_email_field)
  EditText emailField;
  @BindView(R.id.register_password_field)
  EditText passwordField;
  @BindView(R.id.register_password_confirmation_field)
  EditText passwordConfirmationField;
  @BindView(R.id.next_fragment_button)
  Button nextFragmentButton;
  @BindView(R.id.cgu_confirmation)
  CheckBox cguCheckBox;
  @BindView(R.id.cguLink)
  TextView cguLink;
  @BindView(R.id.consent_health_data_confirmation)
  CheckBox consentHealthDataCheckBox;
  @BindView(R.id.consent_health_data_link)
  TextView consentHealthDataLink;

  @BindString(R.string.input_error_block_default_title)
  String invalidInputErrorTitle;
  @BindString(R.string.register_activity_error_all_fields_mandatory)
  String allFieldsMandatoryMessage;
  @BindString(R.string.register_activity_error_invalid_email)
  String errorOnEmailMessage;
  @BindString(R.string.register_activity_error_invalid_password)
  String errorOnPasswordMessage;
  @BindString(R.string.register_activity_error_confirmation_no_match)
  String passwordsNotMatchesMessage;
  /**
   * Parsed as HTML in onStart and shown in cguLink.
   */
  @BindString(R.string.cgu_confirmation_text)
  String cguConfirmationText;

  private AuthentificationViewModel viewModel;
  /**
   * Filled in onResume. onPause unsubscribes each entry and empties the list.
   */
  private List<Subscription> subscriptions = Lists.newArrayList();
  /**
   * One watcher shared by the three text fields, so onStop can remove the same instance from each.
   */
  private TextWatcher textWatcher;

  @Inject
  public CollectCredentialsAndConsentFragment() {
    super();
    // An empty argument bundle keeps getArguments() non-null in onStart even when no default email
    // was supplied.
    setArguments(new Bundle());
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_collect_credentials;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public void onResume() {
    super.onResume();
    // A fragment the system restored after recreation got no view model through withViewModel.
    if (viewModel == null) {
      // The cast assumes the host is a ConnectionActivity; any other host throws
      // ClassCastException here.
      viewModel = ((ConnectionActivity) getActivity()).viewModel;
    }
    // Subscribed in onResume and unsubscribed in onPause so view updates never reach the fragment
    // while paused.
    subscriptions.add(
        viewModel.getViewData().observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                viewData -> CollectCredentialsAndConsentFragment.this.updateView(viewData)));
    // zalronorAnalytics is set by injectZalronorAnalytics in the factory and members injector. The
    // hit is sent on every resume, not only the first.
    zalronorAnalytics.sendScreenViewHit(getActivity(), ZalronorScreen.COLLECT_CREDENTIALS);
  }

  /**
   * Lets the creator supply the view model before the fragment is shown, and returns this for
   * chaining. onResume falls back to the activity's view model when this was never called.
   */
  public CollectCredentialsAndConsentFragment withViewModel(AuthentificationViewModel viewModel) {
    this.viewModel = viewModel;
    return this;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Listeners are attached here rather than at binding, so checkbox changes made before this
    // point trigger neither resetError nor the consent activity.
    consentHealthDataCheckBox.setOnCheckedChangeListener(this);
    cguCheckBox.setOnCheckedChangeListener(this);
    cguLink.setText(Html.fromHtml(cguConfirmationText));
    // A new watcher is built on each start. onStop removed the previous one, so each field holds
    // at most one.
    textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Any change to any of the three fields clears the highlights and hides the error block,
        // including the setText of the default email below.
        resetError();

      }
    };
    emailField.addTextChangedListener(textWatcher);
    passwordField.addTextChangedListener(textWatcher);
    passwordConfirmationField.addTextChangedListener(textWatcher);

    // The field is filled only while it is still empty, so text typed before a restart is not
    // overwritten. With the empty constructor bundle the lookup returns null and nothing changes.
    String defaultEmail = getArguments().getString("ZALRONOR_ACCOUNT_DEFAULT_EMAIL");
    if (defaultEmail != null
        && !TextUtils.isEmpty(defaultEmail)
        && emailField.getText().length()==0) {
        emailField.setText(defaultEmail);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    emailField.removeTextChangedListener(textWatcher);
    passwordField.removeTextChangedListener(textWatcher);
    passwordConfirmationField.removeTextChangedListener(textWatcher);
  }

  /**
   * Runs for each view-data emission while resumed. A non-null error first unregisters the
   * activity's push receiver and is then displayed. A null error clears every highlight and hides
   * the block, just as resetError does.
   */
  private void updateView(AuthentificationViewData viewData) {
    // error fields
    if (viewData.getError() != null) {
      ((ConnectionActivity) getActivity()).unregisterPushReceiver();
      displayError(viewData.getError());
    } else {
      emailField.setSelected(false);
      passwordField.setSelected(false);
      passwordConfirmationField.setSelected(false);
      cguCheckBox.setSelected(false);
      cguLink.setSelected(false);
      consentHealthDataCheckBox.setSelected(false);
      consentHealthDataLink.setSelected(false);
      errorBlock.setVisibility(View.GONE);
      errorBlock.setDescriptionText(null);
    }
  }

  private void displayError(ErrorType errorType){
    // An Alert gets a single OK button and a title only when it carries one. Its button clicks
    // come back through onAlertButtonClick under the alert's tag.
    if (errorType instanceof Alert) {
      Alert alert = (Alert) errorType;
      ZalronorDialogBuilder builder = ZalronorDialogBuilder.of(this)
          .withTag(alert.getTag())
          .withPositive(android.R.string.ok)
          .withMessage(alert.getMessage());
      if (alert.getTitle()!=null)
        builder.withTitle(alert.getTitle());
      builder.show();
    }
    else if (errorType instanceof ErrorBlock) {
      // Each listed field is marked with setSelected(true), and the terms and consent entries mark
      // both the checkbox and its link. Fields not listed keep their current selection, so earlier
      // highlights are cleared only by the no-error branch of updateView or by resetError.
      ErrorBlock errorBlock = (ErrorBlock) errorType;
      if (errorBlock.getFields().contains(AuthentificationFields.EMAIL)) emailField.setSelected(true);
      if (errorBlock.getFields().contains(AuthentificationFields.PASSWORD)) passwordField.setSelected(true);
      if (errorBlock.getFields().contains(AuthentificationFields.CONFIRMATION_PASSWORD)) passwordConfirmationField.setSelected(true);
      if (errorBlock.getFields().contains(AuthentificationFields.CGU)) {
        cguCheckBox.setSelected(true);
        cguLink.setSelected(true);
      }
      if (errorBlock.getFields().contains(AuthentificationFields.HEALTH_DATA_CONSENT)) {
        consentHealthDataCheckBox.setSelected(true);
        consentHealthDataLink.setSelected(true);
      }
      // The local errorBlock hides the view field, so this.errorBlock is needed to reach the view.
      this.errorBlock.setTitleText(errorType.getTitle());
      this.errorBlock.setDescriptionText(errorType.getMessage());
      this.errorBlock.setVisibility(View.VISIBLE);
    }
  }


  private void resetError() {
    emailField.setSelected(false);
    passwordField.setSelected(false);
    passwordConfirmationField.setSelected(false);
    cguCheckBox.setSelected(false);
    cguLink.setSelected(false);
    consentHealthDataCheckBox.setSelected(false);
    consentHealthDataLink.setSelected(false);
    errorBlock.setDescriptionText(null);
    errorBlock.setVisibility(View.GONE);
  }

  @OnClick(R.id.next_fragment_button)
  public void onSubmitAccountCreationRequest() {
    // No checks happen here before the raw values go to collectCredentials.
    ZalronorUiUtils.hideKeyboard(getActivity());
    String email = emailField.getText().toString();
    String password = passwordField.getText().toString();
    String passwordConfirmation = passwordConfirmationField.getText().toString();
    Boolean cguAccepted = cguCheckBox.isChecked();
    Boolean consentAccepted = consentHealthDataCheckBox.isChecked();
    viewModel.collectCredentials(email, password, passwordConfirmation, cguAccepted, consentAccepted);
  }

  @OnClick(R.id.cguLink)
  public void onCGUClick() {
    viewModel.openCGU();
  }

  @OnClick(R.id.consent_health_data_link)
  public void onConsentHealthLinkClick() {
    // Toggling goes through onCheckedChanged just as a direct tap does, so checking the box this
    // way also opens the consent activity.
    consentHealthDataCheckBox.toggle();
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Both checkboxes hide the keyboard and clear the error display. Only checking the health-data
    // box, not unchecking it, starts the consent activity.
    if (buttonView == cguCheckBox || buttonView == consentHealthDataCheckBox) {
      ZalronorUiUtils.hideKeyboard(getActivity(), buttonView);
      resetError();
    }
    if (buttonView == consentHealthDataCheckBox && isChecked) {
      startActivityForResult(
          new Intent(getActivity(), RequestUserConsentActivity.class),
          CONSENT_ACTIVITY_REQ_CODE);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any result other than RESULT_OK, including RESULT_CANCELED when the user backs out, unchecks
    // the box the user had just checked. That setChecked(false) re-enters onCheckedChanged, which
    // only resets the error because isChecked is false. With RESULT_OK the box is already checked,
    // so setChecked(true) fires no change.
    if (requestCode == CONSENT_ACTIVITY_REQ_CODE) {
      if (resultCode == Activity.RESULT_OK) {
        consentHealthDataCheckBox.setChecked(true);
      } else {
        consentHealthDataCheckBox.setChecked(false);
      }
    }
  }

  @Override
  public void onAlertButtonClick(String tag, int whichButton) {
    // Only the consent tag is handled. Any other button, such as neutral, leaves the box
    // unchanged, and a null tag is ignored.
    if (tag!=null && tag.equals(CONSENT_ALERT_FRAGMENT)) {
      if (whichButton==DialogInterface.BUTTON_NEGATIVE) {
        consentHealthDataCheckBox.setChecked(false);
      } else if (whichButton==DialogInterface.BUTTON_POSITIVE) {
        consentHealthDataCheckBox.setChecked(true);
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // The list is cleared after unsubscribing, so each resume starts with only its new
    // subscription.
    for (Subscription s : subscriptions) {
      s.unsubscribe();
    }
    subscriptions.clear();
  }
}
