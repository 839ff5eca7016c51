/*
 * Hosts MedicationEditionFragment in a shell layout, either to create a new medication entry for a
 * code passed in the intent or to modify a MedicationData passed in. The fragment reports back
 * through MeasureListener: a save triggers a sync and an alerter check, and a delete finishes at
 * once. Both paths end in sendMedicationResult, which hands the action and data back to the
 * caller. Leaving with unsaved changes, by back or by the home icon, first shows a confirmation
 * AlertFragment whose answer comes back through onAlertButtonClick, matched by its tag.
 */
package com.zalronor.android.healthmodule.medication;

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
import com.zalronor.android.measure.medication.MedicationData;
import com.zalronor.android.sync.SyncService;
import com.zalronor.android.tools.Tools;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

public class MedicationEditionActivity extends ZalronorRoboFragmentActivity implements MeasureListener, AlertFragmentListener {

    @BindView(R.id.edition_fragment_container)
    FrameLayout editionFragmentContainer;

    @BindColor(R.color.White)
    int whiteColor;

    @Inject
    MedicationEditionAlerter medicationEditionAlerter;

    /**
     * Set in onCreate to either the restored or the new fragment, so back handling and the
     * MeasureListener callbacks can read its state.
     */
    private MedicationEditionFragment medicationEditionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_measure_edition_shell);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        MedicationData medicationData = intent.getParcelableExtra("ZALRONOR_MEDICATION_DATA");
        String snomedCode = intent.getStringExtra("ZALRONOR_SNOMED_CODE");

        int titleResourceId;
        // Only the two insulin code strings from MedicationConstants get a title; any other code
        // gets R.string.empty.
        if (Tools.areEqual(snomedCode, "CT-126215006")) {
            titleResourceId = R.string.medication_long_acting_insulin;
        } else if (Tools.areEqual(snomedCode, "CT-325013000")) {
            titleResourceId = R.string.medication_short_acting_insulin;
        } else {
            titleResourceId = R.string.empty;
        }

        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, getString(titleResourceId));

        // After the activity is recreated, the fragment manager restores the fragment under the
        // tag EDITION, so it is looked up first; adding it again would put a second edition
        // fragment in the container.
        medicationEditionFragment = (MedicationEditionFragment) getSupportFragmentManager().findFragmentByTag("EDITION");
        if (medicationEditionFragment == null) {
            // No data in the intent means creation mode for the given code; otherwise the passed
            // data is edited.
            if (medicationData == null) {
                medicationEditionFragment = new MedicationEditionFragment().creation(getCurrentUser(), snomedCode);
            } else {
                medicationEditionFragment = new MedicationEditionFragment().modification(getCurrentUser(), medicationData);
            }
            getSupportFragmentManager().beginTransaction().add(editionFragmentContainer.getId(), medicationEditionFragment, "EDITION").commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home icon, shown as a close icon, goes through the same unsaved-data check as
            // the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The alert closes nothing itself; the user's answer arrives in onAlertButtonClick under
        // the tag given here.
        if (medicationEditionFragment != null && medicationEditionFragment.hasUnsavedMedicationData()) {
            //Display an alert before to exit if data has been modify
            new AlertFragment()
                .withMessage(R.string.measure_unsaved_data_alert)
                .withPositive(android.R.string.ok)
                .withNegative(android.R.string.cancel)
                .show(this, "CONFIRM_BACK_ALERT_FRAGMENT");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onAlertButtonClick(String tag, int which) {
        if (Tools.areEqual(tag, "CONFIRM_BACK_ALERT_FRAGMENT")) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // Calls the superclass directly rather than the override, so a confirmed exit does
                // not show the unsaved-data alert a second time; cancel leaves the screen open.
                super.onBackPressed();
            }
        } else if (Tools.areEqual(tag, "alert_medication_edition_alert_fragment")) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // Positive on the alerter's dialog sends the saved data as edited; any other
                // button keeps the activity open.
                sendMedicationResult(Constants.EDITION_ACTION_EDITED, medicationEditionFragment.getMedicationData());
            }
        }
    }

    @Override
    protected void attachBaseContext(Context baseContext) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(baseContext));
    }

    private void sendMedicationResult(int action, MedicationData medicationData) {

        Intent result = new Intent();
        result.putExtra("ZALRONOR_EDITION_ACTION", action);

        // The extra is omitted when the data is null, so callers must handle
        // ZALRONOR_MEDICATION_DATA being absent.
        if (medicationData != null) {
            result.putExtra("ZALRONOR_MEDICATION_DATA", medicationData);
        }
        // RESULT_OK is used for both edit and delete; the caller tells them apart by
        // ZALRONOR_EDITION_ACTION.
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onDataSaved() {
        // Sync is scheduled before the alert check, so saved data is synced even if the user then
        // stays on the screen.
        SyncService.triggerNextPeriodicSync();

        MedicationData medicationData = medicationEditionFragment.getMedicationData();

        // A present alert holds back the result until the user answers it in onAlertButtonClick.
        Optional<AlertFragment> alertFragment = medicationEditionAlerter.check(getCurrentUser(), medicationData);

        if (alertFragment.isPresent()) {
            alertFragment.get().show(this, "alert_medication_edition_alert_fragment");
        } else {
            sendMedicationResult(Constants.EDITION_ACTION_EDITED, medicationData);
        }
    }

    @Override
    public void onDataDeleted() {
        sendMedicationResult(Constants.EDITION_ACTION_DELETED, medicationEditionFragment.getMedicationData());
    }
}
