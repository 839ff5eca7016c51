package com.zalronor.android.common.ui.plots;

/**
 * Marker shape used by ZalronorLineAndPointFormatter to pick the vertex paint style.
 */
public enum PointShape {
    SQUARE,
    CIRCLE,
    TRIANGLE
}
