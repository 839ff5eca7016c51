/*
 * Keeps a per-user log of sync items in the SyncLogItem table, one row per item, holding the user
 * uuid and the item serialized to JSON in the data column. Create and update write that JSON, and
 * getAllSyncLogItem parses every row of a user back into SyncLogItemData and sets each object's id
 * from the row's primary key. hasBeenSynced reads the whole log to look for one uuid, and
 * deleteAllSyncLogItem clears a user's log.
 */
package com.zalronor.android.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.gson.JsonSyntaxException;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.ZalronorNetUtils;

import java.util.ArrayList;

/**
 * This class allows access to SyncLogItem table.
 */
public class DbSyncLogItemTable {
    /**
     * Selects one row by its primary key; used by updateSyncLogItem.
     */
    private static final String WHERE_ROW_ID = "android_sync_log_item_id = ?";

    private DatabaseHelper databaseHelper;

    public DbSyncLogItemTable(DatabaseHelper dbHelper) {
        databaseHelper = dbHelper;
    }

    /**
     * Create a SyncLogItem.
     */
    public long createSyncLogItem(SyncLogItemData syncLogItemData, String user_uuid) {
        ContentValues values = new ContentValues();

        values.put("user_uuid", user_uuid);
        // The result of the item's own toJson is passed through the shared Gson to produce the
        // stored string, which getAllSyncLogItem parses directly into SyncLogItemData.
        values.put("data", ZalronorNetUtils.getZalronorGson().toJson(syncLogItemData.toJson()));

        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        return db.insert(Schema.SyncLogItem.table.name, null, values);
    }

    /**
     * Update a SyncLogItem.
     */
    public int updateSyncLogItem(long rowId, SyncLogItemData syncLogItemData, String user_uuid) {
        ContentValues values = new ContentValues();

        values.put("user_uuid", user_uuid);
        values.put("data", ZalronorNetUtils.getZalronorGson().toJson(syncLogItemData.toJson()));

        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Returns the number of rows changed, which is 0 when no row has this id.
        return db.update(Schema.SyncLogItem.table.name, values, WHERE_ROW_ID,
                new String[]{Long.toString(rowId)});

    }

    /**
     * Select all SyncLogItems of a user
     */
    public ArrayList<SyncLogItemData> getAllSyncLogItem(String user_uuid) {
        ArrayList<SyncLogItemData> itemList = Lists.newArrayList();
        SQLiteDatabase db = databaseHelper.getReadableDatabase();

        Cursor results = db.query(Schema.SyncLogItem.table.name, null,
                "user_uuid = ?",
                new String[]{user_uuid}, null, null, null);

        // The cursor is closed once reading ends, whether it had rows or an exception was thrown.
        try {
            if (results != null && results.moveToFirst()) {
                do {
                    String jsonToParse = results.getString(results.getColumnIndex("data"));
                    // A row whose JSON fails to parse is logged and skipped, so one bad row does
                    // not stop the rest of the log from loading.
                    try {
                        SyncLogItemData syncLogItemData = ZalronorNetUtils.getZalronorGson().fromJson(jsonToParse, SyncLogItemData.class);
                        // The id comes from the row's primary key column, not from the stored
                        // JSON.
                        syncLogItemData.setId(results.getInt(results.getColumnIndex("android_sync_log_item_id")));
                        itemList.add(syncLogItemData);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                } while (results.moveToNext());
            }
        } finally {
            if (results != null) {
                results.close();
            }
        }
        return itemList;
    }

    /**
     * Delete all SyncLogItems of a user
     */
    public void deleteAllSyncLogItem(String user_uuid) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.delete(Schema.SyncLogItem.table.name, "user_uuid = ?", new String[]{String.valueOf(user_uuid)});
    }


    /**
     * Each call loads and parses the user's entire log, then returns true when any item's uuid
     * equals the given uuid.
     */
    public boolean hasBeenSynced(String user_uuid, String uuid) {
        return Lists.newArrayList(Iterables.transform(getAllSyncLogItem(user_uuid), SyncLogItemData::getUuid))
                .contains(uuid);
    }

}
