/*
 * Base for surgery task configurations that never create a follow-up once a task is completed: the
 * null next date makes the producer clear the pending task without emitting one.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery

import com.zalronor.android.healthmodule.surgery.SurgeryInfo
import com.zalronor.android.zalronor_user.UserData

import org.joda.time.DateTime

abstract class UniqueSurgeryTaskConfiguration : SurgeryTaskConfiguration {

    override fun nextTaskCreationDate(completedDate: DateTime, surgeryInfo: SurgeryInfo, user: UserData): DateTime? {
        return null
    }
}
