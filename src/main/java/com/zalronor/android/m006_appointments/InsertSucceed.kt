/*
 * Open AppointmentResult carrying the appointment and an optional completed task, which defaults
 * to null; both calendar insert results extend it.
 */
package com.zalronor.android.m006_appointments

import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData
import com.zalronor.android.m006_appointments.model.AppointmentFileData

open class InsertSucceed(
    val appointment: AppointmentFileData,
    val completedTask: RecommendedMedicalTaskData? = null
) : AppointmentResult()
