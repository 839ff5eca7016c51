/*
 * Builds the trend analysis screen by turning the parcelable AnalysisData list stored under the
 * "DATA" argument into views appended one after another to analysisContainer. onAttach keeps the
 * activity's inflater, and onViewCreated reads the current user from the host activity before
 * initFragment walks the list. initFragment picks one add method per item by runtime type; each
 * method inflates a layout, fills it with formatted strings and adds it to the container, so
 * screen order matches list order. The fields layoutInflater, currentUser and dashNoValue are
 * shared by the block builders and must be set before the loop starts. Items of an unmatched type
 * produce no view.
 */
package com.zalronor.android.trend_analysis;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.google.common.base.Optional;
import com.google.common.collect.Iterables;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.views.AdviceTitleMessageBlockView;
import com.zalronor.android.common.ui.views.AdvisorCardioRiskBlock;
import com.zalronor.android.common.ui.views.AdvisorMedicalHistoryBlock;
import com.zalronor.android.common.ui.views.AdvisorMedicalHistoryBlockEventHandler;
import com.zalronor.android.common.ui.views.AdvisorSectionView;
import com.zalronor.android.healthmodule.AdvisorsTextFormatter;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureCluster;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureLastMeasureView;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureUtils;
import com.zalronor.android.healthmodule.cholesterol.FraminghamUtils;
import com.zalronor.android.healthmodule.diabetes.DiabetesMonitoring;
import com.zalronor.android.healthmodule.diabetes.DiabetesScreening;
import com.zalronor.android.healthprofile.medicalhistory.MedicalHistoryEditor;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.biology.CholesterolData;
import com.zalronor.android.measure.biology.DiabetesData;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;
import com.zalronor.android.trend_analysis.hypertension.BloodPressureOverLast30DaysData;
import com.zalronor.android.trend_analysis.hypertension.BloodPressureVariationData;
import com.zalronor.android.trend_analysis.hypertension.HypertensionNextExaminationData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

/**
 * Screen of analysis blocks, one per AnalysisData item; the host provides the data list through
 * the fragment arguments and may supply the current user through its activity type.
 */
public class TrendAnalysisFragment extends ViewBinderFragment {

    /**
     * Parent of every block built here; each add method appends to it, and no method removes or
     * reorders children, so views stack in the order the data items arrive.
     */
    @BindView(R.id.analysisContainer)
    LinearLayout analysisContainer;

    /**
     * Set in onAttach, which the fragment lifecycle runs before onViewCreated, so it is ready when
     * initFragment inflates blocks; every inflate passes the container with attachToRoot false and
     * then adds the view explicitly.
     */
    private LayoutInflater layoutInflater;
    /**
     * Null unless the host activity is a ZalronorRoboFragmentActivity; the diabetes
     * recommendation, cardio-risk and medical-history builders return early without adding a view
     * in that case.
     */
    private UserData currentUser;
    /**
     * Placeholder text for values that are absent, loaded once at the start of initFragment and
     * used by the recent-cholesterol block for every field it cannot fill.
     */
    private String dashNoValue;

    /**
     * Starts with an empty Bundle so getArguments() is non-null; the creator is expected to put
     * the "DATA" list into it before the view is created, since initFragment iterates that list
     * directly.
     */
    public TrendAnalysisFragment() {
        setArguments(new Bundle());
    }

    /**
     * Layout resource handed to the base class; it must contain the view with id analysisContainer
     * that the field binding targets.
     */
    @Override
    protected int getLayout() {
        return R.layout.fragment_trend_analysis;
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The current user is only set when the host activity provides one. It stays null
        // otherwise, and only the cardio-risk, medical-history and diabetes recommendation blocks
        // check for that.
        final FragmentActivity liveActivity = getActivity();
        if (liveActivity instanceof ZalronorRoboFragmentActivity) {
            currentUser = ((ZalronorRoboFragmentActivity)liveActivity).getCurrentUser();
        }

        // Called only after currentUser is resolved, because several block builders read it while
        // the list is processed.
        initFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the attaching activity's inflater for all later block inflation in this fragment.
        layoutInflater = activity.getLayoutInflater();
    }

    private void initFragment() {
        // One UTC instant taken per pass and handed to the cholesterol, hypertension
        // next-examination and last-day blocks so they compare against the same moment; the
        // diabetes next-examination block reads its own clock instead.
        final DateTime now = DateTime.now(DateTimeZone.UTC);

        // Loaded before the loop because the recent-cholesterol block uses it as its default text
        // for every missing field.
        dashNoValue = getString(R.string.dash_no_value);

        // The list element type is a wildcard of AnalysisData; each element is narrowed with
        // instanceof below.
        final ArrayList<? extends AnalysisData> analysisDataList = getArguments().getParcelableArrayList("DATA");

        // Each item is tested against the types in this fixed order and handled by the first
        // match; an item matching none of them is skipped without adding a view.
        for (final AnalysisData analysisData : analysisDataList) {
            if (analysisData instanceof AnalysisTitleData) {
                addTitleBlock((AnalysisTitleData) analysisData);
            } else if (analysisData instanceof GlycatedYearData) {
                final GlycatedYearData glycatedYearData = (GlycatedYearData) analysisData;
                addGlycatedYearBlock(glycatedYearData);
            } else if (analysisData instanceof DiabetesNextExaminationData) {
                final DiabetesNextExaminationData diabetesNextExaminationData = (DiabetesNextExaminationData) analysisData;
                addGlycatedNextExaminationBlock(diabetesNextExaminationData);
            } else if (analysisData instanceof CardioRiskData) {
                final CardioRiskData cardioRiskData = (CardioRiskData) analysisData;
                addCardioRiskBlock(cardioRiskData);
            } else if (analysisData instanceof MedicalHistoryData) {
                // Only the presence and position of this item matter; its contents are not read,
                // and the block is filled from currentUser.
                addMedicalHistoryBlock();
            } else if (analysisData instanceof DiabetesRecommendationData) {
                final DiabetesRecommendationData diabetesRecommendationData = (DiabetesRecommendationData) analysisData;
                addDiabetesRecommendationBlock(diabetesRecommendationData);
            } else if (analysisData instanceof CholesterolRecentData) {
                final CholesterolRecentData cholesterolRecentData = (CholesterolRecentData) analysisData;
                addCholesterolRecentDataBlock(cholesterolRecentData);
            } else if (analysisData instanceof CholesterolYearData) {
                final CholesterolYearData cholesterolYearData = (CholesterolYearData) analysisData;
                addCholesterolYearDataBlock(cholesterolYearData);
            } else if (analysisData instanceof CholesterolRecommendationData) {
                final CholesterolRecommendationData cholesterolRecommendationData = (CholesterolRecommendationData) analysisData;
                addCholesterolRecommendationDataBlock(cholesterolRecommendationData);
            } else if (analysisData instanceof CholesterolNextExaminationData) {
                final CholesterolNextExaminationData cholesterolNextExaminationData = (CholesterolNextExaminationData) analysisData;
                addCholesterolNextExaminationBlock(now, cholesterolNextExaminationData);
            } else if (analysisData instanceof BloodPressureOverLast30DaysData) {
                final BloodPressureOverLast30DaysData bloodPressureOverLast30DaysData = (BloodPressureOverLast30DaysData) analysisData;
                addBloodPressureOverLast30DaysBlock(bloodPressureOverLast30DaysData);
            } else if (analysisData instanceof HypertensionNextExaminationData) {
                final HypertensionNextExaminationData hypertensionNextExaminationData = (HypertensionNextExaminationData) analysisData;
                addHypertensionNextExaminationBlock(now, hypertensionNextExaminationData);
            } else if (analysisData instanceof HypertensionRecommendationData) {
                final HypertensionRecommendationData bloodPressureRecommendationData = (HypertensionRecommendationData) analysisData;
                addHypertensionRecommendationDataBlock(bloodPressureRecommendationData);
            } else if (analysisData instanceof HypertensionLastDayData) {
                final HypertensionLastDayData hypertensionLastDayData = (HypertensionLastDayData) analysisData;
                addHypertensionLastDayDataBlock(now, hypertensionLastDayData);
            } else if (analysisData instanceof BloodPressureVariationData) {
                final BloodPressureVariationData bloodPressureVariationData = (BloodPressureVariationData) analysisData;
                addBloodPressureVariationDataBlock(bloodPressureVariationData);
            }
        }
    }

    /**
     * Adds a plain title row whose text comes straight from the data item, used to head a group of
     * following blocks.
     */
    private void addTitleBlock(AnalysisTitleData titleData) {
        final TextView title = (TextView) layoutInflater.inflate(R.layout.view_analysis_title, analysisContainer, false);
        title.setText(titleData.getTitle());
        analysisContainer.addView(title);
    }

    /**
     * Yearly HbA1c section with three possible bodies, chosen by whether a last measure exists
     * this year and whether the target value is a real number.
     */
    private void addGlycatedYearBlock(GlycatedYearData glycatedYearData) {
        final AdvisorSectionView analysisSection = (AdvisorSectionView) layoutInflater.inflate(R.layout.view_analysis_section, analysisContainer, false);
        analysisSection.setTitle(R.string.trend_diabetes_year_title);
        analysisSection.setSubtitleVisibility(View.GONE);
        // With a last measure the body gets four values: measure count, last value and target each
        // with one decimal, and the measure date in the medium date format.
        if (glycatedYearData.lastMeasure.isPresent()) {
            analysisSection.setBody(getString(R.string.trend_diabetes_year_text
                    , Integer.toString(glycatedYearData.getCount())
                    , NumberFormats.ONE_DIGIT_FORMAT.format(glycatedYearData.lastMeasure.get().lastValue)
                    , glycatedYearData.lastMeasure.get().getDate().toString(getString(R.string.zalronor_medium_date_format))
                    , NumberFormats.ONE_DIGIT_FORMAT.format(glycatedYearData.getTargetValue())
            ));
        } else if (!Double.isNaN(glycatedYearData.getTargetValue())) {
            // No measure this year but a usable target: only the target is shown, e.g. a target of
            // 7.0 fills the single placeholder.
            analysisSection.setBody(getString(R.string.trend_diabetes_year_text_without_data_this_year
                    , NumberFormats.ONE_DIGIT_FORMAT.format(glycatedYearData.getTargetValue())
            ));
        } else {
            // A NaN target with no measure falls back to a fixed text with no placeholders.
            analysisSection.setBody(getString(R.string.trend_diabetes_year_text_without_data_over_3_year));
        }

        analysisContainer.addView(analysisSection);
    }

    /**
     * Next-examination advice for diabetes, preferring the HbA1c due date over the fasting glucose
     * one.
     */
    private void addGlycatedNextExaminationBlock(DiabetesNextExaminationData nextExaminations) {
        final AdvisorSectionView analysisSection = (AdvisorSectionView) layoutInflater.inflate(R.layout.view_analysis_section, analysisContainer, false);
        analysisSection.setTitle(R.string.trend_diabetes_next_examination_title);
        analysisSection.setSubtitleVisibility(View.GONE);

        Optional<DateTime> hba1cDate = nextExaminations.getHbA1cDate();
        // Compared against the current time taken here, not the instant computed in initFragment.
        DateTime now = DateTime.now();
        Optional<DateTime> fastingGlycaemiaDate = nextExaminations.getFastingGlucoseDate();
        // Choice, in order: HbA1c date present and in the future gives that date; HbA1c date
        // present but already passed gives the overdue text; no HbA1c date but a future fasting
        // glucose date gives the fasting date; anything else gives the default text. A fasting
        // date is never shown when an HbA1c date exists. Dates are moved to the device time zone
        // before formatting.
        String nextExaminationMessage = hba1cDate.isPresent()
                ? (hba1cDate.get().isAfter(now)
                    ? getString(R.string.trend_diabetes_next_HbA1c_examination_text, hba1cDate.get().withZone(DateTimeZone.getDefault()).toString(getString(R.string.zalronor_medium_date_format)))
                    : getString(R.string.diabetes_monitoring_HEMO_90_text))
                : (fastingGlycaemiaDate.isPresent() && fastingGlycaemiaDate.get().isAfter(now))
                ? getString(R.string.trend_diabetes_next_fasting_glucose_examination_text, fastingGlycaemiaDate.get().withZone(DateTimeZone.getDefault()).toString(getString(R.string.zalronor_medium_date_format)))
                : getString(R.string.trend_diabetes_default_examination_text);
        analysisSection.setBody(nextExaminationMessage);

        analysisContainer.addView(analysisSection);
    }

    /**
     * Diabetes recommendation Block
     *
     * @param diabetesRecommendationData : diabetic state of user and diabete data list
     */
    private void addDiabetesRecommendationBlock(DiabetesRecommendationData diabetesRecommendationData) {
        // Without a user there is no diabetes status to branch on, so nothing is inflated or
        // added.
        if (currentUser == null) {
            return;
        }

        // Add advice block container
        final LinearLayout adviceBlockContainer = (LinearLayout) layoutInflater.inflate(R.layout.view_analysis_recommendation,
                analysisContainer, false);

        // Add advice block in it
        final AdviceTitleMessageBlockView adviceBlockView = (AdviceTitleMessageBlockView) adviceBlockContainer.findViewById(R.id.advice_block);
        // The advice view is forced visible and its measure icon hidden here; monitoringAdvisor
        // may turn the icon back on for its first case.
        adviceBlockView.setVisibility(View.VISIBLE);
        adviceBlockView.setMeasureIconVisibility(View.GONE);

        final TextView recommendationTitleView = (TextView) adviceBlockContainer.findViewById(R.id.section_title);
        // The section title view may be missing from the layout, so it is only set when found.
        if (recommendationTitleView != null) {
            recommendationTitleView.setVisibility(View.VISIBLE);
            recommendationTitleView.setText(R.string.trend_diabetes_advice_title);
        }

        // The container is added before its title and text are filled; the views are updated in
        // place afterwards.
        analysisContainer.addView(adviceBlockContainer);

        // Get diabetes data
        final List<BiologyData> diabetesDataList = diabetesRecommendationData.getGlycatedList();
        final List<BiologyData> glucoseList = diabetesRecommendationData.getGlucoseList();
        // Sort measures by date desc
        Collections.sort(diabetesDataList, BiologyData.byDateDesc());
        Collections.sort(glucoseList, BiologyData.byDateDesc());

        // tryFind returns the first match, which after sorting is the most recent fasting and the
        // most recent random glucose measure; each is absent when no measure of that kind exists.
        final Optional<BiologyData> lastFastingGlucoseMeasure = Iterables.tryFind(glucoseList, DiabetesData.IS_FASTING_GLUCOSE);
        final Optional<BiologyData> lastNonFastingGlucoseMeasure = Iterables.tryFind(glucoseList, DiabetesData.IS_RANDOM_GLUCOSE);

        final Pair<String, String> resultTitleTextPair;
        // Users with diabetes get monitoring advice built from their HbA1c and glucose history;
        // others get screening advice from glucose, weight and blood pressure.
        if (currentUser.hasDiabetes()) {
            resultTitleTextPair = monitoringAdvisor(diabetesDataList, glucoseList
                    , adviceBlockView, lastFastingGlucoseMeasure, lastNonFastingGlucoseMeasure);
        } else {
            resultTitleTextPair = screeningAdvisor(diabetesRecommendationData, glucoseList);
        }

        // Both advisors return the title as the first element and the body as the second.
        adviceBlockView.setTitle(resultTitleTextPair.first);
        adviceBlockView.setText(resultTitleTextPair.second);
    }

    /**
     * Builds monitoring advice: DiabetesMonitoring picks a title and a list of description ids,
     * and AdvisorsTextFormatter turns them into one text using the glycated threshold and the
     * latest measures.
     */
    private Pair<String, String> monitoringAdvisor(
            List<BiologyData> filteredDiabetesList, final List<BiologyData> glucoseList
            , AdviceTitleMessageBlockView adviceBlockView
            , Optional<BiologyData> lastFastingGlucoseMeasure, Optional<BiologyData> lastNonFastingGlucoseMeasure) {

        final DiabetesMonitoring.DiabetesMonitoringResult diabetesMonitoringResult = DiabetesMonitoring.getDiabetesMonitoring(currentUser, filteredDiabetesList, glucoseList);
        final String resultTitle = getString(diabetesMonitoringResult.titleId);

        // The measure icon is shown only for the case0 title and hidden for every other result,
        // overriding the earlier default.
        if (diabetesMonitoringResult.titleId == R.string.diabetes_monitoring_case0_title) {
            adviceBlockView.setMeasureIconVisibility(View.VISIBLE);
        } else {
            adviceBlockView.setMeasureIconVisibility(View.GONE);
        }

        // Absent Optionals become null arguments, and the newest glycated measure is the head of
        // the sorted list, or null when that list is empty.
        final String resultText = AdvisorsTextFormatter.formatDiabetesMonitoring(getActivity(), diabetesMonitoringResult.descriptionIdList,
                DiabetesMonitoring.getGlycatedThreshold(currentUser, filteredDiabetesList, glucoseList),
                lastFastingGlucoseMeasure.isPresent() ? lastFastingGlucoseMeasure.get() : null,
                lastNonFastingGlucoseMeasure.isPresent() ? lastNonFastingGlucoseMeasure.get() : null,
                !filteredDiabetesList.isEmpty() ? filteredDiabetesList.get(0) : null);

        return Pair.create(resultTitle, resultText);
    }

    /**
     * Builds screening advice for users without diabetes from the glucose history plus the last
     * weight and blood pressure, either of which may be missing.
     */
    private Pair<String, String> screeningAdvisor(DiabetesRecommendationData diabetesRecommendationData
            , final List<BiologyData> glucoseList) {

        final BloodPressureData bloodPressureData = diabetesRecommendationData.getLastBloodPressure();
        final WeightData weightData = diabetesRecommendationData.getLastWeight();

        // Nullable weight and blood pressure are wrapped with Optional.fromNullable so the
        // screening logic receives absent values rather than nulls.
        final DiabetesScreening.DiabetesScreeningResult diabetesScreeningResult = DiabetesScreening.getDiabetesScreening(currentUser
                , glucoseList, Optional.fromNullable(weightData), Optional.fromNullable(bloodPressureData));

        final String resultTitle = getString(diabetesScreeningResult.titleId);
        // Because the list was sorted newest first, its head gives the date of the latest glucose
        // measure; null when there are no glucose measures.
        final DateTime glucoseLastDate = !glucoseList.isEmpty() ? glucoseList.get(0).getDate() : null;

        final String resultText = AdvisorsTextFormatter.formatDiabetesScreening(getActivity(), diabetesScreeningResult.descriptionIdList
                , glucoseLastDate);
        return Pair.create(resultTitle, resultText);
    }

    /**
     * Cardio risk block
     */
    private void addCardioRiskBlock(CardioRiskData cardioRiskData) {

        // The cardio-risk view needs the user for its display, so the block is skipped entirely
        // when there is none.
        if (currentUser == null) {
            return;
        }

        final AdvisorCardioRiskBlock cardioRiskBlock = (AdvisorCardioRiskBlock) layoutInflater.inflate(R.layout.view_analysis_cardio_risk, analysisContainer, false);
        // Added to the container first, then filled with the title and the risk and Framingham
        // display for this user.
        analysisContainer.addView(cardioRiskBlock);
        cardioRiskBlock.setTitleText(getString(R.string.cholesterol_advice_cardio_risk_title));
        cardioRiskBlock.displayCardioRiskAndFramingham(cardioRiskData, currentUser);
    }

    /**
     * add medical history
     */
    private void addMedicalHistoryBlock() {

        // The medical-history view is filled from the user, so no block is added when there is
        // none.
        if (currentUser == null) {
            return;
        }

        final AdvisorMedicalHistoryBlock medicalHistoryBlock = (AdvisorMedicalHistoryBlock)
                layoutInflater.inflate(R.layout.view_analysis_medical_history, analysisContainer, false);
        analysisContainer.addView(medicalHistoryBlock);
        medicalHistoryBlock.setTitleText(getString(R.string.cholesterol_advice_medical_history_title));
        // Taps on edit are forwarded to the host activity at tap time; if the fragment is detached
        // or the activity is not a MedicalHistoryEditor, the tap does nothing.
        medicalHistoryBlock.setEventHandler(new AdvisorMedicalHistoryBlockEventHandler() {
            @Override
            public void onEditMedicalHistory() {
                final FragmentActivity liveActivity = getActivity();
                if (liveActivity instanceof MedicalHistoryEditor) {
                    ((MedicalHistoryEditor) liveActivity).editMedicalHistory();
                }
            }
        });
        medicalHistoryBlock.displayMedicalHistoryDetails(currentUser);
    }


    /**
     * Shows the last and second-to-last LDL values with dates, their percent change, the LDL limit
     * for the user's Framingham risk and the risk description; any part that cannot be computed
     * keeps the dash placeholder or an empty date.
     */
    private void addCholesterolRecentDataBlock(CholesterolRecentData cholesterolRecentData) {
        final AdvisorSectionView analysisSection = (AdvisorSectionView) layoutInflater.inflate(R.layout.view_analysis_section, analysisContainer, false);
        analysisSection.setTitle(R.string.trend_cholesterol_recent_title);
        analysisSection.setSubtitleVisibility(View.GONE);

        // Defaults used when no last LDL exists: dash for the value, empty string for the date
        // line.
        String lastLdlText = dashNoValue;
        String lastLdlDateText = "";
        if (cholesterolRecentData.getLastLdl().isPresent()) {
            // Displayed values are the stored measure multiplied by a fixed factor, e.g. a stored
            // 130 becomes about 50.27 before formatting with TWO_DIGIT_OPT_FORMAT.
            lastLdlText = NumberFormats.TWO_DIGIT_OPT_FORMAT.format(cholesterolRecentData.getLastLdl().get().getMeasure().doubleValue() * 0.3866976024748647);
            lastLdlDateText = getString(R.string.trend_cholesterol_recent_date_format
                    , cholesterolRecentData.getLastLdl().get().getDate().toString(getString(R.string.zalronor_medium_date_format)));
        }
        String secondToLastLdlText = dashNoValue;
        String secondToLastLdlDateText = "";
        String ldlChangeText = dashNoValue;
        // This branch reads the last LDL without checking it, so it relies on a last LDL being
        // present whenever a second-to-last one is.
        if (cholesterolRecentData.getSecondToLastLdl().isPresent()) {
            final double lastLdl = cholesterolRecentData.getLastLdl().get().getMeasure();
            final double secondToLastLdl = cholesterolRecentData.getSecondToLastLdl().get().getMeasure();
            secondToLastLdlText = NumberFormats.TWO_DIGIT_OPT_FORMAT.format(secondToLastLdl * 0.3866976024748647);
            secondToLastLdlDateText = getString(R.string.trend_cholesterol_recent_date_format
                    , cholesterolRecentData.getSecondToLastLdl().get().getDate().toString(getString(R.string.zalronor_medium_date_format)));
            // The change is computed on the unscaled values, e.g. last 130 and previous 160 give
            // (130 - 160) / 160 * 100 = -18.75, formatted with FORCE_PLUS_NO_DIGIT_FORMAT.
            ldlChangeText = getString(R.string.trend_cholesterol_recent_percent_format
                    , NumberFormats.FORCE_PLUS_NO_DIGIT_FORMAT.format((lastLdl - secondToLastLdl) / secondToLastLdl * 100));
        }
        String framinghamLimitText = dashNoValue;
        String framinghamAndRiskText = dashNoValue;
        final CardioRiskData cardioRiskData = cholesterolRecentData.getCardioRiskData();
        // With cardio-risk data the limit text is always filled; the risk sentence is only built
        // for a risk of 0 or more, so a negative risk leaves it as the dash.
        if (cardioRiskData != null) {
            // The limit comes from FraminghamUtils for the user and risk, and is scaled by the
            // same factor as the displayed LDL values.
            framinghamLimitText = NumberFormats.TWO_DIGIT_OPT_FORMAT.format(FraminghamUtils.getLdlLimitsForUser(currentUser, cardioRiskData.getFraminghamRisk()).getLimit() * 0.3866976024748647);
            if (cardioRiskData.getFraminghamRisk() >= 0) {
                final String cardioRiskText = getString(FraminghamUtils.getFraminghamRiskDescResId(cardioRiskData.getFraminghamRisk()));
                framinghamAndRiskText = getString(R.string.trend_cholesterol_framingham_and_risk
                        , Integer.toString(cardioRiskData.getFraminghamRisk())
                        , cardioRiskText
                );
            }
        }

        // The seven values fill the format placeholders in this order: last value, last date,
        // previous value, previous date, change, limit, risk sentence.
        analysisSection.setBody(getString(R.string.trend_cholesterol_recent_text
                , lastLdlText
                , lastLdlDateText
                , secondToLastLdlText
                , secondToLastLdlDateText
                , ldlChangeText
                , framinghamLimitText
                , framinghamAndRiskText
        ));

        analysisContainer.addView(analysisSection);
    }

    /**
     * Lists this year's LDL measures in the order the data object returns them, or a fixed text
     * when there are none.
     */
    private void addCholesterolYearDataBlock(CholesterolYearData cholesterolYearData) {
        final AdvisorSectionView analysisSection = (AdvisorSectionView) layoutInflater.inflate(R.layout.view_analysis_section, analysisContainer, false);
        analysisSection.setTitle(R.string.trend_cholesterol_year_title);
        analysisSection.setSubtitleVisibility(View.GONE);

        final List<BiologyData> ldlList = cholesterolYearData.getLdlList();
        if (ldlList.isEmpty()) {
            analysisSection.setBody(R.string.trend_cholesterol_year_text_without_data_this_year);
        } else {
            final StringBuilder yearText = new StringBuilder();
            // Text is built as measure count, then an intro line, then one item per measure with
            // its date and scaled value.
            yearText.append(getString(R.string.trend_cholesterol_year_measure_count, Integer.toString(ldlList.size())));
            yearText.append(getString(R.string.trend_cholesterol_year_list_intro));
            for (BiologyData biologyData : ldlList) {
                yearText.append(getString(R.string.trend_cholesterol_year_item
                        , biologyData.getDate().toString(getString(R.string.zalronor_medium_date_format))
                        , NumberFormats.TWO_DIGIT_OPT_FORMAT.format(biologyData.getMeasure().doubleValue() * 0.3866976024748647)));
            }
            // Trimmed so whitespace at the start or end of the assembled string resources does not
            // reach the view.
            analysisSection.setBody(yearText.toString().trim());
        }

        analysisContainer.addView(analysisSection);
    }

    /**
     * Cholesterol recommendation Block
     *
     * @param cholesterolRecommendationData : bp, cardio risk, weight, cholesterol data list
     */
    private void addCholesterolRecommendationDataBlock(CholesterolRecommendationData cholesterolRecommendationData) {
        // Add advice block container
        final LinearLayout adviceBlockContainer = (LinearLayout) layoutInflater.inflate(R.layout.view_analysis_recommendation,
                analysisContainer, false);

        // Add advice block in it
        final AdviceTitleMessageBlockView adviceBlockView = (AdviceTitleMessageBlockView)
                adviceBlockContainer.findViewById(R.id.advice_block);
        // Same container setup as the diabetes advice: advice view forced visible with its measure
        // icon hidden.
        adviceBlockView.setVisibility(View.VISIBLE);
        adviceBlockView.setMeasureIconVisibility(View.GONE);

        final TextView recommendationTitleView = (TextView) adviceBlockContainer.findViewById(R.id.section_title);
        if (recommendationTitleView != null) {
            recommendationTitleView.setVisibility(View.VISIBLE);
            recommendationTitleView.setText(R.string.trend_cholesterol_recommendation_title);
        }

        // Unlike the diabetes and cardio blocks, this method does not return early on a null
        // currentUser; the user is passed to the formatter as it stands.
        analysisContainer.addView(adviceBlockContainer);

        final CardioRiskData cardioRiskData = cholesterolRecommendationData.getCardioRiskData();
        final List<CholesterolData> cholesterolDataList = cholesterolRecommendationData.getCholesterolDataList();
        final BloodPressureData bloodPressureData = cholesterolRecommendationData.getLastBloodPressure();
        final WeightData weightData = cholesterolRecommendationData.getLastWeight();

        // Empty buffers that the formatter fills as output parameters for the title and the body.
        final StringBuffer recommendationTitle = new StringBuffer();
        final StringBuffer recommendationText = new StringBuffer();

        final CholesterolRecommendationFormatter formatter = new CholesterolRecommendationFormatter(getActivity(), currentUser
                , cholesterolDataList, cardioRiskData, bloodPressureData, weightData);
        formatter.formatRecommendationBlock(recommendationTitle, recommendationText);

        // An empty title after formatting hides the title view instead of showing a blank line;
        // the body is set either way.
        if (recommendationTitle.length() > 0) {
            adviceBlockView.setTitle(recommendationTitle.toString());
        } else {
            adviceBlockView.setTitleVisibility(View.GONE);
        }
        adviceBlockView.setText(recommendationText.toString());
    }

    /**
     * Adds a next blood-pressure examination section only when a date is present; otherwise
     * nothing is added.
     */
    private void addHypertensionNextExaminationBlock(DateTime dateTime, HypertensionNextExaminationData nextExaminations) {
        if (nextExaminations.bloodPressureDate.isPresent()) {
            final AdvisorSectionView analysisSection = (AdvisorSectionView) layoutInflater.inflate(R.layout.view_analysis_section, analysisContainer, false);
            analysisContainer.addView(analysisSection);
            analysisSection.setTitle(R.string.trend_cholesterol_next_examination_title);
            analysisSection.setSubtitleVisibility(View.GONE);

            final String dateFormat = getString(R.string.zalronor_medium_date_format);

            final DateTime nextExaminationDate = nextExaminations.bloodPressureDate.get();
            // A date before the shared instant gives the overdue text; a date equal to or after it
            // gives the future text with the date in the device time zone.
            analysisSection.setBody(nextExaminationDate.isBefore(dateTime)
                    ? getString(R.string.trend_hypertension_next_examination_text_past)
                    : getString(R.string.trend_hypertension_next_examination_text_future
                    , nextExaminationDate.withZone(DateTimeZone.getDefault()).toString(dateFormat)));
        }
    }

    /**
     * Adds a next LDL examination section only when a date is present; same past and future rule
     * as the blood-pressure version.
     */
    private void addCholesterolNextExaminationBlock(DateTime dateTime, CholesterolNextExaminationData nextExaminations) {
        if (nextExaminations.ldlDate.isPresent()) {
            final AdvisorSectionView analysisSection = (AdvisorSectionView) layoutInflater.inflate(R.layout.view_analysis_section, analysisContainer, false);
            analysisContainer.addView(analysisSection);
            analysisSection.setTitle(R.string.trend_cholesterol_next_examination_title);
            analysisSection.setSubtitleVisibility(View.GONE);

            final String dateFormat = getString(R.string.zalronor_medium_date_format);

            final DateTime nextExaminationDate = nextExaminations.ldlDate.get();
            analysisSection.setBody(nextExaminationDate.isBefore(dateTime)
                    ? getString(R.string.trend_cholesterol_next_examination_text_past)
                    : getString(R.string.trend_cholesterol_next_examination_text_future
                    , nextExaminationDate.withZone(DateTimeZone.getDefault()).toString(dateFormat)));
        }
    }

    /**
     * Summary of the last 30 days of blood pressure, or a no-data text when the data object
     * reports nothing to analyse.
     */
    private void addBloodPressureOverLast30DaysBlock(BloodPressureOverLast30DaysData bloodPressureOverLast30DaysData) {
        final AdvisorSectionView analysisSection = (AdvisorSectionView) layoutInflater.inflate(R.layout.view_analysis_section, analysisContainer, false);
        analysisSection.setTitle(R.string.trend_hypertension_over30days_title);
        analysisSection.setSubtitleVisibility(View.GONE);
        if (bloodPressureOverLast30DaysData.hasDataForAnalysis()) {
            // Seven values fill the format in this order: measure count, average systolic and
            // diastolic, systolic max and min, then the two counts below 90 and above 160.
            analysisSection.setBody(getString(R.string.trend_hypertension_over30days_text
                    , bloodPressureOverLast30DaysData.getNbrOfMeasure()
                    , bloodPressureOverLast30DaysData.getAverageSystolicPressure()
                    , bloodPressureOverLast30DaysData.getAverageDiastolicPressure()
                    , bloodPressureOverLast30DaysData.getSystolicPressureMax()
                    , bloodPressureOverLast30DaysData.getSystolicPressureMin()
                    , bloodPressureOverLast30DaysData.getSystolicPressureUnder90()
                    , bloodPressureOverLast30DaysData.getSystolicPressureOver160()));
        } else {
            analysisSection.setBody(getString(R.string.trend_hypertension_month_text_without_data_this_month));
        }

        analysisContainer.addView(analysisSection);
    }

    /**
     * Compares the last 30-day period with the one before it; the title always shows the start of
     * the earlier period, even when no variation can be shown.
     */
    private void addBloodPressureVariationDataBlock(BloodPressureVariationData bloodPressureVariationData) {
        final AdvisorSectionView analysisSection = (AdvisorSectionView) layoutInflater.inflate(R.layout.view_analysis_section, analysisContainer, false);
        Pair<DateTime, DateTime> last30DaysPeriod = bloodPressureVariationData.getLast30DaysPeriod();
        Pair<DateTime, DateTime> penultimate30DaysPeriod = bloodPressureVariationData.getPreviousLast30DaysPeriod();
        final String dateFormat = getString(R.string.zalronor_txt_short_date_format);
        analysisSection.setTitle(getString(R.string.trend_hypertension_variation_title,penultimate30DaysPeriod.first.toString(dateFormat)));
        analysisSection.setSubtitleVisibility(View.GONE);
        // A body with figures needs both enough data and a non-null variation pair (first
        // systolic, second diastolic); otherwise the fallback text is used.
        if (bloodPressureVariationData.hasDataForAnalysis() && bloodPressureVariationData.getBpVariation() != null) {

            String variationSys, variationDia;

            Double sysVariation =  bloodPressureVariationData.getBpVariation().first;
            // Positive values get an explicit plus sign and negative ones keep their own minus,
            // both with two decimals in the device locale, e.g. 3.456 gives "+3.46%" and -1.2
            // gives "-1.20%".
            if (sysVariation > 0){
                variationSys = String.format(Locale.getDefault(),"+%.2f%%", sysVariation);
            } else {
                variationSys = String.format(Locale.getDefault(),"%.2f%%", sysVariation);
            }

            // An exactly zero variation replaces the formatted number with the stable text.
            if(sysVariation == 0){
                variationSys =  getString(R.string.stable_variation_text);
            }

            Double diaVariation =  bloodPressureVariationData.getBpVariation().second;
            // Same sign and zero rule as for systolic.
            if (diaVariation > 0){
                variationDia = String.format(Locale.getDefault(),"+%.2f%%", diaVariation);
            } else {
                variationDia = String.format(Locale.getDefault(),"%.2f%%", diaVariation);
            }

            if(diaVariation == 0){
                variationDia =  getString(R.string.stable_variation_text);
            }

            // The four period bounds use the short date format: earlier start and end, then last
            // start and end, followed by the two variations.
            analysisSection.setBody(getString(R.string.trend_hypertension_variation_text
                ,penultimate30DaysPeriod.first.toString(dateFormat)
                ,penultimate30DaysPeriod.second.toString(dateFormat)
                ,last30DaysPeriod.first.toString(dateFormat)
                ,last30DaysPeriod.second.toString(dateFormat)
                , variationSys
                , variationDia
            ));

        } else {
            analysisSection.setBody(getString(R.string.trend_hypertension_month_text_without_data_this_second_to_last_month));
        }

        analysisContainer.addView(analysisSection);
    }

    /**
     * Shows the average of the given blood-pressure measures with a level category; the view is
     * inflated every time but only added when the list is not empty.
     */
    private void addHypertensionLastDayDataBlock(DateTime dateTime, HypertensionLastDayData hypertensionLastDayData) {
        final BloodPressureLastMeasureView bpLastMeasureBlock = (BloodPressureLastMeasureView)
                layoutInflater.inflate(R.layout.view_analysis_blood_pressure_last_day, analysisContainer, false);

        final List<BloodPressureData> bloodPressureDataList = hypertensionLastDayData.getBloodPressureDataList();
        if (!bloodPressureDataList.isEmpty()) {
            analysisContainer.addView(bpLastMeasureBlock);
            // All measures in the list are averaged first, and the systolic, diastolic and pulse
            // values of that average fill the text.
            final BloodPressureData computedBloodPressureData = BloodPressureUtils.computeAverage(bloodPressureDataList);
            final String lastMeasuresText = getString(R.string.blood_pressure_text_last_measure_block
                    , computedBloodPressureData.getSystolicPressure()
                    , computedBloodPressureData.getDiastolicPressure()
                    , computedBloodPressureData.getPulsePressure()
            );
            // The first element's date is treated as the last measure date for the level sentence.
            DateTime lastDate = bloodPressureDataList.get(0).getDate();
            // Both instants are reduced to calendar days in the device zone; the same day as the
            // shared instant gives the present-tense sentence, any other day the past-tense one.
            // Both embed the relative date and the level name in lower case.
            String bloodPressureLevelText =
                    dateTime.withZone(DateTimeZone.getDefault()).toLocalDate().equals(
                            lastDate.withZone(DateTimeZone.getDefault()).toLocalDate())
                            ? getString(R.string.blood_pressure_level_last_measure_block
                            ,formatTitleWithDate(lastDate)
                            ,getString(getBloodPressureLevelResId(computedBloodPressureData)).toLowerCase())
                            : getString(R.string.blood_pressure_level_last_measure_past_block
                            ,formatTitleWithDate(lastDate)
                            ,getString(getBloodPressureLevelResId(computedBloodPressureData)).toLowerCase());

            bpLastMeasureBlock.setTitleText(getString(R.string.blood_pressure_last_measure_block_title));
            bpLastMeasureBlock.setBloodPressureLevelText(bloodPressureLevelText);
            // The formatted text goes through Html.fromHtml so markup in the string resource is
            // rendered rather than shown literally.
            bpLastMeasureBlock.setLastMeasuresText(Html.fromHtml(lastMeasuresText));

        }
    }


    /**
     * Turns a measure instant into a relative label using the device time zone and its own current
     * date.
     */
    private String formatTitleWithDate(DateTime lastDate) {
        String display;
        LocalDate now = LocalDate.now(DateTimeZone.getDefault());
        // Same calendar day gives the today string; the day before gives yesterday; for example a
        // measure at 23:30 local time yesterday is labelled yesterday, and anything older shows
        // its full date.
        if (now.equals(lastDate.withZone(DateTimeZone.getDefault()).toLocalDate())){
            display = getString(R.string.zalronor_date_today);
        } else if (now.minusDays(1).equals(lastDate.withZone(DateTimeZone.getDefault()).toLocalDate())){
            display = getString(R.string.zalronor_date_yesterday);
        } else {
            display = getString(R.string.zalronor_date_at,lastDate.withZone(DateTimeZone.getDefault()).toString("dd MMMM YYYY"));
        }
        return display;
    }


    /**
     * Shows a recommendation whose title and body are already prepared in the data item; no user
     * is needed.
     */
    private void addHypertensionRecommendationDataBlock(HypertensionRecommendationData bloodPressureRecommendationData) {
        // Add advice block container
        final LinearLayout adviceBlockContainer = (LinearLayout) layoutInflater.inflate(R.layout.view_analysis_recommendation,
                analysisContainer, false);

        // Add advice block in it
        final AdviceTitleMessageBlockView adviceBlockView = (AdviceTitleMessageBlockView)
                adviceBlockContainer.findViewById(R.id.advice_block);
        adviceBlockView.setVisibility(View.VISIBLE);
        adviceBlockView.setMeasureIconVisibility(View.GONE);

        final TextView recommendationTitleView = (TextView) adviceBlockContainer.findViewById(R.id.section_title);
        if (recommendationTitleView != null) {
            recommendationTitleView.setVisibility(View.VISIBLE);
            recommendationTitleView.setText(R.string.trend_hypertension_recommendation_title);
        }

        analysisContainer.addView(adviceBlockContainer);

        final String title = bloodPressureRecommendationData.getTitle();
        final String text = bloodPressureRecommendationData.getBody();
        // Each part is hidden when null instead of showing an empty view, so a data item with only
        // a body shows no title row.
        if(title != null){
            adviceBlockView.setTitle(title);
        } else {
            adviceBlockView.setTitleVisibility(View.GONE);
        }
        if (text != null){
            adviceBlockView.setText(text);
        }else {
            adviceBlockView.setTextVisibility(View.GONE);
        }

    }

    /**
     * Maps the averaged reading's cluster to a category label, checking from optimal up to stage
     * three and stopping at the first true predicate.
     */
    private int getBloodPressureLevelResId(BloodPressureData computedBloodPressureData) {
        // Stays 0 when no predicate of the cluster matches.
        int resId = 0;
        final BloodPressureCluster cluster = BloodPressureUtils.getCluster(computedBloodPressureData, false);
        if (cluster.isBpOptimal()) {
            resId = R.string.advisor_blood_pressure_category_optimal;
        } else if (cluster.isBpNormal()) {
            resId = R.string.advisor_blood_pressure_category_normal;
        } else if (cluster.isBpNormalHigher()) {
            resId = R.string.advisor_blood_pressure_category_normal_higher;
        } else if (cluster.isBpHtStageOne()) {
            resId = R.string.advisor_blood_pressure_category_ht_mild;
        } else if (cluster.isBpHtStageTwo()) {
            resId = R.string.advisor_blood_pressure_category_ht_medium;
        } else if (cluster.isBpHtStageThree()) {
            resId = R.string.advisor_blood_pressure_category_ht_severe;
        }

        return resId;
    }


}
