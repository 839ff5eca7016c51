/*
 * Connects a WeightCommunityPieFragment to its inflated layout. The constructor looks up each
 * bound view by id in the source view and assigns it to the fragment's field, then reads the three
 * bound strings from the source view's resources. unbind reverses the view part by nulling those
 * fields and can run only once per binding.
 */
package com.zalronor.android.measure_portal.zalronor_live.weight;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidplot.pie.PieChart;
import com.zalronor.android.R;

public class WeightCommunityPieFragment_ViewBinding implements Unbinder {
  private WeightCommunityPieFragment target;

  public WeightCommunityPieFragment_ViewBinding(WeightCommunityPieFragment target, View source) {
    this.target = target;

    // The findRequiredView calls throw, naming the field, when the id is missing from the layout.
    // The typed form also throws when the view is not the expected class.
    target.weightPieChart = Utils.findRequiredViewAsType(source, R.id.weightPieChart, "field 'weightPieChart'", PieChart.class);
    target.weightLegendLayout = Utils.findRequiredView(source, R.id.weight_legend_layout, "field 'weightLegendLayout'");
    target.weightStatisticsUsage = Utils.findRequiredViewAsType(source, R.id.weightStatisticsUsage, "field 'weightStatisticsUsage'", TextView.class);
    target.thinLegend = Utils.findRequiredViewAsType(source, R.id.weight_thin_legend, "field 'thinLegend'", TextView.class);
    target.normalLegend = Utils.findRequiredViewAsType(source, R.id.weight_normal_legend, "field 'normalLegend'", TextView.class);
    target.overWeightLegend = Utils.findRequiredViewAsType(source, R.id.weight_overweight_legend, "field 'overWeightLegend'", TextView.class);
    target.obesityLegend = Utils.findRequiredViewAsType(source, R.id.weight_obesity_legend, "field 'obesityLegend'", TextView.class);
    target.severObesityLegend = Utils.findRequiredViewAsType(source, R.id.weight_severe_obesity_legend, "field 'severObesityLegend'", TextView.class);

    // The strings are resolved once, at bind time, from the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.backButtonText = res.getString(R.string.nav_back);
    target.networkNotAvailableMessage = res.getString(R.string.network_error);
    target.unavailable_service_error = res.getString(R.string.unavailable_service_error);
  }

  @Override
  public void unbind() {
    WeightCommunityPieFragment target = this.target;
    // A second call finds target already null and throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are released; the string fields keep their values.
    target.weightPieChart = null;
    target.weightLegendLayout = null;
    target.weightStatisticsUsage = null;
    target.thinLegend = null;
    target.normalLegend = null;
    target.overWeightLegend = null;
    target.obesityLegend = null;
    target.severObesityLegend = null;
  }
}
