/*
 * Holds a blood pressure classification as an int code, together with two flags saying whether the
 * systolic and diastolic readings each matched it. The predicate methods compare the stored code
 * against the constants below. isBpHt groups the three hypertension stages.
 */
package com.zalronor.android.healthmodule.blood_pressure;

public class BloodPressureCluster {

    /**
     * The constructor does not check the code against this range, so a value outside 0 to 6 makes
     * every predicate return false, as UNKNOWN does.
     */
    public static final int UNKNOWN = 0;
    public static final int OPTIMAL = 1;
    public static final int NORMAL = 2;
    public static final int NORMAL_HIGHER = 3;
    public static final int HT_STAGE_ONE = 4;
    public static final int HT_STAGE_TWO = 5;
    public static final int HT_STAGE_THREE = 6;

    private int cluster;
    /**
     * Both flags are stored as given, and no method here combines them with the cluster code.
     */
    private boolean systolicMatching;
    private boolean diastolicMatching;


    public BloodPressureCluster(int cluster, boolean systolicMatching, boolean diastolicMatching) {
        this.cluster = cluster;
        this.systolicMatching = systolicMatching;
        this.diastolicMatching = diastolicMatching;
    }

    public int getCluster() {
        return cluster;
    }

    public boolean isSystolicMatching() {
        return systolicMatching;
    }

    public boolean isDiastolicMatching() {
        return diastolicMatching;
    }

    public boolean isBpOptimal() {
        return cluster == OPTIMAL;
    }

    public boolean isBpNormal() {
        return cluster == NORMAL;
    }

    public boolean isBpNormalHigher() {
        return cluster == NORMAL_HIGHER;
    }

    public boolean isBpHtStageOne() {
        return cluster == HT_STAGE_ONE;
    }

    public boolean isBpHtStageTwo() {
        return cluster == HT_STAGE_TWO;
    }

    public boolean isBpHtStageThree() {
        return cluster == HT_STAGE_THREE;
    }

    /**
     * True for codes 4, 5 and 6. For example, a cluster of 5 gives true and a cluster of 3 gives
     * false.
     */
    public boolean isBpHt() {
        return isBpHtStageOne() || isBpHtStageTwo() || isBpHtStageThree();
    }
}
