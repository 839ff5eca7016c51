/*
 * Drives the surgery mode of the pathway activity, and the completed tasks screen, under
 * Robolectric. Each test saves a mock surgery in the connection preferences and writes tasks
 * straight into the task table for the signed-in user. It then builds the screen with an intent
 * extra and polls until the list reaches the expected row count, which includes header and section
 * rows as well as tasks. A task is then clicked by position, and the test follows what it leads
 * to: an activity started for a result, a date picker that completes the task and queues a sync
 * log item, or the tasks done before a past surgery.
 */
package com.zalronor.android.m003_healthcare_pathway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.healthmodule.surgery.AdmissionDocumentEditionActivity;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.zalronor_user.UserData;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import rx.subjects.PublishSubject;

// Surgery task list job: before the convocation, the surgery pathway lists the preparation tasks
// due now; tapping the admission documents task opens their checklist.
@RunWith(RobolectricTestRunner.class)
public class SurgeryTaskListTest {

    @Test
    public void tappingTheAdmissionDocumentsTaskOpensTheirChecklist() {
        Application app = RuntimeEnvironment.getApplication();
        UserData user = CardioTestUser.signIn();
        String purpose = SurgeryPurpose.TRANSURETHRAL_PROSTATECTOMY.snomed;
        DateTime now = DateTime.now();
        // The surgery is three weeks ahead, so both deadlines below fall before it.
        SurgeryInfo surgery = SurgeryInfo.mock(purpose, now.plusDays(21), "Clinique du Parc");
        ConnectionPreferences.saveSurgeryInfo(app, surgery);
        // As the surgery pathway leaves them: the admission documents and the home transport, due now.
        DbRecommendedMedicalTaskTable tasks = new DbRecommendedMedicalTaskTable(new DatabaseHelper(app), PublishSubject.create());
        // Raised a minute ago so it is already due, with its deadline 18 days out.
        tasks.createRecommendedMedicalTask(new RecommendedMedicalTaskData(new TaskRef("CT-820071000000100", purpose),
                TaskSeverity.HIGH_ON_DEADLINE, now.minusMinutes(1), now.plusDays(18), null), user.getId());
        // Its deadline is 19 days out, one day after the first task's, so it sorts second.
        tasks.createRecommendedMedicalTask(new RecommendedMedicalTaskData(new TaskRef("CT-710351004", purpose),
                TaskSeverity.HIGH_ON_DEADLINE, now.minusMinutes(1), now.plusDays(19), null), user.getId());

        // The surgery mode extra switches the same activity to the surgery pathway.
        Intent intent = new Intent(app, RecommendedMedicalTasksActivity.class).putExtra("ZALRONOR_SURGERY_MODE", true);
        RecommendedMedicalTasksActivity activity = Robolectric.buildActivity(RecommendedMedicalTasksActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.recommended_medical_tasks_list);
        // Header, "to do now" section, then the tasks by deadline.
        CardioTestUser.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        // Rows 0 and 1 are the header and the section, and the earlier deadline of 18 days puts
        // the admission documents task at row 2.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        // peek leaves the record in place, so getNextStartedActivityForResult below still returns
        // it.
        CardioTestUser.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AdmissionDocumentEditionActivity.class.getName(), next.intent.getComponent().getClassName());
        // The checklist must be started for a result with request code 1008, not simply started.
        assertEquals(1008, next.requestCode);
    }

    @Test
    public void aTaskDoneOnADateIsCompletedAndSyncedButNotAheadOfTime() {
        Application app = RuntimeEnvironment.getApplication();
        UserData user = CardioTestUser.signIn();
        String purpose = SurgeryPurpose.TRANSURETHRAL_PROSTATECTOMY.snomed;
        DateTime now = DateTime.now();
        // The anaesthesia consultation is planned nine days ahead.
        ConnectionPreferences.saveSurgeryInfo(app, SurgeryInfo.mock(purpose, now.plusDays(30), "Clinique du Parc"));
        DatabaseHelper db = new DatabaseHelper(app);
        DbRecommendedMedicalTaskTable tasks = new DbRecommendedMedicalTaskTable(db, PublishSubject.create());
        // Normal severity, no deadline, raised yesterday, so it is due now.
        RecommendedMedicalTaskData consultation = new RecommendedMedicalTaskData(new TaskRef("CT-398228004", purpose),
                TaskSeverity.NORMAL, now.minusDays(1), null, null);
        tasks.createRecommendedMedicalTask(consultation, user.getId());

        Intent intent = new Intent(app, RecommendedMedicalTasksActivity.class).putExtra("ZALRONOR_SURGERY_MODE", true);
        RecommendedMedicalTasksActivity activity = Robolectric.buildActivity(RecommendedMedicalTasksActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.recommended_medical_tasks_list);
        // Three rows: the header, the section and the single consultation.
        CardioTestUser.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        // The date picker is a dialog fragment found by tag, and polling waits until it is
        // committed.
        CardioTestUser.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("fragment_date_picker_name") != null);
        AlertDialog picker = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("fragment_date_picker_name")).getDialog();
        DatePicker date = picker.findViewById(R.id.date_picker);

        // The planned date is offered, but it has not come yet: refused, nothing stored.
        DateTime planned = now.plusDays(9);
        // Only the day of the month is compared: the picker opens on the planned date, nine days
        // out.
        assertEquals(planned.getDayOfMonth(), date.getDayOfMonth());
        // Confirming a date that has not yet come shows the invalid date message instead of
        // storing it.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.recommended_task_invalid_date),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The completion date read back from the table is still null.
        assertNull(tasks.getRecommendedMedicalTaskDataByUuid(consultation.getUuid()).getCompletionDate());

        // Done today: completed, queued for sync and gone from the list.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        // The second click opens a new picker; requiring a date_picker view and a dialog other
        // than the first picker skips both the old picker and the error message.
        CardioTestUser.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.date_picker) != null
                && ShadowAlertDialog.getLatestAlertDialog() != picker);
        // DatePicker months count from 0 and Joda's from 1, so the month is lowered by one on the
        // next line: March, month 3, becomes 2.
        AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) again.findViewById(R.id.date_picker)).updateDate(now.getYear(), now.getMonthOfYear() - 1, now.getDayOfMonth());
        // Today is accepted, and this completes the task.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The sync log item is written after the row update: wait for it before reading either.
        DbSyncLogItemTable syncLog = new DbSyncLogItemTable(db);
        // The sync log item is written last, so once it exists the row update has already
        // happened.
        CardioTestUser.waitFor(() -> !syncLog.getAllSyncLogItem(user.getUuid()).isEmpty());
        assertNotNull(tasks.getRecommendedMedicalTaskDataByUuid(consultation.getUuid()).getCompletionDate());
        // The first item queued for this user is of type COMPLETED_TASK.
        assertEquals("COMPLETED_TASK", syncLog.getAllSyncLogItem(user.getUuid()).get(0).getType());
        // Once the task is done, the list drops from three rows to one.
        CardioTestUser.waitFor(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void pastSurgeryShowsTheTasksDoneForIt() {
        Application app = RuntimeEnvironment.getApplication();
        UserData user = CardioTestUser.signIn();
        String purpose = SurgeryPurpose.TRANSURETHRAL_PROSTATECTOMY.snomed;
        // Ten days ago, so the surgery is in the past.
        DateTime surgeryDate = DateTime.now().minusDays(10);
        ConnectionPreferences.saveSurgeryInfo(app, SurgeryInfo.mock(purpose, surgeryDate, "Clinique du Parc"));
        DbRecommendedMedicalTaskTable tasks = new DbRecommendedMedicalTaskTable(new DatabaseHelper(app), PublishSubject.create());
        // As the discharge leaves it: the surgery done, under its hospitalization id, and a task
        // the pathway raised for that hospitalization, done before it.
        RecommendedMedicalTaskData surgery = new RecommendedMedicalTaskData("H-72", purpose, null,
                TaskSeverity.NORMAL, surgeryDate, DateTime.now(), surgeryDate, null, null);
        // The surgery itself is stored as a completed task, and the same object is passed as the
        // extra below.
        tasks.createRecommendedMedicalTask(surgery, user.getId());
        // Done five days before the surgery, fifteen days ago, and raised ten days before that,
        // twenty-five days ago.
        DateTime done = surgeryDate.minusDays(5);
        // The last argument, H-72, is the surgery's id and ties this task to that surgery.
        tasks.createRecommendedMedicalTask(new RecommendedMedicalTaskData(new TaskRef("CT-820071000000100", purpose),
                TaskSeverity.HIGH_ON_DEADLINE, done.minusDays(10), null, done, null, "H-72"), user.getId());

        // The surgery task is the intent extra, so the screen knows whose tasks to list.
        Intent intent = new Intent(app, SurgeryCompletedTasksActivity.class).putExtra("ZALRONOR_SURGERY_TASK", surgery);
        SurgeryCompletedTasksActivity activity = Robolectric.buildActivity(SurgeryCompletedTasksActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.completed_medical_tasks_list);

        // The period before the surgery, then the admission documents done in it.
        CardioTestUser.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
    }
}
