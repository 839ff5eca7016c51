/*
 * Holds the constant tables for a point-based cholesterol risk estimate, split by sex: point
 * tables for age, LDL, HDL, systolic and diastolic pressure, tables that turn a total point score
 * or an age into a risk percentage, and tables that turn a risk percentage into a description
 * string id, an LDL limit or an LdlVigilanceLimits pair. Every table is an array of entries, each
 * pairing a Guava range of inputs with the value for that range. In each array the ranges are
 * singletons or closed-open bands with open-ended ends, so together they cover every possible
 * input once with no overlap. LdlVigilanceLimits is the only code with behaviour: it grades an LDL
 * reading as OK, WARNING or ALERT against the two limits picked for one risk band.
 */
package com.zalronor.android.healthmodule.cholesterol;

import com.google.common.collect.Range;
import com.zalronor.android.R;
import com.zalronor.android.tools.DoubleValuatedRange;
import com.zalronor.android.tools.IntValuatedRange;
import com.zalronor.android.tools.ValuatedRange;

/**
 * All state is static, and the arrays are built once during class initialisation. That
 * initialisation also constructs the LdlVigilanceLimits rows, so
 * CholesterolUtils.LdlLimits.fromLimit runs at that point. Fields without a private modifier are
 * visible to the rest of the package.
 */
public class FraminghamReferences {

    /*
    Parameters
     */
    static final int RISK_FACTOR_AGE_FEMALE = 60;
    /**
     * These package-visible thresholds are separate from the table band edges. The male age 50
     * equals LIMIT_AGE_50 and the female age 60 equals LIMIT_AGE_60, but the HDL pair 1.0 and 1.5
     * matches no HDL band edge (0.9, 1.17, 1.3, 1.56). Editing one set of numbers therefore never
     * moves the other.
     */
    static final int RISK_FACTOR_AGE_MALE = 50;
    static final double RISK_FACTOR_HDL_LOW = 1.0;
    static final double RISK_FACTOR_HDL_HIGHT = 1.5;
    /**
     * Systolic band edges: each is the inclusive lower bound of one band and the exclusive upper
     * bound of the band below. For whole-number readings this gives under 120, 120 to 129, 130 to
     * 139, 140 to 159, and 160 or more.
     */
    private static final int LIMIT_BP_SYS_EXTRA_LOW = 120;
    private static final int LIMIT_BP_SYS_LOW = 130;
    private static final int LIMIT_BP_SYS_MEDIUM = 140;
    private static final int LIMIT_BP_SYS_HIGH = 160;
    /**
     * Diastolic band edges built the same way, giving under 80, 80 to 84, 85 to 89, 90 to 99, and
     * 100 or more. Both the male and the female diastolic tables use these edges.
     */
    private static final int LIMIT_BP_DIA_EXTRA_LOW = 80;
    private static final int LIMIT_BP_DIA_LOW = 85;
    private static final int LIMIT_BP_DIA_MEDIUM = 90;
    private static final int LIMIT_BP_DIA_HIGH = 100;
    /**
     * The age edges here and at 50 to 70 below are shared by the point tables and the base-risk
     * tables, so both always agree on band boundaries. An age of exactly 40 lands in the 40 to 45
     * band, not in 35 to 40, because the lower bounds are closed.
     */
    private static final int LIMIT_AGE_35 = 35;
    private static final int LIMIT_AGE_40 = 40;
    private static final int LIMIT_AGE_45 = 45;
    /**
     * These four percentages split a risk percentage into five bands: under 5, 5 to 9, 10 to 19,
     * 20 to 29, and 30 or more. The description, LDL limit and vigilance tables all use these
     * bands. Only LIMIT_5_PERCENT is visible outside the class.
     */
    static final int LIMIT_5_PERCENT = 5;
    private static final int LIMIT_10_PERCENT = 10;
    private static final int LIMIT_20_PERCENT = 20;
    private static final int LIMIT_30_PERCENT = 30;
    private static final int LIMIT_AGE_50 = 50;
    private static final int LIMIT_AGE_55 = 55;
    private static final int LIMIT_AGE_60 = 60;
    private static final int LIMIT_AGE_65 = 65;
    private static final int LIMIT_AGE_70 = 70;
    /**
     * HDL band edges. Although LIMIT_HDL_EXTRA_LOW is declared last, it is the lowest edge, so the
     * bands run under 0.9, 0.9 up to 1.17, 1.17 up to 1.3, 1.3 up to 1.56, and 1.56 or more.
     */
    private static final double LIMIT_HDL_LOW = 1.17;
    private static final double LIMIT_HDL_MEDIUM = 1.3;
    private static final double LIMIT_HDL_HIGH = 1.56;
    private static final double LIMIT_HDL_EXTRA_LOW = 0.9;

    /**
     * These are the risk percentages for each male total score. The MINUS_THREE value also serves
     * every lower score and the FOURTEEN value every higher one, because the table wraps them in
     * atMost and atLeast ranges. The values never decrease as the score rises. For example, a male
     * score of 8 maps to 18 and a score of 20 maps to 56.
     */
    private static final int RISK_MALE_MINUS_THREE = 1;
    private static final int RISK_MALE_MINUS_TWO = 2;
    private static final int RISK_MALE_MINUS_ONE = 2;
    private static final int RISK_MALE_PLUS_ONE = 4;
    private static final int RISK_MALE_PLUS_TWO = 4;
    private static final int RISK_MALE_PLUS_THREE = 6;
    private static final int RISK_MALE_PLUS_FOUR = 7;
    private static final int RISK_MALE_PLUS_FIVE = 9;
    private static final int RISK_MALE_PLUS_SIX = 11;
    private static final int RISK_MALE_PLUS_SEVEN = 14;
    private static final int RISK_MALE_PLUS_EIGHT = 18;
    private static final int RISK_MALE_PLUS_NINE = 22;
    private static final int RISK_MALE_PLUS_TEN = 27;
    private static final int RISK_MALE_PLUS_ELEVEN = 33;
    private static final int RISK_MALE_PLUS_TWELVE = 40;
    private static final int RISK_MALE_PLUS_THIRTEEN = 47;
    private static final int RISK_MALE_PLUS_FOURTEEN = 56;
    /**
     * These are the female risk percentages for scores 1 to 17. They never decrease, running from
     * 2 up to 32, and the 17 entry also covers every higher score.
     */
    private static final int RISK_FEMALE_PLUS_ONE = 2;
    private static final int RISK_FEMALE_PLUS_TWO = 3;
    private static final int RISK_FEMALE_PLUS_THREE = 3;
    private static final int RISK_FEMALE_PLUS_FOUR = 4;
    private static final int RISK_FEMALE_PLUS_FIVE = 5;
    private static final int RISK_FEMALE_PLUS_SIX = 6;
    private static final int RISK_FEMALE_PLUS_SEVEN = 7;
    private static final int RISK_FEMALE_PLUS_EIGHT = 8;
    private static final int RISK_FEMALE_PLUS_NINE = 9;
    private static final int RISK_FEMALE_PLUS_TEN = 11;
    private static final int RISK_FEMALE_PLUS_ELEVEN = 13;
    private static final int RISK_FEMALE_PLUS_TWELVE = 15;
    private static final int RISK_FEMALE_PLUS_THIRTEEN = 17;
    private static final int RISK_FEMALE_PLUS_FOURTEEN = 20;
    private static final int RISK_FEMALE_PLUS_FIFTEEN = 24;
    private static final int RISK_FEMALE_PLUS_SIXTEEN = 27;
    private static final int RISK_FEMALE_PLUS_SEVENTEEN = 32;
    /**
     * The negative-score and zero-score percentages are declared here, apart from their positive
     * sequences. For females, -2 or lower gives 1, -1 gives 2 and 0 gives 2; for males, a score of
     * 0 gives 3.
     */
    private static final int RISK_FEMALE_MINUS_TWO = 1;
    private static final int RISK_FEMALE_MINUS_ONE = 2;
    private static final int RISK_FEMALE_ZERO = 2;
    private static final int RISK_MALE_ZERO = 3;
    /**
     * Female base-risk percentages by age band, from 1 under 35 up to 8 from 60 onward; the last
     * three bands share 8. A woman aged 52 gets 5.
     */
    private static final int BASE_RISK_FEMALE_UNDER_35 = 1;
    private static final int BASE_RISK_FEMALE_35_TO_40 = 1;
    private static final int BASE_RISK_FEMALE_40_TO_45 = 2;
    private static final int BASE_RISK_FEMALE_45_TO_50 = 3;
    private static final int BASE_RISK_FEMALE_50_TO_55 = 5;
    private static final int BASE_RISK_FEMALE_55_TO_60 = 7;
    private static final int BASE_RISK_FEMALE_60_TO_65 = 8;
    private static final int BASE_RISK_FEMALE_65_TO_70 = 8;
    private static final int BASE_RISK_FEMALE_OVER_70 = 8;
    /**
     * Male base-risk percentages by age band, from 2 under 35 up to 14 at 70 or older. A man aged
     * 52 gets 6.
     */
    private static final int BASE_RISK_MALE_UNDER_35 = 2;
    private static final int BASE_RISK_MALE_35_TO_40 = 3;
    private static final int BASE_RISK_MALE_40_TO_45 = 4;
    private static final int BASE_RISK_MALE_45_TO_50 = 4;
    private static final int BASE_RISK_MALE_50_TO_55 = 6;
    private static final int BASE_RISK_MALE_55_TO_60 = 7;
    private static final int BASE_RISK_MALE_60_TO_65 = 9;
    private static final int BASE_RISK_MALE_65_TO_70 = 11;
    private static final int BASE_RISK_MALE_OVER_70 = 14;
    /**
     * LDL band edges used only to award points, with LIMIT_LDL_EXTRA_LOW (2.6) as the lowest. The
     * bands are under 2.6, 2.6 up to 3.37, 3.37 up to 4.15, 4.15 up to 4.92, and 4.92 or more.
     * These constants are separate from the per-risk LDL limits that follow.
     */
    private static final double LIMIT_LDL_LOW = 3.37;
    private static final double LIMIT_LDL_MEDIUM = 4.15;
    private static final double LIMIT_LDL_HIGH = 4.92;
    private static final double LIMIT_LDL_EXTRA_LOW = 2.6;
    /**
     * This package-visible value holds the same number as LDL_LIMIT_RISK_MALE_5_TO_10 but is a
     * separate constant, so editing one leaves the other unchanged.
     */
    static final double LDL_LIMIT_IDEAL_FOR_LOW_RISK = 4.14;
    /**
     * These are the LDL limits per risk band used by LDL_LIMIT_MALE and LDL_LIMIT_FEMALE: 4.92,
     * then 4.14 for males or 3.88 for females, then 3.37, 2.59 and 1.81. Only the 5 to 10 percent
     * band differs by sex.
     */
    private static final double LDL_LIMIT_RISK_0_TO_5 = 4.92;
    private static final double LDL_LIMIT_RISK_MALE_5_TO_10 = 4.14;
    private static final double LDL_LIMIT_RISK_FEMALE_5_TO_10 = 3.88;
    private static final double LDL_LIMIT_RISK_10_TO_20 = 3.37;
    private static final double LDL_LIMIT_RISK_20_TO_30 = 2.59;
    private static final double LDL_LIMIT_RISK_30_TO_100 = 1.81;
    /**
     * Male vigilance limits per risk band. Each value is used twice in LDL_VIG_LIMIT_MALE: as the
     * warning limit of its own band and as the alert limit of the next higher-risk band. For
     * example, 3.37 is the warning limit for 10 to 20 percent and the alert limit for 20 to 30
     * percent.
     */
    private static final double LDL_VIG_MALE_FRAM_U5 = 4.92;
    private static final double LDL_VIG_MALE_FRAM_5TO10 = 4.14;
    private static final double LDL_VIG_MALE_FRAM_10TO20 = 3.37;
    private static final double LDL_VIG_MALE_FRAM_20TO30 = 2.60;
    private static final double LDL_VIG_MALE_FRAM_O30 = 1.81;
    /**
     * Female vigilance limits, used the same two ways. They match the male values except in the 5
     * to 10 percent band, which is 3.88 instead of 4.14; that number also becomes the alert limit
     * for the female 10 to 20 percent band.
     */
    private static final double LDL_VIG_FEMALE_FRAM_U5 = 4.92;
    private static final double LDL_VIG_FEMALE_FRAM_5TO10 = 3.88;
    private static final double LDL_VIG_FEMALE_FRAM_10TO20 = 3.37;
    private static final double LDL_VIG_FEMALE_FRAM_20TO30 = 2.60;
    private static final double LDL_VIG_FEMALE_FRAM_O30 = 1.81;
    /**
     * These are the integer score keys for the risk-percentage tables, used as singleton ranges.
     * The male table treats -3 and 14 as its open-ended ends; the female table uses -2 and 17, so
     * the female table has two more entries than the male one.
     */
    private static final int LIMIT_SCORE_MINUS_THREE = -3;
    private static final int LIMIT_SCORE_MINUS_TWO = -2;
    private static final int LIMIT_SCORE_MINUS_ONE = -1;
    private static final int LIMIT_SCORE_ZERO = 0;
    private static final int LIMIT_SCORE_PLUS_ONE = 1;
    private static final int LIMIT_SCORE_PLUS_TWO = 2;
    private static final int LIMIT_SCORE_PLUS_THREE = 3;
    private static final int LIMIT_SCORE_PLUS_FOUR = 4;
    private static final int LIMIT_SCORE_PLUS_FIVE = 5;
    private static final int LIMIT_SCORE_PLUS_SIX = 6;
    private static final int LIMIT_SCORE_PLUS_SEVEN = 7;
    private static final int LIMIT_SCORE_PLUS_EIGHT = 8;
    private static final int LIMIT_SCORE_PLUS_NINE = 9;
    private static final int LIMIT_SCORE_PLUS_TEN = 10;
    private static final int LIMIT_SCORE_PLUS_ELEVEN = 11;
    private static final int LIMIT_SCORE_PLUS_TWELVE = 12;
    private static final int LIMIT_SCORE_PLUS_THIRTEEN = 13;
    private static final int LIMIT_SCORE_PLUS_FOURTEEN = 14;
    private static final int LIMIT_SCORE_PLUS_FIFTEEN = 15;
    private static final int LIMIT_SCORE_PLUS_SIXTEEN = 16;
    private static final int LIMIT_SCORE_PLUS_SEVENTEEN = 17;
    /**
     * Female age points run from -9 under 35 up to 8 from 60 onward, with 40 to 44 scoring 0. A
     * woman aged 33 gets -9 and one aged 52 gets 6.
     */
    private static final int VALUE_AGE_FEMALE_OVER_70 = 8;
    private static final int VALUE_AGE_FEMALE_65_TO_70 = 8;
    private static final int VALUE_AGE_FEMALE_60_TO_65 = 8;
    private static final int VALUE_AGE_FEMALE_55_TO_60 = 7;
    private static final int VALUE_AGE_FEMALE_50_TO_55 = 6;
    private static final int VALUE_AGE_FEMALE_45_TO_50 = 3;
    private static final int VALUE_AGE_FEMALE_40_TO_45 = 0;
    private static final int VALUE_AGE_FEMALE_35_TO_40 = -4;
    private static final int VALUE_AGE_FEMALE_UNDER_35 = -9;
    /**
     * Male age points rise by one per five-year band, from -1 under 35 to 7 at 70 or older, with
     * 35 to 39 scoring 0.
     */
    private static final int VALUE_AGE_MALE_OVER_70 = 7;
    private static final int VALUE_AGE_MALE_65_TO_70 = 6;
    private static final int VALUE_AGE_MALE_60_TO_65 = 5;
    private static final int VALUE_AGE_MALE_55_TO_60 = 4;
    private static final int VALUE_AGE_MALE_50_TO_55 = 3;
    private static final int VALUE_AGE_MALE_45_TO_50 = 2;
    private static final int VALUE_AGE_MALE_40_TO_45 = 1;
    private static final int VALUE_AGE_MALE_35_TO_40 = 0;
    private static final int VALUE_AGE_MALE_UNDER_35 = -1;
    /**
     * Smoking points are the same for both sexes: 2 if the person smokes, 0 if not. Because these
     * are yes-or-no inputs, they have no range table here and are package-visible for direct use.
     */
    static final int VALUE_SMOKING_TRUE = 2;
    static final int VALUE_SMOKING_FALSE = 0;
    /**
     * Male diabetes adds 2 points.
     */
    static final int VALUE_DIABETES_MALE_TRUE = 2;
    static final int VALUE_DIABETES_MALE_FALSE = 0;
    /**
     * Female diabetes adds 4 points, twice the male value.
     */
    static final int VALUE_DIABETES_FEMALE_TRUE = 4;
    static final int VALUE_DIABETES_FEMALE_FALSE = 0;
    /**
     * Male HDL points fall as HDL rises: 2 for the lowest band, then 1, 0, 0 and -1 for 1.56 or
     * more.
     */
    private static final int VALUE_HDL_MALE_EXTRA_LOW = 2;
    private static final int VALUE_HDL_MALE_LOW = 1;
    private static final int VALUE_HDL_MALE_MEDIUM = 0;
    private static final int VALUE_HDL_MALE_HIGH = 0;
    private static final int VALUE_HDL_MALE_EXTRA_HIGH = -1;
    /**
     * Female HDL points fall more steeply, from 5 for under 0.9 to -2 for 1.56 or more.
     */
    private static final int VALUE_HDL_FEMALE_EXTRA_LOW = 5;
    private static final int VALUE_HDL_FEMALE_LOW = 2;
    private static final int VALUE_HDL_FEMALE_MEDIUM = 1;
    private static final int VALUE_HDL_FEMALE_HIGH = 0;
    private static final int VALUE_HDL_FEMALE_EXTRA_HIGH = -2;
    /**
     * Male LDL points: the low and medium bands both score 0, the lowest band scores -3, and the
     * two upper bands score 1 and 2.
     */
    private static final int VALUE_LDL_MALE_EXTRA_HIGH = 2;
    private static final int VALUE_LDL_MALE_HIGH = 1;
    private static final int VALUE_LDL_MALE_MEDIUM = 0;
    private static final int VALUE_LDL_MALE_LOW = 0;
    private static final int VALUE_LDL_MALE_EXTRA_LOW = -3;
    /**
     * Female LDL points differ from the male values only in the 4.15 to 4.92 band, which scores 2
     * instead of 1, the same as the top band.
     */
    private static final int VALUE_LDL_FEMALE_EXTRA_HIGH = 2;
    private static final int VALUE_LDL_FEMALE_HIGH = 2;
    private static final int VALUE_LDL_FEMALE_MEDIUM = 0;
    private static final int VALUE_LDL_FEMALE_LOW = 0;
    private static final int VALUE_LDL_FEMALE_EXTRA_LOW = -3;
    /**
     * Male systolic points are 0 below 130, then 1, 2 and 3 for the three upper bands.
     */
    private static final int VALUE_BP_SYS_MALE_EXTRA_HIGH = 3;
    private static final int VALUE_BP_SYS_MALE_HIGH = 2;
    private static final int VALUE_BP_SYS_MALE_MEDIUM = 1;
    private static final int VALUE_BP_SYS_MALE_LOW = 0;
    private static final int VALUE_BP_SYS_MALE_EXTRA_LOW = 0;
    /**
     * Male diastolic points use the same 0, 0, 1, 2, 3 pattern as male systolic, applied to the
     * diastolic bands.
     */
    private static final int VALUE_BP_DIA_MALE_EXTRA_HIGH = 3;
    private static final int VALUE_BP_DIA_MALE_HIGH = 2;
    private static final int VALUE_BP_DIA_MALE_MEDIUM = 1;
    private static final int VALUE_BP_DIA_MALE_LOW = 0;
    private static final int VALUE_BP_DIA_MALE_EXTRA_LOW = 0;
    /**
     * Female systolic points: -3 below 120, 0 from 120 to 139, 2 from 140 to 159, and 3 from 160
     * up.
     */
    private static final int VALUE_BP_SYS_FEMALE_EXTRA_HIGH = 3;
    private static final int VALUE_BP_SYS_FEMALE_HIGH = 2;
    private static final int VALUE_BP_SYS_FEMALE_MEDIUM = 0;
    private static final int VALUE_BP_SYS_FEMALE_LOW = 0;
    private static final int VALUE_BP_SYS_FEMALE_EXTRA_LOW = -3;
    /**
     * Female diastolic points follow the same -3, 0, 0, 2, 3 pattern as female systolic.
     */
    private static final int VALUE_BP_DIA_FEMALE_EXTRA_HIGH = 3;
    private static final int VALUE_BP_DIA_FEMALE_HIGH = 2;
    private static final int VALUE_BP_DIA_FEMALE_MEDIUM = 0;
    private static final int VALUE_BP_DIA_FEMALE_LOW = 0;
    private static final int VALUE_BP_DIA_FEMALE_EXTRA_LOW = -3;

    /*
    /--------------------------------
     Data
    /--------------------------------
     */
    static final IntValuatedRange<Integer>[] RISK_PERCENTAGE_MALE = new IntValuatedRange[]{
            new IntValuatedRange<Integer>(Range.atMost(LIMIT_SCORE_MINUS_THREE), RISK_MALE_MINUS_THREE),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_MINUS_TWO), RISK_MALE_MINUS_TWO),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_MINUS_ONE), RISK_MALE_MINUS_ONE),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_ZERO), RISK_MALE_ZERO),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_ONE), RISK_MALE_PLUS_ONE),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_TWO), RISK_MALE_PLUS_TWO),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_THREE), RISK_MALE_PLUS_THREE),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_FOUR), RISK_MALE_PLUS_FOUR),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_FIVE), RISK_MALE_PLUS_FIVE),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_SIX), RISK_MALE_PLUS_SIX),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_SEVEN), RISK_MALE_PLUS_SEVEN),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_EIGHT), RISK_MALE_PLUS_EIGHT),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_NINE), RISK_MALE_PLUS_NINE),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_TEN), RISK_MALE_PLUS_TEN),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_ELEVEN), RISK_MALE_PLUS_ELEVEN),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_TWELVE), RISK_MALE_PLUS_TWELVE),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_THIRTEEN), RISK_MALE_PLUS_THIRTEEN),
            new IntValuatedRange<Integer>(Range.atLeast(LIMIT_SCORE_PLUS_FOURTEEN), RISK_MALE_PLUS_FOURTEEN),
    };

    /**
     * Female score-to-percentage table with 20 entries covering every integer score. For example,
     * a score of 9 maps to 9, a score of -5 falls in atMost(-2) and maps to 1, and a score of 20
     * falls in atLeast(17) and maps to 32.
     */
    static final IntValuatedRange[] RISK_PERCENTAGE_FEMALE = new IntValuatedRange[]{
            new IntValuatedRange<Integer>(Range.atMost(LIMIT_SCORE_MINUS_TWO), RISK_FEMALE_MINUS_TWO),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_MINUS_ONE), RISK_FEMALE_MINUS_ONE),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_ZERO), RISK_FEMALE_ZERO),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_ONE), RISK_FEMALE_PLUS_ONE),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_TWO), RISK_FEMALE_PLUS_TWO),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_THREE), RISK_FEMALE_PLUS_THREE),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_FOUR), RISK_FEMALE_PLUS_FOUR),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_FIVE), RISK_FEMALE_PLUS_FIVE),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_SIX), RISK_FEMALE_PLUS_SIX),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_SEVEN), RISK_FEMALE_PLUS_SEVEN),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_EIGHT), RISK_FEMALE_PLUS_EIGHT),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_NINE), RISK_FEMALE_PLUS_NINE),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_TEN), RISK_FEMALE_PLUS_TEN),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_ELEVEN), RISK_FEMALE_PLUS_ELEVEN),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_TWELVE), RISK_FEMALE_PLUS_TWELVE),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_THIRTEEN), RISK_FEMALE_PLUS_THIRTEEN),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_FOURTEEN), RISK_FEMALE_PLUS_FOURTEEN),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_FIFTEEN), RISK_FEMALE_PLUS_FIFTEEN),
            new IntValuatedRange<Integer>(Range.singleton(LIMIT_SCORE_PLUS_SIXTEEN), RISK_FEMALE_PLUS_SIXTEEN),
            new IntValuatedRange<Integer>(Range.atLeast(LIMIT_SCORE_PLUS_SEVENTEEN), RISK_FEMALE_PLUS_SEVENTEEN),
    };

    /**
     * Male age-to-base-risk table. Age 34 falls in lessThan(35) and gives 2, age 44 gives 4, and
     * age 70 or more falls in atLeast(70) and gives 14.
     */
    static final IntValuatedRange[] BASE_RISK_PERCENTAGE_MALE = new IntValuatedRange[]{
            new IntValuatedRange<Integer>(Range.lessThan(LIMIT_AGE_35), BASE_RISK_MALE_UNDER_35),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_35, LIMIT_AGE_40), BASE_RISK_MALE_35_TO_40),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_40, LIMIT_AGE_45), BASE_RISK_MALE_40_TO_45),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_45, LIMIT_AGE_50), BASE_RISK_MALE_45_TO_50),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_50, LIMIT_AGE_55), BASE_RISK_MALE_50_TO_55),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_55, LIMIT_AGE_60), BASE_RISK_MALE_55_TO_60),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_60, LIMIT_AGE_65), BASE_RISK_MALE_60_TO_65),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_65, LIMIT_AGE_70), BASE_RISK_MALE_65_TO_70),
            new IntValuatedRange<Integer>(Range.atLeast(LIMIT_AGE_70), BASE_RISK_MALE_OVER_70),
    };

    /**
     * Female age-to-base-risk table with the same nine age bands as the male one. Age 45 gives 3
     * and age 75 gives 8.
     */
    static final IntValuatedRange<Integer>[] BASE_RISK_PERCENTAGE_FEMALE = new IntValuatedRange[]{
            new IntValuatedRange<Integer>(Range.lessThan(LIMIT_AGE_35), BASE_RISK_FEMALE_UNDER_35),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_35, LIMIT_AGE_40), BASE_RISK_FEMALE_35_TO_40),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_40, LIMIT_AGE_45), BASE_RISK_FEMALE_40_TO_45),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_45, LIMIT_AGE_50), BASE_RISK_FEMALE_45_TO_50),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_50, LIMIT_AGE_55), BASE_RISK_FEMALE_50_TO_55),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_55, LIMIT_AGE_60), BASE_RISK_FEMALE_55_TO_60),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_60, LIMIT_AGE_65), BASE_RISK_FEMALE_60_TO_65),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_65, LIMIT_AGE_70), BASE_RISK_FEMALE_65_TO_70),
            new IntValuatedRange<Integer>(Range.atLeast(LIMIT_AGE_70), BASE_RISK_FEMALE_OVER_70),
    };

    /**
     * Maps a risk percentage to the id of a string resource describing it. For example, 4 falls in
     * lessThan(5) and gives the low-risk string, 5 gives the moderate string, 19 gives the medium
     * string, and 30 or more gives the very-high string.
     */
    static IntValuatedRange<Integer>[] FRAMINGHAM_RISK_DESC_RES_ID = new IntValuatedRange[]{
            new IntValuatedRange<Integer>(Range.lessThan(LIMIT_5_PERCENT),
                    R.string.cholesterol_famingham_risk_low),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_5_PERCENT, LIMIT_10_PERCENT),
                    R.string.cholesterol_famingham_risk_moderate),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_10_PERCENT, LIMIT_20_PERCENT),
                    R.string.cholesterol_famingham_risk_medium),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_20_PERCENT, LIMIT_30_PERCENT),
                    R.string.cholesterol_famingham_risk_high),
            new IntValuatedRange<Integer>(Range.atLeast(LIMIT_30_PERCENT),
                    R.string.cholesterol_famingham_risk_very_high)};


    /**
     * Warning - if lower - no additional vigilance
     * Following - warning to check with your doctor
     */
    static final DoubleValuatedRange<Integer>[] LDL_LIMIT_FEMALE = new DoubleValuatedRange[]{
            new DoubleValuatedRange<Integer>(Range.lessThan(LIMIT_5_PERCENT),
                    LDL_LIMIT_RISK_0_TO_5),
            new DoubleValuatedRange<Integer>(Range.closedOpen(LIMIT_5_PERCENT, LIMIT_10_PERCENT),
                    LDL_LIMIT_RISK_FEMALE_5_TO_10),
            new DoubleValuatedRange<Integer>(Range.closedOpen(LIMIT_10_PERCENT, LIMIT_20_PERCENT),
                    LDL_LIMIT_RISK_10_TO_20),
            new DoubleValuatedRange<Integer>(Range.closedOpen(LIMIT_20_PERCENT, LIMIT_30_PERCENT),
                    LDL_LIMIT_RISK_20_TO_30),
            new DoubleValuatedRange<Integer>(Range.atLeast(LIMIT_30_PERCENT),
                    LDL_LIMIT_RISK_30_TO_100)};

    /**
     * Male risk-percentage-to-LDL-limit table. Its bands match LDL_LIMIT_FEMALE, and only the 5 to
     * 10 percent value differs (4.14 here, 3.88 for females). For example, a risk of 12 percent
     * gives 3.37 and a risk of 35 percent gives 1.81.
     */
    static final DoubleValuatedRange<Integer>[] LDL_LIMIT_MALE = new DoubleValuatedRange[]{
            new DoubleValuatedRange<Integer>(Range.lessThan(LIMIT_5_PERCENT),
                    LDL_LIMIT_RISK_0_TO_5),
            new DoubleValuatedRange<Integer>(Range.closedOpen(LIMIT_5_PERCENT, LIMIT_10_PERCENT),
                    LDL_LIMIT_RISK_MALE_5_TO_10),
            new DoubleValuatedRange<Integer>(Range.closedOpen(LIMIT_10_PERCENT, LIMIT_20_PERCENT),
                    LDL_LIMIT_RISK_10_TO_20),
            new DoubleValuatedRange<Integer>(Range.closedOpen(LIMIT_20_PERCENT, LIMIT_30_PERCENT),
                    LDL_LIMIT_RISK_20_TO_30),
            new DoubleValuatedRange<Integer>(Range.atLeast(LIMIT_30_PERCENT),
                    LDL_LIMIT_RISK_30_TO_100)};

    /**
     * Each male row pairs the band's own limit as the warning limit with the next lower-risk
     * band's limit as the alert limit. The under-5 row passes NaN as its alert limit, so that row
     * can grade a reading as OK or WARNING but never ALERT. For example, a risk of 25 percent
     * selects warning 2.60 and alert 3.37.
     */
    static ValuatedRange<Integer, FraminghamReferences.LdlVigilanceLimits>[] LDL_VIG_LIMIT_MALE =
            new ValuatedRange[]{
                    new ValuatedRange<Integer, FraminghamReferences.LdlVigilanceLimits>(
                            Range.lessThan(LIMIT_5_PERCENT),
                            new FraminghamReferences.LdlVigilanceLimits(
                                    LDL_VIG_MALE_FRAM_U5, Double.NaN), null),
                    new ValuatedRange<>(Range.closedOpen(LIMIT_5_PERCENT, LIMIT_10_PERCENT),
                            new FraminghamReferences.LdlVigilanceLimits(
                                    LDL_VIG_MALE_FRAM_5TO10, LDL_VIG_MALE_FRAM_U5), null),
                    new ValuatedRange<>(Range.closedOpen(LIMIT_10_PERCENT, LIMIT_20_PERCENT),
                            new FraminghamReferences.LdlVigilanceLimits(
                                    LDL_VIG_MALE_FRAM_10TO20, LDL_VIG_MALE_FRAM_5TO10), null),
                    new ValuatedRange<>(Range.closedOpen(LIMIT_20_PERCENT, LIMIT_30_PERCENT),
                            new FraminghamReferences.LdlVigilanceLimits(
                                    LDL_VIG_MALE_FRAM_20TO30, LDL_VIG_MALE_FRAM_10TO20), null),
                    new ValuatedRange<>(Range.atLeast(LIMIT_30_PERCENT),
                            new FraminghamReferences.LdlVigilanceLimits(
                                    LDL_VIG_MALE_FRAM_O30, LDL_VIG_MALE_FRAM_20TO30), null)
            };

    /**
     * The female rows follow the same warning-and-alert pattern as the male ones. The 5 to 10
     * percent row uses 3.88 as its warning limit with 4.92 as its alert limit, and the 10 to 20
     * percent row uses 3.37 as its warning limit with 3.88 as its alert limit.
     */
    static ValuatedRange<Integer, FraminghamReferences.LdlVigilanceLimits>[] LDL_VIG_LIMIT_FEMALE =
            new ValuatedRange[]{
                    new ValuatedRange<Integer, FraminghamReferences.LdlVigilanceLimits>(
                            Range.lessThan(LIMIT_5_PERCENT),
                            new FraminghamReferences.LdlVigilanceLimits(
                                    LDL_VIG_FEMALE_FRAM_U5, Double.NaN), null),
                    new ValuatedRange<Integer, FraminghamReferences.LdlVigilanceLimits>(
                            Range.closedOpen(LIMIT_5_PERCENT, LIMIT_10_PERCENT),
                            new FraminghamReferences.LdlVigilanceLimits(
                                    LDL_VIG_FEMALE_FRAM_5TO10, LDL_VIG_FEMALE_FRAM_U5), null),
                    new ValuatedRange<Integer, FraminghamReferences.LdlVigilanceLimits>(
                            Range.closedOpen(LIMIT_10_PERCENT, LIMIT_20_PERCENT),
                            new FraminghamReferences.LdlVigilanceLimits(
                                    LDL_VIG_FEMALE_FRAM_10TO20, LDL_VIG_FEMALE_FRAM_5TO10), null),
                    new ValuatedRange<Integer, FraminghamReferences.LdlVigilanceLimits>(
                            Range.closedOpen(LIMIT_20_PERCENT, LIMIT_30_PERCENT),
                            new FraminghamReferences.LdlVigilanceLimits(
                                    LDL_VIG_FEMALE_FRAM_20TO30, LDL_VIG_FEMALE_FRAM_10TO20), null),
                    new ValuatedRange<Integer, FraminghamReferences.LdlVigilanceLimits>(
                            Range.atLeast(LIMIT_30_PERCENT),
                            new FraminghamReferences.LdlVigilanceLimits(
                                    LDL_VIG_FEMALE_FRAM_O30, LDL_VIG_FEMALE_FRAM_20TO30), null)
            };

    /**
     * These ranges are keyed on a Double LDL reading but carry int point values. For example, a
     * reading of 3.0 falls in 2.6 up to 3.37 and gives 0, exactly 3.37 moves up to the next band
     * and still gives 0, and 5.0 falls in atLeast(4.92) and gives 2.
     */
    static final IntValuatedRange<Double>[] LIMITS_LDL_MALE = new IntValuatedRange[]{
            new IntValuatedRange<Double>(Range.lessThan(LIMIT_LDL_EXTRA_LOW),
                    VALUE_LDL_MALE_EXTRA_LOW),
            new IntValuatedRange<Double>(Range.closedOpen(LIMIT_LDL_EXTRA_LOW, LIMIT_LDL_LOW),
                    VALUE_LDL_MALE_LOW),
            new IntValuatedRange<Double>(Range.closedOpen(LIMIT_LDL_LOW, LIMIT_LDL_MEDIUM),
                    VALUE_LDL_MALE_MEDIUM),
            new IntValuatedRange<Double>(Range.closedOpen(LIMIT_LDL_MEDIUM, LIMIT_LDL_HIGH),
                    VALUE_LDL_MALE_HIGH),
            new IntValuatedRange<Double>(Range.atLeast(LIMIT_LDL_HIGH),
                    VALUE_LDL_MALE_EXTRA_HIGH)
    };

    /**
     * Female LDL points use the same bands as the male table. For example, a reading of 4.5 falls
     * in 4.15 up to 4.92 and gives 2, and 2.0 falls in lessThan(2.6) and gives -3.
     */
    static final IntValuatedRange<Double>[] LIMITS_LDL_FEMALE = new IntValuatedRange[]{
            new IntValuatedRange<Double>(Range.lessThan(LIMIT_LDL_EXTRA_LOW),
                    VALUE_LDL_FEMALE_EXTRA_LOW),
            new IntValuatedRange<Double>(Range.closedOpen(LIMIT_LDL_EXTRA_LOW, LIMIT_LDL_LOW),
                    VALUE_LDL_FEMALE_LOW),
            new IntValuatedRange<Double>(Range.closedOpen(LIMIT_LDL_LOW, LIMIT_LDL_MEDIUM),
                    VALUE_LDL_FEMALE_MEDIUM),
            new IntValuatedRange<Double>(Range.closedOpen(LIMIT_LDL_MEDIUM, LIMIT_LDL_HIGH),
                    VALUE_LDL_FEMALE_HIGH),
            new IntValuatedRange<Double>(Range.atLeast(LIMIT_LDL_HIGH),
                    VALUE_LDL_FEMALE_EXTRA_HIGH)
    };

    /**
     * Male HDL points. For example, a reading of 1.2 falls in 1.17 up to 1.3 and gives 0, and 0.85
     * gives 2.
     */
    static final IntValuatedRange<Double>[] LIMITS_HDL_MALE = new IntValuatedRange[]{
            new IntValuatedRange<Double>(Range.lessThan(LIMIT_HDL_EXTRA_LOW),
                    VALUE_HDL_MALE_EXTRA_LOW),
            new IntValuatedRange<Double>(Range.closedOpen(LIMIT_HDL_EXTRA_LOW, LIMIT_HDL_LOW),
                    VALUE_HDL_MALE_LOW),
            new IntValuatedRange<Double>(Range.closedOpen(LIMIT_HDL_LOW, LIMIT_HDL_MEDIUM),
                    VALUE_HDL_MALE_MEDIUM),
            new IntValuatedRange<Double>(Range.closedOpen(LIMIT_HDL_MEDIUM, LIMIT_HDL_HIGH),
                    VALUE_HDL_MALE_HIGH),
            new IntValuatedRange<Double>(Range.atLeast(LIMIT_HDL_HIGH),
                    VALUE_HDL_MALE_EXTRA_HIGH)
    };
    /**
     * Female HDL points. For example, a reading of 0.85 gives 5, 1.0 gives 2, and 1.6 gives -2.
     */
    static final IntValuatedRange<Double>[] LIMITS_HDL_FEMALE = new IntValuatedRange[]{
            new IntValuatedRange<Double>(Range.lessThan(LIMIT_HDL_EXTRA_LOW),
                    VALUE_HDL_FEMALE_EXTRA_LOW),
            new IntValuatedRange<Double>(Range.closedOpen(LIMIT_HDL_EXTRA_LOW, LIMIT_HDL_LOW),
                    VALUE_HDL_FEMALE_LOW),
            new IntValuatedRange<Double>(Range.closedOpen(LIMIT_HDL_LOW, LIMIT_HDL_MEDIUM),
                    VALUE_HDL_FEMALE_MEDIUM),
            new IntValuatedRange<Double>(Range.closedOpen(LIMIT_HDL_MEDIUM, LIMIT_HDL_HIGH),
                    VALUE_HDL_FEMALE_HIGH),
            new IntValuatedRange<Double>(Range.atLeast(LIMIT_HDL_HIGH),
                    VALUE_HDL_FEMALE_EXTRA_HIGH)
    };
    /**
     * Male systolic points keyed on integer readings. For example, 135 falls in 130 up to 140 and
     * gives 1, and exactly 160 falls in atLeast(160) and gives 3.
     */
    static final IntValuatedRange<Integer>[] LIMITS_BP_SYS_MALE = new IntValuatedRange[]{
            new IntValuatedRange<Integer>(Range.lessThan(LIMIT_BP_SYS_EXTRA_LOW),
                    VALUE_BP_SYS_MALE_EXTRA_LOW),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_BP_SYS_EXTRA_LOW, LIMIT_BP_SYS_LOW),
                    VALUE_BP_SYS_MALE_LOW),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_BP_SYS_LOW, LIMIT_BP_SYS_MEDIUM),
                    VALUE_BP_SYS_MALE_MEDIUM),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_BP_SYS_MEDIUM, LIMIT_BP_SYS_HIGH),
                    VALUE_BP_SYS_MALE_HIGH),
            new IntValuatedRange<Integer>(Range.atLeast(LIMIT_BP_SYS_HIGH),
                    VALUE_BP_SYS_MALE_EXTRA_HIGH)
    };
    /**
     * Male diastolic points. For example, 92 falls in 90 up to 100 and gives 2, and 79 gives 0.
     */
    static final IntValuatedRange<Integer>[] LIMITS_BP_DIA_MALE = new IntValuatedRange[]{
            new IntValuatedRange<Integer>(Range.lessThan(LIMIT_BP_DIA_EXTRA_LOW),
                    VALUE_BP_DIA_MALE_EXTRA_LOW),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_BP_DIA_EXTRA_LOW, LIMIT_BP_DIA_LOW),
                    VALUE_BP_DIA_MALE_LOW),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_BP_DIA_LOW, LIMIT_BP_DIA_MEDIUM),
                    VALUE_BP_DIA_MALE_MEDIUM),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_BP_DIA_MEDIUM, LIMIT_BP_DIA_HIGH),
                    VALUE_BP_DIA_MALE_HIGH),
            new IntValuatedRange<Integer>(Range.atLeast(LIMIT_BP_DIA_HIGH),
                    VALUE_BP_DIA_MALE_EXTRA_HIGH)
    };
    /**
     * Female systolic points. For example, 115 gives -3, 135 gives 0, and 150 gives 2.
     */
    static final IntValuatedRange<Integer>[] LIMITS_BP_SYS_FEMALE = new IntValuatedRange[]{
            new IntValuatedRange<Integer>(Range.lessThan(LIMIT_BP_SYS_EXTRA_LOW),
                    VALUE_BP_SYS_FEMALE_EXTRA_LOW),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_BP_SYS_EXTRA_LOW, LIMIT_BP_SYS_LOW),
                    VALUE_BP_SYS_FEMALE_LOW),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_BP_SYS_LOW, LIMIT_BP_SYS_MEDIUM),
                    VALUE_BP_SYS_FEMALE_MEDIUM),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_BP_SYS_MEDIUM, LIMIT_BP_SYS_HIGH),
                    VALUE_BP_SYS_FEMALE_HIGH),
            new IntValuatedRange<Integer>(Range.atLeast(LIMIT_BP_SYS_HIGH),
                    VALUE_BP_SYS_FEMALE_EXTRA_HIGH)
    };
    /**
     * Female diastolic points. For example, 78 gives -3, 88 gives 0, and 100 gives 3.
     */
    static final IntValuatedRange<Integer>[] LIMITS_BP_DIA_FEMALE = new IntValuatedRange[]{
            new IntValuatedRange<Integer>(Range.lessThan(LIMIT_BP_DIA_EXTRA_LOW),
                    VALUE_BP_DIA_FEMALE_EXTRA_LOW),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_BP_DIA_EXTRA_LOW, LIMIT_BP_DIA_LOW),
                    VALUE_BP_DIA_FEMALE_LOW),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_BP_DIA_LOW, LIMIT_BP_DIA_MEDIUM),
                    VALUE_BP_DIA_FEMALE_MEDIUM),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_BP_DIA_MEDIUM, LIMIT_BP_DIA_HIGH),
                    VALUE_BP_DIA_FEMALE_HIGH),
            new IntValuatedRange<Integer>(Range.atLeast(LIMIT_BP_DIA_HIGH),
                    VALUE_BP_DIA_FEMALE_EXTRA_HIGH)
    };

    /**
     * Male age points using the same age bands as BASE_RISK_PERCENTAGE_MALE. For example, age 52
     * falls in 50 up to 55 and gives 3.
     */
    static IntValuatedRange<Integer>[] LIMITS_AGE_MALE = new IntValuatedRange[]{
            new IntValuatedRange<Integer>(Range.lessThan(LIMIT_AGE_35),
                    VALUE_AGE_MALE_UNDER_35),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_35, LIMIT_AGE_40),
                    VALUE_AGE_MALE_35_TO_40),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_40, LIMIT_AGE_45),
                    VALUE_AGE_MALE_40_TO_45),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_45, LIMIT_AGE_50),
                    VALUE_AGE_MALE_45_TO_50),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_50, LIMIT_AGE_55),
                    VALUE_AGE_MALE_50_TO_55),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_55, LIMIT_AGE_60),
                    VALUE_AGE_MALE_55_TO_60),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_60, LIMIT_AGE_65),
                    VALUE_AGE_MALE_60_TO_65),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_65, LIMIT_AGE_70),
                    VALUE_AGE_MALE_65_TO_70),
            new IntValuatedRange<Integer>(Range.atLeast(LIMIT_AGE_70),
                    VALUE_AGE_MALE_OVER_70)
    };
    /**
     * Female age points. For example, age 52 gives 6 and age 34 gives -9.
     */
    static IntValuatedRange<Integer>[] LIMITS_AGE_FEMALE = new IntValuatedRange[]{
            new IntValuatedRange<Integer>(Range.lessThan(LIMIT_AGE_35),
                    VALUE_AGE_FEMALE_UNDER_35),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_35, LIMIT_AGE_40),
                    VALUE_AGE_FEMALE_35_TO_40),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_40, LIMIT_AGE_45),
                    VALUE_AGE_FEMALE_40_TO_45),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_45, LIMIT_AGE_50),
                    VALUE_AGE_FEMALE_45_TO_50),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_50, LIMIT_AGE_55),
                    VALUE_AGE_FEMALE_50_TO_55),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_55, LIMIT_AGE_60),
                    VALUE_AGE_FEMALE_55_TO_60),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_60, LIMIT_AGE_65),
                    VALUE_AGE_FEMALE_60_TO_65),
            new IntValuatedRange<Integer>(Range.closedOpen(LIMIT_AGE_65, LIMIT_AGE_70),
                    VALUE_AGE_FEMALE_65_TO_70),
            new IntValuatedRange<Integer>(Range.atLeast(LIMIT_AGE_70),
                    VALUE_AGE_FEMALE_OVER_70)
    };


    /*
    /--------------------------------
     Nested classes
    /--------------------------------
     */

    public static class LdlVigilanceLimits {
        /**
         * This field is null when the constructor received NaN, and getVigilance then skips the OK
         * test entirely.
         */
        private CholesterolUtils.LdlLimits warningLdlLimits;
        /**
         * This field is null for the under-5-percent rows, whose alert value is NaN. Without an
         * alert limit, getVigilance cannot return ALERT for that row.
         */
        private CholesterolUtils.LdlLimits alertLdlLimits;


        /**
         * NaN is the only value treated as "no limit". Any other double goes to
         * CholesterolUtils.LdlLimits.fromLimit. Every row in this class passes a real warning
         * value, so only the alert limit is ever absent.
         */
        public LdlVigilanceLimits(double warningLimit, double alertLimit) {
            warningLdlLimits = Double.isNaN(warningLimit) ? null : CholesterolUtils.LdlLimits.fromLimit(warningLimit);
            alertLdlLimits = Double.isNaN(alertLimit) ? null : CholesterolUtils.LdlLimits.fromLimit(alertLimit);
        }

        public CholesterolVigilanceLevel getVigilance(double ldlValue) {
            // This method returns null rather than a level when the reading is NaN or when both
            // limits are absent, so callers have to handle a null result. No table row here sets
            // both limits to NaN.
            if (Double.isNaN(ldlValue) || (warningLdlLimits == null && alertLdlLimits == null)) {
                return null;
            }

            // The warning test runs first, so any reading the warning limits report as below their
            // limit is OK, whatever the alert limits would say. In every row here the alert value
            // is higher than the warning value, for example warning 3.37 and alert 4.14 in the
            // male 10 to 20 percent band.
            if (warningLdlLimits != null && warningLdlLimits.isBelowLimit(ldlValue)) {
                return CholesterolVigilanceLevel.OK;
            } else if (alertLdlLimits != null && !alertLdlLimits.isBelowLimit(ldlValue)) {
                // ALERT requires an alert limit to exist and the reading not to be below it. A
                // male reading at or above 4.14 in the 10 to 20 percent band would land here if
                // fromLimit keeps that comparison.
                return CholesterolVigilanceLevel.ALERT;
            } else {
                // WARNING covers readings not below the warning limit but below the alert limit.
                // It also covers every reading not below the warning limit in a row that has no
                // alert limit.
                return CholesterolVigilanceLevel.WARNING;

            }
        }
    }

}
