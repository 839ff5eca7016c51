/*
 * Stores and reads weight measures in the weight table, each row keyed by a uuid together with the
 * owning Android user id. Writes turn a WeightData into ContentValues. Every list read goes
 * through getWeightBySelection, which runs a filtered, ordered and optionally limited query and
 * maps each row with the weightData factory. Date-range helpers turn a local day or month into a
 * pair of DateTime bounds, move them to UTC and compare them with the stored date text. The
 * latest, heaviest and first-after lookups run a list query limited to 1 and return null when it
 * is empty.
 */
package com.zalronor.android.common.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.common.collect.Lists;
import com.zalronor.android.measure.weight.WeightData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

/**
 * All the weight queries
 */
public class DbWeightTable {
    /**
     * Supplies the readable and writable database handles; each method asks for a handle on every
     * call instead of keeping one.
     */
    private DatabaseHelper databaseHelper;

    public DbWeightTable(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    /**
     * Inserts one row from the measure's date text, weight, imc, img and uuid plus the owning user
     * id, and returns the insert call's result; the android_weight_id read back later is not set
     * here.
     */
    public long createWeight(WeightData data, long androidUserId) {
        ContentValues initialValues = new ContentValues();
        // Stored as DateTime.toString() ISO text in the DateTime's own zone; the range queries
        // compare this text with their bounds.
        initialValues.put("date", data.getDate().toString());
        initialValues.put("weight", data.getWeight());
        initialValues.put("imc", data.getIMC());
        initialValues.put("img", data.getIMG());
        initialValues.put("android_user_id", androidUserId);
        initialValues.put("uuid", data.getUuid());
        return databaseHelper.getWritableDatabase().insert(Schema.Weight.table.name, null, initialValues); // Insert the data in the database
    }

    /**
     * Returns null when no row has this uuid for this user, and the first row when several do.
     */
    public WeightData getWeightDataByUuid(String uuid, long androidUserId) {
        WeightData weightData = null;
        String SELECT_WEIGHT_BY_UUID = "uuid = ? AND android_user_id = ?";
        // try-with-resources closes the cursor even when building the WeightData throws.
        try (Cursor cursor = databaseHelper.getReadableDatabase().query(
                Schema.Weight.table.name,
                null,
                SELECT_WEIGHT_BY_UUID,
                new String[]{uuid, Long.toString(androidUserId)},
                null,
                null,
                null)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    weightData = weightData(cursor);
                }
            }
        }
        return weightData;
    }


    /**
     * @param androidUserId the id of the android user
     * @return All the measures of the android user
     */
    public List<WeightData> getAllWeight(long androidUserId) {
        return getAllWeight(androidUserId, null);
    }

    /**
     * Maps every row of the cursor, in cursor order, to a WeightData, and returns an empty list
     * rather than null when nothing matches.
     */
    private List<WeightData> getWeightBySelection(String selection, String[] selectionArgs, String orderBy, Integer limit) {
        ArrayList<WeightData> datas = Lists.newArrayList();
        // A null limit leaves out the LIMIT clause, so every matching row is returned.
        String limitClause = (limit != null) ? limit.toString() : null;
        Cursor cursor = databaseHelper.getReadableDatabase().query(Schema.Weight.table.name, null, selection, selectionArgs, null, null,
                orderBy, limitClause);
        try {
            // moveToFirst is false for an empty result, so the loop is skipped and no row is read
            // from an invalid position.
            if (cursor.moveToFirst()) {
                do {
                    datas.add(weightData(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return datas;
    }

    /**
     * @param androidUserId the id of the android user
     * @param limit         the maximum number of data
     * @return the last {@code limit} measures of the android user
     */
    public List<WeightData> getAllWeight(long androidUserId, Integer limit) {
        // Results are newest first, so a limit of 3 yields the three most recent measures.
        String query = "android_user_id = ?";
        String[] values = new String[]{Long.toString(androidUserId)};
        return getWeightBySelection(
                query,
                values,
                "date DESC",
                limit);
    }

    /**
     * @param androidUserId Android user id
     * @param from          start of the period
     * @param to            end of the period
     * @param limit         the maximum number of data
     * @return weight data between from and to
     */
    public List<WeightData> getWeightDataFromTo(long androidUserId, DateTime from, DateTime to, Integer limit) {
        // Both bounds are moved to UTC before toString, so their UTC ISO text is compared; a bound
        // at 02:00 in a +02:00 zone becomes 00:00 of the same day with a Z suffix.
        from = from.withZone(DateTimeZone.UTC);
        to = to.withZone(DateTimeZone.UTC);
        final String SELECT_WEIGHT_BETWEEN_FROM_TO =
                String.format(Locale.US, "%s = ? and %s between ? and ?", "android_user_id", "date");
        return getWeightBySelection(
                SELECT_WEIGHT_BETWEEN_FROM_TO,
                new String[]{Long.toString(androidUserId), from.toString(), to.toString()},
                "date DESC",
                limit);
    }

    /**
     * Returns measures dated at or before toDate, newest first, so a limit keeps the measures
     * closest to toDate.
     */
    public List<WeightData> getWeightBefore(long androidUserId, DateTime toDate, Integer limit) {
        toDate = toDate.withZone(DateTimeZone.UTC);
        final String SELECT_WEIGHT_BEFORE_AT =
                String.format(Locale.US, "%s = ? and %s <= ?", "android_user_id", "date");
        return getWeightBySelection(
                SELECT_WEIGHT_BEFORE_AT,
                new String[]{Long.toString(androidUserId), toDate.toString()},
                "date DESC",
                limit);
    }

    /**
     * Returns measures at or after fromDate, still newest first, so a limit keeps the latest ones
     * rather than those closest to fromDate; getFirstWeightAfter orders ascending to get the
     * closest.
     */
    public List<WeightData> getWeightAfter(long androidUserId, DateTime fromDate, Integer limit) {
        fromDate = fromDate.withZone(DateTimeZone.UTC);
        final String SELECT_WEIGHT_AFTER_FROM =
                String.format(Locale.US, "%s = ? and %s >= ?", "android_user_id", "date");
        return getWeightBySelection(
                SELECT_WEIGHT_AFTER_FROM,
                new String[]{Long.toString(androidUserId), fromDate.toString()},
                "date DESC",
                limit);
    }

    /**
     * Returns the earliest measure at or after fromDate, or null when there is none.
     */
    public WeightData getFirstWeightAfter(long androidUserId, DateTime fromDate) {
        fromDate = fromDate.withZone(DateTimeZone.UTC);
        final String SELECT_WEIGHT_AFTER_FROM =
                String.format(Locale.US, "%s = ? and %s >= ?", "android_user_id", "date");
        List<WeightData> weight = getWeightBySelection(
                SELECT_WEIGHT_AFTER_FROM,
                new String[]{Long.toString(androidUserId), fromDate.toString()},
                "date ASC",
                1);
        return weight.isEmpty() ? null : weight.get(0);
    }

    public List<WeightData> getWeightDataForDate(long androidUserId, LocalDate date) {
        return getWeightDataForDate(androidUserId, date, null);
    }

    /**
     * The day is taken in the device's default zone: from is 00:00:00.000 of date, and on a normal
     * day to is 23:59:59.999.
     */
    public List<WeightData> getWeightDataForDate(long androidUserId, LocalDate date, Integer limit) {
        DateTime from = date.toDateTimeAtStartOfDay(DateTimeZone.getDefault());
        // Subtracting 1 ms keeps the next midnight out of the inclusive BETWEEN.
        DateTime to = from.plusDays(1).minusMillis(1);
        return getWeightDataFromTo(androidUserId, from, to, limit);
    }

    public List<WeightData> getWeightDataOverMonth(long androidUserId, LocalDate date) {
        return getWeightDataOverMonth(androidUserId, date, null);
    }

    /**
     * Covers the calendar month containing date: for a date on the 17th, from is the 1st at start
     * of day and to is the last millisecond before the next month's 1st.
     */
    public List<WeightData> getWeightDataOverMonth(long androidUserId, LocalDate date, Integer limit) {
        LocalDate from = date.withDayOfMonth(1);
        // plusMonths clamps the day (the 31st may become the 30th or earlier), and
        // withDayOfMonth(1) then resets it, so the upper bound is always the next month's first
        // day.
        LocalDate to = date.plusMonths(1).withDayOfMonth(1);
        return getWeightDataFromTo(
                androidUserId,
                from.toDateTimeAtStartOfDay(DateTimeZone.getDefault()),
                to.toDateTimeAtStartOfDay(DateTimeZone.getDefault()).minusMillis(1),
                limit);
    }

    /**
     * @param userId the id of the android user
     * @return The last user weight data
     */
    public WeightData getLastKnownWeight(long userId) {
        // Relies on getAllWeight's newest-first order, so a limit of 1 gives the latest measure;
        // returns null when the user has none.
        List<WeightData> weights = getAllWeight(userId, 1);
        return weights.isEmpty() ? null : weights.get(0);
    }

    /**
     * @param userId the id of the android user
     * @return the maximum weight data
     */
    public WeightData getMaxWeightData(long userId) {
        String query = "android_user_id = ?";
        String[] values = new String[]{Long.toString(userId)};
        // weight DESC picks the heaviest measure, and date DESC breaks ties in favour of the most
        // recent one.
        List<WeightData> weight = getWeightBySelection(
                query,
                values,
                "weight DESC, date DESC",
                1);
        return weight.isEmpty() ? null : weight.get(0);
    }

    // Factory method
    private WeightData weightData(Cursor cursor) {
        WeightData weightData = new WeightData();
        weightData.setId(cursor.getLong(cursor.getColumnIndex("android_weight_id")));
        weightData.setDate(DateTime.parse(cursor.getString(cursor.getColumnIndex("date"))));
        weightData.setWeight(cursor.getDouble(cursor.getColumnIndex("weight")));
        weightData.setIMC(cursor.getDouble(cursor.getColumnIndex("imc")));
        weightData.setIMG(cursor.getDouble(cursor.getColumnIndex("img")));
        weightData.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
        return weightData;
    }

    /**
     * Overwrites date, weight, imc and img of the row matching this measure's uuid and user, and
     * returns the update call's result; the uuid is rewritten with its own value and
     * android_user_id stays untouched.
     */
    public int updateWeightByUuid(WeightData data, long androidUserId) {
        ContentValues updatedValues = new ContentValues();
        updatedValues.put("date", data.getDate().toString());
        updatedValues.put("weight", data.getWeight());
        updatedValues.put("imc", data.getIMC());
        updatedValues.put("img", data.getIMG());
        updatedValues.put("uuid", data.getUuid());
        String selection = "uuid = ? AND android_user_id = ?";
        return databaseHelper.getWritableDatabase().update(
                Schema.Weight.table.name,
                updatedValues,
                selection,
                new String[]{data.getUuid(),
                        Long.toString(androidUserId)});
    }

    /**
     * The delete call's result is discarded, so deleting a uuid that has no row passes silently.
     */
    public void deleteWeight(String uuid, long androidUserId) {
        final String DELETE_WEIGHT_QUERY = "uuid = ? AND android_user_id = ?";
        databaseHelper.getWritableDatabase().delete(
                Schema.Weight.table.name,
                DELETE_WEIGHT_QUERY,
                new String[]{uuid,
                        Long.toString(androidUserId)});
    }
}
