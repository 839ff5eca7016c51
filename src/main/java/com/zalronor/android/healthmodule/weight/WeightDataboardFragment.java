/*
 * Builds a weight dashboard for the user the host activity supplies. It rebuilds once the view is
 * created, and again on each local measure-update broadcast received while the fragment is
 * visible. initFragment reads the user, the weight list and the reference day from the
 * WeightDataSource host, then sorts the list newest first. With any weights it draws a summary
 * plot, a header and the advisor blocks; with none it shows a no-data view. The other blocks query
 * the injected tables themselves, so the shared user and today fields must be set before any
 * display method runs.
 */
package com.zalronor.android.healthmodule.weight;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.androidplot.util.PixelUtils;
import com.github.clans.fab.FloatingActionButton;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.common.ui.views.AdviceTitleMessageBlockView;
import com.zalronor.android.common.ui.views.AdvisorCardioRiskBlock;
import com.zalronor.android.common.ui.views.AdvisorFreeUserBlock;
import com.zalronor.android.common.ui.views.AdvisorMedicalHistoryBlock;
import com.zalronor.android.common.ui.views.AdvisorMedicalHistoryBlockEventHandler;
import com.zalronor.android.common.ui.views.AdvisorSectionView;
import com.zalronor.android.common.ui.views.NoDataView;
import com.zalronor.android.common.ui.views.ZalronorPlotInterface;
import com.zalronor.android.common.ui.views.ZalronorPlotView;
import com.zalronor.android.healthmodule.cholesterol.FraminghamUtils;
import com.zalronor.android.healthprofile.medicalhistory.MedicalHistoryActivityLauncher;
import com.zalronor.android.home.overview.OverviewConfigurator;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;
import com.zalronor.android.tools.ZalronorMathTools;
import com.zalronor.android.tools.date.DateUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.Months;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Implements the plot callback interface so the summary plot can ask for tooltips, which always
 * return null here, and can report a zoom, which opens the detailed history screen.
 */
public class WeightDataboardFragment extends ViewBinderFragment implements ZalronorPlotInterface {

    /**
     * Queried directly by the display methods for per-day lists, monthly averages, the first
     * weight after a date and the maximum weight, independently of the list held in
     * last5YearsOfWeights.
     */
    @Inject DbWeightTable weightTable;
    /**
     * Read only when the Framingham cardio risk is computed, together with the biology table
     * below.
     */
    @Inject DbBloodPressureTable bloodPressureTable;
    @Inject DbBiologyTable biologyTable;

    /**
     * The plot background is passed to drawSummaryPlot; the normal and warning colours are passed
     * to the header's left block.
     */
    @BindColor(R.color.Zalronor_snow) int plotBackgroundColor;
    @BindColor(R.color.Zalronor_level_normal) int normalLevelColor;
    @BindColor(R.color.Zalronor_level_warning) int warningLevelColor;

    /**
     * Used twice by createSummaryGraph: as a day window (30 days back from today) and as the
     * minimum number of points to plot.
     */
    public static final int SUMMARY_PLOT_MIN_SIZE = 30;

    /**
     * Set in onAttach from the host activity and cleared in onDetach; the broadcast receiver
     * checks it for null before rebuilding.
     */
    private WeightDataSource weightDataSource;

    /**
     * Placeholder shown for every value that cannot be computed, such as a missing average or a
     * zero weight.
     */
    @BindString(R.string.dash_no_value)
    String dashNoValue;

    @BindString(R.string.network_error)
	String errorMessage;

	// ui
    @BindView(R.id.weight_add_value)
	FloatingActionButton addValueButton;

    @BindView(R.id.advisors_weight_graph_container)
    LinearLayout weightSummaryGraph;

    @BindView(R.id.advisors_weight_header_block)
    WeightHeaderBlockView weightHeaderBlock;

    @BindView(R.id.advisors_weight_block)            AdvisorSectionView weightBlock;
    @BindView(R.id.advisors_indices_block)           AdvisorSectionView indicesBlock;
    @BindView(R.id.advisors_new_trends_block)        AdvisorSectionView newTrendsBlock;
    @BindView(R.id.advisors_older_trends_block)      AdvisorSectionView olderTrendsBlock;

    @BindView(R.id.advisors_weight_cardio_risk_block) AdvisorCardioRiskBlock cardioRiskBlock;
    @BindView(R.id.advisors_weight_medical_history_block) AdvisorMedicalHistoryBlock medicalHistoryBlock;

    @BindView(R.id.advisors_no_data_block)           NoDataView noDataBlock;

    @BindView(R.id.advisors_bmi_level_block)         AdviceTitleMessageBlockView bmiLevelBlock;
    @BindView(R.id.advisors_bfp_level_block)         AdviceTitleMessageBlockView bfpLevelBlock;

    @BindView(R.id.advisors_weight_free_user_block)  AdvisorFreeUserBlock advisorFreeUserBlock;

	/**
	 * Both fields are reassigned on each initFragment call; the list is sorted newest first, so
	 * index 0 is the latest measure.
	 */
	private UserData user;
	private List<WeightData> last5YearsOfWeights;

	/**
	 * Kept from onCreateView so displayWeightBlock can inflate the disclaimer into the weight
	 * block later.
	 */
	private LayoutInflater layoutInflater;

    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver receiver;

    /**
     * Comes from the data source's loading date, not the device clock, so every day and month
     * window below is relative to it.
     */
    private LocalDate today;

    /**
     * Setting an empty Bundle means getArguments() is never null for this fragment.
     */
    public WeightDataboardFragment() {
        // Required empty public constructor
        setArguments(new Bundle());
    }

    /**
     * at creation
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    protected int getLayout() { return R.layout.fragment_weight_databoard; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        // Saved before the superclass builds the view, for the later disclaimer inflation.
        layoutInflater = inflater;

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // PixelUtils must be initialised with the activity before dpToPix is called; dpToPix(0)
        // gives 0, so the root's top padding is set to zero.
        PixelUtils.init(getActivity());
        view.findViewById(R.id.advisorWeightRootLayout).setPadding(0, (int) PixelUtils.dpToPix(0), 0, 0);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the superclass has handled the view, so bound views are used only once the
        // view exists.
        initFragment();
    }

    // =====================
    // Infos from user and database

    private void initFragment() {

        // Also called from the broadcast receiver, so every step sets visibility both ways instead
        // of relying on the layout defaults. user, the list and today must be assigned first,
        // since every display method below reads them.
        user = weightDataSource.getCurrentUser();

        // get 5 years of data
        last5YearsOfWeights = weightDataSource.getWeightData();

        // get today
        today = weightDataSource.getDataLoadingDate().toLocalDate();

        // order desc by date
        Collections.sort(last5YearsOfWeights, WeightData.BY_DATE_DESC);

        // An empty list from the data source selects the no-data branch below.
        final boolean hasWeightDataInTheLast5Years = last5YearsOfWeights.size() > 0;

        // advisor blocks
        displayCardioAndMedicalHistoryBlocks();

        // The header reads get(0), so it is only configured when the list is non-empty.
        if(hasWeightDataInTheLast5Years) {
            displayWeightHeaderBlock();
        }
        else {
            weightHeaderBlock.setVisibility(GONE);
        }

        // The free-user block is hidden on every path.
        advisorFreeUserBlock.setVisibility(GONE);

        if (hasWeightDataInTheLast5Years) {
            noDataBlock.setVisibility(GONE);

            // Plot and advisor blocks share the sorted list; showAdvisorBlocks relies on its first
            // entry existing.
            createSummaryGraph(last5YearsOfWeights);

            showAdvisorBlocks();
        }
        // no data at all
        else {
            // Shows the placeholder, then hides the graph, the advisor blocks and the cardio and
            // medical blocks, which were made visible unconditionally a few steps earlier.
            displayNoDataBlock();
            weightSummaryGraph.setVisibility(GONE);
            hideAdvisorBlocks();
            hideCardioAndMedicalHistoryBlocks();
        }
    }

    /**
     * Runs before the data check, so these two blocks are filled even when the no-data branch
     * hides them afterwards.
     */
    private void displayCardioAndMedicalHistoryBlocks() {
        displayCardioRiskBlock();
        displayMedicalHistoryBlock();
    }

    private void hideCardioAndMedicalHistoryBlocks() {
        cardioRiskBlock.setVisibility(GONE);
        medicalHistoryBlock.setVisibility(GONE);
    }

    private void showAdvisorBlocks() {
        // Both level blocks use the newest entry, valid only because this method is reached only
        // with a non-empty list sorted descending.
        displayBmiLevelBlock(last5YearsOfWeights.get(0).asDouble());
        displayBfpLevelBlock(last5YearsOfWeights.get(0));
        displayWeightBlock();
        displayIndicesBlock();
        displayNewTrendsBlock();
        displayOlderTrendsBlock();
    }

    /**
     * The left block shows the newest measure; the right block shows the variation between the
     * start of follow-up and that measure. The start instant is midnight local time on the first
     * day of the month five years before today, converted to UTC. For example, if today is the
     * 17th, it is the 1st of the same month five years back.
     */
    private void displayWeightHeaderBlock() {
        weightHeaderBlock.setVisibility(VISIBLE);
        final WeightData lastWeightData = last5YearsOfWeights.get(0);

        // LEFT BLOCK CONFIG
        weightHeaderBlock.configureLastWeightLeftBlock(user, lastWeightData, normalLevelColor, warningLevelColor);

        // RIGHT BLOCK CONFIG
        // values to use
        DateTime startFollowUpDate = today.minusYears(5)
                .withDayOfMonth(1)
                .toDateTimeAtStartOfDay(DateTimeZone.getDefault())
                .withZone(DateTimeZone.UTC);
        // May be null when no weight exists after that instant; the null case is handled below.
        WeightData startFollowUpWeightData = weightTable.getFirstWeightAfter(user.getId(), startFollowUpDate);

        // Both days are taken in the default zone so that the month comparison below matches the
        // user's calendar.
        LocalDate measuredDay = lastWeightData.getDate().withZone(DateTimeZone.getDefault()).toLocalDate();
        LocalDate startFollowUpDay = null;
        if (startFollowUpWeightData != null) {
            startFollowUpDay = startFollowUpWeightData.getDate().withZone(DateTimeZone.getDefault()).toLocalDate();
        }

        // When no start measure exists, or it is the newest measure itself (only one weight in the
        // window), the right block gets two nulls and shows no variation.
        if (startFollowUpWeightData == null || startFollowUpWeightData.getId() == lastWeightData.getId()) {
            weightHeaderBlock.configureWeightVariationRightBlock(user, null, null);
        } else {

            // get average on measurement date month
            if(measuredDay.getYear() != startFollowUpDay.getYear() || measuredDay.getMonthOfYear()!= startFollowUpDay.getMonthOfYear()) {
                // The two measures fall in different months, so monthly averages are compared
                // instead of single readings. Either average may be absent, in which case orNull
                // passes null for that side.
                Optional<WeightData> averageOnLastWeightDate = OverviewConfigurator.averageWeightOnTheMonth(measuredDay, user, weightTable);
                Optional<WeightData> averageOnTrendStartDate = OverviewConfigurator.averageWeightOnTheMonth(startFollowUpDay, user, weightTable);
                weightHeaderBlock.configureWeightVariationRightBlock(user, averageOnTrendStartDate.orNull(),
                                                                        averageOnLastWeightDate.orNull());
            }
            else {
                // Both measures are in the same calendar month, where both monthly averages would
                // be the same value, so the raw first and last readings are compared.
                weightHeaderBlock.configureWeightVariationRightBlock(user, startFollowUpWeightData, lastWeightData);
            }

        }
    }
    // =====================
    // Buttons callbacks

    @OnClick(R.id.weight_data_detail_show_button)
    void showDetails() {
        // Started through the activity, so the result for REQUEST_MEASURE_SHOW_HISTORY is
        // delivered to the activity, not to this fragment.
        Intent intentShowWeightDetailActivity = new Intent(getActivity(), WeightDetailedActivity.class);
        getActivity().startActivityForResult(intentShowWeightDetailActivity, Constants.REQUEST_MEASURE_SHOW_HISTORY);
    }

    /*
	 * Add a measure
	 */
    @OnClick(R.id.weight_add_value)
	void openWeightForm() {
        // Creation is delegated to WeightUtils with the host activity.
        WeightUtils.startWeightDataCreationActivity(getActivity());
	}


    /**
     * create and display the summary plot, based on the given list
     * @param data list of weight data from which to create the plot
     */
    private void createSummaryGraph(List<WeightData> data) {
        // Reapplied on each rebuild, because the no-data branch sets the container to GONE.
        weightSummaryGraph.setVisibility(VISIBLE);

        // graph title
        final TextView graphTitle = (TextView) weightSummaryGraph.findViewById(R.id.graph_holder_title);
        graphTitle.setText(R.string.weight_advisor_title);

        // plot view
        ZalronorPlotView view = new ZalronorPlotView(this);
        // The new plot view is built on every call; the container below is emptied before it is
        // added.
        view.setVisibility(VISIBLE);

        // filter recent data
        List<WeightData> recentData = Lists.newArrayList(Iterables.filter(data, new Predicate<WeightData>() {

            // Computed once when the predicate is created: start of day, local zone, 30 days
            // before today. Entries at or after that instant pass; with 40 weights in that window,
            // all 40 are kept.
            private long rangeStart = today.minusDays(SUMMARY_PLOT_MIN_SIZE)
                                            .toDateTimeAtStartOfDay(DateTimeZone.getDefault())
                                            .getMillis();

            @Override
            public boolean apply(WeightData input) {
                return input.getDate().getMillis() >= rangeStart;
            }
        }));

        // for low activity users, get 30 more recent items
        if (recentData.size() < SUMMARY_PLOT_MIN_SIZE) {
            // Because the list is sorted newest first, limit keeps the 30 newest entries overall.
            // For example, 12 recent points become the newest 30 of the whole list, or the whole
            // list if it is shorter.
            recentData = Lists.newArrayList(Iterables.limit(data, SUMMARY_PLOT_MIN_SIZE));
        }

        // The converter gets the user from the data source again rather than the user field, along
        // with the filtered points.
        WeightPlotDataConverter dataConverter = new WeightPlotDataConverter(
                getActivity(),
                recentData,
                weightDataSource.getCurrentUser());

        // Tooltips are turned off, consistent with the tooltip callbacks at the end returning
        // null.
        view.disableToolTip();
        view.drawSummaryPlot(getActivity(), dataConverter.convert(false), true, plotBackgroundColor);

        FrameLayout plotContainer = (FrameLayout) weightSummaryGraph.findViewById(R.id.graph_holder);
        // A refresh replaces the plot drawn earlier instead of stacking a new one on it.
        plotContainer.removeAllViews();
        plotContainer.addView(view);
    }

    /**
     * Uses the first weight recorded on today, not the newest weight in the list, so a user with
     * no measure today sees dashes for both indices.
     */
    private void displayIndicesBlock() {
        // populate and update view
        indicesBlock.setVisibility(VISIBLE);
        indicesBlock.setSubtitleVisibility(GONE);

        List<WeightData> lastWeightData = weightTable.getWeightDataForDate(user.getId(), today, 1);
        WeightData lastData = lastWeightData.isEmpty() ? null : lastWeightData.get(0);

        String bmi = dashNoValue;
        String bodyFatPercent = dashNoValue;

        if(lastData!= null) {
            // BMI is computed from that day's weight and the user, then rounded to one decimal.
            bmi = ZalronorMathTools.roundTo1Decimal(WeightUtils.computeBmi(lastData.getWeight(), user));
            // The value is used as a body-fat percentage: 25 on an 80 weight gives 25/100*80 = 20
            // as fat mass. Zero is treated as not measured and leaves the dash.
            double bodyFat = lastData.getIMG();
            if(bodyFat != 0) {
                String bodyFatMass = WeightUtils.localizeWeight(bodyFat/100*lastData.getWeight(), getActivity());
                bodyFatPercent = getString(R.string.advisors_weight_indices_block_body_bfp, ZalronorMathTools.roundTo1Decimal(bodyFat), bodyFatMass);
            }
        }

        String indicesBody = getString(R.string.advisors_weight_indices_block_body, bmi, bodyFatPercent);
        // The resource string holds HTML markup, so it is parsed before being set as the body.
        indicesBlock.setBody(Html.fromHtml(indicesBody));
    }


    /**
     * Compares this month's average with the previous month's, and lists the averages of the three
     * months before. Joda's minusMonths clamps the day to the month's length, so each date stays
     * inside its target month.
     */
    private void displayNewTrendsBlock() {
        // populate and update view
        newTrendsBlock.setVisibility(VISIBLE);
        newTrendsBlock.setSubtitleVisibility(GONE);

        // monthly averages
        Optional<WeightData> currentMonthAverage = OverviewConfigurator.averageWeightOnTheMonth(today, user, weightTable);
        Optional<WeightData> last1month = OverviewConfigurator.averageWeightOnTheMonth(today.minusMonths(1), user, weightTable);
        Optional<WeightData> last2month = OverviewConfigurator.averageWeightOnTheMonth(today.minusMonths(2), user, weightTable);
        Optional<WeightData> last3month = OverviewConfigurator.averageWeightOnTheMonth(today.minusMonths(3), user, weightTable);

        // An average with weight 0 is also shown as a dash by getEmptyOrLocalized.
        String currentMonthAverageStr = dashNoValue;
        if(currentMonthAverage.isPresent()) {
            currentMonthAverageStr = getEmptyOrLocalized(currentMonthAverage.get());
        }

        String monthlyTrend = dashNoValue;
        if(currentMonthAverage.isPresent() && last1month.isPresent()) {
            // Change from last month to this month, both as a weight and as a percentage of last
            // month. For example, 81 against 80 gives +1 and +1.25 % before the percentage is
            // rounded to one decimal and formatted with a forced sign.
            final double deltaInKg = currentMonthAverage.get().getWeight() - last1month.get().getWeight();
            final double deltaPercent = (deltaInKg/last1month.get().getWeight()) * 100 ;

            monthlyTrend = getString(R.string.advisors_weight_new_trends_block_body_trend_value,
                                             WeightUtils.localizeWeight(deltaInKg, true, getActivity()),
                                             NumberFormats.FORCE_PLUS_ONE_DIGIT_OPT_FORMAT.format(ZalronorMathTools.round1decimalPlaces(deltaPercent))
            );
        }

        // Generate string
        String newTrendsBody = getString(R.string.advisors_weight_new_trends_block_body,
                                         currentMonthAverageStr,
                                         monthlyTrend,
                                         DateUtils.getMonthName(today.minusMonths(1)),
                                         (last1month.isPresent() ? getEmptyOrLocalized(last1month.get()) : dashNoValue),
                                         DateUtils.getMonthName(today.minusMonths(2)),
                                         (last2month.isPresent() ? getEmptyOrLocalized(last2month.get()) : dashNoValue),
                                         DateUtils.getMonthName(today.minusMonths(3)),
                                         (last3month.isPresent() ? getEmptyOrLocalized(last3month.get()) : dashNoValue)
                );
        // The format has eight slots: current average, trend, then a month name and average for
        // each of the three prior months.
        newTrendsBlock.setBody(Html.fromHtml(newTrendsBody));
    }


    /**
     * Hidden first, so a rebuild that no longer qualifies does not leave old content visible. It
     * is shown again only at the end, when follow-up spans at least 12 months and both monthly
     * averages exist.
     */
    private void displayOlderTrendsBlock() {

        // if less than one year of follow up : hide this and exit
        olderTrendsBlock.setVisibility(GONE);

        // else show older trends
        final DateTime startFollowUpDate = today.minusYears(5)
                .withDayOfMonth(1)
                .toDateTimeAtStartOfDay(DateTimeZone.getDefault())
                .withZone(DateTimeZone.UTC);
        // Uses the same start instant as the header: the first of the month, five years back, at
        // local midnight, in UTC.
        final WeightData startFollowUpWeightData = weightTable.getFirstWeightAfter(user.getId(), startFollowUpDate);



        LocalDate startFollowUpDay = null;
        int monthDiffWithToday = 0;
        if (startFollowUpWeightData != null) {
            // Snaps the first measure to the first day of its month, local zone, so the month
            // count below is whole-month based.
            DateTime startFollowupMonth = startFollowUpWeightData.getDate().withZone(DateTimeZone.getDefault()).withDayOfMonth(1).withTimeAtStartOfDay();
            startFollowUpDay = startFollowupMonth.toLocalDate();

            // count the months between the first measured month and this month
            final DateTime todayUtcMorning = today.toDateTimeAtStartOfDay(DateTimeZone.getDefault());
            // monthsBetween counts complete months; adding 1 makes the count inclusive. A first
            // measure in January and today on a December 17th give 11 + 1 = 12, which reaches the
            // threshold.
            Months months = Months.monthsBetween(startFollowupMonth, todayUtcMorning);
            monthDiffWithToday = months.getMonths() + 1; // convert to 1 based month count
        }

        // Stays 0 when no start measure exists, so the block remains hidden in that case.
        if(monthDiffWithToday >= 12) {

            // at least one year  of follow up
            Optional<WeightData> averageOnLastWeightDate = OverviewConfigurator.averageWeightOnTheMonth(today, user, weightTable);
            // Current-month average versus the average of the month follow-up began; both must be
            // present to show anything.
            Optional<WeightData> averageOnTrendStartDate = OverviewConfigurator.averageWeightOnTheMonth(startFollowUpDay, user, weightTable);

            if(averageOnLastWeightDate.isPresent() && averageOnTrendStartDate.isPresent()) {

                // total variation total difference between first measured month and this month's average
                final double variation = averageOnLastWeightDate.get().getWeight() - averageOnTrendStartDate.get().getWeight();

                // average monthly delta between average weight of first measured month vs this month's average
                final double deltaPerMonth = variation/monthDiffWithToday;

                // Empty unless the average monthly change reaches 0.085 in either direction. For
                // example, a gain of 1.5 over 12 months gives 0.125 and adds the gain warning; 0.9
                // over 12 gives 0.075 and adds nothing.
                String gainHtml = "";
                if(deltaPerMonth >= 0.085) {
                    gainHtml = getString(R.string.advisors_weight_older_trends_block_warning_gain);
                }
                else if (deltaPerMonth <= -0.085) {
                    gainHtml =  getString(R.string.advisors_weight_older_trends_block_warning_loss);
                }
                String trendsHtml = getString(R.string.advisors_weight_older_trends_block_body,
                                              startFollowUpDay.toString("MMM YYYY"),
                                              today.toString("MMM YYYY"),
                                              WeightUtils.localizeWeight(variation, true, getActivity()),
                                              WeightUtils.localizeWeight(deltaPerMonth, true, getActivity()),
                                              gainHtml);

                // display new trends
                olderTrendsBlock.setBody(Html.fromHtml(trendsHtml));
                // Made visible only here, after the body is set.
                olderTrendsBlock.setVisibility(VISIBLE);
                olderTrendsBlock.setSubtitleVisibility(GONE);
            }
        }
    }

    // ==============================
    // Medical Advisors
    private void displayCardioRiskBlock() {
        // Risk and risk factor are computed from the user plus the biology and blood-pressure
        // tables, then handed to the block with the user.
        cardioRiskBlock.setVisibility(VISIBLE);
        cardioRiskBlock.setTitleText(getString(R.string.cholesterol_advice_cardio_risk_title));

        FraminghamUtils.CardioRisk framinghamRisk = FraminghamUtils.computeFraminghamRiskAndRiskFactor(user, biologyTable,
                bloodPressureTable);

        cardioRiskBlock.displayCardioRiskAndFramingham(framinghamRisk, user);
    }


    private void displayMedicalHistoryBlock() {
        // Filled on every rebuild; initFragment hides it again when there is no weight data.
        medicalHistoryBlock.setVisibility(VISIBLE);
        medicalHistoryBlock.setTitleText(getString(R.string.cholesterol_advice_medical_history_title));

        // show user med history data
        medicalHistoryBlock.displayMedicalHistoryDetails(user);

        // set event handler to edit med history
        medicalHistoryBlock.setEventHandler(new AdvisorMedicalHistoryBlockEventHandler() {
            // getActivity() is read when the edit action fires, not when the handler is created.
            @Override
            public void onEditMedicalHistory() {
                MedicalHistoryActivityLauncher.startCardioMedicalHistoryActivity(getActivity());
            }
        });
    }


    /**
     * Summarises today's weights, compares them with the days 7, 3 and 2 before today, and shows
     * the all-time maximum.
     */
    private void displayWeightBlock() {
        // populate and update view
        weightBlock.setVisibility(VISIBLE);
        weightBlock.setSubtitleVisibility(GONE);

        List<WeightData> weightDataList = weightTable.getWeightDataForDate(user.getId(), today);

        // 1 week ago
        List<WeightData> weightDataFor7DaysAgoList = weightTable.getWeightDataForDate(user.getId(), today.minusDays(7));
        // 3 days ago
        List<WeightData> weightDataFor3DaysAgoList = weightTable.getWeightDataForDate(user.getId(), today.minusDays(3));
        // 2 days ago
        List<WeightData> weightDataFor2DaysAgoList = weightTable.getWeightDataForDate(user.getId(), today.minusDays(2));


        // Every slot starts as a dash, so any value that cannot be computed still fills its
        // placeholder in the format string.
        String lastWeightStr = dashNoValue;
        String averageWeightStr = dashNoValue;
        String variationLastTwoMeasuresStr = dashNoValue;
        String variationFirstToLastMeasuresStr = dashNoValue;
        String deltaVsLast7DaysStr = dashNoValue;
        String deltaVsLast3DaysStr = dashNoValue;
        String deltaVsLast2DaysStr = dashNoValue;
        // Without weights today, all today-based values stay dashes, but the maximum below is
        // still computed.
        if(weightDataList != null && !weightDataList.isEmpty()) {

            // Last value of list
            lastWeightStr = getEmptyOrLocalized(weightDataList.get(0));

            // average
            averageWeightStr = getEmptyOrLocalized(WeightUtils.computeAverage(weightDataList,user).orNull());
            // delta last two (if exists)
            variationLastTwoMeasuresStr = getEmptyOrLocalizedDeltaBetweenLastTwoWeights(weightDataList);
            // delta last two values vs oldest value (if exists)
            if (weightDataList.size() >= 2) {
                // Needs at least two weights today; the single-weight case keeps the dash.
                variationFirstToLastMeasuresStr = getEmptyOrLocalized(WeightUtils.computeDelta(weightDataList));
            }

            // this value vs past values: 2, 3, and 7 days ago
            deltaVsLast7DaysStr = getEmptyOrLocalizedDeltaBetweenTwoWeightLists(weightDataList, weightDataFor7DaysAgoList);
            // Each delta compares today's average with that past day's average, and yields a dash
            // when either day has no usable average.
            deltaVsLast3DaysStr = getEmptyOrLocalizedDeltaBetweenTwoWeightLists(weightDataList, weightDataFor3DaysAgoList);
            deltaVsLast2DaysStr = getEmptyOrLocalizedDeltaBetweenTwoWeightLists(weightDataList, weightDataFor2DaysAgoList);
        }


        // max value
        WeightData max = weightTable.getMaxWeightData(user.getId());

        // max string content
        String maxStr = WeightUtils.localizeWeight(max.getWeight(), getActivity());
        // BMI and date of the maximum weight are derived from the same record as its value.
        String maxBmiStr = ZalronorMathTools.roundTo1Decimal(WeightUtils.computeBmi(max.getWeight(), user));
        String dateStr = DateUtils.formatRelativeDateWithTimezone(max.getDate(), getString(R.string.weight_advisor_local_date_format), true, getActivity());

        // The argument order must match the ten placeholders of the resource string.
        String weightBlockBody = getString(R.string.advisors_weight_block_body,
                lastWeightStr,
                averageWeightStr,
                variationLastTwoMeasuresStr,
                variationFirstToLastMeasuresStr,
                deltaVsLast7DaysStr,
                deltaVsLast3DaysStr,
                deltaVsLast2DaysStr,
                maxStr,
                maxBmiStr,
                dateStr);

        weightBlock.setBody(Html.fromHtml(weightBlockBody));

        // The block persists across rebuilds, so the disclaimer is inflated only when absent;
        // without the check each refresh would append another copy.
        if (weightBlock.findViewById(R.id.disclaimerText) == null) {
            // attachToRoot is true, so the inflated disclaimer is added directly as a child of the
            // weight block.
            layoutInflater.inflate(R.layout.view_advisor_weight_disclaimer, weightBlock, true);
        }
    }



    // ============================
    private String getEmptyOrLocalized(WeightData data) {
        // A null record or a zero weight both count as missing.
        if(data == null || data.getWeight() == 0) {
            return dashNoValue;
        }
        return WeightUtils.localizeWeight(data.getWeight(), getActivity());
    }

    /**
     * Shorthand for the Optional overload without a forced sign.
     */
    private String getEmptyOrLocalized(Optional<Double> number) {
        return getEmptyOrLocalized(number,false);
    }
    /**
     * An absent value gives a dash; forcePlus is passed through to localizeWeight.
     */
    private String getEmptyOrLocalized(Optional<Double> number, boolean forcePlus) {
        if(number.isPresent()) {
            return WeightUtils.localizeWeight(number.get(), forcePlus, getActivity());
        }
        return dashNoValue;
    }


    /**
     * Needs at least two non-null entries; the result is entry 0 minus entry 1, shown with a
     * forced sign.
     */
    private String getEmptyOrLocalizedDeltaBetweenLastTwoWeights(List<WeightData> weight) {
        if(weight == null || weight.size()<2 || weight.get(0)==null || weight.get(1)==null) {
            return dashNoValue;
        }
        return WeightUtils.localizeWeight(weight.get(0).getWeight() - weight.get(1).getWeight(), true, getActivity());
    }

    /**
     * Each list is reduced to its average first; an empty list for the past day yields a dash.
     */
    private String getEmptyOrLocalizedDeltaBetweenTwoWeightLists(List<WeightData> weightList, List<WeightData> weightListPreviousVS) {
        final Optional<WeightData> thisAvg = WeightUtils.computeAverage(weightList, user);
        final Optional<WeightData> previousAvg = WeightUtils.computeAverage(weightListPreviousVS, user);
        if(thisAvg.isPresent() && previousAvg.isPresent()) {
            return WeightUtils.localizeWeight(thisAvg.get().getWeight() - previousAvg.get().getWeight(), true, getActivity());
        }
        return dashNoValue;
    }

    /**
     * Hides the six advisor blocks; the no-data view and the free-user block are handled
     * separately by initFragment.
     */
    private void hideAdvisorBlocks() {
        bmiLevelBlock.setVisibility(GONE);
        bfpLevelBlock.setVisibility(GONE);
        weightBlock.setVisibility(GONE);
        indicesBlock.setVisibility(GONE);
        newTrendsBlock.setVisibility(GONE);
        olderTrendsBlock.setVisibility(GONE);
    }

    /**
     * The icon is only replaced when the view is found, since findViewById may return null.
     */
    private void displayNoDataBlock() {
        noDataBlock.setVisibility(VISIBLE);
        ImageView icon = (ImageView) noDataBlock.findViewById(R.id.view_free_user_measure_icon);
        if (icon != null) {
            icon.setImageResource(R.drawable.ic_module_weight);
        }
    }

    /**
     * Only the title is shown; the measure icon and text are hidden.
     */
    private void displayBmiLevelBlock(double lastWeight) {
        bmiLevelBlock.setVisibility(VISIBLE);
        bmiLevelBlock.setMeasureIconVisibility(GONE);

        // BMI is computed inline as weight divided by height squared. For example, 80 / 1.8² = 80
        // / 3.24 ≈ 24.7, which is then mapped to a level and its string resource.
        final int resId = WeightUtils.getBmiLevelResId(WeightUtils.computeBmiLevel(lastWeight / Math.pow(user.getHeight(), 2)));

        bmiLevelBlock.setTitle(getString(resId));
        bmiLevelBlock.setTextVisibility(GONE);
    }

    /**
     * The level depends on the body-fat value together with the user's age and sex.
     */
    private void displayBfpLevelBlock(WeightData lastWeight) {
        bfpLevelBlock.setVisibility(VISIBLE);
        bfpLevelBlock.setMeasureIconVisibility(GONE);
        bfpLevelBlock.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.zalronor_text_size_disclaimer_small));

        // Zero body fat is treated as not measured, so the no-value title and message are shown
        // instead.
        if (lastWeight.getIMG() != 0) {
            final int resId = WeightUtils.getBfpLevelResId(
                    WeightUtils.computeBfpLevel(lastWeight.getIMG(), user.getAge(), user.isFemale()));
            bfpLevelBlock.setTitle(getString(resId));
            bfpLevelBlock.setText(getString(R.string.advisors_weight_bfp_comment_message));
        } else {
            bfpLevelBlock.setTitle(getString(R.string.advisors_weight_no_bfp_title));
            bfpLevelBlock.setText(getString(R.string.advisors_weight_no_bfp_message));
        }
    }

    // ===============================
    // CALLBACKS
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A host that does not implement WeightDataSource fails here, with a message naming
            // the activity.
            weightDataSource = (WeightDataSource) activity;
        } catch (ClassCastException e) {
				throw new ClassCastException(activity.toString()
						+ " must implement WeightDataSource");
			}

        localBroadcastManager = LocalBroadcastManager.getInstance(activity);

        // Created and registered only once per attach; onDetach nulls it, so the next attach
        // registers a fresh receiver.
        if (receiver == null) {
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SEND);
            // Broadcasts with action SEND and this category trigger a rebuild of the dashboard.
            intentFilter.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");

            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Rebuilds only while the fragment is visible and still attached; updates
                    // arriving otherwise are dropped by this receiver.
                    if (isVisible() && weightDataSource != null) {
                        initFragment();
                    }
                }
            };
            localBroadcastManager.registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Unregisters before the references are cleared, so no stale receiver outlives the
        // attachment.
        localBroadcastManager.unregisterReceiver(receiver);

        weightDataSource = null;
        receiver = null;
    }

    @Override
    public void onZoomIn(ZalronorPlotView plotView) {
        // A zoom on the summary plot opens the same detailed history screen as the details button.
        showDetails();
    }

    /**
     * Tooltip callbacks return null, matching the tooltips disabled when the plot is drawn.
     */
    @Override
    public String getTooltipText(int index) { return null; }
    @Override
    public String getTooltipMeasureDate(int index) {
        return null;
    }




}
