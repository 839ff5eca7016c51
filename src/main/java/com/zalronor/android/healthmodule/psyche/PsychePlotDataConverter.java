/*
 * Turns a list of measures into bar-plot data with a single series. extractPointsFromMeasures maps
 * each measure to a point of epoch seconds and value. convert wraps those points in one data set
 * with fixed colours, a threshold line and axis limits. flipThreshold chooses which side the
 * threshold applies to, and it must be called before convert to take effect.
 */
package com.zalronor.android.healthmodule.psyche;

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

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class PsychePlotDataConverter extends PlotDataConverter {

  private final Context context;
  private final int threshold;
  /**
   * False by default, which gives a top threshold in convert.
   */
  private boolean isThresholdFlipped;

  public <M extends MeasureData> PsychePlotDataConverter(Context context, List<M> measures, int healthScoreThreshold) {
    super(measures);
    this.context = context;
    this.threshold = healthScoreThreshold;
  }

  public void flipThreshold(boolean isThresholdFlipped) {
    this.isThresholdFlipped = isThresholdFlipped;
  }

  @Override
  public XYPlotData convert(boolean isDetail) {
    List<PlotPoint> plotPoints = extractPointsFromMeasures();
    XYPlotDataSet plotDataSet = new XYPlotDataSet(plotPoints);
    plotDataSet.setThreshold(threshold);
    plotDataSet.setThresholdColor(context.getResources().getColor(R.color.Zalronor_tomato));
    plotDataSet.setPlotColor(context.getResources().getColor(R.color.Zalronor_blue_v2));
    plotDataSet.setRegionColor(context.getResources().getColor(R.color.Zalronor_plot_region));
    plotDataSet.setHighValueColor(context.getResources().getColor(R.color.Zalronor_tomato));
    plotDataSet.setLowValueColor(context.getResources().getColor(R.color.Zalronor_blue_v2));
    plotDataSet.setPlotType(XYPlotDataSet.PlotType.PLOT_TYPE_BAR);
    if(isThresholdFlipped) {
      plotDataSet.setThresholdType(XYPlotDataSet.ThresholdType.THRESHOLD_TYPE_BOTTOM);
    } else {
      plotDataSet.setThresholdType(XYPlotDataSet.ThresholdType.THRESHOLD_TYPE_TOP);
    }

    List<XYPlotDataSet> dataSets = Lists.newArrayList();
    dataSets.add(plotDataSet);
    XYPlotData xyPlotData = new XYPlotData(dataSets);

    // When every x value is the same, as with a single measure, the x range would be empty, so a
    // one-day window ending at that point is used instead. For example, x = 1,000,000 s gives xMin
    // = 913,600 s, which is 86,400 s earlier, unless a daylight-saving change in the default zone
    // alters that day's length.
    Number minXValue = min(plotDataSet.getXValues());
    Number maxXValue = max(plotDataSet.getXValues());

    if (minXValue.equals(maxXValue)) {
      DateTime max = new DateTime(plotPoints.get(0).getX().longValue() * 1000, DateTimeZone.getDefault());
      xyPlotData.setxMinLimit(max.minusDays(1).getMillis() / 1000);
      xyPlotData.setxMaxLimit(max.getMillis() / 1000);
      xyPlotData.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.UNKNOWN, xyPlotData.getxMinLimit(), xyPlotData.getxMaxLimit()));
    } else {
      xyPlotData.setxMinLimit(minXValue);
      xyPlotData.setxMaxLimit(maxXValue);
      xyPlotData.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.UNKNOWN, minXValue, maxXValue));
    }
    // The y axis starts just below zero and reaches at least the threshold, so the threshold line
    // stays in view. For example, a maximum y of 40 with threshold 50 gives a limit of 50, while a
    // maximum y of 72 gives 72.
    xyPlotData.setyMinLimit(-1);
    double maxYValue = max(plotDataSet.getYValues()).doubleValue();
    xyPlotData.setyMaxLimit(maxYValue >= threshold ? maxYValue : threshold);

    return xyPlotData;
  }

  @Override
  public List<PlotPoint> extractPointsFromMeasures() {
    List<PlotPoint> points = Lists.newArrayList();
    for (MeasureData measure : getMeasures()) {
      // Dates are converted from milliseconds to whole seconds by integer division, which drops
      // the remainder, to match the seconds-based x limits used in convert.
      points.add(new PlotPoint(measure.getDate().getMillis() / 1000, measure.asDouble()));
    }
    return points;
  }

  @Override
  public boolean hasAvailableDataForSummary() {
    return false;
  }
}
