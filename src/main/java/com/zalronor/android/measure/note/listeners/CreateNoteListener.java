/*
 * Callback a note editor uses to hand a saved or deleted note back to its host.
 */
package com.zalronor.android.measure.note.listeners;

import com.zalronor.android.measure.note.models.NoteData;

public interface CreateNoteListener {
	public void onSaveNote(final NoteData notesData);
	public void onDelete(final NoteData notesData);
}
