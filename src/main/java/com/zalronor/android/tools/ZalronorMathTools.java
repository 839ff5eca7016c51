/*
 * Rounding, locale-tolerant parsing and temperature conversion for numeric values.
 */
package com.zalronor.android.tools;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class ZalronorMathTools {

    public static double round2decimalPlaces(double value) {
        // The value is scaled by 100, rounded half up with Math.round, and scaled back. For
        // example, 1.234 becomes 123.4, then 123, then 1.23.
        return (double) Math.round(value * 100) / 100;
    }

    public static double round1decimalPlaces(double value) {
        return (double) Math.round(value * 10) / 10;
    }

    public static String truncateTo1Decimal(double value) {
        DecimalFormat format = NumberFormats.ONE_DIGIT_OPT_FORMAT;
        // This sets the rounding mode on the shared NumberFormats instance, and it stays set for
        // other callers. FLOOR goes toward negative infinity: 2.39 gives "2.3" and -2.31 gives
        // "-2.4".
        format.setRoundingMode(RoundingMode.FLOOR);
        return format.format(value);
    }

    public static String roundTo1Decimal(double value) {
        DecimalFormat format = NumberFormats.ONE_DIGIT_OPT_FORMAT;
        // Under HALF_DOWN an exact half goes down, so 2.25 gives "2.2" while 2.26 gives "2.3".
        format.setRoundingMode(RoundingMode.HALF_DOWN);
        return format.format(value);
    }

    public static double parseDoubleAsLocalOrDefault(String doubleAsString, String decimalFormat) {
        return parseDoubleAsLocalOrDefault(doubleAsString, new DecimalFormat(decimalFormat));
    }

    /**
     * Parses the string twice: once with the given format's symbols and once with US symbols using
     * the same pattern. It then picks between the two results, and returns NaN when neither
     * parses.
     */
    public static double parseDoubleAsLocalOrDefault(String doubleAsString, DecimalFormat decimalFormat) {
        double localVal = Double.NaN;
        double defaultVal = Double.NaN;

        // Try with locale
        try {
            Number localNumber = decimalFormat.parse(doubleAsString);
            localVal = localNumber.doubleValue();
        } catch (ParseException e) {
        }

        // Try with default
        NumberFormat defaultFormat = NumberFormat.getInstance(Locale.US);
        // If the US instance is not a DecimalFormat, no second parse runs and only the first
        // result can be used.
        if (defaultFormat instanceof DecimalFormat) {
            DecimalFormat defaultDecimalFormat = (DecimalFormat) defaultFormat;
            // Copying the pattern means the two parses differ only in their decimal and grouping
            // symbols.
            defaultDecimalFormat.applyPattern(decimalFormat.toPattern());
            try {
                Number defaultNumber = defaultDecimalFormat.parse(doubleAsString);
                defaultVal = defaultNumber.doubleValue();
            } catch (ParseException e) {
            }
        }

        if (Double.isNaN(localVal)) {
            return defaultVal;
        } else if (Double.isNaN(defaultVal)) {
            return localVal;
        } else {
            // When the integer parts match, say 2.5 and 2.0, the larger one, 2.5, is returned.
            // When they differ, say 2.5 and 25.0, the smaller one, 2.5, is returned.
            if (Math.floor(localVal) == Math.floor(defaultVal)) {
                // the integer part of both given numbers are identical so
                // choice of '.' or ',' is ambiguous
                return Math.max(localVal, defaultVal);
            }
            // with same pattern, return the smallest of both
            // (should avoid 2,400 being taken as 2.400)
            return Math.min(localVal, defaultVal);
        }
    }

    public static double convertCelsiusToFahrenheit(double celciusDegrees){
        // 37 gives about 98.6, and 100 gives 212.
        return celciusDegrees * 1.8 + 32;
    }

    public static double convertFahrenheitToCelsius(double fahrenheitDegrees){
        // 5.0 forces floating division; integer 5 / 9 would be 0. 212 gives 100.
        return (fahrenheitDegrees - 32) * (5.0 / 9);
    }
}
