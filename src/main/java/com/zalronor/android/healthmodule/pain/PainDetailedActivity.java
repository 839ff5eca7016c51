/*
 * Hosts the pain history screen and serves as its PainDataSource. onCreate takes the shared
 * AnatomicAreas, restores the changed flag and sets the orientation: portrait when a highlight
 * uuid was passed, sensor landscape otherwise. The first onResume loads all of the current user's
 * pain records from DbPainTable and sorts them. It then shows PainHistoryFragment under the
 * "FULL_SCREEN" tag, or leaves the screen when there are no records. Any reload after the first
 * marks the data as changed, which makes leaving return RESULT_OK.
 */
package com.zalronor.android.healthmodule.pain;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DbPainTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.measure.pain.PainData;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class PainDetailedActivity extends ZalronorRoboFragmentActivity implements PainDataSource {

    @BindString(R.string.pain_title)
    String painTitle;

    @Inject
    DbPainTable painTable;

    private AnatomicAreas anatomicAreas;

    private List<PainData> measures;

    /**
     * Set once records are reloaded after the first load; kept across recreation under the
     * "DATA_CHANGED" key.
     */
    private boolean dataChanged;

    @Inject
    public PainDetailedActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detailed_pain);
        ButterKnife.bind(this);

        anatomicAreas = AnatomicAreas.getInstance();

        if (savedInstanceState != null) {
            dataChanged = savedInstanceState.getBoolean("DATA_CHANGED");
        }

        // The same extra is passed to PainHistoryFragment as its highlight uuid.
        if (getIntent().hasExtra("ZALRONOR_HIGHLIGHT_UUID")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("DATA_CHANGED", dataChanged);
    }

    protected String getActionBarTitle() {
        return painTitle;
    }

    @Override
    protected void onResume() {
        super.onResume();

        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, getActionBarTitle());

        // Loads only while measures is null, that is on the first resume of this instance. Later
        // resumes keep the list until loadPainDatas is called again.
        if (measures == null) {
            loadPainDatas();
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

        // Calls finish directly so that the RESULT_OK set here reaches the caller. Without
        // changes, the default back behaviour runs and no result is set here.
        if (dataChanged) {
            setResult(RESULT_OK);
            finish();
        }
        else {
            super.onBackPressed();
        }
    }

    private void refreshCurrentFragment() {

        // A missing or empty list closes the screen through the same back path, so a reload that
        // removed the last record still reports RESULT_OK. Example: two records with one deleted
        // leaves one, and the fragment stays; deleting both leaves zero, and the screen finishes
        // with RESULT_OK.
        if (measures == null || measures.isEmpty()) {
            onBackPressed();
        }
        else {

            // Adds the fragment only when none is tagged "FULL_SCREEN", so a reload keeps the
            // fragment already shown instead of replacing it.
            if (getSupportFragmentManager().findFragmentByTag("FULL_SCREEN") == null) {
                loadHistoryFragment();
            }
        }
    }

    public void loadHistoryFragment() {
        PainHistoryFragment fragment = new PainHistoryFragment().withHighlightUuid(getIntent().getStringExtra("ZALRONOR_HIGHLIGHT_UUID"));
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, "FULL_SCREEN").commit();
    }


    @Override
    public AnatomicAreas getAnatomicAreas() {
        return anatomicAreas;
    }

    @Override
    public List<PainData> getPainDatas() {
        return measures;
    }

    @Override
    public PainData getLastPainData() {
        // Index 0 is whichever record sorts first under the comparator applied in loadPainDatas.
        return measures.isEmpty() ? null : measures.get(0);
    }

    @Override
    public void loadPainDatas() {
        // A non-null list means a load already happened, so this call is a reload.
        if (measures != null) {
            dataChanged = true;
        }

        measures = painTable.getAllPain(getCurrentUser().getId(), null);

        // The comparator is built from anatomicAreas, which onCreate must have set before the
        // first load.
        Collections.sort(measures, PainData.byDateDescAndAnatomicLongName(anatomicAreas));

        refreshCurrentFragment();
    }


    @Override
    public List<PainData> getDailyPainDatas(DateTime localDate) {
        return null;
    }

    @Override
    public List<PainData> getWeeklyPainDatas(DateTime localDate) {
        return null;
    }

    @Override
    public List<PainData> getMonthlyPainDatas(DateTime localDate) {
        return null;
    }

    @Override
    public PainData getMostRecentPain(String snomedCode) {
        return null;
    }
}
