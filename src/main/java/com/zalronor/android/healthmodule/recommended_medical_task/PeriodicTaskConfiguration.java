/*
 * Describes a recurring task: whether a user needs it, when the next one follows the last, and its
 * reference and severity.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import com.zalronor.android.zalronor_user.UserData;

import org.joda.time.DateTime;

public interface PeriodicTaskConfiguration {
    boolean mustScheduleTask(UserData userData);

    DateTime nextTaskCreationDate(DateTime endOfLastTask);

    TaskRef getTaskRef();

    TaskSeverity getSeverity();
}
