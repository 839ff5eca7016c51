/*
 * Single shared AppointmentResult instance with no data, unlike the class-based results.
 */
package com.zalronor.android.m006_appointments

object Skip : AppointmentResult()
