package com.zalronor.android.healthmodule.temperature;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalronor.android.measure.temperature.TemperatureData;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;

// A temperature saved within the last 4 hours raises the fever alert (and its re-measure reminder)
// at 37.5 or under 36.5; for a followed patient (a disease, or the cancer follow-up) only at 38 or
// at 36 and under.
public class TemperatureAlertTest {
    private static final DateTime NOW = new DateTime(2026, 3, 10, 12, 0, DateTimeZone.UTC);

    private static boolean alert(boolean followedPatient, double celsius, int minutesAgo) {
        return TemperatureUtils.isTemperatureValueAlertTrigger(followedPatient,
                new TemperatureData("F-03000", celsius, NOW.minusMinutes(minutesAgo)), NOW);
    }

    @Test
    public void feverThresholdsOfOtherUsers() {
        assertTrue(alert(false, 37.5, 10));
        assertFalse(alert(false, 37.4, 10));
        assertTrue(alert(false, 36.4, 10));
        assertFalse(alert(false, 36.5, 10));
    }

    @Test
    public void feverThresholdsOfFollowedPatients() {
        assertFalse(alert(true, 37.8, 10));
        assertTrue(alert(true, 38.0, 10));
        assertFalse(alert(true, 36.3, 10));
        assertTrue(alert(true, 36.0, 10));
    }

    @Test
    public void onlyRecentMeasuresAlert() {
        assertTrue(alert(false, 39, 239));
        assertFalse(alert(false, 39, 240));
        assertFalse(TemperatureUtils.isTemperatureValueAlertTrigger(false, null, NOW));
    }
}
