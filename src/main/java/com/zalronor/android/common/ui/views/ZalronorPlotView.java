/*
 * Wraps an inflated MultitouchPlot in a FrameLayout and draws XYPlotData either as a compact
 * summary chart or as a scrollable full-screen chart with threshold markers and tooltips.
 * drawSummaryPlot and drawFullPlot store the data, the premium flag, the mode and the background
 * color. They then rebuild every series through configurePlotSeries, which sorts data sets by
 * first Y value and builds a line or bar formatter for each, before a design method sets axes,
 * bounds and label paints. A tap inside the grid picks the nearest point of the first registered
 * series, shows an EasyDialog tooltip over it and rebuilds the series so the formatters receive
 * the selection; starting a scroll clears it again. The owning activity or fragment, when it
 * implements ZalronorPlotInterface, supplies tooltip texts and is asked to zoom in when a summary
 * plot is tapped.
 */
package com.zalronor.android.common.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.androidplot.LineRegion;
import com.androidplot.ui.SeriesAndFormatter;
import com.androidplot.ui.Size;
import com.androidplot.ui.SizeLayoutType;
import com.androidplot.ui.XLayoutStyle;
import com.androidplot.ui.XPositionMetric;
import com.androidplot.util.PixelUtils;
import com.androidplot.util.ValPixConverter;
import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.CatmullRomInterpolator;
import com.androidplot.xy.FillDirection;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.RectRegion;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYRegionFormatter;
import com.androidplot.xy.XYSeries;
import com.androidplot.xy.XYSeriesFormatter;
import com.androidplot.xy.XYStepMode;
import com.androidplot.xy.YValueMarker;
import com.google.common.collect.Lists;
import com.michael.easydialog.EasyDialog;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.plots.MultitouchPlot;
import com.zalronor.android.common.ui.plots.ZalronorBarFormatter;
import com.zalronor.android.common.ui.plots.ZalronorLineAndPointFormatter;
import com.zalronor.android.common.ui.plots.ZalronorPlotBarFormatterParams;
import com.zalronor.android.common.ui.plots.ZalronorPlotPointFormatter;
import com.zalronor.android.common.ui.plots.XYPlotData;
import com.zalronor.android.common.ui.plots.XYPlotDataSet;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ZalronorPlotView extends FrameLayout {

     /**
     *  Determines if label is shown in full screen mode.
     */
    private boolean isDetailedPlot;

    /**
     * Index and series of the point chosen by the last tap. It normally holds a value only between
     * the search in onPointClick and the series rebuild that passes it to the formatters;
     * onPointClick and onScrollingStart both reset it to null afterwards.
     */
    private Pair<Integer, XYSeries> clickedValue;
    /**
     * Set each time a tooltip is shown; onScrollingStart treats a non-null value as the signal
     * that a selection must be cleared.
     */
    private EasyDialog tooltipWidget;
    /**
     * Set only by the fragment-and-identifier constructor and null otherwise.
     */
    private String identifier;
    /**
     * Data and premium flag of the last draw call, kept so the touch listener can rebuild the same
     * series after a tap or a scroll.
     */
    private XYPlotData XYPlotData;
    private boolean enablePremiumFeature;

    /**
     * Taken from the context or fragment when it implements the interface and left null otherwise;
     * every use checks for null, so without an owner taps show empty tooltip texts and request no
     * zoom.
     */
    private ZalronorPlotInterface zalronorPlotInterface;
    
    /**
     * Both interpolation switches default to true and are read in configureFormatter only when a
     * series has more than two X values.
     */
    private boolean canInterpolateInFullScreen = true;
    private boolean canInterpolateSummaryPlot = true;
    /**
     * When false, the topmost line gets the plain background fill instead of the tinted one.
     */
    private boolean canDisplayShadows = true;
    /**
     * Shared color for the graph background, the grid and origin lines, the fills of non-top lines
     * and the region opposite the alert region. drawFullPlot resets it to white; the four-argument
     * drawSummaryPlot replaces it.
     */
    private int backgroundColor = Color.WHITE;

    private MultitouchPlot plot;
    /**
     * Reset to false by initPlot. Once disableToolTip sets it, taps still reach the zoom callback,
     * but no point is searched and no series rebuild follows.
     */
    private boolean isToolTipDisabled;

    /**
     * Pairs a built series with its formatter so configurePlotSeries can create all formatters and
     * markers first and add the series to the plot afterwards, in sorted order.
     */
    private class PlotSeries {
        private XYSeries xySeries;
        private XYSeriesFormatter xySeriesFormatter;

        PlotSeries(XYSeries xySeries, XYSeriesFormatter xySeriesFormatter) {
            this.xySeries = xySeries;
            this.xySeriesFormatter = xySeriesFormatter;
        }

        XYSeries getXySeries() {
            return xySeries;
        }

        XYSeriesFormatter getXySeriesFormatter() {
            return xySeriesFormatter;
        }
    }

    public ZalronorPlotView(Context context) {
        super(context);
        if (context instanceof ZalronorPlotInterface)
            this.zalronorPlotInterface = (ZalronorPlotInterface) context;

        initPlot(context);
    }

    public ZalronorPlotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof ZalronorPlotInterface)
            this.zalronorPlotInterface = (ZalronorPlotInterface) context;
        initPlot(context);
    }

    public ZalronorPlotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context instanceof ZalronorPlotInterface)
            this.zalronorPlotInterface = (ZalronorPlotInterface) context;
        initPlot(context);
    }

    /**
     * Lets the caller choose interpolation per mode; the flags are set before initPlot but are
     * only read later, when series are built.
     */
    public ZalronorPlotView(Context context, boolean canInterpolateSummaryPlot,
            boolean canInterpolateInFullScreen) {
        super(context);
        this.canInterpolateSummaryPlot = canInterpolateSummaryPlot;
        this.canInterpolateInFullScreen = canInterpolateInFullScreen;
        if (context instanceof ZalronorPlotInterface)
            this.zalronorPlotInterface = (ZalronorPlotInterface) context;

        initPlot(context);
    }

    /**
     * The fragment's activity becomes the view's context, while callbacks come from the fragment
     * itself when it implements the interface.
     */
    public ZalronorPlotView(Fragment fragment) {
        super(fragment.getActivity());
        if (fragment instanceof ZalronorPlotInterface)
            this.zalronorPlotInterface = (ZalronorPlotInterface) fragment;

        initPlot(fragment.getActivity());
    }

    public ZalronorPlotView(Fragment fragment, String identifier) {
        super(fragment.getActivity());
        this.identifier = identifier;
        if (fragment instanceof ZalronorPlotInterface)
            this.zalronorPlotInterface = (ZalronorPlotInterface) fragment;

        initPlot(fragment.getActivity());
    }

    /**
     * Summary interpolation is always enabled by this constructor; only the full-screen flag is
     * chosen.
     */
    public ZalronorPlotView(Context context, boolean canInterpolateInFullScreen) {
        this(context, true, canInterpolateInFullScreen);
    }

    public void disableToolTip() {
        this.isToolTipDisabled = true;
    }

    /**
     * Takes effect on the next draw or series rebuild, since formatters read the flag only while
     * they are being built.
     */
    public void canInterpolateFullPlot(boolean canInterpolate) {
        this.canInterpolateInFullScreen = canInterpolate;
    }

    public void canInterpolateSummaryPlot(boolean canInterpolateSummaryPlot) {
        this.canInterpolateSummaryPlot = canInterpolateSummaryPlot;
    }

    /**
     * Like the interpolation switches, this only affects formatters built afterwards.
     */
    public void disableShadows() {
        this.canDisplayShadows = false;
    }

    /**
     * Inflates the plot layout into this view and wires touch handling. Every constructor calls
     * this, since every draw method dereferences plot.
     */
    void initPlot(Context context) {
        isToolTipDisabled = false;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.view_zalronor_plot, this, true);

        plot = view.findViewById(R.id.plot);
        plot.setOnPlotClickListener(new MultitouchPlot.MultitouchPlotListener() {
            @Override
            public void onPointClick(MotionEvent myMotionEvent) {

                // A tap in either mode first tries to show a tooltip; a summary plot then also
                // asks the owner to zoom in, so both can happen on the same tap.
                if (!isToolTipDisabled)
                    ZalronorPlotView.this.onPointClick(new PointF(myMotionEvent.getX(), myMotionEvent.getY()));

                if (!isDetailedPlot && zalronorPlotInterface != null) {
                    zalronorPlotInterface.onZoomIn(ZalronorPlotView.this);
                }
            }

            @Override
            public void onPlotClick() {
            }

            @Override
            public void onScrollingStart() {
                // Acts only when a tooltip was shown: it clears the selection, moves the cursor to
                // pixel 0,0 and rebuilds the series so the formatters no longer receive a selected
                // point.
                if (tooltipWidget != null) {
                    tooltipWidget = null;
                    clickedValue = null;
                    plot.setCursorPosition(0, 0);
                    plot.redraw();

                    configurePlotSeries(XYPlotData, enablePremiumFeature);
                }
            }
        });
    }

    /**
     * Finds the data point nearest to a tap, places the cursor on its X pixel and opens a tooltip
     * for it, then rebuilds the series while the selection is still set. A tap outside the padded
     * grid searches nothing, so clickedValue keeps its previous value, normally null.
     */
    private void onPointClick(PointF clickedPoint) {

        // make sure the point we're clicking on is actually within the bounds of the graph:
        if (plot.getGraphWidget().getGridDimensions().paddedRect.contains(clickedPoint.x,
                clickedPoint.y)) {

            // translate the x/y coordinates of the click point to real-world units:
            Number x = plot.getXVal(clickedPoint);
            Number y = plot.getYVal(clickedPoint);

            clickedValue = null;

            // Only the first registered series is searched; after configurePlotSeries that is the
            // data set with the highest first Y value. The first point with both coordinates
            // present is taken unconditionally, and a later point replaces it when it is strictly
            // closer in X.
            XYSeries series = (XYSeries) ((SeriesAndFormatter) plot.getSeriesRegistry().get(0)).getSeries();
            double tempDistX = 0;
            double tempDistY = 0;
            for (int i = 0; i < series.size(); i++) {
                Number seriesX = series.getX(i);
                Number seriesY = series.getY(i);
                // Points with a null X or Y are skipped, so gaps in a series can never be
                // selected.
                if (seriesX != null && seriesY != null) {
                    double distX = LineRegion.measure(x, seriesX).doubleValue();
                    double distY = LineRegion.measure(y, seriesY).doubleValue();

                    if (clickedValue == null) {
                        clickedValue = new Pair<>(i, series);
                        tempDistX = distX;
                        tempDistY = distY;
                    } else if (distX < tempDistX) {
                        clickedValue = new Pair<>(i, series);
                        tempDistX = distX;
                        tempDistY = distY;
                    } else if (distX == tempDistX && distY < tempDistY && seriesY.doubleValue() >= y.doubleValue()) {
                        // We also compare distance in Y if X's are the same.
                        // Only taking points which are upper from selected point.
                        clickedValue = new Pair<>(i, series);
                        tempDistX = distX;
                        tempDistY = distY;
                    }
                }
            }

        }

        if (clickedValue != null) {

            String tooltipText = "";
            String tooltipSubText = "";

            // Texts are looked up by point index, so the owner must index its tooltip data like
            // the first series' values; without an owner both stay empty strings.
            if ( zalronorPlotInterface != null ) {
                tooltipText = zalronorPlotInterface.getTooltipText(clickedValue.first);
                tooltipSubText = zalronorPlotInterface.getTooltipMeasureDate(clickedValue.first);
            }

            // Converts the chosen point from values back to pixels within the padded grid, using
            // the plot's calculated bounds so the tooltip and the cursor line up with what is
            // drawn.
            PointF calcPoint = ValPixConverter.valToPix(clickedValue.second.getX(clickedValue.first), clickedValue.second.getY(clickedValue.first),
                    plot.getGraphWidget().getGridDimensions().paddedRect,
                    plot.getCalculatedMinX(),
                    plot.getCalculatedMaxX(),
                    plot.getCalculatedMinY(),
                    plot.getCalculatedMaxY());

            Paint cursorPaint = new Paint();
            cursorPaint.setColor(getContext().getResources().getColor(R.color.Zalronor_tomato));
            plot.getGraphWidget().setCursorLabelPaint(cursorPaint);

            // Only the X pixel positions the cursor; its Y is fixed at 0.
            plot.getGraphWidget().setCursorPosition(calcPoint.x, 0);

            buildTooltipWidget(tooltipText, tooltipSubText, calcPoint);
        }

        // The rebuild runs while clickedValue still holds the selection, so the new formatters
        // receive it; the selection is cleared only afterwards, so the next tap starts a fresh
        // search.
        plot.redraw();
        configurePlotSeries(XYPlotData, enablePremiumFeature);
        clickedValue = null;
    }


    /**
     * The tooltip X comes from the point's pixel, shifted right by 16 dp on summary plots. Its Y
     * adds the action bar and status bar heights to the point's pixel Y. A point inside the top
     * tenth of the view passes gravity 1 instead of 0 to the dialog.
     */
    private void buildTooltipWidget(String tooltipText, String tooltipSubText, PointF calcPoint) {
        TooltipView layout = new TooltipView(getContext());
        layout.setTitleText(tooltipText);
        layout.setSubText(tooltipSubText);

        int location = (int) calcPoint.x;
        int alphaHeight = (int) calcPoint.y + ZalronorUiUtils.getActionBarHeight(getContext()) +
                ZalronorUiUtils.getStatusBarHeight(getContext());
        int hForceUp = 0;
        if (!isDetailedPlot)
            location += (int) PixelUtils.dpToPix(16f);

        // Computed in integer arithmetic before widening: a height of 450 gives 4500 / 100 = 45
        // pixels, and a height of 455 also gives 45.
        double alphaTop = getHeight() * 10 / 100;

        // A point at exactly Y 0 does not count as near the top, because the test is strictly
        // greater than zero.
        if (calcPoint.y > 0 && calcPoint.y < alphaTop) {
            hForceUp = 1;
        }

        double alphaBottom = getHeight() - alphaTop;
        if (calcPoint.y > alphaBottom) {
            int bottomPosition = calcPoint.y < getHeight() ? -1 : calcPoint.y == getHeight() ? 0 : 1;
        }
        // The dialog dismisses itself on an outside touch; the reference is kept only so
        // onScrollingStart can tell that a tooltip was shown.
        tooltipWidget = new EasyDialog(getContext())
                .setLayout(layout)
                .setBackgroundColor(getContext().getResources().getColor(R.color.Zalronor_yellow))
                .setLocation(new int[]{location, alphaHeight})
                .setAnimationTranslationShow(1, 1000, -800, 100, -50, 50, 0)
                .setAnimationTranslationDismiss(1, 500, 0, -800)
                .setGravity(hForceUp)
                .setTouchOutsideDismiss(true)
                .setMatchParent(false)
                .show();
    }

    /**
     * Full mode enables scrolling and calls redraw. The state fields are set before
     * configurePlotSeries because the formatters read isDetailedPlot and backgroundColor while
     * they are being built.
     */
    public void drawFullPlot(Context context, XYPlotData XYPlotData, boolean enablePremiumFeature) {

        // Resets the color so that a color chosen for an earlier summary draw does not carry over
        // into the full plot.
        backgroundColor = Color.WHITE;

        isDetailedPlot = true;
        this.XYPlotData = XYPlotData;
        this.enablePremiumFeature = enablePremiumFeature;
        plot.setIsScrollingEnable(true);

        configurePlotSeries(XYPlotData, enablePremiumFeature);
        configureDetailedPlotDesign(context, XYPlotData);

        plot.redraw();
    }

    public void drawSummaryPlot(Context context, XYPlotData XYPlotData, boolean
            enablePremiumFeature) {
        // Reuses the current field value, so after drawFullPlot this draws on white, and after a
        // colored summary draw it keeps that color.
        drawSummaryPlot(context,XYPlotData,enablePremiumFeature,this.backgroundColor);
    }

    public void drawSummaryPlot(Context context, XYPlotData XYPlotData, boolean
            enablePremiumFeature, int backgroundColorSummary) {

        this.backgroundColor = backgroundColorSummary;

        isDetailedPlot = false;
        this.XYPlotData = XYPlotData;
        this.enablePremiumFeature = enablePremiumFeature;
        // Summary mode disables scrolling and only invalidates the view instead of calling redraw.
        plot.setIsScrollingEnable(false);

        configurePlotSeries(XYPlotData, enablePremiumFeature);
        configureSummaryPlotDesign(context, XYPlotData);

        plot.invalidate();
    }

    /**
     * Rebuilds every series and threshold marker from scratch. The data must hold at least one
     * data set, since the top one is taken with get(0). Only the first sorted data set, matched by
     * identity, is flagged as the upper data set that may receive the tinted fill.
     */
    private void configurePlotSeries(XYPlotData XYPlotData, boolean enablePremiumFeature) {
        plot.clear();

        List<PlotSeries> plotSeries = Lists.newArrayList();


        List<XYPlotDataSet> sortedUpperToLower = sortedUpperToLower(XYPlotData.getXYPlotDataSets());

        XYPlotDataSet upperDataSet = sortedUpperToLower.get(0);

        for (XYPlotDataSet xyPlotDataSet : sortedUpperToLower) {
            if (xyPlotDataSet.getPlotType() == XYPlotDataSet.PlotType.PLOT_TYPE_LINE) {
                plotSeries.add(configureSeriesLine(xyPlotDataSet, enablePremiumFeature, upperDataSet == xyPlotDataSet));

            } else if (xyPlotDataSet.getPlotType() == XYPlotDataSet.PlotType.PLOT_TYPE_BAR) {
                plotSeries.add(configureSeriesBar(xyPlotDataSet, enablePremiumFeature));
            }

            // Markers are added only for premium draws that have a threshold. They go onto the
            // plot during the loop, while the series are added after it.
            if (xyPlotDataSet.getThreshold() != null && enablePremiumFeature) {
                markerSetup(xyPlotDataSet);
            }
        }

        // add a new series' to the xyplot:
        for (PlotSeries series : plotSeries) {
            plot.addSeries(series.getXySeries(), series.getXySeriesFormatter());
        }
    }

    /**
     * Draws a dashed horizontal line at the threshold, labeled with the threshold's string form.
     * Full-screen plots anchor the label 10 dp from the right edge, summary plots at the left
     * edge. Dashes are 2 dp drawn and 4 dp skipped, with a 1 dp stroke.
     */
    private void markerSetup(XYPlotDataSet xyPlotDataSet) {
        XPositionMetric xPositionMetric = isDetailedPlot ? new XPositionMetric(PixelUtils.dpToPix(10f), XLayoutStyle.ABSOLUTE_FROM_RIGHT) : new XPositionMetric(PixelUtils.dpToPix(0f), XLayoutStyle.ABSOLUTE_FROM_LEFT);

        // Create Goal marker
        YValueMarker goalMarker = new YValueMarker(xyPlotDataSet.getThreshold(), xyPlotDataSet.getThreshold() + "", xPositionMetric, xyPlotDataSet.getThresholdColor(), xyPlotDataSet.getThresholdColor());
        goalMarker.getTextPaint().setTextSize(PixelUtils.spToPix(8));
        goalMarker.getTextPaint().setTypeface(TypefaceUtils.load(getResources().getAssets(), "fonts/GothamSSm-Book.otf"));


        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{PixelUtils.dpToPix(2), PixelUtils.dpToPix(4)}, 0);
        goalMarker.getLinePaint().setPathEffect(dashPathEffect);
        goalMarker.getLinePaint().setStrokeWidth(PixelUtils.dpToPix(1));
        plot.addMarker(goalMarker);
    }


    /**
     * Returns a sorted copy and leaves the caller's list untouched. Data sets are ordered by their
     * first Y value, highest first, with empty data sets last; for example, first values 5 and 12
     * plus an empty set sort to 12, 5, empty. Collections.sort is stable, so ties keep their input
     * order.
     */
    private List<XYPlotDataSet> sortedUpperToLower(List<XYPlotDataSet> unsortedXYPlotDataSets) {
        List<XYPlotDataSet> sortedXYPlotDataSets = new ArrayList<>(unsortedXYPlotDataSets);

        Collections.sort(sortedXYPlotDataSets, new Comparator<XYPlotDataSet>() {
            @Override
            public int compare(XYPlotDataSet xyPlotDataSet1, XYPlotDataSet xyPlotDataSet2) {
                List<Number> num1 = xyPlotDataSet1.getYValues();
                List<Number> num2 = xyPlotDataSet2.getYValues();

                if (num1.isEmpty() && num2.isEmpty()) {
                    return 0;
                } else if (!num1.isEmpty() && num2.isEmpty()) {
                    return -1;
                } else if (num1.isEmpty() && !num2.isEmpty()) {
                    return 1;
                }

                Double o1 = num1.get(0).doubleValue();
                Double o2 = num2.get(0).doubleValue();

                return o2.compareTo(o1);
            }
        });

        return sortedXYPlotDataSets;
    }

    /**
     * Bar formatter params come either from the data set's threshold and low and high colors or
     * from its custom formatter; both branches pass a 4 dp value and the threshold type.
     * PixelUtils is initialized here before dpToPix is used.
     */
    private PlotSeries configureSeriesBar(XYPlotDataSet xyPlotDataSet, boolean enablePremiumFeature) {

        PixelUtils.init(getContext());

        ZalronorPlotBarFormatterParams zalronorPlotBarFormatterParams;
        if (xyPlotDataSet.getCustomFormatter() == null) {
            zalronorPlotBarFormatterParams = new ZalronorPlotBarFormatterParams(xyPlotDataSet.getThreshold(),
                    xyPlotDataSet.getLowValueColor(),
                    xyPlotDataSet.getHighValueColor(),
                    PixelUtils.dpToPix(4),
                    xyPlotDataSet.getThresholdType());
        } else {
            zalronorPlotBarFormatterParams = new ZalronorPlotBarFormatterParams(xyPlotDataSet.getCustomFormatter(),
                    PixelUtils.dpToPix(4),
                    xyPlotDataSet.getThresholdType());
        }

        // The formatter receives the current selection, which is non-null only during the rebuild
        // that follows a tap.
        ZalronorBarFormatter zalronorBarFormatter = new ZalronorBarFormatter(zalronorPlotBarFormatterParams, enablePremiumFeature, clickedValue);

        // The X and Y lists are paired by index in a SimpleXYSeries with an empty title.
        return new PlotSeries(new SimpleXYSeries(xyPlotDataSet.getXValues(), xyPlotDataSet.getYValues(), ""), zalronorBarFormatter);

    }

    private PlotSeries configureSeriesLine(XYPlotDataSet xyPlotDataSet, boolean enablePremiumFeature, boolean upperDataSet) {

        ZalronorLineAndPointFormatter zalronorLineAndPointFormatter = configureFormatter(xyPlotDataSet, enablePremiumFeature, upperDataSet);

        return new PlotSeries(new SimpleXYSeries(xyPlotDataSet.getXValues(), xyPlotDataSet.getYValues(), ""), zalronorLineAndPointFormatter);
    }

    /**
     * Builds the line formatter in four steps: point coloring by threshold, optional spline
     * interpolation, an area fill, and premium threshold regions.
     */
    private ZalronorLineAndPointFormatter configureFormatter(XYPlotDataSet xyPlotDataSet, boolean enablePremiumFeature, boolean upperDataSet) {

        ZalronorPlotPointFormatter zalronorPointFormatter = new ZalronorPlotPointFormatter(xyPlotDataSet.getThreshold(),
                xyPlotDataSet.getThresholdType(),
                xyPlotDataSet.getPlotColor(),
                xyPlotDataSet.getLowValueColor(),
                xyPlotDataSet.getHighValueColor(),
                xyPlotDataSet.getPlotPoints());

        ZalronorLineAndPointFormatter zalronorLineAndPointFormatter = new ZalronorLineAndPointFormatter(zalronorPointFormatter, enablePremiumFeature, clickedValue);

        // Interpolation needs more than two X values. A three-point series in full screen gets
        // centripetal Catmull-Rom with a parameter of 50 when that flag is on, while a two-point
        // series is always drawn with straight segments.
        if (xyPlotDataSet.getXValues().size() > 2) {
            if ( isDetailedPlot ) {
                if (canInterpolateInFullScreen) {
                    zalronorLineAndPointFormatter.setInterpolationParams(new CatmullRomInterpolator.Params(50, CatmullRomInterpolator.Type.Centripetal));
                }
            } else {
                if (canInterpolateSummaryPlot) {
                    zalronorLineAndPointFormatter.setInterpolationParams(new CatmullRomInterpolator.Params(50, CatmullRomInterpolator.Type.Uniform));
                }
            }
        }

        // A fill is set for top thresholds and whenever premium is off. The topmost data set gets
        // its own plot color at alpha 25 unless shadows are disabled; every other line is filled
        // with the background color.
        if (xyPlotDataSet.getThresholdType() == XYPlotDataSet.ThresholdType.THRESHOLD_TYPE_TOP ||
                !enablePremiumFeature) {

            if ( upperDataSet && canDisplayShadows) {
                addGradientShadowTo(xyPlotDataSet, zalronorLineAndPointFormatter);
            } else {
                addShadowTo(zalronorLineAndPointFormatter, this.backgroundColor);
            }

        }

        // Premium thresholds add two regions across the whole X axis: the alert region in the data
        // set's region color and the opposite side in the background color. For a top threshold of
        // 100 the alert region spans Y 100 to positive infinity, the background region spans
        // negative infinity to 100, and the fill direction is bottom; a bottom threshold mirrors
        // all three.
        if (xyPlotDataSet.getThreshold() != null && enablePremiumFeature) {
            zalronorLineAndPointFormatter.addRegion(alertRegion(xyPlotDataSet), new XYRegionFormatter(xyPlotDataSet.getRegionColor()));
            zalronorLineAndPointFormatter.addRegion(xyPlotDataSet.getThresholdType() == XYPlotDataSet.ThresholdType.THRESHOLD_TYPE_TOP
                    ? new RectRegion(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, xyPlotDataSet.getThreshold())
                    : new RectRegion(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, xyPlotDataSet.getThreshold(), Double.POSITIVE_INFINITY),
                    new XYRegionFormatter(this.backgroundColor));

            if (xyPlotDataSet.getThresholdType() == XYPlotDataSet.ThresholdType.THRESHOLD_TYPE_TOP) {
                zalronorLineAndPointFormatter.setFillDirection(FillDirection.BOTTOM);
            } else {
                zalronorLineAndPointFormatter.setFillDirection(FillDirection.TOP);
            }
        }

        return zalronorLineAndPointFormatter;
    }

    /**
     * Alpha 25 out of 255 makes the fill about a tenth as opaque as the line color.
     */
    private void addGradientShadowTo(XYPlotDataSet xyPlotDataSet, LineAndPointFormatter seriesFormatter) {

        Paint paint = new Paint();
        paint.setColor(xyPlotDataSet.getPlotColor());
        paint.setAlpha(25);
        seriesFormatter.setFillPaint(paint);
    }

    private void addShadowTo(LineAndPointFormatter seriesFormatter, int color) {

        Paint paint = new Paint();
        paint.setColor(color);
        seriesFormatter.setFillPaint(paint);
    }

    /**
     * Covers every X value and the Y half-plane on the alert side of the threshold: above it for a
     * top threshold, below it otherwise.
     */
    private RectRegion alertRegion(XYPlotDataSet xyPlotDataSet) {

        if (xyPlotDataSet.getThresholdType() == XYPlotDataSet.ThresholdType.THRESHOLD_TYPE_TOP)
            return new RectRegion(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, xyPlotDataSet.getThreshold(), Double.POSITIVE_INFINITY);
        else
            return new RectRegion(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, xyPlotDataSet.getThreshold());
    }

    private void configureDetailedPlotDesign(Context context, XYPlotData xyPlotData) {

        configureGraphWidget(context);

        // Rounds the Y limits outward to multiples of ten and clamps a negative start to zero.
        // Limits 37 and 82 give 30 to 90; a lower limit of -14 gives floor(-1.4) * 10 = -20, which
        // is clamped to 0.
        double rangeStart = Math.floor(xyPlotData.getyMinLimit().doubleValue() / 10.0) * 10;
        double rangeEnd = Math.ceil(xyPlotData.getyMaxLimit().doubleValue() / 10.0) * 10;

        if ( rangeStart < 0 ) {
            rangeStart = 0.0;
        }

        plot.setUserRangeOrigin(rangeStart);
        plot.setRangeBoundaries(rangeStart, rangeEnd, BoundaryMode.FIXED);
        // Because the step equals the whole span, only the two end values get range ticks, printed
        // without decimals.
        plot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, rangeEnd - rangeStart);

        plot.setRangeValueFormat(new DecimalFormat("#"));

        // Only the first data set's X values choose the domain window, and the list must not be
        // empty, since the else branch reads the element at size minus one.
        List<Number> xValues = xyPlotData.getXYPlotDataSets().get(0).getXValues();

        // A single point shows the whole limit window with one step across it. Otherwise the
        // origin sits on the last X value. If that value lies above xMinLimit, the window runs
        // from it to xMaxLimit in three subdivisions, so limits 100 and 500 with a last X of 400
        // show 400 to 500; if not, the full limits are shown in six subdivisions. The comparison
        // uses long values, so fractional parts are dropped.
        if ( xValues.size() == 1) {
            plot.setUserDomainOrigin(xyPlotData.getxMinLimit());
            plot.setDomainBoundaries(xyPlotData.getxMinLimit(), xyPlotData.getxMaxLimit(), BoundaryMode.FIXED);
            plot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, xyPlotData.getxMaxLimit().longValue() - xyPlotData.getxMinLimit().longValue());
        } else {
            Number numberMax = xValues.get(xValues.size()-1);

            plot.setUserDomainOrigin(numberMax);

            if (xyPlotData.getxMinLimit().longValue() < numberMax.longValue()) {
                plot.setDomainStep(XYStepMode.SUBDIVIDE, 3);
                plot.setDomainBoundaries(numberMax, xyPlotData.getxMaxLimit(), BoundaryMode.FIXED);
            } else {
                plot.setDomainBoundaries(xyPlotData.getxMinLimit(), xyPlotData.getxMaxLimit(), BoundaryMode.FIXED);
                plot.setDomainStep(XYStepMode.SUBDIVIDE, 6);
            }
        }

        plot.setDomainValueFormat(xyPlotData.getDateLabelsFormats());
        configureGraphDomainLabelsFont();
        configureGraphRangeLabelsFont();
    }

    /**
     * Shared by both modes: the graph fills the view, and the background, grid and origin lines
     * all take backgroundColor so they blend into it. The legend and the axis label widgets are
     * removed, leaving only the gridbox padding from dimension resources between the data and the
     * edges.
     */
    private void configureGraphWidget(Context context) {

        plot.getGraphWidget().setSize(new Size(0f, SizeLayoutType.FILL, 0f, SizeLayoutType.FILL));
        plot.getGraphWidget().getBackgroundPaint().setColor(backgroundColor);
        plot.getGraphWidget().getGridBackgroundPaint().setColor(backgroundColor);

        plot.setBorderPaint(null);

        plot.getGraphWidget().getGridBox().setPaddingRight(context.getResources().getDimension(R.dimen.graph_padding));
        plot.getGraphWidget().getGridBox().setPaddingLeft(context.getResources().getDimension(R.dimen.graph_padding));
        plot.getGraphWidget().getGridBox().setPaddingTop(context.getResources().getDimension(R.dimen.graph_grid_bar_padding));
        plot.getGraphWidget().getGridBox().setPaddingBottom(context.getResources().getDimension(R.dimen.graph_grid_point_padding));

        plot.getLegendWidget().setVisible(false);
        plot.setPlotMargins(0, 0, 0, 0);
        plot.setPlotPadding(0, 0, 0, 0);

        plot.setMarkupEnabled(false);

        plot.getLayoutManager().remove(plot.getRangeLabelWidget());
        plot.getLayoutManager().remove(plot.getDomainLabelWidget());

        plot.getGraphWidget().getDomainGridLinePaint().setColor(backgroundColor);
        plot.getGraphWidget().getDomainOriginLinePaint().setColor(backgroundColor);
        plot.getGraphWidget().getRangeGridLinePaint().setColor(backgroundColor);
        plot.getGraphWidget().getRangeOriginLinePaint().setColor(backgroundColor);
    }

    /**
     * Full-screen plots draw range labels on the right in 10 dp wide, 8 sp, left-aligned text;
     * summary plots shrink the label width to zero and paint the labels transparent.
     */
    private void configureGraphRangeLabelsFont() {

        if (isDetailedPlot) {
            plot.getGraphWidget().setRangeAxisLeft(false);

            plot.getGraphWidget().setRangeTickLabelWidth(PixelUtils.dpToPix(10));

            plot.getGraphWidget().getRangeTickLabelPaint().setColor(getResources().getColor(R.color.Zalronor_blue_v2));
            plot.getGraphWidget().getRangeTickLabelPaint().setTextSize(PixelUtils.spToPix(8));
            plot.getGraphWidget().getRangeTickLabelPaint().setTypeface(TypefaceUtils.load(getResources().getAssets(), "fonts/GothamSSm-Book.otf"));
            plot.getGraphWidget().getRangeTickLabelPaint().setTextAlign(Paint.Align.LEFT);

            plot.getGraphWidget().getRangeOriginTickLabelPaint().setColor(getResources().getColor(R.color.Zalronor_blue_v2));
            plot.getGraphWidget().getRangeOriginTickLabelPaint().setTextSize(PixelUtils.spToPix(8));
            plot.getGraphWidget().getRangeOriginTickLabelPaint().setTypeface(TypefaceUtils.load(getResources().getAssets(), "fonts/GothamSSm-Book.otf"));
            plot.getGraphWidget().getRangeOriginTickLabelPaint().setTextAlign(Paint.Align.LEFT);
        } else {
            plot.getGraphWidget().setRangeTickLabelWidth(0);

            plot.getGraphWidget().getRangeTickLabelPaint().setColor(Color.TRANSPARENT);
        }
    }

    /**
     * Domain labels use the same color, size and font in both modes; regular ticks are
     * right-aligned, while the origin tick is left-aligned.
     */
    private void configureGraphDomainLabelsFont() {

        plot.getGraphWidget().getDomainTickLabelPaint().setColor(getResources().getColor(R.color.Zalronor_blue_v2));
        plot.getGraphWidget().getDomainTickLabelPaint().setTextSize(PixelUtils.spToPix(8));
        plot.getGraphWidget().getDomainTickLabelPaint().setTypeface(TypefaceUtils.load(getResources().getAssets(), "fonts/GothamSSm-Book.otf"));

        plot.getGraphWidget().getDomainOriginTickLabelPaint().setColor(getResources().getColor(R.color.Zalronor_blue_v2));
        plot.getGraphWidget().getDomainOriginTickLabelPaint().setTextSize(PixelUtils.spToPix(8));
        plot.getGraphWidget().getDomainOriginTickLabelPaint().setTypeface(TypefaceUtils.load(getResources().getAssets(), "fonts/GothamSSm-Book.otf"));

        plot.getGraphWidget().getDomainTickLabelPaint().setTextAlign(Paint.Align.RIGHT);
        plot.getGraphWidget().getDomainOriginTickLabelPaint().setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Unlike the full plot, summary Y bounds use the raw limits without rounding to tens, and the
     * domain step spans the whole X window, so only its two ends get ticks.
     */
    private void configureSummaryPlotDesign(Context context, XYPlotData XYPlotData) {

        configureGraphWidget(context);

        plot.setUserDomainOrigin(XYPlotData.getxMinLimit());
        plot.setDomainBoundaries(XYPlotData.getxMinLimit(), XYPlotData.getxMaxLimit(), BoundaryMode.FIXED);
        plot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, XYPlotData.getxMaxLimit().longValue() - XYPlotData.getxMinLimit().longValue());

        configureGraphDomainLabelsFont();
        configureGraphRangeLabelsFont();

        plot.setDomainValueFormat(XYPlotData.getDateLabelsFormats());
        plot.setRangeBoundaries(XYPlotData.getyMinLimit(), XYPlotData.getyMaxLimit(), BoundaryMode.FIXED);
    }

    /**
     * Null unless the fragment-and-identifier constructor set it.
     */
    public String getIdentifier() {
        return identifier;
    }
}
