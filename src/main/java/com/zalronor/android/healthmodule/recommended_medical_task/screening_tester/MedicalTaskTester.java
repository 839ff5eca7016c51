/*
 * Base for testers whose stop removes tasks. For each TaskRef returned by producedTasks(), stop
 * deletes that user's uncompleted tasks of that ref, looked up by user id.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Set;

public abstract class MedicalTaskTester extends MedicalTester {

    protected MedicalTaskTester(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable) {
        super(recommendedMedicalTaskTable);
    }

    @Override
    public void stop(UserData user) {
        //remove all task creation
        for (TaskRef taskRef : producedTasks()) {
            // Only uncompleted tasks are deleted, so the completed history for the same ref
            // survives a stop.
            recommendedMedicalTaskTable.deleteUncompletedRecommendedMedicalTaskByTaskRef(taskRef, user.getId());
        }
    }

    protected abstract Set<TaskRef> producedTasks();
}
