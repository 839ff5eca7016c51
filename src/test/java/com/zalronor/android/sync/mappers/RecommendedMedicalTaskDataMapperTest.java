package com.zalronor.android.sync.mappers;

import static org.junit.Assert.assertEquals;

import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.sync.SyncLogItemData;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A completed task logged on the phone, as another phone reads it back from the server's diff.
@RunWith(RobolectricTestRunner.class)
public class RecommendedMedicalTaskDataMapperTest {

    @Test
    public void completedTaskSurvivesTheSyncRoundTrip() {
        DateTime created = new DateTime(2026, 3, 1, 9, 0, DateTimeZone.UTC);
        RecommendedMedicalTaskData task = new RecommendedMedicalTaskData("task-1", "TASK-CODE", "purpose",
                TaskSeverity.HIGH, created, created.plusMonths(1), created.plusDays(3), "measure-1", "parent-1", "true");

        SyncLogItemData item = task.toSyncLogItemData("U");
        RecommendedMedicalTaskData back = new RecommendedMedicalTaskDataMapper().map(item);

        assertEquals("COMPLETED_TASK", item.getType());
        assertEquals("task-1", back.getUuid());
        assertEquals("TASK-CODE", back.getTaskCode());
        // The severity is the phone's own: it is not in the payload, and comes back as the default.
        assertEquals(TaskSeverity.NORMAL, back.getSeverity());
        assertEquals(created.plusDays(3).getMillis(), back.getCompletionDate().getMillis());
        assertEquals("parent-1", back.getParentUuid());
        assertEquals("true", back.getNotConcerned());
    }
}
