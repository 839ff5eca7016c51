/*
 * Drives SymptomConductActivity, which lists each declared symptom's title and advice and may
 * offer a hospital call. surgeryPatient signs in the test user and saves a connection carrying the
 * service and a surgery three days past. The hip test reaches the screen through the edition
 * screen's save. The urology test opens it directly with a prepared declaration, as the history
 * does, and opens it again after storing a completed catheter removal task. The advice helpers
 * read the screen's list as title/advice pairs and build the expected pairs from the same string
 * resources.
 */
package com.zalronor.android.healthmodule.symptom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.access.BusinessServiceId;
import com.zalronor.android.access.ZalronorService;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.measure.symptomatic.SymptomaticData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.subjects.PublishSubject;

// The advice given per declared surgery symptom: by surgery, by whether the urinary catheter is
// out, with the hospital call offered (and placed through the call dialog) only where a symptom
// needs it and the service grants it.
@RunWith(RobolectricTestRunner.class)
public class SymptomConductTest {

    @Test
    public void aHipPatientsTickedFeverLeadsToItsAdviceWithoutCall() {
        Application app = RuntimeEnvironment.getApplication();
        // The hip surgery is paired with the orthopedics service.
        surgeryPatient(SurgeryPurpose.TOTAL_HIP_ARTHROPLASTY, BusinessServiceId.SERVICE_TYPE_SURGERY_ORTHOPEDICS);
        // SurgerySymptoms.to fills the intent with the declaration configuration the edition
        // screen reads.
        PatientDeclarationEditionActivity edition = Robolectric.buildActivity(PatientDeclarationEditionActivity.class,
                DeclarationConfiguration.SurgerySymptoms.to(new Intent(app, PatientDeclarationEditionActivity.class))).setup().get();
        // Idling lets the checklist fill before its first item is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView checklist = edition.findViewById(R.id.symptom_list);
        // FEVER must be at position 0, since the click below targets that row.
        assertEquals(Symptom.FEVER.snomedCode, ((SymptomItemState) checklist.getItemAtPosition(0)).getSnomed());
        checklist.performItemClick(checklist.getAdapter().getView(0, null, checklist), 0, 0);
        edition.findViewById(R.id.symptom_edition_save).performClick();
        // Saving finishes the edition screen asynchronously; the started conduct screen is read
        // only once it is finishing.
        CardioTestUser.waitFor(edition::isFinishing);

        // The conduct screen is not launched by Robolectric; its intent is taken from the shadow
        // and built below.
        Intent conduct = shadowOf(edition).getNextStartedActivity();
        assertEquals(SymptomConductActivity.class.getName(), conduct.getComponent().getClassName());
        SymptomConductActivity screen = Robolectric.buildActivity(SymptomConductActivity.class, conduct).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.symptom_conduct_warning).getVisibility());
        // The whole map is compared, so fever must be the only symptom listed and must carry the
        // treatment-taken advice.
        assertEquals(advice(screen, R.string.surgery_symptom_fever, R.string.surgery_symptom_conduct_treatment_taken), advice(screen));
        // GONE here, against VISIBLE in the urology test below.
        assertEquals(View.GONE, screen.findViewById(R.id.symptom_conduct_phone_call).getVisibility());
    }

    @Test
    public void urologyAdviceFollowsTheCatheterAndOffersTheCall() {
        UserData user = surgeryPatient(SurgeryPurpose.TRANSURETHRAL_PROSTATECTOMY, BusinessServiceId.SERVICE_TYPE_SURGERY_UROLOGY);
        // Built in memory rather than saved, and handed to the screen as a past declaration.
        SymptomaticData declared = new SymptomaticData(DeclarationConfiguration.SurgerySymptoms.snomedCode, DateTime.now(DateTimeZone.UTC),
                Lists.newArrayList("CT-267064002", "CT-278017001"), null);

        // Catheter still in place: retention has its catheter advice, malodorous urine none.
        SymptomConductActivity screen = conductScreen(declared);
        // Advice for each symptom is looked up by its bulleted title.
        Map<String, String> expected = advice(screen, R.string.surgery_symptom_retention_of_urine,
                R.string.surgery_symptom_conduct_urine_retention_catheter);
        expected.putAll(advice(screen, R.string.surgery_symptom_malodorous_urine, R.string.surgery_symptom_conduct_no_conduct));
        assertEquals(expected, advice(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.symptom_conduct_phone_call).getVisibility());
        // The click opens the call dialog; idling commits the fragment before it is looked up by
        // its tag.
        screen.findViewById(R.id.symptom_conduct_phone_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("SURGERY_EMERGENCY_CALL_ALERT_FRAGMENT"));

        // Once the catheter removal task is done, retention gets the advice without catheter.
        DateTime removed = DateTime.now(DateTimeZone.UTC).minusDays(1);
        // A completed catheter removal task for this surgery, created two days ago and completed
        // yesterday. The screen checks it to choose the no-catheter advice.
        new DbRecommendedMedicalTaskTable(new DatabaseHelper(RuntimeEnvironment.getApplication()), PublishSubject.create())
                .createRecommendedMedicalTask(new RecommendedMedicalTaskData(
                        SnomedCtCodes.SURGERY_TASK_REMOVAL_OF_URINARY_CATHETER_POSTOPERATIVE.apply(SurgeryPurpose.TRANSURETHRAL_PROSTATECTOMY),
                        TaskSeverity.NORMAL, removed.minusDays(1), null, removed), user.getId());
        // A new screen is built, so the advice is chosen again with the new task in the database.
        screen = conductScreen(declared);
        assertEquals(Html.fromHtml(screen.getString(R.string.surgery_symptom_conduct_urine_retention_no_catheter)).toString(),
                advice(screen).get(title(screen, R.string.surgery_symptom_retention_of_urine)));
    }

    /** A signed-in patient of the given surgery, with the service the hospital gave. */
    private static UserData surgeryPatient(SurgeryPurpose surgery, BusinessServiceId service) {
        Application app = RuntimeEnvironment.getApplication();
        UserData user = CardioTestUser.signIn();
        // The session holds the services that sign-in received.
        UserConnectionData connection = new UserConnectionData(user, LocalDate.now(), ConnectionPreferences.load(app).getSecureToken(),
                ImmutableList.of(new ZalronorService(service.id, true,
                        new ZalronorService.ZalronorServiceParams("0102030405", null, null, null, null, null))));
        SurgeryInfo surgeryInfo = new SurgeryInfo();
        surgeryInfo.setSnomedCode(surgery.snomed);
        // Three days after the surgery, so the follow-up is already running.
        surgeryInfo.setSurgeryDate(DateTime.now().minusDays(3));
        surgeryInfo.setContactPhoneNumber("0102030405");
        surgeryInfo.setEmergencyPhoneNumbers(new String[]{"15", "112"});
        connection.setSurgeryInfo(surgeryInfo);
        // The screens read the service and the surgery from the saved connection.
        ConnectionPreferences.save(app, connection);
        return user;
    }

    /** The conduct screen as the history opens it for a past declaration. */
    private static SymptomConductActivity conductScreen(SymptomaticData declared) {
        Application app = RuntimeEnvironment.getApplication();
        // The declaration rides in the ZALRONOR_SYMPTOMATIC_DATA extra.
        return Robolectric.buildActivity(SymptomConductActivity.class, new Intent(app, SymptomConductActivity.class)
                .putExtra("ZALRONOR_SYMPTOMATIC_DATA", declared)).setup().get();
    }

    /** Symptom title to advice text, as the screen lists them. */
    private static Map<String, String> advice(SymptomConductActivity screen) {
        // Children alternate: child 0 is a title, child 1 its advice, child 2 the next title, and
        // so on.
        LinearLayout list = screen.findViewById(R.id.symptom_conduct_list);
        Map<String, String> shown = new HashMap<>();
        // Stepping by two with i + 1 < count pairs each title with the next child; an odd last
        // child is left out.
        for (int i = 0; i + 1 < list.getChildCount(); i += 2) {
            shown.put(((TextView) list.getChildAt(i)).getText().toString(), ((TextView) list.getChildAt(i + 1)).getText().toString());
        }
        // Fails on an empty list, so an empty map can never pass as equal to an empty expectation.
        assertTrue(list.getChildCount() > 0);
        return shown;
    }

    private static Map<String, String> advice(SymptomConductActivity screen, int symptom, int conduct) {
        Map<String, String> expected = new HashMap<>();
        // Html.fromHtml strips the resource's markup, so the expected text matches what the
        // TextView shows.
        expected.put(title(screen, symptom), Html.fromHtml(screen.getString(conduct)).toString());
        return expected;
    }

    private static String title(SymptomConductActivity screen, int symptom) {
        String text = screen.getString(symptom);
        // Bullet, space, then the string with its first letter upper-cased: "abc" becomes "• Abc".
        // An empty string would throw on charAt(0).
        return "• " + Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
