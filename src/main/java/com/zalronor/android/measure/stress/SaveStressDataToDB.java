/*
 * Applies one stress-measurement change to the local database and records it in the sync log.
 * Factory holds the two table objects and creates one task per Operation. The task's constructor
 * loads the current user's data from UserPreferences. call() then builds a SyncLogItemData from
 * the operation, upserts or deletes the stress row, and writes the log item under the user's UUID.
 * Operation pairs the StressData with an action code that decides both the table change and the
 * logged action.
 */
package com.zalronor.android.measure.stress;

import android.content.Context;

import com.zalronor.android.common.ZalronorAsyncTask;
import com.zalronor.android.common.database.DbStressTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.Qlog;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

public class SaveStressDataToDB extends ZalronorAsyncTask<Void, Void, Void> {
  private final Operation operation;
  private UserData userData;
  private DbStressTable stressTable;
  private DbSyncLogItemTable syncLogItemTable;

  private SaveStressDataToDB(Context ctx,
                             Operation operation,
                             DbStressTable stressTable,
                             DbSyncLogItemTable syncLogItemTable) {
    this.operation = operation;
    // User data is read once, when the task is created, so onPreExecute and call() see the user as
    // it was at that moment.
    userData = UserPreferences.loadUserInfo(ctx);
    this.stressTable = stressTable;
    this.syncLogItemTable = syncLogItemTable;
  }

  @Override
  protected void onPreExecute() {
    Qlog.d(this, "UserUUID : " + userData.getUuid());
  }

  @Override
  public Void call(Void... voids) throws Exception {
    SyncLogItemData logItemData = new SyncLogItemData();
    // Both timestamps are rendered in UTC with millisecond precision. A measurement taken at 10:30
    // at offset +02:00 is therefore logged with the time 08:30:00.000.
    logItemData.setEventDateTime(operation.stress.getDate().toDateTime(DateTimeZone.UTC)
                                     .toString("yyyy-MM-dd HH:mm:ss.SSS"));
    logItemData.setUpdatedAt(LocalDateTime.now(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss" +
        ".SSS"));
    logItemData.setUuid(operation.stress.getUuid());
    logItemData.setAction(operation.type);
    logItemData.setType("S");
    logItemData.setData(operation.stress.toJson());

    // Only "U" and "D" change the stress table. Any other action code skips the table but still
    // reaches the log write below. "U" works as an upsert keyed on the UUID, inserting with the
    // user's numeric id when no row exists.
    if (operation.type.equals("U")) {
      // Check if exists
      if (stressTable.getStressDataByUuid(operation.stress.getUuid()) == null) {
        // Insert row
        stressTable.createStress(operation.stress, userData.getId());
      } else {
        // Update row
        stressTable.updateStressByUuid(operation.stress);
      }
    } else if (operation.type.equals("D")) {
      // Delete row
      stressTable.deleteStress(operation.stress);
    }

    // Create a log item
    syncLogItemTable.createSyncLogItem(logItemData, userData.getUuid());
    return null;
  }

  @Override
  protected void onSuccess(Void aVoid) throws Exception {
    super.onSuccess(aVoid);
  }

  public static class Factory {
    private DbStressTable stressTable;
    private DbSyncLogItemTable syncLogItemTable;

    @Inject
    public Factory(DbStressTable stressTable, DbSyncLogItemTable syncLogItemTable) {
      this.stressTable = stressTable;
      this.syncLogItemTable = syncLogItemTable;
    }

    public SaveStressDataToDB create(Context context, Operation operation) {
      return new SaveStressDataToDB(context, operation, stressTable, syncLogItemTable);
    }
  }

  public static class Operation {
    public final StressData stress;
    public final String type;

    public Operation(StressData stress, String type) {
      this.stress = stress;
      this.type = type;
    }
  }
}
