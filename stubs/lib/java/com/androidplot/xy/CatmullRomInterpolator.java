<<<<<<< HEAD
/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
=======
/*
 * Stand-in for androidplot 0.9's CatmullRomInterpolator, absent from the served 0.6.1: turns the
 * points of a series into a smooth curve through all of them (a Catmull-Rom spline), with a given
 * number of points per segment. Uniform spaces the knots evenly; Centripetal spaces them by the
 * square root of the distance between points, which keeps the curve from looping on uneven data.
 */
>>>>>>> part-base
package com.androidplot.xy;

import java.util.ArrayList;
import java.util.List;

<<<<<<< HEAD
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
=======
public class CatmullRomInterpolator {

    public enum Type {
        Uniform, Centripetal
    }

    public static class Params implements InterpolationParams {

>>>>>>> part-base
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
<<<<<<< HEAD

        @Override
        public Class<CatmullRomInterpolator> getInterpolatorClass() {
            return CatmullRomInterpolator.class;
        }
    }

    @Override
    public List<XY> interpolate(XYSeries series, Params params) {
        List<XY> result = new ArrayList<>();
        int n = series.size();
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
=======
    }

    private static final class Point implements XY {
        final double x;
        final double y;

        Point(double x, double y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public Number getX() {
            return x;
        }

        @Override
        public Number getY() {
            return y;
        }
    }

    /**
     * The curve through the non-null points of the series, ending on its last point. A series of
     * fewer than three points is returned as it is.
     */
    public List<XY> interpolate(XYSeries series, InterpolationParams interpolationParams) {
        Params params = (Params) interpolationParams;
        List<Point> points = new ArrayList<>();
        for (int i = 0; i < series.size(); i++) {
            Number x = series.getX(i);
            Number y = series.getY(i);
            if (x != null && y != null) {
                points.add(new Point(x.doubleValue(), y.doubleValue()));
            }
        }
        List<XY> result = new ArrayList<>();
        if (points.size() < 3) {
            result.addAll(points);
            return result;
        }
        // End points are mirrored so that the first and last segments have a neighbour each side.
        Point first = points.get(0);
        Point second = points.get(1);
        Point last = points.get(points.size() - 1);
        Point beforeLast = points.get(points.size() - 2);
        List<Point> control = new ArrayList<>();
        control.add(new Point(2 * first.x - second.x, 2 * first.y - second.y));
        control.addAll(points);
        control.add(new Point(2 * last.x - beforeLast.x, 2 * last.y - beforeLast.y));

        double alpha = params.getType() == Type.Centripetal ? 0.5 : 0.0;
        int steps = Math.max(1, params.getPointPerSegment());
        for (int i = 1; i < control.size() - 2; i++) {
            Point p0 = control.get(i - 1);
            Point p1 = control.get(i);
            Point p2 = control.get(i + 1);
            Point p3 = control.get(i + 2);
            double t0 = 0;
            double t1 = t0 + knot(p0, p1, alpha);
            double t2 = t1 + knot(p1, p2, alpha);
            double t3 = t2 + knot(p2, p3, alpha);
            for (int s = 0; s < steps; s++) {
                double t = t1 + (t2 - t1) * s / steps;
                result.add(point(p0, p1, p2, p3, t0, t1, t2, t3, t));
            }
        }
        result.add(last);
        return result;
    }

    private static double knot(Point a, Point b, double alpha) {
        double d = Math.hypot(b.x - a.x, b.y - a.y);
        // Equal neighbouring points would give a zero interval and a division by zero.
        return Math.max(Math.pow(d, alpha), 1e-9);
    }

    // Barry and Goldman's pyramidal form of the Catmull-Rom segment between p1 and p2.
    private static Point point(Point p0, Point p1, Point p2, Point p3,
                               double t0, double t1, double t2, double t3, double t) {
        Point a1 = lerp(p0, p1, t0, t1, t);
        Point a2 = lerp(p1, p2, t1, t2, t);
        Point a3 = lerp(p2, p3, t2, t3, t);
        Point b1 = lerp(a1, a2, t0, t2, t);
        Point b2 = lerp(a2, a3, t1, t3, t);
        return lerp(b1, b2, t1, t2, t);
    }

    private static Point lerp(Point a, Point b, double ta, double tb, double t) {
        double wa = (tb - t) / (tb - ta);
        double wb = (t - ta) / (tb - ta);
        return new Point(wa * a.x + wb * b.x, wa * a.y + wb * b.y);
>>>>>>> part-base
    }
}
