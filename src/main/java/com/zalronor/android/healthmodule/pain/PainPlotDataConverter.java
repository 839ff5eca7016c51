/*
 * Turns a list of PainData into plot data. convert builds a bar chart of pain level over time, and
 * convertForPiePlot builds a pie chart of how many measures fall on each level. convert stamps
 * each measure at 00:01 local time of its day, in epoch seconds. Outside detailed mode it then
 * keeps only the last month via the base class and fixes the x range to that month. The y range is
 * always -1 to 11, one unit beyond levels 0 and 10.
 */
package com.zalronor.android.healthmodule.pain;

import android.content.Context;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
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
import com.zalronor.android.measure.pain.PainData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class PainPlotDataConverter extends PlotDataConverter {

    private final UserData user;
    private final Context context;
    /**
     * The number of months subtracted from now for the non-detailed x range.
     */
    private static final int TIME_PERIOD_TO_DISPLAY_IN_MONTH = 1;

    public PainPlotDataConverter(Context context, final List<PainData> measures, final UserData user) {
        super(measures);
        this.context = context;

        this.user = user;
    }

    /**
     * Converts a pain level distribution to {@link PiePlotData}.
     *
     * @param painLevelDistribution Number of measures per pain level.
     * @return {@link PiePlotData}, or null when the distribution is empty.
     */
    public PiePlotData convertForPiePlot(final Map<Integer, Integer> painLevelDistribution) {

        List<PieSegment> pieSegments = Lists.newArrayList();
        // Each level found in the map is used as an index into this array, so the array must hold
        // a color for every level from 0 to 10.
        int[] painLevelColors = context.getResources().getIntArray(R.array.pain_level_colors);

        // An empty map gives null, not an empty PiePlotData, so callers must check the result.
        if (painLevelDistribution.isEmpty()) {
            return null;
        }
        // TODO: use map in order to replace magic values
        for (int level = 0; level < 11; level++) {
            if(painLevelDistribution.containsKey(level)) {
                PieSegment pieSegment = new PieSegment(painLevelDistribution.get(level), painLevelColors[level]);
                pieSegments.add(pieSegment);
            }
        }

        return new PiePlotData(pieSegments);
    }
    /**
     * Converts raw {@link PainData} to {@link XYPlotData}.
     *
     * @param isDetailedMode Set true when showing detailed mode.
     * @return {@link XYPlotData}
     */
    @Override
    public XYPlotData convert(final boolean isDetailedMode) {

        final List<PlotPoint> painPoints = extractPainPoints();
        // Detailed mode plots every point; otherwise only the last month's points are kept.
        List<PlotPoint> pointsToUse =
                (!isDetailedMode) ? extractPlotPointsOverLastMonth(painPoints) : painPoints;

        final XYPlotDataSet dataSet = new XYPlotDataSet(pointsToUse);
        dataSet.setCustomFormatter(new ZalronorCustomFormatters.Factory().pain().build(context));
        dataSet.setPlotType(XYPlotDataSet.PlotType.PLOT_TYPE_BAR);

        final List<XYPlotDataSet> dataSets = Lists.newArrayList();
        dataSets.add(dataSet);

        final XYPlotData plotData = new XYPlotData(dataSets);

        if (!isDetailedMode) {
            // set min/max values.
            final DateTime endDate = DateTime.now().withZone(DateTimeZone.getDefault());
            // TODO : move default parameters (0,1,0,0) to resources.
            final DateTime startDate = endDate.minusMonths(TIME_PERIOD_TO_DISPLAY_IN_MONTH).withTime(0, 1, 0, 0);

            // The limits are divided by 1000 to give seconds, the same unit as the point x values.
            plotData.setxMinLimit(startDate.getMillis() / 1000);
            plotData.setxMaxLimit(endDate.withTime(0, 1, 0, 0).getMillis() / 1000);
            // The date labels are built over the same range as the limits.
            plotData.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.UNKNOWN, plotData.getxMinLimit(), plotData.getxMaxLimit()));
        }

        plotData.setyMinLimit(-1);
        plotData.setyMaxLimit(11);

        return plotData;
    }

    // ------------------
    // Building Points List Related Methods
    // ------------------

    /**
     * Extracts the pain points.
     *
     * @return A list of {@link PlotPoint}.
     */
    private List<PlotPoint> extractPainPoints() {
        final List<PlotPoint> painPoints = Lists.newArrayList();

        Integer painLevel;
        Long xValue;
        // The cast relies on the constructor taking a List<PainData>.
        for (final MeasureData measureData : getMeasures()) {
            final PainData data = (PainData) measureData;

            painLevel = data.getLevel();

            // The date is moved into the default zone and then set to 00:01, so measures from the
            // same local day share one x value. Example: readings at 08:00 and 20:00 on one day
            // both map to that day's 00:01.
            xValue =
                    (data.getDate().withZone(DateTimeZone.getDefault())
                            .withTime(0, 1, 0, 0).getMillis() / 1000);
            final PlotPoint measurePoint = new PlotPoint(xValue, painLevel);
            painPoints.add(measurePoint);
        }

        return painPoints;
    }

    @Override
    public List<PlotPoint> extractPointsFromMeasures() {
        // convert builds its points through extractPainPoints; this override returns null.
        return null;
    }

    @Override
    public boolean hasAvailableDataForSummary() {
        // Reports no summary data whatever the measures.
        return false;
    }
}
