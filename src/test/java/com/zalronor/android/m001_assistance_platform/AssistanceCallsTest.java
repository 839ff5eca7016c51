/*
 * Opens the drawer's call entries of the pathway activity under Robolectric and checks the dialog
 * shown and whether a dial intent goes out. Each test first rewrites the stored connection data so
 * that the signed-in user holds exactly the services it needs. It then starts a module by its
 * drawer id and idles the main looper so the dialog fragment gets attached. The dialog is found by
 * fragment tag and its button is clicked, and the shadow's record of started activities shows
 * whether a dial intent was sent.
 */
package com.zalronor.android.m001_assistance_platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.access.BusinessServiceId;
import com.zalronor.android.access.ZalronorService;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTasksActivity;
import com.zalronor.android.zalronor_user.UserData;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Assistance and emergency calls job: the drawer's call entries open the service's description
 * and dial its platform, or say it is unavailable; the surgery entry dials the hospital.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistanceCallsTest {

    /**
     * Robolectric's application, which the preference reads and writes and the string lookups
     * below all use.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The signed-in user, holding the given services as the server granted them. */
    private void holding(ZalronorService... services) {
        UserData user = CardioTestUser.signIn();
        // The token written by the sign-in is read back and reused, so replacing the connection
        // data keeps the session and changes only the service list.
        String token = ConnectionPreferences.load(app).getSecureToken();
        // Overwrites the stored connection with today's date and the given services; called with
        // no arguments, it would leave the user holding none.
        ConnectionPreferences.save(app, new UserConnectionData(user, LocalDate.now(), token, Lists.newArrayList(services)));
    }

    /**
     * The first parameter is the number dialled and the third the text shown in the dialog, as the
     * first test checks.
     */
    private static ZalronorService stressLine(boolean available) {
        return new ZalronorService(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_STRESS.id, available,
                new ZalronorService.ZalronorServiceParams("0800123456", "Ecoute+", "Des psychologues vous écoutent 24 h/24.", null, null, null));
    }

    private RecommendedMedicalTasksActivity openStressCall() {
        RecommendedMedicalTasksActivity activity = Robolectric.buildActivity(RecommendedMedicalTasksActivity.class).setup().get();
        activity.startModule(R.id.sliding_menu_assistance_call_stress);
        // Idling runs the pending fragment transaction, so the service dialog exists when the
        // caller looks it up by tag.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static AlertDialog dialogOf(RecommendedMedicalTasksActivity activity, String tag) {
        // If no fragment carries that tag this throws a NullPointerException, so a missing dialog
        // fails the test outright.
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void stressLineShowsItsDescriptionAndDialsThePlatform() {
        holding(stressLine(true));
        RecommendedMedicalTasksActivity activity = openStressCall();

        // The stress line's dialog is tagged with its service id.
        AlertDialog dialog = dialogOf(activity, BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_STRESS.id);
        assertEquals("Des psychologues vous écoutent 24 h/24.",
                ((TextView) dialog.findViewById(R.id.assistance_phone_call_text1)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // getNextStartedActivity consumes the first intent recorded; here it is the dial intent,
        // built as tel: plus the service number, so 0800123456 gives tel:0800123456.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0800123456", dial.getDataString());
    }

    @Test
    public void unavailableOrMissingLineSaysSoInsteadOfDialling() {
        // Held but closed for now: the call button explains it.
        holding(stressLine(false));
        RecommendedMedicalTasksActivity activity = openStressCall();
        dialogOf(activity, BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_STRESS.id)
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The explanation comes as a new alert dialog, so it is read from the latest dialog
        // Robolectric recorded rather than from the service dialog.
        assertEquals(app.getString(R.string.unavailable_service),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Null means the click started no activity at all, neither a dial nor any other.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void surgeryEmergencyCallDialsTheHospitalNumbers() {
        // The urology surgery service is held with no parameters, so the numbers come from the
        // saved surgery info instead.
        holding(new ZalronorService(BusinessServiceId.SERVICE_TYPE_SURGERY_UROLOGY.id, true, null));
        SurgeryInfo surgery = SurgeryInfo.mock(SurgeryPurpose.TRANSURETHRAL_PROSTATECTOMY.snomed, DateTime.now().plusDays(5), "Clinique du Parc");
        surgery.setContactPhoneNumber("0298000001");
        surgery.setEmergencyPhoneNumbers(new String[] {"0298000002", "0298000003"});
        // Saved before the activity is built, so the module finds these numbers when it opens.
        ConnectionPreferences.saveSurgeryInfo(app, surgery);
        RecommendedMedicalTasksActivity activity = Robolectric.buildActivity(RecommendedMedicalTasksActivity.class).setup().get();

        activity.startModule(R.id.sliding_menu_surgery_emergency_call);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = dialogOf(activity, "SURGERY_EMERGENCY_CALL_ALERT_FRAGMENT");
        ((View) dialog.findViewById(R.id.surgery_phone_call_button2).getParent()).performClick();

        // Clicking the row that holds the second button dials the first emergency number,
        // 0298000002, and not the contact number 0298000001.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Spaces are stripped from the scheme-specific part, so a number formatted as 02 98 00 00
        // 02 still matches.
        assertEquals("0298000002", dial.getData().getSchemeSpecificPart().replace(" ", ""));
    }
}
