/*
 * Drives the appointments screen under Robolectric against the local database. Each test signs in
 * a test user and writes appointment rows with DbAppointmentFileTable under that user's id. It
 * then builds AppointmentModuleActivity and reads its two lists, switching the ViewPager to reach
 * the second. Rows are written before the activity is built, so they are already in the database
 * when the screen sets up its lists. The second test swaps the default time zone and puts the old
 * one back in a finally block.
 */
package com.zalronor.android.m006_appointments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbAppointmentFileTable;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.AppointmentType;
import com.zalronor.android.m006_appointments.preparation.AppointmentPreparationActivity;
import com.zalronor.android.zalronor_user.UserData;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 8.1: the appointments screen lists the signed-in user's upcoming appointments on its first
// tab and past ones on its second; a tap on an upcoming appointment opens its preparation.
@RunWith(RobolectricTestRunner.class)
public class AppointmentModuleActivityTest {

    @Test
    public void upcomingAndPastAppointmentsAreListedOnTheirTabs() {
        // The signed-in user's id ties each row written below to the account whose appointments
        // the screen lists.
        UserData user = CardioTestUser.signIn();
        DbAppointmentFileTable appointments = new DbAppointmentFileTable(new DatabaseHelper(RuntimeEnvironment.getApplication()));
        // Five days ahead, from 09:00 to 09:30, so it can only be upcoming. Fixing the time of day
        // keeps the outcome the same whatever hour the test runs.
        DateTime next = DateTime.now().plusDays(5).withTime(9, 0, 0, 0);
        appointments.createAppointmentFile(new AppointmentFileData(next, next.plusMinutes(30), "Dr Martin",
                AppointmentType.CARDIOLOGIST.getSnomed()), user.getId());
        // Twenty days back, from 14:00 to 14:20, so it is wholly in the past and belongs on the
        // second tab.
        DateTime last = DateTime.now().minusDays(20).withTime(14, 0, 0, 0);
        appointments.createAppointmentFile(new AppointmentFileData(last, last.plusMinutes(20), "Dr Petit",
                AppointmentType.GENERAL_PRACTITIONER.getSnomed()), user.getId());

        AppointmentModuleActivity activity = Robolectric.buildActivity(AppointmentModuleActivity.class).setup().get();
        ListView upcoming = activity.findViewById(R.id.appointment_preparation_list);
        // The condition checks the adapter for null before counting, as the list may be filled
        // after setup. A count of exactly one shows that the past appointment was kept off this
        // tab.
        CardioTestUser.waitFor(() -> upcoming.getAdapter() != null && upcoming.getAdapter().getCount() == 1);
        View row = upcoming.getAdapter().getView(0, null, upcoming);
        // The row shows the type's label, not the practitioner's name.
        assertEquals("Cardiologue", ((TextView) row.findViewById(R.id.appointmentText)).getText().toString());

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        ListView past = activity.findViewById(R.id.appointment_history_list);
        CardioTestUser.waitFor(() -> past.getAdapter() != null && past.getAdapter().getCount() == 1);

        // Tapping the row built above at position 0 must start the preparation screen.
        // getNextStartedActivity returns the intent the activity asked to start.
        upcoming.performItemClick(row, 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppointmentPreparationActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void anAppointmentJustOverInParisIsListedAsPast() {
        // Ended half an hour ago on a phone set to Paris time, ahead of UTC.
        DateTimeZone zone = DateTimeZone.getDefault();
        // Set before any DateTime is made, so now() and the stored times all use the Paris zone.
        // The previous default, saved above, is restored in finally so that later tests keep
        // theirs.
        DateTimeZone.setDefault(DateTimeZone.forID("Europe/Paris"));
        try {
            UserData user = CardioTestUser.signIn();
            // Starts an hour ago and lasts thirty minutes, so it ended thirty minutes ago. Paris
            // is one or two hours ahead of UTC, more than that margin, so the appointment lands on
            // the past tab only when start, end and now are compared as instants.
            DateTime start = DateTime.now().minusHours(1);
            new DbAppointmentFileTable(new DatabaseHelper(RuntimeEnvironment.getApplication())).createAppointmentFile(
                    new AppointmentFileData(start, start.plusMinutes(30), "Dr Martin", AppointmentType.CARDIOLOGIST.getSnomed()),
                    user.getId());

            AppointmentModuleActivity activity = Robolectric.buildActivity(AppointmentModuleActivity.class).setup().get();
            ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
            ListView past = activity.findViewById(R.id.appointment_history_list);
            CardioTestUser.waitFor(() -> past.getAdapter() != null && past.getAdapter().getCount() == 1);
            ListView upcoming = activity.findViewById(R.id.appointment_preparation_list);
            // Waiting only for a non-null adapter before reading the count makes an empty upcoming
            // list a checked result, not a list that has not loaded yet.
            CardioTestUser.waitFor(() -> upcoming.getAdapter() != null);
            assertEquals(0, upcoming.getAdapter().getCount());
        } finally {
            DateTimeZone.setDefault(zone);
        }
    }
}
