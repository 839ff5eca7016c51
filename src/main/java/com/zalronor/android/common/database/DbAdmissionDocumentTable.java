/*
 * Stores admission document key strings for each Android user id in the AdmissionDocument table
 * and reads them back sorted by key in ascending order. The public update replaces all of a user's
 * keys inside one transaction by deleting the existing rows and then inserting each given key. The
 * public reads filter by user id and can take an optional row limit.
 */
package com.zalronor.android.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class DbAdmissionDocumentTable {


    private DatabaseHelper databaseHelper;

    public DbAdmissionDocumentTable(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    /**
     * Writes through the database handle passed in by the caller, so it runs inside the caller's
     * transaction. It returns the row id from insert, or -1 on failure, and updateDocumentKeys
     * ignores that value.
     */
    private long addDocumentKey(SQLiteDatabase db, String documentKey, long user_id) {
        ContentValues values = new ContentValues();
        values.put("admission_document_key", documentKey);
        values.put("android_user_id", user_id);
        return db.insert(Schema.AdmissionDocument.table.name, null, values);
    }

    private List<String> getDocumentKeys(String selection, String[] selectionsArgs, Integer limit) {
        List<String> documentKeys = Lists.newArrayList();
        // A null limit becomes a null LIMIT clause, so every matching row is returned; a limit of
        // 5 becomes the string "5".
        String sqlLimit = limit != null ? limit.toString() : null;
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query(Schema.AdmissionDocument.table.name, null, selection, selectionsArgs,
                    null, null, "admission_document_key ASC", sqlLimit);
            // On an empty result moveToFirst returns false, so the loop is skipped and an empty
            // list is returned.
            if (cursor.moveToFirst()) {
                do {
                    int columnIndex = cursor.getColumnIndex("admission_document_key");
                    String documentKey = cursor.getString(columnIndex);
                    documentKeys.add(documentKey);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return documentKeys;
    }

    public List<String> getDocumentKeys(long user_id) {
        // Passing a null limit returns all of the user's keys.
        return getDocumentKeys(user_id, null);
    }

    public List<String> getDocumentKeys(long user_id, Integer limit) {
        return getDocumentKeys("android_user_id= ?", new String[]{Long.toString(user_id)}, limit);
    }

    private void deleteDocumentKeys(SQLiteDatabase db, String selection, String[] selectionsArgs) {
        db.delete(Schema.AdmissionDocument.table.name, selection, selectionsArgs);
    }

    private void deleteDocumentsKeys(SQLiteDatabase db, long user_id) {
        deleteDocumentKeys(db, "android_user_id= ?", new String[]{Long.toString(user_id)});
    }

    public void updateDocumentKeys(long user_id, List<String> documentKeys) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            // Any exception thrown before setTransactionSuccessful makes endTransaction roll back,
            // so a failed replace keeps the old keys. An empty list leaves the user with no keys,
            // and duplicate entries are each inserted as separate rows.
            deleteDocumentsKeys(db, user_id);
            for (String documentKey : documentKeys) {
                addDocumentKey(db, documentKey, user_id);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
