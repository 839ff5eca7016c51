/*
 * Marks an appointment shown in preparation, with a calendar-save flag, an optional planned
 * appointment and whether an existing entry is being edited.
 */
package com.zalronor.android.m006_appointments.information

import com.zalronor.android.m006_appointments.model.AppointmentFileData
import com.zalronor.android.m006_appointments.model.AppointmentToPlan

class PreparationMode(
    appointment: AppointmentFileData,
    val saveInCalendar: Boolean = false,
    val apptToPLan: AppointmentToPlan? = null,
    val isEdition: Boolean = false
) : AppointmentMode(appointment)
