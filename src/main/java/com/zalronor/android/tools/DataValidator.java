/*
 * Checks user-entered profile values against fixed inclusive bounds.
 */
package com.zalronor.android.tools;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.Years;

public class DataValidator {

    @Inject
    public DataValidator() {
    }

    public boolean isBirthDateValid(LocalDate birthdayDate) {
        // Whole years are counted up to today in the device's default zone. Someone whose
        // sixteenth birthday is today counts as 16, and therefore passes.
        final int currentAge = Years.yearsBetween(birthdayDate, new LocalDate(DateTimeZone.getDefault())).getYears();
        return currentAge <= 110 && currentAge >= 16;
    }

    public boolean isHeightValid(Integer height) {
        // Both ends are inclusive, so 100 and 230 pass while 99 and 231 fail.
        return height >= 100 && height <= 230;
    }
}
