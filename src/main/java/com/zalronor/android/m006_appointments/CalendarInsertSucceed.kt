/*
 * InsertSucceed subtype that adds the Long eventId of the inserted calendar event.
 */
package com.zalronor.android.m006_appointments

import com.zalronor.android.m006_appointments.model.AppointmentFileData

class CalendarInsertSucceed(appointment: AppointmentFileData, val eventId: Long) :
    InsertSucceed(appointment)
