/*
 * Creates a recommended medical task whose last constructor argument is a measure's UUID. It then
 * passes a TemperatureData with that UUID to the function returned by
 * TaskCompletionDateFromMeasureUpdater.updateCompletionDateAndFilterTemperature. The updater is
 * given the task table, the sync log table and a completion subject, and the test checks the
 * result in all three: the stored completion date, the subject's emissions and the user's sync log
 * entries.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.temperature.TemperatureData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.subjects.PublishSubject;

/**
 * A temperature measure saved for a task linked to it completes that task at the measure's date,
 * tells the completion listeners and queues the change for sync.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskCompletionFromMeasureTest {

    @Test
    public void savedTemperatureCompletesItsLinkedTaskAtTheMeasureDate() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // This subject belongs to the task table and is separate from the completion subject
        // handed to the updater.
        DbRecommendedMedicalTaskTable tasks = new DbRecommendedMedicalTaskTable(db, PublishSubject.create());
        DbSyncLogItemTable sync = new DbSyncLogItemTable(db);
        PublishSubject<RecommendedMedicalTaskData> completed = PublishSubject.create();
        List<RecommendedMedicalTaskData> notified = new ArrayList<>();
        // The subscription must come before the call, because a PublishSubject does not replay
        // emissions made before subscribe.
        completed.subscribe(notified::add);
        UserData user = new UserData();
        // The id keys the task table and the uuid keys the sync log; both are used in the checks
        // below.
        user.setId(3);
        user.setUuid("user-3");

        UUID measureUuid = UUID.randomUUID();
        // A fixed UTC date lets the completion date be compared exactly; the task itself is dated
        // two hours earlier.
        DateTime measureDate = new DateTime(2030, 5, 4, 8, 30, DateTimeZone.UTC);
        RecommendedMedicalTaskData task = new RecommendedMedicalTaskData(new TaskRef(SnomedCtCodes.SNOMED_TEMPERATURE_TAKING, SurgeryPurpose.TRANSURETHRAL_PROSTATECTOMY.snomed),
                TaskSeverity.NORMAL, measureDate.minusHours(2), null, null, measureUuid.toString());
        tasks.createRecommendedMedicalTask(task, user.getId());

        // call applies the returned function to a single temperature directly, with no Observable
        // around it.
        new TaskCompletionDateFromMeasureUpdater(tasks, sync, completed)
                .updateCompletionDateAndFilterTemperature(user)
                .call(new TemperatureData(1, measureUuid, "CT-56342008", measureDate, 37.2));

        // isEqual compares instants, so the check holds even if the stored date comes back in
        // another zone.
        assertTrue(measureDate.isEqual(tasks.getRecommendedMedicalTaskDataByUuid(task.getUuid()).getCompletionDate()));
        assertEquals(1, notified.size());
        // One sync entry for the user, from the single completed task.
        assertEquals(1, sync.getAllSyncLogItem(user.getUuid()).size());
    }
}
