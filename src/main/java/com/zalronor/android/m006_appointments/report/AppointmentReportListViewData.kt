/*
 * Immutable snapshot of the report list that the list screen shows.
 */
package com.zalronor.android.m006_appointments.report

import com.zalronor.android.m006_appointments.model.AppointmentFileData

data class AppointmentReportListViewData(val reports: List<AppointmentFileData>)
