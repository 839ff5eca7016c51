/*
 * Applies one weight change to the local database as a background task and records it as a sync
 * log entry. An Operation pairs the WeightData with an action code. "U" inserts or updates by
 * UUID, "D" deletes by UUID, and any other code changes no weight row but is still logged. The
 * Factory receives both tables by injection and builds each task with a Context, from which the
 * current user is loaded at construction.
 */
package com.zalronor.android.measure.weight;

import android.content.Context;

import com.zalronor.android.common.ZalronorAsyncTask;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.Qlog;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

public class SaveWeightDataToDB extends ZalronorAsyncTask<Void, Void, Void> {

  private UserData userData;

  private DbWeightTable weightTable;
  private DbSyncLogItemTable syncLogItemTable;

  /**
   * Pairs the record with its action code; the type must be non-null because call invokes equals
   * on it.
   */
  public static class Operation {
    public final WeightData weight;
    public final String type;

    public Operation(WeightData weight, String type) {
      this.weight = weight;
      this.type = type;
    }
  }

  private final Operation operation;

  private SaveWeightDataToDB(Context context,
      Operation operation,
      DbWeightTable weightTable,
      DbSyncLogItemTable syncLogItemTable) {

    this.operation = operation;
    // The user is read when the task is built, not when it runs, so onPreExecute and call see the
    // same user.
    userData = UserPreferences.loadUserInfo(context);

    this.weightTable = weightTable;
    this.syncLogItemTable = syncLogItemTable;
  }

  @Override
  protected void onPreExecute() {
    Qlog.d(this, "UserUUID : " + userData.getUuid());
  }

  @Override
  public Void call(Void... params) throws Exception {


    SyncLogItemData itemData = new SyncLogItemData();

    // Both timestamps use the same UTC pattern: the event time is the measure's own date, which
    // must be non-null, and updated-at is the current time.
    itemData.setEventDateTime(operation.weight.getDate().toDateTime(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
    itemData.setUpdatedAt(LocalDateTime.now(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
    itemData.setUuid(operation.weight.getUuid());
    itemData.setAction(operation.type);
    itemData.setType("W");
    // The payload is the record's JSON, taken before any table is changed.
    itemData.setData(operation.weight.toJson());

    // Upsert keyed by UUID and the user's id: a missing row is created, an existing one is
    // updated.
    if (operation.type.equals("U")) {
      final WeightData weight = weightTable.getWeightDataByUuid(operation.weight.getUuid(), userData.getId());
      if (weight == null) {
        weightTable.createWeight(operation.weight, userData.getId());
      }
      else {
        weightTable.updateWeightByUuid(operation.weight, userData.getId());
      }
    } else if (operation.type.equals("D")) {
      weightTable.deleteWeight(operation.weight.getUuid(),userData.getId());
    }

    // Runs only after the table change succeeds, because an exception there ends call first; the
    // log entry is keyed by the user's UUID, while the weight rows use the user's id.
    syncLogItemTable.createSyncLogItem(itemData, userData.getUuid());

    return null;
  }

  public static class Factory {
    private DbWeightTable weightTable;
    private DbSyncLogItemTable syncLogItemTable;

    @Inject public Factory(DbWeightTable weightTable,
        DbSyncLogItemTable syncLogItemTable) {
      this.weightTable = weightTable;
      this.syncLogItemTable = syncLogItemTable;
    }

    public SaveWeightDataToDB create(Context mContext, Operation operation) {
      return new SaveWeightDataToDB(mContext, operation, weightTable, syncLogItemTable);
    }
  }
}
