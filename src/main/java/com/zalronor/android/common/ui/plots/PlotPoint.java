package com.zalronor.android.common.ui.plots;

/**
 * One point of a plotted series: x is a time in seconds since the epoch, y the measured value,
 * and the shape the marker drawn for it (a circle unless told otherwise).
 */
public class PlotPoint {

    private final Number x;
    private final Number y;
    private final PointShape shape;

    public PlotPoint(Number x, Number y) {
        this(x, y, PointShape.CIRCLE);
    }

    public PlotPoint(Number x, Number y, PointShape shape) {
        this.x = x;
        this.y = y;
        this.shape = shape;
    }

    public Number getX() {
        return x;
    }

    public Number getY() {
        return y;
    }

    public PointShape getShape() {
        return shape;
    }
}
