package com.zalronor.android.healthmodule.psyche;

import android.app.Activity;
import android.content.Intent;

import com.google.common.collect.Lists;
import com.zalronor.android.common.Constants;
import com.zalronor.android.measure.stress.StressData;
import com.zalronor.android.measure.stress.StressScale;
import com.zalronor.android.tools.Tools;

import java.util.List;

import org.joda.time.DateTime;

public class StressUtils {

    private StressUtils() {
//        no-op
    }

    /**
     * Merges entries of the same calendar day into one entry whose stress is the rounded mean of
     * the scale ordinals. Only neighbouring entries are merged, so the input must be ordered by
     * date. A null or empty list is returned as is.
     */
    public static List<StressData> groupDailyStressData(List<StressData> data) {
        if (data == null || data.isEmpty()) {
            return data;
        } else {
            List<StressData> res = Lists.newArrayList();
            int currentDayStress = 0;
            int currentDayStressCount = 0;
            DateTime currentDay = null;
            for (StressData stressData : data) {
//                if day is set
                if (currentDay != null) {
//                    and has the same day as the current day
                    if (Tools.areSameDate(currentDay, stressData.getDate())) {
//                        update stats
                        currentDayStress += stressData.getStress().ordinal();
                        currentDayStressCount++;
                    } else {
//                        end day, push day result
                        StressData dayResult = new StressData();
//                        rounded stress value
                        dayResult.setStress(StressScale.fromInt((int) Math.round((double) currentDayStress / currentDayStressCount)));
                        dayResult.setDate(currentDay);
                        res.add(dayResult);
//                        reset current day
                        currentDay = null;
                        currentDayStress = 0;
                        currentDayStressCount = 0;
                    }
                }
//                if day is not set, set it
                if (currentDay == null) {
                    currentDay = stressData.getDate();
                    currentDayStress = stressData.getStress().ordinal();
                    currentDayStressCount = 1;
                }
            }
//            if current day is set but hasn't been ended
            if (currentDay != null) {
//                push it into the result
                StressData dayResult = new StressData();
//                rounded stress value
                dayResult.setStress(StressScale.fromInt((int) Math.round((double) currentDayStress / currentDayStressCount)));
                dayResult.setDate(currentDay);
                res.add(dayResult);
            }
            return res;
        }
    }

    public static void startStressDataCreationActivity(Activity currentActivity) {
        startStressDataEditionActivity(currentActivity, null);
    }

    /**
     * A null entry starts the screen in creation mode, since no "ZALRONOR_STRESS_DATA" extra is
     * added.
     */
    public static void startStressDataEditionActivity(Activity currentActivity, StressData data) {
        Intent intent = new Intent(currentActivity, StressEditionActivity.class);
        if (data != null)
            intent.putExtra("ZALRONOR_STRESS_DATA", data);
        currentActivity.startActivityForResult(intent, Constants.REQUEST_MEASURE_EDIT);
    }
}
