/*
 * Shows the weight history as a list and handles deleting or editing entries. The host activity,
 * if it implements WeightDataSource, supplies the records and the current user, and
 * refreshFragment() loads them into one WeightHistoryAdapter that outlives view recreation.
 * Tapping a row opens the edit screen; tapping its delete icon asks for confirmation and, on OK,
 * runs a delete save operation. A successful delete, an OK edit result or a local measure-update
 * broadcast refreshes the list, through a receiver registered in onAttach and removed in onDetach.
 */
package com.zalronor.android.healthmodule.weight;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindString;
import butterknife.BindView;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.measure.weight.SaveWeightDataToDB;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.tools.NumberFormats;
import com.zalronor.android.tools.Tools;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class WeightHistoryFragment extends ViewBinderFragment
        implements AdapterView.OnItemClickListener, AlertFragmentListener {

    @BindView(R.id.historyList)
    ListView historyList;

    @BindString(R.string.zalronor_history_medium_date_time_format)
    String dateTimeFormat;

    private WeightDataSource weightDataSource;
    private WeightHistoryAdapter weightHistoryAdapter;

    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver receiver;

    /**
     * Record awaiting the confirmation dialog; set when the dialog is shown and cleared after any
     * button press.
     */
    private WeightData pendingDeleteWeightData;

    @Inject
    SaveWeightDataToDB.Factory saveWeightFactory;

    @Inject
    public WeightHistoryFragment() {
        setArguments(new Bundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both items are looked up by id and may be absent from the menu, hence the null checks;
        // this screen hides the go-to-history action and shows the go-to-plot one.
        MenuItem actionToHistoryItem = menu.findItem(R.id.plot_action_to_history);
        if (actionToHistoryItem != null) {
            actionToHistoryItem.setVisible(false);
        }

        MenuItem actionToPlotItem = menu.findItem(R.id.plot_action_to_plot);
        if (actionToPlotItem != null) {
            actionToPlotItem.setVisible(true);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_history_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        historyList.setOnItemClickListener(this);
        refreshFragment();
        // refreshFragment sets the adapter only when it first creates it; after the view is
        // recreated the adapter already exists, so it is attached to the new ListView here.
        historyList.setAdapter(weightHistoryAdapter);
    }

    private void refreshFragment() {
        // weightDataSource is used without a check, so the host activity must implement
        // WeightDataSource by this point; a null list becomes an empty one.
        List<WeightData> weightDatas = weightDataSource.getWeightData();
        if (weightDatas == null) {
            weightDatas = Lists.newArrayList();
        }

        if (weightHistoryAdapter == null) {
            weightHistoryAdapter = new WeightHistoryAdapter(
                    getActivity(),
                    weightDataSource.getCurrentUser(),
                    weightDatas);
            historyList.setAdapter(weightHistoryAdapter);
        } else {
            weightHistoryAdapter.setItems(weightDatas);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View root, int index, long id) {
        WeightData weightData = (WeightData) historyList.getAdapter().getItem(index);
        int viewId = root.getId();
        // A clicked view carrying the delete icon's id means a delete request; any other view
        // opens the edit activity for the record.
        if (viewId == R.id.weightDelete) {
            String confirmMessage = getString(
                    R.string.weight_history_confirm_deletion,
                    getDateTimeFormattedWithTimeZone(weightData.getDate()),
                    NumberFormats.ONE_DIGIT_OPT_FORMAT.format(weightData.getWeight()));
            pendingDeleteWeightData = weightData;
            new AlertFragment()
                    .withMessage(confirmMessage)
                    .withPositive(android.R.string.ok)
                    .withNegative(android.R.string.cancel)
                    .show(this, "CONFIRM_DELETE_ALERT_FRAGMENT");
        } else {
            WeightUtils.startWeightDataEditionActivity(this, weightData);
        }
    }

    @Override
    public void onAlertButtonClick(String tag, int which) {
        if (Tools.areEqual(tag, "CONFIRM_DELETE_ALERT_FRAGMENT") && which == AlertDialog.BUTTON_POSITIVE) {
            // The record is captured into the operation here, so clearing pendingDeleteWeightData
            // below does not affect the running delete.
            SaveWeightDataToDB saveWeight = saveWeightFactory.create(
                    getActivity(),
                    new SaveWeightDataToDB.Operation(pendingDeleteWeightData, "D"));
            saveWeight.setOnSuccess(aVoid -> {
                // The callback can run after onDetach has cleared weightDataSource; it then does
                // nothing, not even the toast.
                if (weightDataSource == null) {
                    return null;
                }
                Toast.makeText(getActivity(), R.string.deleted_weight_text, Toast.LENGTH_LONG).show();
                weightDataSource.loadWeightData();
                refreshFragment();
                return null;
            });
            saveWeight.execute();
        }
        // Runs for every button and tag, so cancelling the dialog also drops the pending record.
        pendingDeleteWeightData = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof WeightDataSource) {
            weightDataSource = (WeightDataSource) activity;
        }

        localBroadcastManager = LocalBroadcastManager.getInstance(activity);

        // The null check keeps a repeated attach from registering a second receiver; only
        // ACTION_SEND intents with the measure-update category reach it.
        if (receiver == null) {
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SEND);
            intentFilter.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (weightDataSource != null) {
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

        weightDataSource = null;

        // Unregistering and nulling the receiver pairs with the check in onAttach, so the next
        // attach registers a fresh one.
        localBroadcastManager.unregisterReceiver(receiver);
        receiver = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful edit the source is reloaded before the list is refreshed, so the list
        // shows the saved values; any other result goes to the superclass.
        if (requestCode == Constants.REQUEST_MEASURE_EDIT && resultCode == Activity.RESULT_OK) {
            weightDataSource.loadWeightData();
            refreshFragment();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private String getDateTimeFormattedWithTimeZone(DateTime dateTime) {
        // dateTimeFormat is filled by the view binding, so this works only after the view has been
        // bound.
        return dateTime.withZone(DateTimeZone.getDefault()).toString(dateTimeFormat);
    }
}
