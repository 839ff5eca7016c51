/*
 * Turns a list of glucose measures into XYPlotData for a trend chart. The constructor counts how
 * many measures fall in the last week, month and 13 months, and convert() uses those counts to
 * choose the x range of a detailed plot. convert() builds two datasets over the same points, one
 * drawn against the high threshold and one against the low threshold, then sets x limits, date
 * label formats and padded y limits. Points use whole seconds on x, and fasting measures are drawn
 * as squares.
 */
package com.zalronor.android.healthmodule.diabetes;

import android.content.Context;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.plots.PlotDataConverter;
import com.zalronor.android.common.ui.plots.PlotPoint;
import com.zalronor.android.common.ui.plots.PointShape;
import com.zalronor.android.common.ui.plots.ZalronorDateLabelsFormats;
import com.zalronor.android.common.ui.plots.ZalronorPlotDisplayMode;
import com.zalronor.android.common.ui.plots.XYPlotData;
import com.zalronor.android.common.ui.plots.XYPlotDataSet;
import com.zalronor.android.healthmodule.biology.BiologyUtils;
import com.zalronor.android.measure.MeasureData;
import com.zalronor.android.measure.biology.BiologyData;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

/**
 * Convert glucose data into {@link XYPlotData} depending on the period.
 */
public class GlucosePlotDataConverter extends PlotDataConverter {

  /**
   * Caps the number of points in a summary plot, and is also the count a period must exceed for
   * the detailed plot to zoom to that period.
   */
  private static final int SUMMARY_PLOT_POINTS_LIMITS = 24;

  private final Context context;

  /**
   * Counts from the DiabetesUtils window extractors, read only when convert() builds a detailed
   * plot.
   */
  private int sizeOverRollingWeek;
  private int sizeOverLastMonth;
  private int sizeOverLastYear;

  /**
   * Y values at which the upper and lower datasets draw their thresholds.
   */
  private int lowThreshold;
  private int highThreshold;

  public GlucosePlotDataConverter(Context context, List<BiologyData> measures, int lowThreshold, int highThreshold) {
    super(measures);

    this.context = context;
    // Each extractor call sorts measures in place, newest first, before counting; the year count
    // reaches back 13 months from the start of the last measure's month.
    this.sizeOverRollingWeek = DiabetesUtils.extractOneWeekOfDiabetes(measures).size();
    this.sizeOverLastMonth = DiabetesUtils.extractMonthsOfDiabetes(measures, 1).size();
    this.sizeOverLastYear = DiabetesUtils.extractMonthsOfDiabetes(measures, 13).size();
    this.lowThreshold = lowThreshold;
    this.highThreshold = highThreshold;
  }

  @Override
  public List<PlotPoint> extractPointsFromMeasures() {
    List<PlotPoint> points = Lists.newArrayList();

    for (MeasureData d : getMeasures()) {
      // Casts every measure to BiologyData, so the list must hold only that type.
      PointShape shape = BiologyUtils.isGlucoseFasting((BiologyData) d) ? PointShape.SQUARE : PointShape.CIRCLE;
      // Milliseconds are divided down to whole seconds; convert() multiplies by 1000 to get back
      // to milliseconds.
      PlotPoint p = new PlotPoint(Long.valueOf(d.getDate().getMillis() / 1000), d.asDouble(), shape);
      points.add(p);
    }

    return points;
  }

  @Override
  public boolean hasAvailableDataForSummary(){
    // Always false, whatever the measures.
    return false;
  }

  @Override
  public XYPlotData convert(boolean isDetailedPlot) {
    List<PlotPoint> points = extractPointsFromMeasures();

    // Summary plots keep the first 24 points in the order returned by extractPointsFromMeasures;
    // subList returns a view of that list.
    if (!isDetailedPlot && points.size() >= SUMMARY_PLOT_POINTS_LIMITS) {
      points = points.subList(0, SUMMARY_PLOT_POINTS_LIMITS);
    }

    /*
     * GenerateDataSet
     */
    List<XYPlotDataSet> setsDataList = Lists.newArrayList();

    // Both datasets wrap the same points list.
    XYPlotDataSet plotUpperSet = new XYPlotDataSet(points);
    plotUpperSet.setThreshold(highThreshold);

    // Upper area styles
    plotUpperSet.setThresholdColor(context.getResources().getColor(R.color.Zalronor_tomato));
    plotUpperSet.setPlotColor(context.getResources().getColor(R.color.Zalronor_blue_v2));
    plotUpperSet.setRegionColor(context.getResources().getColor(R.color.Zalronor_plot_region));
    plotUpperSet.setHighValueColor(context.getResources().getColor(R.color.Zalronor_tomato));
    plotUpperSet.setLowValueColor(context.getResources().getColor(R.color.Zalronor_blue_v2));
    plotUpperSet.setPlotType(XYPlotDataSet.PlotType.PLOT_TYPE_LINE);

    setsDataList.add(plotUpperSet);

    // Lower area

    XYPlotDataSet plotLowerSet = new XYPlotDataSet(points);
    plotLowerSet.setThreshold(lowThreshold);

    // Lower Area styles
    plotLowerSet.setThresholdColor(context.getResources().getColor(R.color.Zalronor_tomato));
    // The lower set's line and low values are transparent so the line appears once, from the upper
    // set, while the lower set still draws its threshold and region.
    plotLowerSet.setPlotColor(context.getResources().getColor(R.color.Transparent));
    plotLowerSet.setRegionColor(context.getResources().getColor(R.color.Zalronor_plot_region));
    plotLowerSet.setHighValueColor(context.getResources().getColor(R.color.Zalronor_tomato));
    plotLowerSet.setLowValueColor(context.getResources().getColor(R.color.Transparent));
    plotLowerSet.setPlotType(XYPlotDataSet.PlotType.PLOT_TYPE_LINE);
    plotLowerSet.setThresholdType(XYPlotDataSet.ThresholdType.THRESHOLD_TYPE_BOTTOM);

    setsDataList.add(plotLowerSet);

    // Create XYPlotData

    XYPlotData plotData = new XYPlotData(setsDataList);

    /*
     * Generate XRanges labels
     */
    long startDate = points.get(0).getX().longValue() * 1000;

    // If only one measure the plot should Zoom the day of measure
    if (points.size() == 1) {
      // A single measure gets a one-day window ending at the measure time; for example, a measure
      // at 10:00 shows from 10:00 the previous day to 10:00.
      DateTime referenceDate = new DateTime(startDate, DateTimeZone.getDefault());
      Long yesterday  = referenceDate.minusDays(1).getMillis() / 1000;

      plotData.setxMinLimit(yesterday);
      plotData.setxMaxLimit(referenceDate.getMillis() / 1000);
      plotData.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.UNKNOWN, plotData.getxMinLimit(),
          plotData.getxMaxLimit()));

    } else {

      Number minXRange = PlotDataConverter.min(plotUpperSet.getXValues());
      Number maxXRange = PlotDataConverter.max(plotUpperSet.getXValues());

      // Display summary plots
      if (!isDetailedPlot) {

        // When the first and last points fall on the same local day, labels use
        // MODE_MONTH_WITH_HOURS, otherwise the mode stays UNKNOWN; the x range is the data's own
        // min and max.
        LocalDate periodStart = new LocalDate(startDate, DateTimeZone.getDefault());
        LocalDate periodEnd = new LocalDate(points.get(points.size() - 1).getX().longValue() * 1000, DateTimeZone.getDefault());

        ZalronorPlotDisplayMode displayMode = ZalronorPlotDisplayMode.UNKNOWN;

        if (periodEnd.equals(periodStart)) {
          displayMode = ZalronorPlotDisplayMode.MODE_MONTH_WITH_HOURS;
        }

        plotData.setxMinLimit(minXRange);
        plotData.setxMaxLimit(maxXRange);
        plotData.setDateLabelsFormats(new ZalronorDateLabelsFormats(displayMode, minXRange, maxXRange));

      }
      // Display detailed plots
      else {
        // Detailed plots pick the shortest period holding more than 24 measures, checking week,
        // month and year in turn with five years as fallback, and start the x range that far
        // before the first point. Example: 30 measures in the rolling week start the range one
        // week before the first point, while the upper x limit stays the largest x value.
        Long rangeToStart = 0L;

        DateTime startReference = new DateTime(startDate, DateTimeZone.getDefault());

        if (this.sizeOverRollingWeek > SUMMARY_PLOT_POINTS_LIMITS) {
          rangeToStart = startReference.minusWeeks(1).getMillis() / 1000;
          plotData.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.MODE_WEEK, PlotDataConverter.min(plotUpperSet.getXValues()), PlotDataConverter.max(plotUpperSet.getXValues())));

        } else if (sizeOverLastMonth > SUMMARY_PLOT_POINTS_LIMITS) {
          rangeToStart = startReference.minusMonths(1).getMillis() / 1000;
          plotData.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.MODE_MONTH, PlotDataConverter.min(plotUpperSet.getXValues()), PlotDataConverter.max(plotUpperSet.getXValues())));

        } else if (sizeOverLastYear > SUMMARY_PLOT_POINTS_LIMITS) {
          rangeToStart = startReference.minusYears(1).getMillis() / 1000;
          plotData.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.MODE_YEAR, PlotDataConverter.min(plotUpperSet.getXValues()), PlotDataConverter.max(plotUpperSet.getXValues())));

        } else {
          rangeToStart = startReference.minusYears(5).getMillis() / 1000;
          plotData.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.MODE_5_YEAR, PlotDataConverter.min(plotUpperSet.getXValues()), PlotDataConverter.max(plotUpperSet.getXValues())));

        }

        plotData.setxMinLimit(rangeToStart);
        plotData.setxMaxLimit(maxXRange);
      }
    }

    /*
     * Generate Y labels
     */
    Number minValue = PlotDataConverter.min(plotUpperSet.getYValues());
    // The lower y limit is the smallest value if it is at or under 70, otherwise 60, then minus 2:
    // a minimum of 85 gives 58 and one of 65 gives 63. intValue truncates any decimals.
    plotData.setyMinLimit((minValue.intValue() <= 70 ? minValue.intValue() : 60) - 2);

    Number maxValue = PlotDataConverter.max(plotUpperSet.getYValues());
    // The upper y limit is the largest value if it is at least 140, otherwise 150, then plus 3: a
    // maximum of 120 gives 153 and one of 200 gives 203.
    plotData.setyMaxLimit((maxValue.intValue() >= 140 ? maxValue.intValue() : 150) + 3);

    return plotData;
  }
}
