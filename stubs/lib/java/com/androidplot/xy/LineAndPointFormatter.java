/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.xy;

import android.graphics.Paint;

import com.androidplot.ui.SeriesRenderer;
import com.androidplot.util.PixelUtils;

/** Line, vertex and fill colours of a series; a null colour leaves that part out. */
public class LineAndPointFormatter extends XYSeriesFormatter<XYRegionFormatter> {
    protected Paint linePaint;
    protected Paint vertexPaint;
    protected Paint fillPaint;
    private PointLabelFormatter pointLabelFormatter;
    private PointLabeler pointLabeler = (series, index) -> String.valueOf(series.getY(index));
    private InterpolationParams interpolationParams;
    private FillDirection fillDirection = FillDirection.BOTTOM;

    public LineAndPointFormatter(Integer lineColor, Integer vertexColor, Integer fillColor, PointLabelFormatter plf) {
        if (lineColor != null) {
            linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(PixelUtils.dpToPix(1.5f));
            linePaint.setColor(lineColor);
        }
        initVertexPaint(vertexColor);
        if (fillColor != null) {
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setColor(fillColor);
        }
        pointLabelFormatter = plf;
    }

    protected void initVertexPaint(Integer vertexColor) {
        if (vertexColor == null) {
            vertexPaint = null;
            return;
        }
        if (vertexPaint == null) {
            vertexPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            vertexPaint.setStrokeWidth(PixelUtils.dpToPix(3));
            vertexPaint.setStrokeCap(Paint.Cap.ROUND);
        }
        vertexPaint.setColor(vertexColor);
    }

    @Override
    public Class<? extends SeriesRenderer> getRendererClass() {
        return LineAndPointRenderer.class;
    }

    @Override
    public SeriesRenderer getRendererInstance(XYPlot plot) {
        return new LineAndPointRenderer<>(plot);
    }

    public Paint getLinePaint() {
        return linePaint;
    }

    public void setLinePaint(Paint linePaint) {
        this.linePaint = linePaint;
    }

    public Paint getVertexPaint() {
        return vertexPaint;
    }

    public void setVertexPaint(Paint vertexPaint) {
        this.vertexPaint = vertexPaint;
    }

    public Paint getFillPaint() {
        return fillPaint;
    }

    public void setFillPaint(Paint fillPaint) {
        this.fillPaint = fillPaint;
    }

    public PointLabelFormatter getPointLabelFormatter() {
        return pointLabelFormatter;
    }

    public void setPointLabelFormatter(PointLabelFormatter pointLabelFormatter) {
        this.pointLabelFormatter = pointLabelFormatter;
    }

    public PointLabeler getPointLabeler() {
        return pointLabeler;
    }

    public void setPointLabeler(PointLabeler pointLabeler) {
        this.pointLabeler = pointLabeler;
    }

    public InterpolationParams getInterpolationParams() {
        return interpolationParams;
    }

    public void setInterpolationParams(InterpolationParams interpolationParams) {
        this.interpolationParams = interpolationParams;
    }

    public FillDirection getFillDirection() {
        return fillDirection;
    }

    public void setFillDirection(FillDirection fillDirection) {
        this.fillDirection = fillDirection;
    }
}
