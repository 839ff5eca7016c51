/*
 * Shows a summary plot of pain measures inside a frame, or a no-data view when the host activity
 * has none. The host supplies data by implementing PainDataSource, which is taken in onAttach. A
 * local broadcast receiver registered there redraws on measure-update broadcasts until onDetach
 * unregisters it and clears the source. The summary flag travels in the argument bundle:
 * setSummaryMode writes it and onCreate reads it. Drawing starts in onViewCreated, when the bound
 * root frame exists.
 */
package com.zalronor.android.healthmodule.pain;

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
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.ui.views.NoDataView;
import com.zalronor.android.common.ui.views.ZalronorPlotView;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureDetailedActivity;
import com.zalronor.android.measure.MeasureTools;
import com.zalronor.android.measure.pain.PainData;

import java.util.List;

import javax.inject.Inject;

/**
 * Displays summary view according to pain measures.
 */
public class PainPlotFragment extends ViewBinderFragment implements View.OnClickListener {

    /**
     * Every redraw empties this frame before adding the new no-data or plot view.
     */
    @BindView(R.id.summary_plot_shell_view)
    FrameLayout rootView;

    // ==================
    // Object Ref
    // ==================
    private PainDataSource painDataSource;
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver receiver;

    // ==================
    // Stored Fields
    // ==================
    private List<PainData> painMeasures;
    /**
     * Read once in onCreate. Only when it is true does the plot view get drawn.
     */
    private boolean isSummaryMode;

    @Inject
    public PainPlotFragment() {
        // The bundle is created here so setSummaryMode can write to it at any time. The flag only
        // takes effect if it is set before onCreate reads it.
        setArguments(new Bundle());
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public PainPlotFragment setSummaryMode(boolean summaryModeEnabled) {
        getArguments().putBoolean("MODE_SUMMARY", summaryModeEnabled);
        return this;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSummaryMode = getArguments().getBoolean("MODE_SUMMARY");
        // Without this call, onCreateOptionsMenu would not run for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshFragment();
    }

    /**
     * Inflates nothing; it only shows or hides items already in the host's menu and skips any that
     * are absent.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem item = menu.findItem(R.id.plot_action_to_history);
        if (item != null) {
            item.setVisible(true);
        }
        MenuItem item_plot = menu.findItem(R.id.plot_action_to_plot);
        if (item_plot != null) {
            item_plot.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        FragmentActivity activity = getActivity();

        // The history item is handled only when the host is a BloodPressureDetailedActivity; every
        // other host defers to super.
        if (activity instanceof BloodPressureDetailedActivity) {
            int itemId = item.getItemId();
            if (itemId == R.id.plot_action_to_history) {
                ((BloodPressureDetailedActivity) activity).loadHistoryFragment();
                return true;
            }
            return false;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Refresh fragment.
     */
    private void refreshFragment() {
        // Clears the previous plot or message so repeated refreshes from the receiver do not stack
        // views.
        rootView.removeAllViews();

        // display nodata message by default
        displayNoDataView();

        // The path from onViewCreated has no null check on painDataSource, so the host must
        // implement PainDataSource. A null or empty list leaves the no-data view showing.
        if ((painDataSource.getPainDatas() == null)
                || (painDataSource.getPainDatas().isEmpty())) {
            return;
        }

        // The list returned by MeasureTools.getMaxDailyLevel is stored, and it is what the
        // converter plots, not the raw source list.
        painMeasures = MeasureTools.getMaxDailyLevel(painDataSource.getPainDatas());

        // Clears the no-data view added above before the plot view is added.
        rootView.removeAllViews();
        displayZalronorPlotView();
    }

    /**
     * Displays Zalronor plot view.
     */
    private void displayZalronorPlotView() {
        final ZalronorPlotView plotView = new ZalronorPlotView(getActivity());
        final PainPlotDataConverter converter = new PainPlotDataConverter(getActivity(),
                painMeasures, painDataSource.getCurrentUser());
        // When summary mode is off, the plot view is added without anything drawn on it.
        if (isSummaryMode) {
            plotView.disableToolTip();
            // Passing false selects non-detailed mode, which shows only the last month with fixed
            // x limits.
            plotView.drawSummaryPlot(getActivity(), converter.convert(false), true);
        }

        rootView.addView(plotView);
    }

    /**
     * Displays no data view with configured text.
     */
    private void displayNoDataView() {
        // A new view is built on each refresh. setMargins takes pixels, so the top gap is 10 px.
        NoDataView noDataView = new NoDataView(getActivity());
        // TODO waiting text contains on resources
        noDataView.setTitleText("Aucune donnée");
        noDataView.setMessageText(getString(R.string.no_pain_data_text));
        noDataView.setClickable(false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 10, 0, 0);
        noDataView.setLayoutParams(params);

        rootView.addView(noDataView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        // A host that does not implement PainDataSource leaves the field null.
        if (activity instanceof PainDataSource) {
            painDataSource = (PainDataSource) activity;
        }

        localBroadcastManager = LocalBroadcastManager.getInstance(activity);

        // onDetach sets receiver to null, so a receiver is created and registered once per
        // attachment. This check stops a second registration if onAttach runs again without a
        // detach.
        if (receiver == null) {
            final IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            // Only broadcasts with ACTION_SEND and this category reach the receiver.
            filter.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");

            receiver = new BroadcastReceiver() {

                @Override
                public void onReceive(final Context context, final Intent intent) {
                    // Skips the refresh once detached, when the data source has been cleared, or
                    // while the view is gone; a new view draws itself in onViewCreated.
                    if (painDataSource != null && getView() != null) {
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

        // Assumes onAttach has run and set localBroadcastManager. Unregistering before receiver is
        // set to null keeps the reference needed to unregister.
        localBroadcastManager.unregisterReceiver(receiver);

        painDataSource = null;
        receiver = null;
    }

    @Override
    protected int getLayout() {
        // This layout must contain summary_plot_shell_view, which the view binding requires.
        return R.layout.fragment_plot_summary;
    }

    @Override
    public void onClick(View v) {
    }
}
