/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.xy;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.androidplot.util.ValPixConverter;

import java.util.ArrayList;
import java.util.List;

/** Draws a series as a line through its points, with its fill and vertices. */
public class LineAndPointRenderer<FormatterType extends LineAndPointFormatter> extends XYSeriesRenderer<FormatterType> {

    public LineAndPointRenderer(XYPlot plot) {
        super(plot);
    }

    @Override
    protected void doDrawSeries(Canvas canvas, RectF plotArea, XYSeries series, FormatterType formatter) {
        drawSeries(canvas, plotArea, series, formatter);
    }

    protected void drawSeries(Canvas canvas, RectF plotArea, XYSeries series, LineAndPointFormatter formatter) {
        List<PointF> points = new ArrayList<>(series.size());
        if (formatter.getInterpolationParams() != null) {
            InterpolationParams params = formatter.getInterpolationParams();
            @SuppressWarnings("unchecked")
            List<XY> interpolated = getInterpolator(params).interpolate(series, params);
            for (XY xy : interpolated) {
                points.add(convertPoint(xy, plotArea));
            }
        } else {
            // Points with a null x or y are skipped, and the line joins their neighbours, unlike
            // Androidplot, which breaks the line into separate pieces at such points.
            for (int i = 0; i < series.size(); i++) {
                if (series.getX(i) != null && series.getY(i) != null) {
                    points.add(convertPoint(new XY(series.getX(i), series.getY(i)), plotArea));
                }
            }
        }
        if (!points.isEmpty() && formatter.getLinePaint() != null) {
            Path path = new Path();
            path.moveTo(points.get(0).x, points.get(0).y);
            for (int i = 1; i < points.size(); i++) {
                appendToPath(path, points.get(i), points.get(i - 1));
            }
            renderPath(canvas, plotArea, path, points.get(0), points.get(points.size() - 1), formatter);
        }
        List<PointF> vertices = new ArrayList<>();
        for (int i = 0; i < series.size(); i++) {
            if (series.getX(i) != null && series.getY(i) != null) {
                vertices.add(convertPoint(new XY(series.getX(i), series.getY(i)), plotArea));
            }
        }
        renderPoints(canvas, plotArea, series, vertices, formatter);
    }

    protected PointF convertPoint(XY xy, RectF plotArea) {
        XYPlot plot = getPlot();
        return ValPixConverter.valToPix(xy.getX(), xy.getY(), plotArea, plot.getCalculatedMinX(), plot.getCalculatedMaxX(),
                plot.getCalculatedMinY(), plot.getCalculatedMaxY());
    }

    protected void appendToPath(Path path, PointF thisPoint, PointF lastPoint) {
        path.lineTo(thisPoint.x, thisPoint.y);
    }

    /** Fills below (or above) the line, then strokes the line. */
    protected void renderPath(Canvas canvas, RectF plotArea, Path path, PointF firstPoint, PointF lastPoint, LineAndPointFormatter formatter) {
        Paint fillPaint = formatter.getFillPaint();
        if (fillPaint != null) {
            Path fill = new Path(path);
            // Only TOP is handled apart: RANGE_ORIGIN fills down to the bottom edge as BOTTOM does
            // in this stub, unlike Androidplot, which fills to the range origin line.
            float edge = formatter.getFillDirection() == FillDirection.TOP ? plotArea.top : plotArea.bottom;
            fill.lineTo(lastPoint.x, edge);
            fill.lineTo(firstPoint.x, edge);
            fill.close();
            canvas.drawPath(fill, fillPaint);
        }
        if (formatter.getLinePaint() != null) {
            canvas.drawPath(path, formatter.getLinePaint());
        }
    }

    protected void renderPoints(Canvas canvas, RectF plotArea, XYSeries series, List<PointF> points, LineAndPointFormatter formatter) {
        Paint vertexPaint = formatter.getVertexPaint();
        PointLabelFormatter labelFormatter = formatter.getPointLabelFormatter();
        for (int i = 0; i < points.size(); i++) {
            PointF p = points.get(i);
            if (vertexPaint != null) {
                canvas.drawPoint(p.x, p.y, vertexPaint);
            }
            if (labelFormatter != null && formatter.getPointLabeler() != null) {
                canvas.drawText(formatter.getPointLabeler().getLabel(series, i), p.x + labelFormatter.hOffset,
                        p.y + labelFormatter.vOffset, labelFormatter.getTextPaint());
            }
        }
    }

    protected Interpolator getInterpolator(InterpolationParams params) {
        try {
            return (Interpolator) params.getInterpolatorClass().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
