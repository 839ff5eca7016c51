/*
 * Draws a line series point by point on an androidplot canvas. The override maps each non-null (x,
 * y) to pixels and, when not interpolating, builds path segments that break at null entries. The
 * private drawSeries then renders the last open segment, or one interpolated path, and draws each
 * valid point's vertex, shape and label. Point shapes and the selected or over-threshold paints
 * come from ZalronorPlotPointFormatter, looked up by series index.
 */
package com.zalronor.android.common.ui.plots;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.androidplot.util.PixelUtils;
import com.androidplot.util.ValPixConverter;
import com.androidplot.xy.InterpolationParams;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.LineAndPointRenderer;
import com.androidplot.xy.PointLabelFormatter;
import com.androidplot.xy.PointLabeler;
import com.androidplot.xy.XY;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;

import java.util.ArrayList;
import java.util.List;

/**
 * Renderer that draws an androidplot line series with per-point shapes, selection and threshold
 * colours taken from a ZalronorLineAndPointFormatter.
 */
public class ZalronorLineAndPointRenderer extends LineAndPointRenderer<ZalronorLineAndPointFormatter> {

	public ZalronorLineAndPointRenderer(XYPlot plot) {
		super(plot);
	}

	/**
	 * The cast requires a ZalronorLineAndPointFormatter and throws ClassCastException for any
	 * other formatter.
	 */
	@Override
	protected void drawSeries(Canvas canvas, RectF plotArea, XYSeries series, LineAndPointFormatter formatter) {

		ZalronorLineAndPointFormatter zalronorLineAndPointFormatter=(ZalronorLineAndPointFormatter) formatter;
		
        Paint linePaint = zalronorLineAndPointFormatter.getLinePaint();
        
        Path path = null;
        PointF firstPoint = null;
        
        PointF lastPoint = null;
        
        // Loop through the series
        // memorize all the points for building the rest of the shapes (line / fill / pointlabel)
        ArrayList<PointF> points = new ArrayList<PointF>(series.size());
        
        for (int i = 0; i < series.size(); i++) {
            PointF point = null;
            Number y = series.getY(i);
            Number x = series.getX(i);

            // A point is kept only when both coordinates are present, so points can be shorter
            // than the series and its indexes can drift from series indexes.
            if (y != null && x != null) {
                // The valToPix method converts the x/y coordinate system of the
                // series into pixels on the
                // graph, using several boundary values for the graph, which are
                // provided for quick reference
                point = ValPixConverter.valToPix(x, y, plotArea, getPlot().getCalculatedMinX(), getPlot().getCalculatedMaxX(), getPlot().getCalculatedMinY(), getPlot().getCalculatedMaxY());
                points.add(point);
            }

            // With interpolation set, this block is skipped and the path is built later from the
            // interpolated points instead.
            if (linePaint != null && zalronorLineAndPointFormatter.getInterpolationParams() == null) {

                if (point != null) {
                    // firstPoint is null at the start and after each gap, so each run of valid
                    // points gets its own Path.
                    if (firstPoint == null) { // start a new path
                        path = new Path();
                        path.moveTo(point.x, point.y);
                        firstPoint = point;
                    }
                    if (lastPoint != null) {
                        appendToPath(path, point, lastPoint);
                    }
                } else {
                    // A null entry closes the open segment. For y = 1, null, 3 the one-point
                    // segment for index 0 is rendered here, and index 2 starts a new path.
                    if (lastPoint != null) {
                        renderPath(canvas, plotArea, path, firstPoint, lastPoint, zalronorLineAndPointFormatter);
                    }

                    firstPoint = null;
                }

                // Setting lastPoint to null after a gap stops the next valid point from being
                // joined to the point before the gap.
                lastPoint = point;
            }
        }

		// Passes on the still-open segment. If the series ends in a null entry, firstPoint is
		// already null and nothing more is rendered for it.
		drawSeries(canvas, plotArea, series, zalronorLineAndPointFormatter, lastPoint, firstPoint, linePaint, path, points);
		
		renderPoints(canvas, plotArea, series, points, zalronorLineAndPointFormatter);
	}

	/**
	 * Everything here, point drawing included, runs only when the formatter has a line paint.
	 */
	private void drawSeries(Canvas canvas, RectF plotArea, XYSeries series, ZalronorLineAndPointFormatter formatter, PointF lastPoint, PointF firstPoint, Paint linePaint, Path path, ArrayList<PointF> points) {
		if (linePaint != null) {

            // There is only one call to renderPath() if interpolation is used:
            if (formatter.getInterpolationParams() != null && series.size() > 0) {
                InterpolationParams params = formatter.getInterpolationParams();
                // An empty interpolation result would make get(0) throw, so interpolation is only
                // done for a non-empty series.
                List interpolatedPoints = getInterpolator(params).interpolate(series, params);

                // Any first and last points left over from the loop are replaced, because under
                // interpolation the loop built no path.
                firstPoint = convertPoint((XY) interpolatedPoints.get(0), plotArea);
                lastPoint = convertPoint((XY) interpolatedPoints.get(interpolatedPoints.size() - 1), plotArea);

                path = new Path();

                path.moveTo(firstPoint.x, firstPoint.y);

                // Starts at 1 because index 0 is the moveTo above.
                for (int i = 1; i < interpolatedPoints.size(); i++) {
                    PointF point = convertPoint((XY) interpolatedPoints.get(i), plotArea);
                    path.lineTo(point.x, point.y);
                }
            }

            // firstPoint is null when no segment is still open, for example an empty series or one
            // ending in a null entry.
            if(firstPoint != null){
                renderPath(canvas, plotArea, path, firstPoint, lastPoint, formatter);
            }
		
			Paint vertexPaint = formatter.getVertexPaint();
			ZalronorPlotPointFormatter plotPointFormatter=formatter.getPlotPointFormatter();
			// This flag is what turns on threshold colouring in drawPointWithFormatters.
			boolean enablePremiumFeature=formatter.isEnablePremiumFeature();
			
			PointLabelFormatter pointLabelFormatter=formatter.getPointLabelFormatter();
			
			// Render the individual points
			if ((vertexPaint != null) || pointLabelFormatter != null) {
				int i = 0;
				for (PointF p : points) {
					// i follows series positions, stepping over entries left out of points for a
					// null x or y.
					while (series.getX(i) == null || series.getY(i) == null) {
						i++;
					}
					// With a point formatter, the vertex paint is chosen by the shape of series
					// index i. That formatter's point list must line up with series positions,
					// null entries included.
					Paint currentVertexPaint=plotPointFormatter!=null ? formatter.getVertexPaint(getPointShape(plotPointFormatter, i)) : vertexPaint;
					
					Number currYValue = series.getY(i);
					PointLabeler pointLabeler = formatter.getPointLabeler();
					
					if (currentVertexPaint!=null) {
						canvas.drawPoint(p.x, p.y, currentVertexPaint);
					}

					if (plotPointFormatter!=null) {
						drawPointWithFormatters(canvas, formatter, plotPointFormatter, enablePremiumFeature, i,
								p, currYValue);
					}

					// A label needs both a label formatter and a labeler. Its text comes from the
					// series index, not the position in points.
					if (pointLabelFormatter!=null && pointLabeler!=null) {
						// render labels
						canvas.drawText(
								pointLabeler.getLabel(series, i),
								p.x + pointLabelFormatter.hOffset,
								p.y + pointLabelFormatter.vOffset,
								pointLabelFormatter.getTextPaint());
					}

					// Moves past the matched entry so the next pixel point is matched to the next
					// series position.
					i++;
				}
			}
		}
	}


	/**
	 * A selected point always uses the selected paint. Otherwise, in premium mode, the threshold
	 * picks the paint. With threshold 10 and TOP, y = 10 gets the over-threshold paint and y = 9.5
	 * the default one. With BOTTOM, y = 10 and 9.5 both get it. A null threshold keeps the default
	 * paint. Without premium mode the threshold is ignored.
	 */
	private void drawPointWithFormatters(Canvas canvas, ZalronorLineAndPointFormatter lineAndPointFormatter, ZalronorPlotPointFormatter pointFormatter, boolean enablePremiumFeature,
			int i, PointF p, Number currYValue) {
        // This radius is used only by the CIRCLE shape.
        float pointRadius=PixelUtils.dpToPix(1);
        boolean pointSelected=lineAndPointFormatter.isPointSelected(i);
        
        if (enablePremiumFeature) {

        	if (pointSelected) {
            	drawPointShape(canvas, p, pointRadius, pointFormatter, pointFormatter.selectedPlotPointFormatter(), i);
        	} else {
        		Paint currPointPaint=pointFormatter.defaultPlotPointFormatter();
        		if (pointFormatter.getThresholdType()==XYPlotDataSet.ThresholdType.THRESHOLD_TYPE_TOP) {
        			if (pointFormatter.getThresholdValue()!=null && currYValue.floatValue()>=pointFormatter.getThresholdValue().floatValue()) {
        				currPointPaint=pointFormatter.plotPointOverThresholdFormatter();
        			}
        		} else {
        			if (pointFormatter.getThresholdValue()!=null && currYValue.floatValue()<=pointFormatter.getThresholdValue().floatValue()) {
        				currPointPaint=pointFormatter.plotPointOverThresholdFormatter();
        			}
        		}
            	drawPointShape(canvas, p, pointRadius, pointFormatter, currPointPaint, i);
        	}

        } else {
        	if (pointSelected) {
            	drawPointShape(canvas, p, pointRadius, pointFormatter, pointFormatter.selectedPlotPointFormatter(), i);
        	} else {
            	drawPointShape(canvas, p, pointRadius, pointFormatter, pointFormatter.defaultPlotPointFormatter(), i);
        	}
        }
	}

	/**
	 * Every paint passed in here comes fresh from a ZalronorPlotPointFormatter method, so the
	 * stroke width set for SQUARE does not carry over to later points.
	 */
	private void drawPointShape(Canvas canvas, PointF p, float pointRadius, ZalronorPlotPointFormatter plotPointFormatter, Paint pointDrawer, int plotPointIndex) {
		PointShape currentPointShape=getPointShape(plotPointFormatter, plotPointIndex);
		switch(currentPointShape) {
		case SQUARE:
	        pointDrawer.setStrokeWidth(PixelUtils.dpToPix(7));
	        // The rectangle has zero size, so the square seen on screen comes entirely from the
	        // 7dp stroke.
	        canvas.drawRect(p.x, p.y, p.x, p.y, pointDrawer);
        	break;
		case CIRCLE:
            canvas.drawCircle(p.x, p.y, pointRadius, pointDrawer);
            break;
		case TRIANGLE:
			// Drawn as a text glyph, so p.y is its baseline rather than its centre.
			canvas.drawText("\u25B2", p.x, p.y, pointDrawer);
			break;
		// Any other shape draws nothing here.
		default:
			break;
		}
	}

	/**
	 * i is a series position, which is used as an index into the formatter's point list.
	 */
	private PointShape getPointShape(ZalronorPlotPointFormatter plotPointFormatter,int i) {
		return plotPointFormatter.getPlotShape(i);
	}
	
	
	
}
