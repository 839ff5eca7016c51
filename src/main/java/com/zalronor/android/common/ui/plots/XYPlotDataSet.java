/*
 * One plotted series: its points plus threshold, colour, plot type and formatter settings.
 * getXValues and getYValues split the points into two parallel lists, so index i of each belongs
 * to the same point. Only the list constructor sets the points, since there is no setter for them.
 * Colour settings are plain ints that stay 0 until set.
 */
package com.zalronor.android.common.ui.plots;

import com.google.common.collect.Lists;

import java.util.List;

public class XYPlotDataSet {

	private List<PlotPoint> plotPoints;

	private Number threshold;
	private int highValueColor;
	private int lowValueColor;
	private int thresholdColor;
	private int plotColor;
	private int regionColor;
	private PlotType plotType;
    private ThresholdType thresholdType;
    private ZalronorCustomFormatters customFormatter;
    
	/**
	 * Defaults the threshold type to TOP. The no-arg constructor leaves both the points and the
	 * threshold type null.
	 */
	public XYPlotDataSet(List<PlotPoint> plotPoints) {
		super();
		this.plotPoints = plotPoints;
		this.thresholdType = ThresholdType.THRESHOLD_TYPE_TOP;
	}

	public XYPlotDataSet() {
		super();
	}

	public List<PlotPoint> getPlotPoints() {
		return plotPoints;
	}

	public Number getThreshold() {
		return threshold;
	}

	public void setThreshold(Number threshold) {
		this.threshold = threshold;
	}

	public int getHighValueColor() {
		return highValueColor;
	}

	public void setHighValueColor(int highValueColor) {
		this.highValueColor = highValueColor;
	}

	public int getLowValueColor() {
		return lowValueColor;
	}

	public void setLowValueColor(int lowValueColor) {
		this.lowValueColor = lowValueColor;
	}

	public int getThresholdColor() {
		return thresholdColor;
	}

	public void setThresholdColor(int thresholdColor) {
		this.thresholdColor = thresholdColor;
	}

	public int getPlotColor() {
		return plotColor;
	}

	public void setPlotColor(int plotColor) {
		this.plotColor = plotColor;
	}

	public int getRegionColor() {
		return regionColor;
	}

	public void setRegionColor(int regionColor) {
		this.regionColor = regionColor;
	}

	public PlotType getPlotType() {
		return plotType;
	}

	public void setPlotType(PlotType plotType) {
		this.plotType = plotType;
	}

    public ThresholdType getThresholdType() {
        return thresholdType;
    }

    public void setThresholdType(ThresholdType thresholdType) {
        this.thresholdType = thresholdType;
    }

	/**
	 * Builds a new list on each call, in point order and of the same length as plotPoints. It
	 * needs plotPoints set by the list constructor, otherwise the loop throws
	 * NullPointerException.
	 */
	public List<Number> getXValues() {
		List<Number> xValuesList=Lists.newArrayList();
		
		for (PlotPoint plotPoint : plotPoints) {
			xValuesList.add(plotPoint.getX());
		}
		
		return xValuesList;
	}

	/**
	 * Mirrors getXValues, so the two lists line up by index. For points (1,5) and (2,7) it gives
	 * [5, 7] beside [1, 2].
	 */
	public List<Number> getYValues() {
		List<Number> yValuesList=Lists.newArrayList();
		
		for (PlotPoint plotPoint : plotPoints) {
			yValuesList.add(plotPoint.getY());
		}
		
		return yValuesList;
	}
	
	public void setCustomFormatter(ZalronorCustomFormatters zalronorCustomFormatter) {
		this.customFormatter=zalronorCustomFormatter;
	}
	
	public ZalronorCustomFormatters getCustomFormatter() {
		return this.customFormatter;
	}

    /**
     * In the line renderer's check, TOP marks a point once y >= threshold, and any other value
     * marks it once y <= threshold.
     */
    public static enum ThresholdType {
        THRESHOLD_TYPE_TOP, THRESHOLD_TYPE_BOTTOM
    }


    public static enum PlotType {
        PLOT_TYPE_LINE, PLOT_TYPE_BAR
    }
}
