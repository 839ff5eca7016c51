/*
 * Binds eighteen views of the cholesterol databoard layout to fields of
 * CholesterolDataboardFragment and later clears them. The constructor looks up each view by
 * resource id under the given root view and casts it to the field's declared type. unbind nulls
 * the same eighteen fields, so the fragment no longer references those views once the bindings are
 * cleared. The binding keeps its target between the two calls, and unbind may succeed only once
 * per binding object.
 */
package com.zalronor.android.healthmodule.cholesterol;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.AdvisorDetailedBlock;
import com.zalronor.android.common.ui.views.NoDataView;

public class CholesterolDataboardFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by the first unbind; that null is how a repeated
   * unbind is detected.
   */
  private CholesterolDataboardFragment target;

  /**
   * source must be an inflated view tree containing every id listed below. findRequiredViewAsType
   * throws when an id is absent or the view is of another type, and the quoted field description
   * appears in the error message. Construction therefore either binds all eighteen fields or
   * fails.
   */
  public CholesterolDataboardFragment_ViewBinding(CholesterolDataboardFragment target,
      View source) {
    this.target = target;

    // The add menu, its scrolling container and the five add buttons below are all bound here, so
    // a layout lacking any one of them fails at bind time.
    target.addCholesterolMenu = Utils.findRequiredViewAsType(source, R.id.moduleCholesterolAddMenu, "field 'addCholesterolMenu'", FloatingActionMenu.class);
    target.addMenuContainer = Utils.findRequiredViewAsType(source, R.id.moduleCholesterolAddMenuContainer, "field 'addMenuContainer'", ScrollView.class);
    target.trendAnalysisButton = Utils.findRequiredViewAsType(source, R.id.moduleCholesterolTrendAnalysis, "field 'trendAnalysisButton'", RelativeLayout.class);
    target.moduleCholesterolHeaderBlock = Utils.findRequiredViewAsType(source, R.id.moduleCholesterolHeaderBlock, "field 'moduleCholesterolHeaderBlock'", CholesterolHeaderBlockView.class);
    target.addValueButton = Utils.findRequiredViewAsType(source, R.id.moduleCholesterolAddValue, "field 'addValueButton'", FloatingActionButton.class);
    target.addLdlButton = Utils.findRequiredViewAsType(source, R.id.moduleCholesterolAddLdl, "field 'addLdlButton'", FloatingActionButton.class);
    target.addHdlButton = Utils.findRequiredViewAsType(source, R.id.moduleCholesterolAddHdl, "field 'addHdlButton'", FloatingActionButton.class);
    target.addTotalButton = Utils.findRequiredViewAsType(source, R.id.moduleCholesterolAddTotal, "field 'addTotalButton'", FloatingActionButton.class);
    target.addTriglyButton = Utils.findRequiredViewAsType(source, R.id.moduleCholesterolAddTrigly, "field 'addTriglyButton'", FloatingActionButton.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.cholesterol_no_data, "field 'noDataLayout'", NoDataView.class);
    target.cholesterolDataLayout = Utils.findRequiredViewAsType(source, R.id.commonLayout, "field 'cholesterolDataLayout'", LinearLayout.class);
    // Three AdvisorDetailedBlock fields map in order to the ids ending day0, day1 and day2: block
    // 0 to day0, block 1 to day1, block 2 to day2.
    target.cholesterolDataBlock0 = Utils.findRequiredViewAsType(source, R.id.cholesterol_data_day0, "field 'cholesterolDataBlock0'", AdvisorDetailedBlock.class);
    target.cholesterolDataBlock1 = Utils.findRequiredViewAsType(source, R.id.cholesterol_data_day1, "field 'cholesterolDataBlock1'", AdvisorDetailedBlock.class);
    target.cholesterolDataBlock2 = Utils.findRequiredViewAsType(source, R.id.cholesterol_data_day2, "field 'cholesterolDataBlock2'", AdvisorDetailedBlock.class);
    // Four LinearLayout containers, one per graph: LDL, HDL, total cholesterol and triglycerides.
    // Each has its own id, so they can be filled independently.
    target.ldlGraph = Utils.findRequiredViewAsType(source, R.id.ldl_graph_container, "field 'ldlGraph'", LinearLayout.class);
    target.hdlGraph = Utils.findRequiredViewAsType(source, R.id.hdl_graph_container, "field 'hdlGraph'", LinearLayout.class);
    target.totalCholesterolGraphContainer = Utils.findRequiredViewAsType(source, R.id.total_cholesterol_graph_container, "field 'totalCholesterolGraphContainer'", LinearLayout.class);
    target.triglyceridesGraphContainer = Utils.findRequiredViewAsType(source, R.id.triglycerides_graph_container, "field 'triglyceridesGraphContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first, so the fields can still be cleared after this.target is set to
    // null.
    CholesterolDataboardFragment target = this.target;
    // A second unbind on the same binding ends here, because the first call already nulled
    // this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor assigned; a field added to the constructor needs a
    // matching line here, or the fragment keeps that view after unbind.
    target.addCholesterolMenu = null;
    target.addMenuContainer = null;
    target.trendAnalysisButton = null;
    target.moduleCholesterolHeaderBlock = null;
    target.addValueButton = null;
    target.addLdlButton = null;
    target.addHdlButton = null;
    target.addTotalButton = null;
    target.addTriglyButton = null;
    target.noDataLayout = null;
    target.cholesterolDataLayout = null;
    target.cholesterolDataBlock0 = null;
    target.cholesterolDataBlock1 = null;
    target.cholesterolDataBlock2 = null;
    target.ldlGraph = null;
    target.hdlGraph = null;
    target.totalCholesterolGraphContainer = null;
    target.triglyceridesGraphContainer = null;
  }
}
