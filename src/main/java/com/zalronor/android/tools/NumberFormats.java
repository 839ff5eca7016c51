/*
 * Shared DecimalFormat instances for showing numbers with fixed or optional fraction digits. The
 * FORCE_PLUS formats always print a sign. These are mutable statics: ZalronorMathTools changes the
 * rounding mode of ONE_DIGIT_OPT_FORMAT on each call, and that setting persists for every other
 * user of the field.
 */
package com.zalronor.android.tools;

import java.text.DecimalFormat;

public class NumberFormats {

    public static final DecimalFormat NO_DIGIT_FORMAT = new DecimalFormat("0");
    public static final DecimalFormat NO_DIGIT_WITH_GROUPING_FORMAT = new DecimalFormat("#,##0");

    public static final DecimalFormat ONE_DIGIT_FORMAT = new DecimalFormat("0.0");
    /**
     * "#" digits are optional, so 2.0 prints as "2" and 2.5 prints as "2.5".
     */
    public static final DecimalFormat ONE_DIGIT_OPT_FORMAT = new DecimalFormat("0.#");

    /**
     * With no integer digit, 0.5 prints as ".50".
     */
    public static final DecimalFormat TWO_DIGIT_FRACTIONAL_FORMAT = new DecimalFormat(".00");
    public static final DecimalFormat TWO_DIGIT_FORMAT = new DecimalFormat("0.00");
    public static final DecimalFormat TWO_DIGIT_OPT_FORMAT = new DecimalFormat("0.##");

    public static final DecimalFormat THREE_DIGIT_FORMAT = new DecimalFormat("0.000");
    public static final DecimalFormat THREE_DIGIT_OPT_FORMAT = new DecimalFormat("0.###");

    /**
     * The part after ";" is the negative subpattern, so 3 prints as "+3" and -3 prints as "-3".
     */
    public static final DecimalFormat FORCE_PLUS_NO_DIGIT_FORMAT = new DecimalFormat("+0;-0");
    public static final DecimalFormat FORCE_PLUS_ONE_DIGIT_FORMAT = new DecimalFormat("+0.0;-0.0");
    public static final DecimalFormat FORCE_PLUS_ONE_DIGIT_OPT_FORMAT = new DecimalFormat("+0.#;-0.#");
    public static final DecimalFormat FORCE_PLUS_TWO_DIGIT_FRACTIONAL_FORMAT = new DecimalFormat("+.00;-.00");
    /**
     * The fraction digits are optional, so 1.5 prints as "+1.5" and 2.0 prints as "+2".
     */
    public static final DecimalFormat FORCE_PLUS_TWO_DIGIT_FORMAT = new DecimalFormat("+0.##;-0.##");

}
