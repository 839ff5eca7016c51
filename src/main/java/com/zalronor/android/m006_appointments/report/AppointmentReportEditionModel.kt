/*
 * Backs the appointment report edit screen. It loads the connected user's weight, blood pressure
 * and appointments to plan, and it stores pictures as temporary attachments. Every repository call
 * is chained off currentUser so that it uses that user's id. save writes the report first, then
 * inserts and deletes plan entries, and then publishes the saved appointment on the shared reports
 * subject for other observers.
 */
package com.zalronor.android.m006_appointments.report

import android.content.Context
import android.net.Uri
import com.google.common.collect.Lists
import com.zalronor.android.analytics.AppointmentsEvent
import com.zalronor.android.analytics.ZalronorAnalytics
import com.zalronor.android.connection.ConnectedUserRepository
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureRepository
import com.zalronor.android.healthmodule.weight.WeightRepository
import com.zalronor.android.m006_appointments.AppointmentResult
import com.zalronor.android.m006_appointments.InsertSucceed
import com.zalronor.android.m006_appointments.model.AppointmentFileData
import com.zalronor.android.m006_appointments.model.AppointmentToPlan
import com.zalronor.android.m006_appointments.model.database.AppointmentReportRepository
import com.zalronor.android.m006_appointments.model.database.AppointmentToPlanRepository
import com.zalronor.android.measure.blood_pressure.BloodPressureData
import com.zalronor.android.measure.note.AttachmentUtils
import com.zalronor.android.measure.note.models.AttachedFileData
import com.zalronor.android.measure.weight.WeightData
import com.zalronor.android.zalronor_user.UserData
import com.zalronor.android.tools.DocumentCategory
import com.zalronor.android.tools.ZalronorIOUtils
import java.util.UUID
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

class AppointmentReportEditionModel @Inject constructor(
        private val context: Context,
        private val appointmentToPlanRepository: AppointmentToPlanRepository,
        private val attachmentUtils: AttachmentUtils,
        private val appointmentReportRepositoryFactory: AppointmentReportRepository.Factory,
        private val reports: PublishSubject<AppointmentFileData>,
        connectedUserRepository: ConnectedUserRepository,
        private val bloodPressureRepository: BloodPressureRepository,
        private val weightRepository: WeightRepository,
        private val zalronorAnalytics: ZalronorAnalytics
){

    /**
     * Reassignable source of the connected user; every lookup and save below reads the user id
     * from whatever this emits.
     */
    var currentUser: Observable<UserData> = connectedUserRepository.loadConnectedUser()
    /**
     * Holds the subscriptions that purgeDocuments starts, so finalize can unsubscribe them.
     */
    private val subscriptions = Lists.newArrayList<Subscription>()

    /**
     * Copies the picture to a temporary file, then builds attachment data whose name is fileName
     * with every ".jpg" removed, so "scan.jpg" becomes "scan". The mapping runs on the io
     * scheduler.
     */
    fun savePicture(uri: Uri?, fileName: String, category: DocumentCategory?): Observable<AttachedFileData> =
            attachmentUtils.saveToTemporaryFile(context, uri, fileName, category).observeOn(Schedulers.io()).map { AttachedFileData(it, fileName.replace(".jpg",""), category) }

    fun findWeight(uuid: UUID): Observable<WeightData> = currentUser.flatMap { weightRepository.findWeight(uuid,it.id) }

    fun findBloodPressure(uuid: UUID): Observable<BloodPressureData?> = currentUser.flatMap { bloodPressureRepository.findBloodPressure(uuid,it.id) }

    fun findAppointmentsToPlan(reportId: UUID): Observable<List<AppointmentToPlan>> = currentUser.flatMap { appointmentToPlanRepository.getAllByReportId(it.id, reportId.toString()) }

    fun save(appointmentFile: AppointmentFileData, weightData: WeightData?, bloodPressureData: BloodPressureData?, toPlanToInsert: List<AppointmentToPlan>, toPlanToDelete: List<AppointmentToPlan>): Observable<AppointmentResult> {
        return currentUser.flatMap { user ->
            val op = if (appointmentFile.id == 0L)
                AppointmentReportRepository.Operation.INSERT
            else
                AppointmentReportRepository.Operation.UPDATE
            // Plan inserts and deletes run only after the report save emits, and each is skipped
            // when its list is empty. Both map back to the same InsertSucceed, so downstream sees
            // the save result and not theirs.
            appointmentReportRepositoryFactory.create(user, op, appointmentFile, bloodPressureData, weightData).saveAppointmentReport()
                    .map { InsertSucceed(it.first,it.second) }
                    .flatMap { succeed ->
                        if(toPlanToInsert.isNotEmpty()) appointmentToPlanRepository.insert(user.id, toPlanToInsert).map { succeed } else Observable.just(succeed)
                    }.flatMap { succeed ->
                        if(toPlanToDelete.isNotEmpty()) appointmentToPlanRepository.delete(user.id, toPlanToDelete.map { it.id }).map { succeed } else Observable.just(succeed)
                    }.doOnNext {
                        // Published only after all writes succeed; an error in any step skips this
                        // and goes to the subscriber.
                        reports.onNext(it.appointment)
                        // Analytics counts only newly added reports, not updates.
                        if (op == AppointmentReportRepository.Operation.INSERT) {
                            zalronorAnalytics.logEvent(AppointmentsEvent.APPOINTMENT_REPORT_ADDED)
                        }
                    }
        }
    }

    /**
     * Subscribes at once to start deleting the files; emitted values are not used, and the
     * subscription is kept for finalize.
     */
    fun purgeDocuments(documentsToPurge: List<AttachedFileData>) {
        subscriptions.add(ZalronorIOUtils.deleteFiles(context, documentsToPurge).subscribe())
    }

    /**
     * Unsubscribes pending deletions when the object is finalized; nothing else clears this list.
     */
    protected fun finalize() {
        subscriptions.forEach {
            it.unsubscribe()
        }
    }
}
