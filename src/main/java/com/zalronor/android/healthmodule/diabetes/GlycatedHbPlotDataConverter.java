/*
 * Turns a list of glycated hemoglobin readings into a single line-plot series with axis limits.
 * The constructor counts readings in several periods through DiabetesUtils, and convert uses those
 * counts only for the extended plot, to decide how far back the x axis reaches. convert builds the
 * points with extractPointsFromMeasures and caps them for the summary view. It then styles one
 * data set, sets the x limits from the point dates and sets the y limits from the values and the
 * optional threshold. setCustomThresholdValue must be called before convert for the threshold to
 * be drawn or to widen the y range.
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
import com.zalronor.android.measure.MeasureData;
import com.zalronor.android.measure.biology.BiologyData;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

class GlycatedHbPlotDataConverter extends PlotDataConverter {

    /**
     * Caps how many points the summary plot keeps, and is also the count a period must exceed
     * before the extended plot widens its x range to that period.
     */
    private static final int SUMMARY_PLOT_POINTS_LIMITS = 21;

    private final Context context;

    private int sizeOverRollingWeek;
    private int sizeOverCurrentMonth;
    private int sizeOverLastMonth;
    private int sizeOverLastYear;

    /**
     * Null means no threshold line is set and the y limits come from the data alone.
     */
    private Number customThresholdValue;

    GlycatedHbPlotDataConverter(Context context, List<BiologyData> measures) {
        super(measures);
        this.context = context;

        sizeOverRollingWeek = DiabetesUtils.extractOneWeekOfDiabetes(measures).size();
        sizeOverCurrentMonth = DiabetesUtils.extractMonthsOfDiabetes(measures, 0).size();
        sizeOverLastMonth = DiabetesUtils.extractMonthsOfDiabetes(measures, 1).size();
        sizeOverLastYear = DiabetesUtils.extractMonthsOfDiabetes(measures, 13).size();
    }

    void setCustomThresholdValue(Number customThresholdValue) {
        this.customThresholdValue = customThresholdValue;
    }

    @Override
    public boolean hasAvailableDataForSummary() {
        // Returns false whatever measures were given.
        return false;
    }

    @Override
    public List<PlotPoint> extractPointsFromMeasures() {

        List<PlotPoint> plotPoints = Lists.newArrayList();

        for (MeasureData measureData : getMeasures()) {
            // X is the reading time in whole seconds (millis / 1000 truncates) and y is the
            // reading value; points keep the order of getMeasures.
            plotPoints.add(new PlotPoint(measureData.getDate().getMillis() / 1000,
                    measureData.asDouble(), PointShape.TRIANGLE));
        }

        return plotPoints;
    }

    @Override
    public XYPlotData convert(boolean extendedPlot) {

        List<PlotPoint> plotPoints = extractPointsFromMeasures();

        // At 21 points or more the summary keeps the first 21 in list order; subList is a view on
        // the point list, not a copy.
        if (!extendedPlot && plotPoints.size() >= SUMMARY_PLOT_POINTS_LIMITS) {
            plotPoints = plotPoints.subList(0, SUMMARY_PLOT_POINTS_LIMITS);
        }

        XYPlotDataSet dataSet = new XYPlotDataSet(plotPoints);
        if (customThresholdValue != null) {
            dataSet.setThreshold(customThresholdValue);
        }
        // The threshold color is set even when no threshold value was given.
        dataSet.setThresholdColor(context.getResources().getColor(R.color.Zalronor_tomato));
        dataSet.setPlotColor(context.getResources().getColor(R.color.Zalronor_blue_v2));
        dataSet.setRegionColor(context.getResources().getColor(R.color.Zalronor_plot_region));
        dataSet.setHighValueColor(context.getResources().getColor(R.color.Zalronor_tomato));
        dataSet.setLowValueColor(context.getResources().getColor(R.color.Zalronor_blue_v2));
        dataSet.setPlotType(XYPlotDataSet.PlotType.PLOT_TYPE_LINE);
        dataSet.setThresholdType(XYPlotDataSet.ThresholdType.THRESHOLD_TYPE_TOP);

        List<XYPlotDataSet> dataSets = Lists.newArrayList();
        dataSets.add(dataSet);
        XYPlotData data = new XYPlotData(dataSets);

        // Converts the first point's seconds back to milliseconds, so x 1700000000 gives
        // 1700000000000. At least one point is required, since get(0) on an empty list throws
        // IndexOutOfBoundsException.
        long firstTrendMeasureDate = plotPoints.get(0).getX().longValue() * 1000;

        // A single point gets a one-day window ending at it, so the axis has a nonzero span; with
        // x 172800 and no daylight-saving shift, the limits are 86400 and 172800.
        if (plotPoints.size() == 1) {

            DateTime firstMeasureDate = new DateTime(firstTrendMeasureDate, DateTimeZone.getDefault());
            data.setxMinLimit(firstMeasureDate.minusDays(1).getMillis() / 1000);
            data.setxMaxLimit(firstMeasureDate.getMillis() / 1000);
            data.setDateLabelsFormats(new ZalronorDateLabelsFormats(
                    ZalronorPlotDisplayMode.UNKNOWN, data.getxMinLimit(), data.getxMaxLimit()));

        } else {

            Number minX = min(dataSet.getXValues());
            Number maxX = max(dataSet.getXValues());

            if (!extendedPlot) {

                LocalDate firstMeasureDate = new LocalDate(firstTrendMeasureDate, DateTimeZone.getDefault());
                // Compares the first and last points in list order, not the min and max x, as
                // calendar days in the device's default zone.
                LocalDate lastMeasureDate = new LocalDate(plotPoints.get(plotPoints.size() - 1).getX().longValue() * 1000, DateTimeZone.getDefault());

                ZalronorPlotDisplayMode displayMode = ZalronorPlotDisplayMode.UNKNOWN;
                // When those two ends fall on the same day, the labels switch to the mode with
                // hours; otherwise the mode stays UNKNOWN.
                if (lastMeasureDate.equals(firstMeasureDate)) {
                    displayMode = ZalronorPlotDisplayMode.MODE_MONTH_WITH_HOURS;
                }

                data.setxMinLimit(minX);
                data.setxMaxLimit(maxX);
                data.setDateLabelsFormats(new ZalronorDateLabelsFormats(displayMode, minX, maxX));
            } else {

                DateTime firstMeasureDate = new DateTime(firstTrendMeasureDate, DateTimeZone.getDefault());

                // The x range widens with the period that holds more points than the summary limit
                Long minLimit;
                // The periods are tested in the order rolling week, last month, last year, and the
                // first one with more than 21 readings wins; the current-month count is not
                // consulted.
                if (sizeOverRollingWeek > SUMMARY_PLOT_POINTS_LIMITS) {

                    // The lower limit is one period before the first point in list order, while
                    // the upper limit stays at the largest x and the label format still spans only
                    // the data's min and max x.
                    minLimit = firstMeasureDate.minusWeeks(1).getMillis() / 1000;
                    data.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.MODE_WEEK,
                            min(dataSet.getXValues()), max(dataSet.getXValues())));
                } else if (sizeOverLastMonth > SUMMARY_PLOT_POINTS_LIMITS) {

                    minLimit = firstMeasureDate.minusMonths(1).getMillis() / 1000;
                    data.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.MODE_MONTH,
                            min(dataSet.getXValues()), max(dataSet.getXValues())));
                } else if (sizeOverLastYear > SUMMARY_PLOT_POINTS_LIMITS) {

                    minLimit = firstMeasureDate.minusYears(1).getMillis() / 1000;
                    data.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.MODE_YEAR,
                            min(dataSet.getXValues()), max(dataSet.getXValues())));
                } else {

                    // When no period holds more than 21 readings, the axis reaches back five
                    // years.
                    minLimit = firstMeasureDate.minusYears(5).getMillis() / 1000;
                    data.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.MODE_5_YEAR,
                            min(dataSet.getXValues()), max(dataSet.getXValues())));
                }

                data.setxMinLimit(minLimit);
                data.setxMaxLimit(maxX);
            }
        }

        // intValue truncates, and a threshold at or above the data minimum pulls the bottom down
        // to it. For example, min 7.4 with threshold 7 gives 7 and a limit of 4, while min 6.8
        // gives 6 and a limit of 3.
        int minY = min(dataSet.getYValues()).intValue();
        if (customThresholdValue != null && minY >= customThresholdValue.intValue()) {
            minY = customThresholdValue.intValue();
        }
        data.setyMinLimit(minY - 3);

        int maxY = max(dataSet.getYValues()).intValue();
        // A threshold above the truncated maximum lifts the top to it. For example, max 6.2 with
        // threshold 7 gives 7 and a limit of 9, while max 8.9 gives 8 and a limit of 10.
        if (customThresholdValue != null && maxY < customThresholdValue.intValue()) {
            maxY = customThresholdValue.intValue();
        }
        data.setyMaxLimit(maxY + 2);

        return data;
    }
}
