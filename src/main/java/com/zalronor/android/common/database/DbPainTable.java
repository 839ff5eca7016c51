/*
 * Persists pain readings as one row per snomed code, with the rows of one declaration sharing a
 * uuid. Writes go straight through save and the two deletePain overloads. Most reads go through
 * getPainBySelection, which runs a query with an optional order and limit and maps each row with
 * painData(Cursor). getLastDeclaration chains two reads: it finds the newest row, then gathers
 * every row with that row's uuid into a PainDeclaration. Dates are stored as DateTime text, so
 * ordering and range filters compare strings.
 */
package com.zalronor.android.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Lists;
import com.zalronor.android.measure.pain.PainData;
import com.zalronor.android.measure.pain.PainDeclaration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DbPainTable {

	private DatabaseHelper databaseHelper;

	public DbPainTable(DatabaseHelper databaseHelper) {
		this.databaseHelper = databaseHelper;
	}

	/**
	 * Returns the new row id, or -1 when SQLiteDatabase.insert fails; the date is stored in
	 * whatever zone the DateTime carries.
	 */
	public long save(PainData pain_data, long user_id) {

		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("date", pain_data.getDate().toString());
		values.put("level", pain_data.getLevel());
		values.put("snomed", pain_data.getSnomed());
		values.put("uuid", pain_data.getUuid());
		values.put("android_user_id", user_id);
		return db.insert(Schema.Pain.table.name, null, values);
	}

	/**
	 * Uuid plus snomed selects one reading within a declaration; returns null when no row matches
	 * for this user.
	 */
	public PainData getPainDataByUuidSnomed(long userId, String uuid, String snomed) {
		PainData painData = null;
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		String selection = "android_user_id = ? AND uuid = ? AND snomed = ?";
		Cursor cursor = db.query(Schema.Pain.table.name, null, selection,
				new String[] {Long.toString(userId), uuid, snomed}, null, null, null);
		try {
			if(cursor != null &&	cursor.moveToFirst()) {
				painData = painData(cursor);
			}
		} finally {
			if(cursor != null)
				cursor.close();
		}
		return painData;
	}


	/**
	 * A null limit leaves out the LIMIT clause, and a null orderBy leaves the order to SQLite; for
	 * example, limit 1 with "date DESC" yields at most the row with the greatest date text.
	 */
	private List<PainData> getPainBySelection(String whereClause, String args[], String orderBy, Integer limit) {
		ArrayList<PainData> painList = Lists.newArrayList();
		String sLimit = null;
		if(limit != null) 
			sLimit = limit.toString();
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		Cursor cursor = db.query(Schema.Pain.table.name, null, whereClause, args, null, null, orderBy, sLimit);
		try {
			if(cursor.moveToFirst()) {
				do{
					painList.add(painData(cursor));
				} while(cursor.moveToNext());
			}
		} finally {
			if(cursor != null)
				cursor.close();
		}
		return painList;
	}

	public List<PainData> getAllPain(long user_id, Integer limit) {
		String selection = "android_user_id = ?";
		// The snomed tie-break gives a fixed order among rows that share the same date text.
		return getPainBySelection(selection, new String[] {Long.toString(user_id)}, "date DESC, snomed ASC", limit);
	}

	public List<PainData> getAllPainOrderByLevel(long user_id, Integer limit) {
		String selection = "android_user_id = ?";
		// Same as getAllPain, except that within one date the highest level comes first.
		return getPainBySelection(selection, new String[] {Long.toString(user_id)}, "date DESC, level DESC", limit);
	}

	private PainData painData(Cursor c) {
		long painId = c.getLong(c.getColumnIndex("android_pain_id"));
		String uuid = c.getString(c.getColumnIndex("uuid"));
		DateTime date = DateTime.parse(c.getString(c.getColumnIndex("date")));
		String snomed = c.getString(c.getColumnIndex("snomed")); 
		int level =c.getInt(c.getColumnIndex("level")); 
		return new PainData(painId, uuid, date, snomed, level);
	}

	/**
	 * Removes the single reading matching uuid and snomed; the uuid-only overload below removes
	 * every reading of the declaration.
	 */
	public void deletePain(long userId, PainData painData) {
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		String selection = "uuid = ? AND snomed = ? AND android_user_id = ?";
		db.delete(Schema.Pain.table.name, selection, new String[]{ painData.getUuid(), painData.getSnomed(), Long.toString(userId) });
	}

	public void deletePain(long userId, String uuid) {
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		String selection = "uuid = ? AND android_user_id = ?";
		db.delete(Schema.Pain.table.name, selection, new String[]{ uuid, Long.toString(userId) });
	}

	/**
	 * Returns null rather than an empty declaration when the user has no rows with this uuid.
	 */
	public PainDeclaration getPainDeclarationByUuid(long userId, String uuid) {
		String selection = "android_user_id = ? AND uuid= ?";
		List<PainData> painData = getPainBySelection(selection, new String[] {Long.toString(userId), uuid }, null, null);
		if(!painData.isEmpty()) {
			return new PainDeclaration(painData);
		}
		return null;
	}

	public List<PainData> getPainDataFromTo(long user_id, DateTime fromDate,DateTime toDate,Integer limit) {
		// BETWEEN compares text and includes both bounds, so the bounds are rendered in UTC;
		// results fall in the time range only when stored dates were also written in UTC in the
		// same format.
		fromDate=fromDate.withZone(DateTimeZone.UTC);
		toDate=toDate.withZone(DateTimeZone.UTC);
		String whereClause = String.format(Locale.US, "%s = ? and %s between ? and ?","android_user_id","date");
		String[] args = {Long.toString(user_id),fromDate.toString(),toDate.toString()};
		String orderBy = "date DESC";
		return getPainBySelection(whereClause, args, orderBy, limit);
	}
	
	/**
	 * Returns null when the user has no reading for this snomed code.
	 */
	public PainData getMostRecentPainData(long userId, String snomed) {
		PainData pd = null;

		String whereClause = String.format(Locale.US, "%s = ? and %s = ?", "android_user_id", "snomed");
		String orderBy = "date DESC";
		List<PainData> dataList = getPainBySelection(whereClause, new String[] {Long.toString(userId), snomed}, orderBy, 1);
		if(dataList.size() > 0)
			pd = dataList.get(0);
		
		return pd;
	}
	
	public PainDeclaration getLastDeclaration(long userId) {
		String whereClause = String.format(Locale.US, "%s = ?", "android_user_id");
		String orderBy = "date DESC";
		
		// Limit 1 picks the row with the greatest date text; if several rows share that date,
		// SQLite decides which comes first, and that row's uuid decides which declaration is
		// loaded.
		List<PainData> painList = getPainBySelection(whereClause, new String[] { Long.toString(userId) }, orderBy, 1);
		if(!painList.isEmpty()) {
			String uuid = painList.get(0).getUuid();
			return getPainDeclarationByUuid(userId, uuid);
		}
		
		return null;
		
	}


}
