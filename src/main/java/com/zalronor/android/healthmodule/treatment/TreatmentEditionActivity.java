/*
 * Hosts one TreatmentEditionFragment in a shell layout and guards leaving the screen. onCreate
 * reuses the fragment under tag SINGLE_FRAGMENT if the fragment manager already holds one.
 * Otherwise it adds a new fragment configured from the ZALRONOR_MUST_COMPLETE_TASK extra. The back
 * key and the action bar's home item both go through onBackPressed, which asks for confirmation
 * while the fragment reports unsaved data; the alert's positive button then runs the base back
 * behavior.
 */
package com.zalronor.android.healthmodule.treatment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.tools.Tools;

public class TreatmentEditionActivity  extends ZalronorRoboFragmentActivity implements AlertFragmentListener {

    @BindColor(R.color.White)
    int whiteColor;
    @BindView(R.id.single_fragment_container)
    FrameLayout singleFragmentContainer;
    private TreatmentEditionFragment treatmentEditionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_shell);
        // Binding must follow setContentView, because the container is looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer,
                getString(R.string.emcasumm_category_current_treatment));

        // After recreation the fragment manager restores the fragment, so looking it up by tag
        // prevents a second copy from being added.
        treatmentEditionFragment = (TreatmentEditionFragment) getSupportFragmentManager().findFragmentByTag("SINGLE_FRAGMENT");
        if (treatmentEditionFragment == null) {
            // The flag defaults to false when the starting intent lacks the extra.
            treatmentEditionFragment = new TreatmentEditionFragment().withTaskCompletion(getIntent().getBooleanExtra("ZALRONOR_MUST_COMPLETE_TASK", false));

            getSupportFragmentManager().beginTransaction()
                    .add(singleFragmentContainer.getId(), treatmentEditionFragment, "SINGLE_FRAGMENT")
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Handle the back button (the activity's Up button, in the action bar)
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        if (treatmentEditionFragment != null && treatmentEditionFragment.hasUnsavedData()) {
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
    public void onAlertButtonClick(String tag, int buttonType) {
        if (Tools.areEqual(tag, "CONFIRM_BACK_ALERT_FRAGMENT") &&
            buttonType == DialogInterface.BUTTON_POSITIVE) {
            // Calls the superclass directly, because this class's onBackPressed would test for
            // unsaved data again and show the alert again.
            super.onBackPressed();
        }
    }
}
