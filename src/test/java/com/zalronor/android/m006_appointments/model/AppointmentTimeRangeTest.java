package com.zalronor.android.m006_appointments.model;

import static org.junit.Assert.assertEquals;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.junit.Test;

// An appointment to plan is saved as a creation date and an expiration date (creation + the chosen
// range); the report shows it again under the range found from the whole days between the two.
public class AppointmentTimeRangeTest {

    @Test
    public void chosenRangeIsShownAgainEvenAcrossDaylightSavingTime() {
        DateTimeZone paris = DateTimeZone.forID("Europe/Paris");
        // The night of 30 to 31 March 2025 loses an hour.
        DateTime creation = new DateTime(2025, 3, 20, 18, 30, paris);
        for (AppointmentTimeRange range : AppointmentTimeRange.values()) {
            DateTime expiration = creation.plus(range.period);
            Days days = Days.daysBetween(creation.toLocalDate(), expiration.toLocalDate());
            assertEquals(range, AppointmentTimeRange.find(days));
        }
    }

    @Test
    public void weekCountedDurationsFallInTheirRangeAndOthersAreAsap() {
        assertEquals(AppointmentTimeRange.OneMonth, AppointmentTimeRange.find(Days.days(28)));
        assertEquals(AppointmentTimeRange.ThreeMonths, AppointmentTimeRange.find(Days.days(84)));
        assertEquals(AppointmentTimeRange.SixMonths, AppointmentTimeRange.find(Days.days(168)));
        assertEquals(AppointmentTimeRange.OneYearAndMore, AppointmentTimeRange.find(Days.days(336)));
        assertEquals(AppointmentTimeRange.ASAP, AppointmentTimeRange.find(Days.days(45)));
    }
}
