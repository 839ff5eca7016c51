/*
 * AppointmentResult subtype with no fields; each instance is new and carries no data.
 */
package com.zalronor.android.m006_appointments

class UpdateFailed : AppointmentResult()
