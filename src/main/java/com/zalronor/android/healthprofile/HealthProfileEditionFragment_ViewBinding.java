/*
 * Binds the views and resources of a HealthProfileEditionFragment from its inflated layout. The
 * constructor looks up seven views by id and assigns them to the fragment's fields, then reads a
 * colour and a title string. unbind clears the view fields. Under Butter Knife's Unbinder
 * contract, the caller keeps this object and calls unbind once when the view is torn down.
 */
package com.zalronor.android.healthprofile;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class HealthProfileEditionFragment_ViewBinding implements Unbinder {
  private HealthProfileEditionFragment target;

  public HealthProfileEditionFragment_ViewBinding(HealthProfileEditionFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has another
    // type. The quoted field name only goes into that error message.
    target.gender = Utils.findRequiredViewAsType(source, R.id.register_switch_gender, "field 'gender'", SegmentedGroup.class);
    target.editTextHeight = Utils.findRequiredViewAsType(source, R.id.register_body_height, "field 'editTextHeight'", EditText.class);
    target.editTextDate = Utils.findRequiredViewAsType(source, R.id.register_birthdate_field, "field 'editTextDate'", EditText.class);
    target.btnSaveModifications = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSaveModifications'", Button.class);
    target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", RadioButton.class);
    target.female = Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", RadioButton.class);
    target.physicalActivity = Utils.findRequiredViewAsType(source, R.id.register_physical_activity, "field 'physicalActivity'", Spinner.class);

    // The colour and string are plain values read through the view's context, so unbind leaves
    // them set.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.whiteColor = ContextCompat.getColor(context, R.color.White);
    target.healthProfileTitle = res.getString(R.string.root_action_bar_health_profile_title);
  }

  @Override
  public void unbind() {
    HealthProfileEditionFragment target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gender = null;
    target.editTextHeight = null;
    target.editTextDate = null;
    target.btnSaveModifications = null;
    target.male = null;
    target.female = null;
    target.physicalActivity = null;
  }
}
