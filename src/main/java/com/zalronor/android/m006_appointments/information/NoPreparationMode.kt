/*
 * Marks an appointment shown without preparation, optionally carrying a calendar-save flag and a
 * planned appointment.
 */
package com.zalronor.android.m006_appointments.information

import com.zalronor.android.m006_appointments.model.AppointmentFileData
import com.zalronor.android.m006_appointments.model.AppointmentToPlan

class NoPreparationMode(
    appointment: AppointmentFileData,
    val saveInCalendar: Boolean = false,
    val apptToPLan: AppointmentToPlan? = null
) : AppointmentMode(appointment)
