/*
 * Adapts PSS-14 survey results for the shared survey history list: a result is marked as an alert
 * once its score reaches the PSS14 survey threshold, and it is labelled with the score, formatted
 * with no decimals, inside a localized string.
 */
package com.zalronor.android.healthmodule.psyche;

import android.content.Context;
import android.content.res.Resources;

import com.zalronor.android.R;
import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.measure.stress.Pss14.Pss14Data;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;

import java.util.List;

public class Pss14ScoreHistoryAdapter extends SurveyScoreHistoryAdapter<Pss14Data> {


    /**
     * Taken from the constructor's context so that every row label can be resolved from it.
     */
    private Resources resources;

    public Pss14ScoreHistoryAdapter(Context context, UserData currentUser,
            List<Pss14Data> data) {
        super(context, currentUser, data);
        resources = context.getResources();
    }

    @Override
    protected boolean isAlertValue(Pss14Data d) {
        return d.getScore() >= SurveyType.PSS14.threshold;
    }

    @Override
    protected String getDisplayValue(Pss14Data d) {
        return resources.getString(R.string.advisor_pss14_score, NumberFormats.NO_DIGIT_FORMAT.format(d.getScore()));
    }

    @Override
    protected boolean providesInformations() {
        return true;
    }
}
