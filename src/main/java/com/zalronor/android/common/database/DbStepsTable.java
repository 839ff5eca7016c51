/*
 * Persists step counts per user and per data source in the step table. createOrUpdateSteps first
 * tries an update by uuid and inserts only when no row matched, so the uuid serves as the upsert
 * key. Reads filter by user id and by a Providers constant's name, and they leave out rows whose
 * date text sorts after the current UTC time. Results come newest first, and toStepsData turns
 * each row back into a StepsData. getLastKnownStep runs the same query with a limit of one.
 */
package com.zalronor.android.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Lists;
import com.zalronor.android.m002_data_sources.Providers;
import com.zalronor.android.measure.steps.StepsData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Qlog;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DbStepsTable {

    private DatabaseHelper databaseHelper;

    public DbStepsTable(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    /**
     * For a uuid already in the table, update reports 1 affected row and no insert happens. For a
     * new uuid it reports 0, and the same values are inserted. The caller cannot tell which path
     * ran. The update path also rewrites android_user_id.
     */
    public void createOrUpdateSteps(StepsData stepsData, long user_id){
        ContentValues values = new ContentValues();
        values.put("date", stepsData.getDate().toString());
        values.put("steps", stepsData.getSteps());
        values.put("dep", stepsData.getDEP());
        values.put("deq", stepsData.getDEQ());
        values.put("android_user_id", user_id);
        values.put("uuid", stepsData.getUuid());
        // Stored as given. The reads compare this column with provider.name(), so a row is found
        // again only if this text equals that name.
        values.put("source", stepsData.getSource());


        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int affected =  db.update(Schema.Step.table.name, values, "uuid = ?", new String[]{stepsData.getUuid()});
        if(affected == 0){
            Qlog.d(this, "**** 0 save, creating new step entry....");
            db.insert(Schema.Step.table.name, null, values);
        }
    }

    public List<StepsData> getAllSteps(UserData user, Providers provider){
        return getAllSteps(user, provider, null);
    }

    /**
     * A null user yields an empty immutable list without touching the database. The provider must
     * not be null, since name() is called on it.
     */
    private List<StepsData> getAllSteps(UserData user, Providers provider, Integer limit){

        if(user != null){
            return getAllStepsFromProvider(user.getId(), provider.name(), limit);
        }
        return Collections.emptyList();

    }

    /**
     * Takes a raw user id, so there is no null-user shortcut. Returns null when the user has no
     * row for this source.
     */
    public StepsData getLastKnownStep(long user, Providers provider){
        List<StepsData> steps = getAllStepsFromProvider(user, provider.name(), 1);
        return !steps.isEmpty() ? steps.get(0) : null;
    }


    private List<StepsData> getAllStepsFromProvider(long user_id, String forProvider, Integer limit){
        List<StepsData> steps = Lists.newArrayList();
        String limitString = limit != null ? limit.toString() : null;


        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // The upper bound is the current instant as UTC text, compared as a string against the
        // stored date. A row stamped later than now is skipped, and the comparison follows time
        // order only if stored dates use the same format.
        String[] strings = {Long.toString(user_id), forProvider, DateTime.now(DateTimeZone.UTC).toString()};
        Cursor cursor = db.query(Schema.Step.table.name,
                        null,
                        "android_user_id = ? AND "
                                + "source = ? AND "
                                + "date <= ?",
                        strings,
                        null,
                        null,
                        "date DESC",
                        limitString);

        try{
            // An empty result leaves the list empty, which getLastKnownStep turns into null.
            if(cursor.moveToFirst()){
                do {
                    steps.add(toStepsData(cursor));
                }while(cursor.moveToNext());
            }
        }finally {
            cursor.close();
        }

        return steps;
    }

    private StepsData toStepsData(Cursor cursor){
        StepsData stepsData = new StepsData();
        // The id comes from android_steps_id, a column that createOrUpdateSteps does not set.
        stepsData.setId(cursor.getInt(cursor.getColumnIndex("android_steps_id")));
        stepsData.setDate(DateTime.parse(cursor.getString(cursor.getColumnIndex("date"))));
        stepsData.setSteps(cursor.getInt(cursor.getColumnIndex("steps")));
        stepsData.setDEP(cursor.getInt(cursor.getColumnIndex("dep")));
        stepsData.setDEQ(cursor.getInt(cursor.getColumnIndex("deq")));
        stepsData.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
        stepsData.setSource(cursor.getString(cursor.getColumnIndex("source")));
        return stepsData;
    }

    public void deleteSteps(StepsData stepsData){
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Matches on uuid alone, so every row with that uuid is removed whatever its user or
        // source.
        db.delete(Schema.Step.table.name, "uuid = ?", new String[]{stepsData.getUuid()});
    }
    /**
     * Same update as the first step of createOrUpdateSteps, but it leaves android_user_id alone.
     * If the uuid is missing, nothing is inserted.
     */
    public void updateStepsByUuid(StepsData stepsData){

        ContentValues values = new ContentValues();
        values.put("date", stepsData.getDate().toString());
        values.put("steps", stepsData.getSteps());
        values.put("dep", stepsData.getDEP());
        values.put("deq", stepsData.getDEQ());
        values.put("uuid", stepsData.getUuid());
        values.put("source", stepsData.getSource());


        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.update(Schema.Step.table.name, values, "uuid = ?", new String[]{stepsData.getUuid()});
    }
    public StepsData getStepsDataByUuid(String uuidId){
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // Returns the first matching row, or null when none exists.
        Cursor cursor = db.query(Schema.Step.table.name, null, "uuid = ?", new String[]{ uuidId}, null, null, null);
        try{
            if((cursor != null) && (cursor.moveToFirst())){
                return toStepsData(cursor);
            }
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return null;
    }
}
