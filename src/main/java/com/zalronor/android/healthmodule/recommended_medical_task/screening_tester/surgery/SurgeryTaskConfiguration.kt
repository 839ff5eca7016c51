/*
 * Sets the rules SurgeryTaskProducer applies on each surgery update: whether to schedule, when the
 * first and following tasks are created, and their severity, expiration and reference. A null
 * creation date means no task is produced.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery

import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity
import com.zalronor.android.healthmodule.surgery.SurgeryInfo
import com.zalronor.android.zalronor_user.UserData

import org.joda.time.DateTime

interface SurgeryTaskConfiguration {
    fun firstTaskCreationDate(surgeryInfo: SurgeryInfo, user: UserData): DateTime?

    fun nextTaskCreationDate(completedDate: DateTime, surgeryInfo: SurgeryInfo, user: UserData): DateTime?

    val severity: TaskSeverity

    fun getExpirationDate(surgeryInfo: SurgeryInfo): DateTime?

    fun mustScheduleTask(surgeryInfo: SurgeryInfo, user: UserData): Boolean

    val taskRef: TaskRef
}
