/*
 * Line-and-point formatter that draws its line in the color from the params, with white vertices
 * and no fill, and tells the plot to use ZalronorLineAndPointRenderer. getVertexPaint restyles one
 * shared vertex paint for each PointShape. isPointSelected lets callers test a point index against
 * an optional selected point.
 */
package com.zalronor.android.common.ui.plots;

import android.graphics.Color;
import android.graphics.Paint;
import android.util.Pair;

import com.androidplot.ui.SeriesRenderer;
import com.androidplot.util.PixelUtils;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;
import com.zalronor.android.tools.Qlog;

/**
 * Custom LineAndPointFormatter with line and a vertex paint initialized in a
 * specific way:
 * - vertex depends on PointShape
 * 
 */
public class ZalronorLineAndPointFormatter extends LineAndPointFormatter {

    private ZalronorPlotPointFormatter zalronorPlotPointFormatter;
    private boolean enablePremiumFeature;
    private Pair<Integer, XYSeries> selectedPoint;
    
    public ZalronorLineAndPointFormatter(ZalronorPlotPointFormatter plotParams, boolean enablePremiumFeature, Pair<Integer, XYSeries> selectedPoint) {
        // The arguments are the line color, a white vertex color, no fill color and no point label
        // formatter.
        super(plotParams.getLineColor(), Color.WHITE, null, null);
        this.zalronorPlotPointFormatter = plotParams;
        this.enablePremiumFeature = enablePremiumFeature;
        this.selectedPoint = selectedPoint;
    }
    
    public ZalronorPlotPointFormatter getPlotPointFormatter(){
        return zalronorPlotPointFormatter;
    }
    
    
    @Override
    public Class<? extends SeriesRenderer> getRendererClass() {        
        return ZalronorLineAndPointRenderer.class;
    }

    @Override
    public SeriesRenderer getRendererInstance(XYPlot plot) {
        // The renderer gets only the plot, not this formatter's params or flags.
        return new ZalronorLineAndPointRenderer(plot);
    }
    
    /**
     * The same vertexPaint object is reset to white, changed and returned on each call. A paint
     * fetched earlier therefore takes on the style of the most recent shape. Squares use a 3.5 dp
     * stroke with a square cap, circles a 4.5 dp stroke with a round cap, and triangles a 0 stroke
     * width, which Android draws as a hairline. A null shape throws in the switch.
     */
    public Paint getVertexPaint(PointShape pointShape){
        switch (pointShape) {
        case SQUARE:
            initVertexPaint(Color.WHITE);
            vertexPaint.setStrokeCap(Paint.Cap.SQUARE);
            vertexPaint.setStrokeWidth(PixelUtils.dpToPix(3.5f));
            break;
        case CIRCLE:
            initVertexPaint(Color.WHITE);
            vertexPaint.setStrokeCap(Paint.Cap.ROUND);
            vertexPaint.setStrokeWidth(PixelUtils.dpToPix(4.5f));
            break;
        case TRIANGLE:
            initVertexPaint(Color.WHITE);
            vertexPaint.setStrokeCap(Paint.Cap.SQUARE);
            vertexPaint.setStrokeWidth(PixelUtils.dpToPix(0f));
            break;
        }
        return vertexPaint;
    }
    
    public boolean isEnablePremiumFeature() {
        return enablePremiumFeature;
    }
    
    /**
     * Only the index is compared and the series in the pair is ignored. With no selected point the
     * result is false.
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
