/*
 * Part of the plain stand-in for the Androidplot 0.9 API (see PixelUtils).
 * Maps a value pair to a point of the plot area: x grows to the right, y grows upwards.
 */
package com.androidplot.util;

import android.graphics.PointF;
import android.graphics.RectF;

public final class ValPixConverter {
    private ValPixConverter() {
    }

    public static float valToPix(double value, double min, double max, float lengthPix, boolean flip) {
        double range = max - min;
        float pix = range == 0 ? 0 : (float) ((value - min) / range * lengthPix);
        return flip ? lengthPix - pix : pix;
    }

    public static PointF valToPix(Number x, Number y, RectF area, Number minX, Number maxX, Number minY, Number maxY) {
        float px = valToPix(x.doubleValue(), minX.doubleValue(), maxX.doubleValue(), area.width(), false) + area.left;
        float py = valToPix(y.doubleValue(), minY.doubleValue(), maxY.doubleValue(), area.height(), true) + area.top;
        return new PointF(px, py);
    }
}
