/*
 * Runs one of three questionnaires (ZUNG_ANXIETY, ZUNG_DEPRESSION, PSS14), chosen by the "ADVISOR"
 * intent extra. The intro, question and result fragments replace one another in a single container
 * under the tag "ADVISORS". The survey is parsed from a JSON asset into surveyProgressState, and
 * fragment callbacks then drive the flow. onSurveyStart shows question 0, and each onSurveyNext
 * stores an answer and advances currentQuestion. onSurveyFinish stores the last answer, turns the
 * final score into advice text, shows the result, saves the score and may schedule a reminder.
 * Back navigation asks for confirmation while answers exist and the score save has not succeeded.
 */
package com.zalronor.android.advisors.stress.module_zung;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.google.common.collect.Lists;
import com.google.gson.JsonSyntaxException;
import com.zalronor.android.R;
import com.zalronor.android.advisors.stress.SaveSurveyScoreDataToDB;
import com.zalronor.android.advisors.stress.SurveyReceiver;
import com.zalronor.android.advisors.survey.SurveyChoice;
import com.zalronor.android.advisors.survey.SurveyIntroFragment;
import com.zalronor.android.advisors.survey.SurveyListener;
import com.zalronor.android.advisors.survey.SurveyProgressState;
import com.zalronor.android.advisors.survey.SurveyQuestion;
import com.zalronor.android.advisors.survey.SurveyQuestionFragment;
import com.zalronor.android.advisors.survey.SurveyResultFragment;
import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.healthmodule.survey.SurveyUtils;
import com.zalronor.android.measure.note.SaveNoteDataToDB;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.measure.stress.SurveyScoreData;
import com.zalronor.android.tools.NumberFormats;
import com.zalronor.android.tools.Tools;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Provider;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class SurveyQuestionnaireActivity extends ZalronorRoboFragmentActivity
        implements SurveyListener, AlertFragmentListener {
    /**
     * Used only by scheduleNextSurvey to book the follow-up survey reminder.
     */
    @Inject
    ReminderScheduler reminderScheduler;

    /**
     * The intro and result fragments are single injected instances that are reconfigured through
     * their with... setters each time they are shown.
     */
    @Inject
    SurveyIntroFragment surveyIntroFragment;
    /**
     * Question fragments come from a Provider and are fetched again for every question shown,
     * unlike the intro and result fragments.
     */
    @Inject
    Provider<SurveyQuestionFragment> surveyQuestionFragmentProvider;
    @Inject
    SurveyResultFragment surveyResultFragment;
    /**
     * Factories for the database write tasks; their success and exception callbacks are set before
     * execute() is called.
     */
    @Inject
    SaveSurveyScoreDataToDB.Factory saveSurveyFactory;
    @Inject
    SaveNoteDataToDB.Factory saveNoteFactory;

    /**
     * Advice paragraphs that getPss14Advice picks by score band.
     */
    @BindString(R.string.advisor_pss14_case_1) String pss14ResultCase1;
    @BindString(R.string.advisor_pss14_case_2) String pss14ResultCase2;
    @BindString(R.string.advisor_pss14_case_3) String pss14ResultCase3;
    @BindString(R.string.advisor_pss14_case_4) String pss14ResultCase4;
    @BindString(R.string.advisor_pss14_case_5) String pss14ResultCase5;
    @BindString(R.string.advisor_pss14_case_5a) String pss14ResultCase5a;
    @BindString(R.string.advisor_pss14_case_5b) String pss14ResultCase5b;
    @BindString(R.string.test_pss14_score) String pss14ScoreText;

    /**
     * Advice paragraphs that getZungAnxietyAdvice picks by index band.
     */
    @BindString(R.string.test_zung_anxiety_result_1) String zungAnxietyResultCase1;
    @BindString(R.string.test_zung_anxiety_result_2a) String zungAnxietyResultCase2a;
    @BindString(R.string.test_zung_anxiety_result_2b) String zungAnxietyResultCase2b;
    @BindString(R.string.test_zung_anxiety_result_3a) String zungAnxietyResultCase3a;
    @BindString(R.string.test_zung_anxiety_result_3b) String zungAnxietyResultCase3b;
    @BindString(R.string.test_zung_anxiety_result_4) String zungAnxietyResultCase4;
    @BindString(R.string.test_zung_anxiety_score) String zungAnxietyScoreText;

    /**
     * Advice paragraphs that getZungDepressionAdvice picks by index band.
     */
    @BindString(R.string.test_zung_depression_result_1) String zungDepressionResultCase1;
    @BindString(R.string.test_zung_depression_result_2) String zungDepressionResultCase2;
    @BindString(R.string.test_zung_depression_result_3) String zungDepressionResultCase3;
    @BindString(R.string.test_zung_depression_result_4) String zungDepressionResultCase4;
    @BindString(R.string.test_zung_depression_score) String zungDepressionScoreText;

    /**
     * Shown as a long toast when the survey score save fails.
     */
    @BindString(R.string.unable_to_save) String unableToSave;

    @Inject
    public SurveyQuestionnaireActivity() {
    }

    /**
     * Holds the questionnaire and the answers for the current run; it is null when the JSON asset
     * could not be read or parsed.
     */
    private SurveyProgressState surveyProgressState;
    /**
     * Zero-based index into the questionnaire's question list for the question on screen; it is
     * reset to 0 when the intro is shown and advanced only by onSurveyNext.
     */
    private int currentQuestion;
    private String advisorType;
    /**
     * Format string resource with a score placeholder, picked in onCreate and used as the first
     * line of every advice text.
     */
    private int scoreTextResId;
    /**
     * Set only by the success callback in saveSurveyScore; once it is true, back navigation no
     * longer asks for confirmation.
     */
    private boolean surveyScoreSaved;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button goes through onBackPressed, so it gets the same unsaved-data
        // check.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("ADVISORS");
        // Java precedence groups this as (answered question fragment OR survey started) AND score
        // not saved. For example, once the score save has succeeded the activity finishes straight
        // away, even though the survey was started.
        if (((fragment instanceof SurveyQuestionFragment)
                && ((SurveyQuestionFragment) fragment).isAnswered()
                || surveyProgressState.isStarted()) && !surveyScoreSaved) {
            // The user's choice arrives in onAlertButtonClick under the tag passed to show().
            new AlertFragment()
                    .withMessage(R.string.measure_unsaved_data_alert)
                    .withPositive(android.R.string.ok)
                    .withNegative(android.R.string.cancel)
                    .show(this, "CONFIRM_BACK_ALERT_FRAGMENT");
        } else {
            // With nothing pending, or with the score already saved, the activity finishes with
            // RESULT_OK and an empty Intent.
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_questionnaire);
        ButterKnife.bind(this);

        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer,
                getString(R.string.stress_module_title_stress));

        // getExtras() is used without a null check, so the activity must be started with the
        // "ADVISOR" extra.
        advisorType = getIntent().getExtras().getString("ADVISOR");
        if (Tools.areEqual(advisorType, "ZUNG_ANXIETY")) {
            scoreTextResId = R.string.test_zung_anxiety_score;
        } else if (Tools.areEqual(advisorType, "ZUNG_DEPRESSION")) {
            scoreTextResId = R.string.test_zung_depression_score;
        } else if (Tools.areEqual(advisorType, "PSS14")) {
            scoreTextResId = R.string.test_pss14_score;
        }

        // The survey must be loaded before the intro fragment is built, because the intro receives
        // its questionnaire.
        loadSurvey(advisorType);

        callSurveyAdvisorFragment(advisorType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZalronorUiUtils.initActionBar(getActionBar(), null, getString(R.string.stress_module_title_stress));
    }

    @Override
    protected void attachBaseContext(final Context newBase) {
        // Wraps the base context with ViewPump, so view inflation in this activity passes through
        // its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void callSurveyAdvisorFragment(final String advisorType) {
        // Showing the intro restarts the numbering, so onSurveyStart opens the first question.
        currentQuestion = 0;

        // Tries the load once more if an earlier loadSurvey left the state null.
        if (surveyProgressState == null) {
            loadSurvey(advisorType);
        }

        // All three screens share this container and tag, so each replace drops the previous
        // screen, and onBackPressed can find the current one by "ADVISORS".
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_advisors,
                        surveyIntroFragment
                                .withSurveyQuestionnaire(surveyProgressState.questionnaire)
                                .withSurveyType(advisorType),
                        "ADVISORS")
                .commit();
    }

    private void callSurveyQuestionFragment(final int questionID) {
        // questionID is used as a list index, so a value at or past the list size makes get()
        // throw IndexOutOfBoundsException; the same ID is then written onto the question object.
        final SurveyQuestion currentQuestion =
                surveyProgressState.questionnaire.getQuestions().get(questionID);
        currentQuestion.setQuestionID(questionID);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_advisors,
                        surveyQuestionFragmentProvider.get()
                                .withSurveyQuestion(currentQuestion)
                                .withSurveyType(advisorType)
                                .withSurveySize(surveyProgressState.getQuestionCount()),
                        "ADVISORS")
                .commit();
    }

    /**
     * nextSurvey carries the menuSurvey flag computed in onSurveyFinish.
     */
    private void callSurveyResultFragment(final String text, final boolean nextSurvey) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_advisors,
                        surveyResultFragment.withResult(text)
                                .withSurveyType(advisorType)
                                .withNextSurvey(nextSurvey),
                        "ADVISORS")
                .commit();
    }

    /**
     * Maps the survey type to its asset file and expected question count, then parses that asset
     * into a new SurveyProgressState.
     */
    private void loadSurvey(final String surveyType) {
        String jsonFileName = null;
        int questionCount = 0;
        if (Tools.areEqual(surveyType, "ZUNG_ANXIETY")) {
            jsonFileName = "zung_anxiety.json";
            questionCount = Constants.ZUNG_ANXIETY_NB_QUESTIONS;
        } else if (Tools.areEqual(surveyType, "ZUNG_DEPRESSION")) {
            jsonFileName = "zung_depression.json";
            questionCount = Constants.ZUNG_DEPRESSION_NB_QUESTIONS;
        } else if (Tools.areEqual(surveyType, "PSS14")) {
            jsonFileName = "pss14.json";
            questionCount = Constants.PSS14_NB_QUESTIONS;
        }

        InputStream inputStream = null;
        try {
            inputStream = getAssets().open(jsonFileName);
            surveyProgressState = SurveyProgressState.newInstance(inputStream, questionCount);
        } catch (final IOException | JsonSyntaxException e) {
            e.printStackTrace();

            surveyProgressState = null;
        } finally {
            // The stream is closed whether or not parsing succeeded, and any failure while closing
            // is ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (final IOException e) {
                }
            }
        }
    }

    @Override
    public void onSurveyStart() {
        // currentQuestion is 0 at this point, because it was reset when the intro was shown.
        callSurveyQuestionFragment(currentQuestion);
    }

    @Override
    public void onSurveyNext(final SurveyChoice selectedChoice) {
        // The answer is recorded against the current question before the index is incremented;
        // swapping the order would store it on the next question.
        surveyProgressState.saveAnswerTo(
                surveyProgressState.questionnaire.getQuestions().get(currentQuestion),
                selectedChoice);

        callSurveyQuestionFragment(++currentQuestion);
    }

    @Override
    public void onSurveyFinish(final SurveyChoice selectedChoice) {
        // The last answer is stored in the same way before scoring, so getFinalScore includes it.
        surveyProgressState.saveAnswerTo(
                surveyProgressState.questionnaire.getQuestions().get(currentQuestion),
                selectedChoice);

        SurveyType surveyType = null;
        String text = null;
        boolean menuSurvey = false;
        // A value of 0 means no reminder; only a non-zero interval schedules one.
        int nextSurveyWeeks = 0;

        if (Tools.areEqual(advisorType, "ZUNG_ANXIETY")) {
            // Zung raw scores are converted to an index with SurveyUtils.scoreToIndex before
            // banding, while PSS14 below uses the raw score.
            final double zungIndex = SurveyUtils.scoreToIndex(surveyProgressState.getFinalScore());
            text = getZungAnxietyAdvice(zungIndex);

            surveyType = SurveyType.ZUNG_ANXIETY;
            // Anxiety always offers the next survey, whereas depression, the end of the chain,
            // sets the flag to false.
            menuSurvey = true;
            nextSurveyWeeks =
                    SurveyQuestionnaireNextOccurrences.getZungAnxietyNextOccurrenceInWeeks(zungIndex);
        } else if (Tools.areEqual(advisorType, "ZUNG_DEPRESSION")) {
            final double zungIndex = SurveyUtils.scoreToIndex(surveyProgressState.getFinalScore());
            text = getZungDepressionAdvice(zungIndex);

            surveyType = SurveyType.ZUNG_DEPRESSION;
            menuSurvey = false;
            nextSurveyWeeks =
                    SurveyQuestionnaireNextOccurrences.getZungDepressionNextOccurrenceInWeeks(zungIndex);
        } else if (Tools.areEqual(advisorType, "PSS14")) {
            final int score = surveyProgressState.getFinalScore();
            // PSS14 offers the next survey only for scores above 33. A score of 34 offers it and
            // 33 does not, although both fall in the 33 to 35 advice band.
            menuSurvey = score > 33;
            text = getPss14Advice(score);

            surveyType = SurveyType.PSS14;
            nextSurveyWeeks =
                    SurveyQuestionnaireNextOccurrences.getPss14NextOccurrenceInWeeks(score);
        }

        // The result screen is shown first and the score save is started afterwards;
        // surveyScoreSaved becomes true only once the save reports success.
        callSurveyResultFragment(text, menuSurvey);
        saveSurveyScore(surveyType);

        if (nextSurveyWeeks != 0) {
            scheduleNextSurvey(nextSurveyWeeks);
        }
    }

    @Override
    public void onAssessmentNextAccess(final String menuSurvey) {
        // Follows the fixed chain PSS14, then ZUNG_ANXIETY, then ZUNG_DEPRESSION by starting a new
        // instance of this activity for the next type; any other type leaves this screen as it is.
        final Intent newIntent = new Intent(this, SurveyQuestionnaireActivity.class);

        String newSurveyType = null;
        if (Tools.areEqual(menuSurvey, "PSS14")) {
            newSurveyType = "ZUNG_ANXIETY";
        } else if (Tools.areEqual(menuSurvey, "ZUNG_ANXIETY")) {
            newSurveyType = "ZUNG_DEPRESSION";
        }

        if (newSurveyType != null) {
            newIntent.putExtra("ADVISOR", newSurveyType);
            newIntent.putExtra("ADVISOR_FORCE_SURVEY", true);
            startActivity(newIntent);
            // Finishing the current survey means pressing back in the new survey does not return
            // to it.
            finish();
        }
    }

    /**
     * Builds the score line from scoreTextResId with the score printed without decimals, adds two
     * line separators, then appends the advice of exactly one band. The bands 39 and up, 36 to
     * <39, 33 to <36, 28 to <33 and <28 do not overlap, and the last band appends two paragraphs.
     * Example: a score of 30 gives the score line plus pss14ResultCase4.
     */
    public String getPss14Advice(final double pss14ScoreIndex) {
        final StringBuilder builder = new StringBuilder();
        builder.append(getString(scoreTextResId, NumberFormats.NO_DIGIT_FORMAT.format(pss14ScoreIndex)));
        builder.append(System.getProperty("line.separator"));
        builder.append(System.getProperty("line.separator"));

        if (pss14ScoreIndex >= 39) {
            builder.append(pss14ResultCase1);
        }
        if (pss14ScoreIndex >= 36 && pss14ScoreIndex < 39) {
            builder.append(pss14ResultCase2);
        }
        if (pss14ScoreIndex >= 33 && pss14ScoreIndex < 36) {
            builder.append(pss14ResultCase3);
        }
        if (pss14ScoreIndex >= 28 && pss14ScoreIndex < 33) {
            builder.append(pss14ResultCase4);
        }
        if (pss14ScoreIndex < 28) {
            builder.append(pss14ResultCase5);
            builder.append(pss14ResultCase5b);
        }
        return builder.toString();
    }

    public String getZungAnxietyAdvice(final double zungIndex) {
        final StringBuilder builder = new StringBuilder();
        // Only the displayed index is floored, so 59.9 shows as 59; banding below uses the
        // unfloored value.
        builder.append(getString(scoreTextResId, NumberFormats.NO_DIGIT_FORMAT.format(Math.floor(zungIndex))));
        builder.append(System.getProperty("line.separator"));
        builder.append(System.getProperty("line.separator"));

        // The bands are 75 and up, 67 to <75, 60 to <67, 52 to <60, 45 to <52 and below 45, so
        // exactly one matches. Example: an index of 61.25 prints 61 and appends
        // zungAnxietyResultCase2b.
        if (zungIndex >= 75) {
            builder.append(zungAnxietyResultCase1);
        }
        if (zungIndex >= 67 && zungIndex < 75) {
            builder.append(zungAnxietyResultCase2a);
        }
        if (zungIndex >= 60 && zungIndex < 67) {
            builder.append(zungAnxietyResultCase2b);
        }
        if (zungIndex >= 52 && zungIndex < 60) {
            builder.append(zungAnxietyResultCase3a);
        }
        if (zungIndex >= 45 && zungIndex < 52) {
            builder.append(zungAnxietyResultCase3b);
        }
        if (zungIndex < 45) {
            builder.append(zungAnxietyResultCase4);
        }
        return builder.toString();
    }

    public String getZungDepressionAdvice(final double zungIndex) {
        final StringBuilder builder = new StringBuilder();
        builder.append(getString(scoreTextResId, NumberFormats.NO_DIGIT_FORMAT.format(Math.floor(zungIndex))));
        builder.append(System.getProperty("line.separator"));
        builder.append(System.getProperty("line.separator"));

        // An else-if chain with thresholds 70, 60 and 50 picks one paragraph; for example, an
        // index of 55 gives zungDepressionResultCase3.
        if (zungIndex >= 70) {
            builder.append(zungDepressionResultCase1);
        } else if (zungIndex >= 60) {
            builder.append(zungDepressionResultCase2);
        } else if (zungIndex >= 50) {
            builder.append(zungDepressionResultCase3);
        } else {
            builder.append(zungDepressionResultCase4);
        }

        return builder.toString();
    }

    /**
     * @param weeks Number of weeks between now and the next occurrence of this reminder
     */
    private void scheduleNextSurvey(int weeks) {
        final Bundle extras = new Bundle();
        // The reminder extras carry the survey type under the same "ADVISOR" key that onCreate
        // reads.
        extras.putString("ADVISOR", advisorType);

        // The key depends only on the survey type, so each type has its own reminder key.
        final String reminderKey = "com.zalronor.android." + advisorType;

        // Uses the device time zone, so a value of 4 gives the same wall-clock time four weeks
        // later.
        DateTime dateTime = DateTime.now(DateTimeZone.getDefault()).plusWeeks(weeks);

        // In dev mode the interval is counted in minutes instead of weeks
        if (Tools.isInDevMode()) {
            dateTime = DateTime.now(DateTimeZone.getDefault()).plusMinutes(weeks);
        }

        reminderScheduler.scheduleReminder(SurveyReceiver.class, reminderKey, extras, dateTime, true);
    }

    /**
     * Stores the raw final score (not the Zung index) with a random UUID and the current UTC time,
     * as one "U" operation tagged with the survey type's syncLogItemType.
     */
    private void saveSurveyScore(final SurveyType surveyType) {
        final SurveyScoreData data = new SurveyScoreData(
                UUID.randomUUID().toString(),
                DateTime.now(DateTimeZone.UTC),
                surveyProgressState.getFinalScore(),
                surveyType);

        final SaveSurveyScoreDataToDB save = saveSurveyFactory.create(this,
                Lists.newArrayList(
                        new SaveSurveyScoreDataToDB.Operation(data, "U", surveyType.syncLogItemType)));

        // Success sets surveyScoreSaved, which lifts the back-navigation prompt; failure only
        // shows a toast and leaves the prompt in place.
        save.setOnSuccess((data1) -> {
            surveyScoreSaved = true;
            return null;
        });

        save.setOnException((e) -> {
            Toast.makeText(this, unableToSave, Toast.LENGTH_LONG).show();
            return null;
        });

        save.execute();
    }

    @Override
    public void onSaveSurveyResults(final String text) {
        // The result text is saved as a note tagged STRESS.
        saveNote(NoteTags.STRESS, text);
    }

    /**
     * Builds a new note with an empty attachment list, a random UUID and the current UTC time. On
     * success it shows a toast and finishes with RESULT_OK; on failure it shows a short toast and
     * keeps the user on this screen.
     */
    private void saveNote(final NoteTags tag, final String text) {
        final NoteData data = new NoteData();
        data.setTag(tag);
        data.setText(text);
        data.setDate(DateTime.now(DateTimeZone.UTC));
        data.setUuid(UUID.randomUUID().toString());
        data.setAttachedFiles(new ArrayList<>());

        final SaveNoteDataToDB save = saveNoteFactory.create(this,
                new SaveNoteDataToDB.Operation(data, "U"));

        save.setOnSuccess((data1) -> {
            Toast.makeText(this, R.string.notes_successfully_saved, Toast.LENGTH_LONG).show();
            setResult(RESULT_OK, new Intent());
            finish();
            return null;
        });

        save.setOnException((e) -> {
            Toast.makeText(this, R.string.notes_failed_save, Toast.LENGTH_SHORT).show();
            return null;
        });

        save.execute();
    }

    /**
     * Only the positive button of the unsaved-data alert leaves the screen; cancel, or a click on
     * any other alert tag, does nothing.
     */
    @Override
    public void onAlertButtonClick(final String alert, final int button) {
        // Calling super skips the unsaved-data check in this class's onBackPressed.
        if (button == DialogInterface.BUTTON_POSITIVE && "CONFIRM_BACK_ALERT_FRAGMENT".equals(alert)) {
            super.onBackPressed();
        }
    }
}
