/*
 * Runs the add-and-prepare journey one screen at a time. Each activity is built from the intent
 * the previous one asked to start, read with getNextStartedActivity. Replies from screens not
 * built here are fed back with receiveResult. The calendar provider from
 * CalendarEventReferenceTest is registered, both calendar permissions are granted, and the app's
 * calendar is created before the first screen opens. Outcomes are checked in the result intent,
 * the sync log table, the provider's event rows and the reloaded upcoming list. The second test
 * checks that an existing appointment saved again unchanged ends with RESULT_OK.
 */
package com.zalronor.android.m006_appointments.preparation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.zalronor.android.R;
import com.zalronor.android.common.calendar.CalendarRepository;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbAppointmentFileTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.healthmodule.symptom.Symptom;
import com.zalronor.android.m006_appointments.AppointmentInfoListItem;
import com.zalronor.android.m006_appointments.AppointmentModuleActivity;
import com.zalronor.android.m006_appointments.CalendarEventReferenceTest.CalendarEvents;
import com.zalronor.android.m006_appointments.information.AppointmentInformationActivity;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.AppointmentType;
import com.zalronor.android.zalronor_user.UserData;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// Job 8.2: from the appointments screen a signed-in user adds an appointment: picks the general
// practitioner, keeps the proposed date, asks for a calendar event, then prepares it with a
// question and a symptom. The appointment is stored with them and queued for sync, its event is
// written to the app's calendar, and the upcoming list shows it.
@RunWith(RobolectricTestRunner.class)
public class AppointmentPreparationFlowTest {

    @Test
    public void appointmentCreatedAndPreparedIsStoredSyncedAndInTheCalendar() {
        UserData user = CardioTestUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front, so the information screen's calendar checks later
        // find them already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // The provider instance is kept so its event rows can be read at the end.
        CalendarEvents calendar = Robolectric.setupContentProvider(CalendarEvents.class, CalendarContract.AUTHORITY);
        // Creating the app's calendar now gives the later event insert a calendar to write to.
        // single() waits for the creation to complete.
        new CalendarRepository().createZalronorCalendar(app, "jean@example.org").toBlocking().single();

        AppointmentModuleActivity module = Robolectric.buildActivity(AppointmentModuleActivity.class).setup().get();
        // The add button opens a menu, and its appointment entry starts the selection screen.
        module.findViewById(R.id.health_appointment_add).performClick();
        module.findViewById(R.id.health_appointment_menu_add_appointment).performClick();
        Intent toSelection = shadowOf(module).getNextStartedActivity();

        AppointmentSelectionActivity selection = Robolectric.buildActivity(AppointmentSelectionActivity.class, toSelection).setup().get();
        ListView types = selection.findViewById(R.id.appointment_search_list);
        // A count above one shows the list is filled. The list mixes entries that are not
        // appointment types.
        CardioTestUser.waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() > 1);
        int gp = 0;
        // Adapter items are kotlin.Pair values. The index stops at the first one whose second
        // member is an AppointmentInfoListItem for the general practitioner.
        while (!(((kotlin.Pair<?, ?>) types.getAdapter().getItem(gp)).getSecond() instanceof AppointmentInfoListItem
                && ((AppointmentInfoListItem) ((kotlin.Pair<?, ?>) types.getAdapter().getItem(gp)).getSecond()).type
                == AppointmentType.GENERAL_PRACTITIONER)) {
            gp++;
        }
        // A null view is enough here, because the click is identified by position and id.
        types.performItemClick(null, gp, gp);
        Intent toInformation = shadowOf(selection).getNextStartedActivity();
        assertEquals(AppointmentInformationActivity.class.getName(), toInformation.getComponent().getClassName());

        // The screen opens the start date picker on its own; its proposal (the next full hour) is kept.
        AppointmentInformationActivity information = Robolectric.buildActivity(AppointmentInformationActivity.class, toInformation).setup().get();
        CardioTestUser.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle() runs the work queued by accepting the date before the rest of the form is used.
        shadowOf(Looper.getMainLooper()).idle();
        CheckBox inCalendar = information.findViewById(R.id.appointment_edition_add_to_calendar);
        inCalendar.performClick();
        // The box ticks itself on a click: untick it, so that the wait sees the screen's answer once
        // the calendar permission and the app's calendar are checked.
        inCalendar.setChecked(false);
        CardioTestUser.waitFor(inCalendar::isChecked);
        // A general practitioner needs preparation, so saving starts the preparation screen
        // instead of storing the appointment at once.
        information.findViewById(R.id.appointment_save).performClick();
        Intent toPreparation = shadowOf(information).getNextStartedActivity();

        AppointmentPreparationActivity preparation = Robolectric.buildActivity(AppointmentPreparationActivity.class, toPreparation).setup().get();
        ((EditText) preparation.findViewById(R.id.appointment_file_reminder_text)).setText("Renouveler l'ordonnance ?");
        // idle() lets the screen take in the typed question before the symptom screen is opened.
        shadowOf(Looper.getMainLooper()).idle();
        preparation.findViewById(R.id.appointment_file_add_symptoms).performClick();
        // The symptom screen is never built. Its reply is supplied directly as a list of symptom
        // codes under the payload extra.
        Intent toSymptoms = shadowOf(preparation).getNextStartedActivity();
        ArrayList<String> symptoms = new ArrayList<>();
        // Symptoms travel as their codes, and the saved file turns the code back into
        // Symptom.FEVER, as the assertion below checks.
        symptoms.add(Symptom.FEVER.snomedCode);
        shadowOf(preparation).receiveResult(toSymptoms, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("INTENT_EXTRA_PATIENT_DECLARATION_PAYLOAD", symptoms));
        shadowOf(Looper.getMainLooper()).idle();
        preparation.findViewById(R.id.appointment_file_save).performClick();
        // Saving stores the appointment, then finishes with RESULT_OK and puts the file in the
        // result intent.
        CardioTestUser.waitFor(preparation::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(preparation).getResultCode());

        // The saved appointment is read from the result under the same key the information screen
        // uses to take in an appointment file.
        AppointmentFileData saved = shadowOf(preparation).getResultIntent().getParcelableExtra("INTENT_EXTRA_APPOINTMENT_FILE");
        assertEquals(AppointmentType.GENERAL_PRACTITIONER.getSnomed(), saved.getAppointmentType());
        assertEquals(Symptom.FEVER, saved.getSymptoms().get(0));
        // The typed question leaves a reminder uuid on the saved appointment.
        assertTrue(saved.getReminderUuid() != null);
        // The sync log is read for the user's uuid. One of its entries must be of type
        // APPOINTMENT_REPORT and carry the appointment's uuid.
        assertTrue(new DbSyncLogItemTable(new DatabaseHelper(app)).getAllSyncLogItem(user.getUuid()).stream()
                .anyMatch(item -> "APPOINTMENT_REPORT".equals(item.getType()) && saved.getUuid().equals(item.getUuid())));
        // Read straight from the provider's events table: there must be exactly one event, titled
        // with the type's label and starting at the appointment's start in milliseconds.
        List<ContentValues> events = calendar.rows(CalendarContract.Events.CONTENT_URI);
        assertEquals(1, events.size());
        assertEquals("Médecin généraliste", events.get(0).getAsString(CalendarContract.Events.TITLE));
        assertEquals(saved.getAppointmentDate().getMillis(), (long) events.get(0).getAsLong(CalendarContract.Events.DTSTART));

        // The result goes back through the selection screen (request 1017) to the list, which reloads.
        module.onActivityResult(1017, Activity.RESULT_OK, shadowOf(preparation).getResultIntent());
        ListView upcoming = module.findViewById(R.id.appointment_preparation_list);
        // After the reload, the new appointment is the only upcoming row.
        CardioTestUser.waitFor(() -> upcoming.getAdapter() != null && upcoming.getAdapter().getCount() == 1);
    }

    // An upcoming appointment opened from the list and saved as it stands is stored again: the
    // list hears of a success, not an error.
    @Test
    public void anUpcomingAppointmentSavedUnchangedEndsInSuccess() {
        UserData user = CardioTestUser.signIn();
        // A general practitioner appointment five days ahead at 09:00, so tapping it in the list
        // opens preparation directly.
        DateTime next = DateTime.now().plusDays(5).withTime(9, 0, 0, 0);
        new DbAppointmentFileTable(new DatabaseHelper(RuntimeEnvironment.getApplication())).createAppointmentFile(
                new AppointmentFileData(next, next.plusMinutes(30), "Dr Martin", AppointmentType.GENERAL_PRACTITIONER.getSnomed()),
                user.getId());

        AppointmentModuleActivity module = Robolectric.buildActivity(AppointmentModuleActivity.class).setup().get();
        ListView upcoming = module.findViewById(R.id.appointment_preparation_list);
        CardioTestUser.waitFor(() -> upcoming.getAdapter() != null && upcoming.getAdapter().getCount() == 1);
        // The row view built by the adapter is passed with position 0 to mimic a tap on it.
        upcoming.performItemClick(upcoming.getAdapter().getView(0, null, upcoming), 0, 0);

        // The screen is built from the intent the list asked to start, which carries the stored
        // appointment.
        AppointmentPreparationActivity preparation = Robolectric.buildActivity(AppointmentPreparationActivity.class,
                shadowOf(module).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        preparation.findViewById(R.id.appointment_file_save).performClick();
        CardioTestUser.waitFor(preparation::isFinishing);
        // RESULT_OK is what the list reads as a success.
        assertEquals(Activity.RESULT_OK, shadowOf(preparation).getResultCode());
    }
}
