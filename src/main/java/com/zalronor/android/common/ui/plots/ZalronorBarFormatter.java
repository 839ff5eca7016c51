/*
 * Bar formatter that paints bars in the default color from the params and tells the plot to draw
 * the series with ZalronorBarRenderer, passing it the same params and premium flag. It also holds
 * an optional selected point, an index paired with a series, which callers can query by index.
 */
package com.zalronor.android.common.ui.plots;

import android.util.Pair;

import com.androidplot.ui.SeriesRenderer;
import com.androidplot.xy.BarFormatter;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;
import com.zalronor.android.tools.Qlog;

public class ZalronorBarFormatter extends BarFormatter {

    private ZalronorPlotBarFormatterParams formatterParams;
    private boolean enablePremiumFeature;
    private Pair<Integer, XYSeries> selectedPoint;

    public ZalronorBarFormatter(ZalronorPlotBarFormatterParams plotParams, boolean enablePremiumFeature, Pair<Integer, XYSeries> selectedPoint) {
        super(plotParams.getDefaultBarColor(), plotParams.getDefaultBarColor());
        this.formatterParams = plotParams;
        this.enablePremiumFeature = enablePremiumFeature;
        this.selectedPoint = selectedPoint;
    }

    public ZalronorPlotBarFormatterParams getParams() {
        return formatterParams;
    }

    @Override
    public Class<? extends SeriesRenderer> getRendererClass() {
        return ZalronorBarRenderer.class;
    }

    /**
     * Each call builds a new renderer that carries this formatter's params and flag.
     */
    @Override
    public SeriesRenderer getRendererInstance(XYPlot plot) {
        return new ZalronorBarRenderer(plot, formatterParams, enablePremiumFeature);
    }

    public boolean isEnablePremiumFeature() {
        return enablePremiumFeature;
    }

    /**
     * Only the index is compared, so the same index in any series counts as selected. With no
     * selected point the result is false.
     */
    public boolean isPointSelected(int pointIndex) {
        boolean isSelected = false;
        if (selectedPoint != null){
            Qlog.d(this, "selectedPoint index = " + String.valueOf(selectedPoint.first));
            isSelected =  selectedPoint.first == pointIndex;
        }
        return isSelected;
    }
}
