/*
 * Holds the settings for one biology measure: its code, date format resource, display unit, entry
 * input type and maximum length, number format, an optional second unit, two conversion factors
 * and its reference values. A stored value is turned into a display value by multiplying it by
 * toDisplayConversionFactor, and back by multiplying by fromDisplayConversionFactor. The
 * DecimalFormat then renders or parses the display value. Limit queries are passed on to the
 * reference values object. All four constructors lead to the last one; the shorter ones supply the
 * default date format and, when no conversion is given, a null unit and factors of 1.
 */
package com.zalronor.android.healthmodule.biology;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.measure.MeasureUnit;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.ZalronorMathTools;

import java.text.DecimalFormat;
import java.text.ParseException;

public class BiologyItemConfigurator {
    /**
     * This is a string resource id, not a pattern string; constructors without a date format
     * argument use it.
     */
    public static final int DEFAULT_DATE_FORMAT_PATTERN = R.string.zalronor_medium_date_format;

    private String snomed;

    private int dateFormatPatternResId;

    private MeasureUnit displayUnit;

    private int entryInputType;

    private int entryMaxLength;

    private DecimalFormat valueNumberFormat;

    /**
     * Wraps the possibly null unit passed in, so the getters test for presence instead of checking
     * for null.
     */
    private Optional<MeasureUnit> conversionUnit;

    /**
     * Multiplier used by convertFromDisplay; the constructors without a conversion set it and
     * toDisplayConversionFactor to 1, so both conversions return their input unchanged.
     */
    private double fromDisplayConversionFactor;

    private double toDisplayConversionFactor;

    private BiologyReferenceValues referenceValues;

    public BiologyItemConfigurator(String snomed, MeasureUnit displayUnit, int entryInputType,
            int entryMaxLength, DecimalFormat valueNumberFormat,
            BiologyReferenceValues referenceValues) {
        // Short form: default date format, no conversion unit, and both factors 1.
        this(snomed, DEFAULT_DATE_FORMAT_PATTERN, displayUnit, entryInputType, entryMaxLength,
                valueNumberFormat, null, 1, 1, referenceValues);
    }

    public BiologyItemConfigurator(String snomed, int dateFormatPatternResId,
            MeasureUnit displayUnit, int entryInputType, int entryMaxLength,
            DecimalFormat valueNumberFormat, BiologyReferenceValues referenceValues) {
        this(snomed, dateFormatPatternResId, displayUnit, entryInputType, entryMaxLength,
                valueNumberFormat, null, 1, 1, referenceValues);
    }

    public BiologyItemConfigurator(String snomed, MeasureUnit displayUnit, int entryInputType,
            int entryMaxLength, DecimalFormat valueNumberFormat, MeasureUnit conversionUnit,
            double fromDisplayConversionFactor, double toDisplayConversionFactor,
            BiologyReferenceValues referenceValues) {
        this(snomed, DEFAULT_DATE_FORMAT_PATTERN, displayUnit, entryInputType, entryMaxLength,
                valueNumberFormat, conversionUnit, fromDisplayConversionFactor,
                toDisplayConversionFactor, referenceValues);
    }

    public BiologyItemConfigurator(String snomed, int dateFormatPatternResId,
            MeasureUnit displayUnit, int entryInputType, int entryMaxLength,
            DecimalFormat valueNumberFormat, MeasureUnit conversionUnit,
            double fromDisplayConversionFactor, double toDisplayConversionFactor,
            BiologyReferenceValues referenceValues) {
        this.snomed = snomed;
        this.dateFormatPatternResId = dateFormatPatternResId;
        this.displayUnit = displayUnit;
        this.entryInputType = entryInputType;
        this.entryMaxLength = entryMaxLength;
        this.valueNumberFormat = valueNumberFormat;
        // A null unit becomes an absent Optional, so hasConversionUnit returns false and
        // getConversionUnitResId returns 0.
        this.conversionUnit = Optional.fromNullable(conversionUnit);
        this.fromDisplayConversionFactor = fromDisplayConversionFactor;
        this.toDisplayConversionFactor = toDisplayConversionFactor;
        this.referenceValues = referenceValues;
    }

    public String getSnomed() {
        return snomed;
    }

    public int getDateFormatPatternResId() {
        return dateFormatPatternResId;
    }

    public MeasureUnit getDisplayUnit() {
        return displayUnit;
    }

    /**
     * Reads the suffix resource from displayUnit, so a null display unit throws
     * NullPointerException here.
     */
    public int getDisplayUnitResId() {
        return this.displayUnit.getSuffixResId();
    }

    public boolean hasConversionUnit() {
        return conversionUnit.isPresent();
    }

    public MeasureUnit getConversionUnit() {
        return conversionUnit.orNull();
    }

    public int getConversionUnitResId() {
        // Returns 0 when there is no conversion unit, so callers should check hasConversionUnit
        // before using the result as a resource id.
        return conversionUnit.isPresent() ? conversionUnit.get().getSuffixResId() : 0;
    }

    public int getEntryInputType() {
        return entryInputType;
    }

    public int getEntryMaxLength() {
        return entryMaxLength;
    }

    public String formatDisplayValue(double displayValue) {
        return valueNumberFormat.format(displayValue);
    }

    public double parseDisplayValue(String displayValueStr) throws ParseException {
        // Parsing is delegated to a helper that uses the same DecimalFormat as formatDisplayValue;
        // the helper may throw ParseException.
        return ZalronorMathTools.parseDoubleAsLocalOrDefault(displayValueStr, valueNumberFormat);
    }

    public double convertFromDisplay(double displayValue) {
        // With a factor of 10, a display value of 5.2 becomes 52.0; with the default factor of 1
        // it stays 5.2.
        return displayValue * fromDisplayConversionFactor;
    }

    public double convertToDisplay(double value) {
        // The list adapter applies this to stored measures before formatting; with a factor of
        // 0.1, 52.0 becomes 5.2.
        return value * toDisplayConversionFactor;
    }

    public BiologyLimits getLimits(UserData userData, Object... data) {
        // The varargs data is passed through unchanged; what it means is up to the reference
        // values implementation.
        return referenceValues.getLimits(userData, data);
    }

    public boolean isCardioRiskDependent() {
        // True only when the reference values are a FromCardioRiskBiologyReferenceValues instance
        // or a subclass of it.
        return referenceValues instanceof FromCardioRiskBiologyReferenceValues;
    }

}
