/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.xy;

import java.util.ArrayList;
import java.util.List;

public class SimpleXYSeries implements XYSeries {
    private final List<Number> xVals = new ArrayList<>();
    private final List<Number> yVals = new ArrayList<>();
    private String title;

    public SimpleXYSeries(List<? extends Number> xVals, List<? extends Number> yVals, String title) {
        if (xVals.size() != yVals.size()) {
            throw new IllegalArgumentException("x and y lists differ in size");
        }
        this.xVals.addAll(xVals);
        this.yVals.addAll(yVals);
        this.title = title;
    }

    public SimpleXYSeries(String title) {
        this.title = title;
    }

    public void addLast(Number x, Number y) {
        xVals.add(x);
        yVals.add(y);
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int size() {
        return yVals.size();
    }

    @Override
    public Number getX(int index) {
        return xVals.get(index);
    }

    @Override
    public Number getY(int index) {
        return yVals.get(index);
    }
}
