/*
 * Immutable list state of appointment preparations pushed to the view.
 */
package com.zalronor.android.m006_appointments

import com.zalronor.android.m006_appointments.model.AppointmentFileData

data class AppointmentPreparationListViewData(
  val preparations: List<AppointmentFileData>
)
