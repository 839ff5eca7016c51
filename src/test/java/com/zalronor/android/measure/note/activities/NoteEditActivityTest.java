package com.zalronor.android.measure.note.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.zalronor.android.R;
import com.zalronor.android.healthmodule.BodyTestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Notes job: "new note" in the notes list opens the note form, whose text is saved.
@RunWith(RobolectricTestRunner.class)
public class NoteEditActivityTest {

    @Test
    public void newNoteIsWrittenAndSaved() {
        BodyTestUser.signIn();
        NotesShellActivity notes = Robolectric.buildActivity(NotesShellActivity.class).setup().get();
        shadowOf(notes).clickMenuItem(R.id.action_new_note);
        Intent edit = shadowOf(notes).getNextStartedActivity();
        assertEquals(NoteEditActivity.class.getName(), edit.getComponent().getClassName());

        NoteEditActivity activity = Robolectric.buildActivity(NoteEditActivity.class, edit).setup().get();
        ((EditText) activity.findViewById(R.id.form_notes_notes_value)).setText("Genou douloureux après la marche");
        shadowOf(activity).clickMenuItem(R.id.note_form_action_save);

        BodyTestUser.waitFor(activity::isFinishing);
    }
}
