/*
 * Looks up the fragment's radio group, taxi warning text and save button in the given view and
 * assigns them to its fields; unbind nulls them again.
 */
package com.zalronor.android.healthmodule.surgery;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class HomeTransportationEditionFragment_ViewBinding implements Unbinder {
  private HomeTransportationEditionFragment target;

  public HomeTransportationEditionFragment_ViewBinding(HomeTransportationEditionFragment target,
      View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is missing from the layout or the
    // view has a different type.
    target.homeTransportationChoices = Utils.findRequiredViewAsType(source, R.id.home_transportation_choices, "field 'homeTransportationChoices'", RadioGroup.class);
    target.taxiWarningText = Utils.findRequiredViewAsType(source, R.id.home_transportation_taxi_warning, "field 'taxiWarningText'", TextView.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.home_transportation_save_button, "field 'saveButton'", Button.class);
  }

  @Override
  public void unbind() {
    HomeTransportationEditionFragment target = this.target;
    // A second unbind throws, because the first call already nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that are being discarded.
    target.homeTransportationChoices = null;
    target.taxiWarningText = null;
    target.saveButton = null;
  }
}
