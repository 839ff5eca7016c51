/*
 * Shows blood pressure measures as a plot of daily averages, or a no-data message when there are
 * none, inside a frame view. The host activity supplies the data by implementing the data source;
 * the fragment takes it in onAttach and drops it in onDetach. The display mode is stored in the
 * arguments bundle by setSummaryMode and read in onCreate. Summary mode draws the compact plot
 * without tooltips or an options menu, and full mode draws the detailed plot with a history menu
 * item. A local broadcast of measure updates triggers a redraw while the fragment has a view.
 */
package com.zalronor.android.healthmodule.blood_pressure;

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
import com.zalronor.android.measure.blood_pressure.BloodPressureData;

import java.util.List;

public class BloodPressurePlotFragment extends ViewBinderFragment implements View.OnClickListener {

    // Receiver
    private BroadcastReceiver receiver;
    // Mode
    private boolean isSummaryMode;
    // data source
    private BloodPressureDataSource bloodPressureDataSource;
    // temporary result variables
    private List<BloodPressureData> bloodPressureMeasures;
    // local broadcasts for measure updates
    private LocalBroadcastManager localBroadcastManager;
    // Root view
    @BindView(R.id.summary_plot_shell_view)
    FrameLayout rootView;

   /**
    * The arguments bundle is created here so setSummaryMode can write into it before the fragment
    * is attached.
    */
   public BloodPressurePlotFragment() {
        super();
        // the arguments bundle holds the display mode
        setArguments(new Bundle());
    }

    /**
     * Returns this so it can be chained. The flag is read only in onCreate, so it must be set
     * before then; if it is never called, summary mode is false.
     */
    public BloodPressurePlotFragment setSummaryMode(boolean summaryMode) {
        getArguments().putBoolean("MODE_SUMMARY", summaryMode);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setup state
        isSummaryMode = getArguments().getBoolean("MODE_SUMMARY");
        // options menu only when not in summary mode
        setHasOptionsMenu(!isSummaryMode);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Drawing needs the data source, which is set in onAttach only when the host implements
        // it; otherwise the refresh throws.
        refreshFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // can be null, check
        MenuItem historyItem = menu.findItem(R.id.plot_action_to_history);
        if (historyItem != null) {
            historyItem.setVisible(true);
        }
        MenuItem plotItem = menu.findItem(R.id.plot_action_to_plot);
        if (plotItem != null) {
            plotItem.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        FragmentActivity fragmentActivity = getActivity();
        // Only the detailed activity handles the history item; other hosts defer to super, while
        // in the detailed activity any other item returns false without calling super.
        if (fragmentActivity instanceof BloodPressureDetailedActivity) {
            BloodPressureDetailedActivity activity = (BloodPressureDetailedActivity) fragmentActivity;
            if (item.getItemId() == R.id.plot_action_to_history) {
                activity.loadHistoryFragment();
                return true;
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returns the daily averages from the last non-empty refresh; null until one has happened.
     */
    public List<BloodPressureData> getBloodPressureMeasuresFromPlot() {
        return bloodPressureMeasures;
    }

    /* helper */

    private void refreshFragment() {

        // Clears the frame first so that repeated refreshes replace the content instead of
        // stacking views.
        rootView.removeAllViews();

        // Both a null list and an empty list show the no-data view; the source is queried again
        // for each check.
        if ((bloodPressureDataSource.getBloodPressures() == null) || (bloodPressureDataSource.getBloodPressures().isEmpty())) {
            displayNoDataView();
        } else {

            // plot the daily averages of the measures
            bloodPressureMeasures = BloodPressureUtils.computeDailyAverages(bloodPressureDataSource.getBloodPressures());

            displayZalronorPlotView();
        }
    }

    private void displayZalronorPlotView() {

        ZalronorPlotView plotView = new ZalronorPlotView(getActivity());
        // convert list of measures
        BloodPressurePlotDataConverter plotDataConverter = new BloodPressurePlotDataConverter(getActivity(), bloodPressureMeasures, bloodPressureDataSource.getCurrentUser());

        if (isSummaryMode) {
            // need to disable tooltips
            plotView.disableToolTip();
            // Summary mode uses the compact conversion, capped at 8 points; full mode uses the
            // conversion with the wider date range.
            plotView.drawSummaryPlot(getActivity(), plotDataConverter.convert(false), true);
        } else {
            plotView.drawFullPlot(getActivity(), plotDataConverter.convert(true), true);
        }

        rootView.addView(plotView);
    }

    private void displayNoDataView() {
        // add a no data view in the plot area instead
        NoDataView noDataView = new NoDataView(getActivity());
        noDataView.setTitleText("Aucune donnée");
        noDataView.setMessageText("Appuyez sur + en bas à droite de l'écran pour enregistrer votre tension et obtenir un conseil");
        noDataView.setClickable(false);
        // Fills the frame with a 10-pixel top margin, since setMargins takes pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0,10,0,0);
        noDataView.setLayoutParams(params);
        rootView.addView(noDataView);
    }

    @Override
    protected int getLayout() {
        // container layout for the plot
        return R.layout.fragment_plot_summary;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the data source leaves the field null, and
        // refreshFragment then fails.
        if (activity instanceof BloodPressureDataSource) {
            bloodPressureDataSource = (BloodPressureDataSource) activity;
        }
        localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        // register for common refresh events
        if (receiver == null) {
            // Only intents with ACTION_SEND and this category reach the receiver.
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Skips the refresh once the data source has been cleared by onDetach, or
                    // while the view is gone; onViewCreated redraws.
                    if (bloodPressureDataSource != null && getView() != null) {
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
        // Unregisters before the receiver reference is cleared, so the same instance that was
        // registered is removed.
        localBroadcastManager.unregisterReceiver(receiver);
        // remove data source to avoid activity leak
        bloodPressureDataSource = null;
        receiver = null;
    }
}
