/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.xy;

import android.graphics.Paint;

public class PointLabelFormatter {
    public float hOffset;
    public float vOffset;
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PointLabelFormatter() {
    }

    public PointLabelFormatter(int textColor) {
        textPaint.setColor(textColor);
    }

    public Paint getTextPaint() {
        return textPaint;
    }

    public void setTextPaint(Paint textPaint) {
        this.textPaint = textPaint;
    }
}
