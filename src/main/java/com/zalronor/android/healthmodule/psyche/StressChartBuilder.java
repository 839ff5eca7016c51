/*
 * Draws a list of StressData entries as a bar chart on a MultitouchPlot. Each entry becomes one
 * bar, with its x position being the entry's date in epoch seconds and its height being the stress
 * level's ordinal plus 0.5. The constructor stores the mode and colors, then buildStressPlot runs
 * setData once and styles the plot. Later setData calls replace the series, and setMode swaps the
 * bar formatter and domain window for the current series. Each mode picks one formatter class,
 * whose renderer fixes the bar width and recolors the two highest levels yellow and red, while two
 * Format classes turn tick values into dates and stress labels.
 */
package com.zalronor.android.healthmodule.psyche;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.androidplot.ui.SeriesRenderer;
import com.androidplot.ui.Size;
import com.androidplot.ui.SizeLayoutType;
import com.androidplot.xy.BarFormatter;
import com.androidplot.xy.BarRenderer;
import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;
import com.androidplot.xy.XYStepMode;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.plots.MultitouchPlot;
import com.zalronor.android.measure.stress.StressData;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.LocalDate;

public class StressChartBuilder {

    /**
     * Each mode selects the domain window and tick step in configureXAxis, and the formatter
     * class, and so the bar width, in setData and setMode.
     */
    public static final int MODE_WEEK = 1;
    public static final int MODE_MONTH = 2;
    public static final int MODE_YEAR = 3;

    /**
     * Widths in dip, turned into pixels by each renderer through TypedValue.applyDimension; at a
     * density of 2.0, 12 dip becomes 24 px.
     */
    public static final int BAR_WIDTH_DIP_WEEK = 12;
    public static final int BAR_WIDTH_DIP_MONTH = 4;
    public static final int BAR_WIDTH_DIP_YEAR = 1;

    private final MultitouchPlot measurePlot;
    private final Context context;
    /**
     * Stays null until setData receives a non-empty list; setMode checks for null to skip work
     * when nothing is plotted.
     */
    private XYSeries stressSeries;
    private List<StressData> stressDataList;
    /**
     * The constructor overwrites this default before buildStressPlot runs, so the first setData
     * already uses the mode passed in.
     */
    private int displayMode = MODE_WEEK;
    /**
     * Resolved once and shared by the tick labels and the range grid and origin lines.
     */
    private int grayColor;
    private DisplayMetrics metrics;


    /**
     * Display metrics and the text color are resolved before buildStressPlot, because the axis
     * setup reached through setData reads both.
     */
    public StressChartBuilder(final Context context, final MultitouchPlot plot, final List<StressData> stressDataList, final int mode) {
        measurePlot = plot;
        this.context = context;
        metrics = context.getResources().getDisplayMetrics();
        this.displayMode = mode;
        grayColor = context.getResources().getColor(R.color.Zalronor_text);
        buildStressPlot(stressDataList);
    }

    /**
     * Before setData has run with a non-empty list, only the mode is stored; it is applied by the
     * next setData.
     */
    public void setMode(final int mode) {
        displayMode = mode;
        final XYSeries stressSeries = this.stressSeries;
        if (stressSeries == null) {
            return;
        }
        // The domain is reset first; the series is then removed and re-added so the plot picks up
        // the renderer class, and with it the bar width, of the new formatter.
        configureXAxis(stressSeries, mode);
        measurePlot.removeSeries(stressSeries);

        BarFormatter formatter = null;
        switch (mode) {
            case MODE_WEEK:
                formatter = new ThickStressBarFormatter(context.getResources().getColor(R.color.Zalronor_blue_v2), context.getResources().getColor(R.color.Zalronor_blue_v2));
                break;
            case MODE_MONTH:
                formatter = new MediumStressBarFormatter(context.getResources().getColor(R.color.Zalronor_blue_v2), context.getResources().getColor(R.color.Zalronor_blue_v2));
                break;
            case MODE_YEAR:
                formatter = new ThinStressBarFormatter(context.getResources().getColor(R.color.Zalronor_blue_v2), context.getResources().getColor(R.color.Zalronor_blue_v2));
                break;
        }
        measurePlot.addSeries(stressSeries, formatter);
        // Forces a redraw with the new domain and bar width.
        measurePlot.invalidate();
    }

    public void setData(final List<StressData> data) {

        // An empty list is ignored entirely: the previous series, axes and stored list stay as
        // they were.
        if (!data.isEmpty()) {

            //sort by date, descending
            Collections.sort(data, StressData.byDateDesc());
            // Keeps a reference to the caller's list, which the sort above has reordered in place.
            stressDataList = data;
            // Both value lists are built from the sorted list, so index i in each refers to the
            // same entry, and index 0 is the entry configureXAxis uses as the domain's right end.
            final ArrayList<Number> stressValues = getStressYValues(data);
            final ArrayList<Number> dateValues = getDateXValues(data);
            // The old series is removed through the old reference, which the next line overwrites.
            if (stressSeries != null) {
                measurePlot.removeSeries(stressSeries);
            }
            stressSeries = new SimpleXYSeries(dateValues, stressValues, "");
            BarFormatter measureFormatter = null;
            // The formatter class decides which renderer draws the bars, so the mode chosen here
            // fixes the bar width until setMode runs.
            switch (displayMode) {
                case MODE_WEEK:
                    measureFormatter = new ThickStressBarFormatter(context.getResources().getColor(R.color.Zalronor_blue_v2), context.getResources().getColor(R.color.Zalronor_blue_v2));
                    break;
                case MODE_MONTH:
                    measureFormatter = new MediumStressBarFormatter(context.getResources().getColor(R.color.Zalronor_blue_v2), context.getResources().getColor(R.color.Zalronor_blue_v2));
                    break;
                case MODE_YEAR:
                    measureFormatter = new ThinStressBarFormatter(context.getResources().getColor(R.color.Zalronor_blue_v2), context.getResources().getColor(R.color.Zalronor_blue_v2));
                    break;
            }

            // Each call replaces the previous series with the new one.
            measurePlot.addSeries(stressSeries, measureFormatter);

            // Axes are configured after the series exists, since configureXAxis reads the new
            // series' first x value.
            configureYAxis(stressValues);
            configureXAxis(stressSeries, displayMode);
        }


    }

    /**
     * Data is set before the styling below; with an empty list, setData does nothing and only the
     * styling runs, leaving the axes unconfigured.
     */
    private void buildStressPlot(final List<StressData> storedData) {
        setData(storedData);

        //Style
        measurePlot.getGraphWidget().setSize(new Size(0, SizeLayoutType.FILL, 0, SizeLayoutType.FILL));
        // Background and grid are both white, which also hides the white domain grid lines set in
        // configureXAxis.
        measurePlot.getGraphWidget().getBackgroundPaint().setColor(Color.WHITE);
        measurePlot.getGraphWidget().getGridBackgroundPaint().setColor(Color.WHITE);
        measurePlot.getGraphWidget().setPaddingRight(context.getResources().getDimension(R.dimen.graph_grid_bar_padding));
        measurePlot.getGraphWidget().setPaddingLeft(context.getResources().getDimension(R.dimen.graph_grid_bar_padding));
        measurePlot.getGraphWidget().setPaddingTop(context.getResources().getDimension(R.dimen.graph_grid_bar_padding));
        // Legend and markup are off and margins and padding are zero, so the graph widget fills
        // the whole view.
        measurePlot.getLegendWidget().setVisible(false);
        measurePlot.setPlotMargins(0, 0, 0, 0);
        measurePlot.setPlotPadding(0, 0, 0, 0);
        measurePlot.setMarkupEnabled(false);
    }

    /**
     * The domain ends at the newest entry and reaches back xBoundInDays days, with a tick every
     * xStepInDays days. Example: in month mode, the newest entry on the 31st gives a start on the
     * 30th of the previous month and a tick every 5 days.
     */
    private void configureXAxis(final XYSeries seriesStress, final int mode) {
        // These one-day defaults only apply to a mode outside the three constants.
        int xBoundInDays = 1;
        int xStepInDays = 1;
        switch (mode) {
            case MODE_WEEK:
                xBoundInDays = 6;
                xStepInDays = 1;
                break;
            case MODE_MONTH:
                xBoundInDays = 31;
                xStepInDays = 5;
                break;
            case MODE_YEAR:
                xBoundInDays = 365;
                xStepInDays = 30;
                break;
        }

        // Converts the newest x value from seconds to milliseconds, steps back xBoundInDays days
        // in the default time zone, moves to 00:01 on that day (the same time getDateXValues gives
        // every bar) and converts back to seconds. In week mode, a newest entry on a Friday gives
        // a start at 00:01 on the Saturday before, so seven days fit the window.
        Long minDate = new LocalDate(seriesStress.getX(0).longValue() * 1000L, DateTimeZone.getDefault()).minusDays(xBoundInDays).toDateTimeAtCurrentTime().withTime(0, 1, 0, 0).getMillis() / 1000L;
        // FIXED keeps the window from following the data; entries older than minDate lie outside
        // the visible range.
        measurePlot.setDomainBoundaries(minDate, seriesStress.getX(0), BoundaryMode.FIXED);
        // The step is in seconds to match the x values: 5 days in month mode gives 432000, and 30
        // days in year mode gives 2592000.
        measurePlot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, Duration.standardDays(xStepInDays).getMillis() / 1000L);
        measurePlot.setDomainValueFormat(new MyDateLabelsFormats());


        // Tick labels are drawn at -45 degrees, right-aligned and shifted by a dimension resource,
        // with one label per tick.
        measurePlot.getGraphWidget().setDomainLabelOrientation(-45);
        measurePlot.getGraphWidget().setDomainTickLabelHorizontalOffset(context.getResources().getDimension(R.dimen.graph_widget_domain_label_horizontal_offset));
        measurePlot.setTicksPerDomainLabel(1);
        measurePlot.getGraphWidget().getDomainTickLabelPaint().setTextAlign(Paint.Align.RIGHT);
        // Domain grid and origin lines match the white background, so no vertical lines show.
        measurePlot.getGraphWidget().getDomainGridLinePaint().setColor(Color.WHITE);
        measurePlot.getGraphWidget().getDomainOriginLinePaint().setColor(Color.WHITE);

        // A 10 sp label text and a 45 dip label area, both scaled to pixels with the screen's
        // display metrics.
        float txt_size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, metrics);
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, metrics);
        measurePlot.getGraphWidget().getDomainTickLabelPaint().setColor(grayColor);
        measurePlot.getGraphWidget().getDomainTickLabelPaint().setTextSize(txt_size);
        measurePlot.getGraphWidget().setDomainTickLabelWidth(width);

    }

    private void configureYAxis(final ArrayList<Number> dataStress) {
        // The range is fixed at 0 to 5 whatever the data, with a tick every 0.5, giving eleven
        // ticks. Bars sit at ordinal + 0.5, so a bar of ordinal 2 reaches 2.5, the tick that
        // carries that level's label.
        int yB = 5;

        measurePlot.setRangeBoundaries(0, yB, BoundaryMode.FIXED);
        measurePlot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, .5f);
        // A new label format is created on each call, and it reads the string array from resources
        // when constructed.
        measurePlot.setRangeValueFormat(new MyStressLabelsFormats());
        measurePlot.setTicksPerRangeLabel(1);

        float txt_size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, metrics);

        measurePlot.getGraphWidget().getRangeGridLinePaint().setColor(grayColor);
        measurePlot.getGraphWidget().getRangeOriginLinePaint().setColor(grayColor);
        measurePlot.getGraphWidget().getRangeTickLabelPaint().setTextAlign(Paint.Align.RIGHT);
        measurePlot.getGraphWidget().getRangeTickLabelPaint().setColor(grayColor);
        measurePlot.getGraphWidget().getRangeTickLabelPaint().setTextSize(txt_size);

        // Range labels get a 70 dip area, wider than the 45 dip used for dates.
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, metrics);
        measurePlot.getGraphWidget().setRangeTickLabelWidth(width);
    }

    /**
     * Maps each entry to 00:01 on its date in epoch seconds, keeping the list's order;
     * configureXAxis and MyDateLabelsFormats multiply these seconds back by 1000.
     */
    private static ArrayList<Number> getDateXValues(final List<StressData> dataF) {
        ArrayList<Number> values = Lists.newArrayList();
        for (StressData data : dataF) {
            values.add(data.getDate().withTime(0, 1, 0, 0).getMillis() / 1000L);
        }

        return values;
    }

    /**
     * Maps each stress level to its ordinal plus 0.5, so ordinals 0 to 4 become 0.5 to 4.5; the
     * renderers subtract the 0.5 to pick colors, and the range format labels exactly these values.
     */
    private static ArrayList<Number> getStressYValues(final List<StressData> data) {
        ArrayList<Number> values = Lists.newArrayList();

        for (StressData d : data) {
            values.add(d.getStress().ordinal() + 0.5);
        }

        return values;
    }

    /**
     * Turns a domain tick value in seconds into a date string, in the default time zone, using the
     * pattern from a string resource.
     */
    private class MyDateLabelsFormats extends Format {

        @Override
        public StringBuffer format(Object object, StringBuffer buffer,
                                   FieldPosition field) {

            long timestamp = ((Number) object).longValue() * 1000;
            buffer.append(new LocalDate(timestamp, DateTimeZone.getDefault()).toString(context.getString(R.string.zalronor_yy_medium_date_format)));

            return buffer;
        }

        @Override
        public Object parseObject(String string, ParsePosition position) {

            // Returns null for any input, so labels are never parsed back into dates.
            return null;

        }

    }

    /**
     * Labels range ticks with entries of the stress_values_charts string array, matching tick
     * values exactly, so only some ticks get text.
     */
    private class MyStressLabelsFormats extends Format {

        /**
         * Stress Values
         */
        String[] stress_value = context.getResources().getStringArray(R.array.stress_values_charts);

        @Override
        public StringBuffer format(Object object, StringBuffer buffer,
                                   FieldPosition field) {
            double val = ((Number) object).doubleValue();

            // Steps of 0.5 are exactly representable in a double, so exact comparison works. A
            // value of 0 takes entry 0 and each x.5 value takes entry ordinal + 1, while 1.0, 2.0
            // and the other whole ticks above 0 match no branch and get an empty label.
            if (val == 0d) {
                buffer.append(stress_value[0]);

            } else if (val == .5d) {
                buffer.append(stress_value[1]);
            } else if (val == 1.5d) {
                buffer.append(stress_value[2]);
            } else if (val == 2.5d) {
                // Entry 3 is cut to its first six characters and followed by a period.
                buffer.append(stress_value[3].substring(0, 6));
                buffer.append(".");
            } else if (val == 3.5d) {
                buffer.append(stress_value[4]);
            } else if (val == 4.5d) {
                buffer.append(stress_value[5]);
            } else if (val > 5.5d) {
                buffer.append(stress_value[6]);
            }
            return buffer;
        }

        @Override
        public Object parseObject(String string, ParsePosition position) {
            // Returns the array index of the text, or -1 when it is not in the array; this is the
            // index, not the tick value.
            return Arrays.asList(stress_value).indexOf(string);
        }

    }

    /**
     * Draws week-mode bars at a fixed 12 dip width and picks each bar's color from its stress
     * level.
     */
    private class ThickStressBarRenderer extends BarRenderer<ThickStressBarFormatter> {
        private DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        public ThickStressBarRenderer(XYPlot plot) {
            super(plot);
            // The width is set here and again before each bar in getFormatter.
            updateBarWidth();
        }

        private void updateBarWidth() {
            final float barWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BAR_WIDTH_DIP_WEEK, displayMetrics);
            setBarWidthStyle(BarWidthStyle.FIXED_WIDTH);
            setBarWidth(barWidth);
        }

        @Override
        public ThickStressBarFormatter getFormatter(int index, XYSeries series) {
            updateBarWidth();

            // Undoes the +0.5 from getStressYValues, so y 3.5 gives 3. Levels 0 to 2, and any
            // value outside 0 to 4, use the series' own formatter, the blue one passed to
            // addSeries. Level 3 gets a new yellow formatter and level 4 a red one, created for
            // every bar.
            int val = (int) (series.getY(index).doubleValue() - 0.5);

            switch (val) {
                case 0:
                    return getFormatter(series);

                case 1:
                    return getFormatter(series);

                case 2:
                    return getFormatter(series);

                case 3:
                    return new ThickStressBarFormatter(context.getResources().getColor(R.color.Zalronor_yellow), context.getResources().getColor(R.color.Zalronor_yellow));

                case 4:
                    return new ThickStressBarFormatter(context.getResources().getColor(R.color.Zalronor_red), context.getResources().getColor(R.color.Zalronor_red));
            }

            return getFormatter(series);
        }

    }

    /**
     * Represents the style/format of a stress bar in thick mode (week data)
     */
    private class ThickStressBarFormatter extends BarFormatter {
        public ThickStressBarFormatter(int fillColor, int borderColor) {
            super(fillColor, borderColor);
        }

        /**
         * The plot looks up the renderer by this class and creates one through
         * getRendererInstance, so this pairing is what ties thick bars to week mode.
         */
        @Override
        public Class<? extends SeriesRenderer> getRendererClass() {
            return ThickStressBarRenderer.class;
        }

        @Override
        public SeriesRenderer getRendererInstance(XYPlot plot) {
            return new ThickStressBarRenderer(plot);
        }
    }

    /**
     * Works like ThickStressBarRenderer, but with a 4 dip width for month mode.
     */
    private class MediumStressBarRenderer extends BarRenderer<MediumStressBarFormatter> {
        private DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        public MediumStressBarRenderer(XYPlot plot) {
            super(plot);
            updateBarWidth();
        }

        private void updateBarWidth() {
            final float barWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BAR_WIDTH_DIP_MONTH, displayMetrics);
            setBarWidthStyle(BarWidthStyle.FIXED_WIDTH);
            setBarWidth(barWidth);
        }

        @Override
        public MediumStressBarFormatter getFormatter(int index, XYSeries series) {
            updateBarWidth();

            // Same color choice as the thick renderer: level 3 yellow, level 4 red, all others use
            // the series formatter.
            int val = (int) (series.getY(index).doubleValue() - 0.5);

            switch (val) {
                case 0:
                    return getFormatter(series);

                case 1:
                    return getFormatter(series);

                case 2:
                    return getFormatter(series);

                case 3:
                    return new MediumStressBarFormatter(context.getResources().getColor(R.color.Zalronor_yellow), context.getResources().getColor(R.color.Zalronor_yellow));

                case 4:
                    return new MediumStressBarFormatter(context.getResources().getColor(R.color.Zalronor_red), context.getResources().getColor(R.color.Zalronor_red));
            }

            return getFormatter(series);
        }

    }

    /**
     * Represents the style/format of a stress bar in medium mode (month data)
     */
    private class MediumStressBarFormatter extends BarFormatter {
        public MediumStressBarFormatter(int fillColor, int borderColor) {
            super(fillColor, borderColor);
        }

        @Override
        public Class<? extends SeriesRenderer> getRendererClass() {
            // Ties medium bars to MediumStressBarRenderer and so to the 4 dip width.
            return MediumStressBarRenderer.class;
        }

        @Override
        public SeriesRenderer getRendererInstance(XYPlot plot) {
            return new MediumStressBarRenderer(plot);
        }
    }

    /**
     * Works like ThickStressBarRenderer, but with a 1 dip width for year mode, where up to a year
     * of bars shares the window.
     */
    private class ThinStressBarRenderer extends BarRenderer<ThinStressBarFormatter> {
        private DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        public ThinStressBarRenderer(XYPlot plot) {
            super(plot);
            updateBarWidth();
        }

        private void updateBarWidth() {
            final float barWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BAR_WIDTH_DIP_YEAR, displayMetrics);
            setBarWidthStyle(BarWidthStyle.FIXED_WIDTH);
            setBarWidth(barWidth);
        }

        @Override
        public ThinStressBarFormatter getFormatter(int index, XYSeries series) {
            updateBarWidth();

            int val = (int) (series.getY(index).doubleValue() - 0.5);

            switch (val) {
                case 0:
                    return getFormatter(series);

                case 1:
                    return getFormatter(series);

                case 2:
                    return getFormatter(series);

                case 3:
                    return new ThinStressBarFormatter(context.getResources().getColor(R.color.Zalronor_yellow), context.getResources().getColor(R.color.Zalronor_yellow));

                case 4:
                    return new ThinStressBarFormatter(context.getResources().getColor(R.color.Zalronor_red), context.getResources().getColor(R.color.Zalronor_red));
            }

            return getFormatter(series);
        }

    }

    /**
     * Represents the style/format of a stress bar in thin mode (year data)
     */
    private class ThinStressBarFormatter extends BarFormatter {

        public ThinStressBarFormatter(int fillColor, int borderColor) {
            super(fillColor, borderColor);
        }

        @Override
        public Class<? extends SeriesRenderer> getRendererClass() {
            // Ties thin bars to ThinStressBarRenderer and so to the 1 dip width.
            return ThinStressBarRenderer.class;
        }

        @Override
        public SeriesRenderer getRendererInstance(XYPlot plot) {
            return new ThinStressBarRenderer(plot);
        }
    }
}
