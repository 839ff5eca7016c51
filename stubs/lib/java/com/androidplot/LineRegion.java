/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot;

public class LineRegion {
    private final Number minVal;
    private final Number maxVal;

    public LineRegion(Number minVal, Number maxVal) {
        this.minVal = minVal;
        this.maxVal = maxVal;
    }

    /** The distance between two values on one axis. */
    public static Number measure(Number val1, Number val2) {
        return Math.abs(val1.doubleValue() - val2.doubleValue());
    }

    public boolean contains(Number value) {
        return value.doubleValue() >= minVal.doubleValue() && value.doubleValue() <= maxVal.doubleValue();
    }

    public Number length() {
        return measure(minVal, maxVal);
    }
}
