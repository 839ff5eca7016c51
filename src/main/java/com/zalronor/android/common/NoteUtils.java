/*
 * Saves a free-text note with a given tag. saveNote fills a new NoteData with the text, the
 * current UTC time, a random UUID and an empty attachment list, then builds a SaveNoteDataToDB
 * task for it through the injected factory and runs it. The user learns the outcome only through a
 * toast on the activity: long for success, short for failure.
 */
package com.zalronor.android.common;

import android.app.Activity;
import android.widget.Toast;

import com.zalronor.android.R;
import com.zalronor.android.measure.note.SaveNoteDataToDB;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.measure.note.models.NoteTags;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class NoteUtils {

    SaveNoteDataToDB.Factory saveNoteFactory;

    @Inject
    public NoteUtils(SaveNoteDataToDB.Factory saveNoteFactory) {
        this.saveNoteFactory = saveNoteFactory;
    }

    public void saveNote(final Activity activity, NoteTags tag, String text) {
        NoteData data = new NoteData();
        data.setTag(tag);
        data.setText(text);
        data.setDate(DateTime.now(DateTimeZone.UTC));
        data.setUuid(UUID.randomUUID().toString());
        data.setAttachedFiles(new ArrayList<>());
        SaveNoteDataToDB db = saveNoteFactory.create(activity, new SaveNoteDataToDB.Operation(data, "U"));
        // The handlers return null because their Function type has a Void result.
        db.setOnSuccess(aVoid -> {
            Toast.makeText(activity, R.string.notes_successfully_saved, Toast.LENGTH_LONG).show();
            return null;
        });
        db.setOnException(e -> {
            Toast.makeText(activity, R.string.notes_failed_save, Toast.LENGTH_SHORT).show();
            return null;
        });
        db.execute();
    }
}
