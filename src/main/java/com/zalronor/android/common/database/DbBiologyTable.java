/*
 * Stores and reads a user's lab measurements, each a dated value tagged with a SNOMED code and a
 * uuid, in one table reached through the shared DatabaseHelper. Every query is scoped by
 * android_user_id, and every row is turned into a BiologyData by biologyData. Generic lookups go
 * through getBiologyData and getDistinctDatesFor. The cholesterol and diabetes readers walk rows
 * newest first and gather rows that share the same date into one CholesterolData or into
 * DiabetesData pairs. Dates are written as DateTime.toString() text, and that text is what
 * ordering and range filters act on.
 */
package com.zalronor.android.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.zalronor.android.healthmodule.biology.BiologyUtils;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.biology.CholesterolData;
import com.zalronor.android.measure.biology.DiabetesData;
import com.zalronor.android.tools.Tools;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class DbBiologyTable {

  private DatabaseHelper databaseHelper;

  public DbBiologyTable(DatabaseHelper databaseHelper) {
    this.databaseHelper = databaseHelper;
  }

  /**
   * The date is stored as its ISO-8601 text from toString(), and getBiologyData and the other
   * readers parse that text back with DateTime.parse.
   */
  public void createBiology(BiologyData biology, long user_id) {
    SQLiteDatabase sqLiteDatabase = databaseHelper.getWritableDatabase();
    ContentValues contentValues = new ContentValues();
    contentValues.put("date", biology.getDate().toString());
    contentValues.put("measure", biology.getMeasure());
    contentValues.put("snomed_code", biology.getSnomedCode());
    contentValues.put("uuid", biology.getUuid());
    contentValues.put("android_user_id", user_id);
    sqLiteDatabase.insert(Schema.Biology.table.name, null, contentValues);
  }

  /**
   * Runs a query over all columns with the given filter, newest date first, and maps each row
   * through biologyData; it returns an empty list, never null, when nothing matches.
   */
  private List<BiologyData> getBiologyData(String where, String[] whereArgs, Integer limit) {
    List<BiologyData> allBiology = Lists.newArrayList();
    // A null limit becomes a null LIMIT argument, so no row cap is applied.
    String limitValue = (limit != null) ? limit.toString() : null;
    SQLiteDatabase sqLiteDatabase = this.databaseHelper.getReadableDatabase();
    Cursor cursor = sqLiteDatabase.query(Schema.Biology.table.name, null, where, whereArgs, null, null, "date DESC", limitValue);
    try {
      if (cursor.moveToFirst()) {
        do {
          allBiology.add(biologyData(cursor));
        } while (cursor.moveToNext());
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return allBiology;
  }

  /**
   * Same query pattern as getBiologyData but returns only the distinct date values, so several
   * measures taken at one date yield one entry.
   */
  private List<DateTime> getDistinctDatesFor(String where, String[] whereArgs, Integer limit) {
    List<DateTime> dates = Lists.newArrayList();
    String limitValue = (limit != null) ? limit.toString() : null;
    SQLiteDatabase sqLiteDatabase = this.databaseHelper.getReadableDatabase();
    String colDate = "date";
    String[] cols = { String.format(Locale.US, "DISTINCT(%s)", colDate) };
    Cursor cursor = sqLiteDatabase.query(Schema.Biology.table.name, cols, where, whereArgs, null, null, colDate + " DESC", limitValue);
    try {
      if (cursor.moveToFirst()) {
        // The projection holds a single DISTINCT(date) expression, so the value is read from
        // column index 0.
        do { dates.add(DateTime.parse(cursor.getString(0))); } while (cursor.moveToNext());
      }
    } finally {
      if (cursor != null) { cursor.close(); }
    }
    return dates;
  }

  public BiologyData getBiologyDataByUuid(String uuid, long user_id) {
    // If several rows share the uuid, the date DESC ordering makes the newest one the result.
    List<BiologyData> data = getBiologyData("uuid = ? AND android_user_id = ?", new String[] { uuid, Long.toString(user_id) }, null);
    return (!data.isEmpty()) ? data.get(0) : null;
  }

  public List<BiologyData> getAllBiologyBySnomedCode(long user_id, String snomedCode) {
    return getAllBiologyBySnomedCode(user_id, snomedCode, null);
  }

  public List<BiologyData> getAllBiologyBySnomedCode(long user_id, String snomedCode, Integer limit) {
    return getBiologyData("android_user_id= ? AND snomed_code = ?", new String[] { Long.toString(user_id), snomedCode }, limit);
  }

  /**
   * Glucose here means exactly these two codes, bound as parameters alongside the user id.
   */
  public List<BiologyData> getAllGlucose(long user_id, Integer limit) {
    return getBiologyData("android_user_id= ? AND snomed_code in (?,?)",
        new String[] { Long.toString(user_id), "P3-72946", "P3-72947" }, limit);
  }

  /**
   * Uses a limit of 1 on the newest-first query, so the single row is the latest glucose measure
   * or null when there is none.
   */
  public BiologyData getLastGlucose(long user_id) {
    List<BiologyData> glucose = getAllGlucose(user_id, 1);
    return !glucose.isEmpty() ? glucose.get(0) : null;
  }

  public List<CholesterolData> getAllCholesterol(long user_id, Integer limit) {
    List<CholesterolData> allCholesterol = Lists.newArrayList();
    SQLiteDatabase sqLiteDatabase = this.databaseHelper.getReadableDatabase();
    // up to four measures share one date
    String limitValue = (limit != null) ? Integer.toString(limit * 4) : null;
    // With limit 2 the query reads at most 8 rows, enough for two dates that each carry all four
    // codes.
    Cursor cursor = sqLiteDatabase.query(Schema.Biology.table.name, null, "android_user_id= ? AND snomed_code in (?,?,?,?)",
        new String[]{ Long.toString(user_id), "P3-73414", "P3-73052", "P3-72410", "P3-74170"}, null, null, "date DESC", limitValue);
    try {
      if (cursor.moveToFirst()) {
        BiologyData cholesterol = null;
        BiologyData hdl = null;
        BiologyData ldl = null;
        BiologyData triglycerides = null;
        DateTime currentDate = null;

        do {
          BiologyData biologyData = biologyData(cursor);
          DateTime newDate = biologyData.getDate();
          // Rows are newest first, so a change of date closes the group for the previous date and
          // emits it with any code not seen left as null.
          if (currentDate != null && !currentDate.equals(newDate)) {
            allCholesterol.add(new CholesterolData(cholesterol, hdl, ldl, triglycerides));
            currentDate = null;
            cholesterol = null;
            hdl = null;
            ldl = null;
            triglycerides = null;
          }
          if (currentDate == null) { currentDate = biologyData.getDate(); }
          // A second row with the same code on the same date replaces the earlier one in its slot.
          if (Tools.areEqual(biologyData.getSnomedCode(), "P3-73414")) {
            cholesterol = biologyData;
          } else if (Tools.areEqual(biologyData.getSnomedCode(), "P3-73052")) {
            hdl = biologyData;
          } else if (Tools.areEqual(biologyData.getSnomedCode(), "P3-72410")) {
            ldl = biologyData;
          } else if (Tools.areEqual(biologyData.getSnomedCode(), "P3-74170")) {
            triglycerides = biologyData;
          }
        } while (cursor.moveToNext());

        // The loop only emits a group when the date changes, so the last date's group is added
        // here.
        if (currentDate != null) { allCholesterol.add(new CholesterolData(cholesterol, hdl, ldl, triglycerides)); }

      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    // A date carrying fewer than four codes leaves room for more groups than asked for, so the
    // result is trimmed back to limit groups.
    return (limit != null && allCholesterol.size() > limit) ? allCholesterol.subList(0, limit) : allCholesterol;
  }

  public List<DateTime> getCholesterolDates(long user_id, Integer limit) {
    // Only dates within three years before the current instant count, compared against the bound
    // as UTC ISO text.
    DateTime dateLimit = DateTime.now(DateTimeZone.UTC).minusYears(3);
    return getDistinctDatesFor("android_user_id= ? AND snomed_code in (?,?,?,?) AND date >= ?", new String[] { Long.toString(user_id), "P3-73414", "P3-73052", "P3-72410", "P3-74170", dateLimit.toString() }, limit);
  }

  public List<BiologyData> getCholesterolBiologyDataAfter(long user_id, DateTime date) {
    return getBiologyData("android_user_id= ? AND snomed_code in (?,?,?,?) AND date >= ?", new String[] { Long.toString(user_id), "P3-73414", "P3-73052", "P3-72410", "P3-74170", date.withZone(DateTimeZone.UTC).toString()}, null);
  }

  /**
   * Finds the oldest date among the most recent `days` distinct local calendar days that have
   * cholesterol data, and returns every cholesterol measure from the start of that day onward;
   * days below 1 throw IllegalArgumentException.
   */
  public List<BiologyData> getCholesterolForLastDaysWithData(long user_id, int days) {
    DateTime date = null;
    if (days < 1) { throw new IllegalArgumentException(); }
    Set<LocalDate> daysWithData = Sets.newHashSet();
    // Dates arrive newest first, so after the loop `date` holds the oldest date that was visited.
    for (DateTime chDate : getCholesterolDates(user_id, null)){
      chDate = chDate.withZone(DateTimeZone.getDefault());
      date = chDate;
      LocalDate day = chDate.toLocalDate();
      daysWithData.add(day);
      // For example, with days = 2 and data on day A twice and then day B, the set reaches size 2
      // at day B, so day B's measure is the cutoff.
      if (daysWithData.size() == days){ break; }
    }
    // No cholesterol dates in the last three years gives an empty list rather than a query.
    if (date == null) { return Lists.newArrayList(); }
    date = date.withZone(DateTimeZone.getDefault());
    date = date.withTimeAtStartOfDay();
    // The cutoff is local midnight of that day, expressed in UTC to match the form used by
    // getCholesterolBiologyDataAfter.
    date = date.withZone(DateTimeZone.UTC);
    // Only a lower bound is applied, so this returns all measures on and after the cutoff day.
    return getCholesterolBiologyDataAfter(user_id, date);
  }

  public List<DiabetesData> getAllDiabetes(long user_id, Integer limit) {
    return getDiabetesData("android_user_id= ? AND snomed_code in (?,?,?)", new String[]{ Long.toString(user_id), "P3-72946", "P3-72947", "P3-72980" }, limit);
  }

  public List<DiabetesData> getDiabetesDataForInterval(long user_id, DateTime date, int intervalInDays) {
    return getDiabetesDataForInterval(user_id, date, intervalInDays, null);
  }

  /**
   * Covers local midnight intervalInDays days before `date` up to `date` itself, both ends
   * inclusive via BETWEEN; for example, intervalInDays 7 with `date` at 15:00 spans midnight seven
   * days earlier to 15:00 today.
   */
  public List<DiabetesData> getDiabetesDataForInterval(
      long user_id, DateTime date, int intervalInDays, Integer limit) {
    DateTime sqlDate1 = date.withZone(DateTimeZone.getDefault());
    DateTime sqlDate0 = sqlDate1.minusDays(intervalInDays).withMillisOfDay(0);
    sqlDate0 = sqlDate0.withZone(DateTimeZone.UTC);
    sqlDate1 = sqlDate1.withZone(DateTimeZone.UTC);
    return getDiabetesData(
        "android_user_id= ? and " +
            "snomed_code" +
            " in (?,?,?) and " +
            "date" + " between ? and ?",
        new String[] {
            Long.toString(user_id),
            "P3-72946",
            "P3-72947",
            "P3-72980",
            sqlDate0.toString(),
            sqlDate1.toString()
        }, limit);
  }

  /**
   * Groups rows by equal date and, within each date, pairs glucose measures with glycated
   * haemoglobin measures in the order they were read; the result holds one DiabetesData per pair,
   * newest date first.
   */
  private List<DiabetesData> getDiabetesData(String where, String[] whereArgs, Integer limit) {
    List<DiabetesData> allDiabetesData = Lists.newArrayList();
    List<BiologyData> glucoseCache = Lists.newArrayList();
    List<BiologyData> glucHbA1cCache = Lists.newArrayList();
    SQLiteDatabase sqLiteDatabase = this.databaseHelper.getReadableDatabase();
    // Twice the requested limit is read because each DiabetesData can consume one glucose row and
    // one HbA1c row.
    String limitValue =  (limit != null) ? Integer.toString(limit * 2) : null;
    Cursor cursor = sqLiteDatabase.query(Schema.Biology.table.name, null, where, whereArgs, null, null, "date DESC", limitValue);
    try {
      if (cursor.moveToFirst()) {
        DateTime currentDate = null;
        do {
          BiologyData biologyData = biologyData(cursor);
          DateTime newDate = biologyData.getDate();
          if (currentDate != null && !currentDate.equals(newDate)){
            // pair up the glucose and HbA1c measures of the previous date
            while (!glucoseCache.isEmpty() || !glucHbA1cCache.isEmpty()) {
              // The shorter list is padded with null, so a date with two glucose rows and one
              // HbA1c row yields (g1, h1) and then (g2, null).
              BiologyData cursorGlucose = glucoseCache.isEmpty() ? null : glucoseCache.remove(0);
              BiologyData cursorGlucHbA1c = glucHbA1cCache.isEmpty() ? null : glucHbA1cCache.remove(0);
              allDiabetesData.add(new DiabetesData(cursorGlucose, cursorGlucHbA1c));
            }
            glucoseCache.clear();
            glucHbA1cCache.clear();
            currentDate = null;
          }
          if (currentDate == null) { currentDate = biologyData.getDate(); }

          // Rows that are neither glucose nor glycated haemoglobin are read but dropped from the
          // result.
          if (BiologyUtils.isGlucose(biologyData)){
            glucoseCache.add(biologyData);
          } else if (BiologyUtils.isGlycatedHb(biologyData)) {
            glucHbA1cCache.add(biologyData);
          }
        } while (cursor.moveToNext());
        // Flushes the last date's caches, which the date-change check inside the loop never
        // reaches.
        if (currentDate != null) {
          while (!glucoseCache.isEmpty() || !glucHbA1cCache.isEmpty()) {
            BiologyData cursorGlucose = glucoseCache.isEmpty() ? null : glucoseCache.remove(0);
            BiologyData cursorGlucHbA1c = glucHbA1cCache.isEmpty() ? null : glucHbA1cCache.remove(0);
            allDiabetesData.add(new DiabetesData(cursorGlucose, cursorGlucHbA1c));
          }
        }
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    // Trimmed to at most limit pairs when the grouping produced more.
    return (limit != null && allDiabetesData.size() > limit) ? allDiabetesData.subList(0, limit) : allDiabetesData;
  }

  /**
   * The row is matched by the object's uuid and the user id, and android_user_id is not part of
   * the update; the return value is the number of rows changed, 0 when nothing matched.
   */
  public int updateBiologyByUuid(BiologyData biology, long user_id) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("date", biology.getDate().toString());
    contentValues.put("snomed_code", biology.getSnomedCode());
    contentValues.put("measure", biology.getMeasure());
    contentValues.put("uuid", biology.getUuid());
    return databaseHelper.getWritableDatabase().update(Schema.Biology.table.name, contentValues, "uuid = ? AND android_user_id = ?", new String[] { biology.getUuid(), Long.toString(user_id)});
  }

  /**
   * Columns are looked up by name, so this expects the full row as selected with a null
   * projection; the id comes from android_Biology_id.
   */
  private BiologyData biologyData(Cursor cursor) {
    long id = cursor.getLong(cursor.getColumnIndex("android_Biology_id"));
    String uuid = cursor.getString(cursor.getColumnIndex("uuid"));
    DateTime date = DateTime.parse(cursor.getString(cursor.getColumnIndex("date")));
    String snomed_code = cursor.getString(cursor.getColumnIndex("snomed_code"));
    double measure = cursor.getDouble(cursor.getColumnIndex("measure"));
    return new BiologyData(id, uuid, date, snomed_code, measure);
  }

  /**
   * Deletes by uuid within the user's rows, so the same uuid under another user is left untouched.
   */
  public void deleteBiology(BiologyData biologyData, long user_id) {
    databaseHelper.getWritableDatabase().delete(Schema.Biology.table.name, "uuid = ? AND android_user_id = ?", new String[] { biologyData.getUuid(), Long.toString(user_id)});
  }

  /**
   * Newest measure for one code, or null when the user has none.
   */
  public BiologyData getLastBiologyBySnomedCode(long user_id, String snomed) {
    List<BiologyData> biology = getAllBiologyBySnomedCode(user_id, snomed, 1);
    return biology.isEmpty() ? null : biology.get(0);
  }

}
