/*
 * Part of the plain stand-in for the Androidplot 0.9 API that the app's charts are written against
 * (no registry serves that version; the served 0.6.1 lacks these members). It draws plain charts.
 * Converts density-independent sizes to pixels with the metrics of the context given to init.
 */
package com.androidplot.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class PixelUtils {
    private static DisplayMetrics metrics;

    private PixelUtils() {
    }

    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public static float dpToPix(float dp) {
        return convert(TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    public static float spToPix(float sp) {
        return convert(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    private static float convert(int unit, float value) {
        return metrics == null ? value : TypedValue.applyDimension(unit, value, metrics);
    }
}
