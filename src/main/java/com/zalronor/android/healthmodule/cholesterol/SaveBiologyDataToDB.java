/*
 * Writes a batch of biology records to the local database on a background task and records each
 * change in the sync log before making it. Updates and inserts run before deletions. Each saved
 * record is also pushed to the shared PublishSubject so subscribers see it, while deleted records
 * are not pushed. The nested Factory holds the injected tables and subject and loads the current
 * user when it creates a task.
 */
package com.zalronor.android.healthmodule.cholesterol;

import android.content.Context;

import com.zalronor.android.R;
import com.zalronor.android.common.ZalronorAsyncTask;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.Qlog;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

import rx.subjects.PublishSubject;

/**
 * Asynctask for updating and deleting multiple {@link BiologyData} in the local database and putting each operation in the sync log.
 */
public class SaveBiologyDataToDB extends ZalronorAsyncTask<Void, Void, Void> {

    /**
     * Pairs each kind of change with its sync action code and its success and failure message
     * resources. UPDATE and INSERT share code "U" and the same messages, so the sync log does not
     * tell them apart.
     */
    public enum Operation {
        DELETE("D", R.string.biology_deleted_text, R.string.unable_to_delete),
        UPDATE("U", R.string.biology_saved_text, R.string.unable_to_save),
        INSERT("U", R.string.biology_saved_text, R.string.unable_to_save);

        final String syncOperation;
        final int successMessageId;
        final int failureMessageId;

        Operation(String syncOperation, int successMessageId, int failureMessageId) {
            this.syncOperation = syncOperation;
            this.successMessageId = successMessageId;
            this.failureMessageId = failureMessageId;
        }

        public String getErrorMessage(Context context) {
            return context.getString(failureMessageId);
        }

        public String getSuccessMessage(Context context) {
            return context.getString(successMessageId);
        }

    }

    private DbBiologyTable dbBiologyTable;
    private DbSyncLogItemTable syncLogItemTable;
    private PublishSubject<BiologyData> incomingBiologyDatas;
    private List<BiologyData> dataToUpdate;
    private List<BiologyData> dataToDelete;
    private UserData userData;


    private SaveBiologyDataToDB(UserData userData, List<BiologyData> data, List<BiologyData> dataToDelete, DbBiologyTable dbBiologyTable, DbSyncLogItemTable syncLogItemTable, PublishSubject<BiologyData> incomingBiologyDatas) {
        this.userData = userData;
        this.dataToUpdate = data;
        this.dataToDelete = dataToDelete;
        this.dbBiologyTable = dbBiologyTable;
        this.syncLogItemTable = syncLogItemTable;
        this.incomingBiologyDatas = incomingBiologyDatas;
    }


    @Override
    protected void onPreExecute() {
        // Logs the uuid of the user this task writes for.
        Qlog.d(this, "UserUUID : " + userData.getUuid());
    }

    @Override
    public Void call(Void... params) {
        // For each item, the sync log entry is written before the biology row, and then the item
        // is emitted on the subject.
        for (BiologyData data : dataToUpdate) {

            //  We create the log item of the operation we are about to do....
            SyncLogItemData syncLogItem = new SyncLogItemData();
            // Both timestamps are rendered in UTC with millisecond precision: the event time comes
            // from the measurement's date and the update time from the current clock.
            syncLogItem.setEventDateTime(data.getDate().toDateTime(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
            syncLogItem.setUpdatedAt(LocalDateTime.now(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
            syncLogItem.setUuid(data.getUuid());
            syncLogItem.setAction("U");
            syncLogItem.setType("BIOLOGY");
            syncLogItem.setData(data.toJson());
            //We save sync log
            syncLogItemTable.createSyncLogItem(syncLogItem, userData.getUuid());
            // An id of 0 marks a record not yet stored, so it is created; any other id is updated
            // by its uuid.
            if (data.getId() == 0) {
                dbBiologyTable.createBiology(data, userData.getId());
            } else {
                dbBiologyTable.updateBiologyByUuid(data, userData.getId());
            }
            //And then inform of the result of the operation
            incomingBiologyDatas.onNext(data);
        }

        // Same logging as above but with action "D", and nothing is emitted on the subject for
        // deletions.
        for (BiologyData data : dataToDelete) {

            //  We create the log item of the operation we are about to do....
            SyncLogItemData syncLogItem = new SyncLogItemData();
            syncLogItem.setEventDateTime(data.getDate().toDateTime(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
            syncLogItem.setUpdatedAt(LocalDateTime.now(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
            syncLogItem.setUuid(data.getUuid());
            syncLogItem.setAction("D");
            syncLogItem.setType("BIOLOGY");
            syncLogItem.setData(data.toJson());
            //We save sync log
            syncLogItemTable.createSyncLogItem(syncLogItem, userData.getUuid());
            dbBiologyTable.deleteBiology(data,userData.getId());
        }

        return null;
    }

    /**
     * Nested class for instanciate SaveBiologyDataToDB asynctask with dagger Injection
     */
    public static class Factory {

        DbBiologyTable dbBiologyTable;
        DbSyncLogItemTable syncLogItemTable;
        PublishSubject<BiologyData> incomingBiologyDatas;

        @Inject
        public Factory(DbBiologyTable dbBiologyTable, DbSyncLogItemTable syncLogItemTable, PublishSubject<BiologyData> incomingBiologyDatas) {
            this.dbBiologyTable = dbBiologyTable;
            this.syncLogItemTable = syncLogItemTable;
            this.incomingBiologyDatas = incomingBiologyDatas;
        }

        /**
         * The user is read from preferences when the task is created, not when it runs, so the
         * task writes for the user stored at that moment.
         */
        public SaveBiologyDataToDB create(Context ctx, List<BiologyData> dataToUpdate, List<BiologyData> dataToDelete) {
            UserData userData = UserPreferences.loadUserInfo(ctx);
            return new SaveBiologyDataToDB(userData, dataToUpdate, dataToDelete, dbBiologyTable, syncLogItemTable, incomingBiologyDatas);
        }
    }


}
