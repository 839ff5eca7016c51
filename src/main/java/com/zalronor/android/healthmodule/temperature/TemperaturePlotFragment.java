/*
 * Shows either a temperature plot or a no-data placeholder inside rootView. Data comes from the
 * host activity when it implements TemperatureDataSource, captured in onAttach. The view is
 * redrawn in onViewCreated and on each local broadcast with action SEND and category
 * ZALRONOR_CAT_MEASURE_UPDATE. The receiver for that broadcast is registered in onAttach and
 * removed in onDetach, which also drops the data source. Summary mode travels through the
 * arguments bundle so it is set before onCreate reads it.
 */
package com.zalronor.android.healthmodule.temperature;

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
import com.zalronor.android.measure.temperature.TemperatureData;

import java.util.List;

import javax.inject.Inject;

public class TemperaturePlotFragment extends ViewBinderFragment implements View.OnClickListener {

  // Used to get new data feed
  private TemperatureDataSource temperatureDataSource;
  /**
   * Rebuilt on every refresh from the list shown at that moment.
   */
  private TemperaturePlotDataConverter temperaturePlotDataConverter;
  /**
   * At most 30 items, taken from the start of the data source's list.
   */
  private List<TemperatureData> temperatures;
  private LocalBroadcastManager localBroadcastManager;
  private BroadcastReceiver receiver;

  // Parameters for this fragment
  private static final String MODE_SUMMARY = "MODE_SUMMARY";
  /**
   * Copied from the arguments in onCreate; only in summary mode is the plot view filled with data.
   */
  private boolean isSummaryMode;

  @BindView(R.id.summary_plot_shell_view)
  FrameLayout rootView;

  @Inject
  public TemperaturePlotFragment() {
    // An empty bundle exists from construction, so setSummaryMode can write into it without a null
    // check.
    setArguments(new Bundle());
  }

  /**
   * Must be called before onCreate, which reads the flag; returns this so it chains after
   * construction.
   */
  public TemperaturePlotFragment setSummaryMode(boolean isSummaryMode) {
    getArguments().putBoolean(MODE_SUMMARY, isSummaryMode);
    return this;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isSummaryMode = getArguments().getBoolean(MODE_SUMMARY);
    setHasOptionsMenu(true);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    refreshFragment();
  }

  @Override
  public void onClick(View view) {

  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Both items may be absent from the menu built elsewhere, hence the null checks; history is
    // shown and the plot link hidden because this screen already is the plot.
    MenuItem historyLink = menu.findItem(R.id.plot_action_to_history);
    if (historyLink != null) historyLink.setVisible(true);
    MenuItem plotLink = menu.findItem(R.id.plot_action_to_plot);
    if (plotLink != null) plotLink.setVisible(false);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    FragmentActivity ac = getActivity();

    // Only a BloodPressureDetailedActivity host handles the history item here; any other host
    // falls through to the default handling.
    if (ac instanceof BloodPressureDetailedActivity) {
      int itemId = item.getItemId();

      if (itemId == R.id.plot_action_to_history) {
        ((BloodPressureDetailedActivity) ac).loadHistoryFragment();
        return true;
      }

      return false;
    }

    return super.onOptionsItemSelected(item);
  }

  private void refreshFragment() {
    rootView.removeAllViews();

    displayNoDataView();

    // Needs a host that implements TemperatureDataSource; otherwise the source is still null at
    // this point.
    List<TemperatureData> temperatureDataList = temperatureDataSource.getAllTemperatures();

    // subList is a view of the source list, e.g. 45 readings keep indexes 0–29.
    if (temperatureDataList.size() >= 30) {
      temperatures = temperatureDataList.subList(0, 30);
    } else {
      temperatures = temperatureDataList;
    }

    temperaturePlotDataConverter = new TemperaturePlotDataConverter(getActivity(),
        temperatures, temperatureDataSource.getCurrentUser());

    // Clears the placeholder added above, so rootView ends with exactly one child: the plot or a
    // fresh no-data view.
    rootView.removeAllViews();

    if (temperatures == null || temperatures.isEmpty()) {
      displayNoDataView();
    } else {
      displayZalronorPlotView();
    }
  }

  private void displayZalronorPlotView() {
    ZalronorPlotView zalronorPlotView = new ZalronorPlotView(getActivity());
    if (isSummaryMode) {
      // convert(false) asks for the non-detailed plot, which sets the x range from the points;
      // outside summary mode an empty plot view is added.
      zalronorPlotView.disableToolTip();
      zalronorPlotView.drawSummaryPlot(getActivity(),
          temperaturePlotDataConverter.convert(false), true);
    }

    this.rootView.addView(zalronorPlotView);
  }

  private void displayNoDataView() {
    NoDataView noDataView = new NoDataView(getActivity());
    noDataView.setTitleText("Aucune donn\u00e9e");
    noDataView.setMessageText(getString(R.string.no_temperature_data_text));
    noDataView.setClickable(false);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    // Margins are in pixels, so the 10 px top gap is not scaled for screen density.
    params.setMargins(0, 10, 0, 0);
    noDataView.setLayoutParams(params);
    this.rootView.addView(noDataView);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A host that does not implement TemperatureDataSource leaves the field null, and refreshes
    // then fail.
    if (activity instanceof TemperatureDataSource) {
      this.temperatureDataSource = (TemperatureDataSource) activity;
    }

    this.localBroadcastManager = LocalBroadcastManager.getInstance(activity);
    // The null check prevents a second registration while attached; onDetach nulls receiver so the
    // next attach registers a new one.
    if (receiver == null) {
      IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
      filter.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");
      receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          // Broadcasts after the data source was cleared, or while the view is gone, are
          // ignored; a new view draws itself in onViewCreated.
          if (temperatureDataSource != null && getView() != null) {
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

    // Unregisters the receiver registered in onAttach so broadcasts stop reaching a detached
    // fragment.
    localBroadcastManager.unregisterReceiver(receiver);

    this.temperatureDataSource = null;
    this.receiver = null;
  }

  @Override
  protected int getLayout() {
    // The layout must contain summary_plot_shell_view, which the view binding requires.
    return R.layout.fragment_plot_summary;
  }
}
