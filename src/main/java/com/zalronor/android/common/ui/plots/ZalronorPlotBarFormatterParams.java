/*
 * Settings for drawing bars, made in one of two ways. One constructor takes a threshold value and
 * two bar colours. The other takes a custom formatter and leaves the threshold null and both
 * colours 0. Both set the bar width and threshold type, and with no setters every value stays
 * fixed once built.
 */
package com.zalronor.android.common.ui.plots;

public class ZalronorPlotBarFormatterParams {

    private Number thresholdValue;
    private int defaultBarColor;
    private int barColorOverThreshold;
    private float defaultBarWidth;
    private ZalronorCustomFormatters customBarFormatter;
	private final XYPlotDataSet.ThresholdType thresholdType;
    
    /**
     * The custom formatter stays null, so callers can tell which form they have by checking it.
     */
    public ZalronorPlotBarFormatterParams(Number thresholdValue, int defaultBarColor, int barColorOverThreshold, float defaultBarWidth, XYPlotDataSet.ThresholdType thresholdType) {
    	this.thresholdValue=thresholdValue;
    	this.defaultBarColor=defaultBarColor;
    	this.barColorOverThreshold=barColorOverThreshold;
    	this.defaultBarWidth = defaultBarWidth;
    	this.thresholdType=thresholdType;
    	this.customBarFormatter=null;
    }
    
    /**
     * A null threshold here means no over-threshold colour applies, and both colours read as 0.
     */
    public ZalronorPlotBarFormatterParams(ZalronorCustomFormatters customBarFormatter, float defaultBarWidth, XYPlotDataSet.ThresholdType thresholdType) {
    	this.thresholdValue=null;
    	this.defaultBarColor=0;
    	this.barColorOverThreshold=0;
    	this.defaultBarWidth = defaultBarWidth;
    	this.customBarFormatter=customBarFormatter;
    	this.thresholdType=thresholdType;
    }

    public Number getThresholdValue() {
		return thresholdValue;
	}

	public int getDefaultBarColor() {
		return defaultBarColor;
	}

	public int getBarColorOverThreshold() {
		return barColorOverThreshold;
	}

	public float getDefaultBarWidth() {
		return defaultBarWidth;
	}

	public ZalronorCustomFormatters getCustomBarFormatter() {
		return customBarFormatter;
	}

	public XYPlotDataSet.ThresholdType getThresholdType() {
		return thresholdType;
	}

}
