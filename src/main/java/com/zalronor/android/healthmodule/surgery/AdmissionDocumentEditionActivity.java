/*
 * Hosts the admission document editing fragment in a single container and guards leaving it. Both
 * the home button and back press go through onBackPressed, which asks the fragment whether any
 * check state differs from what was loaded. If so, it shows a confirmation alert instead of
 * closing, and the alert's positive button leads to onAlertButtonClick, which performs the normal
 * back.
 */
package com.zalronor.android.healthmodule.surgery;

import android.app.Dialog;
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

public class AdmissionDocumentEditionActivity extends ZalronorRoboFragmentActivity implements AlertFragmentListener {

    @BindView(R.id.single_fragment_container)
    FrameLayout singleFragmentContainer;

    @BindColor(R.color.White)
    int whiteColor;

    private AdmissionDocumentEditionFragment admissionDocumentEditionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_fragment_shell);
        ButterKnife.bind(this);

        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, getString(R.string.surgery_admission_edition_title));

        // Reuses a fragment the manager restored by tag, for example after a configuration change,
        // so a new one is added only on first creation.
        admissionDocumentEditionFragment = (AdmissionDocumentEditionFragment) getSupportFragmentManager().findFragmentByTag("SINGLE_FRAGMENT");
        if (admissionDocumentEditionFragment == null) {
            admissionDocumentEditionFragment = new AdmissionDocumentEditionFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(singleFragmentContainer.getId(), admissionDocumentEditionFragment, "SINGLE_FRAGMENT")
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow is routed through onBackPressed so it gets the same unsaved-data check
            // as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        if (admissionDocumentEditionFragment != null && admissionDocumentEditionFragment.hasUnsavedData()) {
            new AlertFragment().withMessage(R.string.measure_unsaved_data_alert)
                    .withPositive(android.R.string.ok)
                    .withNegative(android.R.string.cancel)
                    .show(this, "CONFIRM_BACK_ALERT_FRAGMENT");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onAlertButtonClick(String tag, int which) {
        // Calls the superclass directly, because calling this class's onBackPressed would show the
        // alert again while the data is still unsaved.
        if (Tools.areEqual(tag, "CONFIRM_BACK_ALERT_FRAGMENT") && which == Dialog.BUTTON_POSITIVE) {
            super.onBackPressed();
        }
    }
}
