/*
 * Turns a list of blood pressure measures into chart data: two line series (systolic and
 * diastolic) for an XY plot, and a pie of category counts. X values are measure dates in whole
 * seconds, and Y values are pressures. The constructor counts the measures that fall within
 * several month windows once, and convert later uses those counts to choose the x range of the
 * detailed plot. Threshold lines are 130/80 for users whose medical history includes a
 * hypertension-risk entry and 140/90 for everyone else.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import android.content.Context;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.common.snomed.MedicalHistoryConstants;
import com.zalronor.android.common.ui.plots.PiePlotData;
import com.zalronor.android.common.ui.plots.PieSegment;
import com.zalronor.android.common.ui.plots.PlotDataConverter;
import com.zalronor.android.common.ui.plots.PlotPoint;
import com.zalronor.android.common.ui.plots.ZalronorDateLabelsFormats;
import com.zalronor.android.common.ui.plots.ZalronorPlotDisplayMode;
import com.zalronor.android.common.ui.plots.XYPlotData;
import com.zalronor.android.common.ui.plots.XYPlotDataSet;
import com.zalronor.android.measure.MeasureData;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class BloodPressurePlotDataConverter extends PlotDataConverter {

    /**
     * Caps the number of points in the compact plot, and is also the count a month window must
     * exceed before the detailed plot narrows to that window.
     */
    public static final int NBR_OF_POINT_TO_DRAW_ON_PLOT = 8;

    private final Context context;
    private final UserData user;
    /**
     * Counted once in the constructor; later changes to the measure list are not reflected.
     */
    private final int sizeOverCurrentMonth;
    private final int sizeOverLastMonth;
    private final int sizeOverLastYear;

    public BloodPressurePlotDataConverter(Context context, List<BloodPressureData> bpMeasures, UserData user) {
        super(bpMeasures);
        this.context = context;
        this.user = user;

        // compute on init
        this.sizeOverCurrentMonth = BloodPressureUtils.extractMonthsOfBloodPressure(bpMeasures, 0).size();
        this.sizeOverLastMonth = BloodPressureUtils.extractMonthsOfBloodPressure(bpMeasures, 1).size();
        // A 13-month window, whose count decides the one-year display mode.
        this.sizeOverLastYear = BloodPressureUtils.extractMonthsOfBloodPressure(bpMeasures, 13).size();
    }

    @Override
    public List<PlotPoint> extractPointsFromMeasures() {
        // null because we deal with two curves. see convert override
        return null;
    }

    @Override
    public boolean hasAvailableDataForSummary() {
        // no data filter in summary for bloodpressure
        return false;
    }

    /**
     * Convert a blood pressure distribution into PieChart Data (segments)
     *
     * @param bloodPressureDistribution
     * @return the object representing pie information, one segment per non-empty category.
     */
    public PiePlotData convertForPiePlot(final BloodPressureDistribution bloodPressureDistribution) {
        // Segments follow the order optimal to severe, and categories with a zero count are
        // skipped so no empty slices are drawn. An all-zero distribution gives an empty segment
        // list. The distribution must not be null.
        List<PieSegment> pieSegments = Lists.newArrayList();
        if (bloodPressureDistribution.getOptimalCount() > 0) {
            pieSegments.add(new PieSegment(bloodPressureDistribution.getOptimalCount(), context.getResources().getColor(R.color.Zalronor_bp_distribution_optimal)));
        }
        if (bloodPressureDistribution.getNormalCount() > 0) {
            pieSegments.add(new PieSegment(bloodPressureDistribution.getNormalCount(), context.getResources().getColor(R.color.Zalronor_bp_distribution_normal)));
        }
        if (bloodPressureDistribution.getNormalHigherCount() > 0) {
            pieSegments.add(new PieSegment(bloodPressureDistribution.getNormalHigherCount(), context.getResources().getColor(R.color.Zalronor_bp_distribution_normal_higher)));
        }
        if (bloodPressureDistribution.getHyperTensionMildCount() > 0) {
            pieSegments.add(new PieSegment(bloodPressureDistribution.getHyperTensionMildCount(), context.getResources().getColor(R.color.Zalronor_bp_distribution_ht_mild)));
        }
        if (bloodPressureDistribution.getHyperTensionMediumCount() > 0) {
            pieSegments.add(new PieSegment(bloodPressureDistribution.getHyperTensionMediumCount(), context.getResources().getColor(R.color.Zalronor_bp_distribution_ht_medium)));
        }
        if (bloodPressureDistribution.getHyperTensionSevereCount() > 0) {
            pieSegments.add(new PieSegment(bloodPressureDistribution.getHyperTensionSevereCount(), context.getResources().getColor(R.color.Zalronor_bp_distribution_ht_severe)));
        }
        return new PiePlotData(pieSegments);
    }

    @Override
    public XYPlotData convert(boolean withManyDates) {

        List<PlotPoint> systolicPoints = extractSystolicPoints();
        List<PlotPoint> diastolicPoints = extractDiastolicPoints();

        // Both lists come from the same measures in the same order, so they have equal length and
        // are cut together to their first 8 entries; with exactly 8 points the sublist is the
        // whole list.
        if (!withManyDates && systolicPoints.size() >= NBR_OF_POINT_TO_DRAW_ON_PLOT) {
            systolicPoints = systolicPoints.subList(0, NBR_OF_POINT_TO_DRAW_ON_PLOT);
            diastolicPoints = diastolicPoints.subList(0, NBR_OF_POINT_TO_DRAW_ON_PLOT);
        }

        // The same user check is made twice: a risk user gets 130 systolic and 80 diastolic, any
        // other user 140 and 90.
        final Integer threshold = (user.hasAnyOfDiseases(MedicalHistoryConstants.HYPERTENSION_RISKY_ENTRIES) ? 130 : 140);
        final Integer thresholdLow = (user.hasAnyOfDiseases(MedicalHistoryConstants.HYPERTENSION_RISKY_ENTRIES) ? 80 : 90);

        XYPlotDataSet dataSetSystolic = new XYPlotDataSet(systolicPoints);
        dataSetSystolic.setThreshold(threshold);
        dataSetSystolic.setThresholdColor(context.getResources().getColor(R.color.Zalronor_tomato));
        dataSetSystolic.setPlotColor(context.getResources().getColor(R.color.Zalronor_blue_v2));
        dataSetSystolic.setRegionColor(context.getResources().getColor(R.color.Zalronor_plot_region));
        dataSetSystolic.setHighValueColor(context.getResources().getColor(R.color.Zalronor_tomato));
        dataSetSystolic.setLowValueColor(context.getResources().getColor(R.color.Zalronor_blue_v2));
        dataSetSystolic.setPlotType(XYPlotDataSet.PlotType.PLOT_TYPE_LINE);

        XYPlotDataSet dataSetDiastolic = new XYPlotDataSet(diastolicPoints);
        dataSetDiastolic.setThreshold(thresholdLow);
        dataSetDiastolic.setThresholdColor(context.getResources().getColor(R.color.Zalronor_tomato));
        dataSetDiastolic.setPlotColor(context.getResources().getColor(R.color.Zalronor_blue_v2));
        dataSetDiastolic.setRegionColor(context.getResources().getColor(R.color.Zalronor_plot_region));
        dataSetDiastolic.setHighValueColor(context.getResources().getColor(R.color.Zalronor_tomato));
        dataSetDiastolic.setLowValueColor(context.getResources().getColor(R.color.Zalronor_blue_v2));
        dataSetDiastolic.setPlotType(XYPlotDataSet.PlotType.PLOT_TYPE_LINE);

        List<XYPlotDataSet> dataSets = Lists.newArrayList();
        dataSets.add(dataSetDiastolic);
        dataSets.add(dataSetSystolic);

        XYPlotData plotData = new XYPlotData(dataSets);

        // One point gives no span, so the range is set from one day before the measure up to the
        // measure. Seconds are turned into milliseconds and back. minusDays works in the default
        // zone, so across a daylight-saving change the gap is 23 or 25 hours instead of 86400
        // seconds.
        if (systolicPoints.size() == 1) {
            // only one measure: show the day before it up to the measure
            final long mainDate = systolicPoints.get(0).getX().longValue() * 1000;
            DateTime startDate = new DateTime(mainDate, DateTimeZone.getDefault());
            plotData.setxMinLimit(startDate.minusDays(1).getMillis() / 1000);
            plotData.setxMaxLimit(startDate.getMillis() / 1000);
            plotData.setDateLabelsFormats(new ZalronorDateLabelsFormats(
                    ZalronorPlotDisplayMode.UNKNOWN,
                    plotData.getxMinLimit(),
                    plotData.getxMaxLimit()));
        } else {
            // The x range is taken from the systolic series; the diastolic series has the same x
            // values.
            final Number xMin = min(dataSetSystolic.getXValues());
            final Number xMax = max(dataSetSystolic.getXValues());

            if (!withManyDates) {
                plotData.setxMinLimit(xMin);
                plotData.setxMaxLimit(xMax);
                plotData.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.UNKNOWN, xMin, xMax));
            } else {

                // Detailed plot, lower x limit is taken from the first point:
                // (1) if measures over current and last month exceed NBR_OF_POINT_TO_DRAW_ON_PLOT => display last month
                // (2) else if measures over the last 13 months exceed it => display last year
                // (3) otherwise display the last five years.
                // The upper limit is always the max x value.
                Long xLowerLimit;
                // The lower limit is anchored on the first point's date minus the chosen period,
                // not on xMin.
                final long mainDate = systolicPoints.get(0).getX().longValue() * 1000;
                DateTime startDate = new DateTime(mainDate, DateTimeZone.getDefault());
                // The comparison is strict: 9 measures in the two-month window select month mode,
                // while 8 fall through. For example, 5 measures in two months and 20 in thirteen
                // months give year mode.
                if (sizeOverLastMonth > NBR_OF_POINT_TO_DRAW_ON_PLOT) {
                    // min set to 1 month before
                    xLowerLimit = (startDate.minusMonths(1)).getMillis() / 1000;
                    plotData.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.MODE_MONTH, min(dataSetSystolic.getXValues()), max(dataSetSystolic.getXValues())));
                } else if (sizeOverLastYear > NBR_OF_POINT_TO_DRAW_ON_PLOT) {
                    // min set to 1 year before
                    xLowerLimit = (startDate.minusYears(1)).getMillis() / 1000;
                    plotData.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.MODE_YEAR, min(dataSetSystolic.getXValues()), max(dataSetSystolic.getXValues())));
                } else {
                    // min set to 5 years before
                    xLowerLimit = (startDate.minusYears(5)).getMillis() / 1000;
                    plotData.setDateLabelsFormats(new ZalronorDateLabelsFormats(ZalronorPlotDisplayMode.MODE_5_YEAR, min(dataSetSystolic.getXValues()), max(dataSetSystolic.getXValues())));
                }

                plotData.setxMinLimit(xLowerLimit);
                plotData.setxMaxLimit(xMax);
            }
        }

        // The lower y limit is the smaller of the lowest diastolic value and the diastolic
        // threshold, minus 3; for a lowest value of 72 and a threshold of 90 it is 69. The upper
        // limit is the larger of the highest systolic value and the systolic threshold, plus 2;
        // for a highest value of 125 and a threshold of 140 it is 142.
        final Number yMin = min(dataSetDiastolic.getYValues());
        plotData.setyMinLimit((yMin.intValue() < thresholdLow ? Integer.valueOf(yMin.intValue()) : thresholdLow) - 3);
        final Number yMax = max(dataSetSystolic.getYValues());
        plotData.setyMaxLimit((yMax.intValue() < threshold ? threshold : Integer.valueOf(yMax.intValue())) + 2);

        return plotData;
    }

    /**
     * Casts every measure to BloodPressureData, so any other MeasureData in the list throws
     * ClassCastException. Integer division by 1000 drops sub-second precision from the x value.
     */
    private List<PlotPoint> extractDiastolicPoints() {
        List<PlotPoint> diastolicPoints = Lists.newArrayList();
        for (MeasureData measureData : getMeasures()) {
            // note: we use measure date (in seconds) as x values.
            BloodPressureData bloodPressureData = (BloodPressureData) measureData;
            final Integer measure = bloodPressureData.getDiastolicPressure();
            final PlotPoint plotPoint = new PlotPoint(measureData.getDate().getMillis() / 1000, measure);
            diastolicPoints.add(plotPoint);
        }
        return diastolicPoints;
    }

    /**
     * Mirrors extractDiastolicPoints, using the systolic value.
     */
    private List<PlotPoint> extractSystolicPoints() {
        List<PlotPoint> systolicPoints = Lists.newArrayList();
        for (MeasureData measureData : getMeasures()) {
            // note: we use measure date (in seconds) as x values.
            BloodPressureData bloodPressureData = (BloodPressureData) measureData;
            final Integer measure = bloodPressureData.getSystolicPressure();
            final PlotPoint plotPoint = new PlotPoint(measureData.getDate().getMillis() / 1000, measure);
            systolicPoints.add(plotPoint);
        }
        return systolicPoints;
    }

    /* Convenience method for summary*/
    public int getSizeOverCurrentMonth() {
        return sizeOverCurrentMonth;
    }
}
