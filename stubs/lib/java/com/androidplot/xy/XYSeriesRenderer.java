/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.xy;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.androidplot.ui.SeriesRenderer;

import java.util.Map;

/** Draws each XY series of its kind, after the regions its formatter paints. */
public abstract class XYSeriesRenderer<FormatterType extends XYSeriesFormatter> extends SeriesRenderer<XYPlot, XYSeries, FormatterType> {

    public XYSeriesRenderer(XYPlot plot) {
        super(plot);
    }

    @Override
    public void onRender(Canvas canvas, RectF plotArea) {
        for (XYSeries series : getSeriesList()) {
            FormatterType formatter = getFormatter(series);
            drawRegions(canvas, plotArea, formatter);
            doDrawSeries(canvas, plotArea, series, formatter);
        }
    }

    @SuppressWarnings("unchecked")
    private void drawRegions(Canvas canvas, RectF plotArea, FormatterType formatter) {
        XYPlot plot = getPlot();
        for (Map.Entry<RectRegion, XYRegionFormatter> region : ((Map<RectRegion, XYRegionFormatter>) formatter.getRegions()).entrySet()) {
            canvas.drawRect(region.getKey().getRectF(plotArea, plot.getCalculatedMinX(), plot.getCalculatedMaxX(),
                    plot.getCalculatedMinY(), plot.getCalculatedMaxY()), region.getValue().getPaint());
        }
    }

    protected abstract void doDrawSeries(Canvas canvas, RectF plotArea, XYSeries series, FormatterType formatter);
}
