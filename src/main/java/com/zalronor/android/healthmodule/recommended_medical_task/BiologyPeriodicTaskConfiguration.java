/*
 * Describes a periodic biology task: whether a user needs it, when the next one is created from
 * the user, birthday and current date, and its SNOMED code, reference and severity.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import com.zalronor.android.zalronor_user.UserData;

import org.joda.time.DateTime;

public interface BiologyPeriodicTaskConfiguration
{
    boolean mustScheduleTask (UserData user);

    DateTime nextTaskCreationDate (UserData user,
                                   DateTime userBirthday,
                                   DateTime currentDate);

    String getBiologySnomed ();

    TaskRef getTaskRef ();

    TaskSeverity getSeverity ();
}
