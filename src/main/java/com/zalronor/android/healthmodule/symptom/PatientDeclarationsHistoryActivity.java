/*
 * Hosts the symptom-declaration history screen. onCreate reads a DeclarationConfiguration from the
 * launching intent and titles the action bar from it. createFragment then either shows a history
 * fragment built from that configuration or, when the intent asks for edition, opens the edition
 * activity at once. In that case onActivityResult relays the edition result and closes the screen.
 * createFragment reads declarationConfiguration, which onCreate sets only after super.onCreate
 * returns.
 */
package com.zalronor.android.healthmodule.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.intent.SimpleShellActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.measure.symptomatic.SymptomaticData;

import javax.inject.Inject;
import javax.inject.Provider;

public class PatientDeclarationsHistoryActivity extends SimpleShellActivity {


    /**
     * Set by PatientDeclarationsHistoryActivity_MembersInjector; createFragment calls get() once
     * for each history fragment it shows.
     */
    @Inject
    Provider<PatientDeclarationHistoryFragment> patientDeclarationHistoryFragmentProvider;

    private DeclarationConfiguration declarationConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Parsed once and reused for the title, the fragment arguments and the edition intent.
        declarationConfiguration = DeclarationConfiguration.from(getIntent());

        // Symptoms and SurgerySymptoms share one title; a configuration not listed here gets no
        // title call.
        switch (declarationConfiguration) {
            case Symptoms:
            case SurgerySymptoms:
                ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_back_selector_layer, getString(R.string.surgery_symptom_history_title));
                break;
            case SurgeryScarTracking:
                ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_back_selector_layer, getString(R.string.surgery_scar_tracking_history_title));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's home button behaves like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected Fragment createFragment() {
        boolean openEditionOnCreation = getIntent().getBooleanExtra("ZALRONOR_EDITION_ACTION", false);
        // Removing the flag means any later createFragment call that reads this same Intent object
        // sees false and builds the history fragment.
        getIntent().removeExtra("ZALRONOR_EDITION_ACTION");

        if (openEditionOnCreation) {
            Intent intent = new Intent(this, PatientDeclarationEditionActivity.class);
            startActivityForResult(declarationConfiguration.to(intent), Constants.REQUEST_MEASURE_EDIT);
            // No fragment is shown; the screen waits for this request in onActivityResult.
            return null;
        } else {
            PatientDeclarationHistoryFragment fragment = patientDeclarationHistoryFragmentProvider.get();
            fragment.setArguments(declarationConfiguration.to(new Bundle()));
            return fragment;
        }
    }

    @Override
    public Optional<ModuleId> getModuleId() {
        return Optional.of(ModuleId.SYMPTOM_REPORTING);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // REQUEST_MEASURE_EDIT is the edition launched by createFragment. Any non-OK result,
        // including cancel, closes this screen.
        if(requestCode == Constants.REQUEST_MEASURE_EDIT && resultCode != RESULT_OK) {
            finish();
        } else if (requestCode == Constants.REQUEST_MEASURE_EDIT && resultCode == RESULT_OK) {
            // The UUID is read from this activity's own launch intent, not from the returned data.
            // Without ZALRONOR_SYMPTOMATIC_DATA, the OK result carries no UUID.
            SymptomaticData symptomaticData = getIntent().getParcelableExtra("ZALRONOR_SYMPTOMATIC_DATA");
            Intent intent = new Intent();
            if (symptomaticData != null) {
                intent.putExtra("ZALRONOR_EDITED_MEASURE_UUID", symptomaticData.getUuid());
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Other request codes go to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
