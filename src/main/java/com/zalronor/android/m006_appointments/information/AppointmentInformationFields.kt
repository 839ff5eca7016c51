/*
 * Names the three appointment form fields, type, start date and end date, as Fields.
 */
package com.zalronor.android.m006_appointments.information

import com.zalronor.android.m004_authentification.Fields

/**
 * Available AppointmentInformationFields
 */
enum class AppointmentInformationFields : Fields {
    TYPE,
    START_DATE,
    END_DATE
}
