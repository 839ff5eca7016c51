/*
 * Preparation mode for a new appointment, carrying a mutable save-in-calendar choice and an
 * optional AppointmentToPlan as its source.
 */
package com.zalronor.android.m006_appointments.preparation

import com.zalronor.android.m006_appointments.model.AppointmentFileData
import com.zalronor.android.m006_appointments.model.AppointmentToPlan

class Creation(
        appointment: AppointmentFileData,
        var saveInCalendar: Boolean,
        val from: AppointmentToPlan?) : AppointmentPreparationMode(appointment)
