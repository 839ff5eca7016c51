package com.zalronor.android.m006_appointments.information

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * AppointmentInformation Screen Actions Interface
 * From Presenter to Screen to show user actions
 */
interface AppointmentInformationActions {

    /**
     * The default minimum is evaluated at each call, so pickers start from the current UTC
     * instant.
     */
    fun showDateTimePicker(dateType: DateType, currentDate: DateTime?, minimumDate: DateTime = DateTime.now(DateTimeZone.UTC))

    fun showCalendarError()

    fun showCalendarAccounts(accounts : List<String>)

    fun requestCalendarPermission()
}
