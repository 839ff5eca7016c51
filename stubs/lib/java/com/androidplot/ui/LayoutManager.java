/*
 * Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils).
 * The widgets a plot lays out; a removed widget is no longer drawn.
 */
package com.androidplot.ui;

import java.util.ArrayList;
import java.util.List;

public class LayoutManager {
    private final List<Widget> widgets = new ArrayList<>();

    public void add(Widget widget) {
        widgets.add(widget);
    }

    public boolean remove(Widget widget) {
        widget.setVisible(false);
        return widgets.remove(widget);
    }

    public List<Widget> getWidgets() {
        return widgets;
    }
}
