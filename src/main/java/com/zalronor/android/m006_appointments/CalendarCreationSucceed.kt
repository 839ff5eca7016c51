/*
 * CalendarResult carrying the Long calendarId of the created calendar.
 */
package com.zalronor.android.m006_appointments

class CalendarCreationSucceed(val calendarId: Long) : CalendarResult()
