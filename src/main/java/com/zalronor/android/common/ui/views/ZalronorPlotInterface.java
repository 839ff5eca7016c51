package com.zalronor.android.common.ui.views;

/**
 * Callbacks a hosting context can implement for plot zooming and point tooltips. Point indices are
 * positions on the plot.
 */
public interface ZalronorPlotInterface
{
    void onZoomIn(ZalronorPlotView zalronorPlotView);

    /**
     * Interface method to get the text value to show for the tooltip of a plot point,
     * depending on the index of this point on the plot
     *
     * @param pointIndex : the position of this point on the plot
     * @return the text value to show for that point in the point tooltip
     */
    String getTooltipText(int pointIndex);

    /**
     * Interface method to get the text value to show for the date of a tooltip,
     * depending on the index of this point on the plot
     *
     * @param pointIndex : the position of this point on the plot
     * @return the text value to show for the date of that point in the point tooltip
     */
    String getTooltipMeasureDate(int pointIndex);
}
