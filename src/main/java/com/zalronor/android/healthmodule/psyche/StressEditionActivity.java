/*
 * Hosts a StressEditionFragment that edits one stress entry passed in the ZALRONOR_STRESS_DATA
 * extra, and returns the outcome to the caller as an activity result. Back presses, including the
 * action bar's home button, first ask the fragment whether it has unsaved changes, and if so show
 * a confirmation dialog that must be answered positively before leaving. When the MeasureListener
 * callbacks report a save or a delete, sendStressResult puts the action and, for a save, the
 * edited data into the result intent and finishes.
 */
package com.zalronor.android.healthmodule.psyche;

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
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.measure.MeasureListener;
import com.zalronor.android.measure.stress.StressData;
import com.zalronor.android.tools.Tools;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class StressEditionActivity extends ZalronorRoboFragmentActivity implements MeasureListener {

    @BindColor(R.color.White)
    int whiteColor;

    @BindView(R.id.edition_fragment_container)
    FrameLayout editionFragmentContainer;

    private StressEditionFragment stressEditionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edition_stress);
        ButterKnife.bind(this);

        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, getString(R.string.stress_module_title_stress));

        StressData data = null;
        final Intent intent = getIntent();

        // Without this extra, the fragment is created with no stress entry set.
        if (intent.hasExtra("ZALRONOR_STRESS_DATA")) {
            data = ((StressData) intent.getParcelableExtra("ZALRONOR_STRESS_DATA"));
        }

        // After recreation, the fragment manager restores the fragment under the EDITION tag;
        // reusing it avoids adding a second copy, and the intent data only goes to a newly created
        // fragment.
        stressEditionFragment = (StressEditionFragment) getSupportFragmentManager().findFragmentByTag("EDITION");

        if (stressEditionFragment == null) {
            stressEditionFragment = new StressEditionFragment();

            if (data != null) {
                stressEditionFragment.withStress(data);
            }

            getSupportFragmentManager().beginTransaction().add(R.id.edition_fragment_container, stressEditionFragment, "EDITION").commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            // Routing home through onBackPressed applies the same unsaved-changes check.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump, so view inflation in this activity goes through
        // its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    public void onBackPressed() {
        if (stressEditionFragment != null && stressEditionFragment.hasUnsavedStress()) {
            new AlertFragment().withMessage(R.string.measure_unsaved_data_alert).withPositive(android.R.string.ok).withNegative(android.R.string.cancel).show(this, "CONFIRM_BACK_ALERT_FRAGMENT");
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onAlertButtonClick(final String tag, final int whichButton) {
        if (Tools.areEqual(tag, "CONFIRM_BACK_ALERT_FRAGMENT")) {
            if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                // Calls the superclass method directly, skipping the unsaved check that would show
                // the dialog again; any other button or tag leaves the activity open.
                super.onBackPressed();
            }
        }
    }


    private void sendStressResult(final int status, final StressData data) {

        final Intent intent = new Intent();
        intent.putExtra("ZALRONOR_EDITION_ACTION", status);

        if (data != null) {
            // Deletions pass null, so their result carries only the action extra.
            intent.putExtra("ZALRONOR_STRESS_DATA", data);
        }

        // RESULT_OK is used in both cases; callers tell them apart by the ZALRONOR_EDITION_ACTION
        // extra.
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onDataSaved() {
        // 2: saved
        sendStressResult(Constants.EDITION_ACTION_EDITED, stressEditionFragment.getStressData());
    }


    @Override
    public void onDataDeleted() {
        // 1: deleted
        sendStressResult(Constants.EDITION_ACTION_DELETED, null);
    }

}
