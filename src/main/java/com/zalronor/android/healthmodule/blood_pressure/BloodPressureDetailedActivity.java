/*
 * Full-screen screen that shows all of the current user's blood pressure measures, either as a
 * plot or as a history list. On the first onResume, loadBloodPressure reads the measures from the
 * table in a ZalronorAsyncTask, sorts them newest first and stores them in measures.
 * reloadFragment then puts the plot or history fragment into fragment_container under tag
 * FULL_SCREEN. If a fragment with that tag is already shown, it sends a local broadcast instead,
 * so that fragment can reread getBloodPressures. The ZALRONOR_HIGHLIGHT_UUID extra selects history
 * mode, which also means portrait orientation and an empty menu. dataChanged marks any reload
 * after the first, survives recreation and makes back return RESULT_OK.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.common.ZalronorAsyncTask;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ProgressFragment;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.views.ZalronorPlotInterface;
import com.zalronor.android.common.ui.views.ZalronorPlotView;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.measure.note.models.NoteTags;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class BloodPressureDetailedActivity extends ZalronorRoboFragmentActivity implements BloodPressureDataSource, ZalronorPlotInterface {
    /**
     * Set by the activity's injector before onResume triggers the first load.
     */
    @Inject
    DbBloodPressureTable bloodPressureTable;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Null until the first load finishes; onResume and onSuccess both use null to mean not yet
     * loaded.
     */
    private List<BloodPressureData> measures;
    private boolean fromCompletedTasks;
    /**
     * Saved under DATA_CHANGED so that a recreated activity still reports RESULT_OK when it
     * closes.
     */
    private boolean dataChanged;
    /**
     * Non-null only in plot mode; the tooltip methods return null while it is null.
     */
    private BloodPressurePlotFragment bloodPressurePlotFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_blood_pressure);
        ButterKnife.bind(this);

        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        if (savedInstanceState != null) {
            dataChanged = savedInstanceState.getBoolean("DATA_CHANGED");
        }

        // The same extra later supplies the highlight id to the history fragment, so its presence
        // alone picks history mode.
        fromCompletedTasks = getIntent().hasExtra("ZALRONOR_HIGHLIGHT_UUID");
        if (fromCompletedTasks) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("DATA_CHANGED", dataChanged);
    }

    protected String getActionBarTitle() {
        return getString(R.string.blood_pressure_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, getActionBarTitle());
        // Loads only once per instance, so coming back from another screen does not re-query the
        // table.
        if (measures == null) {
            loadBloodPressure();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, getActionBarTitle());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        // In history mode the menu stays empty, but returning true still lets the activity show
        // it.
        if (!fromCompletedTasks) {
            getMenuInflater().inflate(R.menu.menu_plot_detailed, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the action bar home button is handled here; it behaves exactly like the back key.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // A changed list finishes with RESULT_OK so the caller can refresh; otherwise default back
        // handling applies.
        if (dataChanged) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void reloadFragment() {
        // An empty or missing list closes the screen instead of showing an empty plot or history.
        if (measures == null || measures.isEmpty()) {
            onBackPressed();
            return;
        }
        // An existing full-screen fragment is kept and told to refresh, which avoids replacing it
        // and losing its state.
        if (getSupportFragmentManager().findFragmentByTag("FULL_SCREEN") != null) {
            broadcastMeasureUpdate();
        } else if (fromCompletedTasks) {
            loadHistoryFragment();
        } else {
            loadPlotFragment();
        }
    }

    public void loadPlotFragment() {
        // A new plot fragment each time; setSummaryMode(false) returns the fragment itself so it
        // can be passed straight to replace.
        bloodPressurePlotFragment = new BloodPressurePlotFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, bloodPressurePlotFragment.setSummaryMode(false),
                        "FULL_SCREEN")
                .commit();
    }

    public void loadHistoryFragment() {
        BloodPressureHistoryFragment fragment = new BloodPressureHistoryFragment()
                .withHighlightUuid(getIntent().getStringExtra("ZALRONOR_HIGHLIGHT_UUID"));
        // Cleared so that tooltip callbacks stop reading from a plot that is no longer shown.
        bloodPressurePlotFragment = null;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, "FULL_SCREEN")
                .commit();
    }

    @Override
    public List<BloodPressureData> getBloodPressures() {
        return measures;
    }

    private void broadcastMeasureUpdate() {
        if (localBroadcastManager != null) {
            // Receivers must filter on the ZALRONOR_CAT_MEASURE_UPDATE category; the intent stays
            // inside the app because it goes through LocalBroadcastManager.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");
            localBroadcastManager.sendBroadcast(i);
        }
    }

    @Override
    public void loadBloodPressure() {
        new ZalronorAsyncTask<Void, Void, List<BloodPressureData>>() {
            ProgressFragment progressFragment = null;

            @Override
            public List<BloodPressureData> call(Void... voids) throws Exception {
                progressFragment = new ProgressFragment();
                progressFragment.withCancelable(false)
                        .withMessage(R.string.loading_data_message);
                progressFragment.show(BloodPressureDetailedActivity.this, "PROGRESS");

                List<BloodPressureData> results = bloodPressureTable.getAllBloodPressure(getCurrentUser().getId());
                // Sorted newest first in place, so index 0 of measures is the latest reading.
                Collections.sort(results, BloodPressureData.byDateDesc());
                return results;
            }

            @Override
            protected void onSuccess(List<BloodPressureData> data) throws Exception {
                // A non-null previous list means this is a reload. For example, the first load
                // leaves dataChanged false, and a second call sets it true.
                if (measures != null) {
                    dataChanged = true;
                }
                measures = data;
                // The fragment is chosen before the progress dialog is dismissed, so the new
                // content is in place when the dialog goes.
                reloadFragment();
                progressFragment.dismiss();
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                // On failure measures keeps its old value, no fragment is swapped and the dialog
                // is simply dismissed.
                progressFragment.dismiss();
            }
        }.execute();
    }

    @Override
    public UserConnectionData getUserConnectionData() {
        // Reads the stored connection data from preferences on every call rather than caching it.
        return ConnectionPreferences.load(this);
    }

    @Override
    public NoteTags getNoteTagsSelected() {
        throw new IllegalStateException("Not implemented");
    }

    @Override
    public void editMedicalHistory() {
        throw new IllegalStateException("Not implemented");
    }

    @Override
    public void onZoomIn(ZalronorPlotView zalronorPlotView) {
        throw new IllegalStateException("Not implemented");
    }

    /**
     * Indexes into the plot fragment's own list. For example, a measure of 120 over 80 gives "Sys.
     * 120 | Dia. 80 mmHg". An index outside that list throws from List.get.
     */
    @Override
    public String getTooltipText(int index) {
        String tooltipText = null;
        if (bloodPressurePlotFragment != null) {
            BloodPressureData bloodPressureMeasureFull = bloodPressurePlotFragment.getBloodPressureMeasuresFromPlot().get(index);
            tooltipText = String.format("Sys. " + "%d" + " | " + "Dia. " + "%d" + " mmHg",
                    bloodPressureMeasureFull.getSystolicPressure(),
                    bloodPressureMeasureFull.getDiastolicPressure());
        }
        return tooltipText;
    }

    @Override
    public String getTooltipMeasureDate(int index) {
        // Like getTooltipText, this returns null in history mode, when no plot fragment is held.
        if(bloodPressurePlotFragment != null) {
            BloodPressureData bloodPressureMeasureFull = bloodPressurePlotFragment.getBloodPressureMeasuresFromPlot().get(index);
            return String.format("%s", bloodPressureMeasureFull.getDate().toString("dd MMM YYYY"));
        }
        return null;
    }
}
