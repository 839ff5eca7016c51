/*
 * Tracks a user's answers across one questionnaire and keeps a running score. saveAnswerTo
 * replaces any earlier answer to the same question, subtracting that answer's score first.
 * getFinalScore refuses to return a value until at least questionCount distinct questions have
 * been answered.
 */
package com.zalronor.android.advisors.survey;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class SurveyProgressState {

    private Map<SurveyQuestion, SurveyChoice> answeredQuestions;
    public final SurveyQuestionnaire questionnaire;
    private int score = 0;
    private int questionCount;

    SurveyProgressState(final SurveyQuestionnaire questionnaire, int questionCount) {
        this.answeredQuestions = new HashMap<SurveyQuestion, SurveyChoice>(20);
        this.questionnaire = questionnaire;
        this.questionCount = questionCount;
    }

    /**
     * Example: choosing a 2-point answer and then changing it to a 3-point answer leaves score at
     * 3, not 5. Questions are HashMap keys and SurveyQuestion does not override equals, so a
     * change of answer is only recognised when the same question object is passed again.
     */
    public void saveAnswerTo(final SurveyQuestion question, final SurveyChoice choice) {
        SurveyChoice prevChoice = answeredQuestions.get(question);
        if (prevChoice != null) {
            score -= prevChoice.getScore();
        }
        answeredQuestions.put(question, choice);
        score += choice.getScore();
    }

    public int getFinalScore() {
        // Throws UncompletedException while fewer distinct questions than questionCount have been
        // answered.
        if (answeredQuestions.keySet().size() < questionCount) {
            throw new UncompletedException();
        }
        return score;
    }

    int getCurrentScore() {
        return score;
    }

    public static SurveyProgressState newInstance(final InputStream jsonStream, int questionCount) {
        final SurveyQuestionnaire questionnaire = SurveyQuestionnaire.createFromJson(jsonStream,
                /* category = */ null);
        return new SurveyProgressState(questionnaire, questionCount);
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public boolean isStarted() {
        return !answeredQuestions.isEmpty();
    }

    public static class UncompletedException extends RuntimeException {
    }
}
