/*
 * Turns a list of weight measures into plot data: each measure becomes a point of seconds since
 * the epoch and its value. convert sets the x and y axis limits and date label formats, then
 * decides which data sets are drawn. The user's weight limits become top and bottom threshold
 * lines, but only when they fall inside the measured range. A midline at the centre of that range
 * is always added. The measure counts over the last month and the last year are computed once in
 * the constructor and choose the time window of the full plot.
 */
package com.zalronor.android.healthmodule.weight;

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
import com.zalronor.android.measure.MeasureTools;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.ZalronorMathTools;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class WeightPlotDataConverter extends PlotDataConverter {
    /**
     * A full plot uses a month or a year window only when that period holds more than this many
     * measures.
     */
    public static final int NBR_OF_POINT_TO_DRAW_ON_PLOT = 8;

    private final Context context;
    private final UserData user;

    private int sizeOverLastMonth;
    private int sizeOverLastYear;

    public WeightPlotDataConverter(Context context, List<WeightData> measures, UserData user) {
        super(measures);
        this.context = context;
        this.user = user;
        // Both counts are fixed here, so a converter must be rebuilt when the measure list
        // changes.
        sizeOverLastMonth = MeasureTools.extractMonthsOfMeasureData(measures, 1).size();
        sizeOverLastYear = MeasureTools.extractMonthsOfMeasureData(measures, 13).size();
    }


    @Override
    public boolean hasAvailableDataForSummary() {
        // Weight always reports that no summary data is available, whatever the measures.
        return false;
    }

    @Override
    public XYPlotData convert(boolean fullPlot) {
        // X values are in seconds, so every time calculation below multiplies by 1000 and divides
        // back.
        List<PlotPoint> extractPoints = extractPointsFromMeasures();
        WeightLimits weightLimits = new WeightLimits(user);

        // This list is handed to XYPlotData while still empty; the sets chosen further down are
        // added to this same list afterwards.
        List<XYPlotDataSet> dataSets = Lists.newArrayList();

        // The main series draws the top threshold. It shares the points with the bottom-threshold
        // series below, which differs only in its threshold type and its transparent low-value
        // colour.
        XYPlotDataSet plotDataSet = new XYPlotDataSet(extractPoints);
        plotDataSet.setThresholdColor(context.getResources().getColor(R.color.Zalronor_tomato));
        plotDataSet.setPlotColor(context.getResources().getColor(R.color.Zalronor_blue_v2));
        plotDataSet.setRegionColor(context.getResources().getColor(R.color.Zalronor_plot_region));
        plotDataSet.setHighValueColor(context.getResources().getColor(R.color.Zalronor_tomato));
        plotDataSet.setLowValueColor(context.getResources().getColor(R.color.Zalronor_blue_v2));
        plotDataSet.setPlotType(XYPlotDataSet.PlotType.PLOT_TYPE_LINE);
        plotDataSet.setThresholdType(XYPlotDataSet.ThresholdType.THRESHOLD_TYPE_TOP);


        XYPlotDataSet lowthresholdDataSet = new XYPlotDataSet(extractPoints);
        lowthresholdDataSet.setThresholdColor(context.getResources().getColor(R.color.Zalronor_tomato));
        lowthresholdDataSet.setPlotColor(context.getResources().getColor(R.color.Zalronor_blue_v2));
        lowthresholdDataSet.setRegionColor(context.getResources().getColor(R.color.Zalronor_plot_region));
        lowthresholdDataSet.setHighValueColor(context.getResources().getColor(R.color.Zalronor_tomato));
        lowthresholdDataSet.setLowValueColor(context.getResources().getColor(android.R.color.transparent));
        lowthresholdDataSet.setPlotType(XYPlotDataSet.PlotType.PLOT_TYPE_LINE);
        lowthresholdDataSet.setThresholdType(XYPlotDataSet.ThresholdType.THRESHOLD_TYPE_BOTTOM);

        XYPlotData weightPlotData = new XYPlotData(dataSets);

        // With a single point the x range is the day that ends at that point: for a point at 86400
        // s the limits are 0 and 86400, using the default time zone.
        if (extractPoints.size() == 1) {
            long time = extractPoints.get(0).getX().longValue() * 1000; //TimeStamp en seconds -> conversion en ms pour la manip du temps
            DateTime instant = new DateTime(time, DateTimeZone.getDefault());

            weightPlotData.setxMinLimit(instant.minusDays(1).getMillis()/1000);
            weightPlotData.setxMaxLimit(instant.getMillis()/1000);
            weightPlotData.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.UNKNOWN, weightPlotData.getxMinLimit(), weightPlotData.getxMaxLimit()));
        } else {
            Number xMin = min(plotDataSet.getXValues());
            Number xMax = max(plotDataSet.getXValues());

            // The summary plot is framed exactly on the first and last timestamps.
            if (!fullPlot) {
                weightPlotData.setxMinLimit(xMin);
                weightPlotData.setxMaxLimit(xMax);
                weightPlotData.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.UNKNOWN, xMin, xMax));
            } else {
                // The full plot ends at the largest timestamp and starts one month, one year or
                // five years before the first point's time, taken from the default time zone.
                long time = extractPoints.get(0).getX().longValue() * 1000; //TimeStamp en seconds -> conversion en ms pour la manip du temps
                DateTime instant = new DateTime(time, DateTimeZone.getDefault());
                Long xmin;

                // For example, 10 measures in the last month exceed 8 and select the month window;
                // 5 that month but 20 over the year select the year window; otherwise the window
                // is five years.
                if (sizeOverLastMonth > NBR_OF_POINT_TO_DRAW_ON_PLOT){
                    xmin = instant.minusMonths(1).getMillis()/1000;
                    weightPlotData.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.MODE_MONTH, min(plotDataSet.getXValues()), max(plotDataSet.getXValues())));
                } else if (sizeOverLastYear > NBR_OF_POINT_TO_DRAW_ON_PLOT) {
                    xmin = instant.minusYears(1).getMillis()/1000;
                    weightPlotData.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.MODE_YEAR, min(plotDataSet.getXValues()), max(plotDataSet.getXValues())));
                } else {
                    xmin = instant.minusYears(5).getMillis()/1000;
                    weightPlotData.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.MODE_5_YEAR, min(plotDataSet.getXValues()), max(plotDataSet.getXValues())));
                }


                weightPlotData.setxMinLimit(xmin);
                weightPlotData.setxMaxLimit(xMax);
            }
        }

        double displayedMinWeight = min(plotDataSet.getYValues()).doubleValue();
        double displayedMaxWeight = max(plotDataSet.getYValues()).doubleValue();

        // Pads the y range by a tenth of its span: weights 70 to 80 give a margin of 1 and limits
        // of 69 to 81. When all weights are equal the span is 0, so a fixed margin of 1 is used
        // instead, e.g. 72 gives 71 to 73.
        double margin = (displayedMaxWeight - displayedMinWeight) / 10;
        if (margin == 0.0){
            margin = 1.0;
        }

        weightPlotData.setyMinLimit(displayedMinWeight - margin);
        weightPlotData.setyMaxLimit(displayedMaxWeight + margin);


        // A threshold outside the measured range is cleared to null, and its series is added only
        // when the threshold lies inside that range, bounds included.
        Double topThresholdValue = weightLimits.getHighLimit();
        Double bottomThresholdValue = weightLimits.getLowLimit();

        if (!(topThresholdValue >= displayedMinWeight && topThresholdValue <= displayedMaxWeight)) {
            topThresholdValue = null;
        } else {
            dataSets.add(plotDataSet);
        }
        plotDataSet.setThreshold(topThresholdValue);

        if (!(bottomThresholdValue >= displayedMinWeight && bottomThresholdValue <= displayedMaxWeight)) {
            bottomThresholdValue = null;
        } else {

            // When no top threshold is shown, low values in the bottom series get the plot colour
            // instead of staying transparent.
            if (topThresholdValue == null){
                lowthresholdDataSet.setLowValueColor(context.getResources().getColor(R.color.Zalronor_blue_v2));
            }

            dataSets.add(lowthresholdDataSet);
        }
        lowthresholdDataSet.setThreshold(bottomThresholdValue);

        // When neither threshold is in range the main series is still added, so the weight line is
        // always drawn.
        if (dataSets.isEmpty()) {
            dataSets.add(plotDataSet);
        }


        XYPlotDataSet midPlotDataSet = new XYPlotDataSet(extractPoints);
        // The midline sits halfway through the measured range, rounded to one decimal: 70 and 81
        // give 75.5.
        midPlotDataSet.setThreshold(ZalronorMathTools.round1decimalPlaces((displayedMinWeight + displayedMaxWeight) / 2));
        midPlotDataSet.setThresholdColor(context.getResources().getColor(R.color.Zalronor_blue_v2));

        dataSets.add(midPlotDataSet);

        return weightPlotData;
    }


    @Override
    public List<PlotPoint> extractPointsFromMeasures() {
        List<PlotPoint> extractedPoints = Lists.newArrayList();

        for (MeasureData measure : getMeasures()) {
            // Converts the measure date from milliseconds to seconds and takes the value from
            // asDouble.
            PlotPoint point = new PlotPoint(measure.getDate().getMillis() / 1000, measure.asDouble());
            extractedPoints.add(point);
        }

        return extractedPoints;
    }
}
