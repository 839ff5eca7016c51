/*
 * Stores and reads a user's notes in the Note table, converting each NoteData to and from one row.
 * Dates are written as DateTime text and read back with DateTime.parse. Tags are written as the
 * NoteTags JSON string and read back with NoteTags.fromString, and attached document uuids are
 * written as a Gson JSON array. noteData(Cursor) is where every read method turns rows into
 * objects. updateNote finds a note by the local android_note_id, while updateNoteByUuid,
 * deleteNote and getNoteDataByUuid use the uuid and do not filter by user.
 */
package com.zalronor.android.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Lists;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.tools.ZalronorNetUtils;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class DbNoteTable {

	private DatabaseHelper databaseHelper;

	public DbNoteTable(DatabaseHelper databaseHelper) {
		this.databaseHelper = databaseHelper;
	}

	/**
	 * Returns the new row id, or -1 if SQLiteDatabase.insert fails; the same fixed version value
	 * is written on every insert.
	 */
	public long createNote(NoteData note_data, long user_id) {
		ContentValues values = new ContentValues();
		values.put("android_user_id", user_id);
		values.put("date", note_data.getDate().toString());
		values.put("uuid", note_data.getUuid());
		values.put("tags", note_data.getTag().toJsonString());
		values.put("text", note_data.getText());
		values.put("docs_uuid", ZalronorNetUtils.getZalronorGson().toJson(note_data.getDocUuidListToJson()));
		values.put("version", 34);

		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		return db.insert(Schema.Note.table.name, null, values);
	}

	/**
	 * No ORDER BY is given, so rows come back in the database's own order; an empty list means the
	 * user has no notes.
	 */
	public ArrayList<NoteData> getAllNotes(long user_id) {
		ArrayList<NoteData> notes = Lists.newArrayList();
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		String whereArgs = "android_user_id = ?";
		Cursor cursor = db.query(Schema.Note.table.name, null, whereArgs, new String[] { Long.toString(user_id) }, null, null, null);
		try {
			if(cursor.moveToFirst()) {
				do{
					notes.add(noteData(cursor));
				} while(cursor.moveToNext());
			}
		} finally {
			cursor.close();
		}
		return notes;
	}

	public ArrayList<NoteData> getNotesByTag(long user_id, NoteTags tag) {
		ArrayList<NoteData> notes = Lists.newArrayList();
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		// Tags are compared as whole JSON text, so a match needs toJsonString to produce exactly
		// the string that createNote or an update stored.
		String whereArgs = "android_user_id = ? AND tags = ?" ;
		String tagJson = tag.toJsonString();

		// Sorts newest first by the date text, which follows time order only while all stored
		// dates share one format and zone.
		Cursor cursor = db.query(Schema.Note.table.name, null, whereArgs, new String[] { Long.toString(user_id), tagJson  }, null, null, "date DESC");	
		try {
			if(cursor.moveToFirst()) {
				do{
					notes.add(noteData(cursor));
				} while(cursor.moveToNext());
			}
		} finally {
			cursor.close();

		}
		return notes;

	}

	private NoteData noteData(Cursor c) {
		NoteData noteData = new NoteData();

		// Column indexes are looked up by name, so this works for any query that returns these
		// columns, including the all-columns (null) projection used here.
		noteData.setId(c.getInt(c.getColumnIndex("android_note_id")));
		noteData.setDate(DateTime.parse(c.getString(c.getColumnIndex("date"))));
		noteData.setUuid(c.getString(c.getColumnIndex("uuid")));
		noteData.setTag(NoteTags.fromString(c.getString(c.getColumnIndex("tags"))));
		noteData.setText(c.getString(c.getColumnIndex("text")));
		noteData.setDocUuidListFromJson(databaseHelper.getContext(), c.getString(c.getColumnIndex("docs_uuid")));		

		return noteData;
	}


	/**
	 * Returns how many rows changed, where 0 means no row had that id; the uuid column is
	 * rewritten too, so this call can change a note's uuid.
	 */
	public int updateNote(NoteData note_data) {
		ContentValues values = new ContentValues();

		values.put("date", note_data.getDate().toString());
		values.put("uuid", note_data.getUuid());
		values.put("tags", note_data.getTag().toJsonString());
		values.put("text", note_data.getText());
		values.put("docs_uuid", ZalronorNetUtils.getZalronorGson().toJson(note_data.getDocUuidListToJson()));



		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		// updating row
		return db.update(Schema.Note.table.name, values, "android_note_id = ?",
				new String[] { String.valueOf(note_data.getId()) });
	}

	/**
	 * Deletes every row with this uuid, whichever user it belongs to.
	 */
	public void deleteNote(NoteData note_data) {
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		db.delete(Schema.Note.table.name, "uuid = ?",
				new String[] { note_data.getUuid() });
	}


	/**
	 * Writes the same fields as updateNote but finds rows by uuid and discards the count of
	 * changed rows.
	 */
	public void updateNoteByUuid(NoteData note_data) {
		ContentValues values = new ContentValues();

		values.put("date", note_data.getDate().toString());
		values.put("uuid", note_data.getUuid());
		values.put("tags", note_data.getTag().toJsonString());
		values.put("text", note_data.getText());
		values.put("docs_uuid", ZalronorNetUtils.getZalronorGson().toJson(note_data.getDocUuidListToJson()));


		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		// updating row
		db.update(Schema.Note.table.name, values, "uuid = ?",
				new String[] { note_data.getUuid() });

	}

	/**
	 * Returns null when no note has the uuid, otherwise the first matching row.
	 */
	public NoteData getNoteDataByUuid(String uuid) {
		NoteData nd = null;
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		String whereArgs = "uuid = ?";
		Cursor cursor = db.query(Schema.Note.table.name, null, whereArgs, new String[] { uuid}, null, null, null);
		try {
			if(cursor != null && cursor.moveToFirst()) {
				nd = noteData(cursor);
			}
		} finally {
			if(cursor != null) {
				cursor.close();
			}
		}
		return nd;
	}



}
