package com.zalronor.android.healthmodule.healthscoreboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ListView;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbSurveyScoreTable;
import com.zalronor.android.healthmodule.CardioTestUser;

import java.util.List;

import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.home.ModuleItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 6.3: one RAND-36 scale filled in on its questionnaire screen and saved: the scale score is
// the mean of the recoded answers, stored for sync and shown on the result screen.
@RunWith(RobolectricTestRunner.class)
public class HealthScoreQuestionnaireActivityTest {

    @Test
    public void aScaleAnsweredAndSavedGetsTheMeanOfItsAnswers() {
        Application app = RuntimeEnvironment.getApplication();
        long userId = CardioTestUser.signIn().getId();
        // From the home tile to the scoreboard, whose add menu opens the physical functioning scale.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.startModule(ModuleItem.HealthScoreboard);
        HealthScoreboardActivity scoreboard = Robolectric.buildActivity(HealthScoreboardActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        scoreboard.findViewById(R.id.health_scoreboard_add_pf).performClick();
        HealthScoreQuestionnaireActivity activity = Robolectric.buildActivity(HealthScoreQuestionnaireActivity.class,
                shadowOf(scoreboard).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = activity.findViewById(R.id.questionnaireList);
        int answered = 0;
        for (int position = 0; position < list.getCount(); position++) {
            Object item = list.getItemAtPosition(position);
            if (item instanceof HealthScoreQuestion) {
                // Five "not limited" (100) and five "limited a little" (50).
                ((HealthScoreQuestion) item).setAnswerIndex(answered < 5 ? 2 : 1);
                answered++;
            }
        }
        assertEquals(10, answered);
        // The save button is the list's footer.
        list.getAdapter().getView(list.getCount() - 1, null, list).findViewById(R.id.done_button).performClick();

        DbSurveyScoreTable table = new DbSurveyScoreTable(new DatabaseHelper(app));
        List<Rand36Data> scores = table.getAllRand36(userId, SurveyType.RAND36_PF);
        for (int i = 0; i < 100 && scores.isEmpty(); i++) {
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            scores = table.getAllRand36(userId, SurveyType.RAND36_PF);
        }
        assertEquals(1, scores.size());
        assertEquals(75, scores.get(0).getScore(), 0);
        // The result screen follows once the save reports back on the main thread.
        for (int i = 0; i < 100 && activity.findViewById(R.id.questionnaire_result_score_text) == null; i++) {
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("75", ((TextView) activity.findViewById(R.id.questionnaire_result_score_text)).getText().toString());
    }
}
