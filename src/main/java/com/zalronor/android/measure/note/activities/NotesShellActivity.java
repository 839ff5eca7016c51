/*
 * Shows the notes list in the drawer shell and handles note actions for it. Tapping a note opens
 * NoteEditActivity with the note's NOTE_UUID extra, and creating a note opens it with no extras.
 * The activity also implements CreateNoteListener. Saves and deletes reported here run a
 * SaveNoteDataToDB task. On success it shows a toast and replaces the list fragment so the list is
 * reloaded.
 */
package com.zalronor.android.measure.note.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindString;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.intent.SlidingMenuActivity;
import com.zalronor.android.measure.note.SaveNoteDataToDB;
import com.zalronor.android.measure.note.fragments.NotesListFragment;
import com.zalronor.android.measure.note.listeners.CreateNoteListener;
import com.zalronor.android.measure.note.listeners.ListNotesListener;
import com.zalronor.android.measure.note.models.NoteData;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;
import javax.inject.Provider;

public class NotesShellActivity extends SlidingMenuActivity implements CreateNoteListener, ListNotesListener {

    @Inject
    SaveNoteDataToDB.Factory saveNoteFactory;
    @Inject
    Provider<NotesListFragment> notesListFragmentProvider;

    @BindString(R.string.root_action_bar_notes_title)
    String rootActionBarNotesTitle;
    @BindString(R.string.notes_successfully_created)
    String noteSuccessMessage;

    @Inject
    public NotesShellActivity() {}

    @Override
    protected String getActionBarTitle() {
        return rootActionBarNotesTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is put in under the "NOTE_LIST" tag. save replaces it under the same tag after
        // each successful write.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_home, notesListFragmentProvider.get(), "NOTE_LIST")
                .commit();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result on to the base class; NoteEditActivity is started with
        // startActivity, so this activity never reads its edition action.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNoteClick(NoteData note) {
        callNotesActivity(note);
    }

    @Override
    public void onCreateNote() {
        // Passing null leaves out the NOTE_UUID extra, so NoteEditActivity opens an empty form.
        callNotesActivity(null);
    }

    @Override
    public void onSaveNote(NoteData note) {
        save(note, "U");
    }

    @Override
    public void onDelete(NoteData note) {
        // "D" makes the task delete the note, but the success toast still uses the created
        // message.
        save(note, "D");
    }

    private void save(NoteData data, String operation) {
        // Same task as in NoteEditActivity; the difference is that success here stays on this
        // screen and reloads the list instead of finishing.
        SaveNoteDataToDB db = saveNoteFactory.create(this, new SaveNoteDataToDB.Operation(data, operation));
        db.setOnSuccess(unused -> {
            Toast.makeText(
                    this,
                    noteSuccessMessage,
                    Toast.LENGTH_LONG
            ).show();

            // Reload the list so it shows the saved change
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container_home, notesListFragmentProvider.get(), "NOTE_LIST")
                    .commit();
            return null;
        });
        db.execute();
    }

    private void callNotesActivity(NoteData note) {
        Intent callNoteActivity = new Intent(this, NoteEditActivity.class);
        if (note != null) {
            callNoteActivity.putExtra("NOTE_UUID", note.getUuid());
        }
        // Uses startActivity rather than startActivityForResult, so any result set by the edit
        // screen is not delivered here.
        startActivity(callNoteActivity);
    }

    @Override
    public Optional<ModuleId> getModuleId() {
        // Identifies this screen as the notes module for the base class.
        return Optional.<ModuleId> of(ModuleId.NOTES);
    }

    @Override
    protected int getCurrentScreenMenuItemId() {
        return R.id.sliding_menu_notes;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_drawer_shell;
    }

}
