/*
 * Butter Knife Unbinder for FinishAccountCreationFragment. The constructor looks up each bound
 * view in the source view by id, hooks the create account button to onCreateAccountClick and reads
 * the bound strings from resources. unbind reverses the view part: it clears the view fields and
 * the button listener, and it can run only once.
 */
package com.zalronor.android.connection.registration;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.ErrorBlockView;

public class FinishAccountCreationFragment_ViewBinding implements Unbinder {
  private FinishAccountCreationFragment target;

  /**
   * Holds the create account button so that unbind can still detach its listener after the
   * target's field has been cleared.
   */
  private View view7f0901ac;

  public FinishAccountCreationFragment_ViewBinding(final FinishAccountCreationFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type; the quoted text names the field
    // in that message.
    target.errorBlock = Utils.findRequiredViewAsType(source, R.id.error_block, "field 'errorBlock'", ErrorBlockView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.register_switch_gender, "field 'gender'", RadioGroup.class);
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.register_user_name_field, "field 'userNameEdit'", EditText.class);
    target.birthDateEdit = Utils.findRequiredViewAsType(source, R.id.register_birthdate_field, "field 'birthDateEdit'", EditText.class);
    target.bodyHeightEdit = Utils.findRequiredViewAsType(source, R.id.register_body_height, "field 'bodyHeightEdit'", EditText.class);
    target.physicalActivityEdit = Utils.findRequiredViewAsType(source, R.id.register_physical_activity, "field 'physicalActivityEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_account_button, "field 'createAccountButton' and method 'onCreateAccountClick'");
    target.createAccountButton = Utils.castView(view, R.id.create_account_button, "field 'createAccountButton'", Button.class);
    view7f0901ac = view;
    // DebouncingOnClickListener filters out repeated rapid clicks before onCreateAccountClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateAccountClick();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Strings are read once, at binding, from the source view's context.
    target.birthDatePattern = res.getString(R.string.zalronor_birth_date_format);
    target.errorInvalidBirthdateMessage = res.getString(R.string.register_activity_error_invalid_birthdate);
    target.errorInvalidHeightMessage = res.getString(R.string.register_activity_error_invalid_height);
    target.errorOnUserNameMessage = res.getString(R.string.wrong_username_alert_message);
  }

  @Override
  public void unbind() {
    FinishAccountCreationFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the string fields keep their values.
    target.errorBlock = null;
    target.gender = null;
    target.userNameEdit = null;
    target.birthDateEdit = null;
    target.bodyHeightEdit = null;
    target.physicalActivityEdit = null;
    target.createAccountButton = null;

    view7f0901ac.setOnClickListener(null);
    view7f0901ac = null;
  }
}
