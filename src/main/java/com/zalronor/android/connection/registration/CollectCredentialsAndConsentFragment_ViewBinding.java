/*
 * Connects a CollectCredentialsAndConsentFragment to its inflated layout. The constructor looks up
 * each bound view by id and stores it in the fragment, wires the submit button, terms link and
 * consent link to their click handlers, and copies six string resources into the fragment. unbind
 * undoes this once: it nulls the view fields and detaches the three click listeners, and a second
 * call throws. The string fields are left as they are on unbind.
 */
package com.zalronor.android.connection.registration;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.ErrorBlockView;

public class CollectCredentialsAndConsentFragment_ViewBinding implements Unbinder {
  private CollectCredentialsAndConsentFragment target;

  /**
   * Views that have click handlers are kept here so unbind can remove their listeners without
   * going through the fragment's fields.
   */
  private View nextFragmentButtonView;
  private View cguLinkView;
  private View consentHealthDataLinkView;

  public CollectCredentialsAndConsentFragment_ViewBinding(
      final CollectCredentialsAndConsentFragment target, View source) {
    this.target = target;

    target.errorBlock = Utils.findRequiredViewAsType(source, R.id.error_block, "field 'errorBlock'", ErrorBlockView.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.register_email_field, "field 'emailField'", EditText.class);
    target.passwordField = Utils.findRequiredViewAsType(source, R.id.register_password_field, "field 'passwordField'", EditText.class);
    target.passwordConfirmationField = Utils.findRequiredViewAsType(source, R.id.register_password_confirmation_field, "field 'passwordConfirmationField'", EditText.class);
    View view;
    // A view that is both a field and a click target is looked up once without a type and then
    // cast for the field. A wrong type fails in castView with a message naming the field.
    view = Utils.findRequiredView(source, R.id.next_fragment_button, "field 'nextFragmentButton' and method 'onSubmitAccountCreationRequest'");
    target.nextFragmentButton = Utils.castView(view, R.id.next_fragment_button, "field 'nextFragmentButton'", Button.class);
    nextFragmentButtonView = view;
    // Debounced, so a quick double tap submits only once per frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitAccountCreationRequest();
      }
    });
    target.cguCheckBox = Utils.findRequiredViewAsType(source, R.id.cgu_confirmation, "field 'cguCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cguLink, "field 'cguLink' and method 'onCGUClick'");
    target.cguLink = Utils.castView(view, R.id.cguLink, "field 'cguLink'", TextView.class);
    cguLinkView = view;
    // Routes to onCGUClick, which asks the view model to open the terms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCGUClick();
      }
    });
    target.consentHealthDataCheckBox = Utils.findRequiredViewAsType(source, R.id.consent_health_data_confirmation, "field 'consentHealthDataCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.consent_health_data_link, "field 'consentHealthDataLink' and method 'onConsentHealthLinkClick'");
    target.consentHealthDataLink = Utils.castView(view, R.id.consent_health_data_link, "field 'consentHealthDataLink'", TextView.class);
    consentHealthDataLinkView = view;
    // This handler toggles the consent checkbox, so the link text acts as a second tap target for
    // the box.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConsentHealthLinkClick();
      }
    });
    // Strings are read from the source view's context, so they follow that context's configuration
    // at bind time and are not refreshed later.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.invalidInputErrorTitle = res.getString(R.string.input_error_block_default_title);
    target.allFieldsMandatoryMessage = res.getString(R.string.register_activity_error_all_fields_mandatory);
    target.errorOnEmailMessage = res.getString(R.string.register_activity_error_invalid_email);
    target.errorOnPasswordMessage = res.getString(R.string.register_activity_error_invalid_password);
    target.passwordsNotMatchesMessage = res.getString(R.string.register_activity_error_confirmation_no_match);
    target.cguConfirmationText = res.getString(R.string.cgu_confirmation_text);
  }

  @Override
  public void unbind() {
    CollectCredentialsAndConsentFragment target = this.target;
    // target was nulled by the first unbind, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorBlock = null;
    target.emailField = null;
    target.passwordField = null;
    target.passwordConfirmationField = null;
    target.nextFragmentButton = null;
    target.cguCheckBox = null;
    target.cguLink = null;
    target.consentHealthDataCheckBox = null;
    target.consentHealthDataLink = null;

    // Only these three listeners are removed. The checkbox listeners and text watchers that the
    // fragment sets itself are untouched here.
    nextFragmentButtonView.setOnClickListener(null);
    nextFragmentButtonView = null;
    cguLinkView.setOnClickListener(null);
    cguLinkView = null;
    consentHealthDataLinkView.setOnClickListener(null);
    consentHealthDataLinkView = null;
  }
}
