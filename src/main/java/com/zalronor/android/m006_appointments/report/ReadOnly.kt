package com.zalronor.android.m006_appointments.report

import com.zalronor.android.m006_appointments.model.AppointmentFileData

/**
 * Read only mode
 */
class ReadOnly(val report: AppointmentFileData) : AppointmentReportMode() {
}
