package com.zalronor.android.m006_appointments.report

import com.zalronor.android.m004_authentification.Fields

/**
 * Fields of an appointment report.
 */
enum class ReportFields : Fields {
    /**
     * The order of these constants is also their ordinal order.
     */
    WEIGHT,
    SYSTOLIC,
    DIASTOLIC
}
