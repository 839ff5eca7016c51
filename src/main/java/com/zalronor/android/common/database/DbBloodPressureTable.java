/*
 * Data access for blood pressure readings: inserts, reads, updates and deletes rows in one table
 * via the shared DatabaseHelper, each scoped by android_user_id and matched on uuid for single-row
 * operations. Reads return rows ordered by the stored date text, newest first. Each row becomes a
 * BloodPressureData through bloodPressureData, and date-range reads convert bounds from the local
 * zone to UTC text before comparing.
 */
package com.zalronor.android.common.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.common.collect.Lists;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DbBloodPressureTable {

  private DatabaseHelper databaseHelper;

  public DbBloodPressureTable(DatabaseHelper databaseHelper) {
    this.databaseHelper = databaseHelper;
  }

  /**
   * The date is stored as DateTime.toString() text, and the returned value is the new row id from
   * SQLiteDatabase.insert, -1 if the insert failed.
   */
  public long createBloodPressure(BloodPressureData bloodPressure, long user_id) {
    ContentValues initialValues = new ContentValues();
    initialValues.put("date", bloodPressure.getDate().toString());
    initialValues.put("systolic", bloodPressure.getSystolicPressure());
    initialValues.put("diastolic", bloodPressure.getDiastolicPressure());
    initialValues.put("uuid", bloodPressure.getUuid());
    initialValues.put("android_user_id", user_id);
    return this.databaseHelper.getWritableDatabase().insert(Schema.BloodPressure.table.name, null, initialValues);
  }

  public BloodPressureData getBloodPressureByUuid(String uuid, long user_id) {
    BloodPressureData bloodPressureData = null;
    Cursor cursor = this.databaseHelper.getReadableDatabase().query(
        Schema.BloodPressure.table.name, null, "uuid = ? AND android_user_id = ?", new String[]{uuid, Long.toString(user_id)}, null, null, null);
    try {
      // No ordering is given, so if several rows share the uuid it is not defined which one is
      // returned; null means no match.
      if (cursor != null && cursor.moveToFirst()) {
        bloodPressureData = bloodPressureData(cursor);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return bloodPressureData;
  }

  public List<BloodPressureData> getAllBloodPressure(long user_id) {
    return getAllBloodPressure(user_id, null);
  }

  public List<BloodPressureData> getAllBloodPressureByDate(long user_id, DateTime date) {
    // Shifts to the next local midnight and asks for a one-day interval, so a reading at 14:00 on
    // some day selects everything from that day's midnight to the next midnight, both inclusive.
    return getBloodPressureDataForInterval(user_id, date.withZone(DateTimeZone.getDefault()).withMillisOfDay(0).plusDays(1), 1);
  }

  public List<BloodPressureData> getAllBloodPressure(long user_id, Integer limit) {
    List<BloodPressureData> allBloodPressures = Lists.newArrayList();
    String limitValue = (limit != null) ? limit.toString() : null;
    // A null limit gives an uncapped list, newest first.
    Cursor cursor = this.databaseHelper.getReadableDatabase().query(Schema.BloodPressure.table.name, null, "android_user_id = ?", new String[] { Long.toString(user_id) }, null, null, "date DESC", limitValue);
    try {
      if (cursor.moveToFirst()) {
        do {
          BloodPressureData bloodPressure = bloodPressureData(cursor);
          allBloodPressures.add(bloodPressure);
        } while (cursor.moveToNext());
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return allBloodPressures;
  }

  public int getBloodPressureCount(long user_id) {
    int count = 0;
    // count(id) over the user's rows yields 0 when the user has none, and the default 0 also
    // covers an empty cursor.
    String countSelect = String.format("count(%s)", "android_blood_pressure_id");
    Cursor cursor = databaseHelper.getReadableDatabase().query(Schema.BloodPressure.table.name, new String[] { countSelect}, "android_user_id = ?", new String[] { Long.toString(user_id) }, null, null, null);
    try {
      if (cursor.moveToFirst()) {
        count = cursor.getInt(0);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return count;
  }

  public BloodPressureData getLastKnownBloodPressure(long user_id) {
    String limitValue = Integer.toString(1);
    Cursor cursor = this.databaseHelper.getReadableDatabase().query(Schema.BloodPressure.table.name, null, "android_user_id = ?", new String[] { Long.toString(user_id) }, null, null, "date DESC", limitValue);
    try {
      // The finally block still closes the cursor when this returns from inside try.
      if (cursor.moveToFirst()) { return bloodPressureData(cursor); }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return null;
  }

  /**
   * Returns readings from local midnight intervalInDays days before `date` up to `date` itself,
   * both ends inclusive, newest first and with no row cap.
   */
  public List<BloodPressureData> getBloodPressureDataForInterval(long user_id, DateTime date, int intervalInDays) {
    DateTime sqlDate1 = date.withZone(DateTimeZone.getDefault());
    List<BloodPressureData> allBloodPressures = Lists.newArrayList();
    DateTime sqlDate0 = sqlDate1.minusDays(intervalInDays).withMillisOfDay(0);
    // Both bounds are rendered as UTC ISO text so the BETWEEN comparison works on text in one
    // form.
    sqlDate0 = sqlDate0.withZone(DateTimeZone.UTC);
    sqlDate1 = sqlDate1.withZone(DateTimeZone.UTC);
    Cursor cursor = this.databaseHelper.getReadableDatabase().query(
        Schema.BloodPressure.table.name, null,
        "android_user_id = ? and date between ? and ?",
        new String[]{Long.toString(user_id), sqlDate0.toString(), sqlDate1.toString()}, null, null, "date desc");
    try {
      if (cursor != null && cursor.moveToFirst()) {
        while (!cursor.isAfterLast()) {
          BloodPressureData bloodPressure = bloodPressureData(cursor);
          allBloodPressures.add(bloodPressure);
          cursor.moveToNext();
        }
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return allBloodPressures;
  }

  /**
   * Builds the data object field by field from named columns, so the cursor must include all five
   * columns, as the null-projection queries here do.
   */
  private BloodPressureData bloodPressureData(Cursor cursor) {
    BloodPressureData bloodPressureData = new BloodPressureData();
    bloodPressureData.setId(cursor.getLong(cursor.getColumnIndex("android_blood_pressure_id")));
    bloodPressureData.setDate(DateTime.parse(cursor.getString(cursor.getColumnIndex("date"))));
    bloodPressureData.setSystolicPressure(cursor.getInt(cursor.getColumnIndex("systolic")));
    bloodPressureData.setDiastolicPressure(cursor.getInt(cursor.getColumnIndex("diastolic")));
    bloodPressureData.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
    return bloodPressureData;
  }

  /**
   * Matches on the object's own uuid and the user id without changing the user column; it returns
   * the number of rows updated.
   */
  public int updateBloodPressureByUuid(BloodPressureData bloodPressure, long user_id) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("date", bloodPressure.getDate().toString());
    contentValues.put("systolic", bloodPressure.getSystolicPressure());
    contentValues.put("diastolic", bloodPressure.getDiastolicPressure());
    contentValues.put("uuid", bloodPressure.getUuid());
    return this.databaseHelper.getWritableDatabase().update(Schema.BloodPressure.table.name, contentValues, "uuid = ? AND android_user_id = ?", new String[] { bloodPressure.getUuid(), Long.toString(user_id)});
  }

  /**
   * Deleting a uuid that does not exist for this user changes nothing.
   */
  public void deleteBloodPressure(String uuid, long user_id) {
    databaseHelper.getWritableDatabase().delete(Schema.BloodPressure.table.name, "uuid = ? AND android_user_id = ?", new String[] { uuid, Long.toString(user_id)});
  }
}
