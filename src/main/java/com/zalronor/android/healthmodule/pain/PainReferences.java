/*
 * Names the eleven pain levels, 0 to 10, as int constants. This is the range convertForPiePlot
 * walks and the range the plot's y limits enclose.
 */
package com.zalronor.android.healthmodule.pain;

public class PainReferences {

    /**
     * The values run consecutively from 0, so each level equals its index in a per-level array
     * such as the pie colors.
     */
    public static final int PAIN_LEVEL_NO_PAIN = 0;
    public static final int PAIN_LEVEL_VERY_MILD = 1;
    public static final int PAIN_LEVEL_DISCOMFORTING = 2;
    public static final int PAIN_LEVEL_TOLERABLE = 3;
    public static final int PAIN_LEVEL_DISTRESSING = 4;
    public static final int PAIN_LEVEL_VERY_DISTRESSING = 5;
    public static final int PAIN_LEVEL_INTENSE = 6;
    public static final int PAIN_LEVEL_VERY_INTENSE = 7;
    public static final int PAIN_LEVEL_UTTERLY_HORRIBLE = 8;
    public static final int PAIN_LEVEL_EXCRUCIATING_UNBEARABLE = 9;
    public static final int PAIN_LEVEL_UNIMAGINABLE_UNSPEAKABLE = 10;

}
