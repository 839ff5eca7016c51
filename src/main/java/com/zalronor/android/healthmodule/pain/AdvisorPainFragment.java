/*
 * Builds the pain advisor screen from entries supplied by the host activity, which must act as
 * PainDataSource. onAttach gets that source and registers a local broadcast receiver.
 * onViewCreated wires the listeners and calls initFragment, which takes the current time once and
 * then drives each display method in turn: the header for the last pain day, a high-level alert,
 * weekly key numbers, a weekly level pie chart, a per-point monthly trend text, and the month,
 * week and day summary blocks. A measure-update broadcast reruns initFragment, and onDetach
 * unregisters the receiver and drops the source.
 */
package com.zalronor.android.healthmodule.pain;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.androidplot.util.PixelUtils;
import com.github.clans.fab.FloatingActionButton;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.ui.plots.PiePlotData;
import com.zalronor.android.common.ui.views.AdvisorPainSyntheticBlock;
import com.zalronor.android.common.ui.views.AdvisorPainSyntheticBlockListener;
import com.zalronor.android.common.ui.views.AdvisorSectionView;
import com.zalronor.android.common.ui.views.PainDashboardView;
import com.zalronor.android.measure.pain.PainData;
import com.zalronor.android.tools.NumberFormats;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class AdvisorPainFragment extends ViewBinderFragment implements View.OnClickListener, AdvisorPainSyntheticBlockListener {
    public static final int PERIOD_THREE_YEARS = 365 * 3;
    public static final String ARG_SCROLL_Y = "ARG_SCROLL_Y";
    public static final String ARG_PADDING_TOP = "ARG_PADDING_TOP";

    @BindView(R.id.advisors_pain_save)
    Button saveButton;
    @BindView(R.id.pain_header_block)
    PainHeaderBlockView painHeaderBlockView;
    @BindView(R.id.pain_month_synthetic_block)
    AdvisorPainSyntheticBlock advisorMonthPainSyntheticBlock;
    @BindView(R.id.pain_week_synthetic_block)
    AdvisorPainSyntheticBlock advisorWeekPainSyntheticBlock;
    @BindView(R.id.pain_day_synthetic_block)
    AdvisorPainSyntheticBlock advisorDayPainSyntheticBlock;
    @BindView(R.id.pain_last_entry_max_analysis)
    AdvisorSectionView painLastEntryMaxSection;
    @BindView(R.id.pain_dashboard_view)
    PainDashboardView painDashboardView;
    @BindView(R.id.pain_add_value)
    FloatingActionButton addValueButton;
    @BindView(R.id.pain_points_trend_block)
    AdvisorSectionView painPointsTrendBlock;

    /**
     * Looked up by id in onCreateView; used to restore a passed scroll position and to scroll to a
     * synthetic block when it collapses.
     */
    private ObservableScrollView scrollView;
    /**
     * Host activity cast in onAttach; set to null in onDetach, and the broadcast receiver checks
     * for that before refreshing.
     */
    private PainDataSource painDataSource;

    /**
     * Instant in UTC taken at each initFragment run; localTzNow is the same instant in the device
     * zone and anchors the week, month and day queries, so all sections of one refresh share one
     * "now".
     */
    private DateTime nowDate;
    private DateTime localTzNow;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Created and registered at most once per attach; onDetach unregisters it and sets it to null
     * so the next onAttach registers a new one.
     */
    private BroadcastReceiver receiver;

    @Inject
    public AdvisorPainFragment() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on options menu callbacks; the onCreateOptionsMenu override only defers to the
        // base class.
        setHasOptionsMenu(true);
    }

    @Override protected int getLayout() {
        return R.layout.fragment_advisor_pain;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getLayout(); the scroll view and top padding are
        // then set up on the result.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        scrollView = (ObservableScrollView) v.findViewById(R.id.scroll);

        final int paddingTop;
        final Activity activity = getActivity();
        // Scroll restore, touch interception and scroll callbacks apply only when the host
        // implements ObservableScrollViewCallbacks; otherwise the top padding is zero.
        if (activity instanceof ObservableScrollViewCallbacks) {
            final Bundle args = getArguments();
            // The padding is read only when a scroll position was also passed, so ARG_PADDING_TOP
            // on its own is ignored.
            if (args != null && args.containsKey(ARG_SCROLL_Y)) {
                paddingTop = args.getInt(ARG_PADDING_TOP, 0);
                final int scrollY = args.getInt(ARG_SCROLL_Y, 0);
                // The scroll is deferred until a layout pass, because before layout the content
                // has no height to scroll through.
                ScrollUtils.addOnGlobalLayoutListener(scrollView, new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(0, scrollY);
                    }
                });
            } else {
                paddingTop = 0;
            }
            // Lets the host's root view group intercept touches from the scroll view, and reports
            // scroll events to the host activity.
            scrollView.setTouchInterceptionViewGroup((ViewGroup) activity.findViewById(R.id.root));
            scrollView.setScrollViewCallbacks((ObservableScrollViewCallbacks) activity);
        } else {
            paddingTop = 0;
        }

        // PixelUtils is initialised with the activity before dpToPix turns the padding, given in
        // dp, into pixels; for example 56 dp on a screen of density 2.0 becomes 112 px.
        PixelUtils.init(getActivity());
        v.findViewById(R.id.advisorDiabetesRootLayout).setPadding(
                0,
                (int) PixelUtils.dpToPix(paddingTop),
                0, 0);

        return v;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        painPointsTrendBlock.setSubtitleVisibility(View.GONE);

        addValueButton.setOnClickListener(this);
        painHeaderBlockView.setClickable(true);
        painHeaderBlockView.setOnClickListener(this);
        advisorMonthPainSyntheticBlock.setOnSyntheticBlockCollapseListener(this);
        advisorWeekPainSyntheticBlock.setOnSyntheticBlockCollapseListener(this);
        advisorDayPainSyntheticBlock.setOnSyntheticBlockCollapseListener(this);
        // All views are bound by this point, so the first data load can run here.
        initFragment();
    }

    private void initFragment() {
        nowDate = DateTime.now(DateTimeZone.UTC);
        localTzNow = nowDate.withZone(DateTimeZone.getDefault());
        // Only the count of this list is used: any entry at all makes the points trend block
        // eligible to show.
        List<PainData> allPainDatas = painDataSource.getPainDatas();
        boolean hasPainDatas = allPainDatas.size() > 0;

        painDashboardView.setTitle(R.string.key_numbers_title);
        // The latest entry feeds both the header block and the high-level alert.
        PainData lastAbstractPain = painDataSource.getLastPainData();
        displayPainHeaderBlock(lastAbstractPain);
        displayPainLastEntryMaxAnalysis(lastAbstractPain);
        displayPainKeyNumbers();

        // convert for plot
        PainPlotDataConverter converter = new PainPlotDataConverter(getActivity(), null, painDataSource.getCurrentUser());
        // The same weekly list feeds both the pie data and the legend, and the legend also gets
        // the entry count as its total.
        List<PainData> weekPainData = painDataSource.getWeeklyPainDatas(localTzNow);
        Map<Integer, Integer> levelDistribution = PainUtils.computeLevelDistribution(weekPainData);
        PiePlotData piePlotData = converter.convertForPiePlot(levelDistribution);

        painDashboardView.drawPainLevelPlot(piePlotData);
        painDashboardView.showPainLevelPlotLegend(levelDistribution, weekPainData.size());

        /*
        ////////////////////////////////////////////////
        /// Points trend calculation
        ////////////////////////////////////////////////
         */
        if (hasPainDatas) {
            // With no entries at all the trend block is hidden without any monthly queries;
            // displayPainPointsTrendBlock may still hide it when the current month is empty.
            painPointsTrendBlock.setVisibility(View.VISIBLE);
            displayPainPointsTrendBlock();
        } else {
            painPointsTrendBlock.setVisibility(View.GONE);
        }

        displaySyntheticPainAnalysis();
    }

    /**
     * Fills the header from the day of the given entry, taken in the device zone, rather than from
     * today. The left block gets the number of keys in that day's per-code distribution and the
     * entry's date. The right block gets the day's entry with the highest level, with ties broken
     * by date and then by anatomic long name. A null entry, or a day with no entries, sends nulls
     * to both blocks.
     */
    private void displayPainHeaderBlock(PainData pain) {
        // Get pain datas of the last pain day
        List<PainData> todayPainData;
        if (pain != null) {
            // We compute for the last day
            DateTime lastPainDay = pain.getDate().withZone(DateTimeZone.getDefault());
            todayPainData = painDataSource.getDailyPainDatas(lastPainDay);
        } else {
            todayPainData = Lists.newArrayList();
        }
        if (!todayPainData.isEmpty()) {
            // block A
            Map<String, Integer> areaLevelDistribution = PainUtils.computeSnomedDistribution(todayPainData);
            painHeaderBlockView.configurePainAreasLeftBlock(areaLevelDistribution.size(), pain.getDate());

            // block B
            // the max level pain
            PainData pointWithMax = Collections.max(todayPainData, PainData.byLevelAndDateAndAnatomicLongName(painDataSource.getAnatomicAreas()));
            painHeaderBlockView.configurePainMaxLevelRightBlock(painDataSource.getAnatomicAreas(), pointWithMax);
        } else {
            painHeaderBlockView.configurePainAreasLeftBlock(null, null);
            painHeaderBlockView.configurePainMaxLevelRightBlock(painDataSource.getAnatomicAreas(), null);
        }
    }

    /**
     * Shows the alert section only when the last entry's level reaches
     * PAIN_LEVEL_VERY_DISTRESSING; at PAIN_LEVEL_UTTERLY_HORRIBLE or above the stronger subtitle
     * is chosen. The title is hidden and the body always asks to measure again. A null entry hides
     * the section.
     */
    private void displayPainLastEntryMaxAnalysis(PainData lastPain) {
        if (lastPain != null && lastPain.getLevel() >= PainReferences.PAIN_LEVEL_VERY_DISTRESSING) {
            // case last pain value >= 5
            int painAlertSubtitleId = lastPain.getLevel() >= PainReferences.PAIN_LEVEL_UTTERLY_HORRIBLE ? R.string.pain_last_entry_level_utterly_horrible :
                    R.string.pain_last_entry_level_very_distressing;
                painLastEntryMaxSection.setVisibility(View.VISIBLE);
                painLastEntryMaxSection.setTitleVisibility(View.GONE);
                painLastEntryMaxSection.setSubtitle(painAlertSubtitleId);
                painLastEntryMaxSection.setBody(R.string.pain_last_entry_measure_again);
        } else {
            painLastEntryMaxSection.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the month, week and day blocks with the entries of the periods that contain
     * localTzNow, each with its title, its no-data text and the anatomic areas used to name the
     * points.
     */
    private void displaySyntheticPainAnalysis() {
        ///////////////////////////////
        // Month Analysis
        ///////////////////////////////
        advisorMonthPainSyntheticBlock.setTitleText(getString(R.string.pain_month_analysis_title,
                localTzNow.toString("MMM YYYY")));
        advisorMonthPainSyntheticBlock.setNoDataText(R.string.no_pain_data_month);

        // The no-data text is set before the entries, so an empty list can fall back to it.
        List<PainData> monthlyPainDatas = painDataSource.getMonthlyPainDatas(localTzNow);
        advisorMonthPainSyntheticBlock.setPainDatas(monthlyPainDatas, painDataSource.getAnatomicAreas());

        ///////////////////////////////
        // Week Analysis
        ///////////////////////////////
        advisorWeekPainSyntheticBlock.setTitleText(getString(R.string.pain_week_analysis_title));
        advisorWeekPainSyntheticBlock.setNoDataText(R.string.no_pain_data_week);
        List<PainData> weeklyPainDatas = painDataSource.getWeeklyPainDatas(localTzNow);
        advisorWeekPainSyntheticBlock.setPainDatas(weeklyPainDatas, painDataSource.getAnatomicAreas());

        ///////////////////////////////
        // Day Analysis
        ///////////////////////////////
        advisorDayPainSyntheticBlock.setTitleText(getString(R.string.pain_day_analysis_title));
        advisorDayPainSyntheticBlock.setNoDataText(R.string.no_pain_data_day);
        List<PainData> todayPain = painDataSource.getDailyPainDatas(localTzNow);
        advisorDayPainSyntheticBlock.setPainDatas(todayPain, painDataSource.getAnatomicAreas());

    }

    /**
     * Compares the week that contains localTzNow with the week before it. With no entries this
     * week all four values stay null, and the trend stays null when the previous week is empty.
     * Example: averages of 4.5 now and 3.0 before give a trend of 1.5.
     */
    private void displayPainKeyNumbers() {
        // same work for numbers key
        List<PainData> weeklyAbsPains = painDataSource.getWeeklyPainDatas(localTzNow);
        List<PainData> aweekAgoAbsPains = painDataSource.getWeeklyPainDatas(localTzNow.minusWeeks(1));

        Double weeklyAverage = null, weeklyAverageTrend = null;
        Integer freqPerWeek = null, areasPerWeek = null;
        if (!weeklyAbsPains.isEmpty()) {
            // freqPerWeek counts entries, and areasPerWeek counts the keys of the per-code
            // distribution.
            freqPerWeek = weeklyAbsPains.size();
            areasPerWeek = PainUtils.computeSnomedDistribution(weeklyAbsPains).size();
            weeklyAverage = PainUtils.computeAverage(weeklyAbsPains);
            if (!aweekAgoAbsPains.isEmpty()) {
                final double averageAWeekAgo = PainUtils.computeAverage(aweekAgoAbsPains);
                weeklyAverageTrend = weeklyAverage - averageAWeekAgo;
            }
        }
        painDashboardView.setKeyNumbersValues(freqPerWeek, areasPerWeek, weeklyAverage, weeklyAverageTrend);
    }

    /**
     * Builds one HTML paragraph for each point that has entries this month. It shows the point's
     * current monthly average, the change from last month and the averages of the three months
     * before. Months start on the first day in the device zone, and the per-point averages are
     * keyed by the code strings that findPointBySnomed resolves.
     */
    private void displayPainPointsTrendBlock() {
        painPointsTrendBlock.setTitle(R.string.pain_points_trend_title);

        final DateTime firstDayOfCurrentMonth = nowDate.withZone(DateTimeZone.getDefault()).withDayOfMonth(1);
        List<PainData> currentMonthPains = painDataSource.getMonthlyPainDatas(firstDayOfCurrentMonth);
        if (!currentMonthPains.isEmpty()) {
            painPointsTrendBlock.setVisibility(View.VISIBLE);

            // Each earlier month is queried from the shifted first day, so differing month lengths
            // do not move the anchor.
            final List<PainData> oneMonthPains = painDataSource.getMonthlyPainDatas(firstDayOfCurrentMonth.minusMonths(1));
            final List<PainData> twoMonthPains = painDataSource.getMonthlyPainDatas(firstDayOfCurrentMonth.minusMonths(2));
            final List<PainData> threeMonthPains = painDataSource.getMonthlyPainDatas(firstDayOfCurrentMonth.minusMonths(3));

            StringBuilder sb = new StringBuilder();
            final Map<String, Double> currentMonthAverages = PainUtils.computeSnomedAverage(currentMonthPains);
            final Map<String, Double> oneMonthAverages = PainUtils.computeSnomedAverage(oneMonthPains);
            final Map<String, Double> twoMonthAverages = PainUtils.computeSnomedAverage(twoMonthPains);
            final Map<String, Double> threeMonthAverages = PainUtils.computeSnomedAverage(threeMonthPains);

            // Placeholder shown for any month that has no average for the point.
            final String noValue = getActivity().getString(R.string.dash_no_value);
            List<Map.Entry<String, Double>> entries = Lists.newArrayList(currentMonthAverages.entrySet());
            // highest average first
            Collections.sort(entries, new Comparator<Map.Entry<String, Double>>() {
                @Override
                public int compare(Map.Entry<String, Double> lhs, Map.Entry<String, Double> rhs) {
                    return -Double.compare(lhs.getValue(), rhs.getValue());
                }
            });
            for (Map.Entry<String, Double> areaValueEntry : entries) {
                final String id = areaValueEntry.getKey();
                final Optional<AnatomicPoint> anatomicPointOptional = painDataSource.getAnatomicAreas().findPointBySnomed(id);
                // A code with no matching point in the anatomic areas is skipped and adds no text.
                if (!anatomicPointOptional.isPresent()) {
                    continue;
                }
                final String pointName = anatomicPointOptional.get().getLongName();
                final PainData mostRecentPain = painDataSource.getMostRecentPain(id);

                String monthTrendValue = noValue;
                String oneMonthLastValue = noValue;
                String twoMonthLastValue = noValue;
                String threeMonthLastValue = noValue;
                // This is the default alert, used when last month has no average for the point. It
                // needs this month's average to be at least 5.0 and the point's most recent entry
                // to fall within the last seven days, measured from the current time in the device
                // zone.
                boolean alert = areaValueEntry.getValue() >= 5.0 &&
                                (mostRecentPain != null &&
                                 mostRecentPain.getDate().isAfter(DateTime.now().minusWeeks(1)));

                final String currentMonthValue = NumberFormats.ONE_DIGIT_OPT_FORMAT.format(currentMonthAverages.get(id));
                if (oneMonthAverages.containsKey(id)) {
                    // if pain not stopped this month
                    oneMonthLastValue = NumberFormats.ONE_DIGIT_OPT_FORMAT.format(oneMonthAverages.get(id));

                    // When last month has a value, the alert is recomputed from the trend alone.
                    // For example, 6.0 now against 5.0 gives +1.0, and with 6.0 at or above 5.0
                    // the alert is raised. 6.0 against 7.0 raises no alert, however recent the
                    // last entry is.
                    final double monthTrend = currentMonthAverages.get(id) - oneMonthAverages.get(id);
                    alert = monthTrend > 0 &&
                            currentMonthAverages.get(id) >= 5.0;

                    // An exact zero change shows the stable-variation text instead of a number.
                    if (monthTrend == 0) {
                        monthTrendValue = getString(R.string.stable_variation_text);
                    } else {
                        monthTrendValue = NumberFormats.FORCE_PLUS_ONE_DIGIT_OPT_FORMAT.format(monthTrend);
                    }
                }
                if (twoMonthAverages.containsKey(id)) {
                    // if pain not stopped this month
                    twoMonthLastValue = NumberFormats.ONE_DIGIT_OPT_FORMAT.format(twoMonthAverages.get(id));
                }
                if (threeMonthAverages.containsKey(id)) {
                    // if pain not stopped this month
                    threeMonthLastValue = NumberFormats.ONE_DIGIT_OPT_FORMAT.format(threeMonthAverages.get(id));
                }
                // The alert flag only chooses between the two templates; both take the same ten
                // arguments.
                int tplText = alert ? R.string.pain_points_trend_point_alert : R.string.pain_points_trend_point;
                String text = getString(
                        tplText,
                        // Point name
                        StringUtils.capitalize(pointName),
                        // Compared month # String
                        firstDayOfCurrentMonth.minusMonths(1).toString("MMMM"),
                        // Diff with last month
                        monthTrendValue,
                        // Actual month Average
                        currentMonthValue,
                        // 1 month ago # String
                        firstDayOfCurrentMonth.minusMonths(1).toString("MMMM"),
                        // # month back Average
                        oneMonthLastValue,
                        firstDayOfCurrentMonth.minusMonths(2).toString("MMMM"),
                        // # 2 month back Average
                        twoMonthLastValue,
                        firstDayOfCurrentMonth.minusMonths(3).toString("MMMM"),
                        // # 3 month back Average
                        threeMonthLastValue
                );
                sb.append(text);
            }
            // One trailing "<br>", if present, is removed before the joined text is parsed as
            // HTML.
            painPointsTrendBlock.setBody(Html.fromHtml(StringUtils.removeEnd(sb.toString(), "<br>")));
        } else {
            painPointsTrendBlock.setVisibility(View.GONE);
        }
    }

    /**
     * The add button opens the pain entry editor; a tap on the header opens the detail view only
     * when at least one entry exists and the host is a PainModuleActivity.
     */
    @Override public void onClick(View v) {
        if (v == saveButton) {
            saveAdviceToNotes();
        } else if (v == addValueButton) {
            PainUtils.startPainEditionActivity(getActivity());
        } else if (v == painHeaderBlockView && painDataSource.getPainDatas().size() > 0) {
            // display pain detailed
            final Activity lifecycleActivity = getActivity();
            if (lifecycleActivity instanceof PainModuleActivity) {
                ((PainModuleActivity)lifecycleActivity).startPainDetailedActivity();
            }
        }
    }

    private void saveAdviceToNotes() {
        System.getProperty("line.separator");
    }

    /**
     * The host activity must implement PainDataSource; otherwise the ClassCastException is thrown
     * again with the activity named in its message.
     */
    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            painDataSource = (PainDataSource) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                                         + " must implement PainDataSource");
        }

        localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        // refresh the fragment on measure updates
        if (receiver == null) {
            // Listens for local ACTION_SEND broadcasts, filtered on the measure-update category.
            IntentFilter mainIntentFilter = new IntentFilter(Intent.ACTION_SEND);
            mainIntentFilter.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");
            receiver = new BroadcastReceiver() {
                @Override public void onReceive(Context context, Intent intent) {
                    // Skips the refresh once the source has been cleared.
                    if (painDataSource != null) {
                        initFragment();
                    }
                }
            };
            localBroadcastManager.registerReceiver(receiver, mainIntentFilter);
        }
    }

    @Override public void onDetach() {
        super.onDetach();
        // Unregisters through the manager saved in onAttach; the source and receiver are then
        // cleared, so onAttach builds and registers them again.
        localBroadcastManager.unregisterReceiver(receiver);
        painDataSource = null;
        receiver = null;
    }

    /**
     * Called when a synthetic block collapses; scrolls to the block's top offset within its
     * parent.
     */
    @Override public void onSyntheticBlockCollapse(AdvisorPainSyntheticBlock source) {
        scrollView.scrollTo(0, source.getTop());
    }
}
