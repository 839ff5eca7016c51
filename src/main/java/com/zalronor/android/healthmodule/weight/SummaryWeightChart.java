/*
 * Draws up to eight of the most recent weight measurements as a line chart on a supplied XYPlot.
 * The constructor sorts the list newest first and trims it, then builds the chart at once. Styling
 * is always applied, but the series and both axes are set up only when there is data. X values are
 * epoch seconds and the domain steps by one day; the y range is rounded outward to steps of 1, 2
 * or 5, depending on the spread of the whole-number weights.
 */
package com.zalronor.android.healthmodule.weight;

import android.content.Context;
import android.graphics.Color;

import com.androidplot.ui.Size;
import com.androidplot.ui.SizeLayoutType;
import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;
import com.androidplot.xy.XYStepMode;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.measure.weight.WeightData;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.Duration;

public class SummaryWeightChart {

    /**
     * Equals 86400; x values are in seconds, so this is one domain step.
     */
    public static final long A_DAY_IN_SECONDS = Duration.standardDays(1).getMillis() / 1000;
    /**
     * Number of plot points printed into Graph
     */
    public static final int MAX_PRINTED_VALUES = 8;
    private final XYPlot measurePlot;
    private final List<WeightData> weights;
    private final Context context;

    public SummaryWeightChart(Context mContext, XYPlot zalronorGraphView, List<WeightData> weights) {
        this.measurePlot = zalronorGraphView;
        // Sorting reorders the caller's list in place, and the result may be a subList view backed
        // by it. All three fields must be set before buildWeightPlot, which reads each of them.
        this.weights = !weights.isEmpty() ? filtered(weights) : weights;
        this.context = mContext;

        buildWeightPlot();
    }

    /**
     * pre-processing of data before printed into Graph
     */
    private List<WeightData> filtered(List<WeightData> weights) {
        // sort descending by date
        Collections.sort(weights, WeightData.BY_DATE_DESC);

        // keep at most the most recent MAX_PRINTED_VALUES entries
        if (weights.size() <= MAX_PRINTED_VALUES - 1) {
            return weights;
        } else {
            // Reached for sizes of eight and up: at exactly eight the view covers the whole list,
            // and at twenty it keeps indices 0 to 7, the newest entries.
            return weights.subList(0, MAX_PRINTED_VALUES);
        }
    }

    private void buildWeightPlot() {
        configureGraphDesign();
        // With an empty list only the styling is applied; no series is added and the axes keep the
        // plot's defaults.
        if (!weights.isEmpty()) {
            // Points are in newest-first order, so index 0 of the series is the latest
            // measurement, which configureXAxis relies on.
            XYSeries seriesWeight = new SimpleXYSeries(x(weights), y(weights), "");

            LineAndPointFormatter seriesFormat = new LineAndPointFormatter(context.getResources().getColor(R.color.Zalronor_blue_v2),
                    context.getResources().getColor(R.color.Zalronor_yellow), null, null);

            measurePlot.addSeries(seriesWeight, seriesFormat);

            configureXAxis(seriesWeight);
            configureYAxis(getMin(y(weights)), getMax(y(weights)));
        }
    }

    private void configureGraphDesign() {
        measurePlot.getGraphWidget().setSize(new Size(0, SizeLayoutType.FILL, 0, SizeLayoutType.FILL));
        measurePlot.getGraphWidget().getBackgroundPaint().setColor(Color.WHITE);
        measurePlot.getGraphWidget().getGridBackgroundPaint().setColor(Color.WHITE);
        measurePlot.setBorderPaint(null);
        measurePlot.getGraphWidget().getGridBox().setPaddingRight(context.getResources().getDimension(R.dimen.graph_grid_bar_padding));
        measurePlot.getGraphWidget().getGridBox().setPaddingLeft(context.getResources().getDimension(R.dimen.graph_grid_bar_padding));
        measurePlot.getGraphWidget().getGridBox().setPaddingTop(context.getResources().getDimension(R.dimen.graph_grid_bar_padding));
        measurePlot.getLegendWidget().setVisible(false);

        measurePlot.setPlotMargins(0, 0, 0, 0);
        measurePlot.setPlotPadding(0, 0, 0, 0);
        measurePlot.setMarkupEnabled(false);

        //hide tick labels but keep the values
        measurePlot.getGraphWidget().getDomainTickLabelPaint().setColor(Color.TRANSPARENT);
        measurePlot.getGraphWidget().getRangeTickLabelPaint().setColor(Color.TRANSPARENT);
        // Removing the axis label widgets frees their layout space, while the tick labels stay in
        // place, only made transparent.
        measurePlot.getLayoutManager().remove(measurePlot.getDomainLabelWidget());
        measurePlot.getLayoutManager().remove(measurePlot.getRangeLabelWidget());

        //removing line axis
        measurePlot.getGraphWidget().getDomainGridLinePaint().setColor(Color.WHITE);
        measurePlot.getGraphWidget().getDomainOriginLinePaint().setColor(Color.WHITE);

        measurePlot.getGraphWidget().getRangeGridLinePaint().setColor(color(R.color.Zalronor_text));
        measurePlot.getGraphWidget().getRangeOriginLinePaint().setColor(Color.BLACK);

    }


    private void configureXAxis(XYSeries seriesWeight) {
        List<WeightData> entries = this.weights;
        // Counts calendar days in the default zone between the oldest entry (last) and the newest
        // (first), so the result can differ from elapsed seconds divided by a day.
        int numberOfDays = Days.daysBetween(entries.get(entries.size() - 1).getDate().withZone(DateTimeZone.getDefault()).toLocalDate(),
                this.weights.get(0).getDate().withZone(DateTimeZone.getDefault()).toLocalDate()).getDays();
        measurePlot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, A_DAY_IN_SECONDS);
        if (numberOfDays < MAX_PRINTED_VALUES) {
            // For a span under eight days, the window is a fixed eight days ending at the newest
            // point: for a newest x of T and a three-day span, the domain runs from T minus 691200
            // to T.
            measurePlot.setDomainBoundaries(seriesWeight.getX(0).longValue() - (A_DAY_IN_SECONDS * MAX_PRINTED_VALUES), seriesWeight.getX(0),
                    BoundaryMode.FIXED);
        } else {
            // Otherwise the lower bound is the smaller of the day-count estimate and the oldest
            // point's own x, so the oldest point stays inside even when calendar days understate
            // the elapsed seconds.
            measurePlot.setDomainBoundaries(Math.min(seriesWeight.getX(0).longValue() - (A_DAY_IN_SECONDS * numberOfDays),
                    seriesWeight.getX(seriesWeight.size() - 1).longValue()), seriesWeight.getX(0),
                    BoundaryMode.FIXED);
        }
    }


    private void configureYAxis(Number min, Number max) {
        // intValue truncates: for min 70.4 and max 83.9 the diff is 13, which is odd, so
        // upperLimit goes from 84 to 85 with a step of 2, and the range is 69.4 to 85.
        int upperLimit = max.intValue() + 1;
        int yStep = 1;
        int diff = max.intValue() - min.intValue();
        if (diff > 10) {
            if (diff > 10 && diff <= 18) {
                if (diff % 2 != 0) {
                    upperLimit = upperLimit + 1;
                }
                yStep = 2;
            } else {
                // For a spread over 18, upperLimit rises by 5 minus the remainder: min 60 and max
                // 83 give diff 23 and rest 3, so 84 becomes 86 with a step of 5.
                int rest = diff % 5;
                if (rest != 0) {
                    upperLimit = upperLimit + (5 - rest);
                }
                yStep = 5;

            }
        }

        measurePlot.setRangeBoundaries(min.doubleValue() - 1, upperLimit, BoundaryMode.FIXED);
        measurePlot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, yStep);
    }


    /**
     * Compares by intValue, so values with the same integer part count as equal; configureYAxis
     * reads only the intValue of this result.
     */
    private Number getMax(List<Number> yWeightValues) {
        return Collections.max(yWeightValues, new Comparator<Number>() {
            @Override
            public int compare(Number n1, Number n2) {
                Integer n = n1.intValue();
                Integer m = n2.intValue();
                return n.compareTo(m);
            }
        });
    }

    /**
     * Uses the same truncating comparison as getMax, but configureYAxis also reads this result's
     * doubleValue for the lower bound.
     */
    private Number getMin(List<Number> yWeightValues) {
        return Collections.min(yWeightValues, new Comparator<Number>() {
            @Override
            public int compare(Number n1, Number n2) {
                Integer n = n1.intValue();
                Integer m = n2.intValue();
                return n.compareTo(m);
            }
        });
    }


    private int color(int resourceColor) {
        return context.getResources().getColor(resourceColor);
    }

    /**
     * A lazy view that converts entries as they are read; a null entry maps to x 0, and dividing
     * by 1000 turns milliseconds into whole seconds.
     */
    private List<Number> x(List<WeightData> weights) {
        return Lists.transform(weights, new Function<WeightData, Number>() {
            @Override
            public Number apply(WeightData weightData) {
                if (weightData == null) {
                    return 0;
                } else {
                    return weightData.getDate().getMillis() / 1000;
                }
            }
        });
    }

    /**
     * Copies the weights into a new list in series order, so each call builds a fresh list.
     */
    private List<Number> y(List<WeightData> weights) {
        List<Number> ydata = Lists.newArrayList();
        for (WeightData w : weights) {
            ydata.add(w.getWeight());
        }
        return ydata;
    }

}
