/*
 * AppointmentResult subtype with no fields, reporting that a note update failed.
 */
package com.zalronor.android.m006_appointments

class NoteUpdateFailed : AppointmentResult()
