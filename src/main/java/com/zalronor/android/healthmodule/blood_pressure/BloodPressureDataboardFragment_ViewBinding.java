/*
 * Binds the fragment's view fields and resource values from an inflated layout, and clears the
 * view fields again on unbind. The constructor looks up eight views by id inside source, each
 * required and cast to its declared type. It then reads one color and three strings through the
 * source view's context. unbind() works once: it clears the target reference before anything else,
 * so a second call throws IllegalStateException. Only the eight view fields are nulled, while the
 * color and strings stay on the fragment.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.AdvisorDetailedBlock;
import com.zalronor.android.common.ui.views.NoDataView;

public class BloodPressureDataboardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; doubles as the already-unbound flag.
   */
  private BloodPressureDataboardFragment target;

  public BloodPressureDataboardFragment_ViewBinding(BloodPressureDataboardFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view has a different type; the quoted field
    // description is used in that error.
    target.trendAnalysisButton = Utils.findRequiredViewAsType(source, R.id.moduleHypertensionTrendAnalysis, "field 'trendAnalysisButton'", RelativeLayout.class);
    target.addValueButton = Utils.findRequiredViewAsType(source, R.id.blood_pressure_add_value, "field 'addValueButton'", FloatingActionButton.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.blood_pressure_no_data, "field 'noDataLayout'", NoDataView.class);
    target.bloodPressureHeaderBlockView = Utils.findRequiredViewAsType(source, R.id.advisors_blood_pressure_header_block, "field 'bloodPressureHeaderBlockView'", BloodPressureHeaderBlockView.class);
    target.bloodPressureGraph = Utils.findRequiredViewAsType(source, R.id.blood_pressure_graph_container, "field 'bloodPressureGraph'", LinearLayout.class);
    target.bloodPressureLastMeasureBlock = Utils.findRequiredViewAsType(source, R.id.advisors_blood_pressure_last_measure_block, "field 'bloodPressureLastMeasureBlock'", AdvisorDetailedBlock.class);
    target.hypertensiveCrisisAlertText = Utils.findRequiredViewAsType(source, R.id.hypertensive_crisis_alert_block_text, "field 'hypertensiveCrisisAlertText'", TextView.class);
    target.currentMonthAnalysisBlock = Utils.findRequiredViewAsType(source, R.id.current_month_analysis, "field 'currentMonthAnalysisBlock'", AdvisorDetailedBlock.class);
    // Resources come from the source view's context, so the color and strings follow that
    // context's theme and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.whiteColor = ContextCompat.getColor(context, R.color.White);
    target.newline = res.getString(R.string.newline);
    target.variationStableText = res.getString(R.string.blood_pressure_block_variation_stable_text);
    target.unitText = res.getString(R.string.blood_pressure_block_unit_text);
  }

  @Override
  public void unbind() {
    BloodPressureDataboardFragment target = this.target;
    // Guards against a second unbind, which would otherwise run silently on a cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binding itself no longer keeps the fragment
    // reachable.
    this.target = null;

    // Nulling the views lets the fragment outlive its view hierarchy without holding on to
    // destroyed views.
    target.trendAnalysisButton = null;
    target.addValueButton = null;
    target.noDataLayout = null;
    target.bloodPressureHeaderBlockView = null;
    target.bloodPressureGraph = null;
    target.bloodPressureLastMeasureBlock = null;
    target.hypertensiveCrisisAlertText = null;
    target.currentMonthAnalysisBlock = null;
  }
}
