/*
 * An AppointmentMode subclass that only forwards its appointment data and adds nothing.
 */
package com.zalronor.android.m006_appointments.information

import com.zalronor.android.m006_appointments.model.AppointmentFileData

class EditMode(appointment: AppointmentFileData) : AppointmentMode(appointment)
