/*
 * Preparation mode for editing an appointment, adding nothing to the base mode.
 */
package com.zalronor.android.m006_appointments.preparation

import com.zalronor.android.m006_appointments.model.AppointmentFileData

class Edition(appointment: AppointmentFileData) : AppointmentPreparationMode(appointment)
