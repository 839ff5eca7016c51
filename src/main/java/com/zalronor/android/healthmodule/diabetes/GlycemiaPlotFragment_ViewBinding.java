/*
 * Assigns the fragment's four @BindView fields from an inflated layout and clears them on unbind.
 * The binding must exist before onViewCreated runs, because that method and refreshFragment use
 * these fields directly.
 */
package com.zalronor.android.healthmodule.diabetes;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class GlycemiaPlotFragment_ViewBinding implements Unbinder {
  private GlycemiaPlotFragment target;

  public GlycemiaPlotFragment_ViewBinding(GlycemiaPlotFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has a
    // different type, so the layout must contain all four ids with matching types.
    target.summaryGraphTitle = Utils.findRequiredViewAsType(source, R.id.fragment_plot_summary_graph_title, "field 'summaryGraphTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.fragment_plot_summary_graph_title_bar, "field 'titleBar'", LinearLayout.class);
    target.plotShellView = Utils.findRequiredViewAsType(source, R.id.summary_plot_shell_view, "field 'plotShellView'", FrameLayout.class);
    target.zoomGraphButton = Utils.findRequiredViewAsType(source, R.id.plot_summary_zoom_graph_button, "field 'zoomGraphButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    GlycemiaPlotFragment target = this.target;
    // Clearing the target first makes unbind a one-time call; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so drawing code must not run once the view
    // is destroyed.
    target.summaryGraphTitle = null;
    target.titleBar = null;
    target.plotShellView = null;
    target.zoomGraphButton = null;
  }
}
