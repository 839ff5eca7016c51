/*
 * UpdateSucceed subtype that passes the appointment through and adds no fields.
 */
package com.zalronor.android.m006_appointments

import com.zalronor.android.m006_appointments.model.AppointmentFileData

class UpdateCalendarSucceed(
    appointment: AppointmentFileData
) : UpdateSucceed(appointment)
