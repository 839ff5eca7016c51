/*
 * Connects a BloodPressurePlotFragment to its inflated layout: the constructor finds
 * summary_plot_shell_view in the source view and stores it in the fragment's rootView field, and
 * unbind clears that field again.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class BloodPressurePlotFragment_ViewBinding implements Unbinder {
  private BloodPressurePlotFragment target;

  public BloodPressurePlotFragment_ViewBinding(BloodPressurePlotFragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.summary_plot_shell_view, "field 'rootView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BloodPressurePlotFragment target = this.target;
    // The target is nulled on the first call, so any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
  }
}
