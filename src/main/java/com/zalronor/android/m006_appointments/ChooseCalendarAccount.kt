/*
 * CalendarResult data class wrapping a list of account strings; equality compares the payload.
 */
package com.zalronor.android.m006_appointments

data class ChooseCalendarAccount(val payload: List<String>) : CalendarResult()
