/*
 * Chooses which report sections appear for an appointment, and in what display order. A specific
 * appointment type picks a fixed list. Any other type falls back to a list chosen by its
 * category's string resource. A file whose type code cannot be resolved gets only notes and
 * follow-up appointments. Every list starts with Notes and ends with Appointments.
 */
package com.zalronor.android.m006_appointments.model

import com.google.common.base.Optional
import com.zalronor.android.R
import com.zalronor.android.m006_appointments.report.AppointmentReportSection

object AppointmentReportLayout {

    /**
     * Specific types are checked before categories, so a type listed here never gets its
     * category's list. The order within each list is the order the sections are shown.
     */
    fun sections(type: AppointmentType): List<AppointmentReportSection> {
        return when (type) {
            AppointmentType.MEDICAL_OTHER -> listOf(
                AppointmentReportSection.Notes,
                AppointmentReportSection.Measures,
                AppointmentReportSection.Prescriptions,
                AppointmentReportSection.ExamResults,
                AppointmentReportSection.Appointments
            )
            // Unlike MEDICAL_OTHER, exam results come before prescriptions here.
            AppointmentType.MIDWIFE -> listOf(
                AppointmentReportSection.Notes,
                AppointmentReportSection.Measures,
                AppointmentReportSection.ExamResults,
                AppointmentReportSection.Prescriptions,
                AppointmentReportSection.Appointments
            )
            AppointmentType.GENERAL_PRACTITIONER -> listOf(
                AppointmentReportSection.Notes,
                AppointmentReportSection.Measures,
                AppointmentReportSection.Prescriptions,
                AppointmentReportSection.Appointments
            )
            AppointmentType.DIGESTIVE_SURGEON -> listOf(
                AppointmentReportSection.Notes,
                AppointmentReportSection.Prescriptions,
                AppointmentReportSection.Appointments
            )
            AppointmentType.PRESCRIPTION_RENEWAL -> listOf(
                AppointmentReportSection.Notes,
                AppointmentReportSection.Prescriptions,
                AppointmentReportSection.Appointments
            )
            else -> when (type.category) {
                // Categories are matched by their string resource id. A category not listed below
                // falls through to the same three sections as biology, imaging and other
                // examinations.
                R.string.appointment_type_group_biology -> listOf(
                    AppointmentReportSection.Notes,
                    AppointmentReportSection.ExamResults,
                    AppointmentReportSection.Appointments
                )
                R.string.appointment_type_group_imaging -> listOf(
                    AppointmentReportSection.Notes,
                    AppointmentReportSection.ExamResults,
                    AppointmentReportSection.Appointments
                )
                R.string.appointment_type_group_medical -> listOf(
                    AppointmentReportSection.Notes,
                    AppointmentReportSection.Prescriptions,
                    AppointmentReportSection.ExamResults,
                    AppointmentReportSection.Appointments
                )
                R.string.appointment_type_group_paramedical -> listOf(
                    AppointmentReportSection.Notes,
                    AppointmentReportSection.Appointments
                )
                R.string.appointment_type_group_other_examination -> listOf(
                    AppointmentReportSection.Notes,
                    AppointmentReportSection.ExamResults,
                    AppointmentReportSection.Appointments
                )
                else -> listOf(
                    AppointmentReportSection.Notes,
                    AppointmentReportSection.ExamResults,
                    AppointmentReportSection.Appointments
                )
            }
        }
    }

    /**
     * Turns the file's type code into a type through fromSnomed, then hands it to the type-based
     * overload.
     */
    fun sections(appointmentFile: AppointmentFileData?): List<AppointmentReportSection> {
        // A null file, a null code and a code that fromSnomed cannot map all end as absent. For
        // example, a null file yields the two-section fallback below.
        val optType = appointmentFile
            ?.appointmentType
            ?.let { AppointmentType.fromSnomed(it) }
            ?: Optional.absent<AppointmentType>()
        return if (optType.isPresent) {
            optType.get().let { sections(it) }
        } else {
            // Without a known type, measures, prescriptions and exam results are never offered.
            listOf(
                AppointmentReportSection.Notes,
                AppointmentReportSection.Appointments
            )
        }
    }
}
