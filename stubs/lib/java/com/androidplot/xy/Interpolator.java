/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.xy;

import java.util.List;

public interface Interpolator<T extends InterpolationParams> {
    List<XY> interpolate(XYSeries series, T params);
}
