/*
 * Fragment that shows the weight plot, or a no-data view, inside a container frame. Its measures
 * and current user come from the host activity, which must implement WeightDataSource when the
 * fragment is attached. A summary flag kept in the arguments bundle decides between a compact plot
 * with a title bar and a full plot with an options menu. The plot is rebuilt when the view is
 * created and whenever a local broadcast for measure updates arrives. The zoom button opens the
 * detailed weight activity, and an OK result asks the data source to reload.
 */
package com.zalronor.android.healthmodule.weight;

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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ui.views.NoDataView;
import com.zalronor.android.common.ui.views.ZalronorPlotView;
import com.zalronor.android.measure.weight.WeightData;

import java.util.List;

public class WeightPlotFragment extends ViewBinderFragment implements View.OnClickListener {

    @BindView(R.id.fragment_plot_summary_graph_title_bar) LinearLayout titleBar;
    @BindView(R.id.fragment_plot_summary_graph_title) TextView summaryGraphTitle;
    @BindView(R.id.summary_plot_shell_view) FrameLayout plotShellView;
    @BindView(R.id.plot_summary_zoom_graph_button) ImageView zoomGraphButton;

    private WeightDataSource weightDataSource;
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver receiver;
    private boolean isSummaryMode;
    private List<WeightData> weightMeasures;

    public WeightPlotFragment() {
        // An empty arguments bundle is created here so that setSummaryMode can write to it before
        // the fragment is added.
        this.setArguments(new Bundle());
    }

    /**
     * Must be called before onCreate, which reads the flag. It returns this so calls can be
     * chained after the constructor.
     */
    public WeightPlotFragment setSummaryMode(boolean isSummaryMode){
        getArguments().putBoolean("MODE_SUMMARY", isSummaryMode);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSummaryMode = getArguments().getBoolean("MODE_SUMMARY");
        // Only the full mode contributes to the options menu.
        setHasOptionsMenu(!isSummaryMode);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_plot_summary;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        zoomGraphButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetailedGraph();
            }
        });

        if (isSummaryMode) {
            titleBar.setVisibility(View.VISIBLE);
            summaryGraphTitle.setText(R.string.weight_advisor_title);
        } else {
            titleBar.setVisibility(View.GONE);
        }
        // Requires weightDataSource, set in onAttach, to be non-null.
        refreshFragment();
    }

    @Override
    public void onClick(View view) {

    }

    private void openDetailedGraph() {
        Intent intent = new Intent(getActivity(), WeightDetailedActivity.class);
        startActivityForResult(intent, Constants.REQUEST_MEASURE_DETAILS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only for the detail request and only when that activity returns OK.
        if(requestCode == Constants.REQUEST_MEASURE_DETAILS && resultCode == Activity.RESULT_OK) {
            weightDataSource.loadWeightData();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This fragment inflates no menu, so the items may be missing and each one is
        // null-checked.
        MenuItem historyAction = menu.findItem(R.id.plot_action_to_history);
        if(historyAction != null){
            historyAction.setVisible(true);
        }


        MenuItem plotAction = menu.findItem(R.id.plot_action_to_plot);
        if(plotAction != null){
            plotAction.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    private void refreshFragment() {
        // Old children are removed first so the frame holds exactly one plot or no-data view after
        // each refresh.
        plotShellView.removeAllViews();
        weightMeasures = weightDataSource.getWeightData();

        // A null or empty list shows the no-data view instead of a plot.
        if (weightMeasures == null || weightMeasures.isEmpty()) {
            displayNoDataView();
        } else {
            displayZalronorPlotView();
        }
    }

    private void displayZalronorPlotView() {
        ZalronorPlotView zalronorPlotView = new ZalronorPlotView(getActivity(), false, false);

        WeightPlotDataConverter weightPlotDataConverter = new WeightPlotDataConverter(getActivity(), weightMeasures, weightDataSource.getCurrentUser());
        // Summary mode uses convert(false), framed on the data and without tooltips. Full mode
        // uses convert(true), with its month, year or five-year window.
        if (isSummaryMode){
            zalronorPlotView.disableToolTip();
            zalronorPlotView.drawSummaryPlot(getActivity(),weightPlotDataConverter.convert(false), true);
        } else

        {
            zalronorPlotView.drawFullPlot(getActivity(), weightPlotDataConverter.convert(true), true);
        }

        plotShellView.addView(zalronorPlotView);
    }


    private void displayNoDataView(){
        NoDataView noDataView = new NoDataView(getActivity());
        noDataView.setTitleText(getString(R.string.no_data_text));
        noDataView.setMessageText(getString(R.string.no_weight_measure_data_text));
        noDataView.setClickable(false);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Margins on LayoutParams are in pixels, so the top gap is 10 px.
        params.setMargins(0, 10, 0, 0);
        noDataView.setLayoutParams(params);

        plotShellView.addView(noDataView);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        // If the host does not implement WeightDataSource the field stays null.
        if (activity instanceof WeightDataSource)
            weightDataSource = (WeightDataSource)activity;

        localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        // The receiver is created and registered only while the field is null; onDetach clears it
        // so the next attach registers a new one.
        if (receiver == null) {
            // Broadcasts must carry both the ACTION_SEND action and this category to match.
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SEND);
            intentFilter.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");
            receiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // Refreshes only while a data source exists and the view is alive, because
                    // refreshFragment touches the bound views.
                    if (weightDataSource != null && getView() != null) {
                        refreshFragment();
                    }
                }
            };
            localBroadcastManager.registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Unregisters before clearing the field so the manager stops delivering to this fragment.
        localBroadcastManager.unregisterReceiver(receiver);
        weightDataSource = null;
        receiver = null;
    }
}
