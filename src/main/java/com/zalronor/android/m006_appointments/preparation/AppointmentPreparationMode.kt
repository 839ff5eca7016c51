/*
 * Open base type carrying the appointment that preparation starts from.
 */
package com.zalronor.android.m006_appointments.preparation

import com.zalronor.android.m006_appointments.model.AppointmentFileData

open class AppointmentPreparationMode(val initialAppointment: AppointmentFileData)
