/*
 * Drives the PSS-14 questionnaire through the real screens, from the home tile through the psyche
 * module to the survey. It answers all 14 questions and checks the advice shown, the score saved
 * by a background task and the reminder alarm set for the next test. startPss14 opens the survey
 * directly for the two recreation tests. Those tests check that recreating the activity, as a
 * screen rotation does, keeps the survey open both on the intro and on a question. Each step idles
 * the main looper so posted UI work runs before the next click or check.
 */
package com.zalronor.android.advisors.stress.module_zung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.advisors.stress.SurveyReceiver;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbSurveyScoreTable;
import com.zalronor.android.measure.stress.Pss14.Pss14Data;
import com.zalronor.android.healthmodule.CardioTestUser;

import java.util.List;

import org.joda.time.DateTime;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.home.ModuleItem;
import com.zalronor.android.healthmodule.psyche.PsycheModuleActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

// Job 6.2: the PSS-14 questionnaire run from its screen to the end: advice shown, score stored for
// sync, and the reminder of the next test set.
@RunWith(RobolectricTestRunner.class)
public class SurveyQuestionnaireActivityTest {

    @Test
    public void pss14AnsweredToTheEndGivesAdviceStoresTheScoreAndSetsTheNextReminder() {
        Application app = RuntimeEnvironment.getApplication();
        // The user id is needed to read back this user's stored scores.
        long userId = CardioTestUser.signIn().getId();
        // From the home tile to the psyche module, whose add menu opens the PSS-14 test.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The module is opened by an intent the shadow records, and that intent is then used to
        // build the psyche screen.
        home.startModule(ModuleItem.Psyche);
        PsycheModuleActivity psyche = Robolectric.buildActivity(PsycheModuleActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The add button starts the questionnaire for a result, so its intent is taken from
        // getNextStartedActivityForResult.
        psyche.findViewById(R.id.modulePsycheAddPss14).performClick();
        SurveyQuestionnaireActivity activity = Robolectric.buildActivity(SurveyQuestionnaireActivity.class,
                shadowOf(psyche).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Begin leaves the intro text for the first question.
        activity.findViewById(R.id.advisors_survey_begin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One pass per question, 14 in all: choice_5 is checked, then next is clicked, and the
        // looper is idled so the following question is shown.
        for (int i = 0; i < 14; i++) {
            // "Souvent": 4 points on the 7 negative questions, none on the 7 positive ones.
            ((RadioButton) activity.findViewById(R.id.advisors_survey_choice_5)).setChecked(true);
            activity.findViewById(R.id.advisors_survey_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        // After the last question the result advice is shown in the intro text view.
        String result = ((TextView) activity.findViewById(R.id.advisors_survey_intro_text)).getText().toString();
        // A score of 28 must fall in the band whose advice is case_4.
        assertTrue(result, result.contains(activity.getString(R.string.advisor_pss14_case_4)));
        // The band from 33 to under 36 has its own advice.
        String band3 = activity.getPss14Advice(34);
        assertTrue(band3, band3.contains(activity.getString(R.string.advisor_pss14_case_3)));

        // The score is saved by an AsyncTask on a background thread.
        DbSurveyScoreTable table = new DbSurveyScoreTable(new DatabaseHelper(app));
        // Polls up to 100 times at 20 ms each, about two seconds, until the background save has
        // written the score.
        List<Pss14Data> scores = table.getAllPss14(userId);
        for (int i = 0; i < 100 && scores.isEmpty(); i++) {
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            scores = table.getAllPss14(userId);
        }
        assertEquals(1, scores.size());
        // The stored score must equal the answered total exactly, with a delta of 0.
        assertEquals(28, scores.get(0).getScore(), 0);

        // 28 is minor stress: the next test is due in four weeks.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm reminder = null;
        // Only alarms whose saved intent targets SurveyReceiver count. If none matches, reminder
        // stays null and the final check fails.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent target = shadowOf(alarm.operation).getSavedIntent();
            if (target.getComponent() != null
                    && SurveyReceiver.class.getName().equals(target.getComponent().getClassName())) {
                reminder = alarm;
                assertEquals("PSS14", target.getStringExtra("ADVISOR"));
            }
        }
        // Four weeks from now is computed after the alarm was set, so a one-minute tolerance of
        // 60,000 ms absorbs the time the test took.
        assertEquals(DateTime.now().plusWeeks(4).getMillis(), reminder.triggerAtTime, 60_000);
    }

    /**
     * Signs in and opens the survey straight from an intent carrying the PSS14 extra, skipping
     * home and the module. The controller is returned so the caller can recreate the activity.
     */
    private static ActivityController<SurveyQuestionnaireActivity> startPss14() {
        CardioTestUser.signIn();
        Intent pss14 = new Intent(RuntimeEnvironment.getApplication(), SurveyQuestionnaireActivity.class)
                .putExtra("ADVISOR", "PSS14");
        ActivityController<SurveyQuestionnaireActivity> survey = Robolectric.buildActivity(SurveyQuestionnaireActivity.class, pss14).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return survey;
    }

    @Test
    public void turningTheScreenOnTheIntroKeepsTheSurveyOpen() {
        ActivityController<SurveyQuestionnaireActivity> survey = startPss14();

        // recreate destroys the activity and rebuilds it from its saved state, as a rotation does.
        survey.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // The PSS-14 title still showing means the rebuilt activity reopened the same survey
        // rather than closing.
        assertEquals(survey.get().getString(R.string.test_pss14_title),
                ((TextView) survey.get().findViewById(R.id.advisors_survey_title)).getText().toString());
    }

    @Test
    public void turningTheScreenOnAQuestionKeepsTheSurveyOpen() {
        ActivityController<SurveyQuestionnaireActivity> survey = startPss14();
        // The survey is moved past the intro so the recreation happens while a question is on
        // screen.
        survey.get().findViewById(R.id.advisors_survey_begin).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        survey.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(survey.get().getString(R.string.test_pss14_title),
                ((TextView) survey.get().findViewById(R.id.advisors_survey_title)).getText().toString());
    }
}
