/*
 * Maps a series and a current Number to an int color.
 */
package com.zalronor.android.common.ui;

public interface PlotXYColorProvider {
    int getColor(Number series, Number current);
}
