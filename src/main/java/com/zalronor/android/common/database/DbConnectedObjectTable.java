/*
 * Keeps one row per user and data provider that records whether the provider is linked. The
 * provider is stored as its Providers ordinal and the flag as 0 or 1. refreshConnectedAccounts
 * rewrites a user's rows from the account list held on UserData by deleting the old rows and
 * inserting one row per Providers value, then saves the default pedometer choice.
 * getConnectedObject and fillConnectedAccounts read the rows back into DataSourcesData objects and
 * onto a UserData. updateConnectedObject changes only the flag and needs the row id that
 * getConnectedObjectByType sets.
 */
package com.zalronor.android.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Lists;
import com.zalronor.android.m002_data_sources.DataSourcesData;
import com.zalronor.android.m002_data_sources.Providers;
import com.zalronor.android.measure.steps.StepCounterService;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DbConnectedObjectTable {

    private DatabaseHelper databaseHelper;

    public DbConnectedObjectTable(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    /**
     * Inserts a new row on every call with no duplicate check, so calling it twice for the same
     * user and provider leaves two rows. Returns the new row id, or -1 when SQLite rejects the
     * insert.
     */
    public long createConnectedObject(DataSourcesData connectedObject, long userId) {
        ContentValues values = new ContentValues();
        values.put("android_user_id", userId);
        values.put("connected_object_type", connectedObject.getType().ordinal());
        values.put("isLinked", connectedObject.isActivated());
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        return db.insert(Schema.ConnectedObject.table.name, null, values);
    }

    /**
     * True when the user has at least one row, since moveToFirst is false on an empty cursor; the
     * cursor is closed even when that call throws.
     */
    public boolean checkConnectedObjectExistForUser(long user_id) {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor = db.query(
                Schema.ConnectedObject.table.name,
                null,
                "android_user_id = ?",
                new String[]{Long.toString(user_id)},
                null,
                null,
                null
        );
        try {//make sure to close the cursor
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * Builds one DataSourcesData per row without setting its id, then sorts by
     * BY_TYPE_DISPLAY_RANK. Callers therefore get display order rather than table order, and an
     * empty list when the user has no rows.
     */
    public List<DataSourcesData> getConnectedObject(long user_id) {
        List<DataSourcesData> connectedObjects = Lists.newArrayList();
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor = db.query(
                Schema.ConnectedObject.table.name,
                null,
                "android_user_id = ?",
                new String[]{Long.toString(user_id)},
                null,
                null,
                null
        );
        try {//make sure to close the cursor
            if (cursor.moveToFirst()) {
                do {
                    int connectedObjectType = cursor.getInt(cursor.getColumnIndex("connected_object_type"));
                    // The stored ordinal indexes Providers.values(), so reordering the enum
                    // constants would map existing rows to other providers.
                    DataSourcesData connectedObjectData = new DataSourcesData(Providers.values()[connectedObjectType]);
                    connectedObjectData.setActivated(cursor.getInt(cursor.getColumnIndex("isLinked")) != 0);
                    connectedObjects.add(connectedObjectData);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        Collections.sort(connectedObjects, DataSourcesData.BY_TYPE_DISPLAY_RANK);
        return connectedObjects;
    }

    /**
     * Returns null when no row matches. Unlike getConnectedObject, it also copies the row id,
     * which updateConnectedObject needs in its where clause.
     */
    public DataSourcesData getConnectedObjectByType(Providers connectedObjectType, long user_id) {
        DataSourcesData connectedObjectData = null ;
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor = db.query(
                Schema.ConnectedObject.table.name,
                null,
                "connected_object_type = ? AND android_user_id = ?",
                new String[]{Integer.toString(connectedObjectType.ordinal()), Long.toString(user_id)},
                null,
                null,
                null
        );

        try {
            if ((cursor != null) && (cursor.moveToFirst())) {
                int type = cursor.getInt(cursor.getColumnIndex("connected_object_type"));
                connectedObjectData = new DataSourcesData(Providers.values()[type]);
                boolean isActivated = cursor.getInt(cursor.getColumnIndex("isLinked"))!=0;
                connectedObjectData.setActivated(isActivated);
                connectedObjectData.setId(cursor.getInt(cursor.getColumnIndex("android_connected_object_id")));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return connectedObjectData;
    }


    /**
     * A null user is ignored. Only rows whose flag reads as non-zero add their provider, in
     * display-rank order.
     */
    public void fillConnectedAccounts(UserData user) {
        if(user == null) {return;}

        List<DataSourcesData> connectedObjects = getConnectedObject(user.getId());


        for(DataSourcesData connectedObject : connectedObjects) {
            if(connectedObject.isActivated()) {
                user.addConnectedAccount(connectedObject.getType());
            }
        }

    }

    /**
     * Example: with providers A, B and C and connected accounts [B], the old rows are deleted, B
     * is inserted with the flag argument true, and A and C are inserted through the one-argument
     * constructor. The remaining providers come from a HashSet, so their insertion order is not
     * fixed; readers sort anyway.
     */
    public void refreshConnectedAccounts(Context context, UserData connectedUser) {
        // The delete must come first because createConnectedObject always inserts; without it each
        // refresh would add another full set of rows.
        if(checkConnectedObjectExistForUser(connectedUser.getId())){
            deleteConnectedObjectForUser(connectedUser.getId());
        }
        Set<Providers>alldataSourceSet = new HashSet<Providers>(Arrays.asList(Providers.values()));
        for (Providers type :connectedUser.getConnectedAccounts()) {
            alldataSourceSet.remove(type);
            createConnectedObject(new DataSourcesData(type,true,0),connectedUser.getId());
        }
        for (Providers type : alldataSourceSet){
            createConnectedObject(new DataSourcesData(type),connectedUser.getId());

        }
        // The default pedometer is the first connected account's name, saved against the user's
        // uuid. An empty account list leaves the saved default untouched.
        if (connectedUser.getConnectedAccounts().size() != 0) {
            UserPreferences.saveDefaultPedometerParams(context, connectedUser.getConnectedAccounts().get(0).name(), connectedUser.getUuid());
            // If the first account is ZALRONOR but the device has no step counter sensor, the second
            // account, when present, overwrites that default.
            if (connectedUser.getConnectedAccounts().get(0) == Providers.ZALRONOR && !StepCounterService.hasStepCounterSensor() && (connectedUser.getConnectedAccounts().size() > 1)) {
                UserPreferences.saveDefaultPedometerParams(context, connectedUser.getConnectedAccounts().get(1).name(), connectedUser.getUuid());
            }
        }
    }

    /**
     * Only isLinked is written. The row is matched by user id and the object's row id, so the
     * object should come from getConnectedObjectByType. Returns the number of rows changed, 0 when
     * nothing matched.
     */
    public int updateConnectedObject(DataSourcesData connectedObjectData, long user_id) {
        ContentValues values = new ContentValues();
        values.put("isLinked", connectedObjectData.isActivated());
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        return db.update(
                Schema.ConnectedObject.table.name,
                values,
                "android_user_id = " + user_id + " AND android_connected_object_id = " + connectedObjectData.getId(),
               null
        );
    }

    /**
     * Removes every provider row of the user, whatever its flag.
     */
    public void deleteConnectedObjectForUser(long user_id) {
        String query = "DELETE FROM "+Schema.ConnectedObject.table.name+" WHERE android_user_id = "+ user_id;
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        db.execSQL(query);
    }
}
