/*
 * Builds an androidplot line chart of PSS-14 scores over time, all inside the constructor. The
 * given list is sorted newest first, then turned into two parallel series (x as epoch seconds at
 * 00:01 of each entry's day, y as the score), and the plot is styled with fixed axis ranges before
 * the single series is added. X values are seconds rather than milliseconds, so boundary math and
 * the date label formatter divide or multiply by 1000. The list is sorted in place and must hold
 * at least one entry, since the first and last elements are read.
 */
package com.zalronor.android.advisors.stress.module_PSS14;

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
import com.zalronor.android.measure.stress.Pss14.Pss14Data;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.Duration;
import org.joda.time.LocalDate;

public class Pss14ChartBuilder
{
    private final MultitouchPlot measurePlot;
    private final List<Pss14Data> list;
    /**
     * Set by configureXAxis and passed to addSeries, so both must be assigned before the series is
     * added at the end of buildStressPlot.
     */
    private Number lowerXBoundary;
    private Number upperXBoundary;
    private final Context context;
    /**
     * Used to convert the dp and sp sizes below into pixels for the current screen density.
     */
    private DisplayMetrics metrics;

    public Pss14ChartBuilder(Context context, MultitouchPlot measurePlot, List<Pss14Data> list) {
        this.measurePlot = measurePlot;
        this.list = list;
        this.context = context;
        metrics = context.getResources().getDisplayMetrics();

        buildStressPlot();
    }


    private void buildStressPlot() {
        // Sort list desc
        Collections.sort(list, Pss14Data.byDateDesc());

        // After the sort, index 0 of both value lists is the newest entry; x and y stay paired by
        // index because both are built from the same sorted list.
        ArrayList<Number> yStressValues = getPss14YValues(list);
        ArrayList<Number> xDateValues = getDateXValues(list);

        SimpleXYSeries seriesStress = new SimpleXYSeries(xDateValues, yStressValues, "");

        LineAndPointFormatter formatterStress = new LineAndPointFormatter(
                context.getResources().getColor(R.color.Zalronor_blue_v2), //line color
                context.getResources().getColor(R.color.Zalronor_yellow), // point color
                null /* fill color */, null);

        float defaultPointsWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, metrics);

        formatterStress.getVertexPaint().setStrokeWidth(5 + defaultPointsWidth);
        formatterStress.getLinePaint().setStrokeWidth(defaultPointsWidth);

        // setup plot dimensions
        measurePlot.setIsScrollingEnable(true);
        measurePlot.getGraphWidget().setSize(new Size(0, SizeLayoutType.FILL, 0, SizeLayoutType.FILL));
        measurePlot.getGraphWidget().getBackgroundPaint().setColor(Color.WHITE);
        measurePlot.getGraphWidget().getGridBackgroundPaint().setColor(Color.WHITE);

        measurePlot.getGraphWidget().setPaddingRight(context.getResources().getDimension(R.dimen.graph_grid_point_padding));
        measurePlot.getGraphWidget().setPaddingLeft(context.getResources().getDimension(R.dimen.graph_grid_point_padding));
        measurePlot.getGraphWidget().setPaddingTop(context.getResources().getDimension(R.dimen.graph_grid_point_padding));

        measurePlot.getLegendWidget().setVisible(false);

        measurePlot.setPlotMargins(0, 0, 0, 0);
        measurePlot.setPlotPadding(0, 0, 0, 0);
        measurePlot.setMarkupEnabled(false);


        // y axis
        configureYAxis(yStressValues);
        // x axis
        configureXAxis(seriesStress);

        // Must run after configureXAxis, which fills in the two boundary fields used here.
        measurePlot.addSeries(seriesStress, formatterStress, lowerXBoundary, upperXBoundary);
    }


    /**
     * Chooses the visible domain from the date span of the data; the upper bound is always the
     * newest point.
     */
    private void configureXAxis(XYSeries seriesStress) {

        // Whole days between the oldest and newest entries in the default time zone, for example
        // 20 when they are 1 and 21 March.
        int daysRange = getDaysRange(list);


        // With 15 or more days, only the last 14 days are shown, starting at 00:01 local time; for
        // a newest date of 20 March the window starts on 6 March and older points lie off the left
        // edge, reachable by scrolling.
        if (15 <= daysRange) {
            // 2 weeks chart
            LocalDate askedDate = new LocalDate(seriesStress.getX(0).longValue() * 1000, DateTimeZone.getDefault());
            // Multiplying by 1000 turns the seconds-based x value into milliseconds for LocalDate,
            // and dividing by 1000 converts the result back to seconds.
            lowerXBoundary = askedDate.minusDays(14).toDateTimeAtCurrentTime().withTime(0, 1, 0, 0).getMillis() / 1000;
        } else if (daysRange < 1) {
            // 1 day chart
            lowerXBoundary = seriesStress.getX(0).longValue() - Duration.standardDays(1).getMillis() / 1000;
        } else {
            // less than 2 weeks chart
            lowerXBoundary = seriesStress.getX(seriesStress.size() - 1);
        }

        // The newest point (index 0) is the right edge in every case. For span 0 (all entries on
        // one day) the left edge is 86400 seconds earlier so the domain is not zero-wide;
        // otherwise it is the oldest point.
        upperXBoundary = seriesStress.getX(0).longValue();

        measurePlot.setDomainBoundaries(lowerXBoundary, seriesStress.getX(0), BoundaryMode.FIXED);
        measurePlot.setDomainBoundaries(lowerXBoundary, upperXBoundary, BoundaryMode.FIXED);
        // One domain tick per day, as 86400 seconds.
        measurePlot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, Duration.standardDays(1).getMillis() / 1000);

        measurePlot.setDomainValueFormat(new MyDateLabelsFormats());
        measurePlot.getGraphWidget().setDomainLabelOrientation(-45);
        measurePlot.setTicksPerDomainLabel(1);

        measurePlot.getGraphWidget().getDomainTickLabelPaint().setTextAlign(Paint.Align.RIGHT);
        measurePlot.getGraphWidget().getDomainGridLinePaint().setColor(Color.WHITE);
        measurePlot.getGraphWidget().getDomainOriginLinePaint().setColor(Color.WHITE);
        measurePlot.getGraphWidget().getDomainTickLabelPaint().setColor(Color.BLACK);

        float defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, metrics);
        float defaultTickLabelWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, metrics);

        measurePlot.getGraphWidget().getDomainTickLabelPaint().setTextSize(defaultTextSize);
        measurePlot.getGraphWidget().setDomainTickLabelWidth(defaultTickLabelWidth);
    }

    private void configureYAxis(ArrayList<Number> yPss14Values) {

        // Fixed range 14 to 56 with a step of 4 gives ticks at 14, 18, ... 56.
        measurePlot.setRangeBoundaries(14, 56, BoundaryMode.FIXED);

        measurePlot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, 4.0);
        measurePlot.setRangeValueFormat(new Pss14LabelsFormats());
        measurePlot.setTicksPerRangeLabel(1);

        float defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, metrics);

        measurePlot.getGraphWidget().getRangeGridLinePaint().setColor(context.getResources().getColor(R.color.Zalronor_text));
        measurePlot.getGraphWidget().getRangeOriginLinePaint().setColor(Color.BLACK);

        measurePlot.getGraphWidget().getRangeTickLabelPaint().setTextAlign(Paint.Align.RIGHT);
        measurePlot.getGraphWidget().getRangeTickLabelPaint().setColor(Color.BLACK);
        measurePlot.getGraphWidget().getRangeTickLabelPaint().setTextSize(defaultTextSize);

        float defaultTickLabelWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, metrics);
        measurePlot.getGraphWidget().setRangeTickLabelWidth(defaultTickLabelWidth);
    }

    private ArrayList<Number> getDateXValues(List<Pss14Data> dataList) {
        ArrayList<Number> xValues = Lists.newArrayList();

        for (Pss14Data stressData : dataList) {
            // Setting each date to 00:01 puts entries from the same day on the same x value,
            // matching the 00:01 left boundary used for long spans.
            long millis = stressData.getDate().withTime(0, 1, 0, 0).getMillis() / 1000;
            xValues.add(millis);
        }

        return xValues;
    }

    private ArrayList<Number> getPss14YValues(List<Pss14Data> dataList) {
        ArrayList<Number> stressValues = Lists.newArrayList();

        for (Pss14Data stressData : dataList) {
            stressValues.add(stressData.getScore());
        }

        return stressValues;
    }


    private int getDaysRange(List<Pss14Data> list) {

        // The last element is the oldest and the first the newest, which relies on the descending
        // sort done before this is called.
        LocalDate fromDate = list.get(list.size() - 1).getDate().withZone(DateTimeZone.getDefault()).toLocalDate();
        LocalDate toDate = list.get(0).getDate().withZone(DateTimeZone.getDefault()).toLocalDate();

        Days dayInterval = Days.daysBetween(fromDate, toDate);

        return dayInterval.getDays();
    }


    class Pss14LabelsFormats extends Format {

        public Pss14LabelsFormats() {
        }

        @Override
        public StringBuffer format(Object object, StringBuffer buffer, FieldPosition field) {
            // Whole numbers other than zero are written as integers, e.g. 18.0 gives "18"; a
            // fractional value such as 18.5, or 0, leaves the buffer unchanged, giving an empty
            // label.
            double value = ((Number) object).doubleValue();
            String label;

            // label non-zero integer values only, without decimal point
            if (Math.floor(value) == value) {
                if (value != 0) {
                    int intValue = (int) value;
                    label = String.valueOf(intValue);
                    buffer.append(label);
                }
            }

            return buffer;
        }

        @Override
        public Object parseObject(String string, ParsePosition position) {
            // Parsing returns the input string as it is.
            return string;
        }
    }

    class MyDateLabelsFormats extends Format {

        @Override
        public StringBuffer format(Object object, StringBuffer buffer, FieldPosition field) {
            // Tick values are seconds, so they are scaled to milliseconds before building the
            // local date, which is then formatted with the app's short date pattern resource.
            long value = ((Number) object).longValue();
            value = value * 1000;

            String label;
            LocalDate localDate = new LocalDate(value, DateTimeZone.getDefault());

            label = localDate.toString(context.getString(R.string.zalronor_short_date_format));

            buffer.append(label);

            return buffer;
        }

        @Override
        public Object parseObject(String string, ParsePosition position) {
            // Parsing is not supported and yields null.
            return null;
        }
    }
}
