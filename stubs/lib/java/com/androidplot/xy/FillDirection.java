/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.xy;

public enum FillDirection {
    BOTTOM, TOP, RANGE_ORIGIN
}
