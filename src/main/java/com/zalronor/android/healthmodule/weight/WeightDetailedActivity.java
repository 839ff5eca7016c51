/*
 * Shows a user's weight history full screen. On first resume it reads all weight entries for the
 * current user from DbWeightTable and sorts them newest first. It then places either a portrait
 * list fragment or a landscape plot fragment in one container under the tag FULL_SCREEN. As
 * WeightDataSource and ZalronorPlotInterface it hands out the loaded list, its loading time and
 * tooltip text by index. Later reloads notify an already shown fragment through a local broadcast.
 * A dataChanged flag, kept across recreation, makes leaving the screen return RESULT_OK after any
 * reload.
 */
package com.zalronor.android.healthmodule.weight;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.views.ZalronorPlotInterface;
import com.zalronor.android.common.ui.views.ZalronorPlotView;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.tools.NumberFormats;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class WeightDetailedActivity extends ZalronorRoboFragmentActivity implements WeightDataSource, ZalronorPlotInterface {
    /**
     * Becomes true on any reload after the first and is saved under DATA_CHANGED, so a rotation
     * keeps it.
     */
    private boolean dataChanged;
    private WeightPlotFragment weightPlotFragment;
    private List<WeightData> measures;
    private DateTime nowDate;

    @Inject
    DbWeightTable weightTable;
    private LocalBroadcastManager localBroadcastManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detailed_glycemia);
        ButterKnife.bind(this);

        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        if (savedInstanceState != null) {
            dataChanged = savedInstanceState.getBoolean("DATA_CHANGED");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("DATA_CHANGED", dataChanged);
    }

    protected String getActionBarTitle() {
        return getString(R.string.weight_advisor_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, getActionBarTitle());
        // measures is not saved in state, so every new instance starts with null and queries the
        // table once here; later refreshes come through loadWeightData.
        if (measures == null) {
            loadWeightData();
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
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_plot_detailed, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.plot_action_to_history:
                loadHistoryFragment();
                return true;
            case R.id.plot_action_to_plot:
                loadPlotFragment();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // After a reload, the result is set explicitly and the activity finishes; otherwise
        // default back handling applies, including the empty-list case on first load.
        if (dataChanged) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void refreshCurrentFragment() {
        // With no entries there is nothing to show, so the screen closes; after a reload
        // dataChanged is already true and the caller gets RESULT_OK. A missing FULL_SCREEN
        // fragment means first display, so the list is shown; an existing fragment is told to
        // re-read through the broadcast instead of being replaced.
        if (measures == null || measures.isEmpty()) {
            onBackPressed();
        } else {
            // load the appropriate page
            final Fragment currentFragment = getSupportFragmentManager().findFragmentByTag("FULL_SCREEN");
            if (currentFragment == null) {
                loadHistoryFragment();
            } else {
                broadcastMeasureUpdate();
            }
        }
    }

    public void loadPlotFragment() {
        // Orientation is forced before the swap. Both loaders replace the container's content
        // under the same tag, so it holds one of the two fragments at a time.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        weightPlotFragment = new WeightPlotFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, weightPlotFragment.setSummaryMode(false), "FULL_SCREEN").commit();
    }

    public void loadHistoryFragment() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        final WeightHistoryFragment historyFragment = new WeightHistoryFragment();
        // Cleared so the field refers to a plot fragment only while one is shown.
        weightPlotFragment = null;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, historyFragment, "FULL_SCREEN").commit();
    }

    @Override
    public List<WeightData> getWeightData() {
        return measures;
    }

    @Override
    public DateTime getDataLoadingDate() {
        return nowDate;
    }

    @Override
    public void loadWeightData() {
        // The first load leaves dataChanged alone; every later call sets it, even if the table
        // returns the same rows.
        if (measures != null) {
            dataChanged = true;
        }
        // Taken in the device's zone just before the query and reported by getDataLoadingDate.
        nowDate = DateTime.now(DateTimeZone.getDefault());
        measures = weightTable.getAllWeight(getCurrentUser().getId());
        Collections.sort(measures, WeightData.BY_DATE_DESC);
        refreshCurrentFragment();
    }

    public void broadcastMeasureUpdate() {
        if (localBroadcastManager != null) {
            // Receivers see this only if they registered with the same LocalBroadcastManager for
            // ACTION_SEND and this category.
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");
            localBroadcastManager.sendBroadcast(intent);
        }
    }

    @Override
    public UserConnectionData getUserConnectionData() {
        return ConnectionPreferences.load(this);
    }

    @Override
    public void onZoomIn(ZalronorPlotView zalronorPlotView) {
        throw new IllegalStateException("Not implemented");
    }

    @Override
    public String getTooltipText(int current) {
        // Indexes count from the newest entry because of the descending sort. Example: with 3
        // entries, index 0 gives the latest weight with one optional decimal, and index 3 gives
        // null, as does any index before loading.
        return (measures != null && current < measures.size()) ?
            getString(R.string.weight_value_in_kilograms, NumberFormats.ONE_DIGIT_OPT_FORMAT.format(measures.get(current).getWeight())) : null;
    }

    @Override
    public String getTooltipMeasureDate(int current) {
        return (measures != null && current < measures.size()) ?
            measures.get(current).getDate().withZone(DateTimeZone.getDefault()).toString(getString(R.string.zalronor_txt_medium_date_time_format)) : null;
    }
}
