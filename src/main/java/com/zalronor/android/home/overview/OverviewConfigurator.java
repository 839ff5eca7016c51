/*
 * Builds the home screen overview cards for steps, weight, blood pressure and recommended medical
 * tasks, and returns each card with its sliding menu item id and a date. The public
 * getSortedOverviews stores the context and user in fields. Every builder then reads those fields
 * and queries the injected tables, so that call must come first, and calls on one instance share
 * that state. Measure cards are sorted with the most recently measured first, and the tasks card
 * is then inserted at the front.
 */
package com.zalronor.android.home.overview;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbStepsTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.common.snomed.SnomedCtGroups;
import com.zalronor.android.common.ui.views.ModuleOverviewBlockView;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureUtils;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureVariation;
import com.zalronor.android.healthmodule.weight.WeightUtils;
import com.zalronor.android.m002_data_sources.Providers;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.measure.steps.StepsData;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class OverviewConfigurator {

    /**
     * Set only by the public getSortedOverviews and kept after it returns; the private builders
     * read these fields instead of taking parameters.
     */
    private Context context;
    private UserData user;

    /**
     * The tables are set by field injection after the empty injectable constructor runs, so they
     * are null on an instance created with plain new.
     */
    @Inject
    DbRecommendedMedicalTaskTable recommendedMedicalTaskTable;
    @Inject
    DbBloodPressureTable bloodPressureTable;
    @Inject
    DbWeightTable weightTable;
    @Inject
    DbStepsTable stepsTable;

    @Inject
    public OverviewConfigurator(){

    }

    public List<Pair<DateTime, Overview>> getSortedOverviews(Context context, UserData user){
        this.context = context;
        this.user = user;
        return getSortedOverviews();
    }

    /**
     * Orders pairs newest date first and puts null dates, which mean no measure, last; two nulls
     * compare equal. With steps undated, weight dated one day and blood pressure dated a later
     * day, the order becomes blood pressure, weight, steps. Collections.sort is stable, so cards
     * with equal or null dates keep their insertion order of steps, weight, blood pressure.
     */
    private static final Comparator<Pair<DateTime, Overview>> BY_DATE_DESC = (o1, o2) -> {
        DateTime left = o1.first;
        DateTime right = o2.first;

        if (left == null && right == null) {
            return 0;
        }

        if (left != null && right == null) {
            return -1;
        }

        if (left == null && right != null) {
            return 1;
        }

        return right.compareTo(left);
    };

    private List<Pair<DateTime,Overview>> getSortedOverviews(){
        // The user must be non-null here, because its id is read without a check.
        WeightData lastKnownWeight = weightTable.getLastKnownWeight(user.getId());
        BloodPressureData lastKnownBloodPressure = bloodPressureTable.getLastKnownBloodPressure(user.getId());
        StepsData lastKnownStep = null;
        // Without a default pedometer preference no steps are read, so the steps card gets a null
        // date and sorts last.
        String defaultPedometer = UserPreferences.getDefaultPedometer(context);
        if (defaultPedometer != null) {
            lastKnownStep = stepsTable.getLastKnownStep(user.getId(), Providers.valueOf(defaultPedometer));
        }

        List<Pair<DateTime,Overview>> overviews = Lists.newArrayList();

        DateTime stepsDate = (lastKnownStep != null ? lastKnownStep.getDate() : null);
        // Each card pairs the date of its latest measure with its menu item id and view. The view
        // is fully built even when there is no measure.
        Overview stepsOverview = new Overview(R.id.sliding_menu_steps, buildStepsOverview());
        overviews.add(new Pair<>(stepsDate, stepsOverview));

        DateTime weightDate = (lastKnownWeight != null ? lastKnownWeight.getDate() : null);
        Overview weightOverview = new Overview(R.id.sliding_menu_weight, buildWeightOverview());
        overviews.add(new Pair<>(weightDate, weightOverview));

        DateTime tensionDate = (lastKnownBloodPressure != null ? lastKnownBloodPressure.getDate() : null);
        Overview bloodPressureOverview = new Overview(R.id.sliding_menu_blood_pressure, buildBloodPressureOverview());
        overviews.add(new Pair<>(tensionDate, bloodPressureOverview));

        Collections.sort(overviews,BY_DATE_DESC);

        // Only the three measure cards go through the sort. The tasks card is added afterwards, so
        // its current-time date never passes through the comparator.
        Overview recommendedMedicalTasksOverview = new Overview(R.id.sliding_menu_recommended_medical_tasks, buildRecommendedMedicalTasksOverview());

        // Recommended medical tasks always come first
        overviews.add(0, new Pair(DateTime.now(), recommendedMedicalTasksOverview));

        return overviews;
    }

    private RecommendedMedicalTasksHomeOverview buildRecommendedMedicalTasksOverview(){
        RecommendedMedicalTasksHomeOverview recommendedMedicalTasksOverview = new RecommendedMedicalTasksHomeOverview(context);
        recommendedMedicalTasksOverview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Counts uncompleted tasks created before now whose codes are in the common healthcare
        // pathway group.
        int leftCount = recommendedMedicalTaskTable.getUncompletedCreatedBeforeNowCount(user.getId(), SnomedCtGroups.COMMON_HEALTHCARE_PATHWAY_TASKCODES);
        recommendedMedicalTasksOverview.setContent(leftCount, user);
        return recommendedMedicalTasksOverview;
    }

    private ModuleOverviewBlockView buildBloodPressureOverview(){
        BloodPressureHomeOverview bloodPressureHomeOverview = new BloodPressureHomeOverview(context);
        bloodPressureHomeOverview.setMeasureBackground();
        bloodPressureHomeOverview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        List<BloodPressureData> currentMonthOfBloodPressure = null;
        List<BloodPressureData> bloodPressureList = null;
        if (user != null) {
            // Loads 3 * 365 = 1095 days of measures ending now. The full list feeds the variation
            // block, and the extracted subset feeds the monthly average. With a null user both
            // lists stay null, so the left block shows dashes.
            bloodPressureList = bloodPressureTable.getBloodPressureDataForInterval(user.getId(), DateTime.now(DateTimeZone.getDefault()), (3 * 365));
            currentMonthOfBloodPressure = BloodPressureUtils.extractMonthsOfBloodPressure(bloodPressureList, 0);
        }
        bloodPressureHomeOverview.setVisibility(View.VISIBLE);
        bloodPressureHomeOverview.configureMonthAnalysisLeftBlock(currentMonthOfBloodPressure);
        // The variation is built even from a null list; its isAvailable result decides what the
        // right block shows.
        BloodPressureVariation bloodPressureVariation = new BloodPressureVariation(bloodPressureList);
        bloodPressureHomeOverview.configureBloodPressureVariationRightBlock(bloodPressureVariation);

        return bloodPressureHomeOverview;
    }
    private ModuleOverviewBlockView buildWeightOverview(){
        WeightHomeOverview weightHomeOverview = new WeightHomeOverview(context);
        weightHomeOverview.setMeasureBackground();
        weightHomeOverview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WeightData lastKnownWeight = null;
        if (user != null) {
            lastKnownWeight = weightTable.getLastKnownWeight(user.getId());
        }
        weightHomeOverview.setVisibility(View.VISIBLE);
        // The left block gets the last known weight, or null when the user is null.
        weightHomeOverview.configureLastWeightLeftBlock(user, lastKnownWeight);
        // This is the start of the first day of the month five years back, at local midnight,
        // expressed in UTC. On the 15th of a month it is the 1st of that same month five years
        // earlier.
        DateTime startDateTime = LocalDate.now(DateTimeZone.getDefault()).minusYears(5).withDayOfMonth(1).toDateTimeAtStartOfDay(DateTimeZone.getDefault()).withZone(DateTimeZone.UTC);
        WeightData firstWeightOfCurrentMonth = weightTable.getFirstWeightAfter(user.getId(), startDateTime);

        // Both dates are moved to the device's time zone before taking the local date, so the
        // month test below follows the local calendar.
        LocalDate lastKnownWeightDateAsLocalDate = lastKnownWeight != null ? lastKnownWeight.getDate().withZone(DateTimeZone.getDefault()).toLocalDate() : null;
        LocalDate firstWeightOfCurrentMonthDateAsLocalDate = (firstWeightOfCurrentMonth != null ? firstWeightOfCurrentMonth.getDate().withZone(DateTimeZone.getDefault()).toLocalDate() : null);
        // A single measure gives no variation, so at least two are needed
        if(!(firstWeightOfCurrentMonth == null || firstWeightOfCurrentMonth.getId() == lastKnownWeight.getId())) {
            // Both weights are in the same month
            if ((lastKnownWeightDateAsLocalDate.getYear() == firstWeightOfCurrentMonthDateAsLocalDate.getYear()
                    && lastKnownWeightDateAsLocalDate.getMonthOfYear() == firstWeightOfCurrentMonthDateAsLocalDate.getMonthOfYear()
            )) {
                // Same month: the first and last raw weights are compared directly.
                weightHomeOverview.configureWeightVariationRightBlock(user, firstWeightOfCurrentMonth, lastKnownWeight);
            } else {
                // Weights span several months: compare the average of the first weight's month
                // with the average of the last weight's month
                Optional<WeightData> monthN = averageWeightOnTheMonth(lastKnownWeightDateAsLocalDate, user, weightTable);
                // Different months: the average of each month is compared, with the first weight's
                // month as the earlier value and the last weight's month as the later one. orNull
                // passes null when a month has no average.
                Optional<WeightData> monthNBefore = averageWeightOnTheMonth(firstWeightOfCurrentMonthDateAsLocalDate, user, weightTable);
                weightHomeOverview.configureWeightVariationRightBlock(user, monthNBefore.orNull(), monthN.orNull());
            }
        }else{
            // Either there is no first weight, or the first weight is the last known weight
            // itself, so there is a single measure and the variation block gets nulls.
            weightHomeOverview.configureWeightVariationRightBlock(user, null, null);
        }

        return weightHomeOverview;
    }

    /**
     * Tool method to retrieve the average weight over the month of the given day, computed from
     * the daily averages of the weights of that month (absent if there are none).
     *
     * If there are multiple measures at the same day, then we take the average of all the weights
     * the same day
     *
     */
    public static Optional<WeightData> averageWeightOnTheMonth(LocalDate monthDate, UserData user, DbWeightTable weightTable) {
        List<WeightData> weightList = weightTable.getWeightDataOverMonth(user.getId(), monthDate);
        // Averaging per day first makes a day with many measures count once. For example, 70 and
        // 72 on one day and 74 on another give daily values of 71 and 74, so the result is 72.5
        // rather than the plain mean of 72.
        List<WeightData> dailyWeight = WeightUtils.computeDailyAverages(weightList, user);
        return WeightUtils.computeAverage(dailyWeight, user);
    }

    private StepsHomeOverview buildStepsOverview(){
        StepsHomeOverview stepsHomeOverview = new StepsHomeOverview(context);
        stepsHomeOverview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With a null user the card is returned unconfigured, and its visibility is left
        // unchanged.
        if (user != null) {
            List<StepsData> stepsDataList;
            StepsData todayStep = null;
            String defaultPedometer = UserPreferences.getDefaultPedometer(context);
            if (defaultPedometer != null) {
                stepsDataList = StepsData.filterDuplicates(stepsTable.getAllSteps(user, Providers.valueOf(defaultPedometer)));
            } else {
                stepsDataList = Lists.newArrayList();
            }
            if(stepsDataList.size() > 0){
                // The loop keeps the last entry dated today, in list order, after duplicates are
                // filtered out.
                for( StepsData s : stepsDataList){
                    // Both the measure date and now are converted to the device's time zone, so
                    // "today" means the local calendar day.
                    if(s.getDate().withZone(DateTimeZone.getDefault()).toLocalDate().equals(DateTime.now(DateTimeZone.getDefault()).toLocalDate())){
                        todayStep = s;
                    }
                }
            }
            stepsHomeOverview.setVisibility(View.VISIBLE);
            stepsHomeOverview.configureStepsBlock(todayStep, user.getStepsObjective());
        }
        return stepsHomeOverview;
    }

    /**
     * Holds a card view with the sliding menu item it belongs to; getSortedOverviews pairs it with
     * a date for sorting.
     */
    static class Overview{
        private int menuItemId;
        private View viewObject;

        Overview(int menuItemId, View viewObject){
            this.menuItemId = menuItemId;
            this.viewObject = viewObject;
        }

        int getMenuItemId() {
            return menuItemId;
        }

        View getViewObject() {
            return viewObject;
        }
    }
}
