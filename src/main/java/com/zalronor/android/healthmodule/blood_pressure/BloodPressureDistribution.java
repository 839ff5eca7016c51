/*
 * Holds how many blood-pressure readings fell into each of six categories, plus their sum computed
 * once at construction. There are no setters, so totalCount always matches the six counts.
 */
package com.zalronor.android.healthmodule.blood_pressure;

public class BloodPressureDistribution {

    private int optimalCount;
    private int normalCount;
    private int normalHigherCount;
    private int hyperTensionMildCount;
    private int hyperTensionMediumCount;
    private int hyperTensionSevereCount;
    private int totalCount;


    public BloodPressureDistribution(int optimalCount, int normalCount, int normalHigherCount, int hyperTensionMildCount, int hyperTensionMediumCount, int hyperTensionSevereCount) {
        this.optimalCount = optimalCount;
        this.normalCount = normalCount;
        this.normalHigherCount = normalHigherCount;
        this.hyperTensionMildCount = hyperTensionMildCount;
        this.hyperTensionMediumCount = hyperTensionMediumCount;
        this.hyperTensionSevereCount = hyperTensionSevereCount;
        // The sum is fixed here; for example, counts 2, 3, 1, 0, 0, 0 give totalCount 6. Negative
        // counts are not rejected, and int addition wraps on overflow.
        this.totalCount = optimalCount + normalCount + normalHigherCount + hyperTensionMildCount + hyperTensionMediumCount + hyperTensionSevereCount;
    }

    public int getOptimalCount() {
        return optimalCount;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public int getNormalHigherCount() {
        return normalHigherCount;
    }

    public int getHyperTensionMildCount() {
        return hyperTensionMildCount;
    }

    public int getHyperTensionMediumCount() {
        return hyperTensionMediumCount;
    }

    public int getHyperTensionSevereCount() {
        return hyperTensionSevereCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
