/*
 * Stores and reads sleep records in the sleep table, using the DatabaseHelper to get readable and
 * writable handles. Writes map a SleepData to ContentValues. Date-times are stored as their
 * toString text and the trouble flag as 1 or 0. Reads run a query and pass each cursor row to
 * sleepData, which rebuilds the object and parses that text back with DateTime.parse. Listing is
 * scoped by android_user_id, while update, delete and single lookup match on the uuid column.
 */
package com.zalronor.android.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Lists;
import com.zalronor.android.measure.sleep.SleepData;

import java.util.List;

import org.joda.time.DateTime;

public class DbSleepTable {

    private DatabaseHelper databaseHelper;

    public DbSleepTable(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    /**
     * Inserts one row tagged with the given user id. It returns the row id from
     * SQLiteDatabase.insert, which is -1 when the insert fails.
     */
    public long createSleep(SleepData sleepData, long user_id){
        ContentValues values = new ContentValues();
        values.put("date", sleepData.getDate().toString());
        values.put("sleep_datetime", sleepData.getSleepDateTime().toString());
        values.put("wake_datetime", sleepData.getWakeUpDateTime().toString());
        values.put("sleep_time", sleepData.getSleepTime());
        values.put("quality", sleepData.getSleepQuality());
        // SQLite has no boolean type, so the flag is stored as 1 or 0 and read back in sleepData
        // as "not equal to 0".
        values.put("has_trouble", sleepData.hasSleepTrouble() ? 1 : 0);
        values.put("android_user_id", user_id);
        values.put("uuid", sleepData.getUuid());


        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        return db.insert(Schema.Sleep.table.name, null, values);
    }

    public List<SleepData> getAllSleep(long user_id){
        return getAllSleep(user_id, null);
    }

    /**
     * A null limit passes a null LIMIT string, so every row of the user comes back. For example, a
     * limit of 7 becomes "7" and returns the seven rows with the highest date text. The order
     * compares the stored date text, so it follows time order only while all rows share one format
     * and zone offset.
     */
    public List<SleepData> getAllSleep(long user_id, Integer limit){
        List<SleepData> sleeps = Lists.newArrayList();
        String limitString = limit != null ? limit.toString() : null;

        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor = db.query(Schema.Sleep.table.name, null, "android_user_id = ?", new String[]{Long.toString(user_id)}, null, null, "date DESC", limitString);

        try {
            // moveToFirst is false for an empty result, so the caller gets an empty list rather
            // than null.
            if(cursor.moveToFirst()){
                do{
                    SleepData sleepData = sleepData(cursor);
                    sleeps.add(sleepData);
                }while(cursor.moveToNext());
            }
        }finally{
            // Closing in finally releases the cursor even when parsing a row throws.
            cursor.close();
        }

        return sleeps;
    }

    /**
     * Looks up columns by name for the current row. The id comes from android_sleep_id, a column
     * that createSleep does not set.
     */
    private SleepData sleepData(Cursor cursor){
        SleepData sleepData = new SleepData();
        sleepData.setId(cursor.getInt(cursor.getColumnIndex("android_sleep_id")));
        // DateTime.parse expects the text that toString wrote on save. A null or differently
        // formatted value throws here.
        sleepData.setDate(DateTime.parse(cursor.getString(cursor.getColumnIndex("date"))));
        sleepData.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
        sleepData.setSleepDateTime(DateTime.parse(cursor.getString(cursor.getColumnIndex("sleep_datetime"))));
        sleepData.setWakeUpDateTime(DateTime.parse(cursor.getString(cursor.getColumnIndex("wake_datetime"))));
        sleepData.setSleepTime(cursor.getInt(cursor.getColumnIndex("sleep_time")));
        sleepData.setSleepQuality(cursor.getInt(cursor.getColumnIndex("quality")));
        sleepData.setSleepTrouble((cursor.getInt(cursor.getColumnIndex("has_trouble"))) != 0);
        return sleepData;
    }
    public void deleteSleep(SleepData sleepData){
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Matches on uuid alone, not on user, so every row carrying that uuid is removed.
        db.delete(Schema.Sleep.table.name, "uuid = ?", new String[]{sleepData.getUuid()});
    }
    /**
     * Rewrites every stored field except android_user_id, so the row keeps its owner. If no row
     * has the uuid, nothing is written and no row is created.
     */
    public void updateSleepByUuid(SleepData sleepData){

        ContentValues values = new ContentValues();
        values.put("date", sleepData.getDate().toString());
        values.put("uuid", sleepData.getUuid());
        values.put("sleep_datetime", sleepData.getSleepDateTime().toString());
        values.put("wake_datetime", sleepData.getWakeUpDateTime().toString());
        values.put("sleep_time", sleepData.getSleepTime());
        values.put("quality", sleepData.getSleepQuality());
        values.put("has_trouble", sleepData.hasSleepTrouble() ? 1 : 0);


        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.update(Schema.Sleep.table.name, values, "uuid = ?", new String[]{sleepData.getUuid()});
    }
    public SleepData getSleepDataByUuid(String uuidId){
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // Returns the first matching row, or null when the uuid matches nothing.
        Cursor cursor = db.query(Schema.Sleep.table.name, null, "uuid = ? ", new String[]{ uuidId}, null, null, null);
        try{
            if((cursor != null) && (cursor.moveToFirst())){
                return sleepData(cursor);
            }
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return null;
    }
}
