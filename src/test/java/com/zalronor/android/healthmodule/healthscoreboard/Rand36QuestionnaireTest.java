/*
 * Parses the raw RAND-36 resource with SurveyQuestionnaire.createFromJson once per survey type. It
 * checks each scale's question count and that every question's choice scores span 0 to 100. It
 * then checks how HealthScore maps a score to a band and a band to its rating text. The same
 * resource is opened for every type; the syncLogItemType passed alongside is the only argument
 * that differs.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.zalronor.android.R;
import com.zalronor.android.advisors.survey.SurveyChoice;
import com.zalronor.android.advisors.survey.SurveyQuestion;
import com.zalronor.android.advisors.survey.SurveyQuestionnaire;
import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.sync.SyncLogConstants;

import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The RAND-36 questionnaire as the scoreboard loads it: the whole one, or one scale's questions
// (its category), each answer already recoded to 0-100 so a scale's score is the mean.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Rand36QuestionnaireTest {

    /**
     * Robolectric's application, used both for the raw resource and for the rating strings.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The whole questionnaire and a single scale differ only in the sync log item type handed to
     * the parser. Try-with-resources closes the stream when the parser returns, so parsing must
     * finish inside the block.
     */
    private SurveyQuestionnaire load(SurveyType type) throws IOException {
        try (InputStream in = context.getResources().openRawResource(R.raw.rand36_whole)) {
            return SurveyQuestionnaire.createFromJson(in, type.syncLogItemType);
        }
    }

    @Test
    public void eachScaleHasItsQuestionsAndAnswersFromZeroToAHundred() throws IOException {
        assertEquals(36, load(SurveyType.RAND36_WHOLE).getSize());
        // Parallel to the scales array: index i pairs a count with a scale. The counts add up to
        // 35 (10+4+2+4+2+5+3+5), one fewer than the 36 of the whole questionnaire.
        int[] counts = {10, 4, 2, 4, 2, 5, 3, 5};
        SurveyType[] scales = {SurveyType.RAND36_PF, SurveyType.RAND36_RP, SurveyType.RAND36_BP,
                SurveyType.RAND36_VT, SurveyType.RAND36_SF, SurveyType.RAND36_MH, SurveyType.RAND36_RE,
                SurveyType.RAND36_GH};
        for (int i = 0; i < scales.length; i++) {
            // The scales must follow SyncLogConstants.ALL_RAND36_SCALES item for item, so this
            // also fixes that list's order.
            assertEquals(SyncLogConstants.ALL_RAND36_SCALES.get(i), scales[i].syncLogItemType);
            SurveyQuestionnaire scale = load(scales[i]);
            // The scale's name is the failure message, so a wrong count names the scale it came
            // from.
            assertEquals(scales[i].name(), counts[i], scale.getSize());
            for (SurveyQuestion question : scale.getQuestions()) {
                // The seeds are inverted so the first choice sets both bounds. A question with no
                // choices would keep min at 100 and max at 0 and fail both checks below.
                int min = 100;
                int max = 0;
                for (SurveyChoice choice : question.getAnswer()) {
                    min = Math.min(min, choice.getScore());
                    max = Math.max(max, choice.getScore());
                }
                // Each question must reach both ends, lowest choice 0 and highest 100, which keeps
                // a scale's mean on the same 0 to 100 range.
                assertEquals(question.getQuestionText(), 0, min);
                assertEquals(question.getQuestionText(), 100, max);
            }
        }
    }

    @Test
    public void aScoreFallsInTheRatingBandOfItsValue() {
        // The two ends and the midpoint land in three different bands: 0 very low, 50 medium, 100
        // very good.
        assertEquals(HealthScore.VERY_LOW, HealthScore.valueFromScore(0));
        assertEquals(HealthScore.MEDIUM, HealthScore.valueFromScore(50));
        assertEquals(HealthScore.VERY_GOOD, HealthScore.valueFromScore(100));
        // Bodily pain rates the pain, the reverse of its score.
        assertEquals(context.getString(R.string.health_score_rating_pain_very_low),
                HealthScore.VERY_GOOD.getRatingString(context, SurveyType.RAND36_BP));
        // General health keeps the plain wording for the same VERY_GOOD band that bodily pain
        // reverses.
        assertEquals(context.getString(R.string.health_score_rating_very_good),
                HealthScore.VERY_GOOD.getRatingString(context, SurveyType.RAND36_GH));
    }
}
