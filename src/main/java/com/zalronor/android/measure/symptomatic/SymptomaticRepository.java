package com.zalronor.android.measure.symptomatic;

import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.Qlog;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

/**
 * Inserts symptomatic data together with the sync log item that queues it for the server.
 */
public class SymptomaticRepository {

    private DbSymptomaticDataTable symptomaticDataTable;
    private DbSyncLogItemTable syncLogItemTable;

    /**
     * Repository to hold any SymptomaticData that "requires" to the synchronized with the backend.
     *
     * @param symptomaticDataTable Database table where the new SymptomaticData will be persisted
     * @param syncLogItemTable Database table where the new SymptomaticData SyncLog item will be also persisted
     */
    @Inject
    public SymptomaticRepository(DbSymptomaticDataTable symptomaticDataTable, DbSyncLogItemTable syncLogItemTable){
        this.symptomaticDataTable = symptomaticDataTable;
        this.syncLogItemTable = syncLogItemTable;
    }

    /**
     * Function used to persist the new SymptomaticData to the local Database. It will also create a SyncLogItem that once sent to the backend will synchronize client and server data
     *
     * @param symptomaticData The new SymptomaticData to storage into local Database
     * @param user The UserData to which the new SymptomaticData is attached
     * @return If the storage into local was performed successfully
     */
    public boolean insertSymptomaticDataAndAssociatedSyncLogItem(SymptomaticData symptomaticData, UserData user){
        // Any exception, including one thrown after the row was inserted, returns false. That
        // failure can leave a stored row with no sync item.
        try{
            // Save new SymptomaticData into local database
            symptomaticDataTable.insertSymptomaticData(symptomaticData, user.getId());
            // Save new SymptomaticData related SyncLogItem into user space of local database
            SyncLogItemData syncLogItemData = new SyncLogItemData();
            // Create a SyncLogItem to be able to synchronize the new symptomatic data with the server
            syncLogItemData.setEventDateTime(symptomaticData.getDate().toDateTime(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
            syncLogItemData.setUpdatedAt(LocalDateTime.now(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
            syncLogItemData.setUuid(symptomaticData.getUuid().toString());
            // Uses the shared insert action "U", and the type is fixed to SYMPTOM_SET.
            syncLogItemData.setAction(SaveSymptomaticDataToDB.Operation.INSERT.syncOperation);
            syncLogItemData.setType("SYMPTOM_SET");
            syncLogItemData.setData(symptomaticData.toJson());
            syncLogItemTable.createSyncLogItem(syncLogItemData, user.getUuid());

            return true;
        }catch (Exception e){
            Qlog.e(this, e.getMessage(), e);
            return false;
        }
    }

}
