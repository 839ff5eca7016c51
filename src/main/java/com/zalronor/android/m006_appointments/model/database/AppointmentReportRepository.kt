/*
 * Saves an appointment report into local tables, together with its optional blood pressure and
 * weight readings and its attached documents, and writes a sync log item for each change. Factory
 * holds the injected tables and builds one repository per save, bound to one report, one pair of
 * readings and one Operation. saveAppointmentReport does no work until it is subscribed. It writes
 * the readings and documents first, then the report row, then the report's sync item. It changes
 * the report object itself (reading uuids, filtered document lists) before emitting it, paired
 * with a completed recommended task once the appointment has ended.
 */
package com.zalronor.android.m006_appointments.model.database

import android.content.Context
import com.google.gson.JsonObject
import com.zalronor.android.R
import com.zalronor.android.common.database.DbAppointmentFileTable
import com.zalronor.android.common.database.DbAttachedFileTable
import com.zalronor.android.common.database.DbBloodPressureTable
import com.zalronor.android.common.database.DbSyncLogItemTable
import com.zalronor.android.common.database.DbWeightTable
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity
import com.zalronor.android.healthmodule.recommended_medical_task.repository.RecommendedMedicalTaskRepository
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData
import com.zalronor.android.m006_appointments.model.AppointmentFileData
import com.zalronor.android.measure.blood_pressure.BloodPressureData
import com.zalronor.android.measure.note.models.AttachedFileData
import com.zalronor.android.measure.weight.WeightData
import com.zalronor.android.zalronor_user.UserData
import com.zalronor.android.sync.SyncLogItemData
import com.zalronor.android.tools.ZalronorIOUtils
import com.zalronor.android.tools.Qlog
import java.util.UUID
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import rx.Observable
import rx.Observer
import rx.schedulers.Schedulers

class AppointmentReportRepository(
        val ctx: Context,
        val currentUser: UserData,
        val report: AppointmentFileData,
        val bloodPressure: BloodPressureData?,
        val weight: WeightData?,
        private val appointmentFileTable: DbAppointmentFileTable,
        val syncLogItemTable: DbSyncLogItemTable,
        val bloodPressureTable: DbBloodPressureTable,
        val weightTable: DbWeightTable,
        private val recommendedMedicalTaskRepository: RecommendedMedicalTaskRepository,
        var completedRecommendedTask: Observer<RecommendedMedicalTaskData>,
        private val attachedFileTable: DbAttachedFileTable,
        val operation: Operation) {

    /**
     * Both constants carry the same sync operation "U" and the same message ids, so they differ
     * only in which branch saveAppointmentReport takes.
     */
    enum class Operation(val syncOperation: String, private val successMessageId: Int, private val failureMessageId: Int) {
        UPDATE("U", R.string.saved_appointment_report_text, R.string.unable_to_save),
        INSERT("U", R.string.saved_appointment_report_text, R.string.unable_to_save);

        fun getSuccessMessage(context: Context) = context.getString(successMessageId)

        fun getErrorMessage(context: Context) = context.getString(failureMessageId)
    }

    /**
     * Because of defer, each subscription repeats every write. The emitted pair holds the changed
     * report and the task, or null when the appointment has not ended yet.
     */
    fun saveAppointmentReport(): Observable<Pair<AppointmentFileData, RecommendedMedicalTaskData?>> {
        return Observable.defer {
            // This UTC instant becomes the eventDateTime of every sync item written during this
            // save.
            val reportDate = report.appointmentDate.toDateTime(DateTimeZone.UTC)
            var createRecommendedTask: Observable<RecommendedMedicalTaskData>? = null
            when (operation) {
                Operation.INSERT -> {
                    // On insert the readings are always created as new rows. Their uuids are
                    // copied onto the report before createAppointmentFile, so the stored report
                    // points to them.
                    bloodPressure?.let {
                        bloodPressureTable.createBloodPressure(it, currentUser.id)
                        createSyncLocItem(it.uuid, "BLOOD_PRESSURE", reportDate, it.toJson())
                        report.bloodPressureUuid = it.uuid
                    }

                    weight?.let {
                        weightTable.createWeight(it, currentUser.id)
                        createSyncLocItem(it.uuid, "W", reportDate, it.toJson())
                        report.weightUuid = it.uuid
                    }

                    // Every document, including those flagged for deletion, is written first. Only
                    // afterwards are flagged ones (deleteFlag 1) dropped from the report. For
                    // example, three prescriptions with one flagged means three rows are written,
                    // but the report keeps two.
                    insertOrUpdateDocuments(report.prescriptions, currentUser.uuid)
                    insertOrUpdateDocuments(report.examResults, currentUser.uuid)
                    report.prescriptions = report.prescriptions.filter { it.deleteFlag != 1 }
                    report.examResults = report.examResults.filter { it.deleteFlag != 1 }

                    appointmentFileTable.createAppointmentFile(report, currentUser.id)
                    // A task is only looked up or created once the appointment's end lies in the
                    // past.
                    if (report.appointmentEndDate.isBeforeNow) {
                        createRecommendedTask = createRecommendedTaskFromReportIfDontExist(reportDate)
                    }
                }

                Operation.UPDATE -> {
                    // On update a reading may be created, updated or removed, depending on whether
                    // one was passed in.
                    insertOrUpdateBloodPressure(reportDate)
                    insertOrUpdateWeight(reportDate)
                    insertOrUpdateDocuments(report.prescriptions, currentUser.uuid)
                    insertOrUpdateDocuments(report.examResults, currentUser.uuid)
                    report.prescriptions = report.prescriptions.filter { it.deleteFlag != 1 }
                    report.examResults = report.examResults.filter { it.deleteFlag != 1 }

                    appointmentFileTable.updateAppointmentFile(report, currentUser.id)
                    if (report.appointmentEndDate.isBeforeNow) {
                        createRecommendedTask = createRecommendedTaskFromReportIfDontExist(reportDate)
                    }
                }
            }

            // This sync item is written after the branch, so the report data it records already
            // holds the final reading uuids and the filtered lists.
            createSyncLocItem(report.uuid, "APPOINTMENT_REPORT", reportDate, report.toSyncLogItemData())
            if (createRecommendedTask != null) {
                // Observable.just emits only once, so every task value from the lookup is paired
                // with the same report.
                Observable.combineLatest(Observable.just(report), createRecommendedTask, { appReport, task -> Pair(appReport, task) })
            } else {
                Observable.just(Pair(report, null))
            }

        }
    }

    /**
     * Tasks are looked up by the report uuid, and the first match is reused, so saving the same
     * ended report again does not create a second task. Only when none exists is one created and
     * logged as "COMPLETED_TASK". After observeOn, the map runs on the io scheduler.
     */
    private fun createRecommendedTaskFromReportIfDontExist(reportDate: DateTime): Observable<RecommendedMedicalTaskData> {
        return recommendedMedicalTaskRepository
                .getRecommendedMedicalTaskByLinkedItemUuid(currentUser, report.uuid)
                .observeOn(Schedulers.io())
                .map {
                    if (it.isEmpty()) {
                        val task = createRecommendedMedicalTask(currentUser, report.appointmentType, reportDate)
                        createSyncLocItem(task.uuid, "COMPLETED_TASK", reportDate, task.toJson())
                        return@map task
                    } else {
                        return@map it.get(0)
                    }

                }
    }

    /**
     * Whether a document is created or updated depends on a uuid lookup scoped by the user uuid,
     * while the measurement tables are keyed by the user id. Deleting the file of a flagged
     * document is started but not awaited.
     */
    private fun insertOrUpdateDocuments(documents: List<AttachedFileData>, userUUID: String) {
        documents.forEach { docData ->
            if (attachedFileTable.getAttachmentByUuid(userUUID, docData.uuid) == null) {
                attachedFileTable.createAttachedFile(docData, userUUID)
            } else {
                attachedFileTable.updateAttachmentByUuid(docData, userUUID)
            }

            if (docData.deleteFlag == 1) {
                ZalronorIOUtils.deleteFile(ctx, docData).observeOn(Schedulers.io()).subscribe()
            }
        }
    }

    /**
     * An id of -1L marks a reading that has no row yet. When no reading is passed but the report
     * still holds a uuid, the stored row is read before it is deleted, so its data can go into a
     * "D" sync item. If that row is missing, only the uuid on the report is cleared.
     */
    private fun insertOrUpdateBloodPressure(reportDate: DateTime) {
        bloodPressure?.let {

            if (it.id == -1L) {
                bloodPressureTable.createBloodPressure(it, currentUser.id)
            } else {
                bloodPressureTable.updateBloodPressureByUuid(it, currentUser.id)
            }
            createSyncLocItem(it.uuid, "BLOOD_PRESSURE", reportDate, it.toJson())
            report.bloodPressureUuid = it.uuid

        } ?: run {
            if (report.bloodPressureUuid != null) {
                val existingBloodPressure = bloodPressureTable.getBloodPressureByUuid(report.bloodPressureUuid, currentUser.id)
                existingBloodPressure?.let {
                    createSyncLocItem(it.uuid, "BLOOD_PRESSURE", reportDate, it.toJson(), "D")
                    bloodPressureTable.deleteBloodPressure(report.bloodPressureUuid, currentUser.id)
                }

                report.bloodPressureUuid = null
            }
        }
    }

    /**
     * This follows the same rules as insertOrUpdateBloodPressure, for weight rows logged under
     * type "W": create when the id is -1L, otherwise update; on removal, log a "D" item from the
     * stored row before deleting it.
     */
    private fun insertOrUpdateWeight(reportDate: DateTime) {
        weight?.let {
            if (it.id == -1L) {
                weightTable.createWeight(it, currentUser.id)
            } else {
                weightTable.updateWeightByUuid(it, currentUser.id)
            }

            createSyncLocItem(it.uuid, "W", reportDate, it.toJson())
            report.weightUuid = it.uuid
        } ?: run {
            if (report.weightUuid != null) {
                val existingWeight = weightTable.getWeightDataByUuid(report.weightUuid, currentUser.id)
                existingWeight?.let {
                    createSyncLocItem(it.uuid, "W", reportDate, it.toJson(), "D")
                    weightTable.deleteWeight(report.weightUuid, currentUser.id)
                }
                report.weightUuid = null
            }
        }
    }

    /**
     * Both timestamps use the pattern "yyyy-MM-dd HH:mm:ss.SSS". For example, a report at 14:30
     * UTC gives an eventDateTime ending in "14:30:00.000", while updatedAt is the current UTC
     * time. The id returned by the table is narrowed to Int and stored on the item.
     */
    private fun createSyncLocItem(uuid: String, type: String, eventDateTime: DateTime, data: JsonObject, action: String = "U"): SyncLogItemData {
        val syncLogItemData = SyncLogItemData().apply {
            this.uuid = uuid
            this.updatedAt = LocalDateTime.now(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS")
            this.eventDateTime = eventDateTime.toString("yyyy-MM-dd HH:mm:ss.SSS")
            this.action = action
            this.type = type
            this.data = data
        }

        syncLogItemData.id = syncLogItemTable.createSyncLogItem(syncLogItemData, currentUser.uuid).toInt()

        return syncLogItemData
    }

    /**
     * Creation and completion are both set to the appointment date, so the task is recorded as
     * already done. It is linked to the report uuid that
     * createRecommendedTaskFromReportIfDontExist later searches by. The insert runs
     * asynchronously, so the task is returned before it is stored. On success the inserted task is
     * pushed to completedRecommendedTask; a failure is only logged.
     */
    private fun createRecommendedMedicalTask(user: UserData, appointmentType: String, appointmentDate: DateTime): RecommendedMedicalTaskData {
        val medicalTask = RecommendedMedicalTaskData().apply {
            uuid = UUID.randomUUID().toString()
            taskCode = appointmentType
            purpose = "CT-11429006"
            severity = TaskSeverity.NORMAL
            creationDate = appointmentDate
            completionDate = appointmentDate
            linkedItem = report.uuid
        }

        recommendedMedicalTaskRepository.insertRecommendedMedicalTask(user, medicalTask).observeOn(Schedulers.io()).subscribe({
            completedRecommendedTask.onNext(it)
        }, {
            Qlog.e(this, "Error inserting recommended task", it)
        })

        return medicalTask
    }

    class Factory @Inject constructor(private val context: Context,
                                      private val appointmentFileTable: DbAppointmentFileTable,
                                      private val syncLogItemTable: DbSyncLogItemTable,
                                      private val bloodPressureTable: DbBloodPressureTable,
                                      private val weightTable: DbWeightTable,
                                      private val recommendedMedicalTaskRepository: RecommendedMedicalTaskRepository,
                                      @CompletedTaskFromSync
                                      var completedRecommendedTask: Observer<RecommendedMedicalTaskData>,
                                      private val attachedFileTable: DbAttachedFileTable) {

        /**
         * Only the user, operation, report and readings vary per call. Everything else is passed
         * through from the factory's injected fields.
         */
        fun create(currentUser: UserData,
                   operation: Operation,
                   report: AppointmentFileData,
                   bloodPressure: BloodPressureData?,
                   weight: WeightData?): AppointmentReportRepository {
            return AppointmentReportRepository(context, currentUser,
                    report, bloodPressure, weight,
                    appointmentFileTable, syncLogItemTable, bloodPressureTable, weightTable,
                    recommendedMedicalTaskRepository, completedRecommendedTask, attachedFileTable, operation)
        }
    }
}
