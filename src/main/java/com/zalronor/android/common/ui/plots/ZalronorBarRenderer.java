/*
 * Bar renderer that draws every bar at one fixed width taken from the params and picks each bar's
 * colors point by point. getFormatter tries three options in order: the custom formatter from the
 * params if one is set, then the threshold choice when the premium flag is on, and otherwise the
 * default color.
 */
package com.zalronor.android.common.ui.plots;

import com.androidplot.xy.BarFormatter;
import com.androidplot.xy.BarRenderer;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;
import com.zalronor.android.tools.ZalronorMathTools;

public class ZalronorBarRenderer extends BarRenderer<BarFormatter> {

    private final ZalronorPlotBarFormatterParams barFormatterParams;
    private final boolean       enablePremiumFeature;

    
    public ZalronorBarRenderer(XYPlot plot, ZalronorPlotBarFormatterParams barFormatterParams, boolean enablePremiumFeature) {
        super(plot);
        this.barFormatterParams = barFormatterParams;
        this.enablePremiumFeature = enablePremiumFeature;
        setBarWidthStyle(BarRenderer.BarWidthStyle.FIXED_WIDTH);
        setBarWidth(barFormatterParams.getDefaultBarWidth());
    }
    
    /**
     * The custom formatter gets the raw y Number, while the threshold path gets the y value as a
     * double.
     */
    @Override
    public BarFormatter getFormatter(int index, XYSeries series) {
        double value = series.getY(index).doubleValue();
        if(barFormatterParams.getCustomBarFormatter() != null){
            return barFormatterParams.getCustomBarFormatter().getFormatter(series.getY(index));
            
        }else if(enablePremiumFeature){
            return formatForPremium(value, barFormatterParams.getThresholdType());
        }else{
            return new BarFormatter(barFormatterParams.getDefaultBarColor(), barFormatterParams.getDefaultBarColor());
        }
    }

    /**
     * The value is rounded to two decimals before it is compared, and new formatters are built on
     * every call. For THRESHOLD_TYPE_TOP, values below the threshold get the default color and
     * values at or above it get the over-threshold color. Any other type reverses this: values
     * above keep the default color and values at or below get the other color. For example, with a
     * threshold of 38, a value of 38.00 gets the over-threshold color under either type.
     */
    private BarFormatter formatForPremium(double value, XYPlotDataSet.ThresholdType thresholdType) {
        final double rounded = ZalronorMathTools.round2decimalPlaces(value);
        final double configThreshold = barFormatterParams.getThresholdValue().doubleValue();

        BarFormatter belowThreshold = new BarFormatter(barFormatterParams.getDefaultBarColor(), barFormatterParams.getDefaultBarColor());
        BarFormatter overThreshold = new BarFormatter(barFormatterParams.getBarColorOverThreshold(), barFormatterParams.getBarColorOverThreshold());
        
        if (thresholdType.equals(XYPlotDataSet.ThresholdType.THRESHOLD_TYPE_TOP)) {
            return rounded < configThreshold ? belowThreshold : overThreshold;
        }
        return rounded > configThreshold ? belowThreshold : overThreshold;
    }
}
