/*
 * Runs note reads and writes against the note table on a scheduler built from the injected query
 * executor, and pairs each successful write with a row in the sync log table. Each public method
 * wraps its work in Observable.defer, so nothing touches the database until subscription, and
 * every new subscription repeats the work. Insert and update report success or failure as
 * AppointmentResult subtypes rather than as errors, while delete always reports NoteDeleted.
 * createSyncLogItem is the shared step that serialises the note with an action code and the user's
 * UUID.
 */
package com.zalronor.android.measure.note.repository;

import com.zalronor.android.common.database.DbNoteTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.executor.ZalronorQueryExecutor;
import com.zalronor.android.m006_appointments.AppointmentResult;
import com.zalronor.android.m006_appointments.NoteDeleted;
import com.zalronor.android.m006_appointments.NoteInserted;
import com.zalronor.android.m006_appointments.NoteInsertionFailed;
import com.zalronor.android.m006_appointments.NoteUpdateFailed;
import com.zalronor.android.m006_appointments.NoteUpdated;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.sync.SyncLogItemData;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

import rx.Observable;
import rx.schedulers.Schedulers;

public class NotesRepository {

    DbNoteTable dbNoteTable;
    DbSyncLogItemTable syncLogItemTable;
    ZalronorQueryExecutor zalronorQueryExecutor;

    @Inject
    public NotesRepository(DbNoteTable dbNoteTable, DbSyncLogItemTable syncLogItemTable, ZalronorQueryExecutor zalronorQueryExecutor) {
        this.dbNoteTable = dbNoteTable;
        this.syncLogItemTable = syncLogItemTable;
        this.zalronorQueryExecutor = zalronorQueryExecutor;
    }

    public Observable<NoteData> getNoteByUuid(final String uuid) {
        // Schedulers.from wraps the executor anew on each call. The lookup runs there, and its
        // result is emitted as the single item.
        return Observable.defer(() -> Observable.just(dbNoteTable.getNoteDataByUuid(uuid)))
                .subscribeOn(Schedulers.from(zalronorQueryExecutor));
    }

    public Observable<AppointmentResult> insertNote(UserData user, NoteData noteData) {
        return Observable.defer(() -> {
            long noteId = dbNoteTable.createNote(noteData, user.getId());
            // A return of -1 means the table created no row. In that case no sync item is written
            // and NoteInsertionFailed is emitted.
            if (noteId != -1) {
                // The sync item's JSON is built here, before the new id is set on noteData, so it
                // holds whatever id noteData carried on entry.
                createSyncLogItem(user, noteData, "U");
                // The long id passes through its decimal string to Integer. An id beyond int range
                // throws NumberFormatException, which defer delivers to the subscriber as an
                // error.
                noteData.setId(Integer.valueOf(Long.toString(noteId)));
                return Observable.just(new NoteInserted(noteData));
            } else {
                return Observable.just(new NoteInsertionFailed());
            }
        }).subscribeOn(Schedulers.from(zalronorQueryExecutor));
    }

    public Observable<AppointmentResult> updateNote(UserData user, NoteData noteData) {
        return Observable.defer(() -> {
            int updated = dbNoteTable.updateNote(noteData);
            // Only exactly one changed row counts as success. Zero rows, or more than one, yield
            // NoteUpdateFailed and no sync item.
            if (updated == 1) {
                createSyncLogItem(user, noteData, "U");
                return Observable.just(new NoteUpdated(noteData));
            } else {
                return Observable.just(new NoteUpdateFailed());
            }
        })
                .subscribeOn(Schedulers.from(zalronorQueryExecutor));
    }

    public Observable<NoteDeleted> deleteNote(UserData user, NoteData noteData) {
        return Observable.defer(() -> {
            // The delete result is not checked, so the "D" sync item and NoteDeleted follow
            // whether or not a row was removed.
            dbNoteTable.deleteNote(noteData);
            createSyncLogItem(user, noteData, "D");
            return Observable.just(new NoteDeleted());
        })
                .subscribeOn(Schedulers.from(zalronorQueryExecutor));
    }

    private void createSyncLogItem(UserData user, NoteData noteData, String syncAction) {
        SyncLogItemData item = new SyncLogItemData();
        // The event time is the note's own date printed as is, while updatedAt is the current UTC
        // time; both keep millisecond precision.
        item.setEventDateTime(noteData.getDate().toString("yyyy-MM-dd HH:mm:ss.SSS"));
        item.setUpdatedAt(LocalDateTime.now(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
        item.setUuid(noteData.getUuid());
        item.setAction(syncAction);
        item.setType("N");
        item.setData(noteData.toJson());
        syncLogItemTable.createSyncLogItem(item, user.getUuid());
    }
}
