/*
 * Enumerates the sections of the appointment report, pairing each with the fragment class that
 * renders it and, through layoutPosition, with the layout container id that fragment goes into.
 */
package com.zalronor.android.m006_appointments.report

import com.zalronor.android.R

enum class AppointmentReportSection(val sectionFragment: Class<out AppointmentReportFragment>) {

    Notes(NotesFragment::class.java),
    Measures(MeasuresFragment::class.java),
    Prescriptions(PrescriptionsFragment::class.java),
    ExamResults(ExamResultsFragment::class.java),
    Appointments(AppointmentToPlanFragment::class.java);

    fun layoutPosition() = layoutPosition(this)

    companion object {
        // The when covers every constant with no else branch, so a new section must get a
        // container id here or the code will not compile.
        fun layoutPosition(section: AppointmentReportSection) : Int {
            return when(section){
                Notes -> R.id.appointment_report_section1
                Measures -> R.id.appointment_report_section2
                Prescriptions -> R.id.appointment_report_section3
                ExamResults -> R.id.appointment_report_section4
                Appointments -> R.id.appointment_report_section5
            }
        }
    }
}
