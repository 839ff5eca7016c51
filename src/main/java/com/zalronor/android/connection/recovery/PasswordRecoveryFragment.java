/*
 * Runs the password recovery screen, which has an email field, a recovery button and an inline
 * error block. An email passed to withEmail is stored in the arguments bundle and copied into the
 * field on resume if the field is empty. While resumed, the fragment observes the shared view
 * model's view data on the main thread and redraws the progress dialog and the error state from
 * each emission; onPause drops that subscription. The button sends the typed email to
 * submitPasswordReset, and editing the field hides the inline error.
 */
package com.zalronor.android.connection.recovery;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.ui.ProgressFragment;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.ZalronorDialogBuilder;
import com.zalronor.android.common.ui.views.ErrorBlockView;
import com.zalronor.android.connection.ConnectionActivity;
import com.zalronor.android.m004_authentification.Alert;
import com.zalronor.android.m004_authentification.AuthentificationViewData;
import com.zalronor.android.m004_authentification.AuthentificationViewModel;
import com.zalronor.android.m004_authentification.ErrorType;
import com.zalronor.android.m004_authentification.Loading;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PasswordRecoveryFragment extends ViewBinderFragment {

  @BindView(R.id.error_block) ErrorBlockView localErrorBlock;
  @BindView(R.id.password_recovery_button) Button recoveryButton;
  @BindView(R.id.password_recovery_email_field) EditText emailField;

  private ProgressFragment progressFragment;
  private AuthentificationViewModel viewModel;
  /**
   * Filled in onResume and emptied in onPause, so one resume/pause cycle never leaves an observer
   * behind for the next.
   */
  private List<Subscription> subscriptions = Lists.newArrayList();

  @Inject public PasswordRecoveryFragment() {
    // An empty bundle is set at construction so withEmail can write into getArguments() without a
    // null check.
    setArguments(new Bundle());
  }

  /**
   * Returns this for chaining; if it is never called, onResume takes the view model from the host
   * activity instead.
   */
  public PasswordRecoveryFragment withViewModel(AuthentificationViewModel viewModel) {
    this.viewModel = viewModel;
    return this;
  }

  public PasswordRecoveryFragment withEmail(String s) {
    this.getArguments().putString("ZALRONOR_EMAIL", s);
    return this;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Required for onOptionsItemSelected below to be called for this fragment.
    setHasOptionsMenu(true);
  }

  @Override protected int getLayout() {
    return R.layout.fragment_password_recovery;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    emailField.addTextChangedListener(createHideErrorOnEditTextWatcher());
  }

  @Override public void onResume() {
    super.onResume();
    String email = getArguments().getString("ZALRONOR_EMAIL");
    // The field is cleared first and then filled as editable text, so the prefilled email can be
    // changed by the user; a field that already holds text keeps what the user typed.
    if (email != null && !TextUtils.isEmpty(email) && TextUtils.isEmpty(emailField.getText())){
      emailField.setText(null);
      emailField.setText(email, TextView.BufferType.EDITABLE);
    }
    // The analytics field is set on the base class by the factory or members injector; the screen
    // view is sent on every resume, not only the first.
    zalronorAnalytics.sendScreenViewHit(getActivity(), ZalronorScreen.FORGOT_PASSWORD);
    // A fragment the system restored after recreation got no view model through withViewModel.
    if (viewModel == null) {
      // This fallback requires the host activity to be a ConnectionActivity.
      viewModel = ((ConnectionActivity) getActivity()).viewModel;
    }
    subscriptions.add(viewModel.getViewData()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(viewData -> updateView(viewData)));
  }

  /**
   * A Loading state builds a new non-cancelable ProgressFragment, titled only when a title exists,
   * and shows it under the tag "PROGRESS". Any other state dismisses the last one built. With no
   * error, the inline block is cleared and hidden.
   */
  private void updateView(AuthentificationViewData viewData) {
    if (viewData.isLoading() instanceof Loading) {
      progressFragment = new ProgressFragment().withCancelable(false);
      if (((Loading) viewData.isLoading()).getTitle() != null) {
        progressFragment.withTitle(((Loading) viewData.isLoading()).getTitle());
      }
      progressFragment.withMessage(((Loading) viewData.isLoading()).getMessage());
      progressFragment.show(getActivity(), "PROGRESS");
    } else {
      if (progressFragment != null) {
        progressFragment.dismiss();
      }
    }

    if (viewData.getError() != null) {
      displayError(viewData.getError());
    } else {
      localErrorBlock.setDescriptionText(null);
      localErrorBlock.setVisibility(View.GONE);
    }
  }

  /**
   * An Alert opens a dialog with an OK button, tagged with the alert's tag and titled only if it
   * has a title. Any other ErrorType fills the inline block and marks the email field selected.
   */
  private void displayError(ErrorType errorType) {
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
    } else {
      emailField.setSelected(true);
      localErrorBlock.setTitleText(errorType.getTitle());
      localErrorBlock.setDescriptionText(errorType.getMessage());
      localErrorBlock.setVisibility(View.VISIBLE);
    }
  }

  private TextWatcher createHideErrorOnEditTextWatcher() {
    return new TextWatcher() {
      // The watcher fires before every change, including the setText calls in onResume, so
      // prefilling the field also hides the inline error.
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        hideEmailError();
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    };
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // The home item is reported as handled without any action here.
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @OnClick(R.id.password_recovery_button) public void onPasswordRecoveryClick() {
    ZalronorUiUtils.hideKeyboard(getActivity());
    // The raw field text is sent untrimmed and possibly empty; no check is made before the view
    // model call.
    String email = emailField.getText().toString();
    viewModel.submitPasswordReset(email);
  }

  @Override public void onPause() {
    super.onPause();
    for (Subscription subscription : subscriptions) {
      subscription.unsubscribe();
    }
    subscriptions.clear();
  }

  /**
   * Undoes the inline branch of displayError: it hides the block, empties its description and
   * unselects the email field.
   */
  private void hideEmailError() {
    localErrorBlock.setVisibility(View.GONE);
    localErrorBlock.setDescriptionText(null);
    emailField.setSelected(false);
  }
}
