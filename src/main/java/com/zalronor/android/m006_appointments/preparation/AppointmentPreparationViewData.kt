/*
 * Immutable state for preparing one appointment: an optional note, the chosen symptoms and an
 * optional error.
 */
package com.zalronor.android.m006_appointments.preparation

import com.zalronor.android.healthmodule.symptom.Symptom
import com.zalronor.android.m004_authentification.ErrorType
import com.zalronor.android.m006_appointments.model.AppointmentFileData

data class AppointmentPreparationViewData(
    val appointment: AppointmentFileData,
    val note: String? = null,
    val symptoms: List<Symptom> = mutableListOf(),
    val error: ErrorType? = null
)
