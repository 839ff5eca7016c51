/*
 * AppointmentResult subtype with no fields; each construction makes a new instance.
 */
package com.zalronor.android.m006_appointments

class InsertFailed : AppointmentResult()
