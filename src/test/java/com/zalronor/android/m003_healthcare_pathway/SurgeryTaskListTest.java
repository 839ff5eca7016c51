package com.zalronor.android.m003_healthcare_pathway;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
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
        SurgeryInfo surgery = SurgeryInfo.mock(purpose, now.plusDays(21), "Clinique du Parc");
        ConnectionPreferences.saveSurgeryInfo(app, surgery);
        // As the surgery pathway leaves them: the admission documents and the home transport, due now.
        DbRecommendedMedicalTaskTable tasks = new DbRecommendedMedicalTaskTable(new DatabaseHelper(app), PublishSubject.create());
        tasks.createRecommendedMedicalTask(new RecommendedMedicalTaskData(new TaskRef("CT-820071000000100", purpose),
                TaskSeverity.HIGH_ON_DEADLINE, now.minusMinutes(1), now.plusDays(18), null), user.getId());
        tasks.createRecommendedMedicalTask(new RecommendedMedicalTaskData(new TaskRef("CT-710351004", purpose),
                TaskSeverity.HIGH_ON_DEADLINE, now.minusMinutes(1), now.plusDays(19), null), user.getId());

        Intent intent = new Intent(app, RecommendedMedicalTasksActivity.class).putExtra("ZALRONOR_SURGERY_MODE", true);
        RecommendedMedicalTasksActivity activity = Robolectric.buildActivity(RecommendedMedicalTasksActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.recommended_medical_tasks_list);
        // Header, "to do now" section, then the tasks by deadline.
        CardioTestUser.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        CardioTestUser.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AdmissionDocumentEditionActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1008, next.requestCode);
    }
}
