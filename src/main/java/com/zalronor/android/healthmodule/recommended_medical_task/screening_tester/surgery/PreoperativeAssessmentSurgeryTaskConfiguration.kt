/*
 * Defines a surgery task bound to one prescription. The task is scheduled only while the surgery
 * carries that prescription and its date is still ahead. It is created at the current UTC time and
 * expires ten days before the convocation date. The companion's init builds an anonymous instance
 * holding the given taskRef and prescription.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery

import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity
import com.zalronor.android.healthmodule.surgery.SurgeryInfo
import com.zalronor.android.zalronor_user.UserData

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

abstract class PreoperativeAssessmentSurgeryTaskConfiguration : SurgeryTaskConfiguration {
    override val severity = TaskSeverity.HIGH_ON_DEADLINE

    abstract val prescription: String?

    companion object {
        fun init(prescription: String, taskRef: TaskRef): PreoperativeAssessmentSurgeryTaskConfiguration {
            return object : PreoperativeAssessmentSurgeryTaskConfiguration() {
                override val taskRef: TaskRef = taskRef

                override val prescription: String? = prescription
            }
        }
    }

    override fun getExpirationDate(surgeryInfo: SurgeryInfo): DateTime? {
        // For example, a convocation on the 20th gives an expiration at the same time of day on
        // the 10th.
        return surgeryInfo.convocationDate.minusDays(10)
    }

    override fun firstTaskCreationDate(surgeryInfo: SurgeryInfo, user: UserData): DateTime {
        return DateTime.now(DateTimeZone.UTC)
    }

    override fun mustScheduleTask(surgeryInfo: SurgeryInfo, user: UserData): Boolean {
        // The surgery date is truncated to midnight UTC, so a surgery later today fails the
        // isAfter check. For example, a 15:00 surgery today becomes 00:00 today, which is before
        // now, so no task is scheduled.
        val surgeryDate = surgeryInfo.surgeryDate.withZone(DateTimeZone.UTC).withTimeAtStartOfDay()
        return surgeryInfo.prescriptions.contains(prescription) && surgeryDate.isAfter(DateTime.now(DateTimeZone.UTC))
    }

    // A new task is only produced when the last one was completed more than 60 days before convocation
    override fun nextTaskCreationDate(completedDate: DateTime, surgeryInfo: SurgeryInfo, user: UserData): DateTime? {
        return if (completedDate.isBefore(surgeryInfo.convocationDate.minusDays(60))) DateTime.now(DateTimeZone.UTC) else null
    }
}
