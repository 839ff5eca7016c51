/*
 * Open base class with no members that report modes can subclass.
 */
package com.zalronor.android.m006_appointments.report

open class AppointmentReportMode
