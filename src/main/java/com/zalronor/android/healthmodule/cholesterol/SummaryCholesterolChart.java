/*
 * Draws a bar chart of at most twelve cholesterol measures on an androidplot XYPlot, with a
 * horizontal limit line across the whole width. The constructor sorts and trims the list, derives
 * LDL thresholds from the limit, then styles and fills the plot, so the chart is finished once the
 * object exists. The inner renderer picks each bar's colour at draw time by testing its y value
 * against those thresholds. An empty list gives a styled plot with no series and no axis bounds.
 */
package com.zalronor.android.healthmodule.cholesterol;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.androidplot.ui.SeriesRenderer;
import com.androidplot.ui.Size;
import com.androidplot.ui.SizeLayoutType;
import com.androidplot.xy.BarFormatter;
import com.androidplot.xy.BarRenderer;
import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;
import com.androidplot.xy.XYStepMode;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SummaryCholesterolChart {

    private final XYPlot measurePlot;
    /**
     * Sorted with byDateDesc and cut to at most twelve items; this is the caller's list itself or
     * a subList view of it, not a copy.
     */
    private final List<BiologyData> biologyDatas;
    private final Context context;
    private final UserData user;
    private final Number limit;
    /**
     * Read by MyStressBarRenderer.getFormatter for each bar; null when no limit is given.
     */
    private final CholesterolUtils.LdlLimits ldlLimits;

    public SummaryCholesterolChart(Context context, XYPlot plot, List<BiologyData> list, UserData user, Number limit) {
        this.measurePlot = plot;
        if (!list.isEmpty()) {
            biologyDatas = filtered(list);
        } else {
            biologyDatas = list;
        }
        this.context = context;
        this.user = user;
        this.limit = limit;

        // With a null limit, ldlLimits stays null, and the bar renderer's getFormatter then keeps
        // the default bar colour.
        if (limit != null) {
            ldlLimits = CholesterolUtils.LdlLimits.fromLimit(limit.doubleValue());
        } else {
            ldlLimits = null;
        }
        buildCholesterolPlot();
    }

    /**
     * Sorts the caller's list in place, then keeps the first twelve items in that order. A list of
     * up to eleven items is returned whole, a list of exactly twelve keeps all twelve through
     * subList(0, 12), and a list of 20 keeps its first 12.
     */
    private List<BiologyData> filtered(List<BiologyData> list) {
        Collections.sort(list, BiologyData.byDateDesc());
        if (list.size() <= 11) {
            return list;
        }
        return list.subList(0, 12);
    }

    /**
     * Series and axis bounds are added only when measures exist, because configureYAxis relies on
     * Collections.max, which throws on an empty list.
     */
    private void buildCholesterolPlot() {
        configureGraphDesign();
        if (!biologyDatas.isEmpty()) {
            // x runs from size down to 1, so the first item of the sorted list is drawn rightmost;
            // with 3 measures the x values are 3, 2, 1.
            List<Number> countIndexes = countDownIndexes(biologyDatas);
            List<Number> measures = extractMeasures(biologyDatas);

            XYSeries seriesCholesterol = new SimpleXYSeries(countIndexes, measures, "");

            List<Number> limitX = Lists.newArrayList();
            List<Number> limitY = Lists.newArrayList();

            // The line runs from x = -1 to size + 1, past the 0..size domain, so it crosses the
            // full plot width; with 5 measures it spans -1 to 6.
            limitX.add(-1.0);
            limitY.add(limit);
            limitX.add((double) (seriesCholesterol.size() + 1));
            limitY.add(limit);

            final XYSeries limitSeries = new SimpleXYSeries(limitX, limitY, "");
            final LineAndPointFormatter limitSeriesFormat = new LineAndPointFormatter(context.getResources().getColor(R.color.Zalronor_bp_systolic_limit), null, null, null);

            measurePlot.addSeries(limitSeries, limitSeriesFormat);
            measurePlot.addSeries(seriesCholesterol, new MonoColorBarFormatter(color(R.color.Zalronor_blue_v2)));

            configureXAxis(seriesCholesterol);
            configureYAxis();
        }
    }

    /**
     * Hides the legend, the axis titles and the tick labels, and zeroes margins so the grid fills
     * the widget. White domain grid lines vanish on the white background, which leaves only the
     * horizontal range lines.
     */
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
        measurePlot.getGraphWidget().getDomainTickLabelPaint().setColor(Color.TRANSPARENT);
        measurePlot.getGraphWidget().getRangeTickLabelPaint().setColor(Color.TRANSPARENT);
        measurePlot.getLayoutManager().remove(measurePlot.getDomainLabelWidget());
        measurePlot.getLayoutManager().remove(measurePlot.getRangeLabelWidget());

        measurePlot.getGraphWidget().getDomainGridLinePaint().setColor(Color.WHITE);
        measurePlot.getGraphWidget().getDomainOriginLinePaint().setColor(Color.WHITE);
        measurePlot.getGraphWidget().getRangeGridLinePaint().setColor(color(R.color.Zalronor_text));
        measurePlot.getGraphWidget().getRangeOriginLinePaint().setColor(Color.BLACK);
    }

    private void configureXAxis(XYSeries seriesCholesterol) {
        // With one step per bar and bounds of 0 to size, the bars sit at x = 1 through size and
        // the slot at 0 stays empty.
        measurePlot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, 1);
        measurePlot.setDomainBoundaries(0, seriesCholesterol.size(), BoundaryMode.FIXED);
    }

    private void configureYAxis() {
        // The top bound is the largest measure plus 1, so the tallest bar stays clear of the top;
        // measures 4.2 and 5.6 give a range of 0 to 6.6.
        List<Number> measures = extractMeasures(biologyDatas);
        Double maxRange = getMax(measures).doubleValue() + 1;
        measurePlot.setRangeBoundaries(0, maxRange, BoundaryMode.FIXED);
        measurePlot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, 1);
    }

    private int color(int color) {
        return context.getResources().getColor(color);
    }

    /**
     * Compares only the integer parts, so 5.2 and 5.9 rank equal and either one may set the top
     * bound; the value returned is the original Number.
     */
    private Number getMax(List<Number> list) {
        return Collections.max(list, new Comparator<Number>() {
            @Override
            public int compare(Number o1, Number o2) {
                return Integer.valueOf(o1.intValue()).compareTo(o2.intValue());
            }
        });
    }

    private List<Number> countDownIndexes(List<BiologyData> cholesterolMeasures) {
        List<Number> indexes = Lists.newArrayList();
        for (int i = cholesterolMeasures.size(); i > 0; i--) {
            indexes.add(i);
        }
        return indexes;
    }

    private List<Number> extractMeasures(List<BiologyData> cholesterolMeasures) {
        List<Number> indexes = Lists.newArrayList();
        for (BiologyData measure : cholesterolMeasures) {
            indexes.add(measure.getMeasure());
        }
        return indexes;
    }

    /**
     * Uses the same colour for fill and border, and binds the series to MyStressBarRenderer so
     * androidplot creates that renderer for it.
     */
    class MonoColorBarFormatter extends BarFormatter {
        public MonoColorBarFormatter(int color) {
            super(color, color);
        }

        @Override
        public Class<? extends SeriesRenderer> getRendererClass() {
            return MyStressBarRenderer.class;
        }

        @Override
        public SeriesRenderer getRendererInstance(XYPlot plot) {
            return new MyStressBarRenderer(plot);
        }
    }

    class MyStressBarRenderer extends BarRenderer<MonoColorBarFormatter> {
        DisplayMetrics displayMetrics;

        public MyStressBarRenderer(XYPlot plt) {
            super(plt);
            // 17 dp is converted to pixels with the device's display metrics, and the result is a
            // fixed bar width whatever the number of bars.
            float widthInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, displayMetrics = context.getResources().getDisplayMetrics());
            setBarWidthStyle(BarRenderer.BarWidthStyle.FIXED_WIDTH);
            setBarWidth(widthInPixels);
        }

        @Override
        public MonoColorBarFormatter getFormatter(int index, XYSeries series) {
            MonoColorBarFormatter formatter;
            Number y = series.getY(index);
            if (ldlLimits == null) {
                formatter = new MonoColorBarFormatter(color(R.color.Zalronor_blue_v2));
            } else if (ldlLimits.isBelowLimit(y.doubleValue())) {
                formatter = new MonoColorBarFormatter(color(R.color.Zalronor_bp_dot_below));
            } else {
                formatter = new MonoColorBarFormatter(color(R.color.Zalronor_red));
            }
            return formatter;
        }
    }

}
