package com.zalronor.android.measure.stress.zung;

import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.healthmodule.survey.SurveyUtils;
import com.zalronor.android.measure.stress.SurveyScoreData;

import org.joda.time.DateTime;

/**
 * Extends the {@link com.zalronor.android.measure.stress.SurveyScoreData} by using/specifying the Zung ZalronorSurvey reference
 * Subclassing can be used to create different Survey types (ZUNG e.g.)
 */
public class ZungAnxietyData extends SurveyScoreData {
    /**
     * Sets the survey type to Zung Anxiety such that this type of data can be recognized
     */
    public ZungAnxietyData() {
        super(SurveyType.ZUNG_ANXIETY);
    }

    // Set score and uuid and always use Zung Anxiety as Type
    public ZungAnxietyData(String UUID, DateTime date, int score) {
        super(UUID, date, score, SurveyType.ZUNG_ANXIETY);
    }

    /**
     * The index is derived from the raw score on each call and is not stored, so it always follows
     * the current score.
     */
    public int getIndex() {
       return  SurveyUtils.scoreToIndex(score);

    }

    /**
     * Consumers reading this measure as a number get the index, not the raw score, so the two
     * values cannot be compared directly.
     */
    @Override
    public Double asDouble(){
        // Return the index instead of the raw score
        return (double)getIndex();
    }
}
