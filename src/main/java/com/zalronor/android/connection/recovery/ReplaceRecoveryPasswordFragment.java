/*
 * Runs the screen for replacing a temporary password. It has a disabled email field filled from
 * the arguments, a password field, a confirmation field and an inline error block. While resumed
 * it observes the shared view model on the main thread. Each error unregisters the host's push
 * receiver and is shown as a dialog or inline block, while an emission with no error clears the
 * inline state. The replace button sends both passwords to replaceTemporaryPassword, and typing in
 * either password field hides the error.
 */
package com.zalronor.android.connection.recovery;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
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

public class ReplaceRecoveryPasswordFragment extends ViewBinderFragment {

  @BindView(R.id.error_block) ErrorBlockView errorBlock;
  @BindView(R.id.replace_password_email_field) EditText email;
  @BindView(R.id.replace_password_password_field) EditText passwordField;
  @BindView(R.id.replace_password_confirmation_field) EditText passwordConfirmationField;

  private AuthentificationViewModel viewModel;
  private List<Subscription> subscriptions = Lists.newArrayList();
  /**
   * Read once in onCreate, so withMail must be called before the fragment is created; later calls
   * do not change the shown email.
   */
  private String inputEmail;

  @Inject public ReplaceRecoveryPasswordFragment() {
    // An empty bundle is set at construction so withMail can write into getArguments() without a
    // null check.
    setArguments(new Bundle());
  }

  public ReplaceRecoveryPasswordFragment withMail(String email) {
    this.getArguments().putString("ZALRONOR_EMAIL", email);
    return this;
  }

  public ReplaceRecoveryPasswordFragment withViewModel(AuthentificationViewModel viewModel) {
    this.viewModel = viewModel;
    return this;
  }

  @Override protected int getLayout() {
    return R.layout.fragment_replace_recovery_password;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    this.inputEmail = getArguments().getString("ZALRONOR_EMAIL");
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (email != null) {
      // The email is shown read-only; only the two password fields take input.
      email.setEnabled(false);
      email.setText(inputEmail);
    }
    // One watcher is shared by both password fields, so a change in either clears the error state
    // of both.
    TextWatcher hideErrorWatcher = new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        hideError();
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    };
    passwordField.addTextChangedListener(hideErrorWatcher);
    passwordConfirmationField.addTextChangedListener(hideErrorWatcher);
    ZalronorUiUtils.showKeyboard(getActivity(), passwordField);
  }

  @Override public void onResume() {
    super.onResume();
    // A fragment the system restored after recreation got no view model through withViewModel.
    if (viewModel == null) {
      viewModel = ((ConnectionActivity) getActivity()).viewModel;
    }
    subscriptions.add(viewModel.getViewData()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(viewData -> updateView(viewData)));
  }

  private void updateView(AuthentificationViewData viewData) {
    // Every emission that carries an error unregisters the host's push receiver before showing it,
    // even when the same error arrives again.
    if (viewData.getError() != null) {
      ((ConnectionActivity) getActivity()).unregisterPushReceiver();
      displayError(viewData.getError());
    } else {
      passwordField.setSelected(false);
      passwordConfirmationField.setSelected(false);
      errorBlock.setVisibility(View.GONE);
      errorBlock.setDescriptionText(null);
    }
  }

  /**
   * An Alert opens an OK dialog, titled only if it has a title. An ErrorBlock selects each
   * password field listed in getFields and fills the inline block. Any other ErrorType is not
   * shown.
   */
  private void displayError(ErrorType error) {
    if (error instanceof Alert) {
      Alert alert = (Alert) error;
      ZalronorDialogBuilder builder = ZalronorDialogBuilder.of(this)
          .withTag(alert.getTag())
          .withPositive(android.R.string.ok)
          .withMessage(alert.getMessage());
      if (alert.getTitle() != null) {
        builder.withTitle(alert.getTitle());
      }
      builder.show();
    } else if (error instanceof ErrorBlock) {
      ErrorBlock block = (ErrorBlock) error;
      if (block.getFields().contains(AuthentificationFields.PASSWORD)) {
        passwordField.setSelected(true);
      }
      if (block.getFields().contains(AuthentificationFields.CONFIRMATION_PASSWORD)) {
        passwordConfirmationField.setSelected(true);
      }
      errorBlock.setTitleText(error.getTitle());
      errorBlock.setDescriptionText(error.getMessage());
      errorBlock.setVisibility(View.VISIBLE);
    }
  }

  @OnClick(R.id.replace_password_button) public void onReplacePasswordClick() {
    ZalronorUiUtils.hideKeyboard(getActivity());
    // Both texts are sent as typed; this fragment does not compare them or check that they are
    // filled.
    String password = passwordField.getText().toString();
    String passwordConfirmation = passwordConfirmationField.getText().toString();
    viewModel.replaceTemporaryPassword(password, passwordConfirmation);
  }

  @Override public void onPause() {
    super.onPause();
    // Subscriptions are released and removed from the list; each resume adds a fresh one.
    for (Subscription subscription : subscriptions) {
      subscription.unsubscribe();
    }
    subscriptions.clear();
  }

  /**
   * Same reset as the no-error branch of updateView, run before each password edit.
   */
  private void hideError() {
    errorBlock.setVisibility(View.GONE);
    errorBlock.setDescriptionText(null);
    passwordField.setSelected(false);
    passwordConfirmationField.setSelected(false);
  }
}
