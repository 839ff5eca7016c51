/*
 * Marks report display for an appointment, which may be absent, with an edit flag.
 */
package com.zalronor.android.m006_appointments.information

import com.zalronor.android.m006_appointments.model.AppointmentFileData

class ReportMode(
    appointment: AppointmentFileData? = null,
    val isEdition: Boolean = false
) : AppointmentMode(appointment)
