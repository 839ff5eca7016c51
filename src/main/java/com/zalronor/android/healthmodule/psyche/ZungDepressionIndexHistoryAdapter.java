/*
 * Formats stored depression survey results for the score history list. Each raw score goes through
 * SurveyUtils.scoreToIndex and is shown as a whole number inside advisor_survey_score. A row is
 * flagged as an alert when its index reaches the threshold held by SurveyType.ZUNG_DEPRESSION.
 */
package com.zalronor.android.healthmodule.psyche;

import android.content.Context;
import android.content.res.Resources;

import com.zalronor.android.R;
import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.healthmodule.survey.SurveyUtils;
import com.zalronor.android.measure.stress.zung.ZungDepressionData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;

import java.util.List;

public class ZungDepressionIndexHistoryAdapter extends SurveyScoreHistoryAdapter<ZungDepressionData>
{
    private Resources resources;

    public ZungDepressionIndexHistoryAdapter (Context base, UserData user, List<ZungDepressionData> data)
    {
        super (base, user, data);

        // Kept for getDisplayValue, which needs string resources for every row.
        resources = base.getResources ();
    }

    @Override
    protected boolean isAlertValue (ZungDepressionData result)
    {
        // Index, not raw score, is compared, with >=, so a value exactly at the threshold is an
        // alert.
        return SurveyUtils.scoreToIndex (result.getScore ()) >= SurveyType.ZUNG_DEPRESSION.threshold.intValue ();
    }

    @Override
    protected String getDisplayValue (ZungDepressionData result)
    {
        return resources.getString (R.string.advisor_survey_score,
                NumberFormats.NO_DIGIT_FORMAT.format (SurveyUtils.scoreToIndex (result.getScore ())));
    }

    @Override
    protected boolean providesInformations ()
    {
        return true;
    }
}
