/*
 * InsertSucceed subtype holding only the appointment, with no calendar event id.
 */
package com.zalronor.android.m006_appointments

import com.zalronor.android.m006_appointments.model.AppointmentFileData

class CalendarInsertFailed(
    appointment: AppointmentFileData
) : InsertSucceed(appointment = appointment)
