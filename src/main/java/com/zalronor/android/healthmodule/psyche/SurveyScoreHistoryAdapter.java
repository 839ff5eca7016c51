/*
 * Narrows PsycheHistoryAdapter to SurveyScoreData items. It answers false to displayTimeWithDate
 * and returns null from getConvertedValue for every item.
 */
package com.zalronor.android.healthmodule.psyche;

import android.content.Context;

import com.zalronor.android.measure.stress.SurveyScoreData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

public abstract class SurveyScoreHistoryAdapter<T extends SurveyScoreData> extends PsycheHistoryAdapter<T> {

    public SurveyScoreHistoryAdapter(Context context, UserData userData, List<T> values) {
        super(context, userData, values);
    }

    @Override
    protected boolean displayTimeWithDate() {
        return false;
    }

    @Override
    protected String getConvertedValue(T data) {
        return null;
    }

}
