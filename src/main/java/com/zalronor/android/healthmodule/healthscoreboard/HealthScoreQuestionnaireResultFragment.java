/*
 * Shows the outcome of one RAND-36 scale: its title, an icon and rating derived from the score,
 * and the score itself with one optional decimal. withSurveyScore stores the Rand36Data in the
 * arguments bundle and onViewCreated reads it back, so it has to be called before the view is
 * created. For the mental health scale, three extra buttons start the PSS14 and Zung surveys.
 * Every button is routed through the single onClick handler.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.healthmodule.survey.SurveyUtils;
import com.zalronor.android.tools.NumberFormats;

/**
 * Health Score Questionnaire Result Fragment.
 */
public class HealthScoreQuestionnaireResultFragment extends ViewBinderFragment implements View.OnClickListener {

    @BindView(R.id.questionnaire_result_title)
    TextView titleText;

    @BindView(R.id.questionnaire_result_image)
    ImageView scoreImage;

    @BindView(R.id.questionnaire_result_score_text)
    TextView scoreText;

    @BindView(R.id.questionnaire_result_score_rating)
    TextView scoreRating;

    @BindView(R.id.questionnaire_result_finish)
    Button finishButton;

    @BindView(R.id.questionnaire_result_additional_assessments)
    TextView additionalAssessmentIntro;

    @BindView(R.id.questionnaire_result_start_pss14)
    Button startPss14Button;

    @BindView(R.id.questionnaire_result_start_zung_anxiety)
    Button startZungAnxietyButton;

    @BindView(R.id.questionnaire_result_start_zung_depression)
    Button startZungDepressionButton;

    /**
     * Read from the arguments in onViewCreated; initScore depends on it being set first.
     */
    private Rand36Data rand36Data;

    public HealthScoreQuestionnaireResultFragment() {
        // The empty bundle lets withSurveyScore put into getArguments() without a null check.
        setArguments(new Bundle());
    }

    /**
     * Returns this so construction and argument setup can be chained; the value lives in the
     * arguments bundle, so it is kept when the fragment is recreated.
     */
    public HealthScoreQuestionnaireResultFragment withSurveyScore(Rand36Data surveyScore) {
        getArguments().putParcelable("ZALRONOR_SURVEY_SCORE", surveyScore);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // A Rand36Data has to have been stored under this key through withSurveyScore; the cast
        // and the next line rely on that.
        rand36Data = (Rand36Data) args.getParcelable("ZALRONOR_SURVEY_SCORE");
        SurveyType surveyType = rand36Data.getSurveyType();

        finishButton.setOnClickListener(this);

        titleText.setText(surveyType.rand36QuestionnaireHeaderResId);
        // The additional-assessment views are only made visible and clickable for RAND36_MH; for
        // other types they keep the state the layout gives them.
        if (surveyType == SurveyType.RAND36_MH) {
            additionalAssessmentIntro.setVisibility(View.VISIBLE);
            startPss14Button.setVisibility(View.VISIBLE);
            startPss14Button.setOnClickListener(this);

            startZungAnxietyButton.setVisibility(View.VISIBLE);
            startZungAnxietyButton.setOnClickListener(this);

            startZungDepressionButton.setVisibility(View.VISIBLE);
            startZungDepressionButton.setOnClickListener(this);
        }

        initScore();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_health_score_questionnaire_result;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void initScore() {
        double score = rand36Data.getScore();
        // valueFromScore maps the numeric score to one feeling level, which supplies both the icon
        // and the rating word.
        HealthScore scoreFeeling = HealthScore.valueFromScore(score);
        scoreImage.setImageResource(scoreFeeling.getIconResId());
        scoreText.setText(NumberFormats.ONE_DIGIT_OPT_FORMAT.format(score));

        HealthScoreboardItem scoreboardItem = HealthScoreboardItem.fromSurveyType(rand36Data.getSurveyType());
        String scoreFeelingStr = scoreFeeling.getRatingString(getActivity(), rand36Data.getSurveyType());
        // The rating word is formatted into a scale-specific string whose resource id comes from
        // the HealthScoreboardItem for this survey type.
        String scoreRatingText = getString(scoreboardItem.getRatingResId(), scoreFeelingStr);
        scoreRating.setText(scoreRatingText);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by view identity, and each survey button passes its survey name to
        // SurveyUtils.startNewSurvey.
        if (v == finishButton) {
            getActivity().onBackPressed();
        } else if (v == startPss14Button) {
            startNewSurvey("PSS14");
        } else if (v == startZungAnxietyButton) {
            startNewSurvey("ZUNG_ANXIETY");
        } else if (v == startZungDepressionButton) {
            startNewSurvey("ZUNG_DEPRESSION");
        }
    }

    private void startNewSurvey(String surveyName) {
        SurveyUtils.startNewSurvey(getActivity(), surveyName);
    }
}
