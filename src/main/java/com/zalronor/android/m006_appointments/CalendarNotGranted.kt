/*
 * Data-free CalendarPermissionsResult singleton for the not-granted case.
 */
package com.zalronor.android.m006_appointments

object CalendarNotGranted : CalendarPermissionsResult()
