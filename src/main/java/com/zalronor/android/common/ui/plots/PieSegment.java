package com.zalronor.android.common.ui.plots;

/**
 * One slice of a pie plot: its value (a count) and its fill colour.
 */
public class PieSegment {

    private final Number value;
    private final int color;

    public PieSegment(Number value, int color) {
        this.value = value;
        this.color = color;
    }

    public Number getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
