/*
 * Shows a RAND-36 questionnaire as a list of question rows, lets the user save it, and writes the
 * averaged scale scores to the database. onAttach reads the survey type from the hosting
 * activity's intent. onViewCreated uses that type to set the header, then initAdapter parses the
 * questionnaire JSON into rows and adds a save button footer. Pressing save runs
 * saveQuestionnaire, which calls computeResult per scale: a scale's score is the mean of its rows'
 * scores, and an unanswered row in that scale stops the save with an alert and highlighting.
 * Results become save operations run by a task from the injected factory, whose callbacks notify
 * the hosting activity or show a toast.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindString;
import butterknife.BindView;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonSyntaxException;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.advisors.stress.SaveSurveyScoreDataToDB;
import com.zalronor.android.advisors.survey.SurveyQuestion;
import com.zalronor.android.advisors.survey.SurveyQuestionnaire;
import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.sync.SyncLogConstants;
import com.zalronor.android.tools.Qlog;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Health Score Questionnaire.
 */
public class HealthScoreQuestionnaireFragment extends ViewBinderFragment {

    @BindView(R.id.questionnaireHeader)
    TextView questionnaireHeader;

    @BindView(R.id.questionnaireList)
    ListView questionnaireList;

    @BindString(R.string.unable_to_save)
    String unableToSave;

    /**
     * Factory for the database-save task built in saveQuestionnaire(Map); it has to be injected
     * before the save button is pressed.
     */
    @Inject
    SaveSurveyScoreDataToDB.Factory saveSurveryFactory;

    /**
     * Set in onAttach. RAND36_WHOLE makes every RAND-36 scale be scored together; any other value
     * scores only the scale matching its own syncLogItemType.
     */
    private SurveyType surveyType;

    /**
     * Adapter over the question rows, kept so highlightUnansweredQuestions can make the list
     * redraw after marking rows.
     */
    private HealthScoreQuestionnaireAdapter wrappedAdapter;

    @Inject
    public HealthScoreQuestionnaireFragment() {
        setArguments(new Bundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onAttach runs before onViewCreated, so surveyType is already set here when it picks the
        // header.
        if (surveyType == SurveyType.RAND36_WHOLE) {
            // All scales in one questionnaire, we don't need a header!
            questionnaireHeader.setVisibility(View.GONE);
        } else {
            // Show the name of what we're doing here
            questionnaireHeader.setVisibility(View.VISIBLE);
            questionnaireHeader.setText(surveyType.rand36QuestionnaireHeaderResId);
        }

        initAdapter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_health_score_questionnaire;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reads the "ZALRONOR_SURVEY_TYPE" int extra, using 0 when it is missing, and maps it
        // through SurveyType.fromValue. Header setup and all scoring depend on this value.
        surveyType = SurveyType.fromValue(activity.getIntent().getIntExtra("ZALRONOR_SURVEY_TYPE", 0));
    }

    /**
     * Load the desired questionnaire for the surveyType.
     *
     * @return The new questionnaire created from the raw resource File.
     */
    private SurveyQuestionnaire loadQuestionnaire() {
        InputStream is = null;
        SurveyQuestionnaire questionnaire = null;
        try {
            is = getResources().openRawResource(R.raw.rand36_whole);
            questionnaire = SurveyQuestionnaire.createFromJson(is, surveyType.syncLogItemType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream whether parsing succeeds or throws; a failed
            // close is ignored.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    //no worries here
                }
            }
        }

        // With no questionnaire the fragment leaves the screen through the back action, but null
        // is still returned to the caller.
        if (questionnaire == null) {
            getActivity().onBackPressed();
        }

        return questionnaire;
    }

    private void initAdapter() {
        // Each SurveyQuestion is wrapped in a HealthScoreQuestion, the row model whose answer,
        // score and highlight state the scoring and highlighting loops read and change.
        List<HealthScoreQuestion> questions = Lists.newArrayList();
        SurveyQuestionnaire questionnaire = loadQuestionnaire();
        for (SurveyQuestion surveyQuestion : questionnaire.getQuestions()) {
            questions.add(new HealthScoreQuestion(surveyQuestion));
        }

        wrappedAdapter = new HealthScoreQuestionnaireAdapter(getActivity(), questions);
        questionnaireList.setAdapter(wrappedAdapter);

        // The button layout is inflated with the list as parent but not attached, so it gets the
        // list's layout params; addFooterView then places it after all question rows.
        FrameLayout doneLayout = (FrameLayout) getActivity().getLayoutInflater().inflate(R.layout.view_blue_white_wide_button, questionnaireList, false);
        questionnaireList.addFooterView(doneLayout);

        Button btSave = (Button) doneLayout.findViewById(R.id.done_button);
        btSave.setText(R.string.health_scoreboard_save_button);
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveQuestionnaire();
            }
        });
    }

    /**
     * Returns true as soon as any single row has an answer, so a partly filled form counts as
     * unsaved. The footer position fails the instanceof check and is skipped.
     */
    public boolean hasUnsavedQuestionnaire() {
        boolean result = false;
        // The ListView count includes the footer view, which is why each item is type-checked
        // before use.
        int maxIndex = questionnaireList.getCount();
        for (int i = 0; i < maxIndex; i++) {
            Object item = questionnaireList.getItemAtPosition(i);
            if (item instanceof HealthScoreQuestion) {
                if (((HealthScoreQuestion) item).isAnswered()) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Highlight all unanswered questions.
     * These are all questions of the current scale with no
     * value set.
     */
    private void highlightUnansweredQuestions() {
        int maxIndex = questionnaireList.getCount();
        boolean highlighted = false;
        for (int i = 0; i < maxIndex; i++) {
            Object item = questionnaireList.getItemAtPosition(i);
            if (item instanceof HealthScoreQuestion) {
                HealthScoreQuestion q = (HealthScoreQuestion) item;
                if (q.isAnswered() == false) {
                    q.setHighlighted(true);
                    highlighted = true;
                }
            }
        }
        // The adapter is only told to redraw when at least one row was newly marked.
        if (highlighted) {
            wrappedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Save all filled in questionnaire scales of the currently shown questionnaire
     * to the database.
     */
    private void saveQuestionnaire() {
        // An absent result clears the map and stops the loop, so nothing is saved at all. A scale
        // is absent when it has an unanswered row, in which case computeResult has already shown
        // the alert, or when it has no rows in the list.
        if (surveyType == SurveyType.RAND36_WHOLE) {
            // First compute the results of all RAND-36 scales
            SurveyType[] allSurveyTypes = SurveyType.values();
            Map<SurveyType, Double> scaleResults = Maps.newHashMapWithExpectedSize(allSurveyTypes.length);
            // This loop variable shadows the surveyType field, so each pass scores its own scale
            // rather than the fragment's type.
            for (SurveyType surveyType : allSurveyTypes) {
                if (SyncLogConstants.ALL_RAND36_SCALES.contains(surveyType.syncLogItemType)) {
                    Optional<Double> result = computeResult(surveyType);
                    if (result.isPresent()) {
                        double value = result.get();
                        scaleResults.put(surveyType, value);
                    } else {
                        // Unanswered question, nothing is to be saved!
                        scaleResults.clear();
                        break;
                    }
                }
            }

            if (!scaleResults.isEmpty()) {
                // All scale results are quite fine! Save them to the database
                saveQuestionnaire(scaleResults);
            }
        } else {
            // An absent result saves nothing: either the alert was already shown, or no row
            // belongs to this scale.
            Optional<Double> result = computeResult(surveyType);
            if (result.isPresent()) {
                double score = result.get();
                // The scale result is fine! Save it to the database
                saveQuestionnaire(surveyType, score);
            }
        }
    }

    /**
     * Averages the scores of all rows whose category equals the scale's syncLogItemType; for
     * example, rows scoring 100, 50 and 0 give 150 / 3 = 50.0. It returns absent for a type
     * outside ALL_RAND36_SCALES. It also returns absent at the first unanswered row of the scale,
     * after showing an alert and highlighting every unanswered row in the whole list, not only
     * this scale.
     */
    private Optional<Double> computeResult(SurveyType surveyType) {
        Optional<Double> result = Optional.absent();

        if (!SyncLogConstants.ALL_RAND36_SCALES.contains(surveyType.syncLogItemType)) {
            return result;
        }

        int count = 0;
        // score is an int sum and is cast before dividing: 75 over 2 rows gives 37.5 rather than
        // 37.
        int score = 0;
        // Check if we have valid answers for all questions in the current scale
        int maxIndex = questionnaireList.getCount();
        for (int i = 0; i < maxIndex; i++) {
            Object item = questionnaireList.getItemAtPosition(i);
            if (item instanceof HealthScoreQuestion) {
                HealthScoreQuestion q = (HealthScoreQuestion) item;
                if (surveyType.syncLogItemType.equals(q.getSurveyQuestion().getCategory())) {
                    if (q.isAnswered()) {
                        score += q.getScore();
                        count++;
                    } else {
                        // We have an unanswered question in the current scale! Show a message box and status info, then return!
                        new AlertFragment()
                                .withMessage(R.string.health_scoreboard_error_unanswered_question)
                                .withPositive(android.R.string.ok)
                                .show(this, "DEFAULT_ALERT");

                        highlightUnansweredQuestions();
                        return result;
                    }
                }
            }
        }

        // count stays 0 when no row belongs to the scale, which avoids dividing by zero and leaves
        // the result absent.
        if (count > 0) {
            result = Optional.of((double) score / count);
        }

        return result;
    }

    /**
     * Wraps one scale result in a one-entry map so both save paths share the map-based method, and
     * the success callback then sees exactly one operation.
     */
    private void saveQuestionnaire(SurveyType surveyType, double result) {
        Map<SurveyType, Double> surveyTypeResult = Maps.newHashMap();
        surveyTypeResult.put(surveyType, result);
        saveQuestionnaire(surveyTypeResult);
    }

    private void saveQuestionnaire(Map<SurveyType, Double> surveyTypeMap) {
        // Every record in one save shares this UTC timestamp, while each record gets its own
        // random UUID identifier.
        final DateTime now = DateTime.now(DateTimeZone.UTC);
        final List<SaveSurveyScoreDataToDB.Operation> operations = Lists.newArrayListWithCapacity(surveyTypeMap.size());

        for (Map.Entry<SurveyType, Double> scaleResult : surveyTypeMap.entrySet()) {
            final String identifier = UUID.randomUUID().toString();
            final Rand36Data surveyScoreData = new Rand36Data(identifier, now, scaleResult.getValue(), scaleResult.getKey());
            // Every record is queued with action "U", tagged with its scale's syncLogItemType.
            final String action = "U";
            operations.add(new SaveSurveyScoreDataToDB.Operation(surveyScoreData, action, scaleResult.getKey().syncLogItemType));
        }

        final SaveSurveyScoreDataToDB saveSurvery = saveSurveryFactory.create(getActivity(), operations);
        // The cast to HealthScoreQuestionnaireActivity is guarded, so the callback does nothing
        // when the fragment has been detached or sits in another activity. A single operation's
        // surveyScoreData is cast back to the Rand36Data that was stored in it above.
        saveSurvery.setOnSuccess(out -> {
            FragmentActivity activity = getActivity();
            // A single scale shows its result, several scales just report back
            if (activity instanceof HealthScoreQuestionnaireActivity) {
                HealthScoreQuestionnaireActivity healthScoreQuestionnaireActivity = (HealthScoreQuestionnaireActivity) activity;
                if (operations.size() == 1) {
                    Rand36Data data = (Rand36Data) operations.get(0).surveyScoreData;
                    healthScoreQuestionnaireActivity.displayQuestionnaireResult(data);
                } else {
                    healthScoreQuestionnaireActivity.sendQuestionnaireResult(Constants.EDITION_ACTION_EDITED);
                }
            }
            return null;
        });
        // On failure the error is logged and the bound unable_to_save string is shown as a long
        // toast.
        saveSurvery.setOnException(e -> {
            Qlog.e(this, "Error while saving questionnaire", e);
            Toast.makeText(getContext(), unableToSave, Toast.LENGTH_LONG).show();

            return null;
        });

        saveSurvery.execute();
    }
}
