/*
 * Shows a user's blood pressure history as a list fed by the host activity, when the host
 * implements BloodPressureDataSource. refreshFragment builds the adapter from the source's
 * readings. If withHighlightUuid set a uuid, it uses the blurry adapter and scrolls to that
 * reading once the list is laid out. A local broadcast receiver registered in onAttach rebuilds
 * the list on measure updates until onDetach removes it. Tapping a row opens the edit activity,
 * and a successful edit result asks the source to reload.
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
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.Constants;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.measure_portal.adapters.BlurryHistoryBloodPressureAdapter;
import com.zalronor.android.measure_portal.adapters.HistoryBloodPressureAdapter;
import com.zalronor.android.tools.Tools;

import java.util.List;

public class BloodPressureHistoryFragment extends ViewBinderFragment implements AdapterView
        .OnItemClickListener {

    @BindView(R.id.historyList) ListView historyList;
    private BloodPressureDataSource bloodPressureDataSource;
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver receiver;

    public BloodPressureHistoryFragment() {
        // An empty Bundle is set here so getArguments() is never null when withHighlightUuid and
        // refreshFragment use it.
        setArguments(new Bundle());
    }

    /**
     * Returns this for chaining; a null uuid removes any earlier highlight.
     */
    public BloodPressureHistoryFragment withHighlightUuid(String bloodPressureUuid) {
        if (bloodPressureUuid != null) {
            getArguments().putString("ZALRONOR_HIGHLIGHT_UUID", bloodPressureUuid);
        } else {
            getArguments().remove("ZALRONOR_HIGHLIGHT_UUID");
        }

        return this;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu below would not be invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This screen is the list, so the switch-to-list item is hidden and the switch-to-plot
        // item is shown. Either item may be absent from the menu.
        MenuItem showListItem = menu.findItem(R.id.plot_action_to_history);
        if (showListItem != null) {
            showListItem.setVisible(false);
        }
        
        MenuItem showPlotItem = menu.findItem(R.id.plot_action_to_plot);
        if (showPlotItem != null) {
            showPlotItem.setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final FragmentActivity activity = getActivity();
        // Inside BloodPressureDetailedActivity only the plot action is handled, and every other
        // item returns false; other hosts fall back to the superclass.
        if (activity instanceof BloodPressureDetailedActivity) {
            if (item.getItemId() == R.id.plot_action_to_plot) {
                ((BloodPressureDetailedActivity)activity).loadPlotFragment();
                return true;
            } else {
                return false;
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        historyList.setOnItemClickListener(this);

        refreshFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_no_margin_history_list;
    }

    private void refreshFragment() {
        // With no data source the list is null, the adapter stays null and the ListView is
        // cleared.
        final List<BloodPressureData> measureDataList = bloodPressureDataSource != null
                ? bloodPressureDataSource.getBloodPressures() : null;
        HistoryBloodPressureAdapter adapter = null;

        int highlightIndex = -1;
        if (measureDataList != null) {
            // With a highlight uuid, a linear search finds the first reading with that uuid. If
            // none matches, the index stays -1 and no scroll happens.
            if (getArguments().containsKey("ZALRONOR_HIGHLIGHT_UUID")) {
                String highlightUuid = getArguments().getString("ZALRONOR_HIGHLIGHT_UUID");
                adapter = new BlurryHistoryBloodPressureAdapter(getActivity(),
                                                                measureDataList, highlightUuid,
                                                                bloodPressureDataSource.getCurrentUser());
                // Compute the index that must be highlighted
                for (int i = 0; i < measureDataList.size(); i++) {
                    if (Tools.areEqual(highlightUuid, measureDataList.get(i).getUuid())) {
                        highlightIndex = i;
                        break;
                    }
                }
            } else {
                adapter =
                        new HistoryBloodPressureAdapter(getActivity(), measureDataList,
                                                        bloodPressureDataSource.getCurrentUser());
            }
        }

        historyList.setAdapter(adapter);

        if (highlightIndex >= 0) {
            final int finalHighlightIndex = highlightIndex;
            // setSelection waits for the next global layout so the rows exist before the list
            // scrolls.
            ScrollUtils.addOnGlobalLayoutListener(historyList, new Runnable() {
                @Override
                public void run() {
                    historyList.setSelection(finalHighlightIndex);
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
        // Both adapters are held as HistoryBloodPressureAdapter, so the cast holds for either, and
        // rows exist only when an adapter was set.
        startBloodPressureEdition(
                ((HistoryBloodPressureAdapter) historyList.getAdapter()).getItem(position));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host is used as the data source only if it implements the interface; otherwise the
        // field stays null and the list stays empty.
        if (activity instanceof BloodPressureDataSource) {
            bloodPressureDataSource = (BloodPressureDataSource) activity;

        }
        localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        // The null check keeps one receiver per attach. It listens for SEND intents with the
        // measure-update category and refreshes only while a data source is present.
        if (receiver == null) {
            IntentFilter intentFilter =
                    new IntentFilter("android.intent.action.SEND");
            intentFilter.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (bloodPressureDataSource != null) {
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
        // Unregistering and clearing the receiver lets the next onAttach register a new one, and
        // clearing the source stops later refreshes.
        localBroadcastManager.unregisterReceiver(receiver);
        bloodPressureDataSource = null;
        receiver = null;
    }

    private void startBloodPressureEdition(BloodPressureData bloodPressureData) {
        BloodPressureUtils.startBloodPressureDataEditionActivity(this, bloodPressureData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result of the edit request reloads the data; other results go to the
        // superclass.
        if(requestCode== Constants.REQUEST_MEASURE_EDIT &&
                resultCode== Activity.RESULT_OK){
            bloodPressureDataSource.loadBloodPressure();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
