/*
 * Hosts the health score questionnaire in a single fragment container: first the questionnaire
 * fragment from the injected provider, then the result fragment that displayQuestionnaireResult
 * swaps in. Back and the action-bar close icon both go through onBackPressed. It asks for
 * confirmation while the questionnaire fragment reports unsaved answers, returns
 * EDITION_ACTION_EDITED from the result screen, and otherwise leaves normally. The confirmation is
 * answered in onAlertButtonClick, and sendQuestionnaireResult sets RESULT_OK with the
 * edition-action extra and finishes.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.intent.SimpleShellActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.tools.Tools;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The health score questionnaire is composed of the two following fragments:
 *  - {@link HealthScoreQuestionnaireFragment}: the questionnaire form where the user can input his answers,
 *  - {@link HealthScoreQuestionnaireResultFragment}: the final health score result.
 *
 * The {@link SimpleShellActivity#singleFragmentContainer} displays one of these fragment
 * at the time.
 */
public class HealthScoreQuestionnaireActivity extends SimpleShellActivity implements AlertFragmentListener {
    // Alert fragment identifier
    private static final String CONFIRM_BACK_ALERT_FRAGMENT = "CONFIRM_BACK_ALERT_FRAGMENT";

    /**
     * Read by createFragment to get the first fragment; filled in by
     * HealthScoreQuestionnaireActivity_MembersInjector.
     */
    @Inject
    Provider<HealthScoreQuestionnaireFragment> questionnaireFragmentProvider;

    @Inject
    public HealthScoreQuestionnaireActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize action-bar with the "close" icon and the questionnaire title
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, getString(R.string.health_score_questionnaire_title));
    }

    // ------------------------------------------------------------------------------------------
    // Activity override
    // ------------------------------------------------------------------------------------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item, shown as the close icon, is routed through onBackPressed so it gets
            // the same unsaved-answers check as the back button.
            case android.R.id.home:
                // Behave as back button pushed
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Behave differently depending on the fragment being displayed
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("SINGLE_FRAGMENT");
        // The tag matches the one displayQuestionnaireResult uses, so the result fragment is found
        // after the swap; a null lookup fails both instanceof checks and falls to the normal back.
        if (fragment instanceof HealthScoreQuestionnaireFragment && ((HealthScoreQuestionnaireFragment) fragment).hasUnsavedQuestionnaire())  {
            // Ask user to confirm questionnaire dismission
            new AlertFragment()
                    .withMessage(R.string.measure_unsaved_data_alert)
                    .withPositive(android.R.string.ok)
                    .withNegative(android.R.string.cancel)
                    .show(this, CONFIRM_BACK_ALERT_FRAGMENT);
        }
        else if (fragment instanceof HealthScoreQuestionnaireResultFragment) {
            // Validate questionnaire result
            sendQuestionnaireResult(Constants.EDITION_ACTION_EDITED);
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onAlertButtonClick(String tag, int button) {
        // Calling super.onBackPressed skips this class's override, so confirming leaves at once
        // instead of showing the alert again.
        if (Tools.areEqual(tag, CONFIRM_BACK_ALERT_FRAGMENT) && button == DialogInterface.BUTTON_POSITIVE) {
            super.onBackPressed();
        }
        else {
            // Cancel on the confirm alert, or any other alert, is passed to the base class.
            super.onAlertButtonClick(tag, button);
        }
    }

    @Override
    protected Fragment createFragment() {
        return questionnaireFragmentProvider.get();
    }

    // ------------------------------------------------------------------------------------------
    // PUBLIC UTILS
    // ------------------------------------------------------------------------------------------

    public void sendQuestionnaireResult(int questionnaireResultCode) {
        Intent data = new Intent();
        // The caller gets the code under "ZALRONOR_EDITION_ACTION" together with RESULT_OK, and
        // finish then closes the activity.
        data.putExtra("ZALRONOR_EDITION_ACTION", questionnaireResultCode);
        setResult(RESULT_OK, data);
        finish();
    }

    public void displayQuestionnaireResult(Rand36Data rand36Data) {
        // The replacement keeps the "SINGLE_FRAGMENT" tag so onBackPressed treats the result
        // screen differently; commit runs asynchronously, so the lookup sees the new fragment only
        // after the transaction executes.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(singleFragmentContainer.getId(), new HealthScoreQuestionnaireResultFragment().withSurveyScore(rand36Data), "SINGLE_FRAGMENT")
                .commit();
    }
}
