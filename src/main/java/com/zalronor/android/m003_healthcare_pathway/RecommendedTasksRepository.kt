/*
 * Reads a user's recommended medical tasks from the task table and, for tasks that point at a
 * linked item, fetches that record from the appointment-file, temperature, pain, blood-pressure or
 * biology table. Each public method wraps its queries in Observable.defer, so nothing touches the
 * database until subscription, and each emits a single value. loadLinkedItem is the shared step
 * that turns a task into a pair of the task and its linked record, or null. completeTask writes
 * the task update and a sync log entry, then returns the same pair shape as the loaders.
 */
package com.zalronor.android.m003_healthcare_pathway

import com.google.common.collect.Iterables
import com.zalronor.android.common.database.DbAppointmentFileTable
import com.zalronor.android.common.database.DbBiologyTable
import com.zalronor.android.common.database.DbBloodPressureTable
import com.zalronor.android.common.database.DbPainTable
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable
import com.zalronor.android.common.database.DbSymptomaticDataTable
import com.zalronor.android.common.database.DbSyncLogItemTable
import com.zalronor.android.common.snomed.SnomedCtGroups
import com.zalronor.android.healthmodule.surgery.SurgeryInfo
import com.zalronor.android.zalronor_user.UserData
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import rx.Observable
import rx.schedulers.Schedulers

class RecommendedTasksRepository @Inject constructor(
        val recommendedMedicalTaskTable: DbRecommendedMedicalTaskTable,
        val temperatureTable: DbSymptomaticDataTable,
        val bloodPressureTable: DbBloodPressureTable,
        val painTable: DbPainTable,
        val biologyTable: DbBiologyTable,
        private val appointmentFileTable: DbAppointmentFileTable,
        val syncLogItemTable: DbSyncLogItemTable
) {

    fun loadCompletedTask(userId: Long): Observable<List<RecommendedMedicalTaskData>> {
        return Observable.defer {
            // DateTime.now is evaluated inside defer, so the cutoff is the moment of subscription,
            // not the moment loadCompletedTask was called.
            Observable.just(recommendedMedicalTaskTable.getRecommendedMedicalTaskDataCreatedBefore(userId, DateTime.now(DateTimeZone.UTC)))
        }
    }

    fun loadCompletedTaskWithLinkedItem(taskUUID: String, userId: Long): Observable<Pair<RecommendedMedicalTaskData, Any?>> {
        return Observable.defer {
            val task = recommendedMedicalTaskTable.getRecommendedMedicalTaskDataByUuid(taskUUID)
            when {
                // An unknown uuid ends the stream with a message-less RuntimeException instead of
                // emitting a value.
                task == null -> Observable.error<Pair<RecommendedMedicalTaskData, Any?>>(RuntimeException())
                // The else branch gives the same pair that loadLinkedItem would return for a task
                // with no link.
                task.linkedItem != null -> Observable.just(loadLinkedItem(task, userId))
                else -> Observable.just(Pair(task, null))
            }
        }
    }

    fun loadCompletedSurgeryTasks(parentUuid: String, from: DateTime, to: DateTime, userId: Long): Observable<List<Pair<RecommendedMedicalTaskData, Any?>>> {
        return Observable.defer {
            // The table query already limits tasks by parent uuid, the from/to range and user, and
            // each task is then paired with its linked record in the order the table returned.
            val tasks = recommendedMedicalTaskTable.getCompletedTasksWithParentFromTo(parentUuid, from, to, userId)
            Observable.just(tasks.map { loadLinkedItem(it, userId) })
        }
    }

    fun loadCompletedTasksWithLinkedItem(userId: Long): Observable<List<Pair<RecommendedMedicalTaskData, Any?>>> {
        return Observable.defer {
            val tasks = recommendedMedicalTaskTable.getRecommendedMedicalTaskDataCreatedBefore(userId, DateTime.now(DateTimeZone.UTC))
            Observable.just(tasks.map { loadLinkedItem(it, userId) })
        }
    }

    /**
     * Purpose is checked before task code, so a task whose purpose is CT-11429006 is always read
     * from the appointment-file table whatever its taskCode. Any task code not listed falls
     * through to the biology table.
     */
    private fun loadLinkedItem(task: RecommendedMedicalTaskData, userId: Long): Pair<RecommendedMedicalTaskData, Any?> {
        val linkedItem = task.linkedItem
        if (linkedItem == null) {
            return Pair(task, null)
        } else {
            val completedTask = when {
                task.purpose == "CT-11429006" -> appointmentFileTable.getAppointmentFileByUuid(task.linkedItem, userId)
                task.taskCode == "CT-56342008" -> temperatureTable.getTemperatureDataByUuid(task.linkedItem, userId)
                // The pain lookup takes userId first and the uuid second, the opposite order from
                // the other lookups.
                task.taskCode == "CT-22253000" -> painTable.getPainDeclarationByUuid(userId, task.linkedItem)

                task.taskCode == "CT-46973005" -> bloodPressureTable.getBloodPressureByUuid(task.linkedItem, userId)
                else -> biologyTable.getBiologyDataByUuid(task.linkedItem, userId)
            }
            // The second element is whatever the chosen table returned, typed Any?, so callers
            // must check its runtime type.
            return Pair(task, completedTask)
        }
    }

    fun loadSurgeryRecommendedTasks(userId: Long, surgeryInfo: SurgeryInfo): Observable<List<RecommendedMedicalTaskData>> {
        return Observable.defer {
            val updatedTasks: Iterable<RecommendedMedicalTaskData>
            // isAfterNow is strict, so a convocation date equal to or before now selects the
            // post-operative tasks.
            updatedTasks = if (surgeryInfo.convocationDate.isAfterNow) {
                recommendedMedicalTaskTable.getUncompletedPreOperativeSurgeryTasks(userId, surgeryInfo)
            } else {
                recommendedMedicalTaskTable.getUncompletedPostOperativeSurgeryTasks(userId, surgeryInfo)
            }
            // The table result is filtered again with the Uncompleted predicate and copied into a
            // List before emitting.
            Observable.just(Iterables.filter(updatedTasks, RecommendedMedicalTaskData.Predicates.Uncompleted).toList())
        }
    }

    /**
     * Unlike the other loaders, this method and completeTask move their own subscription onto
     * Schedulers.io().
     */
    fun loadGeneralRecommendedTasks(userId: Long): Observable<List<RecommendedMedicalTaskData>> {
        return Observable.defer {
            val tasks = recommendedMedicalTaskTable.getRecommendedMedicalTaskDataCreatedBeforeForTaskCode(userId, DateTime.now(DateTimeZone.UTC), SnomedCtGroups.COMMON_HEALTHCARE_PATHWAY_TASKCODES)
            val updatedTasks = Iterables.filter(tasks, RecommendedMedicalTaskData.Predicates.Uncompleted)
            Observable.just(updatedTasks.toList())
        }.subscribeOn(Schedulers.io())
    }

    fun completeTask(completedTask: RecommendedMedicalTaskData, user: UserData): Observable<Pair<RecommendedMedicalTaskData, Any?>> {
        return Observable.defer<Pair<RecommendedMedicalTaskData, Any?>> {
            // The update counts as successful only when exactly one row was changed; zero or
            // several rows take the error branch, and no sync log entry is written.
            val success = recommendedMedicalTaskTable.updateRecommendedMedicalTaskByUuid(completedTask, user.id) == 1
            if (success) {
                // The sync log entry is created after the update and before the linked item is
                // read, and it is keyed by the user's uuid, while the task update uses the numeric
                // id.
                val data = completedTask.toSyncLogItemData("U")
                syncLogItemTable.createSyncLogItem(data, user.uuid)
                if (completedTask.linkedItem != null) {
                    Observable.just(loadLinkedItem(completedTask, user.id))
                } else {
                    Observable.just(Pair(completedTask, null))
                }
            } else {
                Observable.error(RuntimeException("update of task ${completedTask.uuid} failed"))
            }
        }.subscribeOn(Schedulers.io())
    }
}
