package com.zalronor.android.healthmodule.weight;

/**
 * Immutable holder for a displayed weight range, a threshold value and whether that threshold is
 * the high one; all values are fixed by the constructor.
 */
public class WeightPlotLimit {
    private boolean highThreshold ;
    private double minDisplayedWeight;
    private double maxDisplayedWeight ;
    private double threshold;

    public WeightPlotLimit(double min, double max, double threshold, boolean highTreshold){
        this.minDisplayedWeight = min;
        this.maxDisplayedWeight = max;
        this.threshold = threshold;
        this.highThreshold = highTreshold;
    }

    public double getMaxDisplayedWeight() {
        return maxDisplayedWeight;
    }

    public double getMinDisplayedWeight() {
        return minDisplayedWeight;
    }

    public double getThreshold() {
        return threshold;
    }

    public boolean isHighThreshold() {
        return highThreshold;
    }
}
