/*
 * Hosts one TreatmentChangeEditionFragment under an action bar with a close icon, and guards
 * leaving the screen while that fragment reports unsaved data. onCreate reuses the fragment that
 * the FragmentManager restored under the SINGLE_FRAGMENT tag, so a recreated activity does not add
 * a second copy. Both the action-bar home button and the back key go through onBackPressed, which
 * shows a confirmation dialog. onAlertButtonClick then completes the back navigation only when the
 * user presses the positive button.
 */
package com.zalronor.android.healthmodule.treatment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.tools.Tools;

public class TreatmentChangeEditionActivity extends ZalronorRoboFragmentActivity
        implements AlertFragmentListener {

    @BindColor(R.color.White)
    int whiteColor;
    @BindView(R.id.single_fragment_container)
    FrameLayout singleFragmentContainer;
    private TreatmentChangeEditionFragment treatmentChangeEditionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup layout
        setContentView(R.layout.activity_single_fragment_shell);
        // Must come after setContentView, because binding looks up single_fragment_container in
        // the inflated layout.
        ButterKnife.bind(this);

        // Build the action bar
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer,
                getString(R.string.surgery_treatment_change_title));

        // Find the fragment
        FragmentManager fm = getSupportFragmentManager();
        treatmentChangeEditionFragment = (TreatmentChangeEditionFragment) fm
                .findFragmentByTag("SINGLE_FRAGMENT");

        // Added only on first creation; after a configuration change the restored fragment is kept
        // and no duplicate is added.
        if (treatmentChangeEditionFragment == null) {
            treatmentChangeEditionFragment = new TreatmentChangeEditionFragment();
            fm.beginTransaction()
                    .add(singleFragmentContainer.getId(), treatmentChangeEditionFragment,
                            "SINGLE_FRAGMENT")
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Routed through onBackPressed so the home button also gets the unsaved-data
                // check.
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Check unsaved data
        if (treatmentChangeEditionFragment != null && treatmentChangeEditionFragment
                .hasUnsavedData()) {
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
    public void onAlertButtonClick(String tag, int button) {
        if (Tools.areEqual(tag, "CONFIRM_BACK_ALERT_FRAGMENT") && button == DialogInterface.BUTTON_POSITIVE) {
            // Calls the superclass directly to skip the unsaved-data check; calling this class's
            // onBackPressed here would show the dialog again. Cancel, and buttons from dialogs
            // with other tags, do nothing.
            super.onBackPressed();
        }
    }

}
