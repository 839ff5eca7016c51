/*
 * Turns a list of biology measures into bar-plot data. Each measure becomes a point whose x is its
 * time in seconds and whose y is its value scaled by a conversion ratio. convert wraps these
 * points in a single data set with a threshold line, colors and axis limits. The threshold value
 * comes from the constructor, and flipThreshold, which takes effect only if called before convert,
 * decides whether the threshold bounds from the top or from the bottom.
 */
package com.zalronor.android.healthmodule.cholesterol;

import android.content.Context;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.plots.PlotDataConverter;
import com.zalronor.android.common.ui.plots.PlotPoint;
import com.zalronor.android.common.ui.plots.ZalronorDateLabelsFormats;
import com.zalronor.android.common.ui.plots.ZalronorPlotDisplayMode;
import com.zalronor.android.common.ui.plots.XYPlotData;
import com.zalronor.android.common.ui.plots.XYPlotDataSet;
import com.zalronor.android.measure.MeasureData;
import com.zalronor.android.measure.biology.BiologyData;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class CholesterolPlotDataConverter extends PlotDataConverter {

  private final Context context;

  /**
   * Threshold in the same units as the scaled y values; it also sets the lowest possible y-axis
   * maximum.
   */
  private Double thresholdInGramsPerLiter;
  /**
   * Defaults to false, which draws a top threshold.
   */
  private boolean isThresholdFlipped;

  private final double mmolesToGramsRatio;

  /**
   * Point cap for the compact plot; detailed plots are not cut.
   */
  public static final int MAX_POINTS_TO_DRAW = 12;

  public CholesterolPlotDataConverter(Context context, List<BiologyData> values, Double thresholdInGramsPerLiter, double MMolesToGramsRatio) {
    super(values);

    this.context = context;
    this.thresholdInGramsPerLiter = thresholdInGramsPerLiter;
    this.mmolesToGramsRatio = MMolesToGramsRatio;
  }

  /**
   * Always false, so no summary is offered for this plot.
   */
  @Override
  public boolean hasAvailableDataForSummary() {
    return false;
  }

  public void flipThreshold(boolean flip) {
    this.isThresholdFlipped = flip;
  }

  @Override
  public XYPlotData convert(boolean isDetailedPlot) {

    List<PlotPoint> plotPoints = extractPointsFromMeasures();

    // Keeps the first twelve points in measure order, so with 20 measures indices 0 to 11 are
    // drawn. A list of exactly twelve is passed to subList whole and stays the same.
    if (isDetailedPlot == false && plotPoints.size() >= MAX_POINTS_TO_DRAW) {
      plotPoints = plotPoints.subList(0, MAX_POINTS_TO_DRAW);
    }

    XYPlotDataSet plotDataSet = new XYPlotDataSet(plotPoints);
    plotDataSet.setThreshold(thresholdInGramsPerLiter);
    plotDataSet.setThresholdColor(context.getResources().getColor(R.color.Zalronor_tomato));
    plotDataSet.setPlotColor(context.getResources().getColor(R.color.Zalronor_blue_v2));
    plotDataSet.setRegionColor(context.getResources().getColor(R.color.Zalronor_plot_region));

    plotDataSet.setHighValueColor(context.getResources().getColor(R.color.Zalronor_tomato));
    plotDataSet.setLowValueColor(context.getResources().getColor(R.color.Zalronor_blue_v2));
    plotDataSet.setPlotType(XYPlotDataSet.PlotType.PLOT_TYPE_BAR);

    if (this.isThresholdFlipped) {
      plotDataSet.setThresholdType(XYPlotDataSet.ThresholdType.THRESHOLD_TYPE_BOTTOM);
    } else {
      plotDataSet.setThresholdType(XYPlotDataSet.ThresholdType.THRESHOLD_TYPE_TOP);
    }

    List<XYPlotDataSet> plotDataSetStack = Lists.newArrayList();
    plotDataSetStack.add(plotDataSet);

    XYPlotData plotData = new XYPlotData(plotDataSetStack);

    Number minX = min(plotDataSet.getXValues());
    Number maxX = max(plotDataSet.getXValues());

    // When all points share one time, as with a single measure, the axis spans the day before that
    // time instead of having zero width. For a point at 1,000,000 s the limits become 913,600 s
    // and 1,000,000 s. The day length follows the default time zone, so across a clock change it
    // can be 23 or 25 hours.
    if (minX.equals(maxX)) {

      long timestamp = plotPoints.get(0).getX().longValue() * 1000;
      DateTime dateTime = new DateTime(timestamp, DateTimeZone.getDefault());

      plotData.setxMinLimit(dateTime.minusDays(1).getMillis() / 1000);
      plotData.setxMaxLimit(dateTime.getMillis() / 1000);

      plotData.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.UNKNOWN, plotData.getxMinLimit(), plotData.getxMaxLimit()));

    } else {

      plotData.setxMinLimit(minX);
      plotData.setxMaxLimit(maxX);

      plotData.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.UNKNOWN, minX, maxX));
    }

    // The y axis always starts at zero, so bars grow from the baseline.
    plotData.setyMinLimit(0);

    double maxValue = max(plotDataSet.getYValues()).doubleValue();
    // The top is the larger of the highest value and the threshold, which keeps the threshold line
    // in view: a highest value of 1.8 with a threshold of 2.0 gives 2.0.
    plotData.setyMaxLimit((maxValue >= thresholdInGramsPerLiter) ? maxValue : thresholdInGramsPerLiter);

    return plotData;
  }

  @Override
  public List<PlotPoint> extractPointsFromMeasures() {

    List<PlotPoint> plotPoints = Lists.newArrayList();

    for (MeasureData measureData : getMeasures()) {
      // Millisecond dates are divided down to whole seconds, dropping the remainder, and each
      // value is multiplied by the ratio; a raw 5.0 with ratio 0.4 plots at 2.0.
      plotPoints.add(new PlotPoint(measureData.getDate().getMillis() / 1000, measureData.asDouble() * this.mmolesToGramsRatio));
    }
    return plotPoints;
  }
}
