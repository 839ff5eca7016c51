/*
 * Extends the parent view binding for NotesShellActivity by reading two strings, the action bar
 * title and the note-created message, from the resources of the source view's context into the
 * activity.
 */
package com.zalronor.android.measure.note.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.SlidingMenuActivity_ViewBinding;

public class NotesShellActivity_ViewBinding extends SlidingMenuActivity_ViewBinding {
  public NotesShellActivity_ViewBinding(NotesShellActivity target) {
    // Without an explicit source view, binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NotesShellActivity_ViewBinding(NotesShellActivity target, View source) {
    super(target, source);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.rootActionBarNotesTitle = res.getString(R.string.root_action_bar_notes_title);
    target.noteSuccessMessage = res.getString(R.string.notes_successfully_created);
  }
}
