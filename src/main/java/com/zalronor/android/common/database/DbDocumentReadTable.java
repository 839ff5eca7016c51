/*
 * Records, per user and document id, whether the document has been understood, along with a sync
 * log uuid and creation and update times. insertOrUpdateDocumentComprehension writes the times as
 * UTC text in the pattern yyyy-MM-dd HH:mm:ss.SSS. The private documentReadData mapper, used by
 * both readers, parses them back with the same pattern in UTC, so the write and read patterns must
 * stay in step. Instances are built through Dagger via the injected constructor.
 */
package com.zalronor.android.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Lists;
import com.zalronor.android.documents.DocumentReadData;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DbDocumentReadTable {
    private  static final DateTimeFormatter DATETIME_PATTERN = DateTimeFormat.forPattern("yyyy-MM-dd hh:mm:ss");


    private DatabaseHelper databaseHelper;

    @Inject
    public DbDocumentReadTable(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    /**
     * Returns null unless exactly one row matches, so a missing document and a duplicated one both
     * give null.
     */
    public DocumentReadData getDocumentReadByDocumentId(String documentId, long user_id) {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor = null;
        DocumentReadData documentReadData = null;
        try {
                String[] args ={documentId,String.valueOf(user_id)};
                cursor = db.query(Schema.DocumentReadData.table.name,null,
                        "document_id= ? AND android_user_id= ?",
                        args,
                        null,
                        null,
                        null);

            if(cursor.getCount() == 1 && cursor.moveToFirst()) {
                documentReadData = documentReadData(cursor);
            }
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }

        return documentReadData;
    }

    /**
     * Returns every row of the user in the order SQLite yields them, or an empty list when there
     * are none.
     */
    public List<DocumentReadData> getAllReadDocuments(long user_id){

        List<DocumentReadData> documentReadDatas = Lists.newArrayList();
        SQLiteDatabase db =  databaseHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            String[]args ={String.valueOf(user_id)};
            cursor = db.query(Schema.DocumentReadData.table.name,null,
                    "android_user_id= ?",
                    args,
                    null,
                    null,
                    null);
            if(cursor.moveToFirst()){
                do{
                    DocumentReadData docReadData = documentReadData(cursor);
                    documentReadDatas.add(docReadData);
                } while (cursor.moveToNext());
            }

        }finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return documentReadDatas;
    }

    /**
     * Queries for an existing row first, then chooses between update and insert. The update branch
     * writes only the user id, the flag and the update time, keeping the document id, sync uuid
     * and creation time; it reports true only when exactly one row changed, so duplicated rows
     * give false. The insert branch adds the document id, sync uuid and creation time and reports
     * true.
     */
    public boolean insertOrUpdateDocumentComprehension(String documentId, String syncLogItemUuid, long userId, boolean hasBeenUnderstood,DateTime createdAt, DateTime updatedAt) {
        ContentValues values = new ContentValues();

        values.put("android_user_id", userId);
        values.put("document_has_been_understood", hasBeenUnderstood ? 1 : 0);
        // Converting to UTC before formatting means a time of 10:30 at offset +02:00 is stored as
        // 08:30:00.000, which the reader then parses as UTC.
        values.put("document_updated_at", updatedAt.toDateTime(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));

        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        Cursor cursor = null;
        boolean result;
        try{

            String whereClause = "document_id= ? AND android_user_id= ?";
            String[] args ={documentId,String.valueOf(userId)};
            cursor = db.query(
                    Schema.DocumentReadData.table.name,
                    new String[]{"document_id"},
                    whereClause,
                    args,
                    null,
                    null,
                    null
            );
            // Any count above zero takes the update path; zero rows leads to the insert.
            if(cursor.getCount()>0) {
                result = db.update(Schema.DocumentReadData.table.name, values, whereClause, args)==1;
            }else {

                values.put("document_id", documentId);

                values.put("sync_log_item_uuid", syncLogItemUuid);

                values.put("document_created_at",createdAt.toDateTime(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
                db.insert(Schema.DocumentReadData.table.name, null, values);
                result = true;

            }

        }finally {
            if(cursor != null) {
                cursor.close();
            }
        }



        return result;
    }



    /**
     * Maps the current cursor row. A null or differently formatted time column makes
     * DateTime.parse throw.
     */
    private DocumentReadData documentReadData(Cursor cursor) {
        DocumentReadData docReadData = new DocumentReadData();
        docReadData.setId(cursor.getLong(cursor.getColumnIndex("id")));
        docReadData.setDocumentId(cursor.getString(cursor.getColumnIndex("document_id")));
        docReadData.setSyncLogItemUuid(cursor.getString(cursor.getColumnIndex("sync_log_item_uuid")));
        // Parsing uses UTC, the zone the values are written in.
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS").withZoneUTC();
        // The flag is true only for a stored 1, which the insert and update paths write for true.
        docReadData.setUnderstood(cursor.getInt(cursor.getColumnIndex("document_has_been_understood"))==1);
        docReadData.setCreatedAt(DateTime.parse(cursor.getString(cursor.getColumnIndex("document_created_at")),dateTimeFormatter));
        docReadData.setUpdatedAt(DateTime.parse(cursor.getString(cursor.getColumnIndex("document_updated_at")),dateTimeFormatter));

        return docReadData;
    }
}
