/*
 * UpdateSucceed subtype that only passes the appointment on to its constructor.
 */
package com.zalronor.android.m006_appointments

import com.zalronor.android.m006_appointments.model.AppointmentFileData

class UpdateCalendarFailed(
    appointment: AppointmentFileData
) : UpdateSucceed(appointment)
