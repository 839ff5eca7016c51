<<<<<<< HEAD
/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.xy;

public interface InterpolationParams<T extends Interpolator> {
    Class<T> getInterpolatorClass();
=======
/*
 * Stand-in for androidplot 0.9's InterpolationParams, absent from the served 0.6.1: the settings
 * a line formatter carries to have its series drawn as a smooth curve.
 */
package com.androidplot.xy;

public interface InterpolationParams {
>>>>>>> part-base
}
