/*
 * Binds the premium activation screen's widgets and resource values onto the activity's fields,
 * and clears the widget fields again on unbind. The one-argument constructor uses the window's
 * decor view as the lookup root. The two-argument constructor looks up each id under the given
 * root and casts it to TextView or Button. It then reads one color and two strings through that
 * root's context. A binding can be unbound only once, because a second unbind throws.
 */
package com.zalronor.android.connection.premium;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class PremiumActivationActivity_ViewBinding implements Unbinder {
  private PremiumActivationActivity target;

  public PremiumActivationActivity_ViewBinding(PremiumActivationActivity target) {
    // The whole window is searched, so the activity's content view must already be set; otherwise
    // the required lookups throw for the missing ids.
    this(target, target.getWindow().getDecorView());
  }

  public PremiumActivationActivity_ViewBinding(PremiumActivationActivity target, View source) {
    this.target = target;

    target.welcomeTitleText = Utils.findRequiredViewAsType(source, R.id.activation_welcome_title, "field 'welcomeTitleText'", TextView.class);
    target.emailConfirmationInfoText = Utils.findRequiredViewAsType(source, R.id.activation_email_confirmation_info, "field 'emailConfirmationInfoText'", TextView.class);
    target.activationTitleText = Utils.findRequiredViewAsType(source, R.id.activation_activation_title, "field 'activationTitleText'", TextView.class);
    target.activationInfoText = Utils.findRequiredViewAsType(source, R.id.activation_activation_info, "field 'activationInfoText'", TextView.class);
    // Both activation "buttons" are bound as TextView, so the layout may use any TextView subclass
    // for them.
    target.byContractActivateButton = Utils.findRequiredViewAsType(source, R.id.activation_mode_by_contract, "field 'byContractActivateButton'", TextView.class);
    target.byCodeActivateButton = Utils.findRequiredViewAsType(source, R.id.activation_mode_by_code, "field 'byCodeActivateButton'", TextView.class);
    target.skipButton = Utils.findRequiredViewAsType(source, R.id.premium_dismiss, "field 'skipButton'", Button.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.premium_continue, "field 'continueButton'", Button.class);

    // The color and the strings are resolved through the source view's context, so they follow
    // that view's configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.whiteColor = ContextCompat.getColor(context, R.color.White);
    target.errorCodeFormat = res.getString(R.string.activation_code_format_error);
    target.errorMandatoryField = res.getString(R.string.mandatory_field_error);
  }

  @Override
  public void unbind() {
    PremiumActivationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a repeated unbind fails at the check above
    // instead of running twice.
    this.target = null;

    // Only the eight view fields are reset; whiteColor and the two error strings stay on the
    // activity after unbind.
    target.welcomeTitleText = null;
    target.emailConfirmationInfoText = null;
    target.activationTitleText = null;
    target.activationInfoText = null;
    target.byContractActivateButton = null;
    target.byCodeActivateButton = null;
    target.skipButton = null;
    target.continueButton = null;
  }
}
