package com.zalronor.android.m006_appointments.information

import com.zalronor.android.m006_appointments.information.AppointmentPersonaResearchAdapter.PractitionerItem

/**
 * Practitioner Selection ViewData
 */
data class AppointmentPractitionerSelectionViewData(val practitionerList: List<PractitionerItem>)
