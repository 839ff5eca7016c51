/*
 * CalendarPermissionsResult singleton, carrying no data, for an uninitialised calendar.
 */
package com.zalronor.android.m006_appointments

object CalendarNotInitialized : CalendarPermissionsResult()
