/*
 * Formats stored anxiety survey results for the score history list. Each raw score goes through
 * SurveyUtils.scoreToIndex; the index is shown as a whole number inside the advisor_survey_score
 * string, and the row is flagged as an alert when the index reaches the ZUNG_ANXIETY threshold.
 */
package com.zalronor.android.healthmodule.psyche;

import android.content.Context;
import android.content.res.Resources;

import com.zalronor.android.R;
import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.healthmodule.survey.SurveyUtils;
import com.zalronor.android.measure.stress.zung.ZungAnxietyData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;

import java.util.List;

public class ZungAnxietyIndexHistoryAdapter extends SurveyScoreHistoryAdapter<ZungAnxietyData>
{
    private Resources resources;

    public ZungAnxietyIndexHistoryAdapter (Context base, UserData user, List<ZungAnxietyData> data)
    {
        super (base, user, data);
        // Resources are read once, after the superclass constructor, so each row's getDisplayValue
        // can format its string without going back to the context.
        resources = base.getResources();
    }

    @Override
    protected boolean isAlertValue (ZungAnxietyData result)
    {
        // Compares the converted index, not the raw score, and uses >=, so an index exactly equal
        // to the threshold already counts as an alert.
        return SurveyUtils.scoreToIndex (result.getScore ()) >= SurveyType.ZUNG_ANXIETY.threshold.intValue ();
    }

    @Override
    protected String getDisplayValue (ZungAnxietyData result)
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
