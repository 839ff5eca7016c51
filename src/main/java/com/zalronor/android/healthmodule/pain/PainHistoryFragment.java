/*
 * Lists the user's pain entries and deletes one after the user confirms. The host activity, when
 * it implements PainDataSource, supplies the entries and anatomic areas from onAttach until
 * onDetach. onViewCreated wires item clicks and calls refreshFragment, which builds the adapter
 * and, when a highlight uuid was given, scrolls to that entry. A click stores the entry in
 * pendingDeletePainData and opens an alert. onAlertButtonClick runs the delete when the user
 * confirms, then either has PainModuleActivity broadcast the change or reloads and rebuilds the
 * list.
 */
package com.zalronor.android.healthmodule.pain;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindString;
import butterknife.BindView;

import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.measure.pain.PainData;
import com.zalronor.android.measure.pain.SavePainDataToDb;
import com.zalronor.android.tools.Tools;

import java.util.Objects;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class PainHistoryFragment extends ViewBinderFragment implements AdapterView.OnItemClickListener, AlertFragmentListener {

    /**
     * Argument key whose presence makes refreshFragment use the highlighting adapter and scroll to
     * the matching entry.
     */
    private static final String ARG_HIGHLIGHT_UUID = "ZALRONOR_HIGHLIGHT_UUID";
    /**
     * Tag given to the confirm alert; onAlertButtonClick acts only on callbacks carrying it.
     */
    private static final String ALERTFRAGMENT_TAG_CONFIRM_DELETE = "CONFIRM_DELETE_ALERT_FRAGMENT";

    @BindView(R.id.historyList) ListView historyList;
    @BindString(R.string.zalronor_history_medium_date_time_format) String dateTimeFormat;

    @Inject SavePainDataToDb.Factory savePainFactory;

    /**
     * Set in onAttach only when the activity implements PainDataSource and cleared in onDetach, so
     * every method that reads entries needs the fragment attached to such an activity.
     */
    private PainDataSource painDataSource;
    /**
     * Holds the entry between the item click that opens the alert and the alert's callback, which
     * clears it whatever button was pressed.
     */
    private PainData pendingDeletePainData;

    /**
     * An empty Bundle is set here so withHighlightUuid and refreshFragment can call getArguments()
     * without a null check.
     */
    @Inject public PainHistoryFragment() {
        super();
        setArguments(new Bundle());
    }

    /**
     * Returns this for chaining; passing null removes the key, so the plain adapter is used on the
     * next refresh.
     */
    public PainHistoryFragment withHighlightUuid(@Nullable String uuid) {
        if (uuid != null) {
            getArguments().putString(ARG_HIGHLIGHT_UUID, uuid);
        } else {
            getArguments().remove(ARG_HIGHLIGHT_UUID);
        }

        return this;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override protected int getLayout() {
        return R.layout.fragment_history_list;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        historyList.setOnItemClickListener(this);

        refreshFragment();
    }

    private void refreshFragment() {
        PainListAdapter adapter;
        // Stays -1 when nothing is highlighted, which skips the scroll below.
        int position = -1;

        if (getArguments().containsKey(ARG_HIGHLIGHT_UUID)) {
            String uuid = getArguments().getString(ARG_HIGHLIGHT_UUID);

            adapter = new BlurryPainListAdapter(getActivity(), painDataSource.getAnatomicAreas(), painDataSource.getPainDatas(), uuid);

            // Objects.equals tolerates null uuids; indexOf gives -1 when no entry matches, e.g. a
            // uuid whose entry was deleted, so no selection is made.
            position = Iterables.indexOf(painDataSource.getPainDatas(), data -> Objects.equals(data.getUuid(), uuid));
        } else {
            adapter = new PainListAdapter(getActivity(), painDataSource.getAnatomicAreas(), painDataSource.getPainDatas());
        }

        historyList.setAdapter(adapter);
        if (position >= 0) {
            // Copied into a local that is never reassigned because position itself is reassigned
            // and cannot be captured by the lambda.
            int selection = position;
            // The selection waits for the list's layout pass, so it is applied after the new
            // adapter's rows exist.
            ScrollUtils.addOnGlobalLayoutListener(historyList, () -> historyList.setSelection(selection));
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // Also reached when a row's delete icon forwards its click, since the adapter calls
        // performItemClick.
        pendingDeletePainData = (PainData)historyList.getAdapter().getItem(position);

        // The message shows the level, the zone's long name and the date in the device's time
        // zone.
        String message = getString(R.string.confirm_pain_delete,
                Integer.toString(pendingDeletePainData.getLevel()),
                PainUtils.getPainZoneLongName(painDataSource.getAnatomicAreas(), pendingDeletePainData),
                getDateTimeFormattedWithTimeZone(pendingDeletePainData.getDate()));

        new AlertFragment()
                .withMessage(message)
                .withPositive(android.R.string.ok)
                .withNegative(android.R.string.cancel)
                .show(this, ALERTFRAGMENT_TAG_CONFIRM_DELETE);
    }

    @Override public void onAlertButtonClick(String tag, int whichButton) {

        if (Tools.areEqual(tag, ALERTFRAGMENT_TAG_CONFIRM_DELETE)) {

            // Any other button only clears the pending entry below.
            if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                // "D" marks the operation as a deletion
                SavePainDataToDb delete = savePainFactory.create(painDataSource.getCurrentUser(),
                        new SavePainDataToDb.Operation(Lists.newArrayList(pendingDeletePainData), "D"));

                // Runs once the delete succeeds; it returns null to satisfy the callback's return
                // type.
                delete.setOnSuccess((Void nothing) -> {
                    Toast.makeText(getActivity(), R.string.deleted_pain_text, Toast.LENGTH_LONG).show();

                    FragmentActivity activity = getActivity();
                    // PainModuleActivity spreads the update itself; any other host has its data
                    // reloaded and the adapter rebuilt here.
                    if (activity instanceof PainModuleActivity) {
                        ((PainModuleActivity)activity).broadcastMeasureUpdate();
                    } else {
                        painDataSource.loadPainDatas();
                        refreshFragment();
                    }
                    return null;
                });

                delete.execute();
            }
        }

        // Safe to clear now because the operation above already holds the entry in its own list.
        pendingDeletePainData = null;
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof PainDataSource) {
            painDataSource = (PainDataSource)activity;
        }
    }

    @Override public void onDetach() {
        super.onDetach();
        painDataSource = null;
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the data source is reloaded; the adapter is not rebuilt in this branch.
        if (requestCode == Constants.REQUEST_MEASURE_EDIT && resultCode == Activity.RESULT_OK) {
            painDataSource.loadPainDatas();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Converts to the device's default zone before formatting with the bound pattern, so a UTC
     * time is shown as local time.
     */
    private String getDateTimeFormattedWithTimeZone(DateTime dateTime) {
        return dateTime.withZone(DateTimeZone.getDefault()).toString(dateTimeFormat);
    }
}
