/*
 * Stores, updates, deletes and reads per-user recommended medical task rows in one SQLite table
 * reached through DatabaseHelper. It converts RecommendedMedicalTaskData to ContentValues on the
 * way in and back from cursor rows on the way out. Dates are kept as Joda ISO-8601 text, so every
 * date filter in a selection is a string comparison on that text. All list reads go through one
 * private query method whose default order is creation_date DESC, and counts use a separate COUNT
 * query. Each delete also pushes the user id and task ref to the deletedTasks observer.
 */
package com.zalronor.android.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.base.Optional;
import com.google.common.collect.Collections2;
import com.zalronor.android.common.database.Schema.RecommendedMedicalTask;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.tools.Qlog;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.joda.time.DateTime;

import rx.Observer;

import static com.google.common.collect.Lists.newArrayList;
import static org.joda.time.DateTime.parse;
import static org.joda.time.DateTimeZone.UTC;

/**
 * Every public query and write is scoped by android_user_id except the lookup by uuid alone.
 */
public class DbRecommendedMedicalTaskTable {

    /**
     * Source of both the writable database used for insert, update and delete and the readable one
     * used for queries.
     */
    private DatabaseHelper databaseHelper;
    /**
     * Receives a (user id, task ref) pair after every delete call, whether or not a row actually
     * matched.
     */
    private Observer<Pair<Long, TaskRef>> deletedTasks;

    public DbRecommendedMedicalTaskTable(DatabaseHelper databaseHelper, final Observer<Pair<Long, TaskRef>> deletedTasks) {
        this.databaseHelper = databaseHelper;
        this.deletedTasks = deletedTasks;
    }

    /**
     * Inserts one full row, including the uuid and owning user id, and returns the row id from
     * SQLiteDatabase.insert, which is -1 when the insert fails.
     */
    public long createRecommendedMedicalTask(final RecommendedMedicalTaskData recommendedMedicalTask, final long androidUserId) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("uuid", recommendedMedicalTask.getUuid());
        values.put("task_code", recommendedMedicalTask.getTaskCode());
        values.put("purpose", recommendedMedicalTask.getPurpose());
        // Severity is stored as the enum ordinal and read back with TaskSeverity.fromOrdinal, so
        // reordering the enum constants would change the meaning of stored rows. A null severity
        // is stored as NORMAL.
        values.put("severity", recommendedMedicalTask.getSeverity() != null ? recommendedMedicalTask.getSeverity().ordinal() : TaskSeverity.NORMAL.ordinal());
        // dateToString turns a null date into SQL NULL. A NULL completion_date is exactly what
        // every "uncompleted" query in this class tests for.
        values.put("creation_date", dateToString(recommendedMedicalTask.getCreationDate()));
        values.put("expiration_date", dateToString(recommendedMedicalTask.getExpirationDate()));
        values.put("completion_date", dateToString(recommendedMedicalTask.getCompletionDate()));
        values.put("linkedItem", recommendedMedicalTask.getLinkedItem());
        values.put("parentUuid", recommendedMedicalTask.getParentUuid());
        values.put("notConcerned", recommendedMedicalTask.getNotConcerned());
        values.put("android_user_id", androidUserId);

        return db.insert(RecommendedMedicalTask.table.name, null, values);
    }

    /**
     * Makes the uncompleted rows for a task ref match the given new data. With data present, it
     * overwrites every uncompleted row for the ref, keeping each row's own uuid, or inserts the
     * data when there is none. With data absent, it deletes the ref's uncompleted rows. It returns
     * the last update's count, 1 after an insert, or 0 after a delete.
     */
    public int replaceUncompletedRecommendedMedicalTaskWith(final TaskRef uncompletedTaskRef, final Optional<RecommendedMedicalTaskData> newTaskDataOptional, final DateTime newCreationDate, final long androidUserId) {
        int rowAffected = 1;

        if (newTaskDataOptional.isPresent()) {
            boolean created = false;
            // A null limit means every uncompleted row for this code and purpose is rewritten,
            // newest creation_date first.
            final List<RecommendedMedicalTaskData> updatingTasks =  getUncompletedRecommendedMedicalTaskData(uncompletedTaskRef, androidUserId, null);
            DateTime dateTime = newTaskDataOptional.get().getCreationDate();
            for (RecommendedMedicalTaskData task : updatingTasks) {
                DateTime existingTaskDateTime = task.getCreationDate();
                // The existing row's creation date wins only when both the current candidate and
                // that row are at or before newCreationDate. Example: new data at 10:00,
                // newCreationDate 12:00 and an existing row at 09:00 give 09:00. An existing row
                // at 13:00 leaves 10:00. A candidate after 12:00 is never replaced. The candidate
                // carries over between iterations, so an earlier row's date can be reused for
                // later rows.
                if (dateTime.getMillis() <= newCreationDate.getMillis() && existingTaskDateTime.getMillis() <= newCreationDate.getMillis()) {
                    dateTime = existingTaskDateTime;
                }
                final RecommendedMedicalTaskData updated = newTaskDataOptional.get()
                        .withUuid(task.getUuid())
                        .withCreationDate(dateTime);
                Qlog.d(this, String.format(Locale.US, "Replace recommended taskCode=%s purpose=%s creationDate=\"%s\"", updated.getTaskCode(), updated.getPurpose(), updated.getCreationDate()));
                // Only the last row's update count survives. Counts from earlier iterations are
                // overwritten, not summed.
                rowAffected = updateRecommendedMedicalTaskByUuid(updated, androidUserId);
                created = true;
            }
            // No uncompleted row matched the ref, so the new data is inserted with its own uuid
            // and creation date.
            if (!created) {
                Qlog.d(this, String.format(Locale.US, "Create recommended taskCode=%s purpose=%s creationDate=\"%s\"", newTaskDataOptional.get().getTaskCode(), newTaskDataOptional.get().getPurpose(), newTaskDataOptional.get().getCreationDate()));
                // Then it doest exist, we create it
                createRecommendedMedicalTask(newTaskDataOptional.get(), androidUserId);
                // We have created one row
                rowAffected = 1;
            }
        } else {
            // Delete path: it reports 0 whatever number of rows is removed, and the observer is
            // notified even when nothing matched.
            Qlog.d(this, String.format(Locale.US, "Delete recommended task code=%s purpose=%s", uncompletedTaskRef.getTaskCode(), uncompletedTaskRef.getPurpose()));
            // If there is no new task data, we remove the existing one if it exists
            deleteUncompletedRecommendedMedicalTaskByTaskRef(uncompletedTaskRef, androidUserId);
            rowAffected = 0;
        }

        return rowAffected;
    }

    /**
     * Upsert keyed on uuid and user id. An insert happens only when the update touched no row, so
     * a uuid owned by another user leads to a new row for this user.
     */
    public void updateOrCreateRecommendedMedicalTask(final RecommendedMedicalTaskData recommendedMedicalTask, long androidUserId) {
        int rowAffected = updateRecommendedMedicalTaskByUuid(recommendedMedicalTask, androidUserId);
        if (rowAffected == 0) {
            createRecommendedMedicalTask(recommendedMedicalTask, androidUserId);
        }
    }

    /**
     * Rewrites every column except uuid and android_user_id. The row must match both the uuid and
     * the user. Returns the number of rows changed, which is 0 when nothing matched.
     */
    public int updateRecommendedMedicalTaskByUuid(final RecommendedMedicalTaskData recommendedMedicalTask, final long androidUserId) {
        final ContentValues values = new ContentValues();
        values.put("task_code", recommendedMedicalTask.getTaskCode());
        values.put("purpose", recommendedMedicalTask.getPurpose());
        values.put("severity", recommendedMedicalTask.getSeverity() != null ? recommendedMedicalTask.getSeverity().ordinal() : TaskSeverity.NORMAL.ordinal());
        values.put("creation_date", dateToString(recommendedMedicalTask.getCreationDate()));
        values.put("expiration_date", dateToString(recommendedMedicalTask.getExpirationDate()));
        values.put("completion_date", dateToString(recommendedMedicalTask.getCompletionDate()));
        values.put("linkedItem", recommendedMedicalTask.getLinkedItem());
        values.put("parentUuid", recommendedMedicalTask.getParentUuid());
        values.put("notConcerned", recommendedMedicalTask.getNotConcerned());

        final SQLiteDatabase db = databaseHelper.getWritableDatabase();

        return db.update(
                RecommendedMedicalTask.table.name,
                values,
                "uuid = ? AND android_user_id = ?",
                new String[] { recommendedMedicalTask.getUuid(), Long.toString(androidUserId) });
    }

    /**
     * Delete uncompleted recommended medical task by task ref (task code + purpose)
     * @param taskRef Task ref
     * @param androidUserId Android user id
     * @return number of deleted rows
     */
    public int deleteUncompletedRecommendedMedicalTaskByTaskRef(final TaskRef taskRef, final long androidUserId) {
        // completion_date IS NULL keeps completed rows for the ref, so completion history survives
        // a delete by ref.
        return deleteRecommendedMedicalTask(
                "task_code = ? AND purpose = ? AND completion_date IS NULL AND android_user_id = ?",
                new String[] {taskRef.getTaskCode(), taskRef.getPurpose(), Long.toString(androidUserId) },
                androidUserId,
                taskRef);
    }

    /**
     * The where clause uses only the uuid and user. The task ref is built from the data's code and
     * purpose solely for the deletion notification.
     */
    public int deleteRecommendedMedicalTask(final RecommendedMedicalTaskData recommendedMedicalTask, final long androidUserId) {

        TaskRef taskRef = new TaskRef(recommendedMedicalTask.getTaskCode(), recommendedMedicalTask.getPurpose());

        return deleteRecommendedMedicalTask(
                "uuid = ? AND android_user_id = ?",
                new String[] {recommendedMedicalTask.getUuid(), Long.toString(androidUserId) },
                androidUserId,
                taskRef);

    }

    /**
     * The shared delete path deletes first and then emits to deletedTasks unconditionally, so
     * subscribers also hear about deletes that matched zero rows.
     */
    private int deleteRecommendedMedicalTask(final String where, final String[] whereArgs, final Long androidUserId, final TaskRef taskRef) {
        final SQLiteDatabase db = databaseHelper.getWritableDatabase();

        int rowAffected = db.delete(RecommendedMedicalTask.table.name, where, whereArgs);

        // Notify of deleted task
        deletedTasks.onNext(Pair.of(androidUserId, taskRef));

        return rowAffected;
    }


    /**
     * Counts uncompleted rows for the user created at or before now whose task_code is in the
     * given collection. The IN list gets one placeholder per code, so three codes produce "?, ?,
     * ?".
     */
    public int getUncompletedCreatedBeforeNowCount(long androidUserId, Collection<String> availableTaskCodes) {
        //@formatter:off
        String selection = "android_user_id = ? "
                + "AND completion_date IS NULL "
                + "AND creation_date <= ? "
                + "AND task_code IN ("
                + StringUtils.repeat("?" , ", ", availableTaskCodes.size())
                + ")";

        // The argument order must match the placeholders: user id, then now, then the codes in the
        // collection's iteration order.
        List<String> argsList = newArrayList(
                Long.toString(androidUserId),
                DateTime.now(UTC).toString());
        //@formatter:on
        argsList.addAll(availableTaskCodes);

        String[] selectionArgs = new String[argsList.size()];
        argsList.toArray(selectionArgs);

        return getRecommendedMedicalTaskCount(selection, selectionArgs);
    }

    /**
     * A future convocation date selects the pre-operative task list; otherwise the post-operative
     * list is used. Only tasks created strictly before now are counted, filtered in memory, and
     * each underlying list is capped at 1000 rows.
     */
    public int getUnCompletedSurgeryTaskCount(long androidUserId, SurgeryInfo surgeryInfo) {
        DateTime now = DateTime.now(UTC);
        if (surgeryInfo.getConvocationDate().isAfterNow()) {
            return Collections2.filter(getUncompletedPreOperativeSurgeryTasks(androidUserId, surgeryInfo),
                t -> t.getCreationDate().isBefore(now))
                .size();
        } else {
            return Collections2.filter(getUncompletedPostOperativeSurgeryTasks(androidUserId, surgeryInfo),
                t -> t.getCreationDate().isBefore(now))
                .size();
        }
    }

    /**
     * Not scoped by user. If several rows share the uuid, the one with the newest creation_date is
     * returned. Returns null when none match.
     */
    public RecommendedMedicalTaskData getRecommendedMedicalTaskDataByUuid(final String uuid) {
        List<RecommendedMedicalTaskData> results = getRecommendedMedicalTaskData(
                "uuid = ?",
                new String[] { uuid }, null);

        return results.isEmpty() ? null : results.get(0);
    }

    /**
     * The arguments are ordered purpose, then taskCode, to follow the selection, which is the
     * reverse of the parameter order. Returns the newest row regardless of completion, or null.
     */
    public RecommendedMedicalTaskData getRecommendedTaskByPurposeAndTaskCode(String taskCode, final String purpose, long androidUserId) {
        List<RecommendedMedicalTaskData> results = getRecommendedMedicalTaskData(
                "purpose = ? AND task_code = ? AND android_user_id = ?",
                new String[] { purpose, taskCode, String.valueOf(androidUserId) }, null);

        return results.isEmpty() ? null : results.get(0);
    }

    /**
     * Public form with no row limit, newest creation first.
     */
    public List<RecommendedMedicalTaskData> getRecommendedMedicalTaskDataCreatedBefore(long androidUserId, DateTime dateTime) {
        return getRecommendedMedicalTaskDataCreatedBefore(androidUserId, dateTime, null);
    }

    /**
     * Returns rows linked to the given item in any completion state, newest creation first.
     */
    public List<RecommendedMedicalTaskData> getRecommendedMedicalTaskDataByLinkedItem(long androidUserId, String linkedItemUuid) {
        //@formatter:off
        String selection = "android_user_id = ? "
                + "AND linkedItem = ?";

        List<String> argsList = newArrayList(
                Long.toString(androidUserId),
                linkedItemUuid);
        //@formatter:on

        return getRecommendedMedicalTaskData(selection, argsList.toArray(new String[argsList.size()]), null);
    }

    /**
     * Public form with no row limit. Results are ordered by soonest expiration_date.
     */
    public List<RecommendedMedicalTaskData> getRecommendedMedicalTaskDataCreatedBeforeForTaskCode(long androidUserId, DateTime dateTime, Collection<String> availableTaskCodes) {
        return getRecommendedMedicalTaskDataCreatedBeforeForTaskCode(androidUserId, dateTime, availableTaskCodes, null);
    }

    /**
     * Finds the most recently completed row for the code by sorting completion_date text
     * descending with limit 1. Returns null when none is completed.
     */
    public RecommendedMedicalTaskData getLastCompletedRecommendedTask(final String taskCode, long androidUserId) {
        List<RecommendedMedicalTaskData> results = getRecommendedMedicalTaskData(
                "task_code = ? AND android_user_id = ? AND completion_date NOT NULL",
                new String[] { taskCode, Long.toString(androidUserId) },
                "completion_date DESC", 1);

        if (results.isEmpty()) {
            return null;

        } else {
            return results.get(0);
        }
    }

    /**
     * Same lookup as above, restricted by purpose as well as code.
     */
    public RecommendedMedicalTaskData getLastCompletedRecommendedTask(final TaskRef taskRef, long androidUserId) {
        List<RecommendedMedicalTaskData> results = getRecommendedMedicalTaskData(
                "task_code = ? AND purpose = ? AND android_user_id = ? AND completion_date NOT NULL",
                new String[] { taskRef.getTaskCode(), taskRef.getPurpose(), Long.toString(androidUserId) },
                "completion_date DESC", 1);

        if (results.isEmpty()) {
            return null;

        } else {
            return results.get(0);
        }
    }

    /**
     * Returns the latest completion across either of two task codes, whichever completed last.
     */
    public RecommendedMedicalTaskData getLastCompletedRecommendedTask(final String taskCode1, final String taskCode2, long androidUserId) {
        List<RecommendedMedicalTaskData> results = getRecommendedMedicalTaskData(
                "task_code IN (?,?) AND android_user_id = ? AND completion_date NOT NULL",
                new String[] { taskCode1, taskCode2, Long.toString(androidUserId) },
                "completion_date DESC", 1);

        if (results.isEmpty()) {
            return null;

        } else {
            return results.get(0);
        }
    }

    /**
     * Returns completed rows with the given parent whose completion_date lies within both bounds
     * inclusive. The bounds are converted to UTC first so their text form is in UTC before the
     * string comparison.
     */
    public List<RecommendedMedicalTaskData> getCompletedTasksWithParentFromTo(final String parentUuid, final DateTime from, final DateTime to, long androidUserId) {
        final DateTime fromUtc = from.withZone(UTC);
        final DateTime toUtc = to.withZone(UTC);
        return getRecommendedMedicalTaskData(
                "android_user_id = ? AND parentUuid = ? AND completion_date NOT NULL AND completion_date >= ? AND completion_date <= ?",
                new String[] { Long.toString(androidUserId), parentUuid, fromUtc.toString(), toUtc.toString() },
                null);
    }

    /**
     * Returns the latest completion matching either of two code-and-purpose pairs.
     */
    public RecommendedMedicalTaskData getLastCompletedRecommendedTask(final TaskRef taskRef1, final TaskRef taskRef2, long androidUserId) {
        List<RecommendedMedicalTaskData> results = getRecommendedMedicalTaskData(
                "((task_code = ? AND purpose = ?) OR (task_code = ? AND purpose = ?)) AND android_user_id = ? AND completion_date NOT NULL",
                new String[] { taskRef1.getTaskCode(), taskRef1.getPurpose(), taskRef2.getTaskCode(), taskRef2.getPurpose(), Long.toString(androidUserId) },
                "completion_date DESC", 1);

        if (results.isEmpty()) {
            return null;

        } else {
            return results.get(0);
        }
    }

    /**
     * Pre-operative tasks match the surgery's SNOMED code as purpose and were created strictly
     * before the convocation date, soonest expiry first, at most 1000. The convocation date is
     * compared in its own zone's text form without conversion to UTC.
     */
    public List<RecommendedMedicalTaskData> getUncompletedPreOperativeSurgeryTasks(long androidUserId, SurgeryInfo surgeryInfo) {
        return getRecommendedMedicalTaskData(
                "android_user_id = ? AND purpose = ? AND creation_date < ? AND completion_date IS NULL",
                new String[] { Long.toString(androidUserId), surgeryInfo.getSnomedCode(), surgeryInfo.getConvocationDate().toString() },
                "expiration_date ASC", 1000);
    }

    /**
     * Post-operative tasks are created strictly after the convocation date. A row created exactly
     * at that date text matches neither this list nor the pre-operative one.
     */
    public List<RecommendedMedicalTaskData> getUncompletedPostOperativeSurgeryTasks(long androidUserId, SurgeryInfo surgeryInfo) {

        return getRecommendedMedicalTaskData(
                "android_user_id = ? AND purpose = ? AND creation_date > ? AND completion_date IS NULL",
                new String[] { Long.toString(androidUserId), surgeryInfo.getSnomedCode(), surgeryInfo.getConvocationDate().toString() },
                "expiration_date ASC", 1000);
    }

    /**
     * Matches on the purpose's snomed value and returns up to 1000 uncompleted rows, newest first.
     */
    public List<RecommendedMedicalTaskData> getUncompletedSurgeryRecommendedTasks(long androidUserId, SurgeryPurpose purpose) {
        return getRecommendedMedicalTaskData(
                "android_user_id = ? AND purpose = ? AND completion_date IS NULL",
                new String[] { Long.toString(androidUserId), purpose.snomed },
                "creation_date DESC", 1000);
    }

    /**
     * Returns every uncompleted task of the user up to 1000 rows, newest creation first.
     */
    public List<RecommendedMedicalTaskData> getUncompletedRecommendedTasks(long androidUserId) {
        return getRecommendedMedicalTaskData(
                "android_user_id = ? AND completion_date IS NULL",
                new String[] { Long.toString(androidUserId) },
                "creation_date DESC", 1000);
    }

    /**
     * Returns the newest uncompleted row for the code, or Optional.absent() when there is none.
     */
    public Optional<RecommendedMedicalTaskData> getLastUncompletedRecommendedTask(final String taskCode, long androidUserId) {
        List<RecommendedMedicalTaskData> results = getRecommendedMedicalTaskData(
                "task_code = ? AND android_user_id = ? AND completion_date IS NULL",
                new String[] { taskCode, Long.toString(androidUserId) },
                "creation_date DESC", 1);

        if (results.isEmpty()) {
            return Optional.absent();

        } else {
            return Optional.of(results.get(0));
        }
    }

    /**
     * Same lookup as above, restricted by purpose as well as code.
     */
    public Optional<RecommendedMedicalTaskData> getLastUncompletedRecommendedTask(final TaskRef taskRef, long androidUserId) {
        List<RecommendedMedicalTaskData> results = getRecommendedMedicalTaskData(
                "task_code = ? AND purpose = ? AND android_user_id = ? AND completion_date IS NULL",
                new String[] { taskRef.getTaskCode(), taskRef.getPurpose(), Long.toString(androidUserId) },
                "creation_date DESC", 1);

        if (results.isEmpty()) {
            return Optional.absent();

        } else {
            return Optional.of(results.get(0));
        }
    }

    /**
     * A null limit passes no LIMIT clause to the query, returning all matches. The cutoff is
     * converted to UTC text before the comparison.
     */
    private List<RecommendedMedicalTaskData> getRecommendedMedicalTaskDataCreatedBefore(long androidUserId, DateTime dateTime, Integer limit) {
        final DateTime dateTimeUtc = dateTime.withZone(UTC);


        //@formatter:off
        String selection = "android_user_id = ? "
                + "AND creation_date < ?";

        List<String> argsList = newArrayList(
                Long.toString(androidUserId),
                dateTimeUtc.toString());
        //@formatter:on

        return getRecommendedMedicalTaskData(selection, argsList.toArray(new String[argsList.size()]), limit);
    }

    /**
     * Builds the IN list the same way as the count query. The argument order is user id, UTC
     * cutoff, then the codes.
     */
    private List<RecommendedMedicalTaskData> getRecommendedMedicalTaskDataCreatedBeforeForTaskCode(long androidUserId, DateTime dateTime, Collection<String> availableTaskCodes, Integer limit) {
        //@formatter:off
        String selection = "android_user_id = ? "
                + "AND creation_date < ? "
                + "AND task_code IN ("
                + StringUtils.repeat("?" , ", ", availableTaskCodes.size())
                + ")";

        List<String> argsList = newArrayList(
                Long.toString(androidUserId));
        //@formatter:on
        argsList.add(dateTime.withZone(UTC).toString());
        argsList.addAll(availableTaskCodes);

        String[] selectionArgs = new String[argsList.size()];
        argsList.toArray(selectionArgs);

        return getRecommendedMedicalTaskData(selection, selectionArgs, "expiration_date ASC", limit);

    }
    private List<RecommendedMedicalTaskData> getUncompletedRecommendedMedicalTaskData(final String taskCode, long androidUserId, Integer limit) {
        return getRecommendedMedicalTaskData(
                "android_user_id = ? AND task_code = ? AND completion_date IS NULL",
                new String[] { Long.toString(androidUserId), taskCode }, limit);
    }

    /**
     * Used by the replace method to find every open row for one code-and-purpose pair.
     */
    private List<RecommendedMedicalTaskData> getUncompletedRecommendedMedicalTaskData(final TaskRef taskRef, long androidUserId, Integer limit) {
        return getRecommendedMedicalTaskData(
                "android_user_id = ? AND task_code = ? AND purpose = ? AND completion_date IS NULL",
                new String[] { Long.toString(androidUserId), taskRef.getTaskCode(), taskRef.getPurpose() }, limit);
    }

    /**
     * Applies the default creation_date DESC order used by most reads.
     */
    private List<RecommendedMedicalTaskData> getRecommendedMedicalTaskData(final String selection, final String[] selectionsArgs, Integer limit) {
        return getRecommendedMedicalTaskData(selection, selectionsArgs, "creation_date DESC", limit);
    }

    /**
     * Core read: a null projection fetches all columns, and the limit is passed as text or null.
     * An IllegalStateException while reading is logged and whatever rows were already built are
     * returned. The cursor is always closed in finally.
     */
    private List<RecommendedMedicalTaskData> getRecommendedMedicalTaskData(final String selection, final String[] selectionsArgs, final String orderBy, Integer limit) {
        List<RecommendedMedicalTaskData> recommendedMedicalTasks = newArrayList();

        final SQLiteDatabase db = databaseHelper.getReadableDatabase();

        // Querying
        Cursor cursor = db.query(
                RecommendedMedicalTask.table.name,
                null,
                selection, // selection
                selectionsArgs, // selection args
                null, // group by
                null,
                orderBy,
                limit != null ? limit.toString() : null);

        try {
            // moveToFirst returns false on an empty cursor, which leaves the list empty.
            if (cursor.moveToFirst()) {
                do {
                    recommendedMedicalTasks.add(recommendedMedicalTaskData(cursor));
                } while (cursor.moveToNext());
            }
        } catch (final IllegalStateException e) {
            Qlog.e(this, "Cannot perform query", e);

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return recommendedMedicalTasks;
    }

    /**
     * Returns the single COUNT value, or 0 when there is no row or an IllegalStateException is
     * caught.
     */
    private int getRecommendedMedicalTaskCount(final String selection, final String[] selectionsArgs) {
        int count = 0;

        final SQLiteDatabase db = databaseHelper.getReadableDatabase();

        // Querying
        Cursor cursor = db.query(
                RecommendedMedicalTask.table.name,
                new String[] { String.format("COUNT(%s)", "android_recommended_medical_task_id"), },
                selection, // selection
                selectionsArgs, // selection args
                null, // group by
                null,
                null,
                null);

        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (final IllegalStateException e) {
            Qlog.e(this, "Cannot perform query", e);

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return count;
    }

    /**
     * Columns are found by name, so column order is irrelevant. This relies on the query fetching
     * every column through its null projection.
     */
    private RecommendedMedicalTaskData recommendedMedicalTaskData(Cursor cursor) {
        long androidId = cursor.getLong(cursor.getColumnIndex("android_recommended_medical_task_id"));
        String uuid = cursor.getString(cursor.getColumnIndex("uuid"));
        String taskCode = cursor.getString(cursor.getColumnIndex("task_code"));
        String purpose = cursor.getString(cursor.getColumnIndex("purpose"));
        TaskSeverity severity = TaskSeverity.fromOrdinal(cursor.getInt(cursor.getColumnIndex("severity")));
        DateTime creationDate = parseDateTime(cursor.getString(cursor.getColumnIndex("creation_date")));
        DateTime expirationDate = parseDateTime(cursor.getString(cursor.getColumnIndex("expiration_date")));
        DateTime completionDate = parseDateTime(cursor.getString(cursor.getColumnIndex("completion_date")));
        String linkedItem = cursor.getString(cursor.getColumnIndex("linkedItem"));
        String parentUuid = cursor.getString(cursor.getColumnIndex("parentUuid"));
        String notConcerned = cursor.getString(cursor.getColumnIndex("notConcerned"));

        return new RecommendedMedicalTaskData(
                androidId, uuid, taskCode,
                purpose, severity,
                creationDate, expirationDate, completionDate, linkedItem, parentUuid,
                notConcerned);
    }

    /**
     * Null passes through as null. Otherwise the value is the ISO-8601 text with the date's own
     * offset.
     */
    private String dateToString(DateTime dateTime) {
        return dateTime != null ? dateTime.toString() : null;
    }

    /**
     * The inverse of dateToString: NULL columns become null dates, and text is parsed back with
     * Joda's ISO parser.
     */
    private DateTime parseDateTime(String dateTimeString) {
        return dateTimeString != null ? parse(dateTimeString) : null;
    }
}
