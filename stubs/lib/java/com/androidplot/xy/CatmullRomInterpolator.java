/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.xy;

import java.util.ArrayList;
import java.util.List;

/**
 * Smooths a series with Catmull-Rom splines: the given number of points between each pair of
 * points of the series, the curve passing through every point of the series.
 */
public class CatmullRomInterpolator implements Interpolator<CatmullRomInterpolator.Params> {

    public enum Type {
        Uniform(0), Centripetal(0.5), Chordal(1);

        private final double alpha;

        Type(double alpha) {
            this.alpha = alpha;
        }
    }

    public static class Params implements InterpolationParams<CatmullRomInterpolator> {
        private final int pointPerSegment;
        private final Type type;

        public Params(int pointPerSegment, Type type) {
            this.pointPerSegment = pointPerSegment;
            this.type = type;
        }

        public int getPointPerSegment() {
            return pointPerSegment;
        }

        public Type getType() {
            return type;
        }

        @Override
        public Class<CatmullRomInterpolator> getInterpolatorClass() {
            return CatmullRomInterpolator.class;
        }
    }

    @Override
    public List<XY> interpolate(XYSeries series, Params params) {
        List<XY> result = new ArrayList<>();
        int n = series.size();
        // Fewer than three points come back unchanged in this stub, unlike Androidplot, which
        // throws IllegalArgumentException. A pointPerSegment below 2 is not rejected here either,
        // while Androidplot throws for it too.
        if (n < 3) {
            for (int i = 0; i < n; i++) {
                result.add(new XY(series.getX(i), series.getY(i)));
            }
            return result;
        }
        for (int i = 0; i < n - 1; i++) {
            double[] p0 = point(series, Math.max(i - 1, 0));
            double[] p1 = point(series, i);
            double[] p2 = point(series, i + 1);
            double[] p3 = point(series, Math.min(i + 2, n - 1));
            double t0 = 0;
            double t1 = knot(t0, p0, p1, params.type.alpha);
            double t2 = knot(t1, p1, p2, params.type.alpha);
            double t3 = knot(t2, p2, p3, params.type.alpha);
            for (int s = 0; s < params.pointPerSegment; s++) {
                double t = t1 + (t2 - t1) * s / params.pointPerSegment;
                result.add(segmentPoint(p0, p1, p2, p3, t0, t1, t2, t3, t));
            }
        }
        result.add(new XY(series.getX(n - 1), series.getY(n - 1)));
        return result;
    }

    private static double[] point(XYSeries series, int index) {
        return new double[]{series.getX(index).doubleValue(), series.getY(index).doubleValue()};
    }

    private static double knot(double previous, double[] a, double[] b, double alpha) {
        double distance = Math.hypot(b[0] - a[0], b[1] - a[1]);
        double step = Math.pow(distance, alpha);
        // Equal points would give a zero-length interval and a division by zero below.
        return previous + (step == 0 ? 1e-9 : step);
    }

    private static XY segmentPoint(double[] p0, double[] p1, double[] p2, double[] p3,
                                   double t0, double t1, double t2, double t3, double t) {
        double[] a1 = lerp(p0, p1, t0, t1, t);
        double[] a2 = lerp(p1, p2, t1, t2, t);
        double[] a3 = lerp(p2, p3, t2, t3, t);
        double[] b1 = lerp(a1, a2, t0, t2, t);
        double[] b2 = lerp(a2, a3, t1, t3, t);
        double[] c = lerp(b1, b2, t1, t2, t);
        return new XY(c[0], c[1]);
    }

    private static double[] lerp(double[] a, double[] b, double ta, double tb, double t) {
        double wa = (tb - t) / (tb - ta);
        double wb = (t - ta) / (tb - ta);
        return new double[]{wa * a[0] + wb * b[0], wa * a[1] + wb * b[1]};
    }
}
