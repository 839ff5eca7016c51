<<<<<<< HEAD
/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.xy;

public class XY {
    private final Number x;
    private final Number y;

    public XY(Number x, Number y) {
        this.x = x;
        this.y = y;
    }

    public Number getX() {
        return x;
    }

    public Number getY() {
        return y;
    }
=======
/*
 * Stand-in for androidplot 0.9's XY (a point in plot values). The app's plot code is written
 * against androidplot 0.9, which no registry here serves; the served 0.6.1 lacks this type.
 */
package com.androidplot.xy;

public interface XY {

    Number getX();

    Number getY();
>>>>>>> part-base
}
