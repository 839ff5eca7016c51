/*
 * Holds two shared BiologyItemConfigurator instances, one for each insulin code string. Both use
 * the same date-time format resource, measure unit, decimal number input type and number format,
 * and differ only in the code string.
 */
package com.zalronor.android.healthmodule.medication;

import android.text.InputType;

import com.zalronor.android.R;
import com.zalronor.android.healthmodule.biology.BiologyItemConfigurator;
import com.zalronor.android.measure.MeasureUnit;
import com.zalronor.android.tools.NumberFormats;

public class MedicationConstants {

    /**
     * The code string must match the one MedicationEditionActivity compares to pick the
     * long-acting title; a code it does not recognise gets an empty title there.
     */
    public static final BiologyItemConfigurator LONG_ACTING_INSULIN_CONFIGURATOR = new BiologyItemConfigurator(

        "CT-126215006",
        R.string.zalronor_history_medium_date_time_format,
        MeasureUnit.INTER_UNIT,
        InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
        5,
        NumberFormats.TWO_DIGIT_OPT_FORMAT,
        null
    );

    public static final BiologyItemConfigurator SHORT_ACTING_INSULIN_CONFIGURATOR = new BiologyItemConfigurator(
        "CT-325013000",
        R.string.zalronor_history_medium_date_time_format,
        MeasureUnit.INTER_UNIT,
        InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
        5,
        NumberFormats.TWO_DIGIT_OPT_FORMAT,
        null
    );

}
