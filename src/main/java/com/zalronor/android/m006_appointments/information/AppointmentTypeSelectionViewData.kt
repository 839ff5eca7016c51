/*
 * Holds the header-to-items map that the type selection screen displays.
 */
package com.zalronor.android.m006_appointments.information

data class AppointmentTypeSelectionViewData(val appointmentTypeList: Map<String, Collection<AppointmentTypeItem>>)
