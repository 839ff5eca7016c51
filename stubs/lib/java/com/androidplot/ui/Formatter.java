/*
 * Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils).
 * How a series is drawn: the renderer class that draws it, made for a plot on demand.
 */
package com.androidplot.ui;

import com.androidplot.Plot;

public abstract class Formatter<PlotType extends Plot> {

    public abstract Class<? extends SeriesRenderer> getRendererClass();

    public abstract SeriesRenderer getRendererInstance(PlotType plot);
}
