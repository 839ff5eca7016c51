/*
 * AppointmentResult carrying the NoteData of the note after its update.
 */
package com.zalronor.android.m006_appointments

import com.zalronor.android.measure.note.models.NoteData

class NoteUpdated(val note: NoteData) : AppointmentResult()
