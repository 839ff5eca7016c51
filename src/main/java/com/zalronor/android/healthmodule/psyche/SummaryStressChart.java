/*
 * Draws a compact bar chart of stress entries on an androidplot XYPlot, all from the constructor.
 * A non-empty list is sorted newest first and cut to the entries after the newest date minus eight
 * days. Each remaining entry becomes one bar: x is the epoch seconds of 00:01 on its day, and y is
 * its scale ordinal. The axes are fixed: a ten-day domain ending at the newest bar, and a 0–4
 * range with a step of 1. MyStressBarRenderer picks the colour for each bar through
 * MonoColorBarFormatter.
 */
package com.zalronor.android.healthmodule.psyche;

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
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;
import com.androidplot.xy.XYStepMode;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.measure.stress.StressData;
import com.zalronor.android.measure.stress.StressScale;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;

public class SummaryStressChart {

    public static final int MAX_PRINTED_VALUES = 8;

    /**
     * 86,400,000 ms / 1000 = 86,400, matching the x values, which are in seconds.
     */
    public static final long A_DAY_IN_SECONDS = Duration.standardDays(1).getMillis() / 1000;

    private final XYPlot measurePlot;
    private final List<StressData> stresses;

    private final Context context;

    public SummaryStressChart(Context context, XYPlot measurePlot, List<StressData> stresses) {
        this.measurePlot = measurePlot;
        // An empty list is kept as given because filtered reads element 0.
        this.stresses = stresses.isEmpty() ? stresses : filtered(stresses);
        this.context = context;
        buildStressPlot();
    }

    private List<StressData> filtered(List<StressData> stresses) {
        // Sorts the caller's list in place, so the caller sees the new order too.
        Collections.sort(stresses, StressData.byDateDesc());

        // isAfter is strict: with the newest entry at day 20 10:00, the cutoff is day 12 10:00, so
        // an entry at day 12 09:00 is dropped.
        final DateTime eightDaysBefore = stresses.get(0).getDate().minusDays(8);
        return Lists.newArrayList(Iterables.filter(stresses, new Predicate<StressData>() {
            @Override
            public boolean apply(StressData stressData) {
                return stressData.getDate().isAfter(eightDaysBefore);
            }
        }));
    }

    private void buildStressPlot() {
        configureGraphDesign();

        if (!stresses.isEmpty()) {
            // The series takes a lazy transformed view of stresses for x and a copied list for y;
            // both follow the newest-first order, so index 0 is the newest bar.
            XYSeries seriesStress = new SimpleXYSeries(x(stresses), y(stresses), "");
            measurePlot.addSeries(seriesStress, new MonoColorBarFormatter(color(R.color.Zalronor_blue_v2)));

            configureXAxis(seriesStress);
        }

        // The range is configured even without data, so an empty chart still shows its horizontal
        // grid.
        configureYAxis();
    }

    private void configureGraphDesign() {
        // Makes the graph widget fill the whole plot area.
        measurePlot.getGraphWidget().setSize(new Size(0, SizeLayoutType.FILL, 0, SizeLayoutType.FILL));

        measurePlot.getGraphWidget().getBackgroundPaint().setColor(Color.WHITE);
        measurePlot.getGraphWidget().getGridBackgroundPaint().setColor(Color.WHITE);
        // A null border paint draws no border around the plot.
        measurePlot.setBorderPaint(null);
        measurePlot.getGraphWidget().getGridBox().setPaddingRight(context.getResources().getDimension(R.dimen.graph_grid_bar_padding));
        measurePlot.getGraphWidget().getGridBox().setPaddingLeft(context.getResources().getDimension(R.dimen.graph_grid_bar_padding));
        measurePlot.getGraphWidget().getGridBox().setPaddingTop(context.getResources().getDimension(R.dimen.graph_grid_bar_padding));
        measurePlot.getLegendWidget().setVisible(false);

        measurePlot.setPlotMargins(0, 0, 0, 0);
        measurePlot.setPlotPadding(0, 0, 0, 0);
        measurePlot.setMarkupEnabled(false);

        // hide all the labes and corresponding background
        measurePlot.getGraphWidget().getDomainTickLabelPaint().setColor(Color.TRANSPARENT);
        measurePlot.getGraphWidget().getRangeTickLabelPaint().setColor(Color.TRANSPARENT);
        // Removes the axis title widgets from the layout entirely, not just their colour.
        measurePlot.getLayoutManager().remove(measurePlot.getDomainLabelWidget());
        measurePlot.getLayoutManager().remove(measurePlot.getRangeLabelWidget());

        // remove the vertical grid
        measurePlot.getGraphWidget().getDomainGridLinePaint().setColor(Color.WHITE);
        measurePlot.getGraphWidget().getDomainOriginLinePaint().setColor(Color.WHITE);

        // only show horizontal grid lines
        measurePlot.getGraphWidget().getRangeGridLinePaint().setColor(color(R.color.Zalronor_text));
        measurePlot.getGraphWidget().getRangeOriginLinePaint().setColor(Color.BLACK);
    }


    private void configureXAxis(XYSeries seriesStress) {
        measurePlot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, A_DAY_IN_SECONDS);
        // The domain runs from the newest x minus 864,000 s (ten days) up to the newest x. Older
        // bars fall before it, and each grid step is one day.
        measurePlot.setDomainBoundaries(seriesStress.getX(0).longValue() - A_DAY_IN_SECONDS * 10L, seriesStress.getX(0), BoundaryMode.FIXED);
    }

    private void configureYAxis() {
        final int minY = 0;
        // Five grid levels, 0 to 4, one per unit step.
        final int maxY = 4;
        measurePlot.setRangeBoundaries(minY, maxY, BoundaryMode.FIXED);
        measurePlot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, 1);
    }

    private int color(int id) {
        return context.getResources().getColor(id);
    }

    //region data and formatter conversion
    private List<Number> x(List<StressData> datas) {
        // Lists.transform returns a live view, so the mapping below runs whenever the plot reads
        // an x value.
        return Lists.transform(datas, new Function<StressData, Number>() {
            @Override
            public Number apply(StressData input) {
                if (input == null)
                    return 0;
                // Pinning every entry to 00:01 gives all entries of one date the same x, one day
                // apart. Dividing by 1000 turns the milliseconds into seconds.
                return input.getDate().withTime(0, 1, 0, 0).getMillis() / 1000;
            }
        });
    }

    private List<Number> y(List<StressData> datas) {
        List<Number> res = Lists.newArrayList();
        for (StressData data : datas) {
            res.add(yValue(data.getStress()));
        }
        return res;
    }

    private Number yValue(StressScale stress) {
        // Ordinal 0 is plotted at 0.1 instead of 0, while others stay whole: ordinal 3 → 3.0.
        return stress.ordinal() == 0 ? stress.ordinal() + 0.1 : (double) stress.ordinal();
    }

    private StressScale stressScale(Number value) {
        // intValue truncates 0.1 back to 0 and 3.0 to 3, so the lookup gets the same integer the
        // ordinal produced.
        return StressScale.fromInt(value.intValue());
    }

    //endregion

    //region bar formatter
    class MonoColorBarFormatter extends BarFormatter {

        public MonoColorBarFormatter(int fillColor) {
            // Fill and border use the same colour, so each bar is one solid colour.
            super(fillColor, fillColor);
        }

        @Override
        public Class<? extends SeriesRenderer> getRendererClass() {
            return MyStressBarRenderer.class;
        }

        @Override
        public SeriesRenderer getRendererInstance(XYPlot plot) {
            // The plot asks the formatter for its renderer, which ties every bar to
            // MyStressBarRenderer.
            return new MyStressBarRenderer(plot);
        }
    }

    //endregion

    //region bar renderer
    class MyStressBarRenderer extends BarRenderer<MonoColorBarFormatter> {
        /**
         * Kept from the constructor, where it converts the bar width from dp to px.
         */
        DisplayMetrics metrics;

        private static final float DEFAULT_BAR_WIDTH_DP = 17;

        public MyStressBarRenderer(XYPlot plot) {
            super(plot);

            metrics = context.getResources().getDisplayMetrics();
            // For DIP units the dp value is multiplied by metrics.density: at density 2.0, 17 dp
            // becomes 34 px.
            float defaultBarWidthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_BAR_WIDTH_DP, metrics);

            setBarWidthStyle(BarWidthStyle.FIXED_WIDTH);
            setBarWidth(defaultBarWidthPx);
        }

        @Override
        public MonoColorBarFormatter getFormatter(int index, XYSeries series) {
            // Called for each bar. HIGH returns a new yellow formatter and VERY_HIGH a new red
            // one. The other levels use the series formatter, which is blue per buildStressPlot.
            Number stress = series.getY(index);
            switch (stressScale(stress)) {
                case LOW:
                case MEDIUM:
                case VERY_LOW:
                    return getFormatter(series);
                case HIGH:
                    return new MonoColorBarFormatter(color(R.color.Zalronor_yellow));
                case VERY_HIGH:
                    return new MonoColorBarFormatter(color(R.color.Zalronor_red));
                default:
                    return getFormatter(series);
            }
        }

    }

    //endregion
}
