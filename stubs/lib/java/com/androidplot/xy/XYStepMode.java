/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.xy;

public enum XYStepMode {
    INCREMENT_BY_VAL, INCREMENT_BY_PIXELS, SUBDIVIDE
}
