/*
 * Hosts a BiologyEditionFragment that either creates a new biology measure or modifies an existing
 * one, depending on whether the intent carries ZALRONOR_BIOLOGY_DATA. Back and home navigation ask
 * for confirmation while the fragment holds unsaved data. When the fragment reports a save, the
 * activity triggers a sync, runs BiologyEditionAlerter, and finishes with action 2, either at once
 * or after the alert's positive button. A delete finishes with action 1. Both results carry the
 * measure and its uuid.
 */
package com.zalronor.android.healthmodule.biology;

import android.app.ActionBar;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.measure.MeasureListener;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.sync.SyncService;
import com.zalronor.android.tools.Tools;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;
import javax.inject.Provider;

import org.joda.time.DateTime;

public class BiologyEditionActivity extends ZalronorRoboFragmentActivity implements MeasureListener, AlertFragmentListener {

    /**
     * Tag used to find the fragment again after the activity is re-created.
     */
    private static final String FRAGMENT_EDITION_TAG = "EDITION";
    private static final String EXTRA_EDITED_MEASURE_UUID = "ZALRONOR_EDITED_MEASURE_UUID";

    /**
     * Tag of the alerter's dialog, matched in onAlertButtonClick.
     */
    private static final String ALERT_BIOLOGY_EDITION_ALERT_FRAGMENT = "alert_biology_edition_alert_fragment";
    private static final String EXTRA_EDITION_ACTION = "ZALRONOR_EDITION_ACTION";

    @BindView(R.id.edition_fragment_container)
    FrameLayout editionFragmentContainer;

    @Inject
    Provider<BiologyEditionFragment> biologyEditionFragmentProvider;
    @Inject
    BiologyEditionAlerter biologyEditionAlerter;

    @BindColor(R.color.White)
    int whiteColor;

    /**
     * Set in onCreate, either to the restored fragment or to a new one. Dialog answers and
     * fragment callbacks read the measure from it.
     */
    private BiologyEditionFragment biologyEditionFragment;


    @Inject
    public BiologyEditionActivity() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_measure_edition_shell);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        BiologyData biologyData = intent.getParcelableExtra("ZALRONOR_BIOLOGY_DATA");
        String snomedCode = intent.getStringExtra("ZALRONOR_SNOMED_CODE");
        // The cast yields null when the extra is absent; the value is passed only to the creation
        // path.
        DateTime creationDateTime = (DateTime)intent.getSerializableExtra("ZALRONOR_EXTRA_TASK_CREATION_DATE");

        ActionBar actionBar = getActionBar();
        ZalronorUiUtils.initActionBarV2(actionBar, R.drawable.ico_close_selector_layer, getString(BiologyUtils.getBiologyItemTitleResId(snomedCode)));

        // After re-creation the fragment manager already holds the fragment under this tag.
        // Looking it up first avoids adding a second copy on top of the restored one.
        biologyEditionFragment = (BiologyEditionFragment)getSupportFragmentManager().findFragmentByTag(FRAGMENT_EDITION_TAG);
        if(biologyEditionFragment == null) {
            // With no existing data, the fragment is built for creation from the code and date;
            // otherwise it is built to modify the given data.
            if(biologyData == null) {
                biologyEditionFragment =
                        biologyEditionFragmentProvider.get().creation(getCurrentUser(), snomedCode, creationDateTime);
            } else {
                biologyEditionFragment =
                        biologyEditionFragmentProvider.get().modification(getCurrentUser(), biologyData);
            }
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(editionFragmentContainer.getId(), biologyEditionFragment, FRAGMENT_EDITION_TAG)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home is routed through onBackPressed so the unsaved-data check applies to it as
            // well.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private static final String ALERT_CONFIRM_BACK_FRAGMENT_TAG = "CONFIRM_BACK_ALERT_FRAGMENT";

    @Override
    public void onBackPressed() {

        // While data is unsaved, a confirm dialog is shown instead of leaving; its answer arrives
        // in onAlertButtonClick.
        if(biologyEditionFragment != null && biologyEditionFragment.hasUnsavedBiologyData()) {
            AlertFragment alertFragment = new AlertFragment()
                    .withMessage(R.string.measure_unsaved_data_alert)
                    .withPositive(android.R.string.ok)
                    .withNegative(android.R.string.cancel);
            alertFragment.show(this, ALERT_CONFIRM_BACK_FRAGMENT_TAG);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onAlertButtonClick(String tag, int button) {

        if(Tools.areEqual(tag, ALERT_CONFIRM_BACK_FRAGMENT_TAG)) {
            if(button == DialogInterface.BUTTON_POSITIVE) {
                // This calls super directly, because calling this class's onBackPressed would find
                // the unsaved data again and reopen the dialog.
                super.onBackPressed();
            }
            return;
        } else if(Tools.areEqual(tag, ALERT_BIOLOGY_EDITION_ALERT_FRAGMENT)) {
            // Only the positive button finishes with action 2. Other buttons, and any dialog with
            // an unknown tag, leave the activity open.
            if(button == DialogInterface.BUTTON_POSITIVE) {
                sendBiologyResult(Constants.EDITION_ACTION_EDITED, biologyEditionFragment.getBiologyData());
                return;
            }
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped with ViewPump before attachment so that view inflation in
        // this activity goes through it.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Always reports RESULT_OK and carries the action code in an extra; the uuid and data are
     * added only when measureData is non-null.
     */
    private void sendBiologyResult(int result, BiologyData measureData) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_EDITION_ACTION, result);
        if(measureData != null) {
            intent.putExtra(EXTRA_EDITED_MEASURE_UUID, measureData.getUuid());
            intent.putExtra("ZALRONOR_BIOLOGY_DATA", measureData);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDataSaved() {
        // The sync is triggered before the alert check, so it runs whether or not an alert is then
        // shown.
        SyncService.triggerNextPeriodicSync();

        BiologyData biologyData = biologyEditionFragment.getBiologyData();
        // When the alerter returns a dialog, finishing waits for the user's button; when it
        // returns nothing, the activity finishes immediately.
        Optional<AlertFragment> alertFragmentOptional = biologyEditionAlerter.check(getCurrentUser(), biologyData);
        if(alertFragmentOptional.isPresent()) {
            alertFragmentOptional.get().show(this, ALERT_BIOLOGY_EDITION_ALERT_FRAGMENT);
        } else {
            sendBiologyResult(Constants.EDITION_ACTION_EDITED, biologyData);
        }
    }

    @Override
    public void onDataDeleted() {
        sendBiologyResult(Constants.EDITION_ACTION_DELETED, biologyEditionFragment.getBiologyData());
    }
}
