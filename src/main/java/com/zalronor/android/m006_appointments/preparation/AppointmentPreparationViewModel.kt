/*
 * Holds the editable state of an appointment preparation screen and saves it through the model, in
 * either creation or edition mode. Each state change publishes a new copy of the view data, built
 * from the latest value, so editing methods need viewData to hold a value first. In Edition mode
 * it gets one only after the note has loaded. save() first inserts, updates or deletes the note,
 * then creates or updates the appointment, and passes the outcome to the coordinator. Every
 * subscription is kept so that finalize can cancel it.
 */
package com.zalronor.android.m006_appointments.preparation

import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalronor.android.R
import com.zalronor.android.healthmodule.symptom.Symptom
import com.zalronor.android.m004_authentification.ErrorType
import com.zalronor.android.m004_authentification.ToastMessage
import com.zalronor.android.m006_appointments.AppointmentsFlowCoordinator
import com.zalronor.android.m006_appointments.AppointmentsModel
import com.zalronor.android.m006_appointments.CalendarInsertFailed
import com.zalronor.android.m006_appointments.CalendarInsertSucceed
import com.zalronor.android.m006_appointments.InsertFailed
import com.zalronor.android.m006_appointments.InsertSucceed
import com.zalronor.android.m006_appointments.NoteDeleted
import com.zalronor.android.m006_appointments.NoteInserted
import com.zalronor.android.m006_appointments.NoteInsertionFailed
import com.zalronor.android.m006_appointments.NoteUpdateFailed
import com.zalronor.android.m006_appointments.UpdateCalendarFailed
import com.zalronor.android.m006_appointments.UpdateCalendarSucceed
import com.zalronor.android.m006_appointments.UpdateFailed
import com.zalronor.android.m006_appointments.UpdateSucceed
import com.zalronor.android.m006_appointments.model.AppointmentFileData
import com.zalronor.android.m006_appointments.model.AppointmentToPlan
import com.zalronor.android.measure.note.models.NoteData
import com.zalronor.android.tools.Qlog
import javax.inject.Inject
import rx.Subscription
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

class AppointmentPreparationViewModel internal constructor(
        val model: AppointmentsModel,
        val coordinator: AppointmentsFlowCoordinator,
        val mode: AppointmentPreparationMode) {

    /**
     * The latest value is read back by every editing method through viewData.value.copy. If the
     * subject is still empty, that value is null and the copy call throws.
     */
    val viewData: BehaviorSubject<AppointmentPreparationViewData> = BehaviorSubject.create<AppointmentPreparationViewData>()

    /**
     * By default this forwards to the coordinator. finalize sets it to null.
     */
    var onAppointmentInfoEdit: ((AppointmentFileData, Boolean) -> Unit)? = { file, saveInCalendar -> coordinator.editAppointmentInformation(file, saveInCalendar) }
    var onSymptomEdit: ((List<Symptom>) -> Unit)? = { coordinator.editSymptoms(it) }

    private val subscriptions = mutableListOf<Subscription>()

    /**
     * initialNote is the note as it was loaded, and the note upsert uses it as its base.
     * currentNote is the text to save, and null means the note should be removed.
     */
    internal var initialNote: NoteData? = null
    internal var currentNote: String? = null

    init {
        if (mode is Creation) {
            viewData.onNext(AppointmentPreparationViewData(mode.initialAppointment))
        } else if (mode is Edition) {
            // In Edition, viewData stays empty until the note has loaded; on a load error it receives
            // the initial appointment without a note, and the error is recorded.
            val subscription = model.loadNote(mode.initialAppointment)
                    .observeOn(Schedulers.io())
                    .subscribe({
                        // The loaded pair holds the appointment first and its optional note
                        // second.
                        initialNote = it.second
                        currentNote = it.second?.text
                        viewData.onNext(AppointmentPreparationViewData(it.first, currentNote, it.first.symptoms))
                    }, {
                        FirebaseCrashlytics.getInstance().recordException(it)
                        viewData.onNext(AppointmentPreparationViewData(mode.initialAppointment, null, mode.initialAppointment.symptoms))
                    })
            subscriptions.add(subscription)
        }
    }

    fun editAppointmentInformation(appointment: AppointmentFileData, saveInCalendar: Boolean) {
        (mode as? Creation)?.let {
            // Only Creation keeps the calendar choice. In Edition the flag is ignored.
            it.saveInCalendar = saveInCalendar
        }
        viewData.onNext(viewData.value.copy(appointment = appointment))
    }

    fun editSymptoms(symptomsAsString: List<String>?) {
        symptomsAsString?.let {
            // Each code goes through Symptom.fromSnomed, and codes that give no symptom are
            // dropped. A null list leaves the symptoms unchanged.
            viewData.onNext(viewData.value.copy(
                    symptoms = ArrayList<Symptom>().also { a -> it.forEach { Symptom.fromSnomed(it).orNull()?.let (a::add) } }))
        }
    }

    fun hasUnsavedData(actualNote: String): Boolean {
        val current = viewData.value
        val initialAppointmentFile = mode.initialAppointment
        // The check compares against the mode's initial appointment. A missing initial note counts
        // as an empty string, so with no note and actualNote "" the note is unchanged. Creation
        // always reports unsaved data.
        return current.appointment != initialAppointmentFile
                || current.symptoms != initialAppointmentFile.symptoms
                || actualNote != (initialNote?.text ?: "")
                || mode is Creation
    }

    fun deleteReminder() {
        // This clears the text to save and the shown note together, so save() sees null and takes
        // the delete path.
        currentNote = null
        viewData.onNext(viewData.value.copy(note = null))
    }

    fun deleteSymptoms() {
        viewData.onNext(viewData.value.copy(symptoms = ArrayList()))
    }

    private fun needSynchronisation(): Boolean {
        // This is true when the edited symptoms or appointment differ from the initial
        // appointment.
        return mode.initialAppointment.symptoms != viewData.value.symptoms
                || mode.initialAppointment != viewData.value.appointment
    }

    fun save() {
        val value = viewData.value

        if (mode is Creation) {

            // The edited symptoms are written onto the appointment that will be created.
            // reminderUuid is filled in below once the note step succeeds.
            val appointment = AppointmentFileData.copy(value.appointment).also {
                it.symptoms = value.symptoms
            }
            // The note step runs first so that a newly inserted note's uuid can be attached. A
            // failed note insertion only shows a toast, and creation still goes ahead.
            val subscription = model.upsertOrDeleteNote(initialNote, currentNote).flatMap {
                when (it) {
                    is NoteInserted -> {
                        appointment.reminderUuid = it.note.uuid
                    }
                    is NoteInsertionFailed -> publishError(ToastMessage(R.string.appointment_note_upsert_failed))
                }
                model.createAppointmentPreparation(appointment, mode.saveInCalendar, mode.from)
            }.observeOn(Schedulers.io())
                    .subscribe({ result ->
                        when (result) {
                            is CalendarInsertSucceed -> {
                                // Success messages also go out through publishError, as a
                                // ToastMessage in the error field.
                                publishError(ToastMessage(R.string.add_appointment_success))
                                coordinator.finish(result.appointment)
                            }
                            is CalendarInsertFailed -> {
                                // A failed calendar insert still finishes with the appointment.
                                // Only InsertFailed or a stream error ends with finishError.
                                publishError(ToastMessage(R.string.add_appointment_failure))
                                coordinator.finish(result.appointment)
                            }
                            is InsertFailed -> coordinator.finishError()
                            is InsertSucceed -> coordinator.finish(result.appointment)
                        }
                    }, {
                        Qlog.e(this, "appointment insertion failed. appointment: ${value.appointment}", it)
                        FirebaseCrashlytics.getInstance().recordException(it)
                        coordinator.finishError()
                    })
            subscriptions.add(subscription)
        } else if (mode is Edition) {

            val appointment = AppointmentFileData.copy(value.appointment).also {
                it.symptoms = value.symptoms
            }
            // This starts from the field comparison. Inserting or deleting a note forces it to
            // true because the reminder link changes. Other note outcomes leave it as computed.
            var needSync = needSynchronisation()
            val subscription = model.upsertOrDeleteNote(initialNote, currentNote).flatMap {
                when (it) {
                    is NoteInserted -> {
                        needSync = true
                        appointment.reminderUuid = it.note.uuid
                    }
                    is NoteDeleted -> {
                        needSync = true
                        appointment.reminderUuid = null
                    }
                    is NoteUpdateFailed,
                    is NoteInsertionFailed -> publishError(ToastMessage(R.string.appointment_note_upsert_failed))
                }
                // The update receives both the initial and the edited appointment, together with
                // the sync flag.
                model.updateAppointment(mode.initialAppointment, appointment, needSync)
            }.observeOn(Schedulers.io())
                    .subscribe({ result ->
                        when (result) {
                            is UpdateSucceed -> coordinator.finish(result.appointment)
                            is UpdateCalendarSucceed -> coordinator.finish(result.appointment)
                            is UpdateFailed -> coordinator.finishError()
                            is UpdateCalendarFailed -> coordinator.finish(result.appointment)
                        }
                    }, {
                        Qlog.e(this, "appointment update failed. initial appointment: ${mode.initialAppointment}, updated appointment: ${value.appointment}", it)
                        FirebaseCrashlytics.getInstance().recordException(it)
                        coordinator.finishError()
                    })
            subscriptions.add(subscription)
        }
    }

    private fun publishError(error: ErrorType) {
        // This pushes the message into the error field of a copy of the current view data.
        viewData.onNext(viewData.value.copy(error = error))
    }

    fun typeNote(text: String) {
        // The typed text is only stored here and not published. This is why hasUnsavedData takes
        // the current note as an argument.
        currentNote = text
    }

    /**
     * The JVM garbage collector calls this. It drops the coordinator callbacks and cancels any
     * subscription still running.
     */
    protected fun finalize() {
        onAppointmentInfoEdit = null
        onSymptomEdit = null
        subscriptions.forEach { it.unsubscribe() }
    }

    /**
     * The intent decides the mode. Both modes need the appointment extra, and the !! throws if it
     * is absent.
     */
    class Factory @Inject constructor(val model: AppointmentsModel, private val coordinator: AppointmentsFlowCoordinator) {

        fun create(intent: Intent): AppointmentPreparationViewModel {

            val appointmentPreparationMode: AppointmentPreparationMode = if (intent.getBooleanExtra("ZALRONOR_EDITION_ACTION", false)) {
                val initialAppointment = intent.getParcelableExtra<AppointmentFileData>("INTENT_EXTRA_APPOINTMENT_FILE")
                Edition(initialAppointment!!)
            } else {
                val initialAppointment = intent.getParcelableExtra<AppointmentFileData>("INTENT_EXTRA_APPOINTMENT_FILE")
                // The calendar flag defaults to false, and the origin appointment to plan may be
                // null.
                val saveAppointmentInCalendar = intent.getBooleanExtra("INTENT_EXTRA_SAVE_REMINDER_IN_CALENDAR", false)
                val from = intent.getParcelableExtra<AppointmentToPlan?>("INTENT_EXTRA_FROM_TO_PLAN_APPOINTMENT")
                Creation(initialAppointment!!, saveAppointmentInCalendar, from)
            }
            return AppointmentPreparationViewModel(model, coordinator, appointmentPreparationMode)
        }

    }

}
