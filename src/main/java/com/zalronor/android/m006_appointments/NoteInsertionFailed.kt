/*
 * AppointmentResult subtype with no fields, reporting that a note insertion failed.
 */
package com.zalronor.android.m006_appointments

class NoteInsertionFailed : AppointmentResult()
