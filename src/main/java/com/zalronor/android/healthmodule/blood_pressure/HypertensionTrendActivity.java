/*
 * Shows the hypertension trend screen. On every resume it reloads up to three years of the current
 * user's blood pressure readings, builds an ordered list of analysis items and hands it to a
 * TrendAnalysisFragment under the key "DATA". The items cover the last 30 days, a comparison with
 * the previous 30 days, the latest day, the next examination, a recommendation and the Framingham
 * cardio risk. The recommendation uses monitoring texts when a Framingham risk is available and
 * HypertensionScreening otherwise. Returning from screens that change user data reloads the user,
 * and the following resume rebuilds the list from the database.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.common.intent.SimpleShellActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.healthmodule.AdvisorsTextFormatter;
import com.zalronor.android.healthmodule.cholesterol.FraminghamUtils;
import com.zalronor.android.healthprofile.medicalhistory.MedicalHistoryActivityLauncher;
import com.zalronor.android.healthprofile.medicalhistory.MedicalHistoryEditor;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.tools.date.DateUtils;
import com.zalronor.android.trend_analysis.AnalysisTitleData;
import com.zalronor.android.trend_analysis.CardioRiskData;
import com.zalronor.android.trend_analysis.HypertensionLastDayData;
import com.zalronor.android.trend_analysis.HypertensionRecommendationData;
import com.zalronor.android.trend_analysis.MedicalHistoryData;
import com.zalronor.android.trend_analysis.TrendAnalysisFragment;
import com.zalronor.android.trend_analysis.hypertension.BloodPressureOverLast30DaysData;
import com.zalronor.android.trend_analysis.hypertension.BloodPressureVariationData;
import com.zalronor.android.trend_analysis.hypertension.HypertensionNextExaminationData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class HypertensionTrendActivity extends SimpleShellActivity implements MedicalHistoryEditor {

    /**
     * 3 * 365 = 1095, with leap days not counted; it is passed as the interval length when loading
     * readings.
     */
    public static final int PERIOD_THREE_YEARS = 3 * 365;
    private List<BloodPressureData> measures;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Tables supplied by injection and queried again each time the analysis list is rebuilt.
     */
    @Inject
    DbBiologyTable biologyTable;
    @Inject
    DbBloodPressureTable bloodPressureTable;
    @Inject
    DbUserTable userTable;
    @Inject
    DbWeightTable weightTable;

    @Inject
    public HypertensionTrendActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here and checked for null in broadcastMeasureUpdate, so a broadcast attempted before
        // onCreate is skipped.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, getString(R.string.sliding_menu_trend_hypertension));
    }

    private void initFragments() {

        ArrayList analysis = Lists.newArrayList();

        DateTime currentDatetime = DateTime.now(DateTimeZone.getDefault());
        List<BloodPressureData> measurements = bloodPressureTable.getBloodPressureDataForInterval(getCurrentUser().getId(), currentDatetime, PERIOD_THREE_YEARS);
        // Sorted newest first so that get(0) below is the latest reading; the screening path later
        // sorts the same list again in the same order.
        Collections.sort(measurements, BloodPressureData.byDateDesc());

        FraminghamUtils.CardioRisk cardioRisk = FraminghamUtils.computeFraminghamRiskAndRiskFactor(getCurrentUser(), biologyTable, bloodPressureTable);
        // When no Framingham risk can be computed, a risk of -1 marks it as unknown.
        // hypertensionRecommendationData requires a value of at least 0, so -1 selects the
        // screening texts.
        CardioRiskData cardioRiskData =
                cardioRisk != null ? new CardioRiskData(cardioRisk.getFraminghamRisk(), cardioRisk.getRiskFactor()) : new CardioRiskData(-1, 0);

        analysis.add(new AnalysisTitleData(getString(R.string.trend_hypertension_analysis_title)));

        // last month measures
        Pair<DateTime, DateTime> last30DaysLimits = DateUtils.get30DaysLimitsBefore(currentDatetime);
        List<BloodPressureData> lastMonthMeasures = BloodPressureUtils.extractBloodPressureFromTo(measurements, last30DaysLimits);
        BloodPressureOverLast30DaysData bloodPressureOverLast30DaysData = new BloodPressureOverLast30DaysData(lastMonthMeasures);
        analysis.add(bloodPressureOverLast30DaysData);

        // variation
        Pair<DateTime, DateTime> previous30DaysLimits = DateUtils.get30DaysLimitsBefore(currentDatetime.minusDays(30));
        // The previous window is computed the same way, from a point 30 days earlier than now.
        List<BloodPressureData> previousMonthMeasures = BloodPressureUtils.extractBloodPressureFromTo(measurements, previous30DaysLimits);
        // Variation is added only when the last 30 days have data for analysis; the previous
        // window's content is not checked here.
        if (bloodPressureOverLast30DaysData.hasDataForAnalysis()) {
            analysis.add(new BloodPressureVariationData(last30DaysLimits, previous30DaysLimits, lastMonthMeasures, previousMonthMeasures));
        }

        // last day measures
        if (!measurements.isEmpty()) {
            // The latest reading's time is moved to the device time zone before its day limits are
            // taken, so the last day is the local calendar day of that reading.
            Pair<DateTime, DateTime> dayLimits = DateUtils.getDayLimitsFor(measurements.get(0).getDate().withZone(DateTimeZone.getDefault()));
            List<BloodPressureData> bloodPressureDataForDay = BloodPressureUtils.extractBloodPressureFromTo(measurements, dayLimits.first, dayLimits.second);
            analysis.add(new HypertensionLastDayData(bloodPressureDataForDay));
        }

        // next examination
        if (!measurements.isEmpty()) {
            DateTime nextExaminationDate = BloodPressureUtils.getNextExaminationDate(getCurrentUser(), measurements.get(0));
            // A null date means no next-examination item is added.
            if (nextExaminationDate != null) {
                analysis.add(new HypertensionNextExaminationData(nextExaminationDate));
            }
        }

        analysis.add(hypertensionRecommendationData(cardioRiskData, measurements));

        analysis.add(cardioRiskData);

        analysis.add(new MedicalHistoryData());


        TrendAnalysisFragment trendAnalysisFragment = new TrendAnalysisFragment();
        trendAnalysisFragment.getArguments().putParcelableArrayList("DATA", analysis);
        // Replaces whatever fragment is in the container, so repeated resumes show one fresh
        // fragment instead of stacking them.
        getSupportFragmentManager().beginTransaction().replace(singleFragmentContainer.getId(), trendAnalysisFragment, "SINGLE_FRAGMENT").commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding here, and not in onCreate, lets the screen pick up data changed in activities
        // started from it, such as the medical history editor; the update broadcast follows every
        // rebuild.
        initFragments();
        broadcastMeasureUpdate();
    }

    /**
     * Sends an ACTION_SEND intent with the measure-update category through the in-app broadcast
     * manager.
     */
    public void broadcastMeasureUpdate() {
        if (localBroadcastManager != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");
            localBroadcastManager.sendBroadcast(intent);
        }
    }

    private HypertensionRecommendationData hypertensionRecommendationData(CardioRiskData cardioRiskData, List<BloodPressureData> last3YearsOfBloodPressure) {
        String description;
        String title;
        // A null or negative Framingham risk chooses screening instead of monitoring.
        if (cardioRiskData != null && cardioRiskData.getFraminghamRisk() >= 0) {
            HypertensionMonitoring.HypertensionMonitoringTexts hypertensionMonitoring = new HypertensionMonitoring()
                    .getHypertensionMonitoring(getCurrentUser(), last3YearsOfBloodPressure, biologyTable, bloodPressureTable);

            description = AdvisorsTextFormatter.formatBloodPressureMonitoring(this, getCurrentUser(), hypertensionMonitoring.descriptionIdList);
            title = getString(hypertensionMonitoring.titleId);
        } else {
            HypertensionScreening hypertensionScreening = new HypertensionScreening();
            // The last known weight may be null; fromNullable turns that into an absent Optional,
            // which the screening treats as not overweight.
            WeightData lastKnownWeight = weightTable.getLastKnownWeight(getCurrentUser().getId());
            HypertensionScreening.HypertensionScreeningTexts hypertensionScreeningTexts = hypertensionScreening.getHypertensionScreening(getCurrentUser(), last3YearsOfBloodPressure, Optional.fromNullable(lastKnownWeight));
            title = getString(hypertensionScreeningTexts.titleId);
            description = getString(hypertensionScreeningTexts.descriptionId);
        }
        return new HypertensionRecommendationData(
                title,
                description);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean navigationForward = data != null && data
                .getBooleanExtra("NAVIGATION_FORWARD", false);

        // These results reload the current user: result code 902 from any request, and OK results
        // for requests 1000 and 1003. The next branch also reloads for request 600 always, for 700
        // only when not navigating forward, and for 702 only when navigating forward. A null
        // intent counts as not navigating forward.
        if (resultCode == 902 || (requestCode == 1000
                && resultCode == Activity.RESULT_OK)
                || (requestCode == 1003
                && resultCode == Activity.RESULT_OK)) {
            loadCurrentUser();
            measures = null;
        } else if (requestCode == Constants.REQUEST_HEALTH_PROFILE_EDITION
                || (requestCode == Constants.REQUEST_FAMILY_MEDICAL_HISTORY_EDITION && !navigationForward)
                || (requestCode == Constants.REQUEST_HEALTHY_LIFESTYLE_EDITION && navigationForward)) {
            loadCurrentUser();
            measures = null;
        } else {
            // Any other result goes to the shell activity's default handling.
            super.onActivityResult(requestCode,
                    resultCode, data);
        }


    }

    @Override
    public Optional<ModuleId> getModuleId() {
        return Optional.of(ModuleId.TREND_HYPERTENSION);
    }

    @Override
    protected String getScreenViewScreenName() {
        return "TrendHypertension";
    }

    @Override
    protected Fragment createFragment() {
        // No fragment is provided through this hook; initFragments installs the content fragment
        // on every resume.
        return null;
    }

    @Override
    public void editMedicalHistory() {
        // When this activity returns, onResume rebuilds the analysis, so medical history changes
        // show up in the recommendation.
        MedicalHistoryActivityLauncher.startCardioMedicalHistoryActivity(this);
    }
}
