package com.zalronor.android.measure.stress.Pss14;

import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.measure.stress.SurveyScoreData;

import org.joda.time.DateTime;

/**
 * Extends the {@link com.zalronor.android.measure.stress.SurveyScoreData} by using/specifying the PSS14 Survey reference
 * Subclassing can be used to create different Survey types (ZUNG e.g.)
 */
public class Pss14Data extends SurveyScoreData {
    /**
     * Sets the survey type to PSS14 such that this type of data can be recognized
     */
    public Pss14Data() {
        // The no-argument constructor still fixes the type to PSS14, so data built for
        // deserialisation is recognised the same way as data built from a score.
        super(SurveyType.PSS14);
    }

    // Set score and uuid and always use PSS14 as Type
    public Pss14Data(String UUID, DateTime date, int score) {
        // The caller cannot choose the survey type; every instance built here reports PSS14.
        super(UUID, date, score, SurveyType.PSS14);
    }
}
