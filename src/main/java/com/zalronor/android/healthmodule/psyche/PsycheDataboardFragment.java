/*
 * Shows the psyche databoard: a summary graph card for each of five measure types, a text block
 * built from the first entry of each list, and a floating menu for adding a new measure or survey.
 * The hosting activity supplies the data through PsycheDataSource, which is captured in onAttach
 * and cleared in onDetach. A local measure-update broadcast, listened for between onViewCreated
 * and onDestroyView, is the only trigger for showAdvisor, which either shows the empty-state
 * layout or rebuilds all graphs and the latest-result text. Tapping a card's zoom button or
 * zooming its plot opens PsycheHistoryActivity for that measure type.
 */
package com.zalronor.android.healthmodule.psyche;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ui.views.AdvisorDetailedBlock;
import com.zalronor.android.common.ui.views.ZalronorPlotInterface;
import com.zalronor.android.common.ui.views.ZalronorPlotView;
import com.zalronor.android.healthmodule.healthscoreboard.HealthScoreQuestionnaireActivity;
import com.zalronor.android.healthmodule.healthscoreboard.Rand36Data;
import com.zalronor.android.healthmodule.survey.SurveyUtils;
import com.zalronor.android.measure.MeasureData;
import com.zalronor.android.measure.MeasureTools;
import com.zalronor.android.measure.stress.Pss14.Pss14Data;
import com.zalronor.android.measure.stress.StressData;
import com.zalronor.android.measure.stress.zung.ZungAnxietyData;
import com.zalronor.android.measure.stress.zung.ZungDepressionData;
import com.zalronor.android.tools.NumberFormats;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class PsycheDataboardFragment extends ViewBinderFragment
        implements View.OnClickListener, ZalronorPlotInterface {

    /**
     * Graph identifiers are given to each plot view and zoom button, and openGraph maps them back
     * to a history survey type, so a new graph needs an entry in both places.
     */
    private static final String RAND36_MH_GRAPH = "rand36_mh";
    private static final String STRESS_GRAPH = "stress";
    private static final String PSS14_GRAPH = "pss14";
    private static final String ZUNG_DEPRESSION_GRAPH = "zung_d";
    private static final String ZUNG_ANXIETY_GRAPH = "zung_a";


    @BindView(R.id.modulePsycheAddMentalHealth)
    FloatingActionButton addMentalHealthButton;
    @BindView(R.id.modulePsycheAddPss14)
    FloatingActionButton addPss14Button;
    @BindView(R.id.modulePsycheAddPerceivedStress)
    FloatingActionButton addPerceivedButton;
    @BindView(R.id.modulePsycheAddZungAnxiety)
    FloatingActionButton addZungAnxietyButton;
    @BindView(R.id.modulePsycheAddZungDepression)
    FloatingActionButton addZungDepressionButton;
    @BindView(R.id.modulePsycheAddValue)
    FloatingActionButton addValueButton;
    @BindView(R.id.modulePsycheAddMenu)
    FloatingActionMenu addPsycheMenu;
    @BindView(R.id.modulePsycheAddMenuContainer)
    ScrollView addMenuContainer;
    @BindView(R.id.perceived_stress_graph)
    LinearLayout perceivedStressGraph;
    @BindView(R.id.psyche_last_measure_block)
    AdvisorDetailedBlock lastMesureBlock;
    @BindView(R.id.mental_health_graph)
    LinearLayout mentalHealthGraph;
    @BindView(R.id.stress_test_pss14_graph)
    LinearLayout stressTestPss14Graph;
    @BindView(R.id.anxiety_test_zung_graph)
    LinearLayout anxietyTestZungGraph;
    @BindView(R.id.depression_test_zung_graph)
    LinearLayout depressionTestZungGraph;
    @BindView(R.id.noDataLayout)
    LinearLayout noDataLayout;
    @BindView(R.id.databoardLayout)
    LinearLayout databoardLayout;

    /**
     * Set only while attached to an activity that implements PsycheDataSource and null otherwise,
     * which the broadcast receiver checks before refreshing.
     */
    private PsycheDataSource psycheDataSource;
    private IntentFilter filter;
    private BroadcastReceiver receiver;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Gives the fragment a non-null, empty arguments bundle from the moment it is constructed.
     */
    public PsycheDataboardFragment() {
        setArguments(new Bundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // Matches only ACTION_SEND intents that carry the measure-update category, and they must
        // be sent through LocalBroadcastManager to reach this receiver.
        filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast can arrive while no data source is attached, for example after
                // onDetach, and the refresh is skipped in that case.
                if (psycheDataSource != null) {
                    showAdvisor();
                }
            }
        };
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_psyche_databoard;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered here and unregistered in onDestroyView, so the receiver is registered once
        // per view and only refreshes views that still exist.
        localBroadcastManager.registerReceiver(receiver, filter);

        addValueButton.setOnClickListener(this);
        addPerceivedButton.setOnClickListener(this);
        addMentalHealthButton.setOnClickListener(this);
        addPss14Button.setOnClickListener(this);
        addZungAnxietyButton.setOnClickListener(this);
        addZungDepressionButton.setOnClickListener(this);

        // Scrolls the menu container to its bottom now, and the toggle listener repeats this after
        // every open or close.
        addMenuContainer.fullScroll(ScrollView.FOCUS_DOWN);
        addPsycheMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                // Closing the menu restores the single add button and hides the container that
                // onClick revealed, while opening leaves visibility as onClick set it.
                if (!opened) {
                    addValueButton.setVisibility(View.VISIBLE);
                    addMenuContainer.setVisibility(View.INVISIBLE);
                }
                addMenuContainer.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Only the receiver calls this. If all five lists are null or empty, the empty-state layout
     * replaces the databoard; if any list has entries, every graph and the text block are rebuilt.
     */
    private void showAdvisor() {
        if ((psycheDataSource.getStressData() == null || psycheDataSource.getStressData()
                .isEmpty())
                && (psycheDataSource.getMentalHealthData() == null || psycheDataSource
                .getMentalHealthData().isEmpty())
                && (psycheDataSource.getPss14Data() == null || psycheDataSource.getPss14Data()
                .isEmpty())
                && (psycheDataSource.getZungAnxietyData() == null || psycheDataSource
                .getZungAnxietyData().isEmpty())
                && (psycheDataSource.getZungDepressionData() == null || psycheDataSource
                .getZungDepressionData().isEmpty())) {
            noDataLayout.setVisibility(View.VISIBLE);
            databoardLayout.setVisibility(View.GONE);
        } else {
            databoardLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            initFragment();
        }
    }

    @Override
    public void onDestroyView() {
        localBroadcastManager.unregisterReceiver(receiver);
        super.onDestroyView();


    }


    /**
     * Returns true only when the menu was open and has been told to close with animation; false
     * means nothing was closed and the event is left to the caller.
     */
    public boolean closeFloatingActionMenu() {
        if (addPsycheMenu.isOpened()) {
            addPsycheMenu.close(true);
            return true;
        }
        return false;
    }

    private void initFragment() {

        createGraphs(psycheDataSource.getStressData(),
                psycheDataSource.getMentalHealthData(),
                psycheDataSource.getPss14Data(),
                psycheDataSource.getZungAnxietyData(),
                psycheDataSource.getZungDepressionData());

        displayLastMeasureBlock();
    }

    /**
     * Reduces the measures to one value per day and keeps the worst one. That is the minimum for
     * RAND-36 mental health, whose alert fires at low scores, and the maximum for every other
     * type. The type is judged from the first element only, and an empty list goes to the maximum
     * branch.
     */
    public static <M extends MeasureData> List<M> filterWorstDailyValues(
            List<M> measures) {
        if (!measures.isEmpty() && measures.get(0) instanceof Rand36Data) {
            return MeasureTools.getMinDailyLevel(measures);
        } else {
            return MeasureTools.getMaxDailyLevel(measures);
        }
    }

    private void createGraphs(List<StressData> perceivedStressMeasures,
            List<Rand36Data> rand36MentalHealthMeasures,
            List<Pss14Data> pss14TestMeasures,
            List<ZungAnxietyData> zungAnxietyMeasures,
            List<ZungDepressionData> zungDepressionMeasures) {

        // Only RAND-36 passes alertDown as true, because it alerts on a score at or below its
        // threshold while the other types alert at or above theirs.
        createGraph(perceivedStressGraph, R.string.stress_module_text, perceivedStressMeasures,
                StressData.THRESHOLD, false, STRESS_GRAPH);
        createGraph(mentalHealthGraph, R.string.health_scoreboard_mental_health,
                rand36MentalHealthMeasures, SurveyType.RAND36_MH.threshold, true, RAND36_MH_GRAPH);
        createGraph(stressTestPss14Graph, R.string.test_pss14_title, pss14TestMeasures,
                SurveyType.PSS14.threshold, false, PSS14_GRAPH);
        createGraph(anxietyTestZungGraph, R.string.test_zung_anxiety_title,
                zungAnxietyMeasures,
                SurveyType.ZUNG_ANXIETY.threshold, false, ZUNG_ANXIETY_GRAPH);
        createGraph(depressionTestZungGraph, R.string.test_zung_depression_title,
                zungDepressionMeasures,
                SurveyType.ZUNG_DEPRESSION.threshold, false, ZUNG_DEPRESSION_GRAPH);
    }

    /**
     * Builds one HTML fragment from element 0 of each non-empty list, choosing the alert string
     * when that value crosses its type's threshold. It then shows the joined text, or hides the
     * block when nothing was appended.
     */
    private void displayLastMeasureBlock() {
        StringBuilder texts = new StringBuilder();

        List<StressData> perceivedStressMeasures = psycheDataSource.getStressData();
        if (!perceivedStressMeasures.isEmpty()) {
            StressData data = perceivedStressMeasures.get(0);
            // For example, a stress level whose ordinal is at or above StressData.THRESHOLD
            // selects the alert string, and the level's text and the date with time fill its
            // arguments.
            texts.append(getString(
                    data.getStress().ordinal() >= StressData.THRESHOLD
                            ? R.string.stress_advice_result_perceived_stress_alert
                            : R.string.stress_advice_result_perceived_stress,
                    data.getStress().toString(),
                    formatLastResultDateWithTime(data.getDate())));
        }

        List<Rand36Data> rand36MentalMeasures = psycheDataSource.getMentalHealthData();
        if (!rand36MentalMeasures.isEmpty()) {
            Rand36Data data = rand36MentalMeasures.get(0);
            // The test runs the other way here: a score equal to the RAND36_MH threshold already
            // counts as an alert. The score is wrapped in a percent format before it is placed in
            // the sentence.
            texts.append(getString(
                    data.getScore() <= SurveyType.RAND36_MH.threshold
                            ? R.string.stress_advice_result_mental_health_alert
                            : R.string.stress_advice_result_mental_health,
                    getString(R.string.trend_cholesterol_recent_percent_format,
                            NumberFormats.NO_DIGIT_FORMAT.format(data.getScore())),
                    formatLastResultDate(data.getDate())));
        }

        List<Pss14Data> pss14TestMeasures = psycheDataSource.getPss14Data();
        if (!pss14TestMeasures.isEmpty()) {
            Pss14Data data = pss14TestMeasures.get(0);
            texts.append(getString(
                    data.getScore() >= SurveyType.PSS14.threshold
                            ? R.string.stress_advice_result_pss14_alert
                            : R.string.stress_advice_result_pss14,
                    NumberFormats.NO_DIGIT_FORMAT.format(data.getScore()),
                    formatLastResultDate(data.getDate())));
        }

        List<ZungAnxietyData> zungAnxietyMeasures = psycheDataSource.getZungAnxietyData();
        if (!zungAnxietyMeasures.isEmpty()) {
            ZungAnxietyData data = zungAnxietyMeasures.get(0);
            texts.append(getString(
                    data.getIndex() >= SurveyType.ZUNG_ANXIETY.threshold
                            ? R.string.stress_advice_result_zung_anxiety_alert
                            : R.string.stress_advice_result_zung_anxiety,
                    NumberFormats.NO_DIGIT_FORMAT.format(data.getIndex()),
                    formatLastResultDate(data.getDate())));
        }

        List<ZungDepressionData> zungDepressionMeasures = psycheDataSource.getZungDepressionData();
        if (!zungDepressionMeasures.isEmpty()) {
            ZungDepressionData data = zungDepressionMeasures.get(0);
            texts.append(
                    getString(
                            data.getIndex() >= SurveyType.ZUNG_DEPRESSION.threshold
                                    ? R.string.stress_advice_result_zung_depression_alert
                                    : R.string.stress_advice_result_zung_depression,
                            NumberFormats.NO_DIGIT_FORMAT.format(data.getIndex()),
                            formatLastResultDate(data.getDate())));
        }

        if (texts.length() > 0) {
            lastMesureBlock.setVisibility(View.VISIBLE);
            // The joined strings are parsed as HTML, so any markup in the resource strings is
            // rendered rather than shown as text.
            lastMesureBlock.setDetailedAnalysisText(Html.fromHtml(texts.toString()));
        } else {
            lastMesureBlock.setVisibility(View.GONE);
        }
    }


    /**
     * Converts the date to the device's default time zone before formatting it with the
     * date-and-time pattern; only the perceived-stress line uses this variant.
     */
    private String formatLastResultDateWithTime(DateTime date) {
        return date.withZone(DateTimeZone.getDefault())
                .toString(getString(R.string.zalronor_measure_displayed_date_time));
    }

    /**
     * Does the same zone conversion with the date-only pattern, which the four survey results use.
     */
    private String formatLastResultDate(DateTime date) {
        return date.withZone(DateTimeZone.getDefault())
                .toString(getString(R.string.zalronor_measure_displayed_date));
    }

    /**
     * Sets up one graph card, or hides it when there are no measures. The plot replaces whatever
     * its holder held before, so calling this again leaves one plot per card.
     */
    private <M extends MeasureData> void createGraph(LinearLayout graphLayout, int titleResId,
            List<M> measures,
            int alertUpValue, boolean alertDown, final String graphId) {

        if (!measures.isEmpty()) {
            TextView title = graphLayout.findViewById(R.id.graph_holder_title);
            title.setText(titleResId);

            View openGraphButton = graphLayout.findViewById(R.id.zoom_graph_button);
            // graphId is captured so that each card's button opens the history for its own measure
            // type.
            openGraphButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGraph(graphId);
                }
            });

            FrameLayout plotHolder = graphLayout.findViewById(R.id.graph_holder);
            ZalronorPlotView plotView = createPlotView(measures, alertDown, alertUpValue, graphId);
            plotHolder.removeAllViews();
            plotHolder.addView(plotView);
            graphLayout.setVisibility(View.VISIBLE);
        } else {
            graphLayout.setVisibility(View.GONE);
        }
    }

    private <M extends MeasureData> ZalronorPlotView createPlotView(List<M> data,
            boolean alertDownCheck, int alertUpValue, String id) {
        // The fragment is passed to the plot as its ZalronorPlotInterface, together with the graph
        // id.
        ZalronorPlotView plotView = new ZalronorPlotView(this, id);

        PsychePlotDataConverter converter = new PsychePlotDataConverter(
                getActivity(),
                data, alertUpValue);

        // flipThreshold receives the alertDown flag, which is true only for RAND-36 mental health.
        converter.flipThreshold(alertDownCheck);
        // Tooltips are disabled, which matches the tooltip callbacks below that return null.
        plotView.disableToolTip();
        plotView.drawSummaryPlot(getActivity(), converter.convert(false), true,
                getActivity().getResources().getColor(R.color.Zalronor_snow));

        return plotView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An activity that does not implement PsycheDataSource leaves the field null, so
        // broadcasts then never fill the board.
        if (activity instanceof PsycheDataSource) {
            psycheDataSource = (PsycheDataSource) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the receiver stops using the activity once the fragment is detached.
        psycheDataSource = null;
    }

    @Override
    public void onClick(View v) {
        // The main add button swaps itself for the expanded menu, and the toggle listener set in
        // onViewCreated reverses this when the menu closes. Each entry button toggles the menu
        // shut before it starts its entry flow.
        if (v == addValueButton) {
            addMenuContainer.setVisibility(View.VISIBLE);
            addValueButton.setVisibility(View.GONE);
            addPsycheMenu.open(true);
        } else if (v == addPerceivedButton) {
            addPsycheMenu.toggle(true);
            StressUtils.startStressDataCreationActivity(getActivity());
        } else if (v == addMentalHealthButton) {
            addPsycheMenu.toggle(true);
            // RAND-36 mental health starts the questionnaire activity directly, with the survey
            // type extra and the edit request code. The other surveys are started by name through
            // SurveyUtils.
            Intent intent = new Intent(getActivity(), HealthScoreQuestionnaireActivity.class);
            intent.putExtra("ZALRONOR_SURVEY_TYPE", SurveyType.RAND36_MH.value);
            getActivity().startActivityForResult(intent, Constants.REQUEST_MEASURE_EDIT);
        } else if (v == addPss14Button) {
            addPsycheMenu.toggle(true);
            SurveyUtils.startNewSurvey(getActivity(), "PSS14");
        } else if (v == addZungAnxietyButton) {
            addPsycheMenu.toggle(true);
            SurveyUtils.startNewSurvey(getActivity(), "ZUNG_ANXIETY");
        } else if (v == addZungDepressionButton) {
            addPsycheMenu.toggle(true);
            SurveyUtils.startNewSurvey(getActivity(), "ZUNG_DEPRESSION");
        }
    }

    /**
     * Maps a graph id back to the history activity's survey type; perceived stress has no
     * SurveyType and uses the activity's own constant instead. An unknown id leaves surveyType
     * null, so nothing is started.
     */
    private void openGraph(String id) {
        Intent intent = new Intent(getActivity(), PsycheHistoryActivity.class);
        Integer surveyType = null;
        switch (id) {
            case STRESS_GRAPH:
                surveyType = PsycheHistoryActivity.PERCEIVED_STRESS_VALUE;
                break;
            case RAND36_MH_GRAPH:
                surveyType = SurveyType.RAND36_MH.value;
                break;
            case ZUNG_ANXIETY_GRAPH:
                surveyType = SurveyType.ZUNG_ANXIETY.value;
                break;
            case ZUNG_DEPRESSION_GRAPH:
                surveyType = SurveyType.ZUNG_DEPRESSION.value;
                break;
            case PSS14_GRAPH:
                surveyType = SurveyType.PSS14.value;
                break;
            default:
                break;
        }
        if (surveyType != null) {
            intent.putExtra("ZALRONOR_SURVEY_TYPE", surveyType.intValue());
            getActivity().startActivityForResult(intent, Constants.REQUEST_MEASURE_SHOW_HISTORY);
        }
    }

    /**
     * Zooming a plot takes the same path as the card's zoom button, using the identifier the plot
     * reports.
     */
    @Override
    public void onZoomIn(ZalronorPlotView plotView) {
        openGraph(plotView.getIdentifier());
    }

    // no tooltip on this graph
    @Override
    public String getTooltipMeasureDate(int index) {
        return null;
    }

    @Override
    public String getTooltipText(int index) {
        return null;
    }
}
