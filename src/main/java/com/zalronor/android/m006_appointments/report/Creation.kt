/*
 * Marks the report mode used when a new report is being written, carrying no data.
 */
package com.zalronor.android.m006_appointments.report

class Creation : AppointmentReportMode()
