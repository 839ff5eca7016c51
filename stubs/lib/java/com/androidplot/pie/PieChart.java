/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.pie;

import android.content.Context;
import android.util.AttributeSet;

import com.androidplot.Plot;

/**
 * Adds and removes segments through the plot's series methods.
 */
public class PieChart extends Plot<Segment, SegmentFormatter, PieRenderer> {

    public PieChart(Context context, String title) {
        super(context, title);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean addSegment(Segment segment, SegmentFormatter formatter) {
        return addSeries(segment, formatter);
    }

    public boolean removeSegment(Segment segment) {
        return removeSeries(segment);
    }
}
