/*
 * Writes a WEIGHT-tagged note for the signed-in user straight into the note table, then opens the
 * notes list. Once rows appear, it checks that the note's text and its tag label "Poids" are
 * shown. Tapping the first row must start NoteEditActivity with the note's uuid in the NOTE_UUID
 * extra.
 */
package com.zalronor.android.measure.note.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbNoteTable;
import com.zalronor.android.healthmodule.BodyTestUser;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.zalronor_user.UserData;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.UUID;

// Notes job, list screen: a saved note is listed with its tag, and tapping it opens it for editing.
@RunWith(RobolectricTestRunner.class)
public class NotesShellActivityTest {

    @Test
    public void savedNoteIsListedAndOpensForEditing() {
        UserData user = BodyTestUser.signIn();
        // A random uuid keeps the note distinct between runs; the note has no attachments.
        NoteData note = new NoteData(UUID.randomUUID().toString(), DateTime.now(), "Pesée après le sport",
                NoteTags.WEIGHT, new ArrayList<>());
        new DbNoteTable(new DatabaseHelper(RuntimeEnvironment.getApplication())).createNote(note, user.getId());

        NotesShellActivity notes = Robolectric.buildActivity(NotesShellActivity.class).setup().get();
        // Polls until the list view exists and has at least one row laid out.
        BodyTestUser.waitFor(() -> notes.findViewById(R.id.notes_list_view) != null
                && ((ListView) notes.findViewById(R.id.notes_list_view)).getChildCount() > 0);
        ListView list = notes.findViewById(R.id.notes_list_view);
        assertTrue(BodyTestUser.shows(list, "Pesée après le sport"));
        // "Poids" is the same label NoteTagsTest expects from NoteTags.WEIGHT.
        assertTrue(BodyTestUser.shows(list, "Poids"));

        // The first child is the only note stored, so its click must carry that note's uuid.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(notes).getNextStartedActivity();
        assertEquals(NoteEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(note.getUuid(), next.getStringExtra("NOTE_UUID"));
    }
}
