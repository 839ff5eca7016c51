/*
 * Connects a ReplaceRecoveryPasswordFragment to its inflated layout. The constructor looks up the
 * error block, the email field and both password fields by id and stores them in the fragment. It
 * also sends clicks on the replace-password button to onReplacePasswordClick. unbind undoes this
 * once: it nulls those fields and detaches the click listener, and a second call throws.
 */
package com.zalronor.android.connection.recovery;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.ErrorBlockView;

public class ReplaceRecoveryPasswordFragment_ViewBinding implements Unbinder {
  private ReplaceRecoveryPasswordFragment target;

  private View replacePasswordButtonView;

  public ReplaceRecoveryPasswordFragment_ViewBinding(
      final ReplaceRecoveryPasswordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that failure message.
    target.errorBlock = Utils.findRequiredViewAsType(source, R.id.error_block, "field 'errorBlock'", ErrorBlockView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.replace_password_email_field, "field 'email'", EditText.class);
    target.passwordField = Utils.findRequiredViewAsType(source, R.id.replace_password_password_field, "field 'passwordField'", EditText.class);
    target.passwordConfirmationField = Utils.findRequiredViewAsType(source, R.id.replace_password_confirmation_field, "field 'passwordConfirmationField'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.replace_password_button, "method 'onReplacePasswordClick'");
    // Kept so unbind can detach the listener, because the fragment holds no field for the button.
    replacePasswordButtonView = view;
    // DebouncingOnClickListener lets only one click per frame through, so a rapid double tap does
    // not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplacePasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReplaceRecoveryPasswordFragment target = this.target;
    // Nulling target right away makes the binding single-use, so a repeated unbind hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorBlock = null;
    target.email = null;
    target.passwordField = null;
    target.passwordConfirmationField = null;

    replacePasswordButtonView.setOnClickListener(null);
    replacePasswordButtonView = null;
  }
}
