/*
 * Stand-in for androidplot 0.9's XY (a point in plot values). The app's plot code is written
 * against androidplot 0.9, which no registry here serves; the served 0.6.1 lacks this type.
 */
package com.androidplot.xy;

public interface XY {

    Number getX();

    Number getY();
}
