/*
 * Like PeriodicTaskConfiguration, except the next creation date is computed from the user's data
 * as well as the last task's end.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import com.zalronor.android.zalronor_user.UserData;

import org.joda.time.DateTime;

public interface PeriodicTaskWithMedicalHistoryConfiguration {
    boolean mustScheduleTask(UserData userData);

    DateTime nextTaskCreationDate(UserData userData,DateTime endOfLastTask);

    TaskRef getTaskRef();

    TaskSeverity getSeverity();
}
