/*
 * Connects the recovery fragment's error block, button and email field from a root view. It also
 * routes button clicks to onPasswordRecoveryClick through a debouncing listener. The button view
 * is kept in a field so unbind can detach that listener. A second unbind throws.
 */
package com.zalronor.android.connection.recovery;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.ErrorBlockView;

public class PasswordRecoveryFragment_ViewBinding implements Unbinder {
  private PasswordRecoveryFragment target;

  private View recoveryButtonView;

  public PasswordRecoveryFragment_ViewBinding(final PasswordRecoveryFragment target, View source) {
    this.target = target;

    View view;
    target.localErrorBlock = Utils.findRequiredViewAsType(source, R.id.error_block, "field 'localErrorBlock'", ErrorBlockView.class);
    // One lookup serves both the field and the click binding, so a missing id names both in the
    // failure message.
    view = Utils.findRequiredView(source, R.id.password_recovery_button, "field 'recoveryButton' and method 'onPasswordRecoveryClick'");
    target.recoveryButton = Utils.castView(view, R.id.password_recovery_button, "field 'recoveryButton'", Button.class);
    recoveryButtonView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordRecoveryClick();
      }
    });
    target.emailField = Utils.findRequiredViewAsType(source, R.id.password_recovery_email_field, "field 'emailField'", EditText.class);
  }

  @Override
  public void unbind() {
    PasswordRecoveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.localErrorBlock = null;
    target.recoveryButton = null;
    target.emailField = null;

    // Detaching the listener stops the button from calling into the fragment after unbind.
    recoveryButtonView.setOnClickListener(null);
    recoveryButtonView = null;
  }
}
