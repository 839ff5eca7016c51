/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.xy;

import android.graphics.RectF;

import com.androidplot.util.ValPixConverter;

public class RectRegion {
    private final Number minX;
    private final Number maxX;
    private final Number minY;
    private final Number maxY;

    public RectRegion(Number minX, Number maxX, Number minY, Number maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    /** The part of the plot area this region covers, clipped to it. */
    public RectF getRectF(RectF area, Number plotMinX, Number plotMaxX, Number plotMinY, Number plotMaxY) {
        float left = clip(minX, plotMinX, plotMaxX, area.left, area.right, area.width(), false);
        float right = clip(maxX, plotMinX, plotMaxX, area.left, area.right, area.width(), false);
        float top = clip(maxY, plotMinY, plotMaxY, area.top, area.bottom, area.height(), true);
        float bottom = clip(minY, plotMinY, plotMaxY, area.top, area.bottom, area.height(), true);
        return new RectF(left, top, right, bottom);
    }

    private static float clip(Number value, Number min, Number max, float start, float end, float length, boolean flip) {
        double v = Math.max(min.doubleValue(), Math.min(max.doubleValue(), value.doubleValue()));
        return start + ValPixConverter.valToPix(v, min.doubleValue(), max.doubleValue(), length, flip);
    }
}
