/*
 * Hosts a single PsycheHistoryFragment for one psyche survey type and reports back whether its
 * data changed. onCreate reads the survey type from the launching intent and picks a matching
 * action bar title. It adds the fragment only if the fragment manager has none under the
 * SINGLE_FRAGMENT tag. Back navigation, from the home button or the system, goes through
 * onBackPressed. That method asks the fragment whether data was modified and, if so, sets an OK
 * result with an edition action extra before finishing.
 */
package com.zalronor.android.healthmodule.psyche;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class PsycheHistoryActivity extends ZalronorRoboFragmentActivity {
    /**
     * This is the default survey type when the intent has no ZALRONOR_SURVEY_TYPE extra. It is
     * compared before the SurveyType values, so a SurveyType whose value is 0 would get the stress
     * title.
     */
    public static final int PERCEIVED_STRESS_VALUE = 0;

    @BindColor(R.color.White) int whiteColor;

    @BindView(R.id.single_fragment_container) FrameLayout singleFragmentContainer;

    private PsycheHistoryFragment psycheHistoryFragment;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_single_fragment_shell);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // An intent without the extra falls back to 0, which selects the stress history.
        int surveyType = intent.getIntExtra("ZALRONOR_SURVEY_TYPE", PERCEIVED_STRESS_VALUE);

        // Stays 0 for a survey type matching none of the branches; the action bar then gets a null
        // title instead of a string.
        int title = 0;
        if (surveyType == PERCEIVED_STRESS_VALUE) {
            title = R.string.stress_module_text;
        } else if(surveyType == SurveyType.RAND36_MH.value) {
            title = R.string.health_scoreboard_mental_health;
        } else if(surveyType == SurveyType.PSS14.value) {
            title = R.string.test_pss14_title;
        } else if(surveyType == SurveyType.ZUNG_ANXIETY.value) {
            title = R.string.test_zung_anxiety_title;
        } else if(surveyType == SurveyType.ZUNG_DEPRESSION.value) {
            title = R.string.test_zung_depression_title;
        }
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, title != 0 ? getString(title) : null);

        // Create Fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the earlier fragment under
        // this tag, so the field points at it and withSurveyType is not called again.
        psycheHistoryFragment = (PsycheHistoryFragment) fragmentManager.findFragmentByTag("SINGLE_FRAGMENT");
        if (psycheHistoryFragment == null) {
            psycheHistoryFragment = new PsycheHistoryFragment().withSurveyType(surveyType);

            // Add Fragment to its fragment container
            // The fragment is added only when none was restored after a configuration
            // change.
            fragmentManager.beginTransaction()
                    .add(singleFragmentContainer.getId(), psycheHistoryFragment, "SINGLE_FRAGMENT")
                    .commit();
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Routes the action bar close icon through the same back handling, so the
                // modified-data result is set on this path too.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override public void onBackPressed() {
        // psycheHistoryFragment is set in onCreate on both the new and the restored path, so it is
        // available here.
        if(psycheHistoryFragment.isModifiedData()) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("ZALRONOR_EDITION_ACTION", Constants.EDITION_ACTION_MODIFIED);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        } else {
            // With no modifications, no result is set and the default back behaviour applies.
            super.onBackPressed();
        }
    }
    @Override protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so view inflation in this activity goes through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
