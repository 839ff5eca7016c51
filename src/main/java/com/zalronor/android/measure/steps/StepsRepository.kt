/*
 * Records pedometer steps for a user, adding them to the last stored entry when it falls on the
 * same date as the event, or starting a new entry otherwise. Both public overloads defer to one
 * private pipeline on the I/O scheduler. They differ only in whether the user is read from the
 * table by UUID or comes from the connected-user stream. Each stored entry carries a DEP value
 * recomputed from its step total and the user's height, gender and latest stored weight. An entry
 * left behind on a date change, or saved with forceSync, is queued in the sync log unless it is
 * already reported as synced.
 */
package com.zalronor.android.measure.steps

import android.content.Context
import com.zalronor.android.common.database.DbStepsTable
import com.zalronor.android.common.database.DbSyncLogItemTable
import com.zalronor.android.common.database.DbUserTable
import com.zalronor.android.common.database.DbWeightTable
import com.zalronor.android.connection.ConnectedUserRepository
import com.zalronor.android.m002_data_sources.Providers
import com.zalronor.android.measure.MeasureTools
import com.zalronor.android.zalronor_user.UserData
import com.zalronor.android.zalronor_user.UserPreferences
import com.zalronor.android.sync.SyncLogItemData
import com.zalronor.android.tools.Qlog
import com.zalronor.android.tools.Tools
import java.util.UUID
import javax.inject.Inject
import kotlin.math.roundToInt
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import rx.Observable
import rx.schedulers.Schedulers

class StepsRepository @Inject constructor(
        private val dbStepsTable: DbStepsTable,
        private val dbUserTable: DbUserTable,
        private val dbWeightTable: DbWeightTable,
        private val syncLogItemTable: DbSyncLogItemTable,
        private val context: Context,
        connectedUserRepository: ConnectedUserRepository) {

    /**
     * Obtained once in the constructor and reused by every call of the overload that takes no
     * UUID.
     */
    private val currentUser: Observable<UserData>

    init {
        this.currentUser = connectedUserRepository.loadConnectedUser()
    }

    fun updateOrCreateTodaySteps(newSteps: Int, eventDate: DateTime, userUUID: String, forceSync: Boolean = false): Observable<StepsData> {
        return Observable.defer {
            // The lookup sits inside defer, so the table is read at subscription time on the I/O
            // thread rather than when the method is called.
            val user = Observable.just(dbUserTable.getUser(userUUID))
            updateOrCreateTodaySteps(newSteps, eventDate, user, forceSync)
        }.subscribeOn(Schedulers.io())
    }

    fun updateOrCreateTodaySteps(newSteps: Int, eventDate: DateTime, forceSync: Boolean = false): Observable<StepsData> {
        return Observable.defer { updateOrCreateTodaySteps(newSteps, eventDate, currentUser, forceSync) }.subscribeOn(Schedulers.io())
    }

    private fun updateOrCreateTodaySteps(newSteps: Int, eventDate: DateTime, user: Observable<UserData>, forceSync: Boolean = false): Observable<StepsData> {
        // Steps are stored only when the user has a ZALRONOR account and ZALRONOR is the default
        // pedometer; otherwise the result completes empty.
        return user.filter { userData -> userData.hasConnectedAccount(Providers.ZALRONOR) && Providers.ZALRONOR.name == UserPreferences.getDefaultPedometer(context) }
                .map { userData ->
                    var stepData = dbStepsTable.getLastKnownStep(userData.id, Providers.ZALRONOR)
                    // Local date in the device's default zone, used only in the log messages
                    // below.
                    val date = eventDate.withZone(DateTimeZone.getDefault()).toLocalDate()

                    // Example: the last entry holds 1200 steps on the event's date and 300 new
                    // steps arrive, so the entry becomes 1500 and its DEP is recomputed from 1500,
                    // not from 300.
                    if (stepData != null && Tools.areSameDate(eventDate, stepData.date)) {
                        stepData.steps = stepData.steps + newSteps
                        stepData.setDEP(computeDep(stepData.steps, userData))
                        Qlog.d(this@StepsRepository, "Updating step data of $date with ${stepData.steps} steps")
                    } else {
                        Qlog.d(this@StepsRepository, "No step data found on $date, creating one with $newSteps steps")
                        // The entry from the earlier date is queued for sync before the reference
                        // is replaced by a fresh entry.
                        if (stepData != null)
                            insertSyncLogItemIfNeeded(stepData, userData.uuid)
                        // A new entry gets a random UUID, the incoming count as its total and a
                        // DEP computed from that count alone.
                        stepData = StepsData(UUID.randomUUID().toString(), eventDate, newSteps, computeDep(newSteps, userData), 0, Providers.ZALRONOR.name)
                    }
                    // Written in both branches, so the same call updates an existing row or
                    // creates a new one.
                    dbStepsTable.createOrUpdateSteps(stepData, userData.id)
                    if (forceSync)
                        insertSyncLogItemIfNeeded(stepData, userData.uuid)
                    stepData
                }
    }


    /**
     * Returns 0 when the user has no stored weight; otherwise the MeasureTools result is rounded,
     * e.g. 41.6 becomes 42.
     */
    private fun computeDep(steps: Int, user: UserData): Int {
        val currentWeight = dbWeightTable.getLastKnownWeight(user.id)
        return if (currentWeight != null)
            MeasureTools.computeDepFromSteps(steps, user.height, user.gender, currentWeight.weight).roundToInt()
        else
            0
    }

    private fun insertSyncLogItemIfNeeded(stepData: StepsData, userUUID: String) {
        // An entry the table reports as already synced for this user is not queued again.
        if (!syncLogItemTable.hasBeenSynced(userUUID, stepData.uuid)) {
            val syncLogItemData = SyncLogItemData().apply {
                // Both timestamps are written in UTC with millisecond precision: the event time
                // comes from the entry's date and the update time is the current moment.
                eventDateTime = stepData.date.withZone(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS")
                updatedAt = LocalDateTime.now(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS")
                uuid = stepData.uuid.toString()
                // Fixed action and type codes, with the entry's JSON as the payload and its source
                // carried over.
                action = "U"
                type = "A"
                data = stepData.toJson()
                source = stepData.source
            }
            syncLogItemTable.createSyncLogItem(syncLogItemData, userUUID)
        }
    }
}
