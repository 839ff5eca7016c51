/*
 * Background task that applies one insert, update or delete of a symptomatic record to the local
 * table and, when a sync type is given, queues a sync log entry for the server. The injected
 * Factory holds the two tables and is the only way to build the task, since the task's constructor
 * is private. Each create call captures the stored user, the operation, the sync type and the
 * record. call writes the table first and the sync log second, both tied to that user.
 */
package com.zalronor.android.measure.symptomatic;

import android.content.Context;

import com.zalronor.android.R;
import com.zalronor.android.common.ZalronorAsyncTask;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.Qlog;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

public class SaveSymptomaticDataToDB extends ZalronorAsyncTask<Void, Void, Void> {

    public static class Factory {

        private DbSymptomaticDataTable symptomaticDataTable;
        private DbSyncLogItemTable syncLogItemTable;

        @Inject
        public Factory(DbSymptomaticDataTable symptomaticDataTable, DbSyncLogItemTable syncLogItemTable){
            this.symptomaticDataTable = symptomaticDataTable;
            this.syncLogItemTable=syncLogItemTable;
        }

        /**
         * Builds a new task for each save, and every task made by this factory shares the same two
         * table objects.
         */
        public SaveSymptomaticDataToDB create(Context ctx, Operation operation, String syncLogItemType, SymptomaticData symptomaticData) {
            return new SaveSymptomaticDataToDB(ctx, operation, syncLogItemType, symptomaticData, symptomaticDataTable, syncLogItemTable);
        }
    }

    private final SymptomaticData symptomaticData;
    private final Operation operation;
    private final String syncLogItemType;
    private final UserData userData;

    private DbSymptomaticDataTable symptomaticDataTable;
    private DbSyncLogItemTable syncLogItemTable;


    private SaveSymptomaticDataToDB(Context ctx,Operation operation,String syncLogItemType, SymptomaticData symptomaticData, DbSymptomaticDataTable symptomaticDataTable, DbSyncLogItemTable syncLogItemTable) {
        this.operation = operation;
        this.syncLogItemType = syncLogItemType;
        // The user is read from preferences once, when the task is built, and reused by
        // onPreExecute and call.
        this.userData = UserPreferences.loadUserInfo(ctx);
        this.symptomaticData = symptomaticData;
        this.symptomaticDataTable = symptomaticDataTable;
        this.syncLogItemTable = syncLogItemTable;
    }

    @Override
    protected void onPreExecute() {
        Qlog.d(this, "UserUUID : " + userData.getUuid());
    }

    @Override
    public Void call(final Void... params) throws Exception {
        // Persist symptomatic data changes to local database
        switch (operation) {
            // Delete needs only the record's uuid, while update and insert pass the whole record.
            case DELETE:
                symptomaticDataTable.deleteSymptomaticData(symptomaticData.getUuid(), userData.getId());
                break;
            case UPDATE:
                symptomaticDataTable.updateSymptomaticData(symptomaticData, userData.getId());
                break;
            case INSERT:
                symptomaticDataTable.insertSymptomaticData(symptomaticData, userData.getId());
                break;
        }
        // Data needs to be synchronized
        if (syncLogItemType != null) {
            // Create a SyncLogItem to be able to synchronize the symptomatic data with the server
            SyncLogItemData syncLogItemData = new SyncLogItemData();
            // The record's date and uuid must both be non-null here, since both are dereferenced.
            // The event time is the record's date shifted to UTC, and updatedAt is the current UTC
            // time, both in the same millisecond format.
            syncLogItemData.setEventDateTime(symptomaticData.getDate().toDateTime(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
            syncLogItemData.setUpdatedAt(LocalDateTime.now(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
            syncLogItemData.setUuid(symptomaticData.getUuid().toString());
            // INSERT and UPDATE share the code "U", so the sync entry tells only delete apart from
            // save.
            syncLogItemData.setAction(operation.syncOperation);
            syncLogItemData.setType(syncLogItemType);
            syncLogItemData.setData(symptomaticData.toJson());
            // The sync log is keyed by the user's uuid, whereas the table writes above use the
            // user's numeric id.
            syncLogItemTable.createSyncLogItem(syncLogItemData, userData.getUuid());
        }
        return null;
    }

    /**
     * Each constant carries its sync action code and the string resources for its success and
     * failure messages, which the two getters resolve against a Context.
     */
    public enum Operation {
        DELETE("D", R.string.deleted_temperature_text, R.string.unable_to_delete),
        UPDATE("U", R.string.saved_temperature_text, R.string.unable_to_save),
        INSERT("U", R.string.saved_temperature_text, R.string.unable_to_save);

        final String syncOperation;
        final int successMessageId;
        final int failureMessageId;

        Operation(String syncOperation, final int successMessageId, final int failureMessageId) {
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

}
