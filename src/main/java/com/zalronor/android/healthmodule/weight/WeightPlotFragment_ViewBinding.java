/*
 * Binds the four views that WeightPlotFragment uses from its inflated layout to its fields, and
 * clears them again on unbind. findRequiredViewAsType throws if a view id is missing or has the
 * wrong type. unbind nulls the fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.zalronor.android.healthmodule.weight;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class WeightPlotFragment_ViewBinding implements Unbinder {
  private WeightPlotFragment target;

  public WeightPlotFragment_ViewBinding(WeightPlotFragment target, View source) {
    this.target = target;

    target.summaryGraphTitle = Utils.findRequiredViewAsType(source, R.id.fragment_plot_summary_graph_title, "field 'summaryGraphTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.fragment_plot_summary_graph_title_bar, "field 'titleBar'", LinearLayout.class);
    target.plotShellView = Utils.findRequiredViewAsType(source, R.id.summary_plot_shell_view, "field 'plotShellView'", FrameLayout.class);
    target.zoomGraphButton = Utils.findRequiredViewAsType(source, R.id.plot_summary_zoom_graph_button, "field 'zoomGraphButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    WeightPlotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.summaryGraphTitle = null;
    target.titleBar = null;
    target.plotShellView = null;
    target.zoomGraphButton = null;
  }
}
