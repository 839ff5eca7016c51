/*
 * Stand-in for androidplot 0.9's InterpolationParams, absent from the served 0.6.1: the settings
 * a line formatter carries to have its series drawn as a smooth curve.
 */
package com.androidplot.xy;

public interface InterpolationParams {
}
