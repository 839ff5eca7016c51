/*
 * Holds fixed constants for cholesterol and triglyceride work: unit conversion factors, low and
 * high reference limits split by sex and age band, two ratio limits, and an LDL measure count. The
 * class has no methods or state, and callers read the values directly.
 */
package com.zalronor.android.healthmodule.cholesterol;

public class CholesterolReferences {

  /**
   * Each mmoles-to-grams factor is the reciprocal of its grams-to-mmoles partner: 1 / 1.129 gives
   * 0.88574 and 1 / 2.586 gives 0.38670. Changing one factor of a pair needs the other updated
   * too, or round trips drift.
   */
  public static final double TRIGLY_MMOLES_TO_GRAMS = 0.8857395925597874;
  public static final double TRIGLY_GRAMS_TO_MMOLES = 1.129;
  public static final double CHOLES_MMOLES_TO_GRAMS = 0.3866976024748647;
  public static final double CHOLES_GRAMS_TO_MMOLES = 2.586;

  public static final double TRIGLY_MAN_HIGH_LIMIT = 2.0;
  public static final double TRIGLY_MAN_LOW_LIMIT = 0.5;

  public static final double TRIGLY_WOMAN_HIGH_LIMIT = 1.6;
  public static final double TRIGLY_WOMAN_LOW_LIMIT = 0.4;

  /**
   * Each total-cholesterol limit is a round value times CHOLES_GRAMS_TO_MMOLES; for example, 2.15
   * × 2.586 = 5.5599, which explains the long decimal tails elsewhere. Recompute from that factor
   * when changing a limit.
   */
  public static final double CHOL_TOTAL_MAN_UNDER_14_HIGH_LIMIT = 5.5599;
  public static final double CHOL_TOTAL_MAN_UNDER_14_LOW_LIMIT = 4.1376;

  public static final double CHOL_TOTAL_MAN_BETWEEN_15_19_HIGH_LIMIT = 5.818499999999999;
  public static final double CHOL_TOTAL_MAN_BETWEEN_15_19_LOW_LIMIT = 3.8789999999999996;

  public static final double CHOL_TOTAL_MAN_BETWEEN_20_44_HIGH_LIMIT = 5.947799999999999;
  public static final double CHOL_TOTAL_MAN_BETWEEN_20_44_LOW_LIMIT = 3.3618;

  public static final double CHOL_TOTAL_MAN_BETWEEN_45_59_HIGH_LIMIT = 6.4650;
  public static final double CHOL_TOTAL_MAN_BETWEEN_45_59_LOW_LIMIT = 3.4911;

  /**
   * The man and woman limits for this band hold the same values.
   */
  public static final double CHOL_TOTAL_MAN_ABOVE_60_HIGH_LIMIT = 6.852899999999999;
  public static final double CHOL_TOTAL_MAN_ABOVE_60_LOW_LIMIT = 3.6203999999999996;

  public static final double CHOL_TOTAL_WOMAN_UNDER_14_HIGH_LIMIT = 5.6892000000000005;
  public static final double CHOL_TOTAL_WOMAN_UNDER_14_LOW_LIMIT = 4.1376;

  public static final double CHOL_TOTAL_WOMAN_BETWEEN_15_19_HIGH_LIMIT = 5.4306;
  public static final double CHOL_TOTAL_WOMAN_BETWEEN_15_19_LOW_LIMIT = 3.8789999999999996;

  public static final double CHOL_TOTAL_WOMAN_BETWEEN_20_44_HIGH_LIMIT = 6.2063999999999995;
  public static final double CHOL_TOTAL_WOMAN_BETWEEN_20_44_LOW_LIMIT = 4.0083;

  public static final double CHOL_TOTAL_WOMAN_BETWEEN_45_59_HIGH_LIMIT = 6.5943;
  public static final double CHOL_TOTAL_WOMAN_BETWEEN_45_59_LOW_LIMIT = 4.0083;

  public static final double CHOL_TOTAL_WOMAN_ABOVE_60_HIGH_LIMIT = 6.852899999999999;
  public static final double CHOL_TOTAL_WOMAN_ABOVE_60_LOW_LIMIT = 3.6203999999999996;

  /**
   * HDL limits are written as plain two-decimal values, not as products of a conversion factor.
   */
  public static final double HDL_MAN_UNDER_19_HIGH_LIMIT = 1.22;
  public static final double HDL_MAN_UNDER_19_LOW_LIMIT = 0.80;

  public static final double HDL_MAN_BETWEEN_19_49_HIGH_LIMIT = 1.68;
  public static final double HDL_MAN_BETWEEN_19_49_LOW_LIMIT = 0.96;

  public static final double HDL_MAN_BETWEEN_50_59_HIGH_LIMIT = 1.68;
  public static final double HDL_MAN_BETWEEN_50_59_LOW_LIMIT = 1.09;

  public static final double HDL_MAN_ABOVE_60_HIGH_LIMIT = 1.76;
  public static final double HDL_MAN_ABOVE_60_LOW_LIMIT = 1.03;

  public static final double HDL_WOMAN_UNDER_19_HIGH_LIMIT = 1.80;
  public static final double HDL_WOMAN_UNDER_19_LOW_LIMIT = 1.06;

  public static final double HDL_WOMAN_BETWEEN_19_49_HIGH_LIMIT = 2.12;
  public static final double HDL_WOMAN_BETWEEN_19_49_LOW_LIMIT = 1.29;

  public static final double HDL_WOMAN_BETWEEN_50_59_HIGH_LIMIT = 2.40;
  public static final double HDL_WOMAN_BETWEEN_50_59_LOW_LIMIT = 1.50;

  public static final double HDL_WOMAN_ABOVE_60_HIGH_LIMIT = 2.45;
  public static final double HDL_WOMAN_ABOVE_60_LOW_LIMIT = 1.55;

  /**
   * These ratio and LDL limits are not split by age, and only the LDL limit differs by sex.
   */
  public static final double CHOL_TOTAL_HDL_RATIO_LIMIT = 4.5;
  public static final double LDL_HDL_RATIO_LIMIT = 3.5;
  public static final double LDL_MAN_LIMIT = 4.13;
  public static final double LDL_WOMAN_LIMIT = 3.87;
  /**
   * This is separate from the plot converter's point cap of the same value, so changing one leaves
   * the other unchanged.
   */
  public static final int LDL_SUMMARY_MEASURE_COUNT = 12;
}
