/*
 * Stores and reads a user's appointments-to-plan rows in SQLite, mapping each row to and from an
 * AppointmentToPlan. Writes build their column values with initValues or a small ContentValues,
 * then run through write. Queries run through read and turn the returned cursor into a list with
 * asSequence and fromCursor, closing it with use. Every statement filters on android_user_id, so
 * rows are always scoped to one user. Dates go in as DateTime strings and come back through
 * DateTime.parse.
 */
package com.zalronor.android.common.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.zalronor.android.m006_appointments.model.AppointmentToPlan

import org.apache.commons.lang3.StringUtils
import org.joda.time.DateTime

/**
 * All database access goes through the injected helper, which supplies the readable or writable
 * database on each call.
 */
class DbAppointmentToPlanTable(var databaseHelper: DatabaseHelper) {

    /**
     * The id column is not set, so the row id comes from the database on insert. The dates are
     * stored as DateTime.toString() text, which is the form fromCursor reads back with
     * DateTime.parse.
     */
    private fun initValues(appointmentToPlan: AppointmentToPlan, userId: Long): ContentValues = ContentValues().apply {
        put("android_user_id", userId)
        put("appointment_type", appointmentToPlan.appointmentType)
        put("creation_date", appointmentToPlan.creationDate.toString())
        put("expiration_date", appointmentToPlan.expirationDate.toString())
        put("discarded", appointmentToPlan.discarded)
        put("appointment_report_uuid", appointmentToPlan.appointmentReportUUID)
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert, which is -1 if the insert fails.
     */
    fun createAppointmentToPlan(toPlan: AppointmentToPlan, userId: Long): Long {
        val values = initValues(toPlan, userId)
        return write {
            insert(Schema.AppointmentToPlan.table.name, null, values)
        }
    }

    // Walks the cursor row by row; the cursor itself is yielded for each row.
    private fun Cursor.asSequence(): Sequence<Cursor> {
        // The sequence ends at the first null, when moveToNext fails. The same Cursor is yielded
        // each time, so each row must be read before the next step; mapping with fromCursor before
        // toList does this.
        return generateSequence { if (moveToNext()) this else null }
    }

    /**
     * Expects the cursor to sit on a row that holds all six columns. The queries below pass null
     * columns, so every column is returned.
     */
    internal fun fromCursor(cursor: Cursor): AppointmentToPlan {
        val id = cursor.getLong(cursor.getColumnIndex("id"))
        val creationDate = DateTime.parse(cursor.getString(cursor.getColumnIndex("creation_date")))
        val appointmentType = cursor.getString(cursor.getColumnIndex("appointment_type"))
        val expirationDate = DateTime.parse(cursor.getString(cursor.getColumnIndex("expiration_date")))
        // Any non-zero stored value counts as discarded, matching the 1 written by
        // discardAppointmentToPlan.
        val discarded = cursor.getInt(cursor.getColumnIndex("discarded")) != 0
        val appointmentReportUUID = cursor.getString(cursor.getColumnIndex("appointment_report_uuid"))
        return AppointmentToPlan(id, creationDate, appointmentType, expirationDate, discarded, appointmentReportUUID)
    }

    /**
     * Returns true if at least one row of that type was removed for this user.
     */
    fun deleteByAppointmentType(userId: Long, appointmentType: String): Boolean {
        val whereArgs = arrayOf(userId.toString(), appointmentType)
        val selection = "android_user_id = ? AND appointment_type = ?"
        return write {
            delete(
                    Schema.AppointmentToPlan.table.name,
                    selection,
                    whereArgs
            ) > 0
        }
    }

    /**
     * Returns false when the id is missing or belongs to another user, since no row then matches.
     */
    fun deleteById(userId:Long,  toPLanId: Long): Boolean {
        val whereArgs = arrayOf(userId.toString(), toPLanId.toString())
        val selection = "android_user_id = ? AND id = ?"
        return write {
            delete(
                    Schema.AppointmentToPlan.table.name,
                    selection,
                    whereArgs
            ) > 0
        }
    }

    fun getAllByReportId(userId: Long, reportUuid: String): List<AppointmentToPlan> {

        val columns = null
        val selection = "android_user_id = ? AND appointment_report_uuid = ?"
        val selectionArgs = arrayOf(userId.toString(), reportUuid)
        val groupBy = null
        val having = null
        val orderBy = "expiration_date DESC"
        val limit = null

        // The cursor escapes the read block, and use closes it after mapping, even if fromCursor
        // throws.
        return read {
            this.query(
                    Schema.AppointmentToPlan.table.name,
                    columns,
                    selection,
                    selectionArgs,
                    groupBy,
                    having,
                    orderBy,
                    limit)
        }.use {
            it.asSequence()
                    .map(::fromCursor)
                    .toList()
        }
    }

    fun getAllByReportByTypeNonDiscarded(userId: Long, appointmentType: String): List<AppointmentToPlan> {

        val columns = null
        // Rows marked by discardAppointmentToPlan are left out, newest expiration first.
        val selection = "android_user_id = ? AND appointment_type = ? AND discarded = 0"
        val selectionArgs = arrayOf(userId.toString(), appointmentType)
        val groupBy = null
        val having = null
        val orderBy = "expiration_date DESC"
        val limit = null

        return read {
            this.query(
                    Schema.AppointmentToPlan.table.name,
                    columns,
                    selection,
                    selectionArgs,
                    groupBy,
                    having,
                    orderBy,
                    limit)
        }.use {
            it.asSequence()
                    .map(::fromCursor)
                    .toList()
        }
    }

    fun getAllAppointmentToPlanNonDiscarded(userId: Long, limit:Int? = null): List<AppointmentToPlan> {

        val columns = null
        val selection = "android_user_id = ? AND discarded = 0"
        val selectionArgs = arrayOf(userId.toString())
        val groupBy = null
        val having = null
        val orderBy = "expiration_date ASC"
        // A null limit leaves out the LIMIT clause. For example, limit 3 becomes "3" and returns
        // the three rows with the earliest expiration.
        val limitValue = limit?.toString()

        return read {
            this.query(
                    Schema.AppointmentToPlan.table.name,
                    columns,
                    selection,
                    selectionArgs,
                    groupBy,
                    having,
                    orderBy,
                    limitValue)
        }.use {
            it.asSequence()
                    .map(::fromCursor)
                    .toList()
        }
    }

    /**
     * Succeeds only when exactly one row changes. A count of zero means the id is missing or
     * belongs to another user.
     */
    fun discardAppointmentToPlan(userId:Long, toPlanId: Long): Boolean {
        val values = ContentValues()
        values.put("discarded", 1)
        return write {
            update(
                    Schema.AppointmentToPlan.table.name,
                    values,
                    "android_user_id = ? AND id = ?",
                    arrayOf(userId.toString(), toPlanId.toString())
            ) == 1
        }
    }

    fun discardAppointmentToPlan(userId:Long, toPlanIds: Array<Long>): Boolean {
        // Builds one placeholder per id. For example, three ids give "?, ?, ?", and the arguments
        // become [userId, id1, id2, id3] in placeholder order.
        val idPlaceHolder = StringUtils.repeat("?", ", ",toPlanIds.size)

        val whereClause = "android_user_id = ? AND id IN ($idPlaceHolder)"
        val values = ContentValues()
        values.put("discarded", 1)
        // Returns true when at least one of the listed rows was updated, even if some of the ids
        // did not match.
        return write {
            update(
                    Schema.AppointmentToPlan.table.name,
                    values,
                    whereClause,
                    arrayOf(userId.toString()) + toPlanIds.map { it.toString() }
            ) > 0
        }
    }

    fun updateAppointmentReportUuid(userId: Long, oldUuid: String, newUuid: String): Boolean {
        val values = ContentValues()
        values.put("appointment_report_uuid", newUuid)
        // Moves every row of this user from oldUuid to newUuid. The arguments follow the
        // placeholder order, with userId first and then oldUuid.
        return write {
            update(
                    Schema.AppointmentToPlan.table.name,
                    values,
                    "android_user_id = ? AND appointment_report_uuid = ?",
                    arrayOf(userId.toString()) + oldUuid
            ) > 0
        }
    }

    /**
     * Runs the block with the readable database as receiver. The database is not closed here, so
     * results such as cursors stay usable after the call.
     */
    fun <R> read(block: SQLiteDatabase.() -> R): R = block(databaseHelper.readableDatabase)

    fun <R> write(block: SQLiteDatabase.() -> R): R = block(databaseHelper.writableDatabase)

}
