/*
 * Shows the introduction screen of a questionnaire: its intro text, a title chosen by survey type,
 * and a begin button. Callers build the fragment with the no-argument constructor and chain
 * withSurveyQuestionnaire and withSurveyType, which both write into the arguments bundle. onCreate
 * reads those values back so they survive the fragment being recreated, and onViewCreated then
 * fills the bound views. Pressing begin is forwarded to the hosting activity, which onAttach
 * requires to be a SurveyListener.
 */
package com.zalronor.android.advisors.survey;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.tools.Tools;

import javax.inject.Inject;

public class SurveyIntroFragment extends ViewBinderFragment implements View.OnClickListener {

    @BindView(R.id.advisors_survey_begin)
    Button buttonBegin;

    @BindView(R.id.advisors_survey_intro_text)
    TextView introductionText;

    @BindView(R.id.advisors_survey_title)
    TextView titleText;

    @BindColor(R.color.White)
    int whiteColor;

    @BindString(R.string.test_zung_anxiety_title)
    String zungAnxietyTitle;

    @BindString(R.string.test_pss14_title)
    String pss14Title;

    @BindString(R.string.test_zung_depression_title)
    String zungDepressionTitle;

    private SurveyQuestionnaire surveyQuestionnaire;

    private String surveyType;

    private SurveyListener listener;

    /**
     * Sets an empty arguments bundle so the with- builders have somewhere to write before the
     * fragment is added.
     */
    @Inject
    public SurveyIntroFragment() {
        setArguments(new Bundle());
    }

    /**
     * Keeps the questionnaire both in the field and in the arguments under
     * ADVISOR_SURVEY_QUESTIONNAIRE, and returns this so calls can be chained.
     */
    public SurveyIntroFragment withSurveyQuestionnaire(final SurveyQuestionnaire questionnaire) {
        surveyQuestionnaire = questionnaire;
        getArguments().putSerializable("ADVISOR_SURVEY_QUESTIONNAIRE", questionnaire);
        return this;
    }

    public SurveyIntroFragment withSurveyType(final String questionnaireType) {
        surveyType = questionnaireType;
        getArguments().putString("ADVISOR", questionnaireType);
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_advisor_survey_introduction;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Read back from the arguments, which survive recreation.
        surveyQuestionnaire = (SurveyQuestionnaire) getArguments().getSerializable("ADVISOR_SURVEY_QUESTIONNAIRE");
        surveyType = getArguments().getString("ADVISOR");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragment();
    }

    /**
     * Relies on onCreate having already restored surveyQuestionnaire from the arguments.
     */
    private void initFragment() {
        introductionText.setText(surveyQuestionnaire.getIntroduction());
        buttonBegin.setOnClickListener(this);
        // A type other than the three known keys leaves the title null, so the title view shows no
        // text.
        String title = null;
        if (Tools.areEqual(surveyType, "ZUNG_ANXIETY")) {
            title = zungAnxietyTitle;
        } else if (Tools.areEqual(surveyType, "ZUNG_DEPRESSION")) {
            title = zungDepressionTitle;
        } else if (Tools.areEqual(surveyType, "PSS14")) {
            title = pss14Title;
        }
        titleText.setText(title);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The cast fails for a host that does not implement SurveyListener, and the exception is
        // rethrown naming the activity.
        try {
            listener = (SurveyListener) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement SurveyListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a click arriving after detach reaches no activity; onClick checks for
        // null.
        listener = null;
    }

    @Override
    public void onClick(@NonNull View view) {
        // The id is checked even though only the begin button has this object as its listener.
        if (view.getId() == R.id.advisors_survey_begin) {
            if (listener != null) {
                listener.onSurveyStart();
            }
        }
    }
}
