/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.xy;

import android.graphics.Paint;

public class XYRegionFormatter {
    private final Paint paint = new Paint();

    public XYRegionFormatter(int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public Paint getPaint() {
        return paint;
    }
}
