/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.xy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.androidplot.Plot;
import com.androidplot.ui.SeriesAndFormatter;
import com.androidplot.ui.Widget;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.List;

/**
 * An XY plot: the series between the domain and range boundaries (fixed, or from the series),
 * on a grid with tick labels, with horizontal value markers.
 */
public class XYPlot extends Plot<XYSeries, XYSeriesFormatter, XYSeriesRenderer> {
    private final XYGraphWidget graphWidget = new XYGraphWidget();
    private final Widget legendWidget = new Widget();
    private final Widget domainLabelWidget = new Widget();
    private final Widget rangeLabelWidget = new Widget();
    private final List<YValueMarker> yValueMarkers = new ArrayList<>();
    private Number domainMin;
    private Number domainMax;
    private BoundaryMode domainMode = BoundaryMode.AUTO;
    private Number rangeMin;
    private Number rangeMax;
    private BoundaryMode rangeMode = BoundaryMode.AUTO;
    private XYStepMode domainStepMode = XYStepMode.SUBDIVIDE;
    private double domainStepValue = 10;
    private XYStepMode rangeStepMode = XYStepMode.SUBDIVIDE;
    private double rangeStepValue = 10;
    private int ticksPerDomainLabel = 1;
    private int ticksPerRangeLabel = 1;
    private Format domainValueFormat = new DecimalFormat("0.0");
    private Format rangeValueFormat = new DecimalFormat("0.0");
    private Number userDomainOrigin;
    private Number userRangeOrigin;

    public XYPlot(Context context, String title) {
        super(context, title);
        addWidgets();
    }

    public XYPlot(Context context, AttributeSet attrs) {
        super(context, attrs);
        addWidgets();
    }

    public XYPlot(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addWidgets();
    }

    private void addWidgets() {
        getLayoutManager().add(graphWidget);
        getLayoutManager().add(legendWidget);
        getLayoutManager().add(domainLabelWidget);
        getLayoutManager().add(rangeLabelWidget);
    }

    public XYGraphWidget getGraphWidget() {
        return graphWidget;
    }

    public Widget getLegendWidget() {
        return legendWidget;
    }

    public Widget getDomainLabelWidget() {
        return domainLabelWidget;
    }

    public Widget getRangeLabelWidget() {
        return rangeLabelWidget;
    }

    public void setDomainBoundaries(Number min, Number max, BoundaryMode mode) {
        domainMin = min;
        domainMax = max;
        domainMode = mode;
    }

    public void setRangeBoundaries(Number min, Number max, BoundaryMode mode) {
        rangeMin = min;
        rangeMax = max;
        rangeMode = mode;
    }

    public void setDomainStep(XYStepMode mode, double value) {
        domainStepMode = mode;
        domainStepValue = value;
    }

    public void setRangeStep(XYStepMode mode, double value) {
        rangeStepMode = mode;
        rangeStepValue = value;
    }

    public void setTicksPerDomainLabel(int ticks) {
        ticksPerDomainLabel = Math.max(1, ticks);
    }

    public void setTicksPerRangeLabel(int ticks) {
        ticksPerRangeLabel = Math.max(1, ticks);
    }

    public void setDomainValueFormat(Format format) {
        domainValueFormat = format;
    }

    public void setRangeValueFormat(Format format) {
        rangeValueFormat = format;
    }

    public Format getDomainValueFormat() {
        return domainValueFormat;
    }

    public Format getRangeValueFormat() {
        return rangeValueFormat;
    }

    public boolean addMarker(YValueMarker marker) {
        return !yValueMarkers.contains(marker) && yValueMarkers.add(marker);
    }

    public void removeMarkers() {
        yValueMarkers.clear();
    }

    public List<YValueMarker> getYValueMarkers() {
        return yValueMarkers;
    }

    public void setUserDomainOrigin(Number origin) {
        userDomainOrigin = origin;
    }

    public void setUserRangeOrigin(Number origin) {
        userRangeOrigin = origin;
    }

    public Number getDomainOrigin() {
        return userDomainOrigin != null ? userDomainOrigin : getCalculatedMinX();
    }

    public Number getRangeOrigin() {
        return userRangeOrigin != null ? userRangeOrigin : getCalculatedMinY();
    }

    /** Boundaries are computed on demand from the series; kept for callers that ask beforehand. */
    public void calculateMinMaxVals() {
        // Unlike Androidplot, where this method computes and caches the boundaries that the
        // getters then return, here it only records the grid rectangle that getXVal and getYVal
        // map points through.
        graphWidget.getGridDimensions().paddedRect.set(getPlotArea());
    }

    public void setCursorPosition(float x, float y) {
        graphWidget.setCursorPosition(x, y);
    }

    /** The domain value at a point of the view. */
    public Number getXVal(PointF point) {
        RectF area = graphWidget.getGridDimensions().paddedRect;
        double min = getCalculatedMinX().doubleValue();
        return min + (point.x - area.left) / area.width() * (getCalculatedMaxX().doubleValue() - min);
    }

    /** The range value at a point of the view. */
    public Number getYVal(PointF point) {
        RectF area = graphWidget.getGridDimensions().paddedRect;
        double min = getCalculatedMinY().doubleValue();
        return min + (area.bottom - point.y) / area.height() * (getCalculatedMaxY().doubleValue() - min);
    }

    public Number getCalculatedMinX() {
        return calculated(domainMode, domainMin, true, true);
    }

    public Number getCalculatedMaxX() {
        return calculated(domainMode, domainMax, true, false);
    }

    public Number getCalculatedMinY() {
        return calculated(rangeMode, rangeMin, false, true);
    }

    public Number getCalculatedMaxY() {
        return calculated(rangeMode, rangeMax, false, false);
    }

    /** A fixed boundary as given, else the smallest or largest value of the series. */
    private Number calculated(BoundaryMode mode, Number fixed, boolean domain, boolean min) {
        // Any mode other than FIXED takes the series extremes afresh on each call, so
        // Androidplot's GROW and SHRINK modes, which keep earlier boundaries, act here like AUTO.
        if (mode == BoundaryMode.FIXED && fixed != null) {
            return fixed;
        }
        Double result = null;
        for (SeriesAndFormatter<XYSeries, XYSeriesFormatter> sf : getSeriesRegistry()) {
            XYSeries series = sf.getSeries();
            for (int i = 0; i < series.size(); i++) {
                Number value = domain ? series.getX(i) : series.getY(i);
                if (value != null && (result == null || (min ? value.doubleValue() < result : value.doubleValue() > result))) {
                    result = value.doubleValue();
                }
            }
        }
        if (result == null) {
            return fixed != null ? fixed : (min ? 0 : 1);
        }
        return result;
    }

    @Override
    protected RectF getPlotArea() {
        RectF area = super.getPlotArea();
        Widget box = graphWidget.getGridBox();
        area.left += box.getPaddingLeft() + graphWidget.getRangeTickLabelWidth();
        area.top += box.getPaddingTop();
        area.right -= box.getPaddingRight();
        area.bottom -= box.getPaddingBottom() + graphWidget.getDomainTickLabelWidth();
        return area;
    }

    @Override
    protected void drawContent(Canvas canvas, RectF area) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), graphWidget.getBackgroundPaint());
        graphWidget.getGridDimensions().paddedRect.set(area);
        canvas.drawRect(area, graphWidget.getGridBackgroundPaint());
        drawGrid(canvas, area);
        super.drawContent(canvas, area);
        for (YValueMarker marker : yValueMarkers) {
            float y = area.bottom - (float) ((marker.getValue().doubleValue() - getCalculatedMinY().doubleValue())
                    / (getCalculatedMaxY().doubleValue() - getCalculatedMinY().doubleValue()) * area.height());
            canvas.drawLine(area.left, y, area.right, y, marker.getLinePaint());
            if (marker.getText() != null) {
                canvas.drawText(marker.getText(), marker.getTextPosition().getPixelValue(area.left, area.right), y,
                        marker.getTextPaint());
            }
        }
        PointF cursor = graphWidget.getCursorPosition();
        if (cursor != null && graphWidget.getCursorLabelPaint() != null) {
            canvas.drawLine(cursor.x, area.top, cursor.x, area.bottom, graphWidget.getCursorLabelPaint());
        }
    }

    private void drawGrid(Canvas canvas, RectF area) {
        double minX = getCalculatedMinX().doubleValue();
        double maxX = getCalculatedMaxX().doubleValue();
        double minY = getCalculatedMinY().doubleValue();
        double maxY = getCalculatedMaxY().doubleValue();
        int domainTicks = tickCount(domainStepMode, domainStepValue, maxX - minX, area.width());
        for (int i = 0; i <= domainTicks; i++) {
            float x = area.left + area.width() * i / domainTicks;
            canvas.drawLine(x, area.top, x, area.bottom, i == 0 ? graphWidget.getDomainOriginLinePaint() : graphWidget.getDomainGridLinePaint());
            if (i % ticksPerDomainLabel == 0) {
                canvas.drawText(domainValueFormat.format(minX + (maxX - minX) * i / domainTicks), x, area.bottom
                        + graphWidget.getDomainTickLabelPaint().getTextSize(), i == 0
                        ? graphWidget.getDomainOriginTickLabelPaint() : graphWidget.getDomainTickLabelPaint());
            }
        }
        int rangeTicks = tickCount(rangeStepMode, rangeStepValue, maxY - minY, area.height());
        for (int i = 0; i <= rangeTicks; i++) {
            float y = area.bottom - area.height() * i / rangeTicks;
            canvas.drawLine(area.left, y, area.right, y, i == 0 ? graphWidget.getRangeOriginLinePaint() : graphWidget.getRangeGridLinePaint());
            if (i % ticksPerRangeLabel == 0) {
                canvas.drawText(rangeValueFormat.format(minY + (maxY - minY) * i / rangeTicks), area.left
                        - graphWidget.getRangeTickLabelWidth(), y, i == 0
                        ? graphWidget.getRangeOriginTickLabelPaint() : graphWidget.getRangeTickLabelPaint());
            }
        }
    }

    /** How many intervals the step mode cuts the axis into (at least one, at most a hundred). */
    private static int tickCount(XYStepMode mode, double value, double length, float pixels) {
        double count;
        switch (mode) {
            case INCREMENT_BY_VAL:
                count = value <= 0 ? 1 : length / value;
                break;
            case INCREMENT_BY_PIXELS:
                count = value <= 0 ? 1 : pixels / value;
                break;
            default:
                count = value;
        }
        return (int) Math.max(1, Math.min(100, Math.round(count)));
    }
}
