/*
 * Saves one note change to the local note table and records it as an item in the sync log for the
 * current user. Operation pairs the note with an action code. For "U", call creates the note when
 * no row with its uuid exists and updates that row otherwise. For "D", call deletes the note. A
 * log item carrying the note's JSON and the same action code follows in every case. The Factory
 * holds the injected tables and builds a task per operation.
 */
package com.zalronor.android.measure.note;

import android.content.Context;

import com.zalronor.android.common.ZalronorAsyncTask;
import com.zalronor.android.common.database.DbNoteTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.zalronor_user.UserPreferences;
import com.zalronor.android.sync.SyncLogItemData;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

public class SaveNoteDataToDB extends ZalronorAsyncTask<Void, Void, Void> {

    /**
     * Immutable pair of a note and its action code, "U" for save and "D" for delete.
     */
    public static class Operation {
        public final NoteData note;
        public final String type;
        public Operation (NoteData note, String type){
            this.note = note;
            this.type = type;
        }
    }

    private Context context;
    private Operation operation;
    private DbNoteTable dbNoteTable;
    private DbSyncLogItemTable dbSyncLogItemTable;

    private SaveNoteDataToDB(Context context, Operation noteDataWrap, DbNoteTable dbNoteTable, DbSyncLogItemTable dbSyncLogItemTable){
        this.context = context;
        this.operation = noteDataWrap;
        this.dbNoteTable = dbNoteTable;
        this.dbSyncLogItemTable = dbSyncLogItemTable;
    }

    @Override public Void call(Void... voids) throws Exception {

        if (operation.type.equals("U")) {
            // Check if saving created note, so create function
            // or updated note, to call update function
            if (dbNoteTable.getNoteDataByUuid(operation.note.getUuid()) == null) {
                // The creating user's id comes from stored preferences, while the sync log item
                // below is stored with that user's uuid instead.
                dbNoteTable.createNote(operation.note, UserPreferences.loadUserInfo(context).getId());
            } else {
                dbNoteTable.updateNoteByUuid(operation.note);
            }
        } else if (operation.type.equals("D")) {
            // Delete note
            dbNoteTable.deleteNote(operation.note);
        }

        // This runs for every action code, so a code other than U or D changes no note row but
        // still writes a log item.
        SyncLogItemData syncLogItemData = new SyncLogItemData();
        syncLogItemData.setEventDateTime(operation.note.getDate().toString("yyyy-MM-dd HH:mm:ss.SSS"));
        // Both timestamps use the same millisecond pattern; the event time is the note's own date,
        // while updatedAt is the current time taken in UTC.
        syncLogItemData.setUpdatedAt(LocalDateTime.now(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
        syncLogItemData.setUuid(operation.note.getUuid());
        syncLogItemData.setAction(operation.type);
        // "N" marks the logged item as a note.
        syncLogItemData.setType("N");
        syncLogItemData.setData(operation.note.toJson());

        dbSyncLogItemTable.createSyncLogItem(syncLogItemData, UserPreferences.loadUserInfo(context).getUuid());
        return null;
    }

    public static class Factory {

        DbNoteTable dbNoteTable;
        DbSyncLogItemTable syncLogItemTable;

        @Inject public Factory(DbNoteTable dbNoteTable, DbSyncLogItemTable syncLogItemTable) {
            this.dbNoteTable = dbNoteTable;
            this.syncLogItemTable = syncLogItemTable;
        }

        public SaveNoteDataToDB create(Context context, Operation noteWrap) {
            return new SaveNoteDataToDB(context, noteWrap, dbNoteTable, syncLogItemTable);
        }
    }
}
