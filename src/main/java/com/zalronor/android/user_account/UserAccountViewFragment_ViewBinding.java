/*
 * Binds nine views of an inflated layout to UserAccountViewFragment fields by resource ID, and
 * unbind sets them all back to null. The constructor does all the binding in one pass, and unbind
 * may run only once per binding object; after that, the fragment holds no references to these
 * views.
 */
package com.zalronor.android.user_account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linearlistview.LinearListView;
import com.zalronor.android.R;

public class UserAccountViewFragment_ViewBinding implements Unbinder {
  private UserAccountViewFragment target;

  public UserAccountViewFragment_ViewBinding(UserAccountViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is absent from source or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.informationList = Utils.findRequiredViewAsType(source, R.id.user_account_information_list, "field 'informationList'", LinearListView.class);
    target.serviceList = Utils.findRequiredViewAsType(source, R.id.user_account_service_list, "field 'serviceList'", LinearListView.class);
    target.noActivatedServiceText = Utils.findRequiredViewAsType(source, R.id.user_account_service_empty, "field 'noActivatedServiceText'", TextView.class);
    target.editImageView = Utils.findRequiredViewAsType(source, R.id.user_account_information_edit, "field 'editImageView'", ImageView.class);
    target.emailWarningMessage = Utils.findRequiredViewAsType(source, R.id.user_account_email_warning_message, "field 'emailWarningMessage'", TextView.class);
    target.requestEmailButton = Utils.findRequiredViewAsType(source, R.id.user_account_request_email, "field 'requestEmailButton'", Button.class);
    target.serviceSubscribeButton = Utils.findRequiredViewAsType(source, R.id.user_account_service_subscribe, "field 'serviceSubscribeButton'", Button.class);
    target.serviceProvidedContainer = Utils.findRequiredViewAsType(source, R.id.user_account_service_provided_container, "field 'serviceProvidedContainer'", ViewGroup.class);
    target.serviceProvidedByText = Utils.findRequiredViewAsType(source, R.id.user_account_service_provided_by, "field 'serviceProvidedByText'", TextView.class);
  }

  @Override
  public void unbind() {
    UserAccountViewFragment target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so even a failure below leaves this binding marked
    // as unbound.
    this.target = null;

    // Nulling each field lets the views be released even while the fragment object lives on.
    target.informationList = null;
    target.serviceList = null;
    target.noActivatedServiceText = null;
    target.editImageView = null;
    target.emailWarningMessage = null;
    target.requestEmailButton = null;
    target.serviceSubscribeButton = null;
    target.serviceProvidedContainer = null;
    target.serviceProvidedByText = null;
  }
}
