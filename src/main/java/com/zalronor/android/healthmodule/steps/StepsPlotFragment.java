/*
 * Shows the user's steps inside the bound rootView frame, either as a plot or, when there are
 * none, as a no-data view. Measures come from the hosting activity, which must implement
 * StepsDataSource. onAttach picks up that source and registers a local broadcast receiver, so
 * measure updates redraw the view through refreshFragment. Summary mode is read from the arguments
 * bundle in onCreate, so setSummaryMode must be called before the fragment is created. That flag
 * chooses the trimmed 30-day summary plot over the full one.
 */
package com.zalronor.android.healthmodule.steps;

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
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.ui.views.NoDataView;
import com.zalronor.android.common.ui.views.ZalronorPlotView;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureDetailedActivity;
import com.zalronor.android.measure.steps.StepsData;

import java.util.List;

import javax.inject.Inject;

public class StepsPlotFragment extends ViewBinderFragment implements View.OnClickListener {

    /**
     * The shell that refreshFragment empties and refills on every redraw;
     * StepsPlotFragment_ViewBinding sets it.
     */
    @BindView(R.id.summary_plot_shell_view)
    FrameLayout rootView;

    /**
     * Holds the list last drawn. It stays null until the source first returns steps and is not
     * cleared when a later refresh finds none.
     */
    private List<StepsData> stepsMeasures;
    private boolean isSummaryMode;
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver receiver;
    private StepsDataSource stepsDataSource;


    @Inject
    public StepsPlotFragment() {
        // An empty bundle up front lets setSummaryMode write to the arguments without a null
        // check.
        setArguments(new Bundle());
    }

    /**
     * Returns this so it can be chained after construction; the flag only takes effect when
     * onCreate reads it.
     */
    public StepsPlotFragment setSummaryMode(boolean isPlotInSummaryMode) {
        getArguments().putBoolean("MODE_SUMMARY", isPlotInSummaryMode);
        return this;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSummaryMode = getArguments().getBoolean("MODE_SUMMARY");
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both items are looked up with null checks because the menu is built by the host and may
        // lack them. The plot action is hidden since this view already is the plot.
        MenuItem historyItem = menu.findItem(R.id.plot_action_to_history);
        if (historyItem != null)
            historyItem.setVisible(true);
        MenuItem plotItem = menu.findItem(R.id.plot_action_to_plot);
        if (plotItem != null)
            plotItem.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        FragmentActivity activity = getActivity();
        // Only the blood pressure detailed host gets the switch to history; under any other host
        // the item goes to the default handling.
        if (activity instanceof BloodPressureDetailedActivity) {
            if (item.getItemId() == R.id.plot_action_to_history) {
                ((BloodPressureDetailedActivity) activity).loadHistoryFragment();
                return true;
            } else {
                return false;
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns null before any data has been drawn.
     */
    public List<StepsData> getStepsMeasuresFromPlot() {
        return stepsMeasures;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_plot_summary;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Needs the StepsDataSource found in onAttach. Removing all views first keeps a redraw from
     * stacking a second plot or no-data view on top of the old one.
     */
    private void refreshFragment() {
        rootView.removeAllViews();
        if (stepsDataSource.getSteps() != null && !stepsDataSource.getSteps().isEmpty()) {
            stepsMeasures = stepsDataSource.getSteps();
            displayZalronorPlotView();
        } else {
            displayNoDataView();
        }
    }

    private void displayZalronorPlotView() {
        ZalronorPlotView plotView = new ZalronorPlotView(getActivity());
        StepsPlotDataConverter converter = new StepsPlotDataConverter(
                getActivity(), stepsMeasures, stepsDataSource.getCurrentUser());
        // Summary mode calls convert(false), which trims to 30 days, and turns tooltips off; full
        // mode calls convert(true), which keeps all points.
        if (isSummaryMode) {
            plotView.disableToolTip();
            plotView.drawSummaryPlot(getActivity(), converter.convert(false), true);
        } else {
            plotView.drawFullPlot(getActivity(), converter.convert(true), true);
        }
        rootView.addView(plotView);
    }

    private void displayNoDataView() {
        NoDataView view = new NoDataView(getActivity());
        view.setTitleText("Aucune donnée");
        view.setMessageText(getString(R.string.actimetry_no_data_message));
        view.setClickable(false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // setMargins takes raw pixels, so the top margin is 10 px.
        layoutParams.setMargins(0, 10, 0, 0);
        view.setLayoutParams(layoutParams);

        rootView.addView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement StepsDataSource leaves the source null, and the receiver
        // then skips refreshes.
        if (activity instanceof StepsDataSource) {
            stepsDataSource = (StepsDataSource) activity;
        }
        localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        // The null check keeps the receiver from being registered twice. onDetach resets it, so
        // the next attach registers a fresh one.
        if (receiver == null) {
            IntentFilter intFilt = new IntentFilter(Intent.ACTION_SEND);
            intFilt.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Broadcasts that arrive after detach are ignored because onDetach clears the
                    // source, and so are those while the view is gone; onViewCreated redraws.
                    if (stepsDataSource != null && getView() != null) {
                        refreshFragment();
                    }
                }
            };
            // Registration is with LocalBroadcastManager, so only broadcasts sent through it
            // within this process reach the receiver.
            localBroadcastManager.registerReceiver(receiver, intFilt);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in onAttach, so a detached fragment receives no more
        // updates.
        localBroadcastManager.unregisterReceiver(receiver);
        stepsDataSource = null;
        receiver = null;
    }
}
