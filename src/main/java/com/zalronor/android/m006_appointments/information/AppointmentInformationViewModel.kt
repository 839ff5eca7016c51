/*
 * Drives the screen where an appointment's type, start and end dates, practitioner and calendar
 * option are entered. The screen state lives in a BehaviorSubject, and each handler reads its
 * current value and publishes a changed copy. The nested Factory reads Intent extras to choose a
 * mode (report, edit, preparation or no preparation), and the constructor seeds the subject from
 * that mode's appointment. Activity results, date picks and calendar checks update the state.
 * checkDataAndSave validates it, then save sends it to the model or the coordinator depending on
 * the mode. Rx subscriptions are collected so finalize can unsubscribe them.
 */
package com.zalronor.android.m006_appointments.information

import android.app.Activity
import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalronor.android.R
import com.zalronor.android.common.snomed.AppointmentConstants
import com.zalronor.android.m004_authentification.Alert
import com.zalronor.android.m004_authentification.ErrorType
import com.zalronor.android.m004_authentification.FieldError
import com.zalronor.android.m004_authentification.ToastMessage
import com.zalronor.android.m006_appointments.AppointmentsFlowCoordinator
import com.zalronor.android.m006_appointments.AppointmentsModel
import com.zalronor.android.m006_appointments.CalendarCreationFailed
import com.zalronor.android.m006_appointments.CalendarGranted
import com.zalronor.android.m006_appointments.CalendarInitSucceed
import com.zalronor.android.m006_appointments.CalendarInsertFailed
import com.zalronor.android.m006_appointments.CalendarInsertSucceed
import com.zalronor.android.m006_appointments.CalendarNotFound
import com.zalronor.android.m006_appointments.CalendarNotGranted
import com.zalronor.android.m006_appointments.CalendarNotInitialized
import com.zalronor.android.m006_appointments.ChooseCalendarAccount
import com.zalronor.android.m006_appointments.InsertFailed
import com.zalronor.android.m006_appointments.InsertSucceed
import com.zalronor.android.m006_appointments.UpdateCalendarFailed
import com.zalronor.android.m006_appointments.UpdateFailed
import com.zalronor.android.m006_appointments.UpdateSucceed
import com.zalronor.android.m006_appointments.model.AppointmentFileData
import com.zalronor.android.m006_appointments.model.AppointmentToPlan
import com.zalronor.android.m006_appointments.model.AppointmentType
import com.zalronor.android.tools.Qlog
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

/**
 * mode is a var because handleActivityResult can switch it between PreparationMode and
 * NoPreparationMode when the chosen type changes whether preparation is needed.
 */
class AppointmentInformationViewModel(
    private val model: AppointmentsModel,
    private val coordinator: AppointmentsFlowCoordinator,
    var mode: AppointmentMode,
    private val actions: AppointmentInformationActions
) {

    /**
     * A BehaviorSubject both replays the latest state to the view and lets the handlers below read
     * it synchronously through value. Those handlers rely on the constructor having published a
     * first value.
     */
    val viewData: BehaviorSubject<AppointmentInformationViewData> = BehaviorSubject.create()
    /**
     * Both callbacks are nullable so finalize can drop them, along with the coordinator they
     * capture.
     */
    var onAppointmentTypeSelection: (() -> Unit)? = { coordinator.openAppointmentTypeSelection() }
    var onPractitionerSelection: ((String) -> Unit)? = { coordinator.openPractitionerSelection(it) }

    /**
     * Every Rx subscription started by this class is added here and unsubscribed together in
     * finalize.
     */
    private val subscriptions = mutableListOf<Subscription>()

    init {
        // Only the two preparation modes carry the saveInCalendar flag read from the intent.
        // Report and edit keep the data class default, and any other mode leaves the subject
        // without a value.
        val initialViewData = when (mode) {
            is NoPreparationMode -> buildViewDataFrom((mode as NoPreparationMode).appointment)
                .copy(saveInCalendar = (mode as NoPreparationMode).saveInCalendar)
            is PreparationMode -> buildViewDataFrom((mode as PreparationMode).appointment)
                .copy(saveInCalendar = (mode as PreparationMode).saveInCalendar)
            is ReportMode -> buildViewDataFrom((mode as ReportMode).appointment)
            is EditMode -> buildViewDataFrom((mode as EditMode).appointment)
            else -> null
        }

        initialViewData?.let { viewData.onNext(it) }
    }

    /**
     * Turns an Intent into a fully configured view model, injecting the model and coordinator that
     * every instance shares.
     */
    class Factory @Inject constructor(
        private val model: AppointmentsModel,
        private val coordinator: AppointmentsFlowCoordinator
    ) {
        fun createFrom(intent: Intent, actions: AppointmentInformationActions): AppointmentInformationViewModel {
            val isEdition = intent.getBooleanExtra("ZALRONOR_EDITION_ACTION", false)
            val appointment = intent.getParcelableExtra<AppointmentFileData>("INTENT_EXTRA_APPOINTMENT_FILE")

            // The branches are checked in order: the report extra wins even over a saved
            // appointment, then a non-zero id means edit. For example, an appointment with id 42
            // and no report extra gives EditMode, while id 0 falls through to the new-appointment
            // branch.
            val mode: AppointmentMode = when {
                intent.hasExtra("INTENT_EXTRA_FROM_APPOINTMENT_REPORT") ->
                    ReportMode(appointment, isEdition)
                appointment != null && appointment.id != 0L ->
                    EditMode(appointment)
                else -> {
                    // Starts from a blank appointment and fills in the type and practitioner when
                    // those extras are present.
                    val newAppointment: AppointmentFileData = AppointmentFileData()
                    if (intent.hasExtra("INTENT_EXTRA_APPOINTMENT_TYPE")) {
                        newAppointment.appointmentType =
                            (intent.getSerializableExtra("INTENT_EXTRA_APPOINTMENT_TYPE") as AppointmentType).snomed
                    }

                    if (intent.hasExtra("INTENT_EXTRA_APPOINTMENT_PRACTITIONER")) {
                        newAppointment.appointmentWho = intent.getStringExtra("INTENT_EXTRA_APPOINTMENT_PRACTITIONER")
                    }

                    // Because this runs after the type extra is read, the planned appointment's
                    // type replaces any type set just above.
                    val apptToPlan: AppointmentToPlan? = if (intent.hasExtra("ZALRONOR_APPOINTMENT_TO_PLAN")) {
                        val apptToPLan = intent.getParcelableExtra<AppointmentToPlan>("ZALRONOR_APPOINTMENT_TO_PLAN")
                        newAppointment.appointmentType = apptToPLan!!.appointmentType
                        apptToPLan
                    } else {
                        null
                    }

                    // If the file extra is present here (null or id 0), that appointment is used
                    // as-is, so the type, practitioner and plan extras only affect newAppointment.
                    val fromIntent = if (intent.hasExtra("INTENT_EXTRA_APPOINTMENT_FILE")) appointment!! else newAppointment
                    // A snomed code that matches no AppointmentType gives orNull() == null, so the
                    // comparison is false and the mode falls to NoPreparationMode.
                    if (AppointmentType.fromSnomed(fromIntent.appointmentType).orNull()?.needPreparation() == true) {
                        PreparationMode(
                            fromIntent,
                            intent.getBooleanExtra("INTENT_EXTRA_SAVE_REMINDER_IN_CALENDAR", false),
                            apptToPlan,
                            isEdition
                        )
                    } else {
                        NoPreparationMode(
                            fromIntent,
                            intent.getBooleanExtra("INTENT_EXTRA_SAVE_REMINDER_IN_CALENDAR", false),
                            apptToPlan
                        )
                    }
                }
            }

            return AppointmentInformationViewModel(model, coordinator, mode, actions)
        }
    }

    /**
     * Copies only type, dates and practitioner. The calendar flag, error and message keep the
     * ViewData defaults, and a null appointment gives an entirely default ViewData.
     */
    private fun buildViewDataFrom(appointment: AppointmentFileData?): AppointmentInformationViewData {
        return if (appointment != null) {
            AppointmentInformationViewData(
                type = appointment.type,
                startDate = appointment.appointmentDate,
                endDate = appointment.appointmentEndDate,
                practitioner = appointment.appointmentWho,
            )
        } else {
            AppointmentInformationViewData()
        }
    }

    /**
     * currentViewData is captured before any mode change, so the published copy keeps all other
     * fields exactly as they were.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, payload: Intent?) {
        val currentViewData = viewData.value

        // 200: appointment type selection, 300: practitioner selection
        if (resultCode == Activity.RESULT_OK && requestCode == AppointmentConstants.APPOINTMENT_TYPE_REQUEST) {
            val chosenType: AppointmentType = payload?.getSerializableExtra("appointmentType") as AppointmentType

            // The mode is only recomputed when the chosen type differs from the mode's original
            // appointment type. Picking the same type again keeps the current mode object.
            if (chosenType != mode.appointment?.type) {
                mode = updateModeWithType(chosenType)
            }

            viewData.onNext(currentViewData.copy(type = chosenType))
        } else if (resultCode == Activity.RESULT_OK && requestCode == AppointmentConstants.APPOINTMENT_PERSONA_REQUEST) {
            val practitioner = payload?.getStringExtra("appointmentPersona")
            viewData.onNext(currentViewData.copy(practitioner = practitioner))
        }
    }

    /**
     * Swaps only between NoPreparationMode and PreparationMode, carrying over the appointment, the
     * saveInCalendar flag stored in the mode and the planned appointment. EditMode and ReportMode
     * are returned unchanged, even if the new type needs preparation.
     */
    private fun updateModeWithType(newType: AppointmentType): AppointmentMode {
        return when (mode) {
            is NoPreparationMode -> {
                if (newType.needPreparation()) {
                    PreparationMode(
                        (mode as NoPreparationMode).appointment!!,
                        (mode as NoPreparationMode).saveInCalendar,
                        (mode as NoPreparationMode).apptToPLan
                    )
                } else {
                    mode
                }
            }
            is PreparationMode -> {
                if (!newType.needPreparation()) {
                    NoPreparationMode(
                        (mode as PreparationMode).appointment!!,
                        (mode as PreparationMode).saveInCalendar,
                        (mode as PreparationMode).apptToPLan
                    )
                } else {
                    mode
                }
            }
            else -> mode
        }
    }

    /**
     * Report mode is ignored here, so only the start date can be picked from a report.
     */
    fun onSelectEndDate() {
        if (mode is PreparationMode ||
                mode is NoPreparationMode ||
                mode is EditMode) {

            // Resolution order: the current end date, else start plus one hour, else the next
            // whole hour plus one. For example, start 14:20 with no end gives 15:20, and at 14:20
            // with neither date set it gives 16:00.
            val currentEndDate = if (viewData.hasValue()) {
                viewData.value.endDate
            } else {
                DateTime.now()
            }

            val defaultEndDateTime = currentEndDate
                    ?: viewData.value.startDate?.plusHours(1)
                    ?: roundToTheNextHour().plusHours(1)

            // The picker always receives the date converted to the device's default time zone.
            actions.showDateTimePicker(DateType.END, defaultEndDateTime.withZone(DateTimeZone.getDefault()))
        }
    }

    fun onSelectStartDate() {
        if (mode is PreparationMode ||
                mode is NoPreparationMode ||
                mode is EditMode) {

            // With no start date yet, the picker opens on the next whole hour, whether the subject
            // is empty or holds a null start.
            val defaultStartDate = if (viewData.hasValue()) {
                viewData.value.startDate
            } else {
                roundToTheNextHour()
            }

            val startDate = defaultStartDate?: roundToTheNextHour()
            actions.showDateTimePicker(DateType.START, startDate.withZone(DateTimeZone.getDefault()))
        } else if (mode is ReportMode) {
            val defaultStartDate = viewData.value.startDate
            val subscription = model.currentUser
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    actions.showDateTimePicker(
                        DateType.START,
                        defaultStartDate ?: DateTime.now(DateTimeZone.getDefault()),
                        data.birthday!!.toDateTimeAtStartOfDay()
                    )
                }, { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                })
            subscriptions.add(subscription)
        }
    }

    fun onDateChanged(measureDateTime: DateTime, dateType: DateType) {
        val newViewData = when (dateType) {
            DateType.START -> {
                //Compute a start/end diff or take 1H by default
                val currentVD = viewData.value

                // Moving the start keeps the existing duration. For example, start 10:00 and end
                // 11:30 with a new start of 14:00 gives a 90-minute diff and an end of 15:30.
                // Without an end date the duration defaults to one hour. Without a start date the
                // diff is measured from the new start itself.
                val diffMillis = currentVD.endDate?.millis?.let { endDate ->
                    val start: Long = currentVD.startDate?.millis ?: measureDateTime.millis
                    endDate - start
                } ?: (60 * 60 * 1000L)

                currentVD.copy(
                    startDate = measureDateTime,
                    endDate = measureDateTime.plusMillis(diffMillis.toInt())
                )
            }
            // Setting the end does not check it against the start; checkDataAndSave rejects an end
            // before the start.
            DateType.END -> {
                val currentVD = viewData.value
                currentVD.copy(endDate = measureDateTime)
            }
        }
        this.viewData.onNext(newViewData)
    }

    /**
     * When the option is on, it is switched off directly. Switching it on first goes through the
     * permission check. vData is read before the async call, so the later copy is based on the
     * state at tap time.
     */
    fun onCheckAddToCalendar() {
        val vData = viewData.value
        if (!vData.saveInCalendar) {
            val subscription = model.checkCalendarPermissions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    when (result) {
                        is CalendarGranted -> viewData.onNext(vData.copy(saveInCalendar = true, message = null))
                        is CalendarNotInitialized -> initCalendar()
                        is CalendarNotGranted -> actions.requestCalendarPermission()
                    }
                }) { err -> FirebaseCrashlytics.getInstance().recordException(err) }

            subscriptions.add(subscription)
        } else {
            this.viewData.onNext(vData.copy(saveInCalendar = false, message = null))
        }
    }

    /**
     * Sets the calendar flag from the init result: on for success, or for a non-empty account list
     * shown to the user. It is off for an empty list, a missing calendar or an error, and those
     * cases other than errors also show the calendar error.
     */
    fun initCalendar() {
        val vData = viewData.value
        val subscription = model.initCalendar()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                when (result) {
                    is CalendarInitSucceed -> viewData.onNext(vData.copy(saveInCalendar = true, message = null))
                    is ChooseCalendarAccount ->
                        if (result.payload.isNotEmpty()) {
                            // The option is marked on before the account is chosen.
                            // createZalronorCalendar turns it back off if creating the calendar
                            // fails.
                            viewData.onNext(vData.copy(saveInCalendar = true, message = null))
                            actions.showCalendarAccounts(result.payload)
                        } else {
                            viewData.onNext(vData.copy(saveInCalendar = false, message = null))
                            actions.showCalendarError()
                        }
                    is CalendarNotFound -> {
                        viewData.onNext(vData.copy(saveInCalendar = false, message = null))
                        actions.showCalendarError()
                    }
                }
            }) { error ->
                viewData.onNext(vData.copy(saveInCalendar = false, message = null))
                FirebaseCrashlytics.getInstance().recordException(error)
            }

        subscriptions.add(subscription)
    }

    /**
     * Replaces only the field error and keeps any existing message.
     */
    private fun publishError(fieldError: FieldError<AppointmentInformationFields>) {
        val vData = viewData.value
        viewData.onNext(vData.copy(error = fieldError))
    }

    /**
     * Sets both the message and the field error. Passing no fieldError clears a previous one.
     */
    private fun publishError(message: ErrorType, fieldError: FieldError<AppointmentInformationFields>? = null) {
        val vData = viewData.value
        viewData.onNext(vData.copy(error = fieldError, message = message))
    }

    /**
     * For example, 14:20:35 becomes 15:00:00.000. An exact 14:00:00 also becomes 15:00, never the
     * current hour.
     */
    private fun roundToTheNextHour(): DateTime = DateTime.now()
        .plusHours(1)
        .withMinuteOfHour(0)
        .withSecondOfMinute(0)
        .withMillisOfSecond(0)

    /**
     * Only failures are acted on: they show a toast and switch the calendar flag back off. Results
     * are observed on the io scheduler, so these viewData updates are published from that thread.
     */
    fun createZalronorCalendar(account: String) {
        val subscription = model.createCalendar(account)
            .observeOn(Schedulers.io())
            .subscribe({ result ->
                when (result) {
                    is CalendarCreationFailed -> {
                        publishMessage(ToastMessage(R.string.calendar_creation_failed))
                        this.pushDataUpdate(saveInCalendar = false)
                    }
                }
            }) { error ->
                this.pushDataUpdate(saveInCalendar = false)
                Qlog.e(this, "Impossible to create calendar for account $account", error)
                FirebaseCrashlytics.getInstance().recordException(error)
            }

        subscriptions.add(subscription)
    }

    /**
     * Compares the four editable fields with the mode's original appointment; the calendar flag is
     * not considered. When the mode has no appointment, any non-null field counts as a change.
     */
    fun hasUnsavedData(): Boolean {
        val currentViewData = viewData.value

        val initialAppointment = mode.appointment
        val hasChanged = initialAppointment?.type != currentViewData.type ||
                initialAppointment?.appointmentDate != currentViewData.startDate ||
                initialAppointment?.appointmentEndDate != currentViewData.endDate ||
                initialAppointment?.appointmentWho != currentViewData.practitioner
        return hasChanged
    }

    fun checkDataAndSave() {
        val currentViewData = viewData.value
        val type = currentViewData.type
        val startDate = currentViewData.startDate
        val endDate = currentViewData.endDate
        val practitioner = currentViewData.practitioner
        val saveInCalendar = currentViewData.saveInCalendar

        // The first failing check wins. For example, a missing type and a missing start date
        // report only the TYPE field.
        when {
            type == null ->
                publishError(FieldError(setOf(AppointmentInformationFields.TYPE)))
            startDate == null
            -> publishError(FieldError(setOf(AppointmentInformationFields.START_DATE)))
            endDate == null
            -> publishError(FieldError(setOf(AppointmentInformationFields.END_DATE)))
            // isBefore is strict, so an end equal to the start is accepted. A reversed range shows
            // an alert and marks the start field.
            endDate.isBefore(startDate) ->
                publishError(
                    Alert(null, R.string.add_appointment_cross_date_error),
                    FieldError(setOf(AppointmentInformationFields.START_DATE))
                )
            else ->
                save(type, startDate, endDate, practitioner, saveInCalendar)
        }
    }

    private fun save(
        type: AppointmentType,
        start: DateTime,
        end: DateTime,
        practitioner: String?,
        saveInCalendar: Boolean
    ) {
        // Works on what AppointmentFileData.copy returns for the mode's appointment rather than on
        // mode.appointment itself. hasUnsavedData and the EditMode branch read mode.appointment as
        // the starting values.
        val appointmentToSaved = updateAppointment(
            AppointmentFileData.copy(mode.appointment),
            type,
            start,
            end,
            practitioner
        )

        // New appointments without preparation are saved through the model. Preparation and report
        // modes hand the data to the coordinator. Edits are either passed on or updated in place.
        when (mode) {
            is NoPreparationMode -> {
                val subscription = model.createAppointment(
                    appointmentToSaved,
                    (mode as NoPreparationMode).apptToPLan,
                    saveInCalendar
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        when (result) {
                            is CalendarInsertFailed -> {
                                publishMessage(
                                    ToastMessage(R.string.add_appointment_failure)
                                )
                                coordinator.finish(result.appointment)
                            }
                            is CalendarInsertSucceed -> {
                                publishMessage(
                                    ToastMessage(R.string.add_appointment_success)
                                )
                                coordinator.finish(result.appointment)
                            }
                            is InsertFailed -> coordinator.finishError()
                            is InsertSucceed -> coordinator.finish(result.appointment)
                        }
                    }, { error ->
                        FirebaseCrashlytics.getInstance().recordException(error)
                        coordinator.finishError()
                    })
                subscriptions.add(subscription)
            }
            is PreparationMode -> {
                val preparationMode = mode as PreparationMode
                // When editing, the information is handed back to the preparation screen instead
                // of starting a new preparation.
                if (preparationMode.isEdition) {
                    coordinator.saveAppointmentInformationForPreparation(appointmentToSaved, saveInCalendar)
                } else {
                    coordinator.startAppointmentPreparation(appointmentToSaved, saveInCalendar, preparationMode.apptToPLan)
                }
            }
            is EditMode -> {
                val editMode = mode as EditMode
                // The branch is chosen by the original appointment's type, not by the newly
                // selected one.
                val appointmentType = editMode.appointment!!.type

                if (appointmentType == null) {
                    coordinator.finishError()
                } else if (appointmentType.needPreparation()) {
                    coordinator.updateAppointmentInfo(appointmentToSaved)
                } else {
                    val initialAppointment = AppointmentFileData.copy(editMode.appointment)
                    // Results are observed on the io scheduler. An error is only recorded, and the
                    // coordinator is not called in that case.
                    val subscription = model.updateAppointment(initialAppointment, appointmentToSaved, true)
                        .observeOn(Schedulers.io())
                        .subscribe({ result ->
                            when (result) {
                                is UpdateSucceed -> coordinator.finish(result.appointment)
                                is UpdateFailed, is UpdateCalendarFailed -> coordinator.finishError()
                            }
                        }, { error ->
                            FirebaseCrashlytics.getInstance().recordException(error)
                        })
                    subscriptions.add(subscription)
                }
            }
            is ReportMode -> {
                // Report mode never touches the model here; the coordinator receives the updated
                // appointment.
                coordinator.saveAppointmentInformationForReport(appointmentToSaved)
            }
        }
    }

    /**
     * Sets only the message and keeps any field error.
     */
    private fun publishMessage(error: ErrorType) {
        val vData =
            viewData.value
        viewData.onNext(vData.copy(message = error))
    }

    /**
     * Writes into the given instance, or into a new one when it is null, and returns it. The type
     * is stored as its snomed code.
     */
    private fun updateAppointment(
        appointmentFileData: AppointmentFileData?,
        type: AppointmentType,
        startDate: DateTime,
        endDate: DateTime,
        practitioner: String?
    ): AppointmentFileData {
        val updatedAppointment = appointmentFileData ?: AppointmentFileData()
        updatedAppointment.appointmentType = type.snomed
        updatedAppointment.appointmentDate = startDate
        updatedAppointment.appointmentEndDate = endDate
        updatedAppointment.appointmentWho = practitioner
        return updatedAppointment
    }

    /**
     * A null argument keeps the current value, so this can set fields but never clear them. For
     * example, pushDataUpdate(saveInCalendar = false) changes only the flag.
     */
    fun pushDataUpdate(
        type: AppointmentType? = null,
        startDate: DateTime? = null,
        endDate: DateTime? = null,
        practitioner: String? = null,
        saveInCalendar: Boolean? = null
    ) {
        val vData = viewData.value
        viewData.onNext(vData.copy(
            type = type ?: vData.type,
            startDate = startDate ?: vData.startDate,
            endDate = endDate ?: vData.endDate,
            practitioner = practitioner ?: vData.practitioner,
            saveInCalendar = saveInCalendar ?: vData.saveInCalendar
        ))
    }

    /**
     * Runs only when the JVM finalizes the object. It drops the coordinator callbacks and
     * unsubscribes every collected subscription.
     */
    protected fun finalize() {
        onAppointmentTypeSelection = null
        onPractitionerSelection = null
        subscriptions.forEach { subscription -> subscription.unsubscribe() }
    }
}
