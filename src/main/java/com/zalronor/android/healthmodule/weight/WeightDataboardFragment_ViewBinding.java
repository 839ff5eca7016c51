/*
 * Connects a WeightDataboardFragment to its inflated view tree with ButterKnife. The constructor
 * looks up each required child by id, assigns it to the fragment, wires the add-value and
 * detail-show buttons to openWeightForm and showDetails, and copies colors and strings from
 * resources. unbind reverses the view part by nulling the fragment's view fields and detaching both
 * click listeners, and it may run only once per binding. Resource values are plain ints and
 * strings, so they stay on the fragment after unbind.
 */
package com.zalronor.android.healthmodule.weight;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.AdviceTitleMessageBlockView;
import com.zalronor.android.common.ui.views.AdvisorCardioRiskBlock;
import com.zalronor.android.common.ui.views.AdvisorFreeUserBlock;
import com.zalronor.android.common.ui.views.AdvisorMedicalHistoryBlock;
import com.zalronor.android.common.ui.views.AdvisorSectionView;
import com.zalronor.android.common.ui.views.NoDataView;

public class WeightDataboardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WeightDataboardFragment target;

  /**
   * Both button views are kept here so unbind can detach their listeners; the detail-show button is
   * never stored on the fragment.
   */
  private View addValueButtonView;

  private View detailShowButtonView;

  public WeightDataboardFragment_ViewBinding(final WeightDataboardFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or holds a view of another
    // type. A layout change that drops one of these ids therefore fails at bind time, not later.
    target.weightHeaderBlock = Utils.findRequiredViewAsType(source, R.id.advisors_weight_header_block, "field 'weightHeaderBlock'", WeightHeaderBlockView.class);
    target.weightSummaryGraph = Utils.findRequiredViewAsType(source, R.id.advisors_weight_graph_container, "field 'weightSummaryGraph'", LinearLayout.class);
    target.advisorFreeUserBlock = Utils.findRequiredViewAsType(source, R.id.advisors_weight_free_user_block, "field 'advisorFreeUserBlock'", AdvisorFreeUserBlock.class);
    target.noDataBlock = Utils.findRequiredViewAsType(source, R.id.advisors_no_data_block, "field 'noDataBlock'", NoDataView.class);
    target.bmiLevelBlock = Utils.findRequiredViewAsType(source, R.id.advisors_bmi_level_block, "field 'bmiLevelBlock'", AdviceTitleMessageBlockView.class);
    target.bfpLevelBlock = Utils.findRequiredViewAsType(source, R.id.advisors_bfp_level_block, "field 'bfpLevelBlock'", AdviceTitleMessageBlockView.class);
    target.weightBlock = Utils.findRequiredViewAsType(source, R.id.advisors_weight_block, "field 'weightBlock'", AdvisorSectionView.class);
    target.indicesBlock = Utils.findRequiredViewAsType(source, R.id.advisors_indices_block, "field 'indicesBlock'", AdvisorSectionView.class);
    target.newTrendsBlock = Utils.findRequiredViewAsType(source, R.id.advisors_new_trends_block, "field 'newTrendsBlock'", AdvisorSectionView.class);
    target.olderTrendsBlock = Utils.findRequiredViewAsType(source, R.id.advisors_older_trends_block, "field 'olderTrendsBlock'", AdvisorSectionView.class);
    target.cardioRiskBlock = Utils.findRequiredViewAsType(source, R.id.advisors_weight_cardio_risk_block, "field 'cardioRiskBlock'", AdvisorCardioRiskBlock.class);
    target.medicalHistoryBlock = Utils.findRequiredViewAsType(source, R.id.advisors_weight_medical_history_block, "field 'medicalHistoryBlock'", AdvisorMedicalHistoryBlock.class);
    // The add-value button is both a field and a click target, so it is found once as a plain
    // View, cast for the field, and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.weight_add_value, "field 'addValueButton' and method 'openWeightForm'");
    target.addValueButton = Utils.castView(view, R.id.weight_add_value, "field 'addValueButton'", FloatingActionButton.class);
    addValueButtonView = view;
    // The debouncing listener ignores further clicks on bound views until its posted reset runs,
    // so a double tap opens the form once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openWeightForm();
      }
    });
    // The detail-show button only needs a listener, so no typed cast or fragment field is involved.
    view = Utils.findRequiredView(source, R.id.weight_data_detail_show_button, "method 'showDetails'");
    detailShowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDetails();
      }
    });

    // Colors go through ContextCompat so they resolve against the view's context; strings come
    // from the same context's resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.warningLevelColor = ContextCompat.getColor(context, R.color.Zalronor_level_warning);
    target.normalLevelColor = ContextCompat.getColor(context, R.color.Zalronor_level_normal);
    target.plotBackgroundColor = ContextCompat.getColor(context, R.color.Zalronor_snow);
    target.errorMessage = res.getString(R.string.network_error);
    target.dashNoValue = res.getString(R.string.dash_no_value);
  }

  @Override
  public void unbind() {
    WeightDataboardFragment target = this.target;
    // Stops a second unbind before it reaches the already-nulled button views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weightHeaderBlock = null;
    target.weightSummaryGraph = null;
    target.advisorFreeUserBlock = null;
    target.noDataBlock = null;
    target.bmiLevelBlock = null;
    target.bfpLevelBlock = null;
    target.weightBlock = null;
    target.indicesBlock = null;
    target.newTrendsBlock = null;
    target.olderTrendsBlock = null;
    target.cardioRiskBlock = null;
    target.medicalHistoryBlock = null;
    target.addValueButton = null;

    addValueButtonView.setOnClickListener(null);
    addValueButtonView = null;
    detailShowButtonView.setOnClickListener(null);
    detailShowButtonView = null;
  }
}
