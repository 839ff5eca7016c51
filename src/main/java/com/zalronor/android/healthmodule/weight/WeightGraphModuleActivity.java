/*
 * Shows the current user's weight entries as a chart and a newest-first history list, with four
 * radio buttons choosing the chart's time scale. onCreate binds the views, and then initAll loads
 * every weight for the user, sorts the list and passes that same list to the chart builder and the
 * list adapter. With no entries the screen leaves at once through onBackPressed. Tapping a row or
 * the add action opens the edit or create flow through WeightUtils. A result with request code
 * 1000 and RESULT_OK reloads the data and sets dataModified, so leaving later returns RESULT_OK
 * with edition action 3.
 */
package com.zalronor.android.healthmodule.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.plots.MultitouchPlot;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.measure_portal.adapters.HistoryWeightsAdapter;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class WeightGraphModuleActivity extends ZalronorRoboFragmentActivity implements AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Colors are zero until ButterKnife.bind runs in onCreate.
     */
    @BindColor(R.color.White)
    int whiteColor;
    @BindColor(R.color.Zalronor_blue_v2)
    int zalronorBlue;

    @Inject
    public WeightGraphModuleActivity() {
    }

    @Inject
    DbWeightTable weightTable;

    @BindView(R.id.measurePlot)
    MultitouchPlot weightPlot;
    @BindView(R.id.historyList)
    ListView historyList;

    @BindView(R.id.timeScaleGroup)
    SegmentedGroup timeScaleGroup;
    @BindView(R.id.dayScaleButton)
    RadioButton dayScaleButton;
    @BindView(R.id.weekScaleButton)
    RadioButton weekScaleButton;
    @BindView(R.id.monthScaleButton)
    RadioButton monthScaleButton;
    @BindView(R.id.yearScaleButton)
    RadioButton yearScaleButton;

    /**
     * Becomes true only after a successful edit result. onBackPressed reads it to decide between a
     * plain back and finishing with a result.
     */
    private boolean dataModified;
    /**
     * Stays null until the first initGraph with non-empty data; later reloads reuse this instance.
     */
    private WeightChartBuilder chartBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataModified = false;

        setContentView(R.layout.activity_module_graph_weight);

        // Binding must come before timeScaleGroup and initAll, which both read bound views.
        ButterKnife.bind(this);
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, getString(R.string.weight_advisor_title));
        timeScaleGroup.setTintColor(zalronorBlue, whiteColor);
        initAll();
        // Listeners are attached after initAll, so a scale change finds the chart builder that the
        // initial load created.
        dayScaleButton.setOnCheckedChangeListener(this);
        weekScaleButton.setOnCheckedChangeListener(this);
        monthScaleButton.setOnCheckedChangeListener(this);
        yearScaleButton.setOnCheckedChangeListener(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so view inflation for this activity passes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.menu_health_module, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                createWeightData();
                return true;
            // The home (close) icon takes the same path as back, so a modified-data result is
            // still returned.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void initAll() {
        List<WeightData> weightList = weightTable.getAllWeight(getCurrentUser().getId());

        if(!weightList.isEmpty()) {
            // Sorts in place, so the chart and the list share one list in newest-first order.
            Collections.sort(weightList, WeightData.BY_DATE_DESC);

            initGraph(weightList);
            initHistoryList(weightList);
        } else {
            // On the first load dataModified is false, so this is a plain back. After an edit that
            // deleted the last entry, dataModified is already true, so the activity finishes with
            // RESULT_OK.
            onBackPressed();
        }
    }

    private void initGraph(List<WeightData> weightList) {
        weightPlot.clear();

        // Month scale unless another scale button is checked
        int mode = WeightChartBuilder.MODE_MONTH;

        // Reads the checked button so a reload keeps the scale the user picked; for example, with
        // yearScaleButton checked, mode is 3.
        if(dayScaleButton.isChecked()) {
            mode = WeightChartBuilder.MODE_DAY;
        } else if (weekScaleButton.isChecked()) {
            mode = WeightChartBuilder.MODE_WEEK;
        } else if (monthScaleButton.isChecked()) {
            mode = WeightChartBuilder.MODE_MONTH;
        } else if (yearScaleButton.isChecked()) {
            mode = WeightChartBuilder.MODE_YEAR;
        }

        // The first call builds the chart builder with the data and mode. Later calls give the
        // existing builder the new list and then reapply the mode.
        if(chartBuilder == null) {
            chartBuilder = new WeightChartBuilder(this, weightPlot, weightList, mode);
        } else {
            chartBuilder.setData(weightList);
            chartBuilder.setMode(mode);
        }

        // Forces the plot to redraw with the new data.
        weightPlot.invalidate();
    }

    private void initHistoryList(List<WeightData> weightList) {
        // Sorting again keeps the adapter newest first no matter who calls this; the list is
        // already sorted when called from initAll.
        Collections.sort(weightList, WeightData.BY_DATE_DESC);
        HistoryWeightsAdapter mAdapter = new HistoryWeightsAdapter(this, R.layout.adapter_measures_item, weightList, getCurrentUser());
        historyList.setAdapter(mAdapter);
        historyList.setOnItemClickListener(this);
    }

    private void createWeightData() {
        WeightUtils.startWeightDataCreationActivity(this);
    }

    private void editWeightData(WeightData measuredata) {
        WeightUtils.startWeightDataEditionActivity(this, measuredata);
    }

    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {
        // Only request code 1000 is handled here, and any result other than RESULT_OK leaves the
        // screen unchanged; other codes go to the base class.
        if(reqCode == Constants.REQUEST_MEASURE_EDIT) {
            if (resCode == Activity.RESULT_OK) {
                dataModified = true;
                initAll();
            }
        } else {
            super.onActivityResult(reqCode, resCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if(dataModified) {
            Intent returnIntent = new Intent();
            // The caller reads the edition action extra from this intent.
            returnIntent.putExtra("ZALRONOR_EDITION_ACTION", Constants.EDITION_ACTION_MODIFIED);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
        // Row positions match the sorted list, so the clicked item is the entry shown at that row.
        if(adapter == historyList) {
            editWeightData(((HistoryWeightsAdapter) historyList.getAdapter()).getItem(position));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Both the newly checked and the unchecked button report a change. Only the checked one
        // acts, so switching from week to year ignores week(false) and calls setMode(3) once.
        if(compoundButton == dayScaleButton && isChecked) {
            chartBuilder.setMode(WeightChartBuilder.MODE_DAY);
        } else if(compoundButton == weekScaleButton && isChecked) {
            chartBuilder.setMode(WeightChartBuilder.MODE_WEEK);
        } else if(compoundButton == monthScaleButton && isChecked) {
            chartBuilder.setMode(WeightChartBuilder.MODE_MONTH);
        } else if (compoundButton == yearScaleButton && isChecked) {
            chartBuilder.setMode(WeightChartBuilder.MODE_YEAR);
        }
    }
}
