/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.pie;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.androidplot.ui.SeriesRenderer;

import java.util.List;

/** Draws the segments as slices of a pie (a donut when a hole size is set), clockwise from the top. */
public class PieRenderer extends SeriesRenderer<PieChart, Segment, SegmentFormatter> {

    public enum DonutMode {
        PERCENT, PIXELS
    }

    private float donutSize;
    private DonutMode donutMode = DonutMode.PERCENT;

    public PieRenderer(PieChart plot) {
        super(plot);
    }

    public void setDonutSize(float size, DonutMode mode) {
        donutSize = size;
        donutMode = mode;
    }

    @Override
    public void onRender(Canvas canvas, RectF plotArea) {
        List<Segment> segments = getSeriesList();
        double total = 0;
        for (Segment segment : segments) {
            total += segment.getValue().doubleValue();
        }
        if (total <= 0) {
            return;
        }
        float radius = Math.min(plotArea.width(), plotArea.height()) / 2;
        RectF oval = new RectF(plotArea.centerX() - radius, plotArea.centerY() - radius,
                plotArea.centerX() + radius, plotArea.centerY() + radius);
        float angle = -90;
        for (Segment segment : segments) {
            float sweep = (float) (segment.getValue().doubleValue() / total * 360);
            SegmentFormatter formatter = getFormatter(segment);
            canvas.drawArc(oval, angle, sweep, true, formatter.getFillPaint());
            // Stroking each wedge outlines both radii and the outer arc with the radial edge
            // paint; this stub never draws with the outer or inner edge paints, unlike
            // Androidplot, which draws those edges with them.
            canvas.drawArc(oval, angle, sweep, true, formatter.getRadialEdgePaint());
            if (segment.getTitle() != null && !segment.getTitle().isEmpty()) {
                double middle = Math.toRadians(angle + sweep / 2);
                canvas.drawText(segment.getTitle(), (float) (oval.centerX() + Math.cos(middle) * radius * 0.7),
                        (float) (oval.centerY() + Math.sin(middle) * radius * 0.7), formatter.getLabelPaint());
            }
            angle += sweep;
        }
        float hole = donutMode == DonutMode.PERCENT ? radius * donutSize : donutSize;
        if (hole > 0) {
            canvas.drawCircle(oval.centerX(), oval.centerY(), hole, getPlot().getBackgroundPaint());
        }
    }
}
