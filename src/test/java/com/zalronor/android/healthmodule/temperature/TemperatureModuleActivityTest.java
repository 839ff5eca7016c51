/*
 * Two Robolectric tests of the temperature module screen, both feeding it through rows inserted
 * straight into the symptomatic data table. The first checks the dashboard header and fever
 * advice, that the add button targets the entry screen, and that the header opens a history
 * listing the one temperature. The second pins the default time zone and the Joda clock so that
 * the header's age text is computed at a fixed instant. It restores both in a finally block.
 */
package com.zalronor.android.healthmodule.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.healthmodule.BodyTestUser;
import com.zalronor.android.measure.temperature.TemperatureData;
import com.zalronor.android.zalronor_user.UserData;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Temperature job, module screen: the dashboard shows the last temperature and its fever advice,
// its add button opens the entry screen and its header the history, which lists the temperature.
@RunWith(RobolectricTestRunner.class)
public class TemperatureModuleActivityTest {

    @Test
    public void savedTemperatureShowsOnTheDashboardAndInTheHistory() {
        UserData user = BodyTestUser.signIn();
        // At 39, the one-hour-old temperature is above the fever thresholds, which is why the
        // advice text is expected on the screen.
        new DbSymptomaticDataTable(new DatabaseHelper(RuntimeEnvironment.getApplication()))
                .insertSymptomaticData(new TemperatureData("F-03000", 39, DateTime.now().minusHours(1)), user.getId());

        TemperatureModuleActivity module = Robolectric.buildActivity(TemperatureModuleActivity.class).setup().get();
        assertTrue(BodyTestUser.shows(module.findViewById(R.id.temperature_header_block), "39"));
        assertTrue(BodyTestUser.shows(module.getWindow().getDecorView(), "Vous avez de la fièvre"));
        module.findViewById(R.id.temperature_add_value).performClick();
        // Only the class of the started intent is checked; the entry screen itself is never built.
        assertEquals(TemperatureEditionActivity.class.getName(),
                shadowOf(module).getNextStartedActivity().getComponent().getClassName());

        module.findViewById(R.id.temperature_header_block).performClick();
        Intent next = shadowOf(module).getNextStartedActivity();
        // The detailed activity is built from the recorded intent so it receives the module's
        // extras.
        TemperatureDetailedActivity detailed = Robolectric.buildActivity(TemperatureDetailedActivity.class, next).setup().get();
        ListView history = detailed.findViewById(R.id.historyList);
        // Exactly one history entry, because only one temperature was inserted for this user.
        assertEquals(1, history.getAdapter().getCount());
        assertTrue(BodyTestUser.shows(history.getChildAt(0), "39 °C"));
    }

    @Test
    public void aTemperatureTakenMoreThanADayAgoShowsAllItsHours() {
        // On the day clocks go back in Paris, the day before noon lasts 25 hours, so a temperature
        // taken 24h30 before is still the last one of the header.
        DateTimeZone zone = DateTimeZone.getDefault();
        DateTimeZone.setDefault(DateTimeZone.forID("Europe/Paris"));
        try {
            UserData user = BodyTestUser.signIn();
            // With the clock fixed, DateTime.now() returns the same instant for the insert below
            // and for the activity's age computation.
            DateTimeUtils.setCurrentMillisFixed(new DateTime(2024, 10, 27, 12, 0).getMillis());
            new DbSymptomaticDataTable(new DatabaseHelper(RuntimeEnvironment.getApplication()))
                    .insertSymptomaticData(new TemperatureData("F-03000", 38, DateTime.now().minusHours(24).minusMinutes(30)), user.getId());

            TemperatureModuleActivity module = Robolectric.buildActivity(TemperatureModuleActivity.class).setup().get();
            // The age is expected in hours and minutes even though it is past 24 hours.
            assertTrue(BodyTestUser.shows(module.findViewById(R.id.temperature_header_block), "il y a 24h30"));
        } finally {
            // The system clock and the saved zone are restored even if an assertion fails.
            DateTimeUtils.setCurrentMillisSystem();
            DateTimeZone.setDefault(zone);
        }
    }
}
