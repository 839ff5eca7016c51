/*
 * Data-free CalendarResult singleton; every use shares one instance.
 */
package com.zalronor.android.m006_appointments

object CalendarCreationFailed : CalendarResult()
