/*
 * Full-screen activity that loads the current user's temperatures from the symptomatic data table
 * and shows them in a history fragment tagged "FULL_SCREEN". The first onResume of an instance
 * triggers loadTemperatures, which caches the list and then shows the fragment, or leaves the
 * screen if the list is empty. Any reload after the first one sets dataChanged, which is saved
 * across recreation. On back, dataChanged decides whether the caller receives RESULT_OK.
 */
package com.zalronor.android.healthmodule.temperature;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.measure.temperature.TemperatureData;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class TemperatureDetailedActivity extends ZalronorRoboFragmentActivity implements TemperatureDataSource {
    @Inject
    DbSymptomaticDataTable temperatureTable;
    @BindString(R.string.temperature_title)
    String temperatureTitle;
    /**
     * Cached list for the current user. It stays null until the first load, and it is not saved in
     * the bundle, so a recreated activity reloads it on resume.
     */
    private List<TemperatureData> measures;
    /**
     * Only a reload made while measures is already non-null sets this. The first load never sets
     * it.
     */
    private boolean dataChanged;

    @Inject
    public TemperatureDetailedActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_pain);
        // Must follow setContentView. This binding fills temperatureTitle from the string
        // resource, and getActionBarTitle needs that value.
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            dataChanged = savedInstanceState.getBoolean("DATA_CHANGED");
        }
        // Configure screen orientation
        if (getIntent().hasExtra("ZALRONOR_HIGHLIGHT_UUID")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("DATA_CHANGED", dataChanged);
    }

    protected String getActionBarTitle() {
        return temperatureTitle;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, getActionBarTitle());
        // True only on the first resume of this instance, so returning from another screen does
        // not reload.
        if (measures == null) {
            loadTemperatures();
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
    public void onBackPressed() {
        // Example: the first load sets measures. A later loadTemperatures call finds measures
        // non-null and sets this flag, so back returns RESULT_OK instead of the default back
        // behavior.
        if (dataChanged) {
            // RESULT_OK tells the caller that the history was modified.
            setResult(RESULT_OK);
            finish();
        } else {

            super.onBackPressed();
        }
    }

    private void refreshCurrentFragment() {
        // A null or empty result closes the screen through onBackPressed. No fragment is added in
        // that case.
        if ((measures == null) || measures.isEmpty()) {
            onBackPressed();
            return;
        }
        Fragment f = getSupportFragmentManager().findFragmentByTag("FULL_SCREEN");
        // An existing "FULL_SCREEN" fragment is kept as it is. This method does not pass the
        // reloaded list to it.
        if (f == null) { // No full-screen fragment is active, show the History
            loadHistoryFragment();
        }
    }

    public void loadHistoryFragment() {
        // getStringExtra gives null when the highlight extra is absent, and that null is passed to
        // withHighlightUuid.
        Fragment f = new TemperatureHistoryFragment().withHighlightUuid(getIntent().getStringExtra("ZALRONOR_HIGHLIGHT_UUID"));
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, f, "FULL_SCREEN").commit();
    }

    @Override
    public DateTime getLocalNow() {
        return null;
    }

    @Override
    public List<TemperatureData> getAllTemperatures() {
        return temperatureTable.fetchAllTemperatures(getCurrentUser().getId());
    }

    @Override
    public void loadTemperatures() {
        // Checked before the assignment, because the reassignment would make measures non-null
        // even on the first call.
        if (measures != null) {
            dataChanged = true;
        }
        measures = temperatureTable.fetchAllTemperatures(getCurrentUser().getId(), null);
        refreshCurrentFragment();
    }

    @Override
    public void requestEdition(TemperatureData clickedTemperature) {

    }

    @Override
    public List<TemperatureData> getLast24hoursTemperatures(DateTime baseDate) {
        return null;
    }

    @Override
    public List<TemperatureData> getDailyTemperatures(DateTime baseDate) {
        return null;
    }

    @Override
    public List<TemperatureData> getWeeklyTemperatures(DateTime baseDate) {
        return null;
    }

    @Override
    public List<TemperatureData> getMonthlyTemperatures(DateTime baseDate) {
        return null;
    }
}
