/*
 * Builds a blood pressure dashboard from the current user's readings for the last three years,
 * loaded from the blood pressure table. onAttach takes the host activity as the data source and
 * registers a local broadcast receiver. onViewCreated wires the add button and calls initFragment,
 * which first hides every block. If any reading exists, it shows the crisis alert, the last-day
 * block, the header, the monthly pie analysis and the summary plot; otherwise it shows the no-data
 * view. A measure-update broadcast reruns initFragment, so the view-building helpers clear their
 * containers before adding children.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import com.github.clans.fab.FloatingActionButton;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.access.ProtectedFeature;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.dialog.ZalronorBlurDialogFragment;
import com.zalronor.android.common.ui.views.AdvisorDetailedBlock;
import com.zalronor.android.common.ui.views.NoDataView;
import com.zalronor.android.common.ui.views.PlotLegendItemView;
import com.zalronor.android.common.ui.views.ZalronorPiePlotView;
import com.zalronor.android.common.ui.views.ZalronorPlotInterface;
import com.zalronor.android.common.ui.views.ZalronorPlotView;
import com.zalronor.android.healthmodule.cholesterol.FraminghamUtils;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class BloodPressureDataboardFragment extends ViewBinderFragment implements
        View.OnClickListener, ZalronorPlotInterface {
    /**
     * Length of the history window, in the same unit as the 1 passed for a single day in
     * initLastMeasuresBlock: 3 × 365 = 1095, with leap days not counted.
     */
    public static final int PERIOD_THREE_YEARS = 3 * 365;
    /**
     * Inserted between the parts of the monthly analysis text in initMonthAnalysisBlock.
     */
    @BindString(R.string.newline)
    String newline;
    /**
     * Shown in lower case by getTrendText when a variation is exactly zero.
     */
    @BindString(R.string.blood_pressure_block_variation_stable_text)
    String variationStableText;
    /**
     * Appended after the signed number of each non-zero variation in getTrendText.
     */
    @BindString(R.string.blood_pressure_block_unit_text)
    String unitText;
    @BindColor(R.color.White)
    int whiteColor;
    @BindView(R.id.blood_pressure_no_data)
    NoDataView noDataLayout;
    @BindView(R.id.advisors_blood_pressure_header_block)
    BloodPressureHeaderBlockView bloodPressureHeaderBlockView;
    @BindView(R.id.advisors_blood_pressure_last_measure_block)
    AdvisorDetailedBlock bloodPressureLastMeasureBlock;
    @BindView(R.id.blood_pressure_graph_container)
    LinearLayout bloodPressureGraph;
    @BindView(R.id.current_month_analysis)
    AdvisorDetailedBlock currentMonthAnalysisBlock;
    @BindView(R.id.moduleHypertensionTrendAnalysis)
    RelativeLayout trendAnalysisButton;
    @BindView(R.id.hypertensive_crisis_alert_block_text)
    TextView hypertensiveCrisisAlertText;
    @BindView(R.id.blood_pressure_add_value)
    FloatingActionButton addValueButton;

    @Inject
    DbUserTable dbUserTable;
    @Inject
    DbWeightTable weightTable;
    @Inject
    DbBiologyTable biologyTable;
    /**
     * Source of every reading on this screen: the three-year list and the last day's measures.
     */
    @Inject
    DbBloodPressureTable bloodPressureTable;
    /**
     * Host activity cast in onAttach and cleared in onDetach; the broadcast receiver checks it for
     * null before rebuilding.
     */
    private BloodPressureDataSource bloodPressureDataSource;
    private BloodPressureAdvisorListener listener;
    private UserData currentUser;
    private FraminghamUtils.CardioRisk cardioRisk;

    /**
     * Fields 101 to 104 are filled by initFragment and read by the init helpers, so those helpers
     * are valid only after initFragment has set them.
     */
    private BloodPressureVariation bloodPressureVariation;
    private BloodPressureMonthlyAdvisorResult monthlyAnalysis;
    private BloodPressureDistribution pressureDistribution;
    /**
     * The code treats element 0 as the latest reading: its date titles the last-measure block and
     * the monthly analysis, and it alone drives the crisis alert.
     */
    private List<BloodPressureData> last3YearsOfBloodPressure;
    /**
     * Built only when readings exist; createGraph and drawDistribution both dereference it.
     */
    private BloodPressurePlotDataConverter bloodPressurePlotDataConverter;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Non-null while registered; onDetach nulls it so the next onAttach registers a fresh receiver
     * instead of skipping registration.
     */
    private BroadcastReceiver receiver;

    @Inject
    public BloodPressureDataboardFragment() {
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_blood_pressure_databoard;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Setting the options-menu flag makes the framework call onCreateOptionsMenu for this
     * fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * By the fragment lifecycle, onAttach has already run, so bloodPressureDataSource is set when
     * initFragment reads the current user.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initActionBar();
        addValueButton.setOnClickListener(this);
        initFragment();
    }

    private void initActionBar() {
        boolean hasNavigationDrawer = getActivity() instanceof BloodPressureModuleActivity;

    }

    /**
     * Rebuilds the whole screen; it runs from onViewCreated and again on each measure-update
     * broadcast.
     */
    private void initFragment() {
        boolean hasEverBeenMeasured;
        currentUser = bloodPressureDataSource.getCurrentUser();

        // The trend button appears if the user has either of the two trend features, and only then
        // gets a click listener.
        if (currentUser.hasProtectedFeature(ProtectedFeature.HYPERTENSION_SCREENING_TREND) ||
                currentUser.hasProtectedFeature(ProtectedFeature.HYPERTENSION_MONITORING_TREND)) {
            trendAnalysisButton.setVisibility(View.VISIBLE);
            trendAnalysisButton.setOnClickListener(this);
        } else {
            trendAnalysisButton.setVisibility(View.GONE);
        }

        // We compute always 3 years of Blood Pressure history.
        last3YearsOfBloodPressure = bloodPressureTable.getBloodPressureDataForInterval(
                currentUser.getId(),
                DateTime.now(DateTimeZone.getDefault()),
                PERIOD_THREE_YEARS);
        // An empty window counts as never measured and leads to the no-data view; one reading is
        // enough for the full dashboard.
        hasEverBeenMeasured = last3YearsOfBloodPressure.size() > 0;

        // Recomputed on every rebuild from the user plus the biology and blood pressure tables,
        // and kept in cardioRisk.
        cardioRisk = FraminghamUtils.computeFraminghamRiskAndRiskFactor(
                currentUser,
                biologyTable, bloodPressureTable);
        // Built from the full list even when it is empty; isAvailable is checked later before its
        // values are shown.
        bloodPressureVariation = new BloodPressureVariation(last3YearsOfBloodPressure);

        // Hiding every block first makes a rebuild start from a known state: only the branch below
        // turns blocks back on, so a block from an earlier run can't stay visible after its data
        // disappears.
        bloodPressureHeaderBlockView.setVisibility(View.GONE);
        hypertensiveCrisisAlertText.setVisibility(View.GONE);
        bloodPressureGraph.setVisibility(View.GONE);
        bloodPressureLastMeasureBlock.setVisibility(View.GONE);
        currentMonthAnalysisBlock.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE); // default behavior

        if (hasEverBeenMeasured) {
            // The monthly analysis runs over the whole three-year list, and the pie distribution
            // is taken from its result.
            monthlyAnalysis = new BloodPressureMonthlyAdvisor().getAnalysis(last3YearsOfBloodPressure);
            pressureDistribution = monthlyAnalysis.getDistribution();

            // The plot converter gets the daily averages of the readings rather than the raw list,
            // plus the current user.
            bloodPressurePlotDataConverter = new BloodPressurePlotDataConverter(getActivity(),
                    BloodPressureUtils.computeDailyAverages(last3YearsOfBloodPressure),
                    currentUser);

            // The converter above must exist before createGraph and initMonthAnalysisBlock run,
            // since both use it.
            initHypertensiveCrisisAlertMessage();

            initLastMeasuresBlock();
            initBloodPressureHeaderBlock();
            initMonthAnalysisBlock();
            createGraph(last3YearsOfBloodPressure, bloodPressureGraph, R.string.blood_pressure_graph_title);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks only the first reading in the list, so an emergency-level value further back does not
     * raise the alert.
     */
    private void initHypertensiveCrisisAlertMessage() {
        if (BloodPressureUtils.isBloodPressureHtEmergency(last3YearsOfBloodPressure.get(0))) {
            hypertensiveCrisisAlertText.setVisibility(View.VISIBLE);
        } else {
            hypertensiveCrisisAlertText.setVisibility(View.GONE);
        }

    }

    /**
     * The left half gets the readings extracted with argument 0, kept as the current month's
     * measures; the right half gets the month-to-month variation.
     */
    private void initBloodPressureHeaderBlock() {
        final List<BloodPressureData> currentMonthMeasures =
                BloodPressureUtils.extractMonthsOfBloodPressure(last3YearsOfBloodPressure, 0);

        bloodPressureHeaderBlockView.setVisibility(View.VISIBLE);
        bloodPressureHeaderBlockView.configureMonthAnalysisLeftBlock(currentUser, currentMonthMeasures);
        bloodPressureHeaderBlockView.configureBloodPressureVariationRightBlock(bloodPressureVariation);
    }

    /**
     * The list parameter shadows the field of the same name. An empty list hides the holder;
     * otherwise it sets the title, links the zoom button to the history screen and replaces any
     * earlier plot.
     */
    private void createGraph(List<BloodPressureData> last3YearsOfBloodPressure,
                             LinearLayout graphHolder,
                             int graphTitle) {
        if (!last3YearsOfBloodPressure.isEmpty()) {
            TextView graphTitleTextView = graphHolder.findViewById(R.id.graph_holder_title);
            graphTitleTextView.setText(graphTitle);

            final FrameLayout layout = graphHolder.findViewById(R.id.graph_holder);
            View zoomGraphButton = graphHolder.findViewById(R.id.zoom_graph_button);
            zoomGraphButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBloodPressureHistory();
                }
            });
            // The plot is built with this fragment as its ZalronorPlotInterface, so zooming reaches
            // onZoomIn. The tooltip texts here are null, and tooltips are disabled to match.
            final ZalronorPlotView plot = new ZalronorPlotView(this);
            plot.disableToolTip();
            // The plot draws the converter's output, with the last argument setting its background
            // colour from a resource.
            plot.drawSummaryPlot(getActivity(),
                    bloodPressurePlotDataConverter.convert(false),
                    true, getActivity().getResources().getColor(R.color.Zalronor_snow));
            layout.removeAllViews(); // the graph may be created more than once.
            layout.addView(plot);
            graphHolder.setVisibility(View.VISIBLE);
        } else {
            graphHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the last-measure block: the average of every reading on the day of the latest reading,
     * the list of those readings with their hours, a level sentence and an info link.
     */
    private void initLastMeasuresBlock() {
        bloodPressureLastMeasureBlock.setVisibility(View.VISIBLE);
        BloodPressureData bp;

        // Retrieves the measurements of the day of the last Blood Pressure measurement.
        DateTime lastMeasurementDate = last3YearsOfBloodPressure.get(0).getDate();
        // The end point is the next local midnight and the length is 1. For example, a reading at
        // 14:30 on day D gives 00:00 on day D+1, so the single day covered is D in the default
        // zone.
        List<BloodPressureData> lastMeasure = bloodPressureTable.getBloodPressureDataForInterval(
                currentUser.getId(),
                lastMeasurementDate.withZone(DateTimeZone.getDefault()).withMillisOfDay(0).plusDays(1), 1);

        // This day average feeds both the headline text and the level used in the summary
        // sentence.
        bp = BloodPressureUtils.computeAverage(lastMeasure);

        // Format arguments are systolic, diastolic and pulse pressure, in that order.
        String bpAverageText = getString(R.string.blood_pressure_text_last_measure_block,
                bp.getSystolicPressure(), bp.getDiastolicPressure(), bp.getPulsePressure());

        // Computes the last measurements block text.

        StringBuilder day = new StringBuilder();
        // One item line per reading of that day, in list order, with its time shown in the default
        // zone using the hour-format resource.
        day.append(getString(R.string.blood_pressure_text_list_measure_title));
        for (BloodPressureData elem : lastMeasure) {
            day.append(getString(R.string.blood_pressure_text_list_measure_item,
                    elem.getSystolicPressure(),
                    elem.getDiastolicPressure(),
                    elem.getDate()
                            .withZone(DateTimeZone.getDefault())
                            .toString(getString(R.string.zalronor_hour_format))));
        }

        final LocalDate today = LocalDate.now(DateTimeZone.getDefault());
        String summary;
        // Check if the last measure has been done today :
        if (today.equals(lastMeasurementDate.withZone(DateTimeZone.getDefault()).toLocalDate())) {
            // Both branches use the same level name in lower case; they differ only in present or
            // past wording.
            summary = getString(R.string.blood_pressure_level,
                    getString(getBloodPressureLevelResId(bp)).toLowerCase());
        } else {
            summary = getString(R.string.blood_pressure_level_past,
                    getString(getBloodPressureLevelResId(bp)).toLowerCase());
        }

        bloodPressureLastMeasureBlock.setTitleText(formatDayTitleWithDate(lastMeasurementDate));

        TextView bpLevelText = bloodPressureLastMeasureBlock.findViewById(
                R.id.view_blood_pressure_last_measure_level);
        bpLevelText.setText(summary);

        TextView bpInformationText = bloodPressureLastMeasureBlock.findViewById(
                R.id.view_blood_pressure_last_measure_text);
        // The whole text is parsed as HTML, with the average first, then a blank line, then the
        // list built above.
        bpInformationText.setText(Html.fromHtml(bpAverageText + getString(R.string.html_blankline) + day.toString()));

        RelativeLayout information = bloodPressureLastMeasureBlock.findViewById(
                R.id.view_blood_pressure_last_measure_information);
        information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayBloodPressureInfo();
            }
        });

        TextView lastMeasureInfoText = bloodPressureLastMeasureBlock.findViewById(
                R.id.view_blood_pressure_last_measure_info_text);
        // OR-ing the underline bit keeps the paint flags the view already has.
        lastMeasureInfoText.setPaintFlags(lastMeasureInfoText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Opens a blur dialog that shows the blood pressure legend layout, under the fragment tag
     * "blood_pressure_info".
     */
    private void displayBloodPressureInfo() {
        ZalronorBlurDialogFragment newFragment = ZalronorBlurDialogFragment
                .newInstance(getString(R.string.view_blood_pressure_last_measure_info_text),
                        R.layout.fragment_chart_blood_pressure_legend);
        newFragment.show(getActivity().getSupportFragmentManager(), "blood_pressure_info");
    }

    /**
     * Draws the pie, then adds six legend rows in a fixed order: optimal, normal, normal higher,
     * mild, medium and severe hypertension. Each row shows a count and its percentage of the
     * total. The legend must be empty on entry; initMonthAnalysisBlock clears it first.
     */
    private void drawDistribution(ZalronorPiePlotView plot, ViewGroup legend,
                                  BloodPressureDistribution bloodPressureDistribution,
                                  BloodPressurePlotDataConverter converter) {
        plot.drawPiePlot(converter.convertForPiePlot(bloodPressureDistribution), 0.6f);

        final int totalMeasures = bloodPressureDistribution.getTotalCount();

        // The count chooses the plural form and is also the last format argument. The cast to
        // double avoids integer division: 3 of 12 gives 3 / 12.0 × 100 = 25 before formatting.
        String legendPiePlotOptimal = getResources().getQuantityString(
                R.plurals.advisor_blood_pressure_legend_optimal,
                bloodPressureDistribution.getOptimalCount(),
                NumberFormats.TWO_DIGIT_OPT_FORMAT.format(
                        bloodPressureDistribution.getOptimalCount() / (double) totalMeasures * 100.0
                ),
                bloodPressureDistribution.getOptimalCount());
        PlotLegendItemView optimalItem = new PlotLegendItemView(getActivity());
        optimalItem.setLegendBulletAndText(getResources().getColor(
                R.color.Zalronor_bp_distribution_optimal),
                legendPiePlotOptimal
        );
        legend.addView(optimalItem);
        String legendPiePlotNormal = getResources().getQuantityString(
                R.plurals.advisor_blood_pressure_legend_normal,
                bloodPressureDistribution.getNormalCount(),
                NumberFormats.TWO_DIGIT_OPT_FORMAT.format(
                        bloodPressureDistribution.getNormalCount() / (double) totalMeasures * 100.0
                ),
                bloodPressureDistribution.getNormalCount());
        PlotLegendItemView normalItem = new PlotLegendItemView(getActivity());
        normalItem.setLegendBulletAndText(getResources().getColor(
                R.color.Zalronor_bp_distribution_normal),
                legendPiePlotNormal
        );
        legend.addView(normalItem);
        String legendPiePlotNormalHigher = getResources().getQuantityString(
                R.plurals.advisor_blood_pressure_legend_normal_higher,
                bloodPressureDistribution.getNormalHigherCount(),
                NumberFormats.TWO_DIGIT_OPT_FORMAT.format(
                        bloodPressureDistribution.getNormalHigherCount() / (double) totalMeasures * 100.0
                ),
                bloodPressureDistribution.getNormalHigherCount());
        PlotLegendItemView normalHigherItem = new PlotLegendItemView(getActivity());
        normalHigherItem.setLegendBulletAndText(getResources().getColor(
                R.color.Zalronor_bp_distribution_normal_higher),
                legendPiePlotNormalHigher
        );
        legend.addView(normalHigherItem);

        String legendPiePlotMedium = getResources().getQuantityString(
                R.plurals.advisor_blood_pressure_legend_ht_mild,
                bloodPressureDistribution.getHyperTensionMildCount(),
                NumberFormats.TWO_DIGIT_OPT_FORMAT.format(
                        bloodPressureDistribution.getHyperTensionMildCount() / (double) totalMeasures * 100.0
                ),
                bloodPressureDistribution.getHyperTensionMildCount()
        );
        PlotLegendItemView mediumItem = new PlotLegendItemView(getActivity());
        mediumItem.setLegendBulletAndText(getResources().getColor(R.color.Zalronor_bp_distribution_ht_mild),
                legendPiePlotMedium
        );
        legend.addView(mediumItem);

        String legendPiePlotHigher = getResources().getQuantityString(
                R.plurals.advisor_blood_pressure_legend_ht_medium,
                bloodPressureDistribution.getHyperTensionMediumCount(),
                NumberFormats.TWO_DIGIT_OPT_FORMAT.format(
                        bloodPressureDistribution.getHyperTensionMediumCount() / (double) totalMeasures * 100.0
                ),
                bloodPressureDistribution.getHyperTensionMediumCount()
        );
        PlotLegendItemView higherItem = new PlotLegendItemView(getActivity());
        higherItem.setLegendBulletAndText(getResources().getColor(R.color.Zalronor_bp_distribution_ht_medium),
                legendPiePlotHigher
        );
        legend.addView(higherItem);

        String legendPiePlotSevere = getResources().getQuantityString(
                R.plurals.advisor_blood_pressure_legend_ht_severe,
                bloodPressureDistribution.getHyperTensionSevereCount(),
                NumberFormats.TWO_DIGIT_OPT_FORMAT.format(
                        bloodPressureDistribution.getHyperTensionSevereCount() / (double) totalMeasures * 100.0
                ),
                bloodPressureDistribution.getHyperTensionSevereCount()
        );
        PlotLegendItemView severeItem = new PlotLegendItemView(getActivity());
        severeItem.setLegendBulletAndText(getResources().getColor(R.color.Zalronor_bp_distribution_ht_severe),
                legendPiePlotSevere
        );
        legend.addView(severeItem);
    }

    /**
     * Shows the monthly block: the pie distribution, the average values, the trend against the
     * previous month when available, and the highest level reached with how many times it
     * occurred.
     */
    private void initMonthAnalysisBlock() {
        ZalronorPiePlotView plot = currentMonthAnalysisBlock.findViewById(R.id.glycemia_distribution_plot);
        ViewGroup legend = currentMonthAnalysisBlock.findViewById(R.id.glycemia_distribution_legend);
        // Without this clear, a rebuild after a broadcast would add a second set of six legend
        // rows.
        legend.removeAllViews(); // the block may be initialised more than once.

        currentMonthAnalysisBlock.setVisibility(View.VISIBLE);

        // The title month comes from the first reading's date in the default zone, formatted as
        // month name and year.
        final DateTime currentMonth = last3YearsOfBloodPressure.get(0).getDate();
        currentMonthAnalysisBlock.setTitleText(getString(R.string.blood_pressure_text_month_analysis_title_text,
                currentMonth.withZone(DateTimeZone.getDefault()).toString("MMMM YYYY")));
        drawDistribution(plot, legend, pressureDistribution, bloodPressurePlotDataConverter);

        Spanned averageMonthValuesText = Html.fromHtml(
                getString(R.string.blood_pressure_text_month_analysis_measure_text,
                        monthlyAnalysis.getAverageBp().getSystolicPressure(),
                        monthlyAnalysis.getAverageBp().getDiastolicPressure(),
                        monthlyAnalysis.getAverageBp().getPulsePressure())
        );

        // When no variation is available, an empty string takes the trend's place, but both
        // newlines around it are still added.
        CharSequence lastMonthTrend = (bloodPressureVariation.isAvailable()) ?
                bloodPressureTrend() : "";

        Spanned higherPressureLevel;
        // A count above 1 selects the plural sentence; for example, a count of 1 uses the singular
        // one. Both get the level name and the count as text.
        if (monthlyAnalysis.getMaxBpCount() > 1) {
            higherPressureLevel = Html.fromHtml(getString(
                    R.string.blood_pressure_higher_level_plural_text,
                    getString(getBloodPressureLevelResId(monthlyAnalysis.getMaxBp())),
                    Integer.toString(monthlyAnalysis.getMaxBpCount())));
        } else {
            higherPressureLevel = Html.fromHtml(getString(
                    R.string.blood_pressure_higher_level_text,
                    getString(getBloodPressureLevelResId(monthlyAnalysis.getMaxBp())),
                    Integer.toString(monthlyAnalysis.getMaxBpCount())));
        }

        // Final text order: averages, newline, trend, newline, highest level.
        currentMonthAnalysisBlock.setDetailedAnalysisText(
                TextUtils.concat(
                        averageMonthValuesText,
                        newline, lastMonthTrend, newline, higherPressureLevel));
    }

    /**
     * Formats the systolic, diastolic and pulse-pressure variations through getTrendText. They
     * fill one HTML sentence after the previous month's name and year, taken in the default zone.
     */
    private CharSequence bloodPressureTrend() {
        final String systolicVariationText = getTrendText(bloodPressureVariation.getSystolicVariation());
        final String diastolicVariationText = getTrendText(bloodPressureVariation.getDiastolicVariation());
        final String pulseVariationText = getTrendText(bloodPressureVariation.getPulsePressureVariation());

        return Html.fromHtml(
                getString(R.string.blood_pressure_text_month_analysis_variation_text,
                        bloodPressureVariation.getPreviousMonthDate()
                                .withZone(DateTimeZone.getDefault())
                                .toString("MMMM YYYY"),
                        systolicVariationText,
                        diastolicVariationText,
                        pulseVariationText
                )
        );
    }

    /**
     * Zero yields the stable wording in lower case. Any other value is formatted with
     * FORCE_PLUS_NO_DIGIT_FORMAT, then a space, then the unit text.
     */
    private String getTrendText(int bloodPressureVariation) {
        return (bloodPressureVariation == 0) ?
                variationStableText.toLowerCase() : String.format("%s %s",
                NumberFormats.FORCE_PLUS_NO_DIGIT_FORMAT.format(
                        bloodPressureVariation), unitText);
    }

    /**
     * Takes the cluster of one reading and checks the categories from optimal up to stage three,
     * returning the first that matches. If none matches it returns 0, and callers pass the result
     * straight to getString.
     */
    @StringRes
    private int getBloodPressureLevelResId(BloodPressureData bp) {
        BloodPressureCluster bpCluster = BloodPressureUtils.getCluster(bp, false);
        @StringRes
        int bpLevelResId = 0;

        if (bpCluster.isBpOptimal()) {
            bpLevelResId = R.string.advisor_blood_pressure_category_optimal;
        } else if (bpCluster.isBpNormal()) {
            bpLevelResId = R.string.advisor_blood_pressure_category_normal;
        } else if (bpCluster.isBpNormalHigher()) {
            bpLevelResId = R.string.advisor_blood_pressure_category_normal_higher;
        } else if (bpCluster.isBpHtStageOne()) {
            bpLevelResId = R.string.advisor_blood_pressure_category_ht_mild;
        } else if (bpCluster.isBpHtStageTwo()) {
            bpLevelResId = R.string.advisor_blood_pressure_category_ht_medium;
        } else if (bpCluster.isBpHtStageThree()) {
            bpLevelResId = R.string.advisor_blood_pressure_category_ht_severe;
        }
        return bpLevelResId;
    }

    @Override
    public void onClick(View view) {
        // The trend button only starts the module when the host is a ZalronorRoboFragmentActivity. On
        // any other host the click does nothing.
        if (view == trendAnalysisButton) {
            if (getActivity() instanceof ZalronorRoboFragmentActivity) {
                ((ZalronorRoboFragmentActivity) getActivity()).startModule(
                        R.id.sliding_menu_trend_hypertension);
            }
        } else if (view == addValueButton) {
            // The add button opens the data-creation activity through BloodPressureUtils, on the
            // host activity.
            BloodPressureUtils.startBloodPressureDataCreationActivity(getActivity());
        }
    }

    /**
     * Zooming the plot leads to the same history screen as the zoom button in createGraph.
     */
    @Override
    public void onZoomIn(ZalronorPlotView zalronorPlotView) {
        openBloodPressureHistory();
    }

    /**
     * The request is started on the host activity, so the result for REQUEST_MEASURE_DETAILS goes
     * to the activity's onActivityResult, not the fragment's.
     */
    private void openBloodPressureHistory() {
        final Intent intent = new Intent(getActivity(), BloodPressureDetailedActivity.class);
        getActivity().startActivityForResult(intent, Constants.REQUEST_MEASURE_DETAILS);
    }

    /**
     * The host must implement BloodPressureDataSource; otherwise the cast failure is rethrown with
     * a message naming the activity. The receiver is created and registered only when none exists,
     * so a second attach without a detach in between doesn't register twice.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            bloodPressureDataSource = (BloodPressureDataSource) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement BloodPressureDataSource");
        }
        localBroadcastManager = LocalBroadcastManager.getInstance(
                activity);

        if (receiver == null) {
            // Listens for local ACTION_SEND broadcasts, with the measure-update category added to
            // the filter.
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Skips the rebuild if the fragment has already been detached and lost its
                    // data source.
                    if (bloodPressureDataSource != null) {
                        initFragment();
                    }
                }
            };
            localBroadcastManager.registerReceiver(receiver, filter);
        }
    }

    /**
     * Unregistering must happen before receiver is nulled, since the manager needs the same
     * instance. Nulling it lets onAttach register again on the next attach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        localBroadcastManager.unregisterReceiver(receiver);
        bloodPressureDataSource = null;
        receiver = null;
    }

    /**
     * Returns the today wording for the current local date, the yesterday wording for the day
     * before, and otherwise a date string. For example, a reading two days ago gets the on-date
     * title with day, month name and year.
     */
    private String formatDayTitleWithDate(DateTime dayDateTime) {
        final LocalDate today = LocalDate.now(DateTimeZone.getDefault());

        String dayText;
        if (today.equals(dayDateTime.withZone(DateTimeZone.getDefault()).toLocalDate())) {
            dayText = getString(R.string.blood_pressure_day_title_today);
        } else if (today.minusDays(1).equals(dayDateTime.withZone(DateTimeZone.getDefault()).toLocalDate())) {
            dayText = getString(R.string.blood_pressure_day_title_yesterday);
        } else {
            dayText = getString(R.string.blood_pressure_day_title_on_date,
                    dayDateTime.withZone(DateTimeZone.getDefault()).toString("dd MMMM YYYY"));
        }
        return dayText;
    }

    /**
     * Tooltips are disabled on the only plot this fragment creates; both tooltip methods return
     * null.
     */
    @Override
    public String getTooltipText(int index) {
        return null;
    }

    @Override
    public String getTooltipMeasureDate(int index) {
        return null;
    }
}
