package com.zalronor.android.m006_appointments.information

import com.zalronor.android.m006_appointments.model.AppointmentFileData

/**
 * Appointment Screen Mode
 */
open class AppointmentMode(val appointment: AppointmentFileData?)
