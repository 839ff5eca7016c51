/*
 * Plain holder for what a plot draws: a list of data sets, optional x and y axis limits and a date
 * label format setting. Setters and the list constructor keep the given references as they are, so
 * later changes to a passed list show through. Limits stay null until set, and nothing here checks
 * that a minimum is below its maximum.
 */
package com.zalronor.android.common.ui.plots;

import java.util.List;

public class XYPlotData {

    private ZalronorDateLabelsFormats dateLabelsFormats;
	private List<XYPlotDataSet> XYPlotDataSets;
    private Number yMinLimit;
    private Number yMaxLimit;
    private Number xMinLimit;
    private Number xMaxLimit;

    public ZalronorDateLabelsFormats getDateLabelsFormats() {
        return dateLabelsFormats;
    }

    public void setDateLabelsFormats(ZalronorDateLabelsFormats dateLabelsFormats) {
        this.dateLabelsFormats = dateLabelsFormats;
    }

    /**
     * Keeps the caller's list object itself. The no-arg constructor leaves the list null until
     * setXYPlotDataSets is called.
     */
    public XYPlotData(List<XYPlotDataSet> XYPlotDataSets) {
		super();
		this.XYPlotDataSets = XYPlotDataSets;
	}

	public XYPlotData() {
		super();
	}

	public List<XYPlotDataSet> getXYPlotDataSets() {
		return XYPlotDataSets;
	}

	public void setXYPlotDataSets(List<XYPlotDataSet> XYPlotDataSets) {
		this.XYPlotDataSets = XYPlotDataSets;
	}

	public Number getyMinLimit() {
		return yMinLimit;
	}

	public void setyMinLimit(Number yMinLimit) {
		this.yMinLimit = yMinLimit;
	}

	public Number getyMaxLimit() {
		return yMaxLimit;
	}

	public void setyMaxLimit(Number yMaxLimit) {
		this.yMaxLimit = yMaxLimit;
	}

	public Number getxMinLimit() {
		return xMinLimit;
	}

	public void setxMinLimit(Number xMinLimit) {
		this.xMinLimit = xMinLimit;
	}

	public Number getxMaxLimit() {
		return xMaxLimit;
	}

	public void setxMaxLimit(Number xMaxLimit) {
		this.xMaxLimit = xMaxLimit;
	}

}
