/*
 * Declares the one action an edition screen exposes: choosing a time range.
 */
package com.zalronor.android.m006_appointments.report

interface AppointmentReportEditionActions {
    fun chooseAppointmentToPlanTimeRange()
}
