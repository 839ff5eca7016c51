/*
 * AppointmentResult with no fields; each construction makes a new instance, unlike Skip.
 */
package com.zalronor.android.m006_appointments

class NoteDeleted : AppointmentResult()
