/*
 * Shows one survey question with up to five radio-button choices and a next or finish button, and
 * reports the chosen answer to the hosting SurveyListener. Callers chain withSurveyQuestion,
 * withSurveySize and withSurveyType, which write into the arguments bundle. onViewCreated reads
 * those values back, fills the title and choices, and uses the question's ID to decide whether
 * this is the last question. onCheckedChanged records the selected SurveyChoice, and onClick
 * passes it to onSurveyNext or onSurveyFinish, or shows a toast when nothing is selected.
 */
package com.zalronor.android.advisors.survey;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindString;
import butterknife.BindView;

import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.tools.Tools;

import javax.inject.Inject;

public class SurveyQuestionFragment extends ViewBinderFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.advisors_survey_next)
    Button buttonNext;

    @BindView(R.id.advisors_survey_question)
    TextView questionText;

    @BindView(R.id.advisors_survey_question_title)
    TextView titleText;

    @BindView(R.id.advisors_survey_choices)
    RadioGroup choices;

    @BindView(R.id.advisors_survey_choice_1)
    RadioButton choice1;

    @BindView(R.id.advisors_survey_choice_2)
    RadioButton choice2;

    @BindView(R.id.advisors_survey_choice_3)
    RadioButton choice3;

    @BindView(R.id.advisors_survey_choice_4)
    RadioButton choice4;

    @BindView(R.id.advisors_survey_choice_5)
    RadioButton choice5;

    @BindString(R.string.advisor_no_choice_error)
    String noChoiceError;

    @BindString(R.string.advisor_next)
    String next;

    @BindString(R.string.advisor_finish)
    String finish;

    private SurveyQuestion surveyQuestion;

    private String surveyType;

    private int surveySize;

    /**
     * Set in onViewCreated. It is true when this question holds the last position, which makes the
     * button read finish and sends the click to onSurveyFinish.
     */
    private Boolean isFinalQuestion;

    /**
     * The choice last picked in the radio group; it stays null until the user selects one.
     */
    private SurveyChoice userChoice;

    private SurveyListener listener;

    @Inject
    public SurveyQuestionFragment(){
        // An empty arguments bundle is set here so withSurveyQuestion, withSurveySize and
        // withSurveyType can write into it before the fragment is added.
        setArguments(new Bundle());
    }

    /**
     * Stores the question in the arguments under ADVISOR_SURVEY_QUESTION; onViewCreated overwrites
     * the field with the value it reads back from the arguments.
     */
    public SurveyQuestionFragment withSurveyQuestion(final SurveyQuestion question) {
        surveyQuestion = question;
        getArguments().putSerializable("ADVISOR_SURVEY_QUESTION", question);
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_advisor_survey_question;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Question, size and type come from the arguments, so they survive recreation.
        surveyQuestion = (SurveyQuestion) arguments.getSerializable("ADVISOR_SURVEY_QUESTION");
        surveySize = arguments.getInt("ADVISOR_SURVEY_SIZE");
        surveyType = arguments.getString("ADVISOR");
        initFragment();
        initChoices();
        buttonNext.setOnClickListener(this);
        choices.setOnCheckedChangeListener(this);
        // IDs are zero-based. With surveySize 20, the question with ID 19 gives 19 + 1 == 20 and
        // is final, while ID 3 is not. A size missing from the arguments reads as 0, and then no
        // question counts as final.
        isFinalQuestion = surveyQuestion.getQuestionID() + 1 == surveySize;
        if (!isFinalQuestion) {
            buttonNext.setText(next);
        } else {
            buttonNext.setText(finish);
        }
    }

    private void initFragment() {
        // Chooses the title format by survey type. Every format receives the one-based question
        // number and the survey size, so ID 4 of a 20-question survey passes 5 and 20.
        int title_id = 0;
        if (Tools.areEqual(surveyType, "ZUNG_ANXIETY")) {
            title_id = R.string.test_zung_anxiety_question_title;
        } else if (Tools.areEqual(surveyType, "ZUNG_DEPRESSION")) {
            title_id = R.string.test_zung_depression_question_title;
        } else if (Tools.areEqual(surveyType, "PSS14")) {
            title_id = R.string.advisor_pss14_question_title;
        }
        titleText.setText(
                getString(
                        title_id,
                        surveyQuestion.getQuestionID() + 1,
                        surveySize));
        questionText.setText(surveyQuestion.getQuestionText());
    }

    /**
     * Fills the radio buttons in order from the answer list, up to five. Buttons beyond the end of
     * the list keep their text from the layout, and choice5 is the only button whose visibility
     * changes here, only when a fifth answer exists.
     */
    private void initChoices() {
        // getAnswer copies the array on each call, so each branch below works on a fresh list.
        int size = surveyQuestion.getAnswer().size();
        if (size > 0) {
            SurveyChoice surveyChoice = surveyQuestion.getAnswer().get(0);
            choice1.setText(surveyChoice.getText());
        }
        if (size > 1) {
            SurveyChoice surveyChoice = surveyQuestion.getAnswer().get(1);
            choice2.setText(surveyChoice.getText());
        }
        if (size > 2) {
            SurveyChoice surveyChoice = surveyQuestion.getAnswer().get(2);
            choice3.setText(surveyChoice.getText());
        }
        if (size > 3) {
            SurveyChoice surveyChoice = surveyQuestion.getAnswer().get(3);
            choice4.setText(surveyChoice.getText());
        }
        if (size > 4) {
            SurveyChoice surveyChoice = surveyQuestion.getAnswer().get(4);
            choice5.setText(surveyChoice.getText());
            choice5.setVisibility(View.VISIBLE);
        }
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
        listener = null;
    }

    /**
     * The radio group reports -1 when no button is checked.
     */
    public boolean isAnswered() {
        return choices.getCheckedRadioButtonId() != -1;
    }

    @Override
    public void onClick(@NonNull View view) {
        if (view.getId() == R.id.advisors_survey_next) {
            // The selection is read from the radio group rather than from userChoice; when nothing
            // is checked, a toast is shown and no callback fires.
            if (choices.getCheckedRadioButtonId() != -1) {
                if (listener != null) {
                    if (!isFinalQuestion) {
                        listener.onSurveyNext(userChoice);
                    } else {
                        listener.onSurveyFinish(userChoice);
                    }
                }
            } else {
                Toast.makeText(getActivity(),noChoiceError,Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Maps each radio button id to the answer at the same index, so choice_1 gives answer 0.
        // The choice is only stored here and is sent when the next button is pressed.
        switch (i) {
            case R.id.advisors_survey_choice_1:
                userChoice = surveyQuestion.getAnswer().get(0);
                break;
            case R.id.advisors_survey_choice_2:
                userChoice = surveyQuestion.getAnswer().get(1);
                break;
            case R.id.advisors_survey_choice_3:
                userChoice = surveyQuestion.getAnswer().get(2);
                break;
            case R.id.advisors_survey_choice_4:
                userChoice = surveyQuestion.getAnswer().get(3);
                break;
            case R.id.advisors_survey_choice_5:
                userChoice = surveyQuestion.getAnswer().get(4);
                break;
        }
    }


    /**
     * Writes only to the arguments bundle; surveySize is set from it in onViewCreated.
     */
    public SurveyQuestionFragment withSurveySize(int surveyCount) {
        getArguments().putInt("ADVISOR_SURVEY_SIZE", surveyCount);
        return this;
    }

    /**
     * Writes only to the arguments bundle; surveyType is set from it in onViewCreated.
     */
    public SurveyQuestionFragment withSurveyType(final String questionnaireType) {
        getArguments().putString("ADVISOR", questionnaireType);
        return this;
    }
}
