/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.pie;

import android.graphics.Color;
import android.graphics.Paint;

import com.androidplot.ui.Formatter;
import com.androidplot.ui.SeriesRenderer;

/** Colours of a pie slice: fill, radial edges, outer and inner edges, and its label. */
public class SegmentFormatter extends Formatter<PieChart> {
    private final Paint fillPaint = paint(Paint.Style.FILL);
    private final Paint radialEdgePaint = paint(Paint.Style.STROKE);
    private final Paint outerEdgePaint = paint(Paint.Style.STROKE);
    private final Paint innerEdgePaint = paint(Paint.Style.STROKE);
    private final Paint labelPaint = paint(Paint.Style.FILL);

    /** A slice of one colour with white edges. */
    public SegmentFormatter(Integer fillColor) {
        this(fillColor, Color.WHITE, Color.WHITE, Color.WHITE);
    }

    public SegmentFormatter(Integer fillColor, Integer radialEdgeColor, Integer outerEdgeColor, Integer innerEdgeColor) {
        fillPaint.setColor(fillColor);
        radialEdgePaint.setColor(radialEdgeColor);
        outerEdgePaint.setColor(outerEdgeColor);
        innerEdgePaint.setColor(innerEdgeColor);
        labelPaint.setColor(Color.WHITE);
    }

    private static Paint paint(Paint.Style style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(style);
        return paint;
    }

    @Override
    public Class<? extends SeriesRenderer> getRendererClass() {
        return PieRenderer.class;
    }

    @Override
    public SeriesRenderer getRendererInstance(PieChart plot) {
        return new PieRenderer(plot);
    }

    public Paint getFillPaint() {
        return fillPaint;
    }

    public Paint getRadialEdgePaint() {
        return radialEdgePaint;
    }

    public Paint getOuterEdgePaint() {
        return outerEdgePaint;
    }

    public Paint getInnerEdgePaint() {
        return innerEdgePaint;
    }

    public Paint getLabelPaint() {
        return labelPaint;
    }
}
