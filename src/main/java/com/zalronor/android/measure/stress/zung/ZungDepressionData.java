package com.zalronor.android.measure.stress.zung;

import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.healthmodule.survey.SurveyUtils;
import com.zalronor.android.measure.stress.SurveyScoreData;

import org.joda.time.DateTime;

/**
 * Extends the {@link com.zalronor.android.measure.stress.SurveyScoreData} by using/specifying the Zung ZalronorSurvey reference
 * Subclassing can be used to create different Survey types (ZUNG e.g.)
 */
public class ZungDepressionData extends SurveyScoreData {
    /**
     * Sets the survey type to Zung Depression such that this type of data can be recognized
     */
    public ZungDepressionData() {
        super(SurveyType.ZUNG_DEPRESSION);
    }

    // Set score and uuid and always use Zung Depression as Type
    public ZungDepressionData(String UUID, DateTime date, int score) {
        super(UUID, date, score, SurveyType.ZUNG_DEPRESSION);
    }

    /**
     * The index is derived from the raw score on each call and is not stored; the anxiety data
     * converts its score the same way.
     */
    public int getIndex() {
       return  SurveyUtils.scoreToIndex(score);

    }

    /**
     * Numeric consumers get the index rather than the raw score, the same as the anxiety data.
     */
    @Override
    public Double asDouble(){
        // Return the index instead of the raw score
        return (double)getIndex();
    }
}
