/*
 * Binds the root frame of PainPlotFragment and clears it on unbind.
 */
package com.zalronor.android.healthmodule.pain;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class PainPlotFragment_ViewBinding implements Unbinder {
  private PainPlotFragment target;

  public PainPlotFragment_ViewBinding(PainPlotFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks summary_plot_shell_view or if that view is not a FrameLayout.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.summary_plot_shell_view, "field 'rootView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PainPlotFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
  }
}
