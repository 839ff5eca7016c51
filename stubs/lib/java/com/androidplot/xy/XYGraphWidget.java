/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.xy;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.androidplot.ui.Widget;

/** The graph part of an XY plot: its grid box and the paints of its grid, origins and tick labels. */
public class XYGraphWidget extends Widget {
    private final Widget gridBox = new Widget();
    private final Paint backgroundPaint = paint(Color.WHITE);
    private final Paint gridBackgroundPaint = paint(Color.WHITE);
    private final Paint domainGridLinePaint = paint(Color.LTGRAY);
    private final Paint rangeGridLinePaint = paint(Color.LTGRAY);
    private final Paint domainOriginLinePaint = paint(Color.DKGRAY);
    private final Paint rangeOriginLinePaint = paint(Color.DKGRAY);
    private final Paint domainTickLabelPaint = paint(Color.DKGRAY);
    private final Paint rangeTickLabelPaint = paint(Color.DKGRAY);
    private final Paint domainOriginTickLabelPaint = paint(Color.DKGRAY);
    private final Paint rangeOriginTickLabelPaint = paint(Color.DKGRAY);
    private Paint cursorLabelPaint;
    private float domainTickLabelWidth;
    private float rangeTickLabelWidth;
    private float domainTickLabelHorizontalOffset;
    private float domainLabelOrientation;
    private boolean rangeAxisLeft = true;
    private final GridDimensions gridDimensions = new GridDimensions();
    private PointF cursorPosition;

    /** Where the grid was last drawn. */
    public static class GridDimensions {
        public final RectF paddedRect = new RectF();
    }

    private static Paint paint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        return paint;
    }

    public Widget getGridBox() {
        return gridBox;
    }

    public Paint getBackgroundPaint() {
        return backgroundPaint;
    }

    public Paint getGridBackgroundPaint() {
        return gridBackgroundPaint;
    }

    public Paint getDomainGridLinePaint() {
        return domainGridLinePaint;
    }

    public Paint getRangeGridLinePaint() {
        return rangeGridLinePaint;
    }

    public Paint getDomainOriginLinePaint() {
        return domainOriginLinePaint;
    }

    public Paint getRangeOriginLinePaint() {
        return rangeOriginLinePaint;
    }

    public Paint getDomainTickLabelPaint() {
        return domainTickLabelPaint;
    }

    public Paint getRangeTickLabelPaint() {
        return rangeTickLabelPaint;
    }

    public Paint getDomainOriginTickLabelPaint() {
        return domainOriginTickLabelPaint;
    }

    public Paint getRangeOriginTickLabelPaint() {
        return rangeOriginTickLabelPaint;
    }

    public Paint getCursorLabelPaint() {
        return cursorLabelPaint;
    }

    public void setCursorLabelPaint(Paint cursorLabelPaint) {
        this.cursorLabelPaint = cursorLabelPaint;
    }

    public float getDomainTickLabelWidth() {
        return domainTickLabelWidth;
    }

    public void setDomainTickLabelWidth(float domainTickLabelWidth) {
        this.domainTickLabelWidth = domainTickLabelWidth;
    }

    public float getRangeTickLabelWidth() {
        return rangeTickLabelWidth;
    }

    public void setRangeTickLabelWidth(float rangeTickLabelWidth) {
        this.rangeTickLabelWidth = rangeTickLabelWidth;
    }

    public GridDimensions getGridDimensions() {
        return gridDimensions;
    }

    /** The cursor line is drawn at this x while a cursor label paint is set; (0, 0) hides it. */
    public void setCursorPosition(float x, float y) {
        cursorPosition = x == 0 && y == 0 ? null : new PointF(x, y);
    }

    public PointF getCursorPosition() {
        return cursorPosition;
    }

    /**
     * This is only stored: XYPlot here draws domain tick labels unrotated and unshifted, whereas
     * Androidplot rotates them by this angle.
     */
    public void setDomainLabelOrientation(float orientation) {
        domainLabelOrientation = orientation;
    }

    public float getDomainLabelOrientation() {
        return domainLabelOrientation;
    }

    public void setDomainTickLabelHorizontalOffset(float offset) {
        domainTickLabelHorizontalOffset = offset;
    }

    public float getDomainTickLabelHorizontalOffset() {
        return domainTickLabelHorizontalOffset;
    }

    /**
     * This is only stored: XYPlot here always draws range tick labels left of the grid, whereas
     * Androidplot moves the range axis to the right when this is false.
     */
    public void setRangeAxisLeft(boolean rangeAxisLeft) {
        this.rangeAxisLeft = rangeAxisLeft;
    }

    public boolean isRangeAxisLeft() {
        return rangeAxisLeft;
    }
}
