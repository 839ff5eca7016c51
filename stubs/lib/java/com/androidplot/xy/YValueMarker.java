/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.xy;

import android.graphics.Paint;

import com.androidplot.ui.XPositionMetric;

/** A horizontal line at a range value, with its label. */
public class YValueMarker {
    private final Number value;
    private final String text;
    private final XPositionMetric textPosition;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YValueMarker(Number value, String text, XPositionMetric textPosition, int lineColor, int textColor) {
        this.value = value;
        this.text = text;
        this.textPosition = textPosition;
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(textColor);
    }

    public Number getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    public XPositionMetric getTextPosition() {
        return textPosition;
    }

    public Paint getLinePaint() {
        return linePaint;
    }

    public Paint getTextPaint() {
        return textPaint;
    }
}
