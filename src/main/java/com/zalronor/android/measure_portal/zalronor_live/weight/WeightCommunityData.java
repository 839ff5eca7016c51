/*
 * Holds one snapshot of community weight statistics: five float shares, one per weight category, a
 * pair of usage counts, and the date the snapshot belongs to. Access is through plain getters and
 * setters with no validation. The pie fragment reads it to draw the chart and legends, and
 * WeightCommunityPreference writes it to shared preferences and rebuilds it from them.
 */
package com.zalronor.android.measure_portal.zalronor_live.weight;

import org.joda.time.LocalDate;

public class WeightCommunityData {
    /**
     * Category shares default to 0 when never set, which is also what loading from preferences
     * leaves for any missing key.
     */
    private  float thin;
    private  float normal;
    private  float overweight;
    private  float obesity;
    private  float severeObesity;
    /**
     * Numerator of the usage percentage: the fragment shows usage * 100.0 / total only when both
     * this and total are above zero.
     */
    private  int weightUsageInTwentyFourHoursLaps;
    /**
     * A null date marks the snapshot as empty, and the fragment then draws nothing from it.
     */
    private  LocalDate weightCommunityDate;
    private  int total;

    public float getThin() {
        return thin;
    }

    public void setThin(float thin) {
        this.thin = thin;
    }

    public float getNormal() {
        return normal;
    }

    public void setNormal(float normal) {
        this.normal = normal;
    }

    public float getOverweight() {
        return overweight;
    }

    public void setOverweight(float overweight) {
        this.overweight = overweight;
    }

    public float getObesity() {
        return obesity;
    }

    public void setObesity(float obesity) {
        this.obesity = obesity;
    }

    public int getWeightUsageInTwentyFourHoursLaps() {
        return weightUsageInTwentyFourHoursLaps;
    }

    public void setWeightUsageInTwentyFourHoursLaps(int weightUsageInTwentyFourHoursLaps) {
        this.weightUsageInTwentyFourHoursLaps = weightUsageInTwentyFourHoursLaps;
    }

    public float getSevereObesity() {
        return severeObesity;
    }

    public void setSevereObesity(float severeObesity) {
        this.severeObesity = severeObesity;
    }

    public LocalDate getWeightCommunityDate() {
        return weightCommunityDate;
    }

    public void setWeightCommunityDate(LocalDate weightCommunityDate) {
        this.weightCommunityDate = weightCommunityDate;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
