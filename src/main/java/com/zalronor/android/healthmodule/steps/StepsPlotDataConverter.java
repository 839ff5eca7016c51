/*
 * Turns StepsData measures into bar-plot data. extractPointsFromMeasures maps each measure to a
 * point whose x is a day timestamp in seconds and whose y is its step count. convert then
 * optionally trims those points to a 30-day window. It wraps them in one bar data set, with the
 * user's steps objective as the threshold, and sets the axis limits. The summary path and the
 * single-point case read the first point as the latest one. convert needs at least one measure,
 * since it reads the first point without checking.
 */
package com.zalronor.android.healthmodule.steps;

import android.content.Context;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.plots.PlotDataConverter;
import com.zalronor.android.common.ui.plots.PlotPoint;
import com.zalronor.android.common.ui.plots.ZalronorDateLabelsFormats;
import com.zalronor.android.common.ui.plots.ZalronorPlotDisplayMode;
import com.zalronor.android.common.ui.plots.XYPlotData;
import com.zalronor.android.common.ui.plots.XYPlotDataSet;
import com.zalronor.android.m002_data_sources.Providers;
import com.zalronor.android.measure.MeasureData;
import com.zalronor.android.measure.steps.StepsData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class StepsPlotDataConverter extends PlotDataConverter {

    /**
     * Used as a day count, not a point count: it is how far before the first point the summary
     * window reaches.
     */
    public static final int NBR_OF_POINT_TO_DRAW_ON_PLOT = 30;
    private final UserData user;
    private final Context context;

    public StepsPlotDataConverter(Context context, List<StepsData> measures, UserData user) {
        super(measures);
        this.context = context;
        this.user = user;
    }

    @Override
    public XYPlotData convert(boolean showDetailedPlot) {
        List<PlotPoint> stepsPlotPoints = extractPointsFromMeasures();
        // Summary mode only; the detailed plot keeps every point.
        if (!showDetailedPlot) {
            // Limit the max plot sample in dates to display the last 30 days at most
            stepsPlotPoints = extractPlotPointsOver30Days(stepsPlotPoints);
        }
        // The objective is both the threshold line and the lowest allowed top of the y axis.
        Number stepsThreshold = user.getStepsObjective();

        XYPlotDataSet xyPlotDataSet = new XYPlotDataSet(stepsPlotPoints);
        xyPlotDataSet.setThreshold(stepsThreshold);
        // Gold marks the objective line and low values, blue the bars and high values.
        xyPlotDataSet.setThresholdColor(context.getResources().getColor(R.color.Zalronor_gold));
        xyPlotDataSet.setPlotColor(context.getResources().getColor(R.color.Zalronor_blue_v2));
        xyPlotDataSet.setHighValueColor(context.getResources().getColor(R.color.Zalronor_blue_v2));
        xyPlotDataSet.setLowValueColor(context.getResources().getColor(R.color.Zalronor_gold));
        xyPlotDataSet.setPlotType(XYPlotDataSet.PlotType.PLOT_TYPE_BAR);

        // Add the plot
        List<XYPlotDataSet> plotDataSets = Lists.newArrayList();
        plotDataSets.add(xyPlotDataSet);
        final XYPlotData steps = new XYPlotData(plotDataSets);

        // A single point gets a span of one local day ending at that point, so the x axis has a
        // width instead of collapsing to one value.
        if (stepsPlotPoints.size() == 1) {
            long tsInMillis = stepsPlotPoints.get(0).getX().longValue() * 1000L;
            DateTime dateTime = new DateTime(tsInMillis, DateTimeZone.getDefault());
            steps.setxMinLimit(dateTime.minusDays(1).getMillis()/1000);
            steps.setxMaxLimit(dateTime.getMillis()/1000);
            steps.setDateLabelsFormats(new ZalronorDateLabelsFormats(
                    ZalronorPlotDisplayMode.UNKNOWN, steps.getxMinLimit(), steps.getxMaxLimit()));
        } else {
            // Summary mode: the axis spans one calendar month back from the first point, with that
            // point at the right edge, whatever the actual spread of the kept points.
            if (!showDetailedPlot) {
                long tsInMillis = stepsPlotPoints.get(0).getX().longValue() * 1000L;
                DateTime dateTime = new DateTime(tsInMillis, DateTimeZone.getDefault());
                steps.setxMinLimit(dateTime.minusMonths(1).getMillis() / 1000);
                steps.setxMaxLimit(dateTime.getMillis() / 1000);
                steps.setDateLabelsFormats(new ZalronorDateLabelsFormats(
                        ZalronorPlotDisplayMode.UNKNOWN, steps.getxMinLimit(), steps.getxMaxLimit()));
            } else {
                // Detailed mode fits the x axis exactly to the points and sets no date label
                // formats.
                final Number xMin = min(xyPlotDataSet.getXValues());
                final Number xMax = max(xyPlotDataSet.getXValues());
                steps.setxMinLimit(xMin);
                steps.setxMaxLimit(xMax);
            }
        }
        steps.setyMinLimit(0);
        // The top of the y axis is the larger of the biggest count and the objective, so the
        // threshold line stays visible. For example, a best day of 8,000 steps with a 10,000
        // objective gives a top of 10,000.
        final int maxStepsValue = max(xyPlotDataSet.getYValues()).intValue();
        steps.setyMaxLimit((maxStepsValue > stepsThreshold.intValue()) ? maxStepsValue : stepsThreshold.intValue());
        return steps;
    }

    @Override
    public List<PlotPoint> extractPointsFromMeasures() {
        List<PlotPoint> plotPoints = Lists.newArrayList();
        for (MeasureData measure : getMeasures()) {
            StepsData stepsData = (StepsData) measure;
            int value = stepsData.getSteps();
            Long ts;
            // Only Zalronor sourced dates are first moved to the device time zone. Other sources keep
            // their own zone before the time of day is set to 00:01. Either way, x is in seconds.
            if (stepsData.getSource().equals(Providers.ZALRONOR.name())) {
                // Zalronor measures are moved to the default time zone before being set to the start of the day
                ts = measure.getDate().withZone(DateTimeZone.getDefault()).withTime(0, 1, 0, 0).getMillis()/1000;
            } else {
                ts = measure.getDate().withTime(0, 1, 0, 0).getMillis() / 1000;
            }
            // Points keep the order of the measures and nothing is sorted here, so the order that
            // the trimming and the summary limits rely on comes from the caller.
            plotPoints.add(new PlotPoint(ts, value));
        }
        return plotPoints;
    }

    /**
     * @return A bound list of plot points, being at most 30 days before the first one.
     */
    private List<PlotPoint> extractPlotPointsOver30Days(List<PlotPoint> stepsPlotPoints) {
        // Both ends are turned back from seconds into milliseconds and read in the device time
        // zone.
        long tsInMillis1stPoint = stepsPlotPoints.get(0).getX().longValue() * 1000L;
        DateTime startingDate = new DateTime(tsInMillis1stPoint, DateTimeZone.getDefault());

        long tsInMillisLastPoint = stepsPlotPoints.get(stepsPlotPoints.size()-1).getX().longValue() * 1000L;
        DateTime endingDate = new DateTime(tsInMillisLastPoint, DateTimeZone.getDefault());

        // Example: the first point is at day 0 and later ones run through day -40. minDateTime is
        // day -30, and the last point (-40) is before it, so the loop counts days 0 to -29, stops
        // at -30 and keeps 30 points.
        DateTime minDateTime = startingDate.minusDays(NBR_OF_POINT_TO_DRAW_ON_PLOT);
        // When the last point already lies within 30 days of the first, the list comes back
        // unchanged.
        if (endingDate.isBefore(minDateTime)) {
            // We need to filter the last 30-days-data
            // first, we count the number of points to display
            int countPointInRange = 0;
            for (PlotPoint point : stepsPlotPoints) {
                long dateInMillis = point.getX().longValue() * 1000L;
                DateTime dateTime = new DateTime(dateInMillis, DateTimeZone.getDefault());
                // The loop stops at the first point not strictly after the window start, so only
                // the leading run is kept. This matches the window only when points run newest
                // first.
                if (!dateTime.isAfter(minDateTime)) {
                    break;
                }
                countPointInRange++;
            }
            // subList is a view backed by the original list, not a copy.
            stepsPlotPoints = stepsPlotPoints.subList(0, countPointInRange);
        }
        return stepsPlotPoints;
    }

    @Override
    public boolean hasAvailableDataForSummary() {
        // Always reports no summary data, whatever the measures.
        return false;
    }
}
