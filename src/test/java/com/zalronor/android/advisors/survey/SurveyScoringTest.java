package com.zalronor.android.advisors.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.zalronor.android.R;
import com.zalronor.android.healthmodule.survey.SurveyUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The questionnaires the survey screens run (assets read by SurveyQuestionnaireActivity) and the
// scoring and advice bands applied to their answers.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SurveyScoringTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private SurveyProgressState answerAll(String asset, int count, int stressedChoice) throws IOException {
        try (InputStream in = context.getAssets().open(asset)) {
            SurveyProgressState state = SurveyProgressState.newInstance(in, count);
            List<SurveyQuestion> questions = state.questionnaire.getQuestions();
            assertEquals(count, questions.size());
            for (SurveyQuestion question : questions) {
                // The answer worth the most points: the most stressed one, whichever way the
                // question is worded.
                List<SurveyChoice> choices = question.getAnswer();
                SurveyChoice most = choices.get(0);
                for (SurveyChoice choice : choices) {
                    if (choice.getScore() > most.getScore()) {
                        most = choice;
                    }
                }
                state.saveAnswerTo(question, stressedChoice < 0 ? most : choices.get(stressedChoice));
            }
            return state;
        }
    }

    @Test
    public void pss14ScoresReversedQuestionsAndGivesItsAdvice() throws IOException {
        // "Souvent" everywhere: 4 points for the 7 negative questions, 0 for the 7 positive ones.
        assertEquals(28, answerAll("pss14.json", 14, 4).getFinalScore());
        SurveyProgressState worst = answerAll("pss14.json", 14, -1);
        assertEquals(56, worst.getFinalScore());
        assertTrue(SurveyUtils.getPSS14Result(context, 56, 0, true)
                .startsWith(context.getString(R.string.advisor_pss14_case_1)));
        // Below 28 the advice also says whether the previous test was already normal.
        assertEquals(context.getString(R.string.advisor_pss14_case_5) + context.getString(R.string.advisor_pss14_case_5a),
                SurveyUtils.getPSS14Result(context, 20, 30, true));
    }

    @Test
    public void zungScoresAreTurnedIntoAnIndexAndItsAdvice() throws IOException {
        // 20 answers of 1 to 4 points: the index is the score times 1.25, rounded down.
        int anxiety = answerAll("zung_anxiety.json", 20, -1).getFinalScore();
        assertEquals(80, anxiety);
        assertEquals(100, SurveyUtils.scoreToIndex(anxiety));
        assertEquals(51, SurveyUtils.scoreToIndex(41));
        assertEquals(context.getString(R.string.test_zung_anxiety_result_1),
                SurveyUtils.getZungAnxietyAdvice(context, anxiety, true));

        int depression = answerAll("zung_depression.json", 20, 0).getFinalScore();
        // "Rarement" everywhere: 1 point for the 10 negative questions, 4 for the 10 positive.
        assertEquals(50, depression);
        assertEquals(context.getString(R.string.test_zung_depression_result_2),
                SurveyUtils.getZungDepressionAdvice(context, depression, true));
    }

    @Test(expected = SurveyProgressState.UncompletedException.class)
    public void aPartlyAnsweredSurveyHasNoScore() throws IOException {
        try (InputStream in = context.getAssets().open("pss14.json")) {
            SurveyProgressState state = SurveyProgressState.newInstance(in, 14);
            SurveyQuestion first = state.questionnaire.getQuestions().get(0);
            state.saveAnswerTo(first, first.getAnswer().get(1));
            state.getFinalScore();
        }
    }
}
