/*
 * Hosts the editing screen for one relative's medical history, the relative being the
 * MedicalHistoryRelative whose ordinal arrives in the ZALRONOR_RELATIVE_INDEX intent extra. That
 * extra titles the action bar and is handed to the edition fragment, together with the group
 * parsed from the edition-group extra. Back navigation, including the action-bar home button,
 * passes through one guard. If the hosted edition fragment reports unsaved data, a confirmation
 * alert appears, and only its positive button completes the back press.
 */
package com.zalronor.android.healthprofile.medicalhistory.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.SimpleShellActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.healthprofile.medicalhistory.MedicalHistoryGroup;
import com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryRelative;
import com.zalronor.android.tools.Tools;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Activity to edit the medical history of one relative, hosting a single
 * {@link MedicalHistoryEditionFragment}.
 */
public class MedicalHistoryEditionActivity extends SimpleShellActivity implements AlertFragmentListener {

    @Inject public MedicalHistoryEditionActivity() {}

    @Override protected void onCreate( final Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        // The relative's label, capitalized, becomes the action-bar title; capitalize passes null
        // through when no label is found.
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, StringUtils.capitalize(getRelativeName()));
    }

    @Override public boolean onOptionsItemSelected( final MenuItem item ) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home goes through onBackPressed so the unsaved-data check also guards the close
                // icon.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private String getRelativeName() {
        @StringRes
        int nameResId = 0;
        // The extra is used directly as an enum ordinal and must be in range; when the extra is
        // absent, ordinal 0 is read.
        final MedicalHistoryRelative medicalHistoryRelative = MedicalHistoryRelative.values()[getIntent().getIntExtra("ZALRONOR_RELATIVE_INDEX",
                0)];
        switch (medicalHistoryRelative) {
            case BROTHER:
                nameResId = R.string.medical_history_cancer_relative_brother;
                break;
            case FATHER:
                nameResId = R.string.medical_history_cancer_relative_father;
                break;
            case MOTHER:
                nameResId = R.string.medical_history_cancer_relative_mother;
                break;
            case SISTER:
                nameResId = R.string.medical_history_cancer_relative_sister;
                break;
            case ONESELF:
                nameResId = R.string.medical_history_cancer_relative_oneself;
                break;
        }
        // Stays null when the relative matches none of the listed cases.
        return nameResId != 0 ? getString(nameResId) : null;
    }

    @Override protected Fragment createFragment() {
        return new MedicalHistoryEditionFragment()
                .withRelativeIndex(getIntent().getIntExtra("ZALRONOR_RELATIVE_INDEX", -1))
                .withMedicalHistoryGroup(MedicalHistoryGroup.fromIntent(getIntent().getStringExtra("MedicalHistoryIntent.MEDICAL_HISTORY_INTENT_EDITION_GROUP")));
    }

    @Override public void onBackPressed() {
        // A missing fragment, or one of another type, skips the check and navigates back at once.
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag("SINGLE_FRAGMENT");
        if (fragment instanceof MedicalHistoryEditionFragment && ((MedicalHistoryEditionFragment) fragment).hasUnsavedData()) {
            new AlertFragment().withMessage(R.string.measure_unsaved_data_alert)
                    .withPositive(android.R.string.ok)
                    .withNegative(android.R.string.cancel)
                    .show(this, "CONFIRM_BACK_ALERT_FRAGMENT");
        } else {
            super.onBackPressed();
        }
    }

    @Override public void onAlertButtonClick( final String alertFragmentTag, final int buttonChoice ) {
        // Calling super.onBackPressed here rather than this class's onBackPressed avoids running
        // the unsaved-data check again, which would reopen the same alert.
        if (Tools.areEqual(alertFragmentTag, "CONFIRM_BACK_ALERT_FRAGMENT") && buttonChoice == Dialog.BUTTON_POSITIVE) {
            super.onBackPressed();
        } else {
            // Cancel, and alerts with other tags, go to the superclass handling.
            super.onAlertButtonClick(alertFragmentTag, buttonChoice);
        }
    }
}
