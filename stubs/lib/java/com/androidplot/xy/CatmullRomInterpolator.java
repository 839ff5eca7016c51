/*
 * Stand-in for androidplot 0.9's CatmullRomInterpolator, absent from the served 0.6.1: turns the
 * points of a series into a smooth curve through all of them (a Catmull-Rom spline), with a given
 * number of points per segment. Uniform spaces the knots evenly; Centripetal spaces them by the
 * square root of the distance between points, which keeps the curve from looping on uneven data.
 */
package com.androidplot.xy;

import java.util.ArrayList;
import java.util.List;

public class CatmullRomInterpolator {

    public enum Type {
        Uniform, Centripetal
    }

    public static class Params implements InterpolationParams {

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
    }
}
