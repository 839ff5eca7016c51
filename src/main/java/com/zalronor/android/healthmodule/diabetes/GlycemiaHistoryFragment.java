/*
 * Shows the diabetes measures of one GlycemiaMeasureType as a list and opens the edition screen
 * when a row is tapped. Data comes from the host activity, which is captured as a
 * DiabetesDataSource in onAttach. The list is rebuilt in refreshFragment when the view is created
 * and whenever a local broadcast with ACTION_SEND and the category ZALRONOR_CAT_MEASURE_UPDATE
 * arrives. After an edit returns RESULT_OK, the edited data is stored and the host is asked to
 * reload; onResume then passes that data once to diabetesUtils.dispatchDiabetesAlert and clears
 * it.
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
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.biology.DiabetesData;
import com.zalronor.android.measure_portal.adapters.HistoryGlycemiaAdapter;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

import javax.inject.Inject;

public class GlycemiaHistoryFragment extends ViewBinderFragment implements AdapterView.OnItemClickListener {

  @Inject
  DbBiologyTable biologyTable;

  @Inject
  DiabetesUtils diabetesUtils;

  @BindView(R.id.historyList) ListView historyList;

  /**
   * Parsed back from the arguments in onCreate, so after the fragment is recreated the value comes
   * only from the "DIABETES_MEASURE" argument.
   */
  private GlycemiaMeasureType measureType;
  private DiabetesDataSource diabetesDataSource;
  private LocalBroadcastManager localBroadcastManager;
  private BroadcastReceiver receiver;
  /**
   * Set by onActivityResult and consumed in onResume; null means no edit result is waiting to be
   * dispatched.
   */
  private DiabetesData updatedDiabetesData;

  public GlycemiaHistoryFragment() {
    // An empty Bundle is set up front so that withMeasureType can write into getArguments without
    // a null check.
    setArguments(new Bundle());
  }

  public GlycemiaHistoryFragment withMeasureType(GlycemiaMeasureType measureType) {
    this.measureType = measureType;
    // The key must match the one read in onCreate; the type is stored with toString and read back
    // with GlycemiaMeasureType.fromString.
    getArguments().putString("DIABETES_MEASURE", measureType.toString());
    return this;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    measureType = GlycemiaMeasureType.fromString(getArguments().getString("DIABETES_MEASURE"));
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    MenuItem history = menu.findItem(R.id.plot_action_to_history);
    if (history != null) {
      history.setVisible(false);
    }
    MenuItem plot = menu.findItem(R.id.plot_action_to_plot);
    if (plot != null) {
      // The plot action is shown for every measure type except glycated hemoglobin, which has no
      // plot view from here.
      if (measureType != GlycemiaMeasureType.GLYCATED_HEMOGLOBIN) {
        plot.setVisible(true);
      } else {
        plot.setVisible(false);
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    FragmentActivity lifecycleActivity = getActivity();
    // Inside GlycemiaDetailedActivity only the plot item is handled, by switching the host to its
    // plot fragment; other hosts fall through to the default handling.
    if (lifecycleActivity instanceof GlycemiaDetailedActivity) {
      if (item.getItemId() == R.id.plot_action_to_plot) {
        ((GlycemiaDetailedActivity) lifecycleActivity).loadPlotFragment();
        return true;
      }
      return false;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // set listeners
    historyList.setOnItemClickListener(this);

    refreshFragment();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Called on every resume; when no edit result arrived, null is passed as the updated data.
    diabetesUtils.dispatchDiabetesAlert(getActivity(), diabetesDataSource.getCurrentUser(), biologyTable, updatedDiabetesData);
    // consume data so it's not dispatched during an other event
    updatedDiabetesData = null;
  }

  private void refreshFragment() {
    // A null list leaves the adapter null, so setAdapter clears the list instead of failing.
    List<DiabetesData> diabetes = diabetesDataSource.getDiabetes(); // may return null

    HistoryGlycemiaAdapter adapter = null;
    if (diabetes != null) {
      Double glycatedHbTargeted = null;
      // The target threshold is computed only for glycated hemoglobin, from the last three years
      // of glycated and glucose data with duplicates filtered out; other types pass null to the
      // adapter.
      if (measureType == GlycemiaMeasureType.GLYCATED_HEMOGLOBIN) {
        UserData user = diabetesDataSource.getCurrentUser();
        List<BiologyData> glycatedHistory = BiologyData.filterDuplicates(diabetesDataSource.getLast3YearsOfData(diabetesDataSource.getGlycatedHb()));
        List<BiologyData> glucoseHistory = BiologyData.filterDuplicates(diabetesDataSource.getLast3YearsOfData(diabetesDataSource.getGlucoses()));
        glycatedHbTargeted = DiabetesMonitoring.getGlycatedThreshold(user, glycatedHistory, glucoseHistory);
      }
      adapter = new HistoryGlycemiaAdapter(getActivity(), diabetes, diabetesDataSource.getCurrentUser(), measureType, glycatedHbTargeted);
    }
    historyList.setAdapter(adapter);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }


  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // The cast relies on refreshFragment having installed a HistoryGlycemiaAdapter; with a null
    // adapter the list has no rows, so this callback is not reached.
    final DiabetesData selectedDiabetesData = ((HistoryGlycemiaAdapter) historyList.getAdapter()).getItem(position);
    startDiabetesEdition(selectedDiabetesData);
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_history_list;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A host that is not a DiabetesDataSource leaves the field null, and the broadcast handler
    // then skips refreshing.
    if (activity instanceof DiabetesDataSource) {
      this.diabetesDataSource = (DiabetesDataSource) activity;
    }
    localBroadcastManager = LocalBroadcastManager.getInstance(activity);

    // Register broadcast
    if (receiver == null) {
      // define what we listen
      final IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
      filter.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");

      // define listener to handle propagate event
      receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          // Skips the refresh when no data source is attached, since refreshFragment reads from
          // it.
          if (diabetesDataSource != null) {
            refreshFragment();
          }
        }
      };
      // register broadcast
      localBroadcastManager.registerReceiver(receiver, filter);
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Pairs with the registration in onAttach; nulling receiver afterwards lets the next onAttach
    // register a fresh one.
    localBroadcastManager.unregisterReceiver(receiver);
    diabetesDataSource = null;
    receiver = null;
  }

  private void startDiabetesEdition(DiabetesData diabetesData) {
    DiabetesUtils.startDiabetesDataEditionActivity(this, diabetesData);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful REQUEST_MEASURE_EDIT result is consumed here; everything else goes to the
    // default handler.
    if (requestCode == Constants.REQUEST_MEASURE_EDIT && resultCode == Activity.RESULT_OK) {
      // The edition activity finished successfully, receive data from it
      updatedDiabetesData = data.getParcelableExtra("ZALRONOR_DIABETES_DATA");
      // The alert for the edited data is not sent here but in onResume, which the platform runs
      // after this callback when the fragment comes back to the foreground.
      diabetesDataSource.loadDiabetes();
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }
}
