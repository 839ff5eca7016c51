/*
 * Two constants, START and END, with no further members.
 */
package com.zalronor.android.m006_appointments.information

enum class DateType {
    START, END
}
