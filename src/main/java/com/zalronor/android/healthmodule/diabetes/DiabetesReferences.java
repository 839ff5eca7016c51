/*
 * Glucose reference limits and unit conversion factors, held as compile-time constants.
 */
package com.zalronor.android.healthmodule.diabetes;

public class DiabetesReferences {
    public static final int GLUCOSE_LIMIT_MG_DL = 110;
    public static final int GLUCOSE_FASTING_HIGH_LIMIT_MG_DL = 110;
    public static final int GLUCOSE_FASTING_LOW_LIMIT_MG_DL = 70;
    public static final int GLUCOSE_HIGH_LIMIT_MG_DL = 140;
    /**
     * Alias of the fasting low limit, so changing that value changes both.
     */
    public static final int GLUCOSE_LOW_LIMIT_MG_DL = GLUCOSE_FASTING_LOW_LIMIT_MG_DL;
    public static final int GLUCOSE_RANDOM_LOW_LIMIT_MG_DL = 70;
    public static final int GLUCOSE_RANDOM_HIGH_LIMIT_MG_DL = 140;


    ///////////////// UNIT CONVERSION //////////////////
    public static final double GLUCOSE_MMOLES_TO_MGRAMS = 18.018;
    public static final double GLUCOSE_MGRAMS_TO_MMOLES = 0.0555;
    public static final double GLUCOSE_MG_PER_DL_TO_G_PER_L = 1/100.0;
    public static final double GLUCOSE_G_PER_L_TO_MG_PER_DL = 100.0;

    /**
     * Equals GLUCOSE_LIMIT_MG_DL times GLUCOSE_MGRAMS_TO_MMOLES, 110 × 0.0555 = 6.105, but it is a
     * literal and does not follow changes to either.
     */
    public static final double GLUCOSE_LIMIT_MMOL_L = 6.105;

    public static final double GLUCOSE_HYPOGLYCEMIA_LIMIT_MG_DL = 70;
}
