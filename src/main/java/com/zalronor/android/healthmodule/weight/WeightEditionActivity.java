/*
 * Hosts a single weight edit screen: onCreate inflates the layout, binds views and attaches one
 * WeightEditionFragment under the tag EDITION, seeding it with any WeightData passed in the
 * launching intent. The fragment reports back through the MeasureListener callbacks, and each of
 * them ends the activity via sendWeightResult, which packs the edition action and, for a save, the
 * fragment's weight data into the result intent. Back and the action bar home button both go
 * through onBackPressed, which asks for confirmation through an AlertFragment while the fragment
 * holds unsaved data; the dialog's answer comes back in onAlertButtonClick.
 */
package com.zalronor.android.healthmodule.weight;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.measure.MeasureListener;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.sync.SyncService;
import com.zalronor.android.tools.Tools;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;
import javax.inject.Provider;

public class WeightEditionActivity extends ZalronorRoboFragmentActivity
        implements MeasureListener, AlertFragmentListener {

    //==============================================================================================
    // Private fields
    //==============================================================================================

    @Inject
    ZalronorAnalytics analytics;

    @BindView(R.id.edition_fragment_container)
    FrameLayout editionFragmentContainer;
    @BindColor(R.color.White)
    int whiteColor;

    // Weight edition fragment
    @Inject
    Provider<WeightEditionFragment> weightEditionFragmentProvider;
    /**
     * Holds whichever fragment is attached under the EDITION tag, either restored by the fragment
     * manager or freshly obtained from the provider; onBackPressed and onDataSaved both read it.
     */
    private WeightEditionFragment weightEditionFragment;

    //==============================================================================================
    // ZalronorRoboFragmentActivity overriders
    //==============================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set content view
        setContentView(R.layout.activity_edition_weight);
        // Runs after setContentView because the bindings look up edition_fragment_container in the
        // inflated layout and throw if it is absent.
        ButterKnife.bind(this);

        // Init action bar
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, getString(R.string.weight_advisor_title));

        // Get initial data
        Intent intent = getIntent();
        // Stays null when the intent carries no ZALRONOR_WEIGHT_DATA extra, in which case
        // withWeight is never called and the fragment starts without a seed weight.
        WeightData initialWeight = null;
        if (intent.hasExtra("ZALRONOR_WEIGHT_DATA")) {
            initialWeight = intent.getParcelableExtra("ZALRONOR_WEIGHT_DATA");
        }

        // Get weight edition fragment
        weightEditionFragment = (WeightEditionFragment) getSupportFragmentManager()
                .findFragmentByTag("EDITION");
        // After a configuration change or a process restore, the fragment manager has already
        // reattached the fragment under this tag, so it is reused and no second copy is added. The
        // intent weight is applied only to a newly created instance.
        if (weightEditionFragment == null) {
            // If fragment does not exist, create it from provider
            weightEditionFragment = weightEditionFragmentProvider.get();
            if (initialWeight != null) {
                weightEditionFragment.withWeight(initialWeight);
            }

            // Add it to activity
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.edition_fragment_container, weightEditionFragment, "EDITION")
                    .commit();
        }
    }

    /**
     * Runs on every resume, not just the first, so the screen view is reported again each time the
     * activity returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Send analytics screen view
        analytics.sendScreenViewHit(this, ZalronorScreen.WEIGHT_EDITION);
    }

    //==============================================================================================
    // ActionBar configuration
    //==============================================================================================

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            // Sending the home (close) icon through onBackPressed makes it ask the same
            // unsaved-data confirmation as the system back key.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //==============================================================================================
    // OnBackPressed management
    //==============================================================================================

    @Override
    public void onBackPressed() {
        // Before backPressed, check if fragment has unsaved data
        if (weightEditionFragment != null && weightEditionFragment.hasUnsavedWeight()) {
            // Yes - display a confirmation message before exit
            AlertFragment alertFragment = new AlertFragment();
            alertFragment.withMessage(R.string.measure_unsaved_data_alert)
                    .withPositive(android.R.string.ok)
                    .withNegative(android.R.string.cancel)
                    .show(this, "CONFIRM_BACK_ALERT_FRAGMENT");

        } else {
            // No - OK for back press
            super.onBackPressed();
        }
    }

    @Override
    public void onAlertButtonClick(String alertTag, int whichClicked) {
        // Any other tag, and any button other than positive, leaves the activity open with its
        // data.
        if (Tools.areEqual(alertTag, "CONFIRM_BACK_ALERT_FRAGMENT")) {
            // Calls super rather than this.onBackPressed, because the fragment still reports
            // unsaved data and the overridden method would only show the dialog again.
            if (whichClicked == DialogInterface.BUTTON_POSITIVE) {
                // Confirm back press
                super.onBackPressed();
            }
        }
    }

    //==============================================================================================
    // Configuration
    //==============================================================================================

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on views this activity
        // inflates; it has to happen here, before any layout is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    //==============================================================================================
    // Result
    //==============================================================================================

    private void sendWeightResult(int resultAction, WeightData weightData) {
        // The caller reads "ZALRONOR_EDITION_ACTION" to tell a save (2) from a delete (1). The weight
        // extra is present only when data is non-null.
        Intent intent = new Intent();
        intent.putExtra("ZALRONOR_EDITION_ACTION", resultAction);
        if (weightData != null) {
            intent.putExtra("ZALRONOR_WEIGHT_DATA", weightData);
        }
        // setResult has to come before finish for the caller to receive this intent. RESULT_OK is
        // sent for both save and delete, so only the action extra tells them apart.
        setResult(RESULT_OK, intent);
        finish();
    }

    //==============================================================================================
    // MeasureListener
    //==============================================================================================

    @Override
    public void onDataSaved() {
        // Data saved -> schedule sync
        SyncService.triggerNextPeriodicSync();

        // Send result to caller (action 2: saved)
        sendWeightResult(Constants.EDITION_ACTION_EDITED, weightEditionFragment.getWeightData());
    }

    /**
     * Passes null, so the result intent carries only the action extra and no weight.
     */
    @Override
    public void onDataDeleted() {
        // Send result to caller (action 1: deleted)
        sendWeightResult(Constants.EDITION_ACTION_DELETED, null);
    }
}
