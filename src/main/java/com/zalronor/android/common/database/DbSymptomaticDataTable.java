/*
 * Stores, updates, deletes and reads one user's symptomatic measurements in the Temperature table,
 * where each row is matched by its uuid together with android_user_id. Each write builds
 * ContentValues from a SymptomaticData, with the date as DateTime.toString text and the symptoms
 * as a JSON array written by the shared Gson. Every list read goes through fetchSymptomaticDatas,
 * which runs the query and turns each row into an object with toSymptomaticData. Rows with
 * snomed_code "F-03000" come back as TemperatureData holding the measure column, and the
 * temperature helpers query that code and then cast the results with convertList.
 */
package com.zalronor.android.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.zalronor.android.measure.symptomatic.SymptomaticData;
import com.zalronor.android.measure.temperature.TemperatureData;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * This class allows access to Temperatures tables.
 */
public class DbSymptomaticDataTable {

    private DatabaseHelper databaseHelper;
    /**
     * One Gson instance writes symptoms in insert and update and parses them back in
     * toSymptomaticData, so both directions use the same configuration.
     */
    private Gson gson;

    public DbSymptomaticDataTable(DatabaseHelper dbHelper) {
        databaseHelper = dbHelper;
        gson = ZalronorNetUtils.getZalronorGson();
    }

    /**
     * Create a symptomatic data entry
     */
    public long insertSymptomaticData(SymptomaticData symptomaticData, long user_id) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("date", symptomaticData.getDate().toString());
        // Only a TemperatureData puts a numeric measure into the row; for any other data the
        // measure column is left out of the insert.
        if (symptomaticData instanceof TemperatureData) {
            TemperatureData temperatureData = (TemperatureData) symptomaticData;
            values.put("measure", temperatureData.getCelsiusTemperature());
        }
        values.put("snomed_code", symptomaticData.getSnomedCode());
        values.put("symptoms", symptomaticData.getSymptomsAsJson(gson));
        values.put("linked_item", symptomaticData.getLinkedItem());
        values.put("uuid", symptomaticData.getUuid().toString());
        values.put("android_user_id", user_id);

        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
        return db.insert(Schema.Temperature.table.name, null, values);
    }

    /**
     * Delete a symptomatic data entry of a user
     */
    public void deleteSymptomaticData(UUID measureUUID, long userId) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Matching on both uuid and user means a row of another user with the same uuid is left
        // untouched.
        db.delete(Schema.Temperature.table.name,
                "uuid = ? AND android_user_id = ?",
                new String[]{measureUUID.toString(),
                        Long.toString(userId)});
    }

    /**
     * Iterables.transform is lazy, so every cast runs while Lists.newArrayList copies the result;
     * an element that is not a TemperatureData throws ClassCastException at that point. The
     * callers pass lists filtered on "F-03000", and toSymptomaticData builds those rows as
     * TemperatureData.
     */
    private ArrayList<TemperatureData> convertList(List<SymptomaticData> datas) {
        return Lists.newArrayList(Iterables.transform(datas, new Function<SymptomaticData, TemperatureData>() {
            @Override
            public TemperatureData apply(SymptomaticData input) {
                return (TemperatureData) input;
            }
        }));
    }

    /**
     * Select all temperatures of a user
     */
    public List<TemperatureData> fetchAllTemperatures(long user_id) {
        return fetchAllTemperatures(user_id, null);
    }

    /**
     * A null limit adds no LIMIT clause, so every temperature of the user is returned.
     */
    public List<TemperatureData> fetchAllTemperatures(long user_id, Integer limit) {
        return convertList(fetchBySnomed(user_id, "F-03000", limit));
    }

    public List<SymptomaticData> fetchBySnomed(long user_id, String snomed) {
        return fetchBySnomed(user_id, snomed, null);
    }

    /**
     * Rows are sorted by the stored date text in descending order, so the newest comes first when
     * the stored strings sort in time order.
     */
    public List<SymptomaticData> fetchBySnomed(long user_id, String snomed, Integer limit) {
        return fetchSymptomaticDatas("android_user_id = ? AND "
                + "snomed_code = ? ",
                new String[]{Long.toString(user_id), snomed},
                "date DESC", limit);
    }

    /**
     * With limit 1 and date DESC, the single row is the newest temperature; returns null when the
     * user has none.
     */
    public TemperatureData getLastTemperature(long user_id) {
        List<TemperatureData> datas = fetchAllTemperatures(user_id, 1);
        return datas.isEmpty() ? null : datas.get(0);
    }

    public SymptomaticData getLastBySnomed(long user_id, String snomedCode) {
        List<SymptomaticData> datas = fetchBySnomed(user_id, snomedCode, 1);
        return datas.isEmpty() ? null : datas.get(0);
    }

    /**
     * Unlike insert, non-temperature data sets measure to NULL, which clears any value the row
     * held before.
     */
    public void updateSymptomaticData(SymptomaticData symptomaticData, long user_id) {
        ContentValues values = new ContentValues();
        values.put("date", symptomaticData.getDate().toString());
        if (symptomaticData instanceof TemperatureData) {
            TemperatureData temperatureData = (TemperatureData) symptomaticData;
            values.put("measure", temperatureData.getCelsiusTemperature());
        } else {
            values.putNull("measure");
        }
        values.put("snomed_code", symptomaticData.getSnomedCode());
        values.put("symptoms", symptomaticData.getSymptomsAsJson(gson));
        values.put("linked_item", symptomaticData.getLinkedItem());
        values.put("uuid", symptomaticData.getUuid().toString());

        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.update(Schema.Temperature.table.name, values,
                "uuid = ? AND android_user_id = ?",
                new String[]{symptomaticData.getUuid().toString(), Long.toString(user_id)});
    }

    /**
     * Builds a TemperatureData or a SymptomaticData from the cursor's current row, depending on
     * the snomed code. android_Temperature_id supplies the row id, and symptoms stay null when the
     * column is NULL or its JSON parses to null.
     */
    private SymptomaticData toSymptomaticData(Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndex("android_Temperature_id"));
        UUID uuid = UUID.fromString(cursor.getString(cursor.getColumnIndex("uuid")));
        String snomedCode = cursor.getString(cursor.getColumnIndex("snomed_code"));
        boolean isTemperature = Tools.areEqual(snomedCode, "F-03000");
        DateTime date = DateTime.parse(cursor.getString(cursor.getColumnIndex("date")));
        String symptomsJson = cursor.getString(cursor.getColumnIndex("symptoms"));
        String linkedItem = cursor.getString(cursor.getColumnIndex("linked_item"));

        ArrayList<String> symptoms = null;
        if (symptomsJson != null) {
            String[] symptomsArray = gson.fromJson(symptomsJson, String[].class);
            if (symptomsArray != null) {
                symptoms = Lists.newArrayList(symptomsArray);
            }
        }
        // Only temperature rows read measure, and linked_item is passed only to the plain
        // SymptomaticData constructor.
        if (isTemperature) {
            double measure = cursor.getDouble(cursor.getColumnIndex("measure"));
            return new TemperatureData(id, uuid, snomedCode, date, measure, symptoms);
        } else {
            return new SymptomaticData(id, uuid, snomedCode, date, symptoms, linkedItem);
        }
    }

    private List<SymptomaticData> fetchSymptomaticDatas(String selection, String selectionArgs[], String orderBy, Integer limit) {
        List<SymptomaticData> measures = Lists.newArrayList();

        // SQLiteDatabase.query takes the LIMIT clause as text, so 1 becomes "1"; null leaves the
        // clause out.
        String limitCursor = limit != null ? limit.toString() : null;

        SQLiteDatabase database = databaseHelper.getReadableDatabase();
        Cursor cursor = database.query(Schema.Temperature.table.name, null, selection,
                selectionArgs, null, null, orderBy, limitCursor);

        try {
            // moveToFirst returns false on an empty result, so the method returns an empty list,
            // never null.
            if (cursor.moveToFirst()) {
                do {
                    measures.add(toSymptomaticData(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return measures;
    }


    /**
     * Get the TemperatureData by Uuid
     */
    public TemperatureData getTemperatureDataByUuid(String measureUuid, long user_id) {
        SQLiteDatabase database = databaseHelper.getReadableDatabase();
        // No limit or ordering is given; if several rows match, only the first one the cursor
        // returns is read.
        Cursor cursor = database.query(Schema.Temperature.table.name, null,
                "uuid = ? AND android_user_id = ?",
                new String[]{measureUuid, Long.toString(user_id)}, null, null, null);
        SymptomaticData symptomaticData = null;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                symptomaticData = toSymptomaticData(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Returns null both when no row matches and when the matching row is not a temperature.
        return symptomaticData instanceof TemperatureData ? (TemperatureData) symptomaticData : null;
    }

    /**
     * Get all temperatures From to date
     */
    public List<TemperatureData> getTemperatureDataFromTo(long user_id, DateTime fromDate, DateTime toDate, Integer limit) {

        // Both bounds are converted to UTC before they are bound as strings. The between test then
        // compares them as text against the stored date strings.
        DateTime from = fromDate.withZone(DateTimeZone.UTC);
        DateTime to = toDate.withZone(DateTimeZone.UTC);
        // Builds "android_user_id = ? and snomed_code = ? and date between ? and ?"; SQL between
        // includes both bounds.
        String selection = String.format(Locale.US, "%s = ? and %s = ? and %s between ? and ?", "android_user_id",
                "snomed_code",
                "date");
        List<SymptomaticData> datas = fetchSymptomaticDatas(selection,
                new String[]{Long.toString(user_id), "F-03000", from.toString(), to.toString()},
                "date DESC", limit);
        return convertList(datas);
    }
}
