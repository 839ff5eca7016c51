/*
 * Builds the temperature advice screen: a header with the latest reading and its change from the
 * previous one, an advice section picked by temperature range, weekly key numbers with a pie plot
 * of value ranges, and day and month detail blocks. All data comes from the host activity, which
 * onAttach casts to TemperatureDataSource. onAttach must therefore run before onViewCreated, which
 * wires the click and collapse listeners and then calls initFragment to fill every block. A local
 * broadcast receiver, registered in onAttach and removed in onDetach, calls initFragment again
 * whenever a measure update is broadcast, so the whole screen is recomputed from the data source
 * each time.
 */
package com.zalronor.android.healthmodule.temperature;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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
import com.google.common.collect.Range;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.snomed.TemperatureConstants;
import com.zalronor.android.common.ui.plots.PiePlotData;
import com.zalronor.android.common.ui.views.AdvisorDetailedBlock;
import com.zalronor.android.common.ui.views.AdvisorDetailedBlockListener;
import com.zalronor.android.common.ui.views.AdvisorSectionView;
import com.zalronor.android.common.ui.views.AdvisorTemperatureDetailedBlock;
import com.zalronor.android.common.ui.views.TemperatureDashboardView;
import com.zalronor.android.measure.temperature.TemperatureData;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class AdvisorTemperatureFragment extends ViewBinderFragment implements View.OnClickListener,
        AdvisorDetailedBlockListener {
    /**
     * Bundle key for the top padding in dp. It is only read when ARG_SCROLL_Y is also present and
     * the host implements ObservableScrollViewCallbacks.
     */
    public static final String ARG_PADDING_TOP = "ARG_PADDING_TOP";
    /**
     * Bundle key for the scroll offset restored after the first layout. Its presence gates reading
     * both arguments.
     */
    public static final String ARG_SCROLL_Y = "ARG_SCROLL_Y";

    /**
     * The same instant as nowDate, shown in the device's default zone. It is passed to every data
     * source query, so the 24-hour, daily, weekly and monthly windows follow local time. It is
     * reset on each initFragment call.
     */
    private DateTime localTzNow;
    private DateTime nowDate;

    public static final int PERIOD_THREE_YEARS = 1095;

    @BindView(R.id.advisors_temperature_save) Button saveButton;
    @BindView(R.id.temperature_header_block) TemperatureHeaderBlockView temperatureHeaderBlockView;
    @BindView(R.id.temperature_last_value_analysis) AdvisorSectionView temperatureLastValueSectionView;
    @BindView(R.id.temperature_dashboard_view) TemperatureDashboardView temperatureDashboardView;
    @BindView(R.id.temperature_month_synthetic_block) AdvisorTemperatureDetailedBlock advisorMonthTemperatureDetailedBlock;
    @BindView(R.id.temperature_day_synthetic_block) AdvisorTemperatureDetailedBlock advisorDayTemperatureDetailedBlock;
    @BindView(R.id.temperature_add_value) FloatingActionButton addValueButton;

    /**
     * The host activity itself. It is set in onAttach and null after onDetach.
     */
    private TemperatureDataSource temperatureDataSource;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Created at most once per attach. The null check in onAttach prevents a second registration,
     * and onDetach clears it so the next attach registers a fresh receiver.
     */
    private BroadcastReceiver receiver;
    private ObservableScrollView scrollView;

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_advisor_temperature;
    }


    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Looked up by id rather than through a @BindView field.
        scrollView = (com.github.ksoichiro.android.observablescrollview.ObservableScrollView) rootView.findViewById(R.id.scroll);

        final Activity parentActivity = getActivity();

        int paddingTop = 0;
        // Without this callback interface on the host, paddingTop stays 0 and no scroll position
        // is restored.
        if (parentActivity instanceof ObservableScrollViewCallbacks) {
            // Padding for the scroll view header
            Bundle args = getArguments();
            if (args != null && args.containsKey(ARG_SCROLL_Y)) {
                // A bundle holding ARG_PADDING_TOP without ARG_SCROLL_Y leaves the padding at 0.
                paddingTop = args.getInt(ARG_PADDING_TOP, 0);
                final int scrollY = args.getInt(ARG_SCROLL_Y, 0);
                // The scroll is deferred until the global layout pass, so the content has been
                // measured when scrollTo runs.
                ScrollUtils.addOnGlobalLayoutListener(scrollView, new Runnable() {
                    @Override public void run() {
                        scrollView.scrollTo(0, scrollY);
                    }
                });
            }
            scrollView.setTouchInterceptionViewGroup((ViewGroup) parentActivity.findViewById(R.id.root));
            scrollView.setScrollViewCallbacks((ObservableScrollViewCallbacks) parentActivity);
        }

        // Gives PixelUtils the display metrics that dpToPix on the next statement relies on.
        PixelUtils.init(getActivity());

        // The dp value is converted to pixels; for example, 56 dp at a density of 2.0 gives 112 px
        // of top padding.
        rootView.findViewById(R.id.advisorTemperatureRootLayout).setPadding(0, (int) PixelUtils.dpToPix(paddingTop), 0, 0);



        return rootView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fragment is the single click listener, and onClick tells the sources apart by
        // identity.
        addValueButton.setOnClickListener(this);

        temperatureHeaderBlockView.setClickable(true);
        temperatureHeaderBlockView.setOnClickListener(this);
        advisorDayTemperatureDetailedBlock.setOnSyntheticBlockCollapseListener(this);
        advisorMonthTemperatureDetailedBlock.setOnSyntheticBlockCollapseListener(this);

        // Runs only after the views are bound here and after onAttach has set the data source.
        initFragment();
    }

    private void initFragment() {

        // The current instant is taken in UTC and then re-expressed in local time; both fields
        // hold the same instant.
        nowDate = DateTime.now(DateTimeZone.UTC);
        localTzNow = nowDate.withZone(DateTimeZone.getDefault());

        List<TemperatureData> allTemperatures = temperatureDataSource.getAllTemperatures();
        int temperaturesCount = allTemperatures.size();
        displayTemperatureHeaderBlock();

        displayTemperatureLastValueAnalysis();

        temperatureDashboardView.setTitle(R.string.key_numbers_title);
        displayTemperatureWeeklySyntheticAnalysis();

        displayTemperatureDetailedAnalysis();
    }

    private void displayTemperatureHeaderBlock() {
        // shows the latest value of the last 24 hours and its variation from the previous one
        List<TemperatureData> last24hoursTemperatures = temperatureDataSource.getLast24hoursTemperatures(localTzNow);
        // Index 0 is treated as the current reading and index 1 as the previous one. An empty list
        // gives a null current value, and a single entry gives a null previous value.
        TemperatureData currentTemperature = !last24hoursTemperatures.isEmpty() ? last24hoursTemperatures.get(0) : null;
        temperatureHeaderBlockView.configureLastTemperatureLeftBlock(currentTemperature, localTzNow);
        TemperatureData previousTemperature = last24hoursTemperatures.size() >= 2 ? last24hoursTemperatures.get(1) : null;
        temperatureHeaderBlockView.configureTemperatureVariationRightBlock(currentTemperature, previousTemperature);

    }


    private void displayTemperatureLastValueAnalysis() {
        List<TemperatureData> last24hoursTemperatures = temperatureDataSource.getLast24hoursTemperatures(localTzNow);
        // The section is hidden when there is no reading in the last 24 hours.
        if(last24hoursTemperatures.isEmpty()){
            temperatureLastValueSectionView.setVisibility(View.GONE);
        } else {
            temperatureLastValueSectionView.setVisibility(View.VISIBLE);
            TemperatureData currentTemperature =  last24hoursTemperatures.get(0);
            // Chooses the wording for at-risk users instead of the normal wording.
            boolean atRisk = TemperatureUtils.userNeedsTemperatureAlert(temperatureDataSource.getCurrentUser());
            double temperature = currentTemperature.getCelsiusTemperature();
            int title = 0;
            int body = 0;
            // The ranges are tested in order and the first match wins; very low and low share the
            // same texts. A value in none of the ranges leaves title and body at 0, and they are
            // passed on as such.
            if (TemperatureConstants.VERY_LOW_RANGE.contains(temperature) || TemperatureConstants.LOW_RANGE.contains(temperature)) {
                title = atRisk ? R.string.temperature_risky_user_title_low : R.string.temperature_normal_user_title_low;
                body = atRisk ? R.string.temperature_risky_user_text_low : R.string.temperature_normal_user_text_low;
            }else if (TemperatureConstants.NORMAL_RANGE.contains(temperature)) {
                title = atRisk ? R.string.temperature_risky_user_title_normal : R.string.temperature_normal_user_title_normal;
                body = atRisk ? R.string.temperature_risky_user_text_normal : R.string.temperature_normal_user_text_normal;
            }else if(TemperatureConstants.HIGH_RANGE.contains(temperature)){
                title = atRisk ? R.string.temperature_risky_user_title_high : R.string.temperature_normal_user_title_high;
                body = atRisk ? R.string.temperature_risky_user_text_high : R.string.temperature_normal_user_text_high;
            }else if (TemperatureConstants.VERY_HIGH_RANGE.contains(temperature)) {
                title = atRisk ? R.string.temperature_risky_user_title_very_high : R.string.temperature_normal_user_title_very_high;
                body = atRisk ? R.string.temperature_risky_user_text_very_high : R.string.temperature_normal_user_text_very_high;
            }else if (TemperatureConstants.EXTREME_HIGH_RANGE.contains(temperature)) {
                title = atRisk ? R.string.temperature_risky_user_title_extreme : R.string.temperature_normal_user_title_extreme;
                body = atRisk ? R.string.temperature_risky_user_text_extreme : R.string.temperature_normal_user_text_extreme;
            }
            // The range-specific title is shown in the subtitle slot, with the section's own title
            // hidden.
            temperatureLastValueSectionView.setTitleVisibility(View.GONE);
            temperatureLastValueSectionView.setSubtitle(title);
            temperatureLastValueSectionView.setBody(body);
        }
    }

    private void displayTemperatureWeeklySyntheticAnalysis() {
        List<TemperatureData> weeklyTemperatures = temperatureDataSource.getWeeklyTemperatures(localTzNow);
        Integer totalTemperatures = weeklyTemperatures.size();
        // The statistics stay null for an empty week, so the dashboard receives a count of 0
        // together with null values.
        Integer riskPeriodCount = null;
        Double maxTemperature = null;
        Double minTemperature = null;
        Map<String, Integer> symptoms = null;
        Integer recordedSymptomsCount = null;
        if (weeklyTemperatures.size() > 0) {
            riskPeriodCount = TemperatureUtils.filterTemperatureAbove37_5(weeklyTemperatures).size();
            maxTemperature = TemperatureUtils.getMaxTemperature(weeklyTemperatures);
            minTemperature = TemperatureUtils.getMinTemperature(weeklyTemperatures);
            symptoms = TemperatureUtils.groupBySymptoms(weeklyTemperatures);
            // This counts the distinct keys returned by groupBySymptoms, not the number of
            // readings that carry a symptom.
            recordedSymptomsCount = symptoms.size();
        }
        temperatureDashboardView.setKeyNumbersValues(totalTemperatures, riskPeriodCount, maxTemperature, recordedSymptomsCount);

        TemperaturePlotDataConverter temperaturePlotDataConverter = new TemperaturePlotDataConverter(getActivity(), null, temperatureDataSource.getCurrentUser());
        // The distribution is computed even for an empty week. The legend then receives it with a
        // total of 0, while the pie data stays null.
        Map<Range<Double>, Integer> valueGroups = TemperatureUtils.getTemperatureDistribution(weeklyTemperatures);
        PiePlotData temperatureValuesPlotDataSet = weeklyTemperatures.isEmpty() ? null : temperaturePlotDataConverter.convertForPiePlot(valueGroups);

        temperatureDashboardView.drawTemperatureRangesPlot(temperatureValuesPlotDataSet);

        temperatureDashboardView.showTemperatureRangesPlotLegend(valueGroups, weeklyTemperatures.size());

        // Min, max and symptoms are only non-null when the week has readings.
        if (!weeklyTemperatures.isEmpty()) {
            temperatureDashboardView.setMeasuresInfo(minTemperature, maxTemperature, symptoms);
        }
    }



    private void displayTemperatureDetailedAnalysis() {
        advisorDayTemperatureDetailedBlock.setTitleText(getString(R.string.pain_day_analysis_title));
        advisorDayTemperatureDetailedBlock.setNoDataText(R.string.no_temperature_data_day);
        // Each block gets its title and no-data text first, and then the list it analyses.
        List<TemperatureData> dailyTemperatures = temperatureDataSource.getDailyTemperatures(localTzNow);
        advisorDayTemperatureDetailedBlock.displayTemperatureAnalysis(R.string.temperature_detailed_analysis_day, dailyTemperatures);

        // The title embeds the local month as an abbreviated month name followed by the year.
        advisorMonthTemperatureDetailedBlock.setTitleText(getString(R.string.pain_month_analysis_title, localTzNow.toString("MMM YYYY")));
        advisorMonthTemperatureDetailedBlock.setNoDataText(R.string.no_temperature_data_month);
        List<TemperatureData> monthlyTemperatures = temperatureDataSource.getMonthlyTemperatures(localTzNow);
        advisorMonthTemperatureDetailedBlock.displayTemperatureAnalysis(R.string.temperature_detailed_analysis_month, monthlyTemperatures);


    }



    @Override public void onClick(View clickedView) {
        if (clickedView == saveButton) {
            saveAdviceToNotes();
        } else if(clickedView == addValueButton){
            
            // Opens the edit screen with no existing temperature passed.
            TemperatureUtils.startEditionActivity(getActivity(), null);
        }else if (clickedView == temperatureHeaderBlockView) {
            // The detail screen opens only when at least one temperature exists and the host is a
            // TemperatureModuleActivity; otherwise the tap does nothing.
            if (temperatureDataSource.getAllTemperatures().size() > 0 &&
                    getActivity() instanceof TemperatureModuleActivity) {
                ((TemperatureModuleActivity) getActivity()).startTemperatureDetailedActivity();
            }
        }
    }

    /////////////////////////////
    // ACTIONS
    /////////////////////////////
    private void saveAdviceToNotes() {
        String nl = System.getProperty("line.separator");
    }


    @Override public void onAttach(Activity activity) {
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception

        super.onAttach(activity);
        try {
            // A host that is not a TemperatureDataSource fails here, and the exception is rethrown
            // with the host's description in the message.
            temperatureDataSource = (TemperatureDataSource) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement PainDataSource");
        }
        localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        if (receiver == null) {
            // Matches ACTION_SEND intents that carry this category. They are sent through
            // LocalBroadcastManager, so they stay within the app process.
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SEND);
            intentFilter.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");
            receiver = new BroadcastReceiver() {
                @Override public void onReceive(Context context, Intent intent) {
                    // Reload the displayed data when measures are updated
                    if (temperatureDataSource != null) {
                        // Redraws every block from fresh queries and a new current time.
                        initFragment();
                    }
                }
            };
            localBroadcastManager.registerReceiver(receiver, intentFilter);
        }

    }

    @Override public void onDetach() {
        super.onDetach();
        // The receiver is unregistered before being cleared, so the next onAttach creates and
        // registers a new one.
        localBroadcastManager.unregisterReceiver(receiver);
        temperatureDataSource = null;
        receiver = null;
    }


    @Override public void onAdvisorDetailedBlockCollapse(AdvisorDetailedBlock block) {
        // Uses the block's top, measured relative to its parent, as the scroll offset so that the
        // collapsed block starts at the top of the view.
        scrollView.scrollTo(0, block.getTop());
    }
}
