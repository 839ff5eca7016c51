/*
 * Callback NotesListFragment uses to report a tapped note or a request for a new note.
 */
package com.zalronor.android.measure.note.listeners;

import com.zalronor.android.measure.note.models.NoteData;

public interface ListNotesListener {
	public void onNoteClick(final NoteData notesData);
	public void onCreateNote();
}
