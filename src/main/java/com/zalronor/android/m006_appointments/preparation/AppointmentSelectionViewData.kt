/*
 * Holds titled sections of appointment list items, plus an optional section title to scroll to.
 */
package com.zalronor.android.m006_appointments.preparation

import com.zalronor.android.m006_appointments.AppointmentListItem

data class AppointmentSelectionViewData(
        val appointmentSelectionList: Map<String, Collection<AppointmentListItem>>,
        val sectionToScrollTo:String? = null
)
