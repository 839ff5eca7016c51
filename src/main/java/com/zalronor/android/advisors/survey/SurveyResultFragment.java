/*
 * Shows the outcome of a finished survey. A caller builds the fragment and chains withResult,
 * withSurveyType and withNextSurvey, which store values in its arguments bundle; onCreate reads
 * them back into fields. Once the views are bound, initFragment fills in the result text and picks
 * a title by survey type, plus a follow-up action label for the ZUNG_ANXIETY and PSS14 types.
 * Clicks go to the hosting activity, which must implement SurveyListener: one button asks it to
 * save the titled result, the other asks it to open the next survey.
 */
package com.zalronor.android.advisors.survey;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.tools.Tools;

import javax.inject.Inject;

public class SurveyResultFragment extends ViewBinderFragment implements View.OnClickListener {

    private static final String ADVISOR_EXTRA_SURVEY_RESULT = "SURVEY_RESULT";
    private static final String ADVISOR_EXTRA_SURVEY_NEXT_SURVEY = "ADVISOR_SURVEY_NEXT_SURVEY";

    @BindView(R.id.advisors_survey_save)
    Button buttonSave;
    @BindView(R.id.advisors_survey_intro_text)
    TextView textResult;
    @BindView(R.id.advisors_survey_result_title)
    TextView textResultTitle;
    @BindView(R.id.advisors_next_survey_access)
    Button buttonAccessNextSurvey;

    @BindString(R.string.test_zung_anxiety_result_title)
    String zungAnxietyResultTitle;
    @BindString(R.string.test_zung_depression_result_title)
    String zungDepressionResultTitle;
    @BindString(R.string.advisor_pss14_result_title)
    String pss14ResultTitle;
    @BindString(R.string.zung_anxiety_test_action)
    String zungAnxietyAction;
    @BindString(R.string.zung_depression_test_action)
    String zungDepressionAction;

    private String surveyResult;
    private String surveyType;
    private SurveyListener listener;
    private boolean nextSurvey;

    @Inject
    public SurveyResultFragment() {
        // An empty bundle is set at construction so each with... builder can write into
        // getArguments() at once. All builders must run before the fragment's state is saved,
        // because Android rejects setArguments after that point.
        setArguments(new Bundle());
    }

    /**
     * Returns this so calls can chain, e.g. new
     * SurveyResultFragment().withResult(text).withSurveyType("PSS14").withNextSurvey(true).
     */
    public SurveyResultFragment withResult(String result) {
        getArguments().putString(ADVISOR_EXTRA_SURVEY_RESULT, result);
        return this;
    }

    public SurveyResultFragment withSurveyType(String type) {
        // The type is stored under the literal key "ADVISOR", and onCreate reads it back with its
        // own copy of that literal, so the two must change together.
        getArguments().putString("ADVISOR", type);
        return this;
    }

    public SurveyResultFragment withNextSurvey(boolean isNextSurvey) {
        getArguments().putBoolean(ADVISOR_EXTRA_SURVEY_NEXT_SURVEY, isNextSurvey);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        surveyType = getArguments().getString("ADVISOR");
        surveyResult = getArguments().getString(ADVISOR_EXTRA_SURVEY_RESULT);
        // Defaults to false, so a fragment built without withNextSurvey leaves the next-survey
        // button as the layout declares it.
        nextSurvey = getArguments().getBoolean(ADVISOR_EXTRA_SURVEY_NEXT_SURVEY, false);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs here rather than in onCreate because the bound view fields need the created view.
        initFragment();
    }

    private void initFragment() {
        textResult.setText(surveyResult);

        buttonSave.setOnClickListener(this);

        String resultTitle = null;
        String nextSurveyAction = null;

        // Tools.areEqual compares the type with each code in turn. "PSS14" yields its title and
        // the Zung anxiety action, "ZUNG_ANXIETY" yields its title and the Zung depression action,
        // and "ZUNG_DEPRESSION" sets a title only. Any other type leaves both values null.
        if (Tools.areEqual(surveyType, "ZUNG_ANXIETY")) {
            resultTitle = zungAnxietyResultTitle;
            nextSurveyAction = zungDepressionAction;
        } else if (Tools.areEqual(surveyType, "ZUNG_DEPRESSION")) {
            resultTitle = zungDepressionResultTitle;
        } else if (Tools.areEqual(surveyType, "PSS14")) {
            resultTitle = pss14ResultTitle;
            nextSurveyAction = zungAnxietyAction;
        }

        // The next-survey button only gets a click listener and is only made visible when the flag
        // is set.
        if (nextSurvey) {
            buttonAccessNextSurvey.setText(nextSurveyAction);
            buttonAccessNextSurvey.setOnClickListener(this);
            buttonAccessNextSurvey.setVisibility(View.VISIBLE);
        }
        textResultTitle.setText(resultTitle);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Casting the host activity enforces the SurveyListener contract at attach time, so a
            // host that lacks it fails at once with a ClassCastException naming the activity.
            listener = (SurveyListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement ZUNGAnxietyListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so the fragment keeps no reference to a detached activity; the save branch below
        // checks for null for this reason.
        listener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.advisors_next_survey_access:
                // Passes the survey type so the host can decide which survey follows.
                listener.onAssessmentNextAccess(surveyType);
                break;
            case R.id.advisors_survey_save:
                if (listener != null)
                    listener.onSaveSurveyResults(textResultTitle.getText().toString()+ System.getProperty("line.separator")+System.getProperty("line.separator") + surveyResult);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_advisor_zung_result;
    }
}
