/*
 * Supplies the row text and the alert flag for a history list of Rand36 scores. It reads the score
 * from each Rand36Data and uses the survey type fixed at construction.
 */
package com.zalronor.android.healthmodule.psyche;

import android.content.Context;
import android.content.res.Resources;

import com.zalronor.android.R;
import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.healthmodule.healthscoreboard.HealthScore;
import com.zalronor.android.healthmodule.healthscoreboard.Rand36Data;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Rand36HistoryAdapter extends SurveyScoreHistoryAdapter<Rand36Data> {

    private Resources resources;
    private SurveyType surveyType;

    public Rand36HistoryAdapter(Context context, UserData userData, SurveyType surveyType, List<Rand36Data> rand36Data) {
        super(context, userData, rand36Data);
        this.surveyType = surveyType;
        this.resources = context.getResources();
    }

    @Override
    protected String getConvertedValue(Rand36Data rand36Data) {
        // The score is mapped to a HealthScore band whose rating text depends on the survey type,
        // and the first letter of that text is then uppercased.
        return StringUtils.capitalize(HealthScore.valueFromScore(rand36Data.getScore()).getRatingString(getContext(), surveyType));
    }

    @Override
    protected boolean isAlertValue(Rand36Data rand36Data) {
        // Only the RAND36_MH type can raise an alert, and a score equal to its threshold already
        // counts as one.
        return surveyType == SurveyType.RAND36_MH && rand36Data.getScore() <= SurveyType.RAND36_MH.threshold.intValue();
    }

    @Override
    protected String getDisplayValue(Rand36Data rand36Data) {
        // The score is formatted with no decimal digits and inserted into the percentage string
        // resource.
        return resources.getString(R.string.health_scoreboard_percentage, NumberFormats.NO_DIGIT_FORMAT.format(rand36Data.getScore()));
    }

    @Override
    protected boolean providesInformations() {
        return false;
    }
}
