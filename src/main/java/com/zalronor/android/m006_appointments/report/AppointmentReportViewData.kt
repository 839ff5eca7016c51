/*
 * Holds everything the report screen renders at one moment, from the report file and vital
 * readings to attached documents, appointments to plan, a message count and an error.
 */
package com.zalronor.android.m006_appointments.report

import com.zalronor.android.m004_authentification.ErrorType
import com.zalronor.android.m006_appointments.model.AppointmentFileData
import com.zalronor.android.m006_appointments.model.AppointmentToPlan
import com.zalronor.android.measure.note.models.AttachedFileData

/**
 * Every field defaults to null or an empty list, so a no-argument instance is the empty state, and
 * each instance gets its own new lists.
 */
data class AppointmentReportViewData(
        val report: AppointmentFileData? = null,
        val diagnosis: String? = null,
        val weight: Double? = null,
        val systolic: Int? = null,
        val diastolic: Int? = null,
        val prescriptions: MutableList<AttachedFileData> = ArrayList(),
        val examResults: MutableList<AttachedFileData> = ArrayList(),
        val toPlan: MutableList<AppointmentToPlan> = ArrayList(),
        val messages: Int? = null,
        val error: ErrorType? = null
)
