/*
 * Shows every biology measure as a sectioned list and opens a history screen for the measure the
 * user taps. When the view is created, it reads the current user from the host activity. It then
 * builds rows from the fixed measure list, fetches each code's newest stored record for that user,
 * and installs the adapter. Tapping a measure row starts the history activity with the row's code
 * under request code 1000. When that activity returns RESULT_OK, all rows are rebuilt from the
 * database.
 */
package com.zalronor.android.healthmodule.biology;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

import javax.inject.Inject;

public class BiologyMeasureListFragment extends ViewBinderFragment implements AdapterView.OnItemClickListener {

    /**
     * Assigned by the view binding class from the layout's biology_measure_list id.
     */
    @BindView(R.id.biology_measure_list) ListView measureList;

    private BiologyMeasureListAdapter measureListAdapter;
    @Inject DbBiologyTable biologyTable;
    private UserData currentUser;

    /**
     * Empty constructor is required for fragments as framework can
     * recreate it as needed.
     */
    @Inject
    public BiologyMeasureListFragment() {
        super();
        // Sets an empty Bundle so that getArguments returns a Bundle instead of null.
        setArguments(new Bundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Assumes the host activity is a ZalronorRoboFragmentActivity; any other host throws
        // ClassCastException.
        this.currentUser = ((ZalronorRoboFragmentActivity)getActivity()).getCurrentUser();

        // currentUser must be set before this call, because each row's query uses the user's id.
        List<BiologyElementInterface> biologyListItems = buildBiologyItems();
        measureListAdapter = new BiologyMeasureListAdapter(getActivity(), biologyListItems);
        measureList.setAdapter(measureListAdapter);
        measureList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        BiologyElementInterface bei = measureListAdapter.getItem(position);
        // Header rows are disabled in the adapter; this check also skips them if a click on one
        // arrives anyway.
        if (bei instanceof BiologyListItem) {
            startBiologyHistory(((BiologyListItem) bei).getSnomed());
        }
    }

    private void startBiologyHistory(String biologySnomedCode) {
        Intent biologyHistoryActivityIntent = new Intent(getActivity(), BiologyHistoryActivity.class);
        biologyHistoryActivityIntent.putExtra("ZALRONOR_SNOMED_CODE", biologySnomedCode);
        // Request code 1000 is the value onActivityResult matches to refresh the list.
        startActivityForResult(biologyHistoryActivityIntent, 1000);
    }

    private List<BiologyElementInterface> buildBiologyItems() {

        List<BiologyElementInterface> items = Lists.newArrayList();

        // Keeps the order of the fixed list: headers are copied as is, and measure rows are
        // replaced by copies that carry the latest record.
        for (BiologyElementInterface bei : BiologyConstants.ALL_BIOLOGY_MEASURES) {
            if (bei instanceof BiologySectionTitle) {

                items.add(bei);
            } else if (bei instanceof BiologyListItem) {

                BiologyListItem bliOrig = (BiologyListItem) bei;
                
                // Only the first element of the returned list is used; an empty list leaves the
                // row without a record.
                List<BiologyData> biologyDataList = biologyTable.getAllBiologyBySnomedCode(currentUser.getId(), bliOrig.getSnomed(), 1);
                Optional<BiologyData> lastBiologyData = Optional.absent();
                if (!biologyDataList.isEmpty()) {
                    lastBiologyData = Optional.of(biologyDataList.get(0));
                }
                
                items.add(new BiologyListItem(bliOrig.getSnomed(), bliOrig.getTitleResId(), lastBiologyData));
            }
        }

        return items;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result goes to the superclass, so a cancelled history screen leaves
        // the rows unchanged.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            
            // Runs a fresh query for every row and swaps the new rows into the existing adapter
            // rather than creating a new adapter.
            measureListAdapter.setBiologyItems(buildBiologyItems());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_biology_measure_list;
    }
}
