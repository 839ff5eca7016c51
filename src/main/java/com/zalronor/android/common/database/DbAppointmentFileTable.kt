/*
 * Stores a user's appointment records in a SQLite table and turns rows back into
 * AppointmentFileData objects. Writes go through initValues, which fills missing fields, joins
 * symptom codes into one string, serialises attached files to JSON and writes dates as UTC
 * strings; reads pass each row to fromCursor, which undoes those conversions. Every query, update
 * and delete is filtered by android_user_id. Stored dates are text, so each query converts its
 * comparison date to UTC the same way, which makes text comparison and ordering follow time order.
 */
package com.zalronor.android.common.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.google.common.collect.Lists
import com.google.gson.reflect.TypeToken
import com.zalronor.android.healthmodule.symptom.Symptom
import com.zalronor.android.m006_appointments.model.AppointmentFileData
import com.zalronor.android.measure.note.models.AttachedFileData
import com.zalronor.android.tools.ZalronorNetUtils
import java.lang.reflect.Type
import org.apache.commons.lang3.StringUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class DbAppointmentFileTable(var databaseHelper: DatabaseHelper) {
    /**
     * Runs the block against the helper's readable database and returns whatever the block
     * returns; the database is not closed here.
     */
    fun <R> read(block: (SQLiteDatabase) -> R): R {
        return block.invoke(databaseHelper.readableDatabase)
    }

    /**
     * Same as read, but with the writable database, for insert, update and delete.
     */
    fun <R> write(block: (SQLiteDatabase) -> R): R {
        return block.invoke(databaseHelper.writableDatabase)
    }

    /**
     * Builds the column values shared by insert and update. It changes the passed report in place,
     * replacing null lists with empty ones and a missing end date with a default, so the caller's
     * object reflects what was stored.
     */
    fun initValues(report: AppointmentFileData, userId: Long): ContentValues {
        if (report.symptoms == null) {
            report.symptoms = Lists.newArrayList()
        }
        if (report.prescriptions == null) {
            report.prescriptions = Lists.newArrayList()
        }
        if (report.examResults == null) {
            report.examResults = Lists.newArrayList()
        }
        // A missing end defaults to one hour after the start; for example, a start of 10:00 gives
        // an end of 11:00, so range queries on appointment_end_date still find the record.
        if (report.appointmentEndDate == null) {
            report.appointmentEndDate = report.appointmentDate.plusHours(1)
        }
        val values = ContentValues()
        values.put("android_user_id", userId)
        values.put("uuid", report.uuid)
        // Writing both dates in UTC keeps one text format in the column, which the string
        // comparisons in the query methods rely on.
        values.put("appointment_date", report.appointmentDate.withZone(DateTimeZone.UTC).toString())
        values.put("appointment_end_date", report.appointmentEndDate.withZone(DateTimeZone.UTC).toString())
        values.put("appointment_type", report.appointmentType)
        values.put("appointment_who", report.appointmentWho)
        values.put("diagnosis", report.diagnosis)
        values.put("blood_pressure", report.bloodPressureUuid)
        values.put("weight", report.weightUuid)
        values.put("reminder", report.reminderUuid)
        values.put("symptoms", symptomsToStringArray(report.symptoms))
        values.put("prescriptions_docs", attachedFileDataToJson(report.prescriptions))
        values.put("exam_results_docs", attachedFileDataToJson(report.examResults))
        return values
    }

    // Symptoms are stored as their SNOMED codes separated by ';'
    private fun symptomsToStringArray(symptoms: List<Symptom>): String {
        return symptoms.joinToString(separator = ";") { it.snomedCode }
    }

    /**
     * Reverses symptomsToStringArray. For example, "a;b" is split into "a" and "b", and each piece
     * is looked up with Symptom.fromSnomed.
     */
    private fun stringArrayToSymptoms(symptomsAsString: String): List<Symptom> {
        // An empty list is stored as "", and splitting "" would give one empty piece, so this case
        // returns an empty list directly.
        if (symptomsAsString == "") {
            return Lists.newArrayList()
        }
        // Codes that fromSnomed cannot resolve are dropped by the isPresent filter instead of
        // failing the whole row.
        return symptomsAsString
                .split(";")
                .map { value -> Symptom.fromSnomed(value) }
                .filter { symptom -> symptom.isPresent }
                .map { symptom -> symptom.get() }
    }

    /**
     * Uses the same project Gson instance as jsonToAttachedFileData, so both directions use the
     * same format; an empty list is stored as a JSON array with no entries.
     */
    private fun attachedFileDataToJson(documents: List<AttachedFileData>): String {
        val zalronorGson = ZalronorNetUtils.getZalronorGson()
        val ja = zalronorGson.toJsonTree(documents).asJsonArray
        return zalronorGson.toJson(ja)
    }

    private fun jsonToAttachedFileData(documents: String): List<AttachedFileData> {
        // The anonymous TypeToken keeps the generic element type, so Gson builds AttachedFileData
        // objects instead of generic maps.
        val listType: Type = object : TypeToken<List<AttachedFileData?>?>() {}.type
        return ZalronorNetUtils.getZalronorGson().fromJson(documents, listType)
    }

    /**
     * Returns the row id from SQLiteDatabase.insert, which is -1 when the insert fails.
     */
    fun createAppointmentFile(report: AppointmentFileData, userId: Long): Long {
        val values = initValues(report, userId)
        return write { db ->
             db.insert(Schema.AppointmentFile.table.name, null, values)
        }
    }

    /**
     * Maps the row the cursor is currently on; the caller must already have moved the cursor onto
     * a row.
     */
    internal fun fromCursor(cursor: Cursor): AppointmentFileData {
        val symtomsCursorId = cursor.getColumnIndex("symptoms")
        // A NULL symptoms column is read as "", which stringArrayToSymptoms turns into an empty
        // list.
        val safeString = if (!cursor.isNull(symtomsCursorId)) cursor.getString(symtomsCursorId) else ""
        // Arguments are positional and must follow the constructor's parameter order; the last one
        // is always a new empty list, because it is not read from any column.
        return AppointmentFileData(
            cursor.getLong(cursor.getColumnIndex("android_appointment_report_id")),
            cursor.getString(cursor.getColumnIndex("uuid")),
            DateTime.parse(cursor.getString(cursor.getColumnIndex("appointment_date"))),
            DateTime.parse(cursor.getString(cursor.getColumnIndex("appointment_end_date"))),
            cursor.getString(cursor.getColumnIndex("appointment_type")),
            cursor.getString(cursor.getColumnIndex("appointment_who")),
            cursor.getString(cursor.getColumnIndex("diagnosis")),
            cursor.getString(cursor.getColumnIndex("blood_pressure")),
            cursor.getString(cursor.getColumnIndex("weight")),
            cursor.getString(cursor.getColumnIndex("reminder")),
            stringArrayToSymptoms(safeString),
            jsonToAttachedFileData(cursor.getString(cursor.getColumnIndex("prescriptions_docs"))),
            jsonToAttachedFileData(cursor.getString(cursor.getColumnIndex("exam_results_docs"))),
            ArrayList()
        )
    }

    fun getAppointmentFileByUuid(uuid: String, userId: Long): AppointmentFileData? {
        // Returns only the first matching row, or null when no row has this uuid for this user.
        return read { db ->
            db.query(Schema.AppointmentFile.table.name, null, "uuid = ? AND android_user_id = ?", arrayOf(uuid, userId.toString()), null, null, null)
                    .use { cursor ->
                        var content: AppointmentFileData? = null
                        if (cursor.moveToFirst()) {
                            content = fromCursor(cursor)
                        }
                        content
                    }
        }
    }

    /**
     * Newest appointments come first; a null limit passes no LIMIT, so all rows are returned.
     */
    fun getAllAppointmentFiles(userId: Long, limit: Int? = null): List<AppointmentFileData> {
        return read { db ->
            db.query(Schema.AppointmentFile.table.name, null, "android_user_id = ?", arrayOf(userId.toString()), null, null, "appointment_date DESC", limit?.toString()).use { cursor ->
                generateSequence {
                    // Returns the same cursor object each time and ends the sequence with null
                    // when no rows are left. Because the sequence is lazy, map reads each row
                    // before the next move, and toList finishes inside use, before the cursor is
                    // closed.
                    if (cursor.moveToNext()) cursor else null
                }.map {
                    fromCursor(it)
                }.toList()
            }
        }
    }

    fun getAppointmentFilesByUuids(userId: Long, uuids: List<String>): List<AppointmentFileData> {
        // Builds one "?" placeholder per uuid; for example, three uuids give "uuid IN (?, ?, ?)".
        // The values are passed after the user id in whereArgs, in the same order.
        val whereClause = "android_user_id = ? AND uuid IN (${StringUtils.repeat("?", ", ", uuids.filterNotNull().size)})"
        val whereArgs = arrayOf(userId.toString(), *uuids.filterNotNull().toTypedArray())
        return read { db ->
            db.query(Schema.AppointmentFile.table.name, null, whereClause, whereArgs, null, null, "appointment_date DESC", null).use { cursor ->
                generateSequence {
                    if (cursor.moveToNext()) cursor else null
                }.map {
                    fromCursor(it)
                }.toList()
            }
        }
    }

    /**
     * The bound is inclusive and uses the end date, so an appointment ending exactly at date is
     * also returned by getAppointmentFilesAfter. OrderBy's constant name is placed directly after
     * the column name in the ORDER BY clause.
     */
    fun getAppointmentFilesBefore(userId: Long, date: DateTime, order: OrderBy): List<AppointmentFileData> {
        val orderBy = "appointment_date ${order.name}"
        return read { db ->
            db.query(Schema.AppointmentFile.table.name, null,
                    "android_user_id = ? AND appointment_end_date <= ?",
                    arrayOf(userId.toString(), date.withZone(DateTimeZone.UTC).toString()), null, null, orderBy, null)
                    .use { cursor ->
                        generateSequence {
                            if (cursor.moveToNext()) cursor else null
                        }.map {
                            fromCursor(it)
                        }.toList()
                    }
        }
    }

    /**
     * Includes appointments still running at date, since only the end date has to be at or after
     * it.
     */
    fun getAppointmentFilesAfter(userId: Long, date: DateTime, orderBy: OrderBy): List<AppointmentFileData> {
        val orderByStr = "appointment_date ${orderBy.name}"
        return read {db ->
            db.query(Schema.AppointmentFile.table.name, null,
                    "android_user_id = ? AND appointment_end_date >= ?",
                    arrayOf(userId.toString(), date.withZone(DateTimeZone.UTC).toString()), null, null, orderByStr, null)
                    .use { cursor ->
                        generateSequence {
                            if (cursor.moveToNext()) cursor else null
                        }.map {
                            fromCursor(it)
                        }.toList()
                    }
        }
    }

    /**
     * Finds appointments whose end time has passed and which have no diagnosis yet. The current
     * time is taken in UTC so it can be compared as text with the stored dates.
     */
    fun getNonCompletedAppointmentReport(userId: Long, limit: Int? = null): List<AppointmentFileData> {
        return read {db ->
            db.query(Schema.AppointmentFile.table.name, null,
                    "android_user_id = ? AND appointment_end_date <= ? AND diagnosis IS NULL",
                    arrayOf(userId.toString(), DateTime.now(DateTimeZone.UTC).toString()), null, null, "appointment_date DESC", limit?.toString())
                    .use { cursor ->
                        generateSequence {
                            if (cursor.moveToNext()) cursor else null
                        }.map {
                            fromCursor(it)
                        }.toList()
                    }}
    }

    /**
     * Unlike getNonCompletedAppointmentReport, this compares the start date, not the end date,
     * with now, and requires a diagnosis.
     */
    fun getAppointmentFilesWithReport(userId: Long, limit: Int? = null): List<AppointmentFileData> {
        return read { db ->
            db.query(Schema.AppointmentFile.table.name, null,
                    "android_user_id = ? AND appointment_date <= ? AND diagnosis IS NOT NULL",
                    arrayOf(userId.toString(), DateTime.now(DateTimeZone.UTC).toString()), null, null, "appointment_date DESC", limit?.toString())
                    .use { cursor ->
                        generateSequence {
                            if (cursor.moveToNext()) cursor else null
                        }.map {
                            fromCursor(it)
                        }.toList()
                    }
        }
    }

    /**
     * The date must match the stored text exactly, so it is converted to UTC the same way
     * initValues writes it; the query limit of "1" returns at most one row.
     */
    fun getAppointmentFileMatching(userId: Long,appointmentType: String,appointmentDateTime: DateTime): AppointmentFileData? {
        return read { db ->
            db.query(Schema.AppointmentFile.table.name, null,
                    "android_user_id = ? AND appointment_date = ? AND appointment_type = ?",
                    arrayOf(userId.toString(), appointmentDateTime.withZone(DateTimeZone.UTC).toString(), appointmentType), null, null, null, "1")
                    .use { cursor ->
                        generateSequence {
                            if (cursor.moveToNext()) cursor else null
                        }.map {
                            fromCursor(it)
                        }.toList().let {
                            // Returns null when nothing matches, rather than throwing as first()
                            // would on an empty list.
                            if (it.isNotEmpty()) it.first() else null
                        }
                    }
        }
    }

    /**
     * Finds appointments that start now or later; as in the other lists, the latest start comes
     * first.
     */
    fun getAppointmentUnderPreparation(userId: Long, limit: Int? = null): List<AppointmentFileData> {
        return read { db ->
            db.query(Schema.AppointmentFile.table.name, null,
                    "android_user_id = ? AND appointment_date >= ?",
                    arrayOf(userId.toString(), DateTime.now(DateTimeZone.UTC).toString()), null, null, "appointment_date DESC", limit?.toString())
                    .use { cursor ->
                        generateSequence {
                            if (cursor.moveToNext()) cursor else null
                        }.map {
                            fromCursor(it)
                        }.toList()
                    }
        }
    }

    /**
     * Matches the row by uuid and user, not by id. It also writes report.id into the id column,
     * and it returns the number of rows changed, which is 0 when no row matches.
     */
    fun updateAppointmentFile(report: AppointmentFileData, userId: Long): Int {
        val values = initValues(report, userId)
        values.put("android_appointment_report_id", report.id)
        return write { db ->
             db.update(Schema.AppointmentFile.table.name, values, "uuid = ? AND android_user_id = ?", arrayOf(report.uuid, userId.toString()))
        }
    }

    /**
     * Uses the same placeholder scheme as getAppointmentFilesByUuids and returns the number of
     * rows deleted.
     */
    fun deleteAppointmentFileByUuids(userId: Long, uuids: List<String>): Int {
        val whereClause = "android_user_id = ? AND uuid IN (${StringUtils.repeat("?", ", ", uuids.filterNotNull().size)})"
        val whereArgs = arrayOf(userId.toString(), *uuids.filterNotNull().toTypedArray())
        return write { db ->
            db.delete(Schema.AppointmentFile.table.name, whereClause, whereArgs)
        }
    }
}
