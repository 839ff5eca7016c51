/*
 * Builds a monthly blood pressure summary from a list of measures. It splits out the current
 * month's measures and the previous month's measures. Average, highest systolic reading, count and
 * category distribution come from the current month, and only the average comes from the previous
 * month. It then counts how many current-month readings share the category of the highest one. The
 * class keeps no state, and each call returns a new result object.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import com.zalronor.android.measure.blood_pressure.BloodPressureData;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class BloodPressureMonthlyAdvisor {

    public BloodPressureMonthlyAdvisorResult getAnalysis(List<BloodPressureData> pressureMeasures) {

        BloodPressureMonthlyAdvisorResult result = new BloodPressureMonthlyAdvisorResult();

        // get measures of current month and of current plus previous month
        List<BloodPressureData> bloodPressureMeasuresCurrentMonth = BloodPressureUtils.extractMonthsOfBloodPressure(pressureMeasures, 0);
        // With 1 the extraction spans the current and previous month; the current-month measures
        // are taken out below, and removeAll matches them by equals.
        List<BloodPressureData> bloodPressureMeasuresPreviousMonth = BloodPressureUtils.extractMonthsOfBloodPressure(pressureMeasures, 1);

        // remove the points in current month (we want only the previous month)
        bloodPressureMeasuresPreviousMonth.removeAll(bloodPressureMeasuresCurrentMonth);

        // (1) current date
        result.setAdviceDate(DateTime.now(DateTimeZone.UTC));

        // (2) average present
        result.setAverageBp(BloodPressureUtils.computeAverage(bloodPressureMeasuresCurrentMonth));

        // (3) Max BP present
        result.setMaxBp(BloodPressureUtils.getMaxSystolic(bloodPressureMeasuresCurrentMonth));

        // (4) count of measures
        result.setMeasureCount(bloodPressureMeasuresCurrentMonth.size());

        // (5) distribution
        result.setDistribution(BloodPressureUtils.computeDistribution(bloodPressureMeasuresCurrentMonth));

        // (6) average previous
        result.setPreviousAverageBp(BloodPressureUtils.computeAverage(bloodPressureMeasuresPreviousMonth));

        // (7) MAX BP count (based on Cluster)
        result.setMaxBpCount(getMaxBpCount(result.getMaxBp(), result.getDistribution()));

        return result;
    }

    /**
     * Maps the category of the highest reading to the matching distribution count, checking from
     * the most severe down. For example, if the max falls in stage two and the distribution holds
     * 3 medium-hypertension readings, the result is 3. It returns 0 when the distribution or
     * cluster is null, or when no category flag matches.
     */
    private int getMaxBpCount(BloodPressureData maxBp, BloodPressureDistribution distribution) {

        int maxBpCount = 0;
        BloodPressureCluster cluster = BloodPressureUtils.getCluster(maxBp);
        if (distribution != null && cluster != null) {
            if (cluster.isBpHtStageThree()) {
                maxBpCount = distribution.getHyperTensionSevereCount();
            } else if (cluster.isBpHtStageTwo()) {
                maxBpCount = distribution.getHyperTensionMediumCount();
            } else if (cluster.isBpHtStageOne()) {
                maxBpCount = distribution.getHyperTensionMildCount();
            } else if (cluster.isBpNormalHigher()) {
                maxBpCount = distribution.getNormalHigherCount();
            } else if (cluster.isBpNormal()) {
                maxBpCount = distribution.getNormalCount();
            } else if (cluster.isBpOptimal()) {
                maxBpCount = distribution.getOptimalCount();
            }
        }
        return maxBpCount;
    }
}
