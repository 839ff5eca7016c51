/*
 * Each step needs the one before it to have finished: sign in, fill and save the edition form,
 * then check the activity result, the alarm manager's queue and a freshly built module screen. The
 * wait on isFinishing comes before any check, so the result code, the alarm and the module's load
 * all see the completed save.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.healthmodule.CardioTestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

// Blood pressure job: a signed-in user enters a reading on the edition screen; a hypertensive
// reading of today schedules the next-measure reminder, and the module's dashboard shows it.
@RunWith(RobolectricTestRunner.class)
public class BloodPressureEditionActivityTest {

    @Test
    public void aReadingEnteredIsStoredRemindedAndShownOnTheDashboard() {
        // Sign-in comes before any activity is built, so every screen below runs for the same
        // signed-in user.
        CardioTestUser.signIn();

        BloodPressureEditionActivity edition = Robolectric.buildActivity(BloodPressureEditionActivity.class).setup().get();
        ((EditionRowView) edition.findViewById(R.id.systolic_row)).setEntryText("145");
        ((EditionRowView) edition.findViewById(R.id.diastolic_row)).setEntryText("92");
        edition.findViewById(R.id.blood_pressure_save).performClick();
        // waitFor polls until the edition has called finish(), so the result code read next is the
        // one its save set.
        CardioTestUser.waitFor(edition::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edition).getResultCode());

        // 145/92 is a grade 1 hypertension: the next measure is asked for in six weeks.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) edition.getSystemService(Context.ALARM_SERVICE));
        // 42 days × 24 h × 3600 s × 1000 ms = 3,628,800,000 ms. That is more than an int holds, so
        // the 42L literal keeps the whole product in long arithmetic.
        long sixWeeks = System.currentTimeMillis() + 42L * 24 * 3600 * 1000;
        // An alarm matches only if it has a PendingIntent aimed at BloodPressureAlarmReceiver and
        // fires within one hour of now + six weeks. The hour of slack absorbs the time between the
        // save and this clock read.
        assertTrue(alarms.getScheduledAlarms().stream().anyMatch(alarm -> alarm.operation != null
                && BloodPressureAlarmReceiver.class.getName().equals(
                        shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())
                && Math.abs(alarm.getTriggerAtMs() - sixWeeks) < 3600 * 1000));

        // The module screen is built only after the save, and its text is polled because the
        // last-measure view may be absent or empty until its data has loaded.
        BloodPressureModuleActivity module = Robolectric.buildActivity(BloodPressureModuleActivity.class).setup().get();
        CardioTestUser.waitFor(() -> {
            TextView lastMeasures = module.findViewById(R.id.view_blood_pressure_last_measure_text);
            return lastMeasures != null && lastMeasures.getText().toString().contains("145/92");
        });
    }
}
