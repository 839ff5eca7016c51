/*
 * Hosts a SymptomConductFragment built for the SymptomaticData carried in the launching intent,
 * with an optional warning flag. createFragment takes the fragment from the injected provider and
 * configures it through its with-methods. The back button and the action bar's home item both end
 * in onBackPressed, so either path gives the caller a RESULT_OK result.
 */
package com.zalronor.android.healthmodule.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.SimpleShellActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.measure.symptomatic.SymptomaticData;

import javax.inject.Inject;
import javax.inject.Provider;

public class SymptomConductActivity extends SimpleShellActivity {
    /**
     * Used only inside createFragment; a Provider lets the fragment be created on demand, after
     * the intent has been checked for data.
     */
    @Inject
    Provider<SymptomConductFragment> symptomConductFragmentProvider;

    @Override
    protected Fragment createFragment() {
        Intent intent = getIntent();
        SymptomaticData symptomaticData = intent.getParcelableExtra("ZALRONOR_SYMPTOMATIC_DATA");
        boolean showWarning = intent.getBooleanExtra("ZALRONOR_WARNING", false);
        // Without the "ZALRONOR_SYMPTOMATIC_DATA" extra no fragment is created and null is returned
        // to the shell. "ZALRONOR_WARNING" defaults to false when absent.
        return symptomaticData != null ? symptomConductFragmentProvider.get()
                                                                       .withSymptomaticData(symptomaticData)
                                                                       .withWarning(showWarning) : null;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, getString(R.string.surgery_symptom_conduct_title));
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home/close item follows the back path, so it also sets the result before
            // finishing.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Always reports RESULT_OK, with "ZALRONOR_EDITED_MEASURE_UUID" only when the input extra exists.
     * The result must be set before finish() for the caller to receive it.
     */
    @Override public void onBackPressed() {
        // Reads the same extra as createFragment so the result names the measure that was shown.
        SymptomaticData symptomaticData = getIntent().getParcelableExtra("ZALRONOR_SYMPTOMATIC_DATA");
        Intent intent = new Intent();
        if (symptomaticData != null) {
            intent.putExtra("ZALRONOR_EDITED_MEASURE_UUID", symptomaticData.getUuid());
        }
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }
}
