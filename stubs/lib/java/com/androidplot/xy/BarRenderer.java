/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.xy;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

/** Draws each point of a series as a bar from the bottom of the plot area, centred on its x. */
public class BarRenderer<FormatterType extends BarFormatter> extends XYSeriesRenderer<FormatterType> {

    public enum BarWidthStyle {
        FIXED_WIDTH, VARIABLE_WIDTH
    }

    private BarWidthStyle barWidthStyle = BarWidthStyle.FIXED_WIDTH;
    private float barWidth = 5;

    public BarRenderer(XYPlot plot) {
        super(plot);
    }

    public void setBarWidthStyle(BarWidthStyle barWidthStyle) {
        this.barWidthStyle = barWidthStyle;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** The formatter of one bar; by default the series' own. */
    public FormatterType getFormatter(int index, XYSeries series) {
        return getFormatter(series);
    }

    @Override
    protected void doDrawSeries(Canvas canvas, RectF plotArea, XYSeries series, FormatterType formatter) {
        XYPlot plot = getPlot();
        float width = barWidthStyle == BarWidthStyle.FIXED_WIDTH || series.size() == 0
                ? barWidth : plotArea.width() / series.size() * 0.8f;
        for (int i = 0; i < series.size(); i++) {
            if (series.getX(i) == null || series.getY(i) == null) {
                continue;
            }
            PointF top = com.androidplot.util.ValPixConverter.valToPix(series.getX(i), series.getY(i), plotArea,
                    plot.getCalculatedMinX(), plot.getCalculatedMaxX(), plot.getCalculatedMinY(), plot.getCalculatedMaxY());
            BarFormatter barFormatter = getFormatter(i, series);
            RectF bar = new RectF(top.x - width / 2, top.y, top.x + width / 2, plotArea.bottom);
            canvas.drawRect(bar, barFormatter.getFillPaint());
            canvas.drawRect(bar, barFormatter.getBorderPaint());
        }
    }
}
