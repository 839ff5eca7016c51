/*
 * Saves medication edits to the local database on a background task and records a sync-log entry
 * for each change. Callers get the injected Factory, which supplies both tables and builds a new
 * task from a context plus a list to save and a list to delete. The constructor loads the current
 * user from preferences. call first handles every item to save, then every item to delete. For
 * each item it writes the sync-log entry before changing the medication table. Operation maps a
 * kind of change to its sync action code and its success and failure message ids.
 */
package com.zalronor.android.healthmodule.medication;

import android.content.Context;

import com.zalronor.android.R;
import com.zalronor.android.common.ZalronorAsyncTask;
import com.zalronor.android.common.database.DbMedicationTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.measure.medication.MedicationData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.Qlog;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

public class SaveMedicationDataToDB extends ZalronorAsyncTask<Void, Void, Void> {

    private DbMedicationTable dbMedicationTable;
    private DbSyncLogItemTable syncLogItemTable;
    private List<MedicationData> dataToUpdate;
    private List<MedicationData> dataToDelete;
    private UserData userData;


    private SaveMedicationDataToDB(
            Context ctx,
            List<MedicationData> medicationDataList,
            List<MedicationData> medicationDataToDeleteList,
            DbMedicationTable dbMedicationTable,
            DbSyncLogItemTable syncLogItemTable
    ) {
        // The user is loaded once, on the thread that builds the task; its uuid keys the sync-log
        // entries and its id keys the medication rows.
        userData = UserPreferences.loadUserInfo(ctx);
        this.dataToUpdate = medicationDataList;
        this.dataToDelete = medicationDataToDeleteList;
        this.dbMedicationTable = dbMedicationTable;
        this.syncLogItemTable = syncLogItemTable;
    }


    @Override
    protected void onPreExecute() {
        Qlog.d(this, "UserUUID : " + userData.getUuid());

    }

    @Override
    public Void call(Void... params) throws Exception {
        // Both lists must be non-null; an empty list simply writes nothing.
        for (MedicationData data : dataToUpdate) {

            final SyncLogItemData syncData = new SyncLogItemData();
            // Both timestamps are UTC strings with millisecond precision in the pattern shown: the
            // event time comes from the entry's date, and the update time from the moment the
            // entry is logged.
            syncData.setEventDateTime(data.getDate().toDateTime(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
            syncData.setUpdatedAt(LocalDateTime.now(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
            syncData.setUuid(data.getUuid());
            // New and existing entries are both logged with UPDATE's code "U", the same code
            // INSERT carries.
            syncData.setAction(Operation.UPDATE.syncOperation);
            syncData.setType("MEDICATION");
            syncData.setData(data.toJson());
            // The log entry is written before the medication row, so if the row write throws, that
            // log entry already exists and the remaining items are not processed.
            syncLogItemTable.createSyncLogItem(syncData, userData.getUuid());

            // An id of 0 means the entry has not been stored locally yet
            if (data.getId() == 0) {
                dbMedicationTable.createMedication(data, userData.getId());
            } else {
                // Stored entries are matched by uuid, not by their local id.
                dbMedicationTable.updateMedicationByUuid(data, userData.getId());
            }
        }

        // Deletes run only after all saves, so an entry present in both lists gets a "U" log entry
        // and then a "D" log entry.
        for (MedicationData data : dataToDelete) {

            final SyncLogItemData syncData = new SyncLogItemData();
            syncData.setEventDateTime(data.getDate().toDateTime(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
            syncData.setUpdatedAt(LocalDateTime.now(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
            syncData.setUuid(data.getUuid());
            syncData.setAction(Operation.DELETE.syncOperation);
            syncData.setType("MEDICATION");
            syncData.setData(data.toJson());
            syncLogItemTable.createSyncLogItem(syncData, userData.getUuid());

            dbMedicationTable.deleteMedication(data, userData.getId());
        }

        return null;
    }

    /**
     * Holds the injected tables, so callers pass only a context and the two lists; each create
     * call returns a new task.
     */
    public static class Factory {

        DbMedicationTable dbMedicationTable;
        DbSyncLogItemTable syncLogItemTable;

        @Inject
        public Factory(
                DbMedicationTable dbMedicationTable,
                DbSyncLogItemTable syncLogItemTable
        ) {
            this.dbMedicationTable = dbMedicationTable;
            this.syncLogItemTable = syncLogItemTable;
        }

        public SaveMedicationDataToDB create(
                Context ctx,
                List<MedicationData> medicationDataList,
                List<MedicationData> medicationDataToDeleteList
        ) {
            return new SaveMedicationDataToDB(ctx, medicationDataList, medicationDataToDeleteList, dbMedicationTable, syncLogItemTable);
        }
    }

    public enum Operation {
        DELETE("D", R.string.biology_deleted_text, R.string.unable_to_delete),
        UPDATE("U", R.string.biology_saved_text, R.string.unable_to_save),
        /**
         * INSERT has the same sync code and messages as UPDATE, so it cannot be told apart from
         * UPDATE in the sync log or in user messages.
         */
        INSERT("U", R.string.biology_saved_text, R.string.unable_to_save);

        final String syncOperation;
        final int successMessageId;
        final int failureMessageId;

        Operation(String syncOperation, int successMessageId, int failureMessageId) {
            this.syncOperation = syncOperation;
            this.successMessageId = successMessageId;
            this.failureMessageId = failureMessageId;
        }

        /**
         * The message ids are resolved only when asked for, using the caller's context.
         */
        public String getErrorMessage(Context context) {
            return context.getString(failureMessageId);
        }

        public String getSuccessMessage(Context context) {
            return context.getString(successMessageId);
        }
    }
}
