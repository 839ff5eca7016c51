/*
 * Shows the community weight statistics: onViewCreated builds a fetch task from the injected
 * factory, registers success and failure callbacks, then starts it. Both callbacks end in
 * updateView. Success passes the fetched snapshot, and failure passes the one last cached by
 * WeightCommunityPreference, so the screen can still fill when the service is unreachable.
 * updateView draws only for a dated snapshot and reveals the legends and chart after filling them.
 */
package com.zalronor.android.measure_portal.zalronor_live.weight;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;

import com.androidplot.pie.PieChart;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.healthmodule.weight.WeightPieChartBuilder;
import com.zalronor.android.measure_portal.zalronor_live.GetWeightCommunityData;
import com.zalronor.android.tools.ZalronorMathTools;
import com.zalronor.android.tools.Tools;

import javax.inject.Inject;

public class WeightCommunityPieFragment extends ViewBinderFragment {

    @Inject GetWeightCommunityData.Factory getWeightCommunityDataFactory;

    @BindView(R.id.weight_normal_legend) TextView normalLegend;
    @BindView(R.id.weight_thin_legend) TextView thinLegend;
    @BindView(R.id.weight_overweight_legend) TextView overWeightLegend;
    @BindView(R.id.weight_obesity_legend) TextView obesityLegend;
    @BindView(R.id.weight_severe_obesity_legend) TextView severObesityLegend;

    @BindView(R.id.weightStatisticsUsage) TextView weightStatisticsUsage;
    @BindString(R.string.nav_back) String backButtonText;
    @BindString(R.string.network_error) String networkNotAvailableMessage;

    @BindString(R.string.unavailable_service_error) String unavailable_service_error;

    @BindView(R.id.weight_legend_layout) View weightLegendLayout;
    @BindView(R.id.weightPieChart) PieChart weightPieChart;

    @Inject
    public WeightCommunityPieFragment() {
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_weight_community_pie;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The callbacks are set before execute() so the task has them when it finishes.
        GetWeightCommunityData getWeightCommunityData = getWeightCommunityDataFactory.create(getActivity());
            getWeightCommunityData.setOnSuccess(weightCommunityData -> {
                updateView(weightCommunityData);
                // Even after a successful load, the user gets a toast if the network is currently
                // down, and the shown data is kept.
                if (!Tools.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), networkNotAvailableMessage, Toast.LENGTH_SHORT).show();
                }
                return null;
            });
            getWeightCommunityData.setOnException(e -> {
                Toast.makeText(getContext(), unavailable_service_error, Toast.LENGTH_SHORT).show();
                // If nothing was ever cached, the loaded snapshot has a null date and updateView
                // changes nothing.
                updateView(WeightCommunityPreference.loadWeightCommunityInfo(getActivity()));
                return null;
            });
            getWeightCommunityData.execute();
        super.onViewCreated(view, savedInstanceState);
    }

    private void updateView(WeightCommunityData weightCommunityData){
        // A null date marks an empty snapshot, so the chart, legends and usage line keep their
        // current state.
        if (weightCommunityData.getWeightCommunityDate() != null) {
            new WeightPieChartBuilder(getActivity(), weightPieChart,weightCommunityData).buildWeightCommunityPieChart();
            // Both counts must be positive, and the total check keeps the division from hitting
            // zero. Example: 30 of 1200 gives 30 * 100.0 / 1200 = 2.5, which goes through the
            // percentage string into the usage text. Otherwise the usage line is left as it was.
            if (weightCommunityData.getTotal() > 0 && weightCommunityData.getWeightUsageInTwentyFourHoursLaps() > 0) {
                double percentage = weightCommunityData.getWeightUsageInTwentyFourHoursLaps() * 100.0 / weightCommunityData.getTotal();
                weightStatisticsUsage.setText(getString(R.string.weight_statistics_usage_text, getString(R.string.health_scoreboard_percentage,
                        Double.toString(ZalronorMathTools.round2decimalPlaces(percentage)))));
                weightStatisticsUsage.setVisibility(View.VISIBLE);
            }
            // Each legend nests two formats: the share, passed through round2decimalPlaces and
            // turned to text, fills the percentage string, which then fills the category label.
            thinLegend.setText(getString(R.string.weight_thin_text, getString(R.string.health_scoreboard_percentage, Double.toString(ZalronorMathTools.round2decimalPlaces(weightCommunityData.getThin())))));
            normalLegend.setText(getString(R.string.weight_normal_text, getString(R.string.health_scoreboard_percentage, Double.toString(ZalronorMathTools.round2decimalPlaces(weightCommunityData.getNormal())))));
            overWeightLegend.setText(getString(R.string.weight_overweight_text, getString(R.string.health_scoreboard_percentage, Double.toString(ZalronorMathTools.round2decimalPlaces(weightCommunityData.getOverweight())))));
            obesityLegend.setText(getString(R.string.weight_obesity_text, getString(R.string.health_scoreboard_percentage, Double.toString(ZalronorMathTools.round2decimalPlaces(weightCommunityData.getObesity())))));
            severObesityLegend.setText(getString(R.string.weight_severe_obesity_text, getString(R.string.health_scoreboard_percentage, Double.toString(ZalronorMathTools.round2decimalPlaces(weightCommunityData.getSevereObesity())))));
            // Shown only once all labels are set.
            weightLegendLayout.setVisibility(View.VISIBLE);
            weightPieChart.setVisibility(View.VISIBLE);
        }
    }
}
