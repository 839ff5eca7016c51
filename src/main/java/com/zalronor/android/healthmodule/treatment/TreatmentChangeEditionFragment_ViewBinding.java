/*
 * Connects TreatmentChangeEditionFragment's four view fields to views in the inflated layout and
 * later releases them. The constructor looks up each id under source and casts the view to the
 * field's type. unbind sets the fields back to null, so the fragment holds no views once its view
 * is gone.
 */
package com.zalronor.android.healthmodule.treatment;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.EditionHeaderView;

public class TreatmentChangeEditionFragment_ViewBinding implements Unbinder {
  private TreatmentChangeEditionFragment target;

  public TreatmentChangeEditionFragment_ViewBinding(TreatmentChangeEditionFragment target,
      View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is missing or holds
    // another view type.
    target.treatmentChangeChoices = Utils.findRequiredViewAsType(source, R.id.treatment_change_choices, "field 'treatmentChangeChoices'", RadioGroup.class);
    target.whenText = Utils.findRequiredViewAsType(source, R.id.treatment_change_when, "field 'whenText'", TextView.class);
    target.dateHeader = Utils.findRequiredViewAsType(source, R.id.treatment_change_edition_header, "field 'dateHeader'", EditionHeaderView.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.treatment_change_save_button, "field 'saveButton'", Button.class);
  }

  @Override
  public void unbind() {
    TreatmentChangeEditionFragment target = this.target;
    // A binding can be released only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.treatmentChangeChoices = null;
    target.whenText = null;
    target.dateHeader = null;
    target.saveButton = null;
  }
}
