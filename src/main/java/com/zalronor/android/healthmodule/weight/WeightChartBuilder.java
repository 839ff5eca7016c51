/*
 * Draws weight readings over time as a line chart on a MultitouchPlot. setData sorts the readings
 * with WeightData.BY_DATE_DESC and turns each reading into an X value in epoch seconds and a Y
 * value in weight. It then swaps the plotted series and sizes the Y axis from the weights and the
 * X axis from the current mode. The X window always ends at the series' first point and reaches
 * back one day, week, month or year. setMode changes only that window. The inner DateLabelsFormats
 * reads displayMode each time it formats a label, so tick labels follow the mode that is current
 * when the plot draws.
 */
package com.zalronor.android.healthmodule.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.androidplot.ui.Size;
import com.androidplot.ui.SizeLayoutType;
import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYSeries;
import com.androidplot.xy.XYStepMode;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.plots.MultitouchPlot;
import com.zalronor.android.measure.weight.WeightData;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;

public class WeightChartBuilder {
    /**
     * Mode values used by the constructor and setMode. configureXAxis and DateLabelsFormats both
     * switch on them; any other value leaves the domain boundaries and step as they were, and
     * every tick label comes out empty.
     */
    public static final int MODE_DAY = 0;
    public static final int MODE_WEEK = 1;
    public static final int MODE_MONTH = 2;
    public static final int MODE_YEAR = 3;

    private final Context context;
    private final MultitouchPlot measurePlot;
    private List<WeightData> weightDataList;

    /**
     * Series now on the plot. It stays null until setData gets a non-empty list, and setMode
     * checks this before touching the plot.
     */
    private XYSeries weightSeries;
    /**
     * Shared with DateLabelsFormats, which reads it when a label is drawn rather than when the
     * formatter is made, so the labels follow a change to this field.
     */
    private int displayMode = MODE_WEEK;
    private DisplayMetrics metrics;
    /**
     * Resolved once in the constructor and reused for domain tick labels, range grid lines, the
     * range origin line and range labels.
     */
    private int grayColor;

    public WeightChartBuilder(final Context context,
                              final MultitouchPlot weightPlot,
                              final List<WeightData> weightDataList,
                              final int defaultMode) {
        this.measurePlot = weightPlot;
        this.context = context;
        // Needed to convert sp and dip sizes to pixels in both axis methods, so it must be set
        // before buildWeightPlot runs.
        this.metrics = context.getResources().getDisplayMetrics();
        // Set before buildWeightPlot so the first X axis already uses the caller's mode; grayColor
        // below must also be ready before that call.
        this.displayMode = defaultMode;

        grayColor = context.getResources().getColor(R.color.Zalronor_text);

        // With an empty list, setData adds nothing, so the plot gets only its styling and
        // weightSeries stays null.
        buildWeightPlot(weightDataList);
    }

    /**
     * Reconfigures the X axis for the new mode, then removes and re-adds the same series so the
     * plot redraws with the new boundaries. If no data was ever set, weightSeries is null and
     * only the mode is stored.
     */
    public void setMode(int newMode) {
        displayMode = newMode;
        if (weightSeries == null) return;
        configureXAxis(weightSeries, newMode);
        measurePlot.removeSeries(weightSeries);
        // Same colours as in setData; the formatter is rebuilt because the series is added again
        // from scratch.
        LineAndPointFormatter formatterWeight = new LineAndPointFormatter(
                context.getResources().getColor(R.color.Zalronor_blue_v2),
                context.getResources().getColor(R.color.Zalronor_yellow),
                null, null);

        measurePlot.addSeries(weightSeries, formatterWeight);
        // Forces a redraw with the new boundaries; setData does not call invalidate itself.
        measurePlot.invalidate();
    }

    /**
     * Replaces the plotted series and resizes both axes. An empty list is ignored and keeps the
     * previous series and axes; a null list throws at isEmpty.
     */
    public void setData(List<WeightData> weightDataList) {
        if (!weightDataList.isEmpty()) {
            // Sorts the caller's list in place. configureXAxis treats element 0 as the right edge
            // of the X window.
            Collections.sort(weightDataList, WeightData.BY_DATE_DESC);
            this.weightDataList = weightDataList;

            // Both lists are built from the same sorted list, so index i of each belongs to the
            // same reading.
            ArrayList<Number> yWeightValues = getWeightYValues(weightDataList);
            ArrayList<Number> xDateValues = getDateXValues(weightDataList);

            SimpleXYSeries seriesWeight = new SimpleXYSeries(xDateValues, yWeightValues, "");
            if (this.weightSeries != null) measurePlot.removeSeries(this.weightSeries);
            this.weightSeries = seriesWeight;

            LineAndPointFormatter formatterWeight = new LineAndPointFormatter(
                    context.getResources().getColor(R.color.Zalronor_blue_v2),
                    context.getResources().getColor(R.color.Zalronor_yellow),
                    null, null);

            // Each call replaces the previous series with the new one.
            measurePlot.addSeries(seriesWeight, formatterWeight);

            // The Y axis depends only on the data, while the X axis also depends on displayMode,
            // which is why setMode reruns only configureXAxis.
            configureYAxis(yWeightValues);
            configureXAxis(seriesWeight, displayMode);
        }
    }

    /**
     * Loads the data first, then applies widget styling that does not depend on the data.
     */
    private void buildWeightPlot(final List<WeightData> weightDataList) {

        setData(weightDataList);

        // Makes the graph widget fill the whole plot in both directions.
        measurePlot.getGraphWidget().setSize(new Size(0, SizeLayoutType.FILL, 0, SizeLayoutType.FILL));
        measurePlot.getGraphWidget().getBackgroundPaint().setColor(Color.WHITE);
        measurePlot.getGraphWidget().getGridBackgroundPaint().setColor(Color.WHITE);
        // The same padding dimension goes on the right, left and top of the grid; the bottom keeps
        // its default.
        measurePlot.getGraphWidget().getGridBox().setPaddingRight(context.getResources().getDimension(R.dimen.graph_grid_bar_padding));
        measurePlot.getGraphWidget().getGridBox().setPaddingLeft(context.getResources().getDimension(R.dimen.graph_grid_bar_padding));
        measurePlot.getGraphWidget().getGridBox().setPaddingTop(context.getResources().getDimension(R.dimen.graph_grid_bar_padding));
        measurePlot.getLegendWidget().setVisible(false);
        measurePlot.setPlotMargins(0, 0, 0, 0);
        measurePlot.setPlotPadding(0, 0, 0, 0);
        measurePlot.setMarkupEnabled(false);
    }

    // Configure X Axis: Date
    private void configureXAxis(XYSeries seriesWeight, int mode) {

        // X values are epoch seconds, so they are multiplied by 1000 to get milliseconds. Index 0
        // must be the reading the window ends at; an empty series would fail here.
        DateTime startDate = new DateTime(seriesWeight.getX(0).longValue() * 1000, DateTimeZone.getDefault());

        switch (mode) {
            case MODE_DAY:
                // The window starts one day earlier at the start of that hour. For example, a
                // reading at 14:37 on the 10th gives an origin at 14:00 on the 9th, with ticks
                // every 3600 seconds.
                Long dayMidnightMillis = startDate.minusDays(1).withTime(startDate.getHourOfDay(), 0, 0, 0).getMillis() / 1000;
                measurePlot.setUserDomainOrigin(dayMidnightMillis);
                measurePlot.setDomainBoundaries(dayMidnightMillis, seriesWeight.getX(0), BoundaryMode.FIXED);
                measurePlot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, Duration.standardHours(1).getMillis() / 1000);
                break;
            case MODE_WEEK:
                // The window starts exactly seven days earlier at the same time of day, with one
                // tick per day (86400 seconds).
                Long weekMidnightMillis = startDate.minusWeeks(1).getMillis() / 1000;
                measurePlot.setUserDomainOrigin(weekMidnightMillis);
                measurePlot.setDomainBoundaries(weekMidnightMillis, seriesWeight.getX(0), BoundaryMode.FIXED);
                measurePlot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, Duration.standardDays(1).getMillis() / 1000);
                break;
            case MODE_MONTH:
                // The window starts one calendar month earlier, with daily ticks.
                // DateLabelsFormats shows text only on the 1st and the 15th.
                Long monthMidnightMillis = startDate.minusMonths(1).getMillis() / 1000;
                measurePlot.setUserDomainOrigin(monthMidnightMillis);
                measurePlot.setDomainBoundaries(monthMidnightMillis, seriesWeight.getX(0), BoundaryMode.FIXED);
                measurePlot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, Duration.standardDays(1).getMillis() / 1000);
                break;
            case MODE_YEAR:
                // The window starts one year earlier, with a tick every 31 days (2,678,400
                // seconds), so ticks do not stay on month starts.
                Long yearMidnightMillis = startDate.minusYears(1).getMillis() / 1000;
                measurePlot.setUserDomainOrigin(yearMidnightMillis);
                measurePlot.setDomainBoundaries(yearMidnightMillis, seriesWeight.getX(0), BoundaryMode.FIXED);
                measurePlot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, Duration.standardDays(31).getMillis() / 1000);
                break;
        }

        // A new formatter is made on each call, but it reads displayMode when it draws, not when
        // it is made.
        measurePlot.setDomainValueFormat(new DateLabelsFormats());
        // Labels are tilted by 45 degrees and right-aligned, so each one ends at its tick.
        measurePlot.getGraphWidget().setDomainLabelOrientation(-45);
        measurePlot.getGraphWidget().setDomainTickLabelHorizontalOffset(context.getResources().getDimension(R.dimen.graph_widget_domain_label_horizontal_offset));
        measurePlot.setTicksPerDomainLabel(1);
        measurePlot.getGraphWidget().getDomainTickLabelPaint().setTextAlign(Paint.Align.RIGHT);
        measurePlot.getGraphWidget().getDomainGridLinePaint().setColor(Color.WHITE);
        measurePlot.getGraphWidget().getDomainOriginLinePaint().setColor(Color.WHITE);
        measurePlot.getGraphWidget().getDomainTickLabelPaint().setColor(grayColor);

        // Domain labels use 10sp text in a 45dip-wide slot, converted to pixels with the display
        // metrics.
        float graphTextSizeDomain = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, metrics);
        float graphTextDomainUnitWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, metrics);
        measurePlot.getGraphWidget().getDomainTickLabelPaint().setTextSize(graphTextSizeDomain);
        measurePlot.getGraphWidget().setDomainTickLabelWidth(graphTextDomainUnitWidth);
    }

    private void configureYAxis(ArrayList<Number> yWeightValues) {
        // The bounds are padded by 1.5 and then truncated toward zero. For example, a max of 72.4
        // gives 73 and a min of 68.6 gives 67, so diff is 6 and the step is 1. getMax and getMin
        // compare whole parts only, so values with the same whole part count as equal.
        int maxWeight = (int) (getMax(yWeightValues).doubleValue() + 1.5);
        int minWeight = (int) (getMin(yWeightValues).doubleValue() - 1.5);
        int diff = maxWeight - minWeight;

        final int yStep;

        // maxWeight is raised so the range divides evenly by the step. A diff of 13 gives step 2
        // and max+1, so the range is 14. A diff of 23 gives step 5 and max+2, so the range is 25.
        // A diff of 10 or less keeps step 1.
        if (diff > 10 && diff <= 18) {
            yStep = 2;
            if (diff % 2 != 0) maxWeight++;
        } else if (diff > 18) {
            yStep = 5;
            if (diff % 5 != 0) maxWeight += 5 - diff % 5;
        } else {
            yStep = 1;
        }

        // Range labels show whole numbers; see WeightLabelsFormats.
        measurePlot.setRangeValueFormat(new WeightLabelsFormats());
        measurePlot.setRangeBoundaries(minWeight, maxWeight, BoundaryMode.FIXED);
        measurePlot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, yStep);
        measurePlot.setTicksPerRangeLabel(1);

        // Range labels use 12sp text in a 32dip-wide slot.
        float graphTextSizeRange = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, metrics);

        measurePlot.getGraphWidget().getRangeGridLinePaint().setColor(grayColor);
        measurePlot.getGraphWidget().getRangeOriginLinePaint().setColor(grayColor);
        measurePlot.getGraphWidget().getRangeTickLabelPaint().setTextAlign(Paint.Align.RIGHT);
        measurePlot.getGraphWidget().getRangeTickLabelPaint().setColor(grayColor);
        measurePlot.getGraphWidget().getRangeTickLabelPaint().setTextSize(graphTextSizeRange);

        float graphTextRangeUnitWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, metrics);
        measurePlot.getGraphWidget().setRangeTickLabelWidth(graphTextRangeUnitWidth);
    }

    /**
     * Collections.max throws on an empty list; setData only gets here with a non-empty list.
     */
    private Number getMax(List<Number> yWeightValues) {
        return Collections.max(
                yWeightValues,
                new Comparator<Number>() {
                    @Override
                    public int compare(Number point1, Number point2) {
                        return Integer.valueOf(point1.intValue())
                                .compareTo(point2.intValue());
                    }
                });
    }

    private Number getMin(List<Number> yWeightValues) {
        return Collections.min(
                yWeightValues,
                new Comparator<Number>() {
                    @Override
                    public int compare(Number point1, Number point2) {
                        return Integer.valueOf(point1.intValue())
                                .compareTo(point2.intValue());
                    }
                });
    }

    /**
     * Milliseconds are divided by 1000 with truncation, so any sub-second part is dropped.
     */
    private static ArrayList<Number> getDateXValues(final List<WeightData> weightDataList) {
        ArrayList<Number> xDateValues = Lists.newArrayList();
        for (WeightData weightData : weightDataList) {
            xDateValues.add(weightData.getDate().getMillis() / 1000);
        }
        return xDateValues;
    }

    /**
     * Weights come in the same order as the dates from getDateXValues.
     */
    private static ArrayList<Number> getWeightYValues(final List<WeightData> weightDataList) {
        ArrayList<Number> yWeightValues = Lists.newArrayList();
        for (WeightData weightData : weightDataList) {
            yWeightValues.add(weightData.getWeight());
        }
        return yWeightValues;
    }

    /**
     * Formats range ticks by truncating toward zero, so 72.9 shows as "72". parseObject returns
     * the input string unchanged.
     */
    class WeightLabelsFormats extends Format {

        @Override
        public StringBuffer format(Object object, StringBuffer buffer, FieldPosition field) {
            Number num = (Number) object;
            String label = (int) num.doubleValue() + "";

            buffer.append(label);

            return buffer;
        }

        @Override
        public Object parseObject(String string, ParsePosition position) {
            return string;
        }
    }

    /**
     * Turns tick values in seconds back into milliseconds and picks a pattern from displayMode at
     * draw time.
     */
    private class DateLabelsFormats extends Format {

        @Override
        public StringBuffer format(Object object, StringBuffer buffer, FieldPosition field) {
            Long date = ((Number) object).longValue() * 1000;
            String formattedDate = "";

            switch (displayMode) {
                case MODE_DAY:
                    formattedDate = getDateFormatByDay(date);
                    break;
                case MODE_WEEK:
                    formattedDate = getDateFormatByWeek(date);
                    break;
                case MODE_MONTH:
                    formattedDate = getDateFormatByMonth(date);
                    break;
                case MODE_YEAR:
                    formattedDate = getDateFormatByYear(date);
                    break;
            }

            buffer.append(formattedDate);

            return buffer;
        }

        /**
         * Odd hours get no label, so labels appear every two hours. A tick at exactly 00:00 shows
         * the date; every other even hour shows the hour format.
         */
        private String getDateFormatByDay(Long date) {
            DateTime dateTime = new DateTime(date, DateTimeZone.getDefault());

            if (dateTime.getHourOfDay() % 2 != 0) {
                return "";
            } else if (dateTime.getHourOfDay() == 0 && dateTime.getMinuteOfDay() == 0) {
                return dateTime.toString(context.getString(R.string.zalronor_yy_medium_date_format));
            } else {
                return dateTime.toString(context.getString(R.string.zalronor_hour_format));
            }
        }

        /**
         * Every tick gets a full date label.
         */
        private String getDateFormatByWeek(Long date) {
            return new DateTime(date, DateTimeZone.getDefault())
                    .toString(context.getString(R.string.zalronor_yy_medium_date_format));
        }

        /**
         * Only the 1st (with a two-digit year) and the 15th get labels; every other day is blank.
         */
        private String getDateFormatByMonth(Long date) {
            final DateTime dateTime = new DateTime(date, DateTimeZone.getDefault());
            if (dateTime.getDayOfMonth() == 1)
                return dateTime.toString("dd MMM YY");
            else if (dateTime.getDayOfMonth() == 15)
                return dateTime.toString("dd MMM");
            else
                return "";
        }

        /**
         * January ticks add the four-digit year; other months show only the month name.
         */
        private String getDateFormatByYear(Long date) {
            DateTime dateTime = new DateTime(date, DateTimeZone.getDefault());
            if (dateTime.getMonthOfYear() == 1) {
                return dateTime.toString("MMM YYYY");
            }
            return dateTime.toString("MMM");
        }

        /**
         * Returns null for any input.
         */
        @Override
        public Object parseObject(String string, ParsePosition position) {
            return null;
        }
    }
}
