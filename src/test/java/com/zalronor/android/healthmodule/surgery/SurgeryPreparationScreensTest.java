/*
 * Opens each surgery preparation screen for a patient whose prostatectomy is saved 21 days ahead.
 * It then acts on the screen through list taps or button clicks. Where a screen saves something,
 * the test waits for it to finish, then checks the result code and the rows written to the
 * database that the shared helper opens. The guide test instead reads the activity it started.
 */
package com.zalronor.android.healthmodule.surgery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbAdmissionDocumentTable;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.documents.DocumentComprehensionWebviewActivity;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.surgery.assistant.AssistantSurgeryStoppedActivity;
import com.zalronor.android.zalronor_user.UserData;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Surgery preparation job: the admission documents checklist, the way home after the surgery, the
 * surgery guide and the end-of-follow-up screen, for a patient awaiting a prostatectomy.
 */
@RunWith(RobolectricTestRunner.class)
public class SurgeryPreparationScreensTest {

    /**
     * One application for the test; the helper below and the saved surgery info both use it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both tables read in the assertions open through this helper.
     */
    private final DatabaseHelper db = new DatabaseHelper(app);

    /**
     * Signs in the test user and saves a surgery at the hospital whose name the end-of-follow-up
     * screen shows.
     */
    private UserData patient() {
        UserData user = CardioTestUser.signIn();
        ConnectionPreferences.saveSurgeryInfo(app, SurgeryInfo.mock(SurgeryPurpose.TRANSURETHRAL_PROSTATECTOMY.snomed,
                DateTime.now().plusDays(21), "Clinique du Parc"));
        return user;
    }

    /**
     * Builds a fresh row view for the position and clicks it through the list, passing the
     * position as the row id too, so the item click listener receives what a real tap would
     * deliver.
     */
    private static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void admissionChecklistIsKeptAndDoneOnceTheRequiredDocumentsAreTicked() {
        UserData user = patient();
        Activity activity = Robolectric.buildActivity(AdmissionDocumentEditionActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.document_key_list);

        // Required section header, its four documents, optional section header, three, then save.
        for (int position = 1; position <= 4; position++) {
            tap(list, position);
        }
        // The last adapter position is the save row, whatever number of optional rows comes before
        // it.
        tap(list, list.getAdapter().getCount() - 1);
        // The save completes asynchronously; waitFor returns once the activity is finishing.
        CardioTestUser.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The number of ticked rows must equal the size of the required documents list, so the
        // stored keys cover those documents.
        assertEquals(SurgeryConstants.ADMISSION_REQUIRED_DOCUMENTS.size(),
                new DbAdmissionDocumentTable(db).getDocumentKeys(user.getId()).size());
    }

    @Test
    public void taxiHomeIsWarnedAboutAndSaved() {
        UserData user = patient();
        Activity activity = Robolectric.buildActivity(HomeTransportationEditionActivity.class).setup().get();
        View warning = activity.findViewById(R.id.home_transportation_taxi_warning);
        // The warning starts hidden before any transport is chosen.
        assertEquals(View.INVISIBLE, warning.getVisibility());

        activity.findViewById(R.id.home_transportation_taxi).performClick();
        // Choosing the taxi alone reveals the warning, before anything is saved.
        assertEquals(View.VISIBLE, warning.getVisibility());
        activity.findViewById(R.id.home_transportation_save_button).performClick();
        CardioTestUser.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Kept on the phone; the task it completes is what the pathway syncs.
        assertEquals(1, new DbSymptomaticDataTable(db).fetchBySnomed(user.getId(), "CT-710351004").size());
    }

    @Test
    public void surgeryGuideOpensTheChosenDocument() {
        patient();
        Activity activity = Robolectric.buildActivity(SurgeryGuideActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.informationItemList);

        // The first row is the first section's title; the next one its first document.
        tap(list, 1);

        // Reading the next started activity from the shadow shows where the tap led without
        // launching it.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DocumentComprehensionWebviewActivity.class.getName(), opened.getComponent().getClassName());
        // Only the prefix is checked, so any document under that folder passes.
        assertTrue(opened.getStringExtra("DOCUMENT_ID").startsWith("ch-cornouaille/CT-90199006/"));
    }

    @Test
    public void endOfFollowUpNamesTheHospitalAndClosesOnAcknowledgement() {
        patient();
        Activity activity = Robolectric.buildActivity(AssistantSurgeryStoppedActivity.class).setup().get();

        // The hospital name in the message is the one saved by patient().
        assertEquals("Votre suivi par Clinique du Parc est terminé. Les services liés à votre intervention ne sont plus disponibles.",
                ((TextView) activity.findViewById(R.id.surgery_stopped_text)).getText().toString());
        // The acknowledgement button closes the screen without further confirmation.
        activity.findViewById(R.id.surgery_stopped_i_understood).performClick();
        assertTrue(activity.isFinishing());
        // ButterKnife's click guard turns itself back on through the main looper; left off, it
        // would swallow the clicks of the tests that follow.
        ShadowLooper.idleMainLooper();
    }
}
