/*
 * Supplies the perceived-stress specifics to the generic psyche history adapter: the alert rule,
 * the label shown for each entry, and flags that turn off the information feature and ask for each
 * entry's time to be shown with its date.
 */
package com.zalronor.android.healthmodule.psyche;

import android.content.Context;

import com.zalronor.android.measure.stress.StressData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

public class PerceivedStressHistoryAdapter extends PsycheHistoryAdapter<StressData> {

    public PerceivedStressHistoryAdapter(Context context, UserData currentUser,
            List<StressData> data) {
        super(context, currentUser, data);
    }

    @Override
    protected boolean isAlertValue(StressData d) {
        // An entry is an alert when its stress level's enum position reaches StressData.THRESHOLD,
        // the same test the databoard uses for its latest-result text.
        return d.getStress().ordinal() >= StressData.THRESHOLD;
    }

    @Override
    protected String getDisplayValue(StressData d) {
        return d.getStress().toString();
    }

    @Override
    protected boolean providesInformations() {
        return false;
    }

    @Override
    protected boolean displayTimeWithDate() {
        return true;
    }

    @Override
    protected String getConvertedValue(StressData data) {
        return null;
    }
}
