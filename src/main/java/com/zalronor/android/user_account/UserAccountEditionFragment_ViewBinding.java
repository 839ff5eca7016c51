/*
 * Binds the views and strings of UserAccountEditionFragment from an inflated layout. The
 * constructor looks up each required view by id, with a type check, and loads three strings from
 * the view's resources. unbind clears the view fields, and it can do so only once. Only the views
 * are released; the string fields keep their values after unbind.
 */
package com.zalronor.android.user_account;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.ErrorBlockView;

public class UserAccountEditionFragment_ViewBinding implements Unbinder {
  private UserAccountEditionFragment target;

  public UserAccountEditionFragment_ViewBinding(UserAccountEditionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so a
    // layout change fails at bind time rather than later.
    target.introText = Utils.findRequiredViewAsType(source, R.id.user_account_edition_intro, "field 'introText'", TextView.class);
    target.errorBlock = Utils.findRequiredViewAsType(source, R.id.error_block, "field 'errorBlock'", ErrorBlockView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.register_email_field, "field 'emailText'", EditText.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.register_user_name_field, "field 'nameText'", EditText.class);
    target.buttonSaveModification = Utils.findRequiredViewAsType(source, R.id.register_save_modification, "field 'buttonSaveModification'", Button.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.errorOnEmailMessage = res.getString(R.string.wrong_email_alert_message);
    target.errorOnUserNameMessage = res.getString(R.string.wrong_username_alert_message);
    target.errorSameEmail = res.getString(R.string.user_account_same_email_error);
  }

  @Override
  public void unbind() {
    UserAccountEditionFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introText = null;
    target.errorBlock = null;
    target.emailText = null;
    target.nameText = null;
    target.buttonSaveModification = null;
  }
}
