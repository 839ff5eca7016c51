/*
 * Shows a glucose or glycated hemoglobin chart, or a "no data" panel, inside plotShellView, using
 * measures from the hosting activity as a DiabetesDataSource. Callers set summary mode and measure
 * type through the arguments bundle before the fragment is created, and onCreate reads them back
 * into fields. onAttach keeps the host as the data source and registers a local broadcast
 * receiver. Both onViewCreated and that receiver call refreshFragment, which fetches, checks,
 * sorts and draws the measures. The tooltip callbacks index into the same sorted list that was
 * plotted.
 */
package com.zalronor.android.healthmodule.diabetes;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.google.common.collect.Range;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ui.plots.XYPlotData;
import com.zalronor.android.common.ui.views.NoDataView;
import com.zalronor.android.common.ui.views.ZalronorPlotInterface;
import com.zalronor.android.common.ui.views.ZalronorPlotView;
import com.zalronor.android.healthmodule.biology.BiologyUtils;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Tools;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;

/**
 * For diabetes
 */
public class GlycemiaPlotFragment extends ViewBinderFragment implements View.OnClickListener, ZalronorPlotInterface {

    @BindView(R.id.summary_plot_shell_view)
    FrameLayout plotShellView;

    @BindView(R.id.fragment_plot_summary_graph_title)
    TextView summaryGraphTitle;

    @BindView(R.id.fragment_plot_summary_graph_title_bar)
    LinearLayout titleBar;

    @BindView(R.id.plot_summary_zoom_graph_button)
    ImageView zoomGraphButton;

    /**
     * Created and registered once per attach and cleared in onDetach, so it is non-null only while
     * attached.
     */
    private BroadcastReceiver receiver;
    private LocalBroadcastManager localBroadcastManager;

    private DiabetesDataSource diabetesDataSource;
    /**
     * The list last passed to the plot, sorted newest first; tooltip indices refer to positions in
     * this list.
     */
    private List<BiologyData> diabetesMeasures;
    private boolean isSummaryMode;
    private GlycemiaMeasureType measureType;

    @Inject
    public GlycemiaPlotFragment() {
        // An empty bundle is set here so setSummaryMode and withMeasureType can write into
        // getArguments() before the fragment is attached.
        setArguments(new Bundle());
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_plot_summary;
    }

    public GlycemiaPlotFragment setSummaryMode(boolean setEnabled) {
        getArguments().putBoolean("MODE_SUMMARY", setEnabled);
        return this;
    }

    public GlycemiaPlotFragment withMeasureType(GlycemiaMeasureType type) {
        getArguments().putString("DIABETES_MEASURE", type.toString());
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing flag reads as false, so a fragment never configured shows the full plot.
        isSummaryMode = getArguments().getBoolean("MODE_SUMMARY");
        measureType = GlycemiaMeasureType.fromString(getArguments().getString("DIABETES_MEASURE"));
        // Only full mode contributes to the options menu.
        setHasOptionsMenu(!isSummaryMode);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        zoomGraphButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetailedGraph();
            }
        });

        // Summary mode shows the title bar with the measure's title; full mode hides it.
        if (isSummaryMode) {
            titleBar.setVisibility(View.VISIBLE);
            summaryGraphTitle.setText(measureType.graphTitleResId);
        } else {
            titleBar.setVisibility(View.GONE);
        }

        // Draws at once from data the host already holds; later updates arrive through the
        // broadcast receiver.
        refreshFragment();
    }

    private void openDetailedGraph() {
        Intent showDetailedPlot = new Intent(getActivity(), GlycemiaDetailedActivity.class);
        showDetailedPlot.putExtra("DIABETES_MEASURE", measureType.toString());
        // This is the request code that onActivityResult checks.
        startActivityForResult(showDetailedPlot, Constants.REQUEST_MEASURE_DETAILS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The data source reloads only when the detail screen returns RESULT_OK for this request.
        if (requestCode == Constants.REQUEST_MEASURE_DETAILS) {
            if (resultCode == Activity.RESULT_OK) {
                diabetesDataSource.loadDiabetes();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both items are looked up in a menu inflated elsewhere, so each may be absent; this
        // switches the menu to offer history and hide the plot action.
        MenuItem itemGoHistory = menu.findItem(R.id.plot_action_to_history);
        if (itemGoHistory != null) {
            itemGoHistory.setVisible(true);
        }
        MenuItem itemGoPlot = menu.findItem(R.id.plot_action_to_plot);
        if (itemGoPlot != null) {
            itemGoPlot.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        FragmentActivity activity = getActivity();
        // Only a GlycemiaDetailedActivity host is handled here, and there every item but history
        // returns false; other hosts fall through to the default handling.
        if (activity instanceof GlycemiaDetailedActivity) {
            int itemId = item.getItemId();
            if (itemId == R.id.plot_action_to_history) {
                ((GlycemiaDetailedActivity) activity).loadHistoryFragment();
                return true;
            } else {
                return false;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public List<BiologyData> getDiabetesMeasuresFromPlot() {
        return diabetesMeasures;
    }

    private void refreshFragment() {
        // Clears the previous plot or no-data panel first, so repeated refreshes never stack
        // views.
        plotShellView.removeAllViews();
        diabetesMeasures = diabetesMeasuresToDisplay(isSummaryMode, measureType);
        // Glycated hemoglobin needs at least two points to draw a line, so a single reading, like
        // an empty list, gives the no-data panel.
        if (diabetesMeasures == null || diabetesMeasures.isEmpty() || (measureType == GlycemiaMeasureType.GLYCATED_HEMOGLOBIN && diabetesMeasures.size() < 2)) {
            displayNoDataView();
        } else {
            // Sorts in place newest first, which fixes the order the tooltip lookups rely on.
            Collections.sort(diabetesMeasures, BiologyData.byDateDesc());
            displayZalronorPlotView();
        }
    }

    private List<BiologyData> diabetesMeasuresToDisplay(boolean isSummaryMode, GlycemiaMeasureType measureType) {
        // Full mode always shows all glucoses, whatever measureType is.
        if (!isSummaryMode) {
            return diabetesDataSource.getGlucosesAsMilligrams();
        }
        List<BiologyData> measures = null;
        switch (measureType) {
            case FASTING_GLUCOSE:
                // The fasting summary requires the host to be a GlycemiaModuleActivity, or this
                // cast throws.
                measures = ((GlycemiaModuleActivity) diabetesDataSource).getFastingGlucoseAsMilligrams();
                break;
            case ALL_GLUCOSES:
                measures = diabetesDataSource.getGlucosesAsMilligrams();
                break;
            case GLYCATED_HEMOGLOBIN:
                measures = diabetesDataSource.getGlycatedHb();
                break;
            default:
                break;
        }
        // Every summary list is trimmed to the last three years.
        return diabetesDataSource.getLast3YearsOfData(measures);
    }

    private void displayZalronorPlotView() {
        ZalronorPlotView zalronorPlotView = new ZalronorPlotView(GlycemiaPlotFragment.this);
        XYPlotData plotData = null;
        boolean showRangeShadow = true;
        // Glucose plots get the user's normal range as bounds and no range shadow; fasting glucose
        // asks GlycemiaLimits for the fasting range.
        if (measureType != GlycemiaMeasureType.GLYCATED_HEMOGLOBIN) {
            Range<Integer> normalRange = GlycemiaLimits.getNormalRange(diabetesDataSource.getCurrentUser(), measureType == GlycemiaMeasureType.FASTING_GLUCOSE);
            GlucosePlotDataConverter glucosePlotDataConverter = new GlucosePlotDataConverter(getActivity(), diabetesMeasures, normalRange.lowerEndpoint(), normalRange.upperEndpoint());
            plotData = glucosePlotDataConverter.convert(false);
            showRangeShadow = false;
        } else {
            GlycatedHbPlotDataConverter glycatedHbPlotDataConverter = new GlycatedHbPlotDataConverter(getActivity(), diabetesMeasures);
            // The glycated plot keeps its shadow and uses a threshold worked out from the user,
            // the HbA1c measures and the last three years of glucoses with duplicates removed.
            glycatedHbPlotDataConverter.setCustomThresholdValue(DiabetesMonitoring.getGlycatedThreshold(
                    diabetesDataSource.getCurrentUser(),
                    diabetesMeasures,
                    BiologyData.filterDuplicates(
                            diabetesDataSource.getLast3YearsOfData(diabetesDataSource.getGlucoses()))));
            plotData = glycatedHbPlotDataConverter.convert(false);
        }
        plotShellView.addView(setupPlot(zalronorPlotView, isSummaryMode, true, plotData, showRangeShadow));
    }

    /**
     * The only caller passes isColoredGraph as true.
     */
    private ZalronorPlotView setupPlot(ZalronorPlotView zalronorPlotView, boolean isSummaryMode, boolean isColoredGraph, XYPlotData plotData, boolean showRangeShadow) {
        if (!showRangeShadow) {
            zalronorPlotView.disableShadows();
        }
        // Summary mode draws a compact card with no interpolation and no tooltip on a snow
        // background; full mode draws on white without interpolation.
        if (isSummaryMode) {
            plotShellView.setBackgroundResource(R.drawable.card_bg);
            zalronorPlotView.canInterpolateSummaryPlot(false);
            zalronorPlotView.disableToolTip();
            zalronorPlotView.drawSummaryPlot(getActivity(), plotData, isColoredGraph, getActivity().getResources().getColor(R.color.Zalronor_snow));
        } else {
            plotShellView.setBackgroundResource(R.color.bpWhite);
            zalronorPlotView.canInterpolateFullPlot(false);
            zalronorPlotView.drawFullPlot(getActivity(), plotData, isColoredGraph);
        }
        return zalronorPlotView;
    }

    private void displayNoDataView() {
        // The message names glucose or glycated hemoglobin to match measureType.
        NoDataView noDataView = new NoDataView(getActivity());
        noDataView.setTitleText(getString(R.string.no_data_text));
        if (measureType != GlycemiaMeasureType.GLYCATED_HEMOGLOBIN) {
           noDataView.setMessageText(getString(R.string.no_glucose_data_text));
        } else {
            noDataView.setMessageText(getString(R.string.no_glycated_data_text));
        }
        noDataView.setClickable(false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The 10 top margin is passed straight to setMargins, so it is in pixels, not dp.
        layoutParams.setMargins(0, 10, 0, 0);
        noDataView.setLayoutParams(layoutParams);
        plotShellView.addView(noDataView);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement DiabetesDataSource leaves the field null, and
        // refreshFragment then has no data source to read.
        if (activity instanceof DiabetesDataSource) {
            diabetesDataSource = (DiabetesDataSource) activity;
        }
        localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        // The null check keeps a second onAttach without onDetach from registering another
        // receiver.
        if (receiver == null) {
            // Only ACTION_SEND broadcasts carrying the measure-update category reach this
            // receiver.
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // While the view is gone nothing is drawn; onViewCreated redraws.
                    if (diabetesDataSource != null && getView() != null) {
                        refreshFragment();
                    }
                }
            };
            localBroadcastManager.registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering and nulling the receiver lets the next onAttach register a fresh one.
        localBroadcastManager.unregisterReceiver(receiver);
        diabetesDataSource = null;
        receiver = null;
    }

    @Override
    public void onZoomIn(ZalronorPlotView zalronorPlotView) {
        // The zoom gesture opens the same detail screen as the zoom button.
        openDetailedGraph();
    }

    @Override
    public String getTooltipText(int dataIndex) {
        // dataIndex indexes the sorted diabetesMeasures list.
        BiologyData bd = getDiabetesMeasuresFromPlot().get(dataIndex);
        if (bd != null && BiologyUtils.isGlucose(bd)) {
            // One SNOMED code selects the fasting format; the value is rounded to a whole number
            // and passed as a double, so 105.6 becomes 106.0. Non-glucose entries get no text.
            return getString(Tools.areEqual(bd.getSnomedCode(), "P3-72946") ? R.string.diabetes_history_glucose_fasting_format : R.string.diabetes_history_glucose_format , (double) Math.round(bd.getMeasure()));
        } else {
            return null;
        }
    }

    @Override
    public String getTooltipMeasureDate(int dataIndex) {
        BiologyData bd = getDiabetesMeasuresFromPlot().get(dataIndex);
        if (bd != null && BiologyUtils.isGlucose(bd)) {
            // The stored date is shown in the device's default time zone, using the date-time
            // pattern from resources.
            return bd.getDate().withZone(DateTimeZone.getDefault()).toString(getString(R.string.zalronor_txt_medium_date_time_format));
        } else {
            return null;
        }
    }
}
