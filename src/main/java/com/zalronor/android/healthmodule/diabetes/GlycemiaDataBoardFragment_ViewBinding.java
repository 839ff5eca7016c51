/*
 * Butter Knife binding that wires a GlycemiaDataBoardFragment to its layout. The constructor looks
 * up each view by id in the given root view and assigns it to the matching fragment field. It also
 * attaches a click handler to the add-value button. unbind later clears those fields and that
 * handler, and it works only once per binding.
 */
package com.zalronor.android.healthmodule.diabetes;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.AdvisorDetailedBlock;
import com.zalronor.android.common.ui.views.NoDataView;

public class GlycemiaDataBoardFragment_ViewBinding implements Unbinder {
  private GlycemiaDataBoardFragment target;

  /**
   * Kept apart from the fragment's plusButton field so that unbind can still remove the listener
   * after that field has been cleared.
   */
  private View plusButtonView;

  public GlycemiaDataBoardFragment_ViewBinding(final GlycemiaDataBoardFragment target, View source) {
    this.target = target;

    // Required lookups fail with IllegalStateException when an id is missing from source or the
    // view has another type, so the layout must contain every id bound here.
    target.trendAnalysisButton = Utils.findRequiredViewAsType(source, R.id.moduleGlycemiaTrendAnalysis, "field 'trendAnalysisButton'", RelativeLayout.class);
    target.glycemiaHeaderBlock = Utils.findRequiredViewAsType(source, R.id.moduleGlycemiaHeaderBlock, "field 'glycemiaHeaderBlock'", GlycemiaHeaderBlockView.class);
    target.hypoglycemiaAlertBlockText = Utils.findRequiredViewAsType(source, R.id.hypoglycemia_alert_block_text, "field 'hypoglycemiaAlertBlockText'", TextView.class);
    // Fetched as a plain View first so the same view can receive both the typed field and the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.moduleGlycemiaAddValue, "field 'plusButton' and method 'openActionsMenu'");
    target.plusButton = Utils.castView(view, R.id.moduleGlycemiaAddValue, "field 'plusButton'", FloatingActionButton.class);
    plusButtonView = view;
    // The debouncing listener ignores taps that follow another too closely, so a fast double tap
    // opens the actions menu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openActionsMenu();
      }
    });
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.glycemia_no_data_view, "field 'noDataView'", NoDataView.class);
    target.graphAllGlucoseContainer = Utils.findRequiredViewAsType(source, R.id.all_glucose_graph, "field 'graphAllGlucoseContainer'", FrameLayout.class);
    target.graphFastingGlucoseContainer = Utils.findRequiredViewAsType(source, R.id.fasting_glucose_graph, "field 'graphFastingGlucoseContainer'", FrameLayout.class);
    target.graphGlycatedHbContainer = Utils.findRequiredViewAsType(source, R.id.hba1c_graph, "field 'graphGlycatedHbContainer'", FrameLayout.class);
    target.todayListBlock = Utils.findRequiredViewAsType(source, R.id.glycemia_list_today, "field 'todayListBlock'", AdvisorDetailedBlock.class);
    target.yesterdayListBlock = Utils.findRequiredViewAsType(source, R.id.glycemia_list_yesterday, "field 'yesterdayListBlock'", AdvisorDetailedBlock.class);
    target.over30daysListBlock = Utils.findRequiredViewAsType(source, R.id.glycemia_list_30days, "field 'over30daysListBlock'", AdvisorDetailedBlock.class);
    target.over7daysListBlock = Utils.findRequiredViewAsType(source, R.id.glycemia_list_7days, "field 'over7daysListBlock'", AdvisorDetailedBlock.class);
  }

  @Override
  public void unbind() {
    GlycemiaDataBoardFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trendAnalysisButton = null;
    target.glycemiaHeaderBlock = null;
    target.hypoglycemiaAlertBlockText = null;
    target.plusButton = null;
    target.noDataView = null;
    target.graphAllGlucoseContainer = null;
    target.graphFastingGlucoseContainer = null;
    target.graphGlycatedHbContainer = null;
    target.todayListBlock = null;
    target.yesterdayListBlock = null;
    target.over30daysListBlock = null;
    target.over7daysListBlock = null;

    // Removing the listener drops the anonymous handler's reference to the fragment, so the button
    // no longer keeps the fragment reachable.
    plusButtonView.setOnClickListener(null);
    plusButtonView = null;
  }
}
