/*
 * Stores attachment metadata for each user uuid in the AttachedFile table: the file uuid, a delete
 * flag and a category. Writes convert an AttachedFileData into ContentValues and store the
 * category as its enum name. Reads rebuild objects by passing that stored string to
 * DocumentCategory.fromValue, so the two conversions must stay consistent. Each method opens its
 * own database handle and does not use a transaction.
 */
package com.zalronor.android.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Lists;
import com.zalronor.android.measure.note.models.AttachedFileData;
import com.zalronor.android.tools.DocumentCategory;

import java.util.ArrayList;

public class DbAttachedFileTable {

  private DatabaseHelper databaseHelper;

  public DbAttachedFileTable(DatabaseHelper databaseHelper) {
    this.databaseHelper = databaseHelper;
  }

  /**
   * getCategory() must not be null, because name() is called on it. The method returns the new row
   * id, or -1 if the insert fails.
   */
  public long createAttachedFile(AttachedFileData attachedFileData, String userUuid) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("user_uuid", userUuid);
    contentValues.put("file_uuid", attachedFileData.getUuid());
    contentValues.put("delete_flag", attachedFileData.getDeleteFlag());
    contentValues.put("category", attachedFileData.getCategory().name());

    SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
    return writableDatabase.insert(Schema.AttachedFile.table.name, null, contentValues);
  }

  public void updateAttachmentByUuid(AttachedFileData attachedFileData, String userUuid) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("user_uuid", userUuid);
    contentValues.put("file_uuid", attachedFileData.getUuid());
    contentValues.put("delete_flag", attachedFileData.getDeleteFlag());
    contentValues.put("category", attachedFileData.getCategory().name());
    SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
    // Rows are matched by file_uuid alone; user_uuid is only written as a new value and is not
    // used to find the row.
    writableDatabase.update(Schema.AttachedFile.table.name, contentValues, "file_uuid = ?",
        new String[] { attachedFileData.getUuid() });
  }

  public AttachedFileData getAttachmentByUuid(String userUuid, String fileUuid) {
    SQLiteDatabase readableDatabase = databaseHelper.getReadableDatabase();
    Cursor query = readableDatabase.query(Schema.AttachedFile.table.name, null,
        "user_uuid = ? AND file_uuid = ?",
        new String[] { userUuid, fileUuid }, null, null, null);
    try {
      AttachedFileData attachedFileData = null;
      // Only the first matching row is read; if no row matches, the method returns null.
      if (query != null && query.moveToFirst()) {
        String resultFileUuid = query.getString(query.getColumnIndex("file_uuid"));
        int deleteFlag = query.getInt(query.getColumnIndex("delete_flag"));
        String category = query.getString(query.getColumnIndex("category"));
        attachedFileData = new AttachedFileData(resultFileUuid, deleteFlag, DocumentCategory.fromValue(category));
      }
      return attachedFileData;
    } finally {
      // The cursor is closed in finally, so it is released both when a row is returned and when
      // reading throws.
      if (query != null) {
        query.close();
      }
    }
  }

  public ArrayList<AttachedFileData> getAllAttachedFile(String userUuid){
    ArrayList<AttachedFileData> list = Lists.newArrayList();
    SQLiteDatabase readableDatabase = databaseHelper.getReadableDatabase();
    Cursor query = readableDatabase.query(Schema.AttachedFile.table.name, null,
        "user_uuid = ?",
        new String[] { userUuid }, null, null, null);
    try {
      if (query != null && query.moveToFirst()) {
        do{
          // Built with setters instead of the constructor used by getAttachmentByUuid, but it
          // fills the same three fields.
          AttachedFileData attachedFileData  = new AttachedFileData();
          attachedFileData.setUuid(query.getString(query.getColumnIndex("file_uuid")));
          attachedFileData.setDelete(query.getInt(query.getColumnIndex("delete_flag")));
          attachedFileData.setCategory(DocumentCategory.fromValue(query.getString(query.getColumnIndex("category"))));
          list.add(attachedFileData);
        }while (query.moveToNext());
      }
      // Returns an empty list, not null, when the user has no rows.
      return list;
    } finally {
      if (query != null) {
        query.close();
      }
    }
  }

 public boolean deleteAttachedFile(String uuid){
   SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
   // Returns true only when exactly one row is deleted; no match, or several rows sharing the
   // uuid, both give false.
   return writableDatabase.delete(Schema.AttachedFile.table.name, "file_uuid = ?",
       new String[] { uuid }) == 1;
 }

}
