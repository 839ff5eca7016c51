/*
 * Shows a list of temperature measures supplied by the host activity and opens the edit screen
 * when a row is tapped. The activity provides the data by implementing TemperatureDataSource;
 * without one, the list gets no adapter. An optional highlight uuid in the arguments switches to
 * the blurry adapter and scrolls the list to the matching row. After an edit returns RESULT_OK,
 * the activity reloads its data and the returned measure is kept; on the next resume an alert is
 * dispatched for it and the list is rebuilt.
 */
package com.zalronor.android.healthmodule.temperature;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindString;
import butterknife.BindView;

import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.measure.temperature.TemperatureData;
import com.zalronor.android.tools.Tools;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class TemperatureHistoryFragment extends ViewBinderFragment implements AdapterView.OnItemClickListener {

  @Inject DbSymptomaticDataTable temperatureTable;
  @Inject TemperatureUtils temperatureUtils;

  @BindString(R.string.zalronor_history_medium_date_time_format) String dateTimeFormat;
  @BindView(R.id.historyList) ListView historyList;

  /**
   * Set in onAttach only when the activity implements the interface, and cleared in onDetach.
   */
  private TemperatureDataSource temperatureDataSource;

  /**
   * Holds the edited measure from onActivityResult until onResume, where it is consumed and reset
   * to null.
   */
  private TemperatureData updatedTemperatureData;

  /**
   * The arguments bundle is created at construction so withHighlightUuid can write into it before
   * the fragment is added.
   */
  public TemperatureHistoryFragment() {
    setArguments(new Bundle());
  }

  /**
   * Returns this for chaining; passing null removes any earlier highlight, which brings back the
   * plain adapter.
   */
  public TemperatureHistoryFragment withHighlightUuid(String highlightUuid) {
    if (highlightUuid != null) {
      getArguments().putString("ZALRONOR_HIGHLIGHT_UUID", highlightUuid);
    } else {
      getArguments().remove("ZALRONOR_HIGHLIGHT_UUID");
    }
    return this;
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_no_margin_history_list;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onViewCreated(View rootView, Bundle savedInstanceState) {
    super.onViewCreated(rootView, savedInstanceState);
    historyList.setOnItemClickListener(this);
    // Runs after view binding, so historyList is already set when the adapter is installed.
    refreshFragment();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Android delivers onActivityResult before onResume when returning from the started activity,
    // so an edit saved there is handled here. This uses temperatureDataSource without a null
    // check, so it needs an attached source.
    if (updatedTemperatureData != null) {
      temperatureUtils.dispatchTemperatureAlert(getActivity(),
          temperatureDataSource.getCurrentUser(), temperatureTable,
          updatedTemperatureData);
      updatedTemperatureData = null;
      refreshFragment();
    }
  }

  private void refreshFragment() {

    // With no data source the list stays null, and setAdapter receives null, which leaves the list
    // empty.
    List<TemperatureData> temperatures =
        temperatureDataSource != null ? temperatureDataSource.getAllTemperatures() : null;

    int highlightedPosition = -1;
    TemperatureListAdapter adapter = null;
    if (temperatures != null) {
      if (getArguments().containsKey("ZALRONOR_HIGHLIGHT_UUID")) {
        String highlightedDataUuid = getArguments().getString("ZALRONOR_HIGHLIGHT_UUID");
        adapter = new BlurryTemperatureListAdapter(getActivity(),
            temperatures, highlightedDataUuid);
        // Stops at the first row whose uuid string equals the highlight. If none matches, the
        // position stays -1 and no scrolling happens.
        for (int i = 0; i < adapter.getCount(); i++) {
          if (Tools.areEqual(highlightedDataUuid, temperatures.get(i).getUuid().toString())) {
            highlightedPosition = i;
            break;
          }
        }
      } else {
        adapter = new TemperatureListAdapter(getActivity(), temperatures);
      }
    }
    historyList.setAdapter(adapter);

    // scroll to selected entry
    if (highlightedPosition >= 0) {
      final int finalSelectedPosition = highlightedPosition;
      // The selection waits until the next global layout so the rows exist when the list jumps to
      // the position.
      ScrollUtils.addOnGlobalLayoutListener(historyList, new Runnable() {
        @Override
        public void run() {
          historyList.setSelection(finalSelectedPosition);
        }
      });
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Reads the item from whichever adapter is installed, so the plain and the blurry lists both
    // work.
    TemperatureUtils.startEditionActivity(this, (TemperatureData) historyList.getAdapter()
        .getItem(position));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    if (activity instanceof TemperatureDataSource) {
      temperatureDataSource = (TemperatureDataSource) activity;
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    temperatureDataSource = null;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == Constants.REQUEST_MEASURE_EDIT
        && resultCode == Activity.RESULT_OK) {
      // The list is only rebuilt later, in onResume, after the alert for the returned measure has
      // been dispatched.
      temperatureDataSource.loadTemperatures();
      updatedTemperatureData = data.getParcelableExtra("ZALRONOR_TEMPERATURE_DATA");
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  private String getDateTimeFormattedWithTimeZone(DateTime dateTime) {
    return dateTime.withZone(DateTimeZone.getDefault()).toString(dateTimeFormat);
  }

}
