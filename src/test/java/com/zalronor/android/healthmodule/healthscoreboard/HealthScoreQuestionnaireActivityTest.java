package com.zalronor.android.healthmodule.healthscoreboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.widget.ListView;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbSurveyScoreTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.observers.Observers;

// Job 6.3: one RAND-36 scale filled in on its questionnaire screen and saved: the scale score is
// the mean of the recoded answers, stored for sync and shown on the result screen.
@RunWith(RobolectricTestRunner.class)
public class HealthScoreQuestionnaireActivityTest {

    private static long signIn(Context context) {
        UserData user = new UserData();
        user.setUuid("user-mind-2");
        long id = new DbUserTable(new DatabaseHelper(context), Observers.empty()).createUser(user);
        long now = System.currentTimeMillis() / 1000;
        String payload = "{\"sub\":\"user-mind-2\",\"iat\":" + (now - 60) + ",\"exp\":" + (now + 86400) + "}";
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        String token = Base64.encodeToString("{\"alg\":\"none\"}".getBytes(), flags) + "."
                + Base64.encodeToString(payload.getBytes(), flags) + ".c2ln";
        ConnectionPreferences.save(context, new UserConnectionData(user, LocalDate.now(), token, new ArrayList<>()));
        return id;
    }

    @Test
    public void aScaleAnsweredAndSavedGetsTheMeanOfItsAnswers() {
        Application app = RuntimeEnvironment.getApplication();
        long userId = signIn(app);
        HealthScoreQuestionnaireActivity activity = Robolectric.buildActivity(HealthScoreQuestionnaireActivity.class,
                new Intent(app, HealthScoreQuestionnaireActivity.class)
                        .putExtra("ZALRONOR_SURVEY_TYPE", SurveyType.RAND36_PF.value)).setup().get();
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
