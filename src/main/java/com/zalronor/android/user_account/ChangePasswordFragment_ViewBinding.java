/*
 * Connects the fragment's @BindView fields to views found under a root view and disconnects them
 * again. The constructor looks up each view by id and expected type and fails at once if one is
 * missing or of the wrong type. unbind nulls the same fields so the fragment keeps no view
 * references. Each instance binds once and can be unbound once.
 */
package com.zalronor.android.user_account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.ErrorBlockView;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
    this.target = target;

    // The string names the field, so a lookup failure says which binding broke.
    target.localErrorBlock = Utils.findRequiredViewAsType(source, R.id.error_block, "field 'localErrorBlock'", ErrorBlockView.class);
    target.introText = Utils.findRequiredViewAsType(source, R.id.change_password_intro, "field 'introText'", TextView.class);
    target.changePasswordButton = Utils.findRequiredViewAsType(source, R.id.change_password_button, "field 'changePasswordButton'", Button.class);
    target.currentPasswordText = Utils.findRequiredViewAsType(source, R.id.current_password, "field 'currentPasswordText'", EditText.class);
    target.requestedPasswordText = Utils.findRequiredViewAsType(source, R.id.requested_password, "field 'requestedPasswordText'", EditText.class);
    target.confirmedPasswordText = Utils.findRequiredViewAsType(source, R.id.confirmed_password, "field 'confirmedPasswordText'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.localErrorBlock = null;
    target.introText = null;
    target.changePasswordButton = null;
    target.currentPasswordText = null;
    target.requestedPasswordText = null;
    target.confirmedPasswordText = null;
  }
}
