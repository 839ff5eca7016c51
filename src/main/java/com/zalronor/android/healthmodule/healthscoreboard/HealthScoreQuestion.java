/*
 * Wraps one SurveyQuestion with the index of the chosen answer and a highlight flag, so a
 * questionnaire list can track and score answers. An index of -1 means unanswered. setAnswerIndex
 * accepts only indexes inside the question's answer list, and getScore reads the score of the
 * chosen SurveyChoice, returning 0 while nothing is chosen.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import com.zalronor.android.advisors.survey.SurveyChoice;
import com.zalronor.android.advisors.survey.SurveyQuestion;

import java.util.List;

/**
 * Answerable health score questionnaire question.
 */
public class HealthScoreQuestion {
    private SurveyQuestion surveyQuestion;
    /**
     * -1 marks "no answer"; isAnswered and getScore both treat any negative value as unanswered.
     */
    private int answerIndex = -1;
    /**
     * Set by callers to flag the question; the adapter clears it once an answer is picked.
     */
    private boolean highlighted;

    public HealthScoreQuestion(SurveyQuestion surveyQuestion) {
        this.surveyQuestion = surveyQuestion;
    }

    // ------------------------------------------------------------------------
    // Public Utils
    // ------------------------------------------------------------------------

    public boolean isAnswered() {
        return answerIndex >= 0;
    }

    public void setAnswerIndex(int answerIndex) {
        // Valid range is 0 to size-1; with 4 choices, 3 is stored while 4 throws and leaves the
        // previous index untouched.
        if ((answerIndex < 0) || (answerIndex >= surveyQuestion.getAnswer().size())) {
            throw new IllegalArgumentException("setAnswerIndex: index out of range");
        }
        this.answerIndex = answerIndex;
    }

    public int getAnswerIndex() {
        return answerIndex;
    }

    public int getScore() {
        List<SurveyChoice> surveyChoices = surveyQuestion.getAnswer();
        // Both bounds are checked so an unanswered question (-1) gives 0 instead of an index
        // error.
        if ((answerIndex >= 0) && (answerIndex < surveyChoices.size())) {
            // Read the survey score of the user-selected answer
            return surveyChoices.get(answerIndex).getScore();
        }
        else {
            // No score when no answer is selected
            return 0;
        }
    }

    // ------------------------------------------------------------------------
    // Property Accessor
    // ------------------------------------------------------------------------

    public SurveyQuestion getSurveyQuestion() {
        return surveyQuestion;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }
}
