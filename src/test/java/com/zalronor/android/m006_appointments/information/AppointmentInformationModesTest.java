/*
 * Exercises AppointmentInformationActivity in the modes set by the extras of the intent it is
 * built with: an appointment type for a new appointment, an appointment file for an edit, a report
 * flag, or an appointment to plan. Each test signs in first, then builds the screen with
 * Robolectric and drives it by clicks. Dialogs are answered through ShadowDialog, and idle() runs
 * the pending main-looper work before asserting what the clicks caused. When the screen asks for a
 * date on its own, its positive button is pressed before anything else on the form is used.
 */
package com.zalronor.android.m006_appointments.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbAppointmentFileTable;
import com.zalronor.android.common.database.DbAppointmentToPlanTable;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.AppointmentToPlan;
import com.zalronor.android.m006_appointments.model.AppointmentType;
import com.zalronor.android.m006_appointments.preparation.AppointmentPreparationActivity;
import com.zalronor.android.m006_appointments.preparation.AppointmentTypeSelectionActivity;
import com.zalronor.android.zalronor_user.UserData;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

// The appointment information screen's flow follows its mode: a type that needs preparation
// (doctors, paramedics) leads on to the preparation screen while others are saved at once, the
// type picked on the screen switching between the two; editing offers an update and refuses
// crossed dates; a report asks only for the day. An appointment taken from a follow-up to plan
// takes that follow-up off the list.
@RunWith(RobolectricTestRunner.class)
public class AppointmentInformationModesTest {

    @Test
    public void typePickedOnTheScreenSwitchesFromSavingToPreparing() {
        CardioTestUser.signIn();
        Intent bloodTest = new Intent().putExtra("INTENT_EXTRA_APPOINTMENT_TYPE", AppointmentType.BLOOD_TEST);
        AppointmentInformationActivity screen = Robolectric.buildActivity(AppointmentInformationActivity.class, bloodTest).setup().get();
        // A blood test needs no preparation, so the save button is labelled for saving at once.
        assertEquals("Enregistrer", ((Button) screen.findViewById(R.id.appointment_save)).getText().toString());
        // The dialog that opens by itself is answered first. Its positive button keeps the
        // proposed date.
        CardioTestUser.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Tapping the type field starts the type selection screen instead of editing text in
        // place.
        screen.findViewById(R.id.appointment_type_field).performClick();
        Intent typeSelection = shadowOf(screen).getNextStartedActivity();
        assertEquals(AppointmentTypeSelectionActivity.class.getName(), typeSelection.getComponent().getClassName());
        // receiveResult hands the screen the reply the selection screen would send, with the
        // picked type under the appointmentType extra.
        shadowOf(screen).receiveResult(typeSelection, Activity.RESULT_OK,
                new Intent().putExtra("appointmentType", AppointmentType.GENERAL_PRACTITIONER));
        shadowOf(Looper.getMainLooper()).idle();
        // The field now shows the picked type's label, proving the result was applied.
        assertEquals("Médecin généraliste", ((EditText) screen.findViewById(R.id.appointment_type_field)).getText().toString());

        screen.findViewById(R.id.appointment_save).performClick();
        // Lets the click guard, shared by every screen, take clicks again once this test is over.
        shadowOf(Looper.getMainLooper()).idle();
        // A general practitioner needs preparation, so the same save button now starts the
        // preparation screen instead of saving.
        assertEquals(AppointmentPreparationActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editionRefusesCrossedDatesAndReportAsksOnlyForTheDay() {
        CardioTestUser.signIn();
        // Three days ahead at 10:00, with an end an hour earlier at 09:00. The end comes before
        // the start, which is the crossed case the screen must refuse.
        DateTime start = DateTime.now().plusDays(3).withTime(10, 0, 0, 0);
        AppointmentFileData crossed = new AppointmentFileData(start, start.minusHours(1), null,
                AppointmentType.BLOOD_TEST.getSnomed());
        // Giving the file an id makes it an existing appointment, which puts the screen in edit
        // mode.
        crossed.setId(12L);
        AppointmentInformationActivity edition = Robolectric.buildActivity(AppointmentInformationActivity.class,
                new Intent().putExtra("INTENT_EXTRA_APPOINTMENT_FILE", crossed)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Edit mode labels the button for an update and hides the add-to-calendar box.
        assertEquals("Modifier", ((Button) edition.findViewById(R.id.appointment_save)).getText().toString());
        assertEquals(View.GONE, edition.findViewById(R.id.appointment_edition_add_to_calendar).getVisibility());
        // Saving crossed dates opens an alert carrying the cross-date message, and the screen
        // stays open.
        edition.findViewById(R.id.appointment_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(edition.getString(R.string.add_appointment_cross_date_error),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertFalse(edition.isFinishing());

        // The report flag alone yields a form with no end time and no calendar box, leaving only
        // the day to fill in.
        AppointmentInformationActivity report = Robolectric.buildActivity(AppointmentInformationActivity.class,
                new Intent().putExtra("INTENT_EXTRA_FROM_APPOINTMENT_REPORT", true)).setup().get();
        assertEquals(View.GONE, report.findViewById(R.id.appointment_end_field).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.appointment_edition_add_to_calendar).getVisibility());
    }

    @Test
    public void appointmentTakenFromAFollowUpToPlanDiscardsIt() {
        UserData user = CardioTestUser.signIn();
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // A general practitioner visit three days ago serves as the report the follow-up comes
        // from.
        DateTime visit = DateTime.now().minusDays(3);
        AppointmentFileData report = new AppointmentFileData(visit, visit.plusMinutes(20), null,
                AppointmentType.GENERAL_PRACTITIONER.getSnomed());
        new DbAppointmentFileTable(db).createAppointmentFile(report, user.getId());
        DbAppointmentToPlanTable plans = new DbAppointmentToPlanTable(db);
        // The follow-up is a blood test created on the visit day and expiring thirty days later.
        // It is tied to the report through the report's uuid.
        plans.createAppointmentToPlan(new AppointmentToPlan(visit, AppointmentType.BLOOD_TEST.getSnomed(),
                visit.plusDays(30), report.getUuid()), user.getId());
        // The only pending follow-up is read back from the table, so the screen receives it
        // exactly as stored.
        AppointmentToPlan pending = plans.getAllAppointmentToPlanNonDiscarded(user.getId(), null).get(0);

        // As the home to-do list opens it: the type is the one to plan, the date is the proposal kept.
        AppointmentInformationActivity screen = Robolectric.buildActivity(AppointmentInformationActivity.class,
                new Intent().putExtra("ZALRONOR_APPOINTMENT_TO_PLAN", pending)).setup().get();
        CardioTestUser.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A blood test needs no preparation, so save stores the appointment at once and the screen
        // finishes.
        screen.findViewById(R.id.appointment_save).performClick();
        CardioTestUser.waitFor(screen::isFinishing);

        // An OK result together with an empty list of non-discarded follow-ups shows that saving
        // discarded the follow-up it came from.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(plans.getAllAppointmentToPlanNonDiscarded(user.getId(), null).isEmpty());
    }

    // Turning the device rebuilds the screen: the form the framework restores is kept and shown.
    @Test
    public void theScreenIsRebuiltWithItsForm() {
        CardioTestUser.signIn();
        DateTime start = DateTime.now().plusDays(3).withTime(10, 0, 0, 0);
        AppointmentFileData appointment = new AppointmentFileData(start, start.plusHours(1), null,
                AppointmentType.BLOOD_TEST.getSnomed());
        appointment.setId(12L);
        // The controller is kept rather than the activity, because recreate() replaces the
        // activity the controller holds.
        ActivityController<AppointmentInformationActivity> screen = Robolectric.buildActivity(
                AppointmentInformationActivity.class,
                new Intent().putExtra("INTENT_EXTRA_APPOINTMENT_FILE", appointment)).setup();
        // recreate() tears the screen down and rebuilds it through its saved state. get() then
        // returns the new instance.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The edit label shows that the rebuilt screen still holds the appointment along with its
        // id.
        assertEquals("Modifier", ((Button) screen.get().findViewById(R.id.appointment_save)).getText().toString());
    }
}
