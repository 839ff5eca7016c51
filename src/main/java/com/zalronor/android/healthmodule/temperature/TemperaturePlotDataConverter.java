/*
 * Turns a list of TemperatureData into plot data: XY points with x in epoch seconds and y in
 * Celsius, a distribution variant that pins out-of-range readings to 32, and pie segments counted
 * per temperature range. The constructor caches the points once. convert recomputes that cache,
 * and hasAvailableDataForSummary reads whatever is cached at the time.
 */
package com.zalronor.android.healthmodule.temperature;

import android.content.Context;

import com.google.common.collect.Lists;
import com.google.common.collect.Range;
import com.zalronor.android.R;
import com.zalronor.android.common.snomed.TemperatureConstants;
import com.zalronor.android.common.ui.plots.PiePlotData;
import com.zalronor.android.common.ui.plots.PieSegment;
import com.zalronor.android.common.ui.plots.PlotDataConverter;
import com.zalronor.android.common.ui.plots.PlotPoint;
import com.zalronor.android.common.ui.plots.ZalronorCustomFormatters;
import com.zalronor.android.common.ui.plots.ZalronorDateLabelsFormats;
import com.zalronor.android.common.ui.plots.ZalronorPlotDisplayMode;
import com.zalronor.android.common.ui.plots.XYPlotData;
import com.zalronor.android.common.ui.plots.XYPlotDataSet;
import com.zalronor.android.measure.MeasureData;
import com.zalronor.android.measure.temperature.TemperatureData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class TemperaturePlotDataConverter extends PlotDataConverter {
  private final Context context;
  /**
   * Cached points, set in the constructor and replaced on each convert call.
   */
  private List<PlotPoint> plotPoints;
  private final UserData user;

  private static final int TIME_PERIOD_TO_DISPLAY_IN_MONTH = 1;

  public TemperaturePlotDataConverter(Context context, List<TemperatureData> temperatures, UserData user) {
    super(temperatures);
    this.context = context;
    this.user = user;
    this.plotPoints = extractPointsFromMeasures();
  }

  @Override
  public List<PlotPoint> extractPointsFromMeasures() {
    List<PlotPoint> points = Lists.newArrayList();
    if (getMeasures() != null) {
      for (MeasureData tempData : getMeasures()) {
        TemperatureData temperatureData = (TemperatureData) tempData;
        Number yPoint = temperatureData.getCelsiusTemperature();
        // withZone leaves the instant unchanged, so the millis are zone-independent; integer
        // division drops the sub-second part, e.g. 1700000000500 ms gives 1700000000.
        Long xPoint = (tempData.getDate().withZone(DateTimeZone.getDefault()).getMillis() / 1000);
        points.add(new PlotPoint(xPoint, yPoint));
      }
    }
    return points;
  }

  public List<PlotPoint> extractPointsForTempDistribution(Range<Double> temperatureRange) {
    List<PlotPoint> points = Lists.newArrayList();
    if (getMeasures() != null) {
      for (MeasureData tempData : getMeasures()) {
        TemperatureData temperatureData = (TemperatureData) tempData;
        Number yPoint = temperatureData.getCelsiusTemperature();
        Long xPoint = (tempData.getDate().withZone(DateTimeZone.getDefault()).getMillis() / 1000);
        // A reading outside the given range, e.g. 45.0 against a 35–38 range, is still plotted but
        // at y=32, the lower edge of the y axis set in convert.
        if (temperatureRange.contains(yPoint.doubleValue())) {
          points.add(new PlotPoint(xPoint, yPoint));
        } else {
          // Out-of-range values are drawn at the bottom of the scale
          points.add(new PlotPoint(xPoint, 32));
        }
      }
    }
    return points;
  }

  /**
   * Segments follow the order of TemperatureConstants.TEMPERATURE_RANGES and take the colour at
   * the same index, so the colour array needs at least as many entries as there are ranges; map
   * keys not in that list are ignored, and an empty map returns null.
   */
  public PiePlotData convertForPiePlot(Map<Range<Double>, Integer> distributionRepartition) {
    List<PieSegment> pieSegmentList = Lists.newArrayList();
    int[] colors = context.getResources().getIntArray(R.array.temperature_ranges_colors);

    // At least one temperature ranges should be found
    if (distributionRepartition.isEmpty()) return null;

    for (int i = 0; i < TemperatureConstants.TEMPERATURE_RANGES.size(); i++) {
      Range<Double> range = TemperatureConstants.TEMPERATURE_RANGES.get(i);
      if (distributionRepartition.containsKey(range)) {
        pieSegmentList.add(new PieSegment(distributionRepartition.get(range), colors[i]));
      }
    }

    return new PiePlotData(pieSegmentList);
  }

  @Override
  public XYPlotData convert(boolean isDetailedPlot) {
    // Rebuilt on each call so the plot and hasAvailableDataForSummary reflect the current
    // measures.
    plotPoints = extractPointsFromMeasures();
    ZalronorCustomFormatters.Factory customFormatterFactory = new ZalronorCustomFormatters.Factory();

    XYPlotDataSet plotDataSetLowerThan = new XYPlotDataSet(plotPoints);
    plotDataSetLowerThan.setThreshold(35.0);
    plotDataSetLowerThan.setThresholdColor(context.getResources().getColor(R.color.Zalronor_dodger_blue));
    plotDataSetLowerThan.setCustomFormatter(customFormatterFactory.temperature().build(context));
    plotDataSetLowerThan.setPlotType(XYPlotDataSet.PlotType.PLOT_TYPE_BAR);

    //
    // Room for hyper-temperature plot
    //
    XYPlotDataSet plotDataSetHigherThan = new XYPlotDataSet(Lists.<PlotPoint>newArrayList());
    plotDataSetHigherThan.setThreshold(38.0);
    plotDataSetHigherThan.setThresholdColor(context.getResources().getColor(R.color.Zalronor_tomato));

    List<XYPlotDataSet> plotDataSetList = Lists.newArrayList();
    plotDataSetList.add(plotDataSetLowerThan);
    plotDataSetList.add(plotDataSetHigherThan);

    XYPlotData plotData = new XYPlotData(plotDataSetList);

    // Only the non-detailed plot gets explicit x limits; the detailed plot keeps the defaults of
    // XYPlotData.
    if (!isDetailedPlot) {
      if (plotPoints.size() == 1) {
        // A single point gets a one-day window ending at it, e.g. x=1700000000 s gives limits
        // 1699913600 to 1700000000.
        long x = plotPoints.get(0).getX().longValue() * 1000;
        DateTime dateTime = new DateTime(x, DateTimeZone.getDefault());
        plotData.setxMinLimit(dateTime.minusDays(1).getMillis() / 1000);
        plotData.setxMaxLimit(dateTime.getMillis() / 1000);
        plotData.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.UNKNOWN,
            plotData.getxMinLimit(), plotData.getxMaxLimit()));
      } else {
        // Min comes from the last point and max from the first, which fits measures ordered newest
        // first, e.g. x values 300, 200, 100 give 100 to 300; an empty list makes get(-1) throw,
        // so convert(false) needs at least one measure.
        plotData.setxMinLimit(plotPoints.get(plotPoints.size() - 1).getX());
        plotData.setxMaxLimit(plotPoints.get(0).getX());
        plotData.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.UNKNOWN,
            plotData.getxMinLimit(), plotData.getxMaxLimit()));
      }
    }

    // Fixed 32–43 °C axis, whose lower bound matches the value used for out-of-range readings.
    plotData.setyMinLimit(32);
    plotData.setyMaxLimit(43);

    return plotData;
  }

  @Override
  public boolean hasAvailableDataForSummary() {
    // Reads the cached points, so the answer reflects the constructor's data or the last convert.
    return !plotPoints.isEmpty();
  }
}
