/*
 * Holds the threshold and colours for a line series, along with its point list, which is used to
 * look up each point's shape by index. Each paint method builds a new Paint on every call with a
 * 5dp stroke, STROKE style and anti-aliasing on, so callers can change a returned paint without
 * affecting later calls. The selected paint uses a fixed colour rather than one given to the
 * constructor. The renderer decides which of the three paints a point gets.
 */
package com.zalronor.android.common.ui.plots;

import android.graphics.Color;
import android.graphics.Paint;

import com.androidplot.util.PixelUtils;

import java.util.List;

public class ZalronorPlotPointFormatter {

	private Number thresholdValue;
	private int lineColor;
	private int defaultPointColor;
	private int pointColorOverThreshold;
	private XYPlotDataSet.ThresholdType thresholdType;
	private final List<PlotPoint> plotPoints;

	public ZalronorPlotPointFormatter(Number thresholdValue,
		XYPlotDataSet.ThresholdType thresholdType, int lineColor, int defaultPointColor, int pointColorOverThreshold, List<PlotPoint> plotPoints) {
		super();
		this.thresholdValue = thresholdValue;
		this.lineColor = lineColor;
		this.defaultPointColor = defaultPointColor;
		this.pointColorOverThreshold = pointColorOverThreshold;
		this.thresholdType = thresholdType;
		// Keeps the caller's list, so shapes reflect later changes to it.
		this.plotPoints=plotPoints;
	}

	public Paint defaultPlotPointFormatter() {
		Paint plotPointDrawer = new Paint();
		plotPointDrawer.setColor(defaultPointColor);
		plotPointDrawer.setStrokeWidth(PixelUtils.dpToPix(5));
		plotPointDrawer.setStyle(Paint.Style.STROKE);
		plotPointDrawer.setAntiAlias(true);
		return plotPointDrawer;
	}

	/**
	 * Unlike the other paints, this colour is fixed and cannot be set through the constructor.
	 */
	public Paint selectedPlotPointFormatter() {
		Paint selectedPointDrawer = new Paint();
		selectedPointDrawer.setColor(Color.rgb(255, 217, 0));
		selectedPointDrawer.setStrokeWidth(PixelUtils.dpToPix(5));
		selectedPointDrawer.setStyle(Paint.Style.STROKE);
		selectedPointDrawer.setAntiAlias(true);
		return selectedPointDrawer;
	}

	public Paint plotPointOverThresholdFormatter() {
		Paint plotPointOverThresholdDrawer = new Paint();
		plotPointOverThresholdDrawer.setColor(pointColorOverThreshold);
		plotPointOverThresholdDrawer.setStrokeWidth(PixelUtils.dpToPix(5));
		plotPointOverThresholdDrawer.setStyle(Paint.Style.STROKE);
		plotPointOverThresholdDrawer.setAntiAlias(true);
		return plotPointOverThresholdDrawer;
	}

	public Number getThresholdValue() {
		return thresholdValue;
	}

	public int getLineColor() {
		return lineColor;
	}

	public int getDefaultPointColor() {
		return defaultPointColor;
	}

	public int getPointColorOverThreshold() {
		return pointColorOverThreshold;
	}

	public XYPlotDataSet.ThresholdType getThresholdType() {
		return thresholdType;
	}

	/**
	 * plotPointIndex must be a valid index in plotPoints, otherwise List.get throws
	 * IndexOutOfBoundsException. The renderer passes series positions here.
	 */
	public PointShape getPlotShape(int plotPointIndex) {
		return plotPoints.get(plotPointIndex).getShape();
	}

}
