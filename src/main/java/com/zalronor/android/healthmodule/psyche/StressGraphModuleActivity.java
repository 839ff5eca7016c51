/*
 * Shows the current user's stress entries as a chart above a tappable history list, and lets the
 * user add or edit entries. onCreate binds the views and calls initAll. initAll loads every entry
 * from dbStressTable and sorts them newest first. It hands day-grouped data to a
 * StressChartBuilder and the raw list to a HistoryStressesAdapter. The add menu item and list taps
 * open the edition screen with REQUEST_MEASURE_EDIT. A RESULT_OK reply sets dataModified and
 * reloads everything, and onBackPressed later reports that change to this screen's own caller. The
 * three radio buttons switch the chart's time scale.
 */
package com.zalronor.android.healthmodule.psyche;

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
import com.zalronor.android.common.database.DbStressTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.plots.MultitouchPlot;
import com.zalronor.android.measure.stress.StressData;
import com.zalronor.android.measure_portal.adapters.HistoryStressesAdapter;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class StressGraphModuleActivity extends ZalronorRoboFragmentActivity implements AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Set only by a RESULT_OK edit reply in onActivityResult, and read by onBackPressed to decide
     * whether the caller gets a result.
     */
    private boolean dataModified = false;

    @Inject
    DbStressTable dbStressTable;

    @BindView(R.id.measurePlot)
    MultitouchPlot stressPlot;
    @BindView(R.id.historyList)
    ListView historyList;

    @BindView(R.id.timeScaleGroup)
    SegmentedGroup timeScaleGroup;
    @BindView(R.id.weekScaleButton)
    RadioButton weekScaleButton;
    @BindView(R.id.monthScaleButton)
    RadioButton monthScaleButton;
    @BindView(R.id.yearScaleButton)
    RadioButton yearScaleButton;

    @BindColor(R.color.Zalronor_blue_v2)
    int zalronorBlue;
    @BindColor(R.color.White)
    int whiteColor;

    /**
     * Created on the first initGraph call and kept across reloads; later reloads only replace its
     * data and mode.
     */
    private StressChartBuilder chartBuilder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_module_graph_stress);
        // Must run before anything below, because setTintColor and initAll read the bound views
        // and colour ints.
        ButterKnife.bind(this);
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, getString(R.string.stress_module_title_stress));

        timeScaleGroup.setTintColor(zalronorBlue, whiteColor);

        // Runs before the check listeners are attached, so the initial button state is read in
        // initGraph without firing onCheckedChanged.
        initAll();

        weekScaleButton.setOnCheckedChangeListener(this);
        monthScaleButton.setOnCheckedChangeListener(this);
        yearScaleButton.setOnCheckedChangeListener(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that view inflation in this activity goes
        // through it.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_health_module, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The action bar's close icon goes through onBackPressed, so a pending modified result
            // is still returned.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_add:
                createStressData();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }


    private void initAll() {
        List<StressData> datas = dbStressTable.getAllStress(getCurrentUser().getId());
        // With no entries the screen closes at once; if an edit removed the last entry,
        // dataModified is already true, so the caller still gets the modified result.
        if (datas.isEmpty()) {
            onBackPressed();
        } else {
            // Newest-first order keeps entries of one date next to each other.
            // groupDailyStressData needs that because it only merges consecutive same-date
            // entries. Unsorted Mon, Tue, Mon would give two Monday points.
            Collections.sort(datas, StressData.byDateDesc());
            initGraph(datas);
            initHistoryList(datas);
        }
    }

    private void initGraph(List<StressData> stresses) {
        stressPlot.clear();
        // 1 = week, 2 = month, 3 = year
        int mode = StressChartBuilder.MODE_WEEK;
        // Week is the fallback when neither the month button nor the year button is checked.
        if (monthScaleButton.isChecked())
            mode = StressChartBuilder.MODE_MONTH;
        else if (yearScaleButton.isChecked())
            mode = StressChartBuilder.MODE_YEAR;
        // The first call builds the chart; a reload after an edit swaps in fresh grouped data and
        // re-applies the current mode.
        if (chartBuilder == null)
            chartBuilder = new StressChartBuilder(this, stressPlot, StressUtils.groupDailyStressData(stresses), mode);
        else {
            chartBuilder.setData(StressUtils.groupDailyStressData(stresses));
            chartBuilder.setMode(mode);
        }
        // Forces a redraw after the clear and the new data.
        stressPlot.invalidate();
    }

    private void initHistoryList(List<StressData> stresses) {
        Collections.sort(stresses, StressData.byDateDesc());
        // The adapter gets the same newest-first list, so a click position maps straight to its
        // entry in onItemClick.
        HistoryStressesAdapter adapter = new HistoryStressesAdapter(this, R.layout.adapter_measures_item, stresses);
        historyList.setAdapter(adapter);
        historyList.setOnItemClickListener(this);
    }

    private void createStressData() {
        StressUtils.startStressDataCreationActivity(this);
    }


    private void editStressData(StressData stress) {
        StressUtils.startStressDataEditionActivity(this, stress);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Creation and edition both use this request code. A cancelled reply leaves the data and
        // the flag untouched.
        if (requestCode == Constants.REQUEST_MEASURE_EDIT) {
            if (resultCode == Activity.RESULT_OK) {
                dataModified = true;
                initAll();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * After any change the caller gets RESULT_OK with action 3 under "ZALRONOR_EDITION_ACTION";
     * otherwise the default back handling runs with no result.
     */
    @Override
    public void onBackPressed() {
        if (dataModified) {
            Intent data = new Intent();
            data.putExtra("ZALRONOR_EDITION_ACTION", Constants.EDITION_ACTION_MODIFIED);
            setResult(Activity.RESULT_OK, data);

            // Closes with the result set just above, instead of the default back handling, which
            // would return no result.
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only taps on the history list are handled; the tapped entry is passed to the edition
        // screen as its extra.
        if (parent == historyList)
            editStressData((StressData) ((HistoryStressesAdapter) historyList.getAdapter()).getItem(position));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A switch fires once for the button losing its check and once for the one gaining it. The
        // isChecked test lets only the gaining button set the mode, so week→month ends in
        // MODE_MONTH.
        if (buttonView == weekScaleButton && isChecked)
            chartBuilder.setMode(StressChartBuilder.MODE_WEEK);
        else if (buttonView == monthScaleButton && isChecked)
            chartBuilder.setMode(StressChartBuilder.MODE_MONTH);
        else if (buttonView == yearScaleButton && isChecked)
            chartBuilder.setMode(StressChartBuilder.MODE_YEAR);
    }

}
