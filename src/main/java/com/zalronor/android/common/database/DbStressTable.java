/*
 * Saves and reads stress ratings, storing each StressScale constant as its ordinal. Every read
 * goes through getStressDatas, which runs a filtered query ordered by date descending with an
 * optional limit and maps rows with stressData. The public finders only supply the where clause,
 * its arguments and the limit. Listing is scoped by user, while update, delete and single lookup
 * match on uuid.
 */
package com.zalronor.android.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Lists;
import com.zalronor.android.measure.stress.StressData;
import com.zalronor.android.measure.stress.StressScale;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DbStressTable {

    private DatabaseHelper databaseHelper;

    public DbStressTable(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    public long createStress(StressData stressData, long user_id){
        ContentValues values = new ContentValues();
        values.put("date", stressData.getDate().toString());
        // The ordinal is stored and read back with StressScale.values()[n]. Reordering or
        // inserting constants in StressScale therefore changes what existing rows mean.
        values.put("stress", stressData.getStress().ordinal());

        values.put("android_user_id", user_id);
        values.put("uuid", stressData.getUuid());
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        return db.insert(Schema.Stress.table.name, null, values);
    }


    /**
     * A null limit returns all matching rows. An empty result gives an empty list.
     */
    private List<StressData> getStressDatas(String whereClause, String[] whereArgs, Integer limit){
        List<StressData> stresses = Lists.newArrayList();
        String limitString = limit != null ? limit.toString() : null;

        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor = db.query(Schema.Stress.table.name, null, whereClause, whereArgs, null, null, "date DESC", limitString);

        try {
            if(cursor.moveToFirst()){
                do{
                    StressData stressData = stressData(cursor);
                    stresses.add(stressData);
                }while(cursor.moveToNext());
            }
        }finally{
            cursor.close();
        }

        return stresses;
    }
    public List<StressData> getAllStress(long user_id){
        return getAllStress(user_id, null);
    }

    public List<StressData> getAllStress(long user_id, Integer limit){
        return getStressDatas("android_user_id = ?",
                new String[]{Long.toString(user_id)},
                limit);
    }

    /**
     * The lower bound is maxDate in the device's default zone minus one calendar year, compared as
     * text with the stored date. No upper bound is applied, so rows after maxDate are returned
     * too.
     */
    public List<StressData> getStressOverLastYear(long user_id, DateTime maxDate){
        return getStressDatas("android_user_id = ? AND " + "date >= ?",
                new String[]{Long.toString(user_id), maxDate.withZone(DateTimeZone.getDefault()).minusYears(1).toString()},
                null
        );
    }



    private StressData stressData(Cursor cursor){
        StressData stressData = new StressData();
        stressData.setId(cursor.getInt(cursor.getColumnIndex("android_stress_id")));
        stressData.setDate(DateTime.parse(cursor.getString(cursor.getColumnIndex("date"))));
        // A stored number outside the range of StressScale.values() throws
        // ArrayIndexOutOfBoundsException.
        stressData.setStress(StressScale.values()[cursor.getInt(cursor.getColumnIndex("stress"))]);

        stressData.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));

        return stressData;
    }
    public void deleteStress(StressData stressData){
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.delete(Schema.Stress.table.name, "uuid = ?", new String[]{stressData.getUuid()});
    }
    /**
     * Rewrites date, rating and uuid but not android_user_id. If the uuid matches nothing, nothing
     * changes.
     */
    public void updateStressByUuid(StressData stressData){

        ContentValues values = new ContentValues();
        values.put("date", stressData.getDate().toString());
        values.put("stress", stressData.getStress().ordinal());

        values.put("uuid", stressData.getUuid());


        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.update(Schema.Stress.table.name, values, "uuid = ?", new String[]{stressData.getUuid()});
    }
    public StressData getStressDataByUuid(String uuidId){
        // A limit of 1 returns only the newest row with that uuid, or null if there is none.
        List<StressData> stress = getStressDatas("uuid = ?", new String[]{uuidId}, 1);
        return !stress.isEmpty() ? stress.get(0) : null;
    }


}
