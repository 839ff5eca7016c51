/*
 * A plain holder for one monthly analysis, filled field by field by the monthly advisor and then
 * read through its getters. It does no computation or validation, and any field that is never set
 * keeps its Java default (null or 0).
 */
package com.zalronor.android.healthmodule.blood_pressure;

import com.zalronor.android.measure.blood_pressure.BloodPressureData;

import org.joda.time.DateTime;

public class BloodPressureMonthlyAdvisorResult {

    /**
     * UTC time at which the analysis was made, not the date of any measure.
     */
    private DateTime adviceDate;
    private BloodPressureData averageBp;
    /**
     * Average over the previous month only, with current-month measures removed.
     */
    private BloodPressureData previousAverageBp;
    /**
     * Number of current-month measures; 0 when there are none.
     */
    private int measureCount;
    private BloodPressureDistribution distribution;
    private BloodPressureData maxBp;
    /**
     * Number of current-month readings in the same category as maxBp; 0 when no category could be
     * determined.
     */
    private int maxBpCount;

    public void setAdviceDate(DateTime adviceDate) {
        this.adviceDate = adviceDate;
    }

    public void setAverageBp(BloodPressureData averageBp) {
        this.averageBp = averageBp;
    }

    public void setPreviousAverageBp(BloodPressureData previousAverageBp) {
        this.previousAverageBp = previousAverageBp;
    }

    public void setMeasureCount(int size) {
        this.measureCount = size;
    }

    public void setDistribution(BloodPressureDistribution distribution) {
        this.distribution = distribution;
    }

    public void setMaxBp(BloodPressureData maxBp) {
        this.maxBp = maxBp;
    }

    public DateTime getAdviceDate() {
        return adviceDate;
    }

    public BloodPressureData getAverageBp() {
        return averageBp;
    }

    public BloodPressureData getPreviousAverageBp() {
        return previousAverageBp;
    }

    public int getMeasureCount() {
        return measureCount;
    }

    public BloodPressureDistribution getDistribution() {
        return distribution;
    }

    public BloodPressureData getMaxBp() {
        return maxBp;
    }

    public void setMaxBpCount(int maxBpCount) {
        this.maxBpCount = maxBpCount;
    }

    public int getMaxBpCount() {
        return maxBpCount;
    }
}
