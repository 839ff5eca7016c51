/*
 * Binds the fragment's four view fields to views found by id in its inflated layout, and clears
 * them again in unbind. findRequiredViewAsType fails when an id is missing or the view has another
 * type, so a layout change shows up at bind time instead of as a later null.
 */
package com.zalronor.android.healthmodule.symptom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class SymptomConductFragment_ViewBinding implements Unbinder {
  private SymptomConductFragment target;

  public SymptomConductFragment_ViewBinding(SymptomConductFragment target, View source) {
    this.target = target;

    target.conductWarning = Utils.findRequiredViewAsType(source, R.id.symptom_conduct_warning, "field 'conductWarning'", TextView.class);
    target.conductContainer = Utils.findRequiredViewAsType(source, R.id.symptom_conduct_list, "field 'conductContainer'", LinearLayout.class);
    target.understoodButton = Utils.findRequiredViewAsType(source, R.id.symptom_conduct_understood, "field 'understoodButton'", Button.class);
    target.phoneCallButton = Utils.findRequiredViewAsType(source, R.id.symptom_conduct_phone_call, "field 'phoneCallButton'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SymptomConductFragment target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conductWarning = null;
    target.conductContainer = null;
    target.understoodButton = null;
    target.phoneCallButton = null;
  }
}
