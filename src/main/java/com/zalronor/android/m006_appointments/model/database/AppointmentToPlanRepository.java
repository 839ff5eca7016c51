/*
 * Exposes the appointment-to-plan table as RxJava 1 Observables that are deferred until
 * subscription and run on a scheduler built from the injected query executor. Most methods map one
 * table call to one emitted value. The list overloads of insert and delete loop over their input
 * inside a single subscription. The single-entry discardEntry also reads the entry's parent
 * appointment report through its UUID, reloads all of that report's plan entries, and writes an
 * update for the report to the sync log, so a discard is reported as a change to the report. The
 * array overload of discardEntry only changes the table.
 */
package com.zalronor.android.m006_appointments.model.database;

import com.google.common.collect.Lists;
import com.google.gson.JsonObject;
import com.zalronor.android.common.database.DbAppointmentFileTable;
import com.zalronor.android.common.database.DbAppointmentToPlanTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.executor.ZalronorQueryExecutor;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.AppointmentToPlan;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.sync.SyncLogItemData;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 *  Repository to access and manage AppointmentToPlan table
 */
public class AppointmentToPlanRepository {

    DbAppointmentToPlanTable appointmentToPlanTable;

    /**
     * This table is used only by discardEntry, to load the report an entry belongs to.
     */
    DbAppointmentFileTable appointmentReportTable;

    DbSyncLogItemTable syncLogItemTable;

    ZalronorQueryExecutor zalronorQueryExecutor;

    @Inject
    public AppointmentToPlanRepository(final DbAppointmentToPlanTable appointmentToPlanTable,
            final DbAppointmentFileTable appointmentReportTable,
            final DbSyncLogItemTable syncLogItemTable,
            ZalronorQueryExecutor zalronorQueryExecutor) {
        this.appointmentToPlanTable = appointmentToPlanTable;
        this.appointmentReportTable = appointmentReportTable;
        this.syncLogItemTable = syncLogItemTable;
        this.zalronorQueryExecutor = zalronorQueryExecutor;
    }

    public Observable<List<AppointmentToPlan>> getAllNonDiscarded(final long userId, final Integer limit) {
        return Observable.defer(() -> Observable
                .just(appointmentToPlanTable.getAllAppointmentToPlanNonDiscarded(userId, limit)))
                .subscribeOn(Schedulers.from(zalronorQueryExecutor));
    }


    public Observable<List<AppointmentToPlan>> getAllByReportId(final long userId, final String appointmentReportUUID) {
        return Observable.defer(() -> Observable
                .just(appointmentToPlanTable.getAllByReportId(userId, appointmentReportUUID)))
                .subscribeOn(Schedulers.from(zalronorQueryExecutor));
    }

    public Observable<List<AppointmentToPlan>> getAllByTypeNonDiscarded(final long userId,
            final String appointmentType) {
        return Observable.defer(() -> Observable
                .just(appointmentToPlanTable.getAllByReportByTypeNonDiscarded(userId, appointmentType)))
                .subscribeOn(Schedulers.from(zalronorQueryExecutor));
    }

    /**
     * Rows are inserted one by one in input order, so the emitted id list matches the input index
     * by index, and an empty input emits an empty list.
     */
    public Observable<List<Long>> insert(final long userId, final List<AppointmentToPlan> appointmentsToPLan) {
        return Observable.defer(() -> {
            List<Long> insertedIds = Lists.newArrayList();
            Long id;
            for (AppointmentToPlan appointmentToPLan : appointmentsToPLan) {
                id = appointmentToPlanTable.createAppointmentToPlan(appointmentToPLan, userId);
                insertedIds.add(id);
            }
            return Observable.just(insertedIds);
        }).subscribeOn(Schedulers.from(zalronorQueryExecutor));
    }

    /**
     * Emits the id returned by the table for the single new row.
     */
    public Observable<Long> insert(final long userId, final AppointmentToPlan appointmentToPLan) {
        return Observable.defer(() -> Observable
                .just(appointmentToPlanTable.createAppointmentToPlan(appointmentToPLan, userId)))
                .subscribeOn(Schedulers.from(zalronorQueryExecutor));
    }

    /**
     * The table's boolean result is emitted as is, and no sync log entry is written for the UUID
     * change.
     */
    public Observable<Boolean> updateAppointmentReportUuid(final UserData user,
            final String oldAppointmentReportUUID,
            final String newAppointmentReportUUID) {

        return Observable.defer(() -> {
            boolean updatedRows = appointmentToPlanTable.updateAppointmentReportUuid(user.getId(),
                    oldAppointmentReportUUID, newAppointmentReportUUID);
            return Observable.just(updatedRows);
        }).subscribeOn(Schedulers.from(zalronorQueryExecutor));
    }

    /**
     * Removes every entry of the given appointment type for the user and emits the table's boolean
     * result.
     */
    public Observable<Boolean> delete(final long userId, final String appointmentType) {
        return Observable.defer(() -> Observable
                .just(appointmentToPlanTable.deleteByAppointmentType(userId, appointmentType)))
                .subscribeOn(Schedulers.from(zalronorQueryExecutor));
    }

    /**
     * Emits the table's result for removing the one entry with this id.
     */
    public Observable<Boolean> delete(final long userId, final Long toPlanId) {
        return Observable.defer(() -> Observable
                .just(appointmentToPlanTable.deleteById(userId, toPlanId)))
                .subscribeOn(Schedulers.from(zalronorQueryExecutor));
    }

    /**
     * Emits true only if every deletion succeeded; an empty list emits false.
     */
    public Observable<Boolean> delete(final long userId, final List<Long> toPlanIds) {
        return Observable.defer(() -> {
            // Trace for ids [3, 7] where 3 deletes and 7 does not: the start value is true, then
            // true & true gives true, then true & false gives false. Because &= does not
            // short-circuit, every id is still attempted after a failure.
            boolean isDeleted = !toPlanIds.isEmpty();
            for (Long toPlan : toPlanIds) {
                isDeleted &= appointmentToPlanTable.deleteById(userId, toPlan);
            }
            return Observable
                    .just(isDeleted);
        }).subscribeOn(Schedulers.from(zalronorQueryExecutor));
    }

    /**
     * The order matters: the discard runs first, then the report's entries are reloaded, so the
     * sync payload lists the entries as they are stored after the discard.
     */
    public Observable<Boolean> discardEntry(UserData user, AppointmentToPlan toPLan) {
        return Observable.defer(() -> {
            boolean discarded = appointmentToPlanTable.discardAppointmentToPlan(user.getId(),
                    toPLan.getId());
            AppointmentFileData report = appointmentReportTable
                    .getAppointmentFileByUuid(toPLan.getAppointmentReportUUID(), user.getId());
            // The report's plan entries are replaced with a fresh read so that toSyncLogItemData
            // serializes the current set of entries.
            report.setAppointmentsToPlan(appointmentToPlanTable.getAllByReportId(user.getId(),
                    report.getUuid()));

            JsonObject dataReport = report.toSyncLogItemData();

            // The sync entry is written whatever value discarded has, so a discard that reports
            // false still logs an update of the report.
            updateSyncLogItem(report, user, dataReport);

            return Observable.just(discarded);
        }).subscribeOn(Schedulers.from(zalronorQueryExecutor));
    }

    /**
     * Unlike the single-entry overload, this one loads no report and writes no sync entry.
     */
    public Observable<Boolean> discardEntry(UserData user, Long[] toPLanId) {
        return Observable.defer(() -> {
            boolean discarded = appointmentToPlanTable.discardAppointmentToPlan(user.getId(),
                    toPLanId);
            return Observable.just(discarded);
        }).subscribeOn(Schedulers.from(zalronorQueryExecutor));
    }

    /**
     * Records an update of the report in the sync log.
     */
    private void updateSyncLogItem(AppointmentFileData report, UserData userData, JsonObject data) {
        // The item is built the same way as in AppointmentRepository, except that the JSON payload
        // is passed in by the caller and the action is always "U", and it is stored under the
        // user's UUID.
        SyncLogItemData item = new SyncLogItemData();
        item.setUuid(report.getUuid());
        item.setUpdatedAt(
                LocalDateTime.now(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
        item.setEventDateTime(
                report.getAppointmentDate().toString("yyyy-MM-dd HH:mm:ss.SSS"));
        item.setAction("U");
        item.setType("APPOINTMENT_REPORT");
        item.setData(data);
        syncLogItemTable.createSyncLogItem(item, userData.getUuid());
    }
}
