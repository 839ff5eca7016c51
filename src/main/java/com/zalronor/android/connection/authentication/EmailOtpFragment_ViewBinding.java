/*
 * Binds an EmailOtpFragment to its inflated layout for ButterKnife. The constructor looks up the
 * button and both text fields by id, and loads the action bar drawable and two alert strings from
 * the view's context. unbind clears the view references so the fragment keeps no views after it,
 * and a second unbind throws.
 */
package com.zalronor.android.connection.authentication;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class EmailOtpFragment_ViewBinding implements Unbinder {
  private EmailOtpFragment target;

  public EmailOtpFragment_ViewBinding(EmailOtpFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has a different type; the quoted
    // text names the field in that error.
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", Button.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.login_email_field, "field 'emailField'", EditText.class);
    target.otpField = Utils.findRequiredViewAsType(source, R.id.login_password_field, "field 'otpField'", EditText.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.logoActionBar = ContextCompat.getDrawable(context, R.drawable.zalronor_actionbar_background);
    target.errorOnEmailMessage = res.getString(R.string.wrong_email_alert_message);
    target.errorOnPasswordMessage = res.getString(R.string.wrong_password_alert_message);
  }

  @Override
  public void unbind() {
    EmailOtpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButton = null;
    target.emailField = null;
    target.otpField = null;
  }
}
