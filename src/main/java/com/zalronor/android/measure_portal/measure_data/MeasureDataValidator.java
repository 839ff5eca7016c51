/*
 * Date checks shared by measure validators: a measure must not be in the future and must come
 * strictly after the user's birth.
 */
package com.zalronor.android.measure_portal.measure_data;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class MeasureDataValidator {

    public static boolean isDateValid(DateTime measureDateTime, DateTime userDateOfBirth) {
        // The comparison uses instants, so a measure at the exact birth instant is rejected.
        return !measureDateTime.isAfterNow() && userDateOfBirth.isBefore(measureDateTime);
    }

    public static boolean isDateValid(LocalDate measureDate, DateTime userDateOfBirth) {
        LocalDate currentLocalDate = LocalDate.now(DateTimeZone.getDefault());
        // The birth instant is turned into a local date in the default zone, so a measure on the
        // birth day itself is rejected.
        return !measureDate.isAfter(currentLocalDate) && userDateOfBirth.withZone(DateTimeZone.getDefault()).toLocalDate().isBefore(measureDate);
    }
}
