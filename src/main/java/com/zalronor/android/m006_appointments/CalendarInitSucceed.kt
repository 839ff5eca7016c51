/*
 * Data-free CalendarResult singleton reporting a successful calendar initialisation.
 */
package com.zalronor.android.m006_appointments

object CalendarInitSucceed : CalendarResult()
