/*
 * AppointmentResult carrying the NoteData of the note that was inserted.
 */
package com.zalronor.android.m006_appointments

import com.zalronor.android.measure.note.models.NoteData

class NoteInserted(val note: NoteData) : AppointmentResult()
