/*
 * Data-free CalendarResult singleton for when no calendar is found.
 */
package com.zalronor.android.m006_appointments

object CalendarNotFound : CalendarResult()
