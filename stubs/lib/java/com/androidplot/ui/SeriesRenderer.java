/*
 * Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils).
 * Draws every series of its plot whose formatter names this renderer class.
 */
package com.androidplot.ui;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.androidplot.Plot;

import java.util.ArrayList;
import java.util.List;

public abstract class SeriesRenderer<PlotType extends Plot, SeriesType, FormatterType extends Formatter> {
    private final PlotType plot;

    public SeriesRenderer(PlotType plot) {
        this.plot = plot;
    }

    public PlotType getPlot() {
        return plot;
    }

    public void render(Canvas canvas, RectF plotArea) {
        onRender(canvas, plotArea);
    }

    public abstract void onRender(Canvas canvas, RectF plotArea);

    @SuppressWarnings("unchecked")
    public List<SeriesType> getSeriesList() {
        List<SeriesType> list = new ArrayList<>();
        for (Object o : plot.getSeriesRegistry()) {
            SeriesAndFormatter<SeriesType, FormatterType> sf = (SeriesAndFormatter<SeriesType, FormatterType>) o;
            if (sf.getFormatter().getRendererClass() == getClass()) {
                list.add(sf.getSeries());
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public FormatterType getFormatter(SeriesType series) {
        return (FormatterType) plot.getFormatter(series);
    }
}
