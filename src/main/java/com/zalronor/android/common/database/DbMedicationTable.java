/*
 * Stores a user's medication records, identified by uuid and user id, with date, snomed code,
 * measure and unit. Every read goes through getMedicationData, which runs a where clause with
 * bound arguments, sorts by date newest first and applies an optional limit. The "last" helpers
 * pass a limit of 1 to get the newest row. Dates are stored as DateTime.toString text and parsed
 * back with DateTime.parse.
 */
package com.zalronor.android.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Lists;
import com.zalronor.android.measure.MeasureUnit;
import com.zalronor.android.measure.medication.MedicationData;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DbMedicationTable {
    private DatabaseHelper databaseHelper;

    public DbMedicationTable(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }


    /**
     * Each call inserts a new row; the uuid is not checked against existing records.
     */
    public void createMedication(MedicationData medicationData, long user_id) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("date", medicationData.getDate().toString());
        values.put("measure", medicationData.getMeasure());
        values.put("snomed_code", medicationData.getSnomedCode());
        values.put("unit", medicationData.getUnitAsString());
        values.put("uuid", medicationData.getUuid());
        values.put("android_user_id", user_id);
        db.insert(Schema.Medication.table.name, null, values);
    }

    /**
     * A null limit passes null as the LIMIT string, so all matching rows are returned. The cursor
     * is closed even when mapping a row throws.
     */
    private List<MedicationData> getMedicationData(String selectionClause,String[] selectionArgs, Integer limit) {
        List<MedicationData> medicationDatas = Lists.newArrayList();
        String limitString = limit != null ?limit.toString():null;
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor = null;

        try {
            // Ordering compares the stored date strings, so it follows time order when the values
            // share one format and offset.
            cursor = db.query(
                    Schema.Medication.table.name,
                    null,
                    selectionClause,
                    selectionArgs,
                    null,
                    null,
                    "date DESC",
                    limitString);

            if (cursor.moveToFirst()) {
                do {
                    MedicationData medicationData = medicationData(cursor);
                    medicationDatas.add(medicationData);
                } while (cursor.moveToNext());
            }
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return medicationDatas;
    }

    /**
     * If several rows share the uuid, the newest by date is returned; returns null when none
     * match.
     */
    public MedicationData getMedicationDataByUuid(String uuid,long user_id) {
        List<MedicationData> medicationData = getMedicationData(
                "uuid = ? AND android_user_id = ?",
                new String[]{uuid, Long.toString(user_id)},
                null);
        return (!medicationData.isEmpty())?medicationData.get(0):null;
    }

    public List<MedicationData> getAllMedicationBySnomedCode(long user_id,String snomedCode) {
       return getAllMedicationBySnomedCode(user_id, snomedCode, null);
    }

    public List<MedicationData> getAllMedicationBySnomedCode(long user_id,String snomedCode, Integer limit) {
        return getMedicationData(
                "android_user_id= ? AND snomed_code = ?",
                new String[]{Long.toString(user_id),snomedCode},
                limit);
    }

    /**
     * Both snomed codes are bound into the IN list. A null limit returns every matching row,
     * newest first.
     */
    public List<MedicationData> getAllInsulin(long user_id,Integer limit) {
        return getMedicationData(
                "android_user_id= ? AND snomed_code in (?,?)",
                new String []{Long.toString(user_id),"CT-126215006","CT-325013000"},
                limit);
    }

    /**
     * The comparison is textual and strict, so a record at exactly the given date is excluded. The
     * date is converted to UTC before it is bound.
     */
    public List<MedicationData> getAllInsulinSince(DateTime date,long user_id,Integer limit) {
        return getMedicationData(
                "date > ?  AND snomed_code in (?,?)  AND android_user_id = ?",
                new String[]{date.withZone(DateTimeZone.UTC).toString(),"CT-126215006","CT-325013000",Long.toString(user_id)},
                limit);
    }

    /**
     * Returns the newest record with either of the two codes used by getAllInsulin, or null when
     * there is none.
     */
    public MedicationData getLastInsulin(long user_id) {
        List<MedicationData> medicationData = getAllInsulin(user_id,1);
        return (!medicationData.isEmpty())?medicationData.get(0):null;
    }

    /**
     * Rewrites the date, snomed code, unit, measure and uuid of the row whose uuid and user match.
     * The uuid in the where clause comes from the same object, so it cannot be changed through
     * this call. Returns the number of rows changed.
     */
    public int updateMedicationByUuid(MedicationData medicationData, long user_id) {
        ContentValues values = new ContentValues();
        values.put("date", medicationData.getDate().toString());
        values.put("snomed_code", medicationData.getSnomedCode());
        values.put("unit", medicationData.getUnitAsString());
        values.put("measure", medicationData.getMeasure());
        values.put("uuid", medicationData.getUuid());
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        return db.update(
                Schema.Medication.table.name,
                values,
                "uuid = ? AND android_user_id = ?",
                new String[]{medicationData.getUuid(),Long.toString(user_id)}
        );
    }

    /**
     * Reads the row id from android_Medication_id and turns the unit name back into a MeasureUnit
     * with fromName.
     */
    private MedicationData medicationData(Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndex("android_Medication_id"));
        String uuid = cursor.getString(cursor.getColumnIndex("uuid"));
        DateTime dateTime = DateTime.parse(cursor.getString(cursor.getColumnIndex("date")));
        String snomedCode = cursor.getString(cursor.getColumnIndex("snomed_code"));
        double measure = cursor.getDouble(cursor.getColumnIndex("measure"));
        String unitName = cursor.getString(cursor.getColumnIndex("unit"));
        return new MedicationData(id, uuid, dateTime, snomedCode, measure, MeasureUnit.fromName(unitName));
    }

    /**
     * Deletes by uuid and user, so other users' records with the same uuid are kept.
     */
    public void deleteMedication(MedicationData medicationData,long user_id) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.delete(
                Schema.Medication.table.name,
                "uuid = ? AND android_user_id = ?",
                new String[]{medicationData.getUuid(),Long.toString(user_id)});
    }

    /**
     * Passes a limit of 1, so the result is the newest record for the code, or null.
     */
    public MedicationData getLastMedicationBySnomedCode(long user_id,String snomedCode) {
        List<MedicationData> medicationData =
                getAllMedicationBySnomedCode(user_id,snomedCode,1);
        return (medicationData.isEmpty())?null: medicationData.get(0);
    }
}
