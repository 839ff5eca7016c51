/*
 * Hosts the note editing form. It reads an optional note id and tag from the launching intent,
 * loads that note from the note table, and places an edition fragment holding both into the
 * container. The fragment reports back through CreateNoteListener. Each save or delete runs a
 * SaveNoteDataToDB task whose success callback shows a toast, sets the activity result and closes
 * the screen. Injected fields must be set before onCreate runs.
 */
package com.zalronor.android.measure.note.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.database.DbNoteTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.measure.note.SaveNoteDataToDB;
import com.zalronor.android.measure.note.fragments.NoteEditionFragment;
import com.zalronor.android.measure.note.listeners.CreateNoteListener;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.measure.note.models.NoteTags;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;
import javax.inject.Provider;

public class NoteEditActivity extends ZalronorRoboFragmentActivity implements CreateNoteListener {
    /**
     * Stays null for a new note; loadNote fills it only when the intent carries a NOTE_UUID extra.
     */
    private NoteData noteData;

    @Inject
    Provider<NoteEditionFragment> noteEditionFragment;
    @Inject
    DbNoteTable dbNoteTable;
    /**
     * Read from the NOTE_TAG extra and passed to the fragment; it stays null when there are no
     * extras.
     */
    private NoteTags noteTagSelected;
    @Inject
    SaveNoteDataToDB.Factory saveNoteFactory;

    @BindDrawable(R.drawable.zalronor_actionbar_white)
    Drawable whiteActionBar;
    @BindString(R.string.notes_successfully_created)
    String noteSuccessMessage;
    @BindString(R.string.notes_successfully_deleted)
    String noteSuccessDeletedMessage;

    @Inject
    public NoteEditActivity() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the close icon and notes title are set again after returning
        // from another screen.
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, getString(R.string.root_notes_button));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_edit);

        // Must follow setContentView; it fills the string fields that the save callback uses in
        // its toast.
        ButterKnife.bind(this);

        // With no extras, both id and tag stay null. NotesShellActivity.onCreateNote starts the
        // screen this way, so the fragment gets a null note.
        String noteUuid = null;
        if (getIntent().getExtras() != null) {
            noteUuid = getIntent().getExtras().getString("NOTE_UUID");
            noteTagSelected = (NoteTags) getIntent().getSerializableExtra("NOTE_TAG");
        }

        if (noteUuid != null) {
            loadNote(noteUuid);
        }

        // Runs after loadNote so the fragment gets the loaded note. If there was no id, it gets
        // null.
        callNoteFormFragment(noteData);
    }

    private void loadNote(String noteUUID) {
        this.noteData = dbNoteTable.getNoteDataByUuid(noteUUID);
    }

    private void callNoteFormFragment(NoteData noteModuleData) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_notes, noteEditionFragment.get().withNote(noteModuleData).withNoteTagSelected(noteTagSelected), "NOTE_FORM")
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes without calling setResult, so the caller gets the default canceled
                // result.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSaveNote(NoteData note) {
        // "U" marks an update; save turns it into edition action 2.
        save(note, "U");
    }

    private void sendResult(int operation) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ZALRONOR_EDITION_ACTION", operation);
        setResult(RESULT_OK, resultIntent);
    }

    @Override
    public void onDelete(NoteData note) {
        save(note, "D");
    }

    private void save(NoteData note, String operation) {
        // The operation pairs the note with its "U" or "D" code, and the factory builds the task
        // with this activity as context.
        SaveNoteDataToDB db = saveNoteFactory.create(this, new SaveNoteDataToDB.Operation(note, operation));
        db.setOnSuccess(unused -> {
            Toast.makeText(
                    this,
                    "D".equals(operation) ? noteSuccessDeletedMessage : noteSuccessMessage,
                    Toast.LENGTH_LONG
            ).show();

            // Edition action: 1 for a deletion, 2 for an update
            sendResult("D".equals(operation)
                    ? Constants.EDITION_ACTION_DELETED
                    : Constants.EDITION_ACTION_EDITED);
            // Comes after setResult so the edition action reaches the activity that started this
            // one.
            finish();
            return null;
        });
        db.execute();
    }
}
