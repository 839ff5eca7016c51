/*
 * ButterKnife binding that sets the fragment's rootView from the layout's required FrameLayout
 * when constructed, failing if that view is missing. unbind nulls both the field and the target,
 * so a second unbind throws.
 */
package com.zalronor.android.healthmodule.steps;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class StepsPlotFragment_ViewBinding implements Unbinder {
  private StepsPlotFragment target;

  public StepsPlotFragment_ViewBinding(StepsPlotFragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.summary_plot_shell_view, "field 'rootView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StepsPlotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
  }
}
