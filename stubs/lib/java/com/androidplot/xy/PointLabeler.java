/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.xy;

public interface PointLabeler {
    String getLabel(XYSeries series, int index);
}
