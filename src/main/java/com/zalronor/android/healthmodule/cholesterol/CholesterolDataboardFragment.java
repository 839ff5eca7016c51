/*
 * Shows a user's lipid measurements: a header with the latest LDL and either HDL or a Framingham
 * cardio risk, up to three per-day summary blocks, four trend plots, and floating buttons that add
 * a value or open a measure's history. The hosting activity supplies every measure list through
 * CholesterolDataSource, bound in onAttach. The injected database tables are used only to compute
 * the Framingham risk. Each local broadcast in the measure-update category reruns initFragment,
 * which hides every section, recomputes the risk, then rebuilds and shows only the parts that have
 * data. Add buttons, the trend button and plot zoom controls start other activities, keyed by a
 * measure code string.
 */
package com.zalronor.android.healthmodule.cholesterol;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.access.ProtectedFeature;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.views.AdvisorDetailedBlock;
import com.zalronor.android.common.ui.views.NoDataView;
import com.zalronor.android.common.ui.views.ZalronorPlotInterface;
import com.zalronor.android.common.ui.views.ZalronorPlotView;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.biology.BiologyEditionActivity;
import com.zalronor.android.healthmodule.biology.BiologyHistoryActivity;
import com.zalronor.android.home.ModuleItem;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.biology.CholesterolData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;
import com.zalronor.android.tools.ZalronorMathTools;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Implements ZalronorPlotInterface so each plot created here can call back onZoomIn and the
 * tooltip methods.
 */
public class CholesterolDataboardFragment extends ViewBinderFragment
        implements View.OnClickListener, ZalronorPlotInterface {

    /**
     * Factors applied to stored mmol/L values to get the second displayed unit; LDL, HDL and total
     * cholesterol share the first factor, while triglycerides use the second.
     */
    private static final double CHOLESTEROL_MMOL_TO_GRAMS = CholesterolReferences.CHOLES_MMOLES_TO_GRAMS;
    private static final double TRIGLYCERIDE_MMOL_TO_GRAMS = CholesterolReferences.TRIGLY_MMOLES_TO_GRAMS;

    @BindView(R.id.moduleCholesterolTrendAnalysis)
    RelativeLayout trendAnalysisButton;

    @BindView(R.id.moduleCholesterolAddMenu)
    FloatingActionMenu addCholesterolMenu;

    @BindView(R.id.moduleCholesterolAddValue)
    FloatingActionButton addValueButton;

    @BindView(R.id.moduleCholesterolAddMenuContainer)
    ScrollView addMenuContainer;

    @BindView(R.id.moduleCholesterolAddLdl)
    FloatingActionButton addLdlButton;

    @BindView(R.id.moduleCholesterolAddHdl)
    FloatingActionButton addHdlButton;

    @BindView(R.id.moduleCholesterolAddTotal)
    FloatingActionButton addTotalButton;

    @BindView(R.id.moduleCholesterolAddTrigly)
    FloatingActionButton addTriglyButton;

    @BindView(R.id.moduleCholesterolHeaderBlock)
    CholesterolHeaderBlockView moduleCholesterolHeaderBlock;

    @BindView(R.id.commonLayout)
    LinearLayout cholesterolDataLayout;

    @BindView(R.id.cholesterol_data_day0)
    AdvisorDetailedBlock cholesterolDataBlock0;

    @BindView(R.id.cholesterol_data_day1)
    AdvisorDetailedBlock cholesterolDataBlock1;

    @BindView(R.id.cholesterol_data_day2)
    AdvisorDetailedBlock cholesterolDataBlock2;

    @BindView(R.id.cholesterol_no_data)
    NoDataView noDataLayout;

    @BindView(R.id.total_cholesterol_graph_container)
    LinearLayout totalCholesterolGraphContainer;

    @BindView(R.id.hdl_graph_container)
    LinearLayout hdlGraph;

    @BindView(R.id.ldl_graph_container)
    LinearLayout ldlGraph;

    @BindView(R.id.triglycerides_graph_container)
    LinearLayout triglyceridesGraphContainer;

    /**
     * Set in onViewCreated; every limit lookup and the Framingham computation read it.
     */
    private UserData userData;
    private UserConnectionData userConnectionData;
    @Inject
    DbBiologyTable biologyTable;
    @Inject
    DbBloodPressureTable bloodPressureTable;
    /**
     * Recomputed on each initFragment. A null value or a negative risk both mean no Framingham
     * risk is available.
     */
    private FraminghamUtils.CardioRisk cardioRisk;

    /**
     * Used by the Dagger factory, which then fills the two table fields.
     */
    @Inject
    public CholesterolDataboardFragment() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // dataSource is already set here, because onAttach runs before onViewCreated in the
        // fragment lifecycle.
        userData = dataSource.getCurrentUser();

        addValueButton.setOnClickListener(this);
        addLdlButton.setOnClickListener(this);
        addHdlButton.setOnClickListener(this);
        addTotalButton.setOnClickListener(this);
        addTriglyButton.setOnClickListener(this);
        addMenuContainer.fullScroll(View.FOCUS_DOWN);
        // On close, restores the single add button and hides the container, undoing what onClick
        // does for addValueButton.
        addCholesterolMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                if (!opened) {
                    addValueButton.setVisibility(View.VISIBLE);
                    addMenuContainer.setVisibility(View.INVISIBLE);
                }
                addMenuContainer.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Returns true only when the menu was open and an animated close was started; when it was
     * already closed, nothing changes and false is returned.
     */
    public boolean closeFloatingActionMenu() {
        if (addCholesterolMenu.isOpened()) {
            addCholesterolMenu.close(true);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Every section is hidden first, so a refresh after data disappears leaves no stale section
     * visible. The risk is computed before the limits because the LDL limits depend on it.
     */
    private void initFragment() {
        cardioRisk = FraminghamUtils.computeFraminghamRiskAndRiskFactor(
                userData, biologyTable, bloodPressureTable);
        moduleCholesterolHeaderBlock.setVisibility(View.GONE);
        cholesterolDataLayout.setVisibility(View.GONE);
        trendAnalysisButton.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        // If none of the four lists has data, only the no-data view stays visible.
        if (hasData(dataSource)) {
            CholesterolUtils.LdlLimits ldlLimits = FraminghamUtils.getLdlLimitsForUser(userData, getFraminghamRisk());
            CholesterolUtils.CholesterolLimits hdlLimits = CholesterolUtils.getHdlLimitsForUser(userData);
            List<BiologyData> ldlMeasures = dataSource.getLastLdlMeasures();

            // The header appears only when the first LDL entry is dated less than three years
            // before now; older or missing LDL leaves it hidden while the rest of the screen still
            // shows.
            if (!ldlMeasures.isEmpty()
                    && ldlMeasures.get(0).getDate().isAfter(DateTime.now().minusYears(3))) {
                BiologyData ldlMeasure = ldlMeasures.get(0);
                // A missing HDL value does not block the header; the header block itself picks
                // between HDL and the Framingham risk.
                Optional<BiologyData> hdlMeasure = dataSource.getLastHdlMeasures().isEmpty()
                        ? Optional.<BiologyData>absent()
                        : Optional.of(dataSource.getLastHdlMeasures().get(0));

                initHeaderBlock(ldlMeasure, hdlMeasure, ldlLimits, hdlLimits);
                moduleCholesterolHeaderBlock.setVisibility(View.VISIBLE);
            }

            cholesterolDataLayout.setVisibility(View.VISIBLE);
            // Either feature is enough to show the trend button and attach its click handler.
            if (userData.hasProtectedFeature(ProtectedFeature.DYSLIPIDEMIA_SCREENING_TREND)
                    || userData.hasProtectedFeature(ProtectedFeature.DYSLIPIDEMIA_MONITORING_TREND)) {
                trendAnalysisButton.setVisibility(View.VISIBLE);
                trendAnalysisButton.setOnClickListener(this);
            }
            initRecentDataBlocks();
            // Thresholds are passed in mmol/L: the LDL limit, and the lower limit for HDL.
            createGraphs(ldlLimits.getLimit(), hdlLimits.getLowerLimit());
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True when at least one of the four lists is non-null and non-empty; a null list counts as
     * empty.
     */
    private boolean hasData(CholesterolDataSource dataSource) {
        return (dataSource.getLastLdlMeasures() != null && !dataSource.getLastLdlMeasures().isEmpty())
                || (dataSource.getLastHdlMeasures() != null && !dataSource.getLastHdlMeasures().isEmpty())
                || (dataSource.getLastCholesterolMeasures() != null && !dataSource.getLastCholesterolMeasures().isEmpty())
                || (dataSource.getLastTriglyceridesMeasures() != null && !dataSource.getLastTriglyceridesMeasures().isEmpty());
    }

    private void initHeaderBlock(BiologyData ldlMeasure, Optional<BiologyData> hdlMeasure,
                                 CholesterolUtils.LdlLimits ldlLimits, CholesterolUtils.CholesterolLimits hdlLimits) {
        moduleCholesterolHeaderBlock.configureLastLdlBlock(ldlMeasure, ldlLimits);
        moduleCholesterolHeaderBlock.configureLastHdlOrFraminghamBlock(
                hasFraminghamRisk(), hdlMeasure, getFraminghamRisk(), hdlLimits);
    }

    /**
     * Each graph gets its measure code, title, conversion factor and threshold in mmol/L. Only HDL
     * passes flipThreshold as true, and it is the only one that uses a lower limit; the other
     * three use an upper limit.
     */
    private void createGraphs(double ldlLimit, double hdlLimit) {
        createGraph("P3-73414", dataSource.getLastLdlMeasures(),
                ldlGraph, R.string.cholesterol_ldl_title, CHOLESTEROL_MMOL_TO_GRAMS, ldlLimit, false);
        createGraph("P3-73052", dataSource.getLastHdlMeasures(),
                hdlGraph, R.string.cholesterol_hdl_title, CHOLESTEROL_MMOL_TO_GRAMS, hdlLimit, true);
        createGraph("P3-72410", dataSource.getLastTotalCholesterolMeasures(),
                totalCholesterolGraphContainer, R.string.total_cholesterol_title, CHOLESTEROL_MMOL_TO_GRAMS,
                CholesterolUtils.getCholTotalLimitsForUser(userData).getUpperLimit(), false);
        createGraph("P3-74170", dataSource.getLastTriglyceridesMeasures(),
                triglyceridesGraphContainer, R.string.cholesterol_triglycerides_title, TRIGLYCERIDE_MMOL_TO_GRAMS,
                CholesterolUtils.getTriglycerideLimitsForUser(userData).getUpperLimit(), false);
    }

    /**
     * The measures list must be non-null; an empty list hides the whole container. The zoom button
     * opens the history screen for snomedCode.
     */
    private void createGraph(final String snomedCode, List<BiologyData> measures, LinearLayout graphContainer,
                             int title, double cholesMmolesToGrams, double thresholdInMmolesPerLiter,
                             boolean flipThreshold) {
        if (!measures.isEmpty()) {
            final TextView graphTitle = (TextView) graphContainer.findViewById(R.id.graph_holder_title);
            graphTitle.setText(title);
            FrameLayout graphHolder = (FrameLayout) graphContainer.findViewById(R.id.graph_holder);
            View graphZoom = graphContainer.findViewById(R.id.zoom_graph_button);
            graphZoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMeasureBiologyHistory(snomedCode);
                }
            });
            // Replaces any previous plot view, since initFragment runs on every update
            // broadcast.
            graphHolder.removeAllViews();
            graphHolder.addView(createPlotView(measures, cholesMmolesToGrams,
                    thresholdInMmolesPerLiter, flipThreshold));
            graphContainer.setVisibility(View.VISIBLE);
        } else {
            graphContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The plot identifier is the first measure's own code, which onZoomIn later passes to the
     * history screen. The threshold is converted and then rounded: with factor k, 1.3 mmol/L
     * becomes round2(1.3k). Tooltips are disabled, matching the null tooltip callbacks below.
     */
    private ZalronorPlotView createPlotView(List<BiologyData> measures, double mmolesToGramsRatio,
                                         double thresholdInMmols, boolean flipThreshold) {
        ZalronorPlotView zalronorPlotView = new ZalronorPlotView(this, measures.get(0).getSnomedCode());
        double threshold = thresholdInMmols * mmolesToGramsRatio;
        double roundedThreshold = ZalronorMathTools.round2decimalPlaces(threshold);
        CholesterolPlotDataConverter dataConverter = new CholesterolPlotDataConverter(
                getActivity(), measures, roundedThreshold, mmolesToGramsRatio);
        dataConverter.flipThreshold(flipThreshold);
        zalronorPlotView.disableToolTip();
        zalronorPlotView.drawSummaryPlot(getActivity(), dataConverter.convert(false),
                true, getActivity().getResources().getColor(R.color.Zalronor_snow));
        return zalronorPlotView;
    }

    /**
     * A risk of zero counts as available; only a null cardioRisk or a negative value does not.
     */
    private boolean hasFraminghamRisk() {
        return cardioRisk != null && cardioRisk.getFraminghamRisk() >= 0;
    }

    /**
     * -1 is the sentinel for no risk, passed on to the limit and header methods.
     */
    private int getFraminghamRisk() {
        return cardioRisk != null ? cardioRisk.getFraminghamRisk() : -1;
    }

    /**
     * Fills the format string with three values in order: the measure name, the converted value
     * (factor times measure), and the raw mmol value. Example: a measure of 2.5 with factor k
     * gives the name, format(2.5k), and "2.5".
     */
    private String getDayCholesterolMeasureFormatted(int stringId, int measureNameId,
                                                     double measure, double mmolesToGramsRatio) {
        return getString(stringId, getString(measureNameId),
                NumberFormats.TWO_DIGIT_OPT_FORMAT.format(mmolesToGramsRatio * measure),
                NumberFormats.TWO_DIGIT_OPT_FORMAT.format(measure));
    }

    private String getDayCholesterolRatioFormatted(int stringId, int ratioNameId, double ratio) {
        return getString(stringId, getString(ratioNameId), NumberFormats.TWO_DIGIT_OPT_FORMAT.format(ratio));
    }

    /**
     * Both sides are converted and rounded to two decimals before dividing, so the ratio matches
     * the displayed values. Example: with factor k, ldl 3.0 and hdl 1.5 give
     * round2(3k)/round2(1.5k), which is close to 2 but not always exactly 2.
     */
    private double computeRatio(double numerator, double denominator) {
        return ZalronorMathTools.round2decimalPlaces(numerator * CHOLESTEROL_MMOL_TO_GRAMS) /
                ZalronorMathTools.round2decimalPlaces(denominator * CHOLESTEROL_MMOL_TO_GRAMS);
    }

    /**
     * Pads the grouped list with nulls up to three entries, so the list must be modifiable.
     * Example: one day with data gives [d, null, null], so blocks 1 and 2 are hidden.
     */
    private void initRecentDataBlocks() {
        int daysCount = 3;
        List<CholesterolData> groupedDataByDay =
                CholesterolUtils.groupByDay(dataSource.getCholesterolForLastDaysWithData(daysCount), daysCount);
        while (groupedDataByDay.size() < daysCount) {
            groupedDataByDay.add(null);
        }
        initDayDataBlock(cholesterolDataBlock0, groupedDataByDay.get(0));
        initDayDataBlock(cholesterolDataBlock1, groupedDataByDay.get(1));
        initDayDataBlock(cholesterolDataBlock2, groupedDataByDay.get(2));
    }

    /**
     * Builds an HTML summary for one day. Each present measure gets a normal or alert line, and
     * ratio lines follow LDL and HDL when the second value exists. A null day hides the block.
     */
    private void initDayDataBlock(AdvisorDetailedBlock block, CholesterolData cholesterolData) {
        if (cholesterolData == null) {
            block.setVisibility(View.GONE);
            return;
        } else {
            block.setVisibility(View.VISIBLE);
        }

        int framinghamRisk = getFraminghamRisk();
        DateTime day = cholesterolData.getDate();
        // The date is shown in the device's default time zone, using the medium date format
        // resource.
        block.setTitleText(getString(R.string.cholesterol_day_block_title,
                day.withZone(DateTimeZone.getDefault()).toString(getString(R.string.zalronor_txt_medium_date_format))));

        StringBuffer sb = new StringBuffer();

        if (cholesterolData.getLdl() != null) {
            double ldl = cholesterolData.getLdl().getMeasure();
            // LDL is an alert whenever it is not below the risk-dependent limit.
            int measureLabelStringId = FraminghamUtils.getLdlLimitsForUser(userData, framinghamRisk)
                    .isBelowLimit(ldl) ? R.string.cholesterol_day_block_value_line :
                    R.string.cholesterol_day_block_value_line_alert;
            sb.append(getDayCholesterolMeasureFormatted(measureLabelStringId, R.string.cholesterol_ldl_title,
                    ldl, CHOLESTEROL_MMOL_TO_GRAMS));
            // The LDL/HDL ratio line is appended right after the LDL line, without an
            // html_newline, and alerts at or above LDL_HDL_RATIO_LIMIT.
            if (cholesterolData.getHdl() != null) {
                double hdl = cholesterolData.getHdl().getMeasure();
                double ratio = computeRatio(ldl, hdl);
                int ratioLabelStringId = ratio >= CholesterolReferences.LDL_HDL_RATIO_LIMIT ?
                        R.string.cholesterol_day_block_ratio_line_alert :
                        R.string.cholesterol_day_block_ratio_line;
                sb.append(getDayCholesterolRatioFormatted(ratioLabelStringId,
                        R.string.cholesterol_ldl_hdl_ratio_title, ratio));
            }
        }

        if (cholesterolData.getHdl() != null) {
            double hdl = cholesterolData.getHdl().getMeasure();
            // A separator goes in only when something was written before, so the first section
            // never starts with a blank line.
            if (sb.length() > 0) {
                sb.append(getString(R.string.html_newline));
            }
            // HDL is an alert whenever it is not above the lower limit, the reverse direction from
            // the other measures.
            int measureLabelStringId = CholesterolUtils.getHdlLimitsForUser(userData)
                    .isAboveLowerLimit(hdl) ?
                    R.string.cholesterol_day_block_value_line :
                    R.string.cholesterol_day_block_value_line_alert;
            sb.append(getDayCholesterolMeasureFormatted(measureLabelStringId, R.string.cholesterol_hdl_title,
                    hdl, CHOLESTEROL_MMOL_TO_GRAMS));
            // The total/HDL ratio is shown only under the HDL section, so it needs both values; it
            // alerts at or above CHOL_TOTAL_HDL_RATIO_LIMIT.
            if (cholesterolData.getCholesterolTotal() != null) {
                double totalChol = cholesterolData.getCholesterolTotal().getMeasure();
                double ratio = computeRatio(totalChol, hdl);
                int ratioLabelStringId = ratio >= CholesterolReferences.CHOL_TOTAL_HDL_RATIO_LIMIT ?
                        R.string.cholesterol_day_block_ratio_line_alert :
                        R.string.cholesterol_day_block_ratio_line;
                sb.append(getDayCholesterolRatioFormatted(ratioLabelStringId,
                        R.string.cholesterol_total_hdl_ratio_title, ratio));
            }
        }

        if (cholesterolData.getCholesterolTotal() != null) {
            double totalChol = cholesterolData.getCholesterolTotal().getMeasure();
            if (sb.length() > 0) {
                sb.append(getString(R.string.html_newline));
            }
            // Total cholesterol and triglycerides are alerts only when above their upper limits.
            int measureLabelStringId = CholesterolUtils.getCholTotalLimitsForUser(userData)
                    .isAboveUpperLimit(totalChol) ?
                    R.string.cholesterol_day_block_value_line_alert :
                    R.string.cholesterol_day_block_value_line;
            sb.append(getDayCholesterolMeasureFormatted(measureLabelStringId, R.string.total_cholesterol_title,
                    totalChol, CHOLESTEROL_MMOL_TO_GRAMS));
        }

        if (cholesterolData.getTriglycerides() != null) {
            double triglycerides = cholesterolData.getTriglycerides().getMeasure();
            if (sb.length() > 0) {
                sb.append(getString(R.string.html_newline));
            }
            int measureLabelStringId = CholesterolUtils.getTriglycerideLimitsForUser(userData)
                    .isAboveUpperLimit(triglycerides) ?
                    R.string.cholesterol_day_block_value_line_alert :
                    R.string.cholesterol_day_block_value_line;
            sb.append(getDayCholesterolMeasureFormatted(measureLabelStringId, R.string.cholesterol_triglycerides_title,
                    triglycerides, TRIGLYCERIDE_MMOL_TO_GRAMS));
        }

        // Parsed as HTML because the lines are separated by the html_newline resource rather than
        // plain line breaks.
        block.setDetailedAnalysisText(Html.fromHtml(sb.toString()));
    }

    @Override
    public void onClick(View v) {
        // Starts the trend module only when the host is a ZalronorRoboFragmentActivity; otherwise
        // the click does nothing.
        if (v == trendAnalysisButton) {
            if (getActivity() instanceof ZalronorRoboFragmentActivity) {
                ZalronorRoboFragmentActivity zalronorActivity = (ZalronorRoboFragmentActivity) getActivity();
                zalronorActivity.startModule(ModuleItem.TrendCholesterol);
            }
        } else if (v == addValueButton) {
            // Swaps the single add button for the expanded menu; onMenuToggle reverses this when
            // the menu closes.
            addMenuContainer.setVisibility(View.VISIBLE);
            addValueButton.setVisibility(View.GONE);
            addCholesterolMenu.open(true);
        } else if (v == addLdlButton || v == addHdlButton || v == addTotalButton || v == addTriglyButton) {
            // HDL, total and triglyceride buttons each map to their own code; anything else
            // reaching this branch, which is the LDL button, gets the code used for the LDL graph.
            String snomedCode = v == addHdlButton ?
                    "P3-73052" : v == addTotalButton ?
                    "P3-72410" : v == addTriglyButton ?
                    "P3-74170" : "P3-73414";
            Intent intent = new Intent(getActivity(), BiologyEditionActivity.class);
            intent.putExtra("ZALRONOR_SNOMED_CODE", snomedCode);
            // Toggles the open menu shut before the editor starts, which restores the add button
            // through onMenuToggle.
            addCholesterolMenu.toggle(true);
            // Started through the activity, so the result with REQUEST_MEASURE_EDIT goes to the
            // activity, not to this fragment.
            getActivity().startActivityForResult(intent, Constants.REQUEST_MEASURE_EDIT);
        }
    }

    /**
     * The hosting activity cast to CholesterolDataSource; null between onDetach and the next
     * onAttach.
     */
    private CholesterolDataSource dataSource;
    private BroadcastReceiver receiver;
    private LocalBroadcastManager localBroadcastManager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement CholesterolDataSource fails at attach time, with the
            // activity's name in the message.
            this.dataSource = (CholesterolDataSource) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    activity.toString() + " must implement BloodPressureAdvisorListener");
        }
        localBroadcastManager = LocalBroadcastManager.getInstance(activity);

        // receiver is null on the first attach and after each onDetach, so only one registration
        // exists while attached.
        if (receiver == null) {
            // The filter uses ACTION_SEND together with the measure-update category.
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SEND);
            intentFilter.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");

            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context lContext, Intent lIntent) {
                    // Skips the refresh when no data source is bound.
                    if (dataSource != null) {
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
        // Unregistering and clearing receiver lets the next onAttach register a fresh one.
        localBroadcastManager.unregisterReceiver(receiver);
        this.dataSource = null;
        this.receiver = null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_cholesterol_databoard;
    }

    @Override
    public void onZoomIn(ZalronorPlotView zalronorPlotView) {
        // The identifier is the measure code set in createPlotView, so zooming a plot opens the
        // same history screen as its zoom button.
        openMeasureBiologyHistory(zalronorPlotView.getIdentifier());
    }

    @Override
    public String getTooltipText(int dataIdentifier) {
        return null;
    }

    @Override
    public String getTooltipMeasureDate(int dataIdentifier) {
        return null;
    }

    private void openMeasureBiologyHistory(String snomedCode) {
        Intent intent = new Intent(getActivity(), BiologyHistoryActivity.class);
        intent.putExtra("ZALRONOR_SNOMED_CODE", snomedCode);
        // Uses the fixed request code 1000, delivered to the activity's result handler.
        getActivity().startActivityForResult(intent, 1000);
    }

}
