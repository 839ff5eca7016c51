/*
 * Binds TemperaturePlotFragment's rootView to the summary_plot_shell_view frame in the given view
 * and clears it on unbind.
 */
package com.zalronor.android.healthmodule.temperature;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class TemperaturePlotFragment_ViewBinding implements Unbinder {
  private TemperaturePlotFragment target;

  public TemperaturePlotFragment_ViewBinding(TemperaturePlotFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or not a FrameLayout.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.summary_plot_shell_view, "field 'rootView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TemperaturePlotFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
  }
}
