/*
 * Runs queries and writes on the appointment file table as RxJava 1 Observables that execute on a
 * scheduler wrapped around the injected query executor. Every method wraps its table call in
 * Observable.defer, so nothing touches the database until subscription, and each new subscription
 * repeats the work. Reads emit whatever list or row the table returns. Inserts and updates emit an
 * AppointmentResult subtype rather than an error. A successful write can also add an
 * APPOINTMENT_REPORT entry to the sync log through createSyncLocItem, using the user's UUID.
 */
package com.zalronor.android.m006_appointments.model.database;

import android.content.Context;

import com.zalronor.android.common.database.DbAppointmentFileTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.OrderBy;
import com.zalronor.android.common.database.executor.ZalronorQueryExecutor;
import com.zalronor.android.m006_appointments.AppointmentResult;
import com.zalronor.android.m006_appointments.InsertFailed;
import com.zalronor.android.m006_appointments.InsertSucceed;
import com.zalronor.android.m006_appointments.UpdateFailed;
import com.zalronor.android.m006_appointments.UpdateSucceed;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.sync.SyncLogItemData;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Repository to access and manage AppointmentFile table.
 */
public class AppointmentRepository {

    DbAppointmentFileTable appointmentFileTable;

    DbSyncLogItemTable syncLogItemTable;

    /**
     * Each method wraps this executor in a new scheduler with Schedulers.from, so all table work
     * runs on the executor's threads and never on the subscriber's thread.
     */
    ZalronorQueryExecutor zalronorQueryExecutor;


    @Inject
    public AppointmentRepository(DbAppointmentFileTable appointmentFileTable,
            DbSyncLogItemTable syncLogItemTable,
            ZalronorQueryExecutor zalronorQueryExecutor) {
        this.appointmentFileTable = appointmentFileTable;

        this.syncLogItemTable = syncLogItemTable;

        this.zalronorQueryExecutor = zalronorQueryExecutor;
    }

    /**
     * The cutoff time is read inside defer, so it is taken when subscription happens, and a
     * resubscription later compares against the newer clock value.
     */
    public Observable<List<AppointmentFileData>> loadPastAppointmentFile(final long userId, OrderBy orderedBy) {
        return Observable.defer(() -> Observable
                .just(appointmentFileTable.getAppointmentFilesBefore(userId, DateTime.now(DateTimeZone.getDefault()), orderedBy))
        ).subscribeOn(Schedulers.from(zalronorQueryExecutor));
    }

    public Observable<List<AppointmentFileData>> loadUpcomingAppointmentFile(final long userId, OrderBy orderBy) {
        // Unlike loadPastAppointmentFile, this reads the clock when the method is called, so an
        // Observable kept and subscribed later still uses the earlier cutoff.
        return loadUpcomingAppointmentFile(userId, DateTime.now(DateTimeZone.getDefault()), orderBy);
    }

    public Observable<List<AppointmentFileData>> loadUpcomingAppointmentFile(final long userId,
            final DateTime date,
            OrderBy orderBy) {
        return Observable.defer(() -> Observable
                .just(appointmentFileTable.getAppointmentFilesAfter(userId, date, orderBy))
        ).subscribeOn(Schedulers.from(zalronorQueryExecutor));
    }

    public Observable<AppointmentFileData> getAppointmentFileMatching(final long userId, final String appointmentType,
            final DateTime appointmentDate) {
        // If the lookup has not emitted within 5 seconds of subscription, the subscriber receives
        // a TimeoutException error instead of a value.
        return Observable.defer(() -> Observable
                .just(appointmentFileTable.getAppointmentFileMatching(userId, appointmentType, appointmentDate))
        ).subscribeOn(Schedulers.from(zalronorQueryExecutor)).timeout(5,
                TimeUnit.SECONDS);
    }

    /**
     * A null limit is passed through unchanged, so how an unlimited query behaves is up to the
     * table method.
     */
    public Observable<List<AppointmentFileData>> getAllAppointments(final long id, @Nullable Integer limit) {
        return Observable.defer(() -> Observable
                .just(appointmentFileTable.getAllAppointmentFiles(id, limit))
        ).subscribeOn(Schedulers.from(zalronorQueryExecutor));

    }

    public Observable<List<AppointmentFileData>> getAllAppointmentsWithoutReport(final long id, Context context) {
        // The second argument to the table query is always null here, whatever caller passes.
        return Observable.defer(() -> Observable
                .just(appointmentFileTable.getNonCompletedAppointmentReport(id, null))
        ).subscribeOn(Schedulers.from(zalronorQueryExecutor));
    }

    public Observable<AppointmentResult> insertAppointmentFile(final UserData user,
            final AppointmentFileData appointmentFileData) {

        return Observable.defer(() -> {
            long appointmentId = appointmentFileTable.createAppointmentFile(appointmentFileData, user.getId());
            // The table returns -1 when the row could not be created, and in that case no sync
            // entry is written and InsertFailed is emitted.
            if (appointmentId != -1) {
                // The sync entry uses action "U", the same action an update uses, and it is built
                // before setId runs, so its payload comes from the data as it stood before the new
                // id was assigned.
                createSyncLocItem(user, appointmentFileData, "U");
                // The new id is written into the caller's object, so the InsertSucceed result and
                // the caller's reference are the same instance.
                appointmentFileData.setId(appointmentId);
                return Observable.just(new InsertSucceed(appointmentFileData, null));
            } else {
                return Observable.just(new InsertFailed());
            }
        }).subscribeOn(Schedulers.from(zalronorQueryExecutor));
    }

    public Observable<AppointmentResult> updateAppointmentFile(final UserData user,
            final AppointmentFileData appointmentFileData,
            boolean needSyncro) {

        return Observable.defer(() -> {
            int updatedRows = appointmentFileTable.updateAppointmentFile(appointmentFileData,
                    user.getId());
            // A single updated row reports UpdateSucceed; the sync entry is written only when
            // needSyncro is set.
            if (updatedRows == 1) {
                if (needSyncro) {
                    createSyncLocItem(user, appointmentFileData, "U");
                }
                return Observable.just(new UpdateSucceed(appointmentFileData));
            } else {
                // Any count other than exactly one fails, so 0 rows (no match) and 2 rows
                // (duplicate match) both give UpdateFailed with no sync entry.
                return Observable.just(new UpdateFailed());
            }
        }).subscribeOn(Schedulers.from(zalronorQueryExecutor));
    }

    /**
     * updatedAt is the current UTC wall time and eventDateTime is the appointment date, both
     * formatted to millisecond precision with the same pattern, and the item is stored under the
     * user's UUID rather than the numeric id.
     */
    private void createSyncLocItem(UserData userData, AppointmentFileData report, String action) {
        SyncLogItemData item = new SyncLogItemData();
        item.setUuid(report.getUuid());
        item.setUpdatedAt(
                LocalDateTime.now(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
        item.setEventDateTime(
                report.getAppointmentDate().toString("yyyy-MM-dd HH:mm:ss.SSS"));
        item.setAction(action);
        item.setType("APPOINTMENT_REPORT");
        item.setData(report.toSyncLogItemData());
        syncLogItemTable.createSyncLogItem(item, userData.getUuid());
    }


}
