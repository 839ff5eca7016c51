/*
 * Holds the editable state of an appointment report screen and turns user actions into new view
 * data emissions. The Factory picks read-only, edition or creation mode from the launching intent,
 * and the constructor loads the report's weight, blood pressure and planned appointments before
 * the first emission. Every edit reads the latest view data, copies it with the change and pushes
 * it back, so the view data is the single working copy. hasUnsavedData and save compare that copy
 * with the Edition baseline to find what was added or removed, and save writes the result through
 * the model.
 */
package com.zalronor.android.m006_appointments.report

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.common.collect.Lists
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalronor.android.R
import com.zalronor.android.common.Constants
import com.zalronor.android.common.snomed.AppointmentConstants
import com.zalronor.android.healthmodule.weight.WeightUtils
import com.zalronor.android.m004_authentification.ErrorType
import com.zalronor.android.m004_authentification.FieldError
import com.zalronor.android.m004_authentification.ToastMessage
import com.zalronor.android.m006_appointments.AppointmentResult
import com.zalronor.android.m006_appointments.InsertSucceed
import com.zalronor.android.m006_appointments.ViewModel
import com.zalronor.android.m006_appointments.model.AppointmentFileData
import com.zalronor.android.m006_appointments.model.AppointmentReportLayout
import com.zalronor.android.m006_appointments.model.AppointmentToPlan
import com.zalronor.android.m006_appointments.model.AppointmentType
import com.zalronor.android.measure.blood_pressure.BloodPressureData
import com.zalronor.android.measure.note.models.AttachedFileData
import com.zalronor.android.measure.weight.WeightData
import com.zalronor.android.measure_portal.measure_data.BloodPressureDataValidator
import com.zalronor.android.zalronor_user.UserData
import com.zalronor.android.tools.DocumentCategory
import com.zalronor.android.tools.Qlog
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.ReadablePeriod
import rx.Observable
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject
import java.util.UUID

/**
 * Drives one report screen; the mode is fixed at construction and decides which baseline the
 * diffing helpers and the save path compare against.
 */
class AppointmentReportEditionViewModel(
    val model: AppointmentReportEditionModel,
    private val reportCoordinator: AppointmentReportCoordinator,
    val mode: AppointmentReportMode,
    val actions: AppointmentReportEditionActions
) : ViewModel<AppointmentReportViewData>() {
    /**
     * Nullable so that cleanUp can drop the lambda, which captures the coordinator.
     */
    var onAppointmentInformationClick: ((AppointmentFileData) -> Unit)? =
        { report -> reportCoordinator.editAppointmentInformation(report) }
    var onAddAppointmentToPlan: (() -> Unit)? =
        { reportCoordinator.addAppointmentToPlan() }
    /**
     * Emits each prescription once its picture has been saved and added to the view data.
     */
    var addedPrescription: PublishSubject<AttachedFileData> = PublishSubject.create()
    /**
     * Emits each exam result once its picture has been saved and added to the view data.
     */
    var addedExamResults: PublishSubject<AttachedFileData> = PublishSubject.create()

    class Factory @Inject constructor(
        private val model: AppointmentReportEditionModel,
        private val reportCoordinator: AppointmentReportCoordinator
    ) {
        fun createFrom(intent: Intent, actions: AppointmentReportEditionActions): AppointmentReportEditionViewModel {
            // The display-only flag wins over everything else. Its callers always send it with the
            // report extra, which ReadOnly needs since it shows that report.
            val displayFlag = intent.getBooleanExtra("INTENT_EXTRA_APPOINTMENT_REPORT_DISPLAY_ONLY", false)
            // Without the display flag, a present report means Edition and an absent one means
            // Creation.
            val report = intent.getParcelableExtra<AppointmentFileData>("INTENT_EXTRA_APPOINTMENT_FILE")
            val mode = if (displayFlag) {
                ReadOnly(report!!)
            } else if (report != null) {
                Edition(report)
            } else Creation()
            return AppointmentReportEditionViewModel(model, reportCoordinator, mode, actions)
        }
    }

    init {
        if (mode is ReadOnly) {
            // Read-only screens load the same associated data but keep no weight or blood pressure
            // baseline, since nothing can be saved.
            subscriptions.add(loadReportAssociatedData(mode.report)
                    .observeOn(Schedulers.io())
                    .subscribe(
                        { measureDataTriple ->
                            mode.report.appointmentsToPlan.addAll(measureDataTriple.third)
                            // The view gets a copy of the report, so edits on screen leave
                            // mode.report untouched.
                            viewData.onNext(
                                buildViewDataFromReport(
                                    AppointmentFileData.copy(mode.report),
                                    measureDataTriple
                                )
                            )
                        },
                        { e ->
                            Qlog.e(this, "An error occurred loading report associated data (${mode.report})", e)
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    ))
        } else if (mode is Edition) {
            subscriptions.add(loadReportAssociatedData(mode.initialReport)
                    .observeOn(Schedulers.io())
                    .subscribe(
                        { measureDataTriple ->
                            mode.weightData = measureDataTriple.first
                            mode.bloodPressureData = measureDataTriple.second
                            // The loaded planned appointments are copied into the initial report's
                            // list; the view data's toPlan list stays a separate list, so later
                            // additions to it leave this baseline unchanged for the insert and
                            // delete diffs.
                            mode.initialReport.appointmentsToPlan.addAll(measureDataTriple.third)
                            viewData.onNext(
                                buildViewDataFromReport(
                                    AppointmentFileData.copy(mode.initialReport),
                                    measureDataTriple
                                )
                            )
                        },
                        { e ->
                            Qlog.e(this, "An error occurred loading report associated data (${mode.initialReport})", e)
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    ))
        } else {
            // Creation starts from empty view data with no report, so save needs a report set
            // first through the appointment information edition result.
            viewData.onNext(AppointmentReportViewData())
        }
    }

    /**
     * Returns one triple per combination of the three sources; combineLatest emits only after each
     * source has emitted at least once.
     */
    private fun loadReportAssociatedData(report: AppointmentFileData): Observable<Triple<WeightData?, BloodPressureData?, MutableList<AppointmentToPlan>>> {
        // A report with no linked weight gets a single null instead, so combineLatest still emits.
        val weightData = if (StringUtils.isNotEmpty(report.getWeightUuid())) {
            model.findWeight(UUID.fromString(report.getWeightUuid()))
        } else {
            Observable.just(null)
        }
        val bloodPressureData = if (StringUtils.isNotEmpty(report.getBloodPressureUuid())) {
            model.findBloodPressure(UUID.fromString(report.getBloodPressureUuid()))
        } else {
            Observable.just(null)
        }
        // UUID.fromString throws IllegalArgumentException if a stored uuid is malformed, and that
        // error reaches the subscriber's error handler.
        return Observable.combineLatest(
            weightData,
            bloodPressureData,
            model.findAppointmentsToPlan(UUID.fromString(report.getUuid())),
            { weight, bloodPressure, plannedAppointments ->
                Triple<WeightData?, BloodPressureData?, MutableList<AppointmentToPlan>>(
                    weight,
                    bloodPressure,
                    plannedAppointments?.toMutableList() ?: mutableListOf()
                )
            })
    }

    /**
     * Maps the loaded data onto view data; missing weight or blood pressure leaves those fields
     * null.
     */
    private fun buildViewDataFromReport(
        report: AppointmentFileData,
        associatedData: Triple<WeightData?, BloodPressureData?, MutableList<AppointmentToPlan>>
    ): AppointmentReportViewData {
        return AppointmentReportViewData(
            report = report,
            diagnosis = report.getDiagnosis(),
            weight = associatedData.first?.weight,
            systolic = associatedData.second?.systolicPressure,
            diastolic = associatedData.second?.diastolicPressure,
            toPlan = associatedData.third,
            prescriptions = report.getPrescriptions().toMutableList(),
            examResults = report.getExamResults().toMutableList()
        )
    }

    /**
     * Pending choice from the appointment type screen, held until
     * onAppointmentToPlanTimeRangeSelected uses it.
     */
    internal var toPlanAppointmentType: AppointmentType? = null
    /**
     * Camera target set by takePicture and read back when the capture result arrives; fileName and
     * fileCategory follow the same lifetime.
     */
    internal var fileUri: Uri? = null
    internal var fileName: String? = null
    internal var fileCategory: DocumentCategory? = null

    /**
     * Drops the two coordinator callbacks.
     */
    override fun cleanUp() {
        onAppointmentInformationClick = null
        onAddAppointmentToPlan = null
    }

    /**
     * Takes a picture for the given document category with the camera
     * @param category {@link DocumentCategory} of the document that will be created with the taken picture.
     */
    fun takePicture(category: DocumentCategory) {
        // The three pending fields must be set before the camera opens, because the capture result
        // is matched only by request code.
        fileCategory = category
        // A random UUID gives each capture a distinct file name.
        fileName = UUID.randomUUID().toString()
        fileUri = reportCoordinator.openCamera(fileName!!)
    }

    /**
     * Dispatches results of the screens this view model starts; the order matters because failure
     * and cancel are checked before the request code, for any request.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // A failed result from any request ends the screen with an error.
            resultCode == Constants.RESULT_KO -> reportCoordinator.finishError()
            resultCode == Activity.RESULT_CANCELED -> {}
            requestCode == Constants.REQUEST_APPOINTMENT_INFO_EDITION -> if (data != null) {
                val report: AppointmentFileData? = data.getParcelableExtra("INTENT_EXTRA_APPOINTMENT_FILE")
                // Replaces the report with the edited one returned by the information screen; a
                // null extra keeps the current report, since pushDataUpdate treats null as no
                // change.
                pushDataUpdate(report = report)
            }
            requestCode == AppointmentConstants.APPOINTMENT_TYPE_REQUEST -> if (data != null) {
                // The chosen type waits in toPlanAppointmentType until the time range is picked.
                toPlanAppointmentType = data.getSerializableExtra("appointmentType") as AppointmentType
                actions.chooseAppointmentToPlanTimeRange()
            }
            requestCode == Constants.REQUEST_CODE_CAPTURE_IMAGE -> {
                // Needs takePicture to have run on this instance, as the three pending fields are
                // read with !!; they are cleared afterwards so a later result cannot reuse them.
                savePicture(fileUri!!, fileName!!, fileCategory!!)
                fileUri = null
                fileName = null
                fileCategory = null
            }
        }
    }

    /**
     * Second step of planning an appointment: the range starts now and ends now plus the picked
     * period, so a one-month period gives an end one month from today.
     */
    fun onAppointmentToPlanTimeRangeSelected(period: ReadablePeriod) {
        val toPlanAppointmentType = this.toPlanAppointmentType
        // Without a pending type, for example after one range was already used, the call does
        // nothing.
        if (toPlanAppointmentType != null) {
            val startDate = DateTime.now(DateTimeZone.getDefault())
            val endDate = startDate.plus(period)
            val viewData = viewData.value
            // In Creation there is no report yet, so the planned appointment gets no report uuid;
            // save assigns it later.
            val appointmentToPlan = if (viewData.report == null) {
                AppointmentToPlan(
                    startDate,
                    toPlanAppointmentType.snomed,
                    endDate
                )
            } else {
                AppointmentToPlan(
                    startDate,
                    toPlanAppointmentType.snomed,
                    endDate,
                    viewData.report.uuid
                )
            }
            val appointmentsToPlan = viewData.toPlan
            // The list is changed in place and the same list is pushed again with a new view data
            // copy.
            appointmentsToPlan.add(appointmentToPlan)
            pushDataUpdate(toPlan = appointmentsToPlan)
            // Clearing the type makes each type choice produce at most one planned appointment.
            this.toPlanAppointmentType = null
        }
    }

    /**
     * Removal uses equality on AppointmentToPlan; if no element matches, the list is unchanged but
     * a new view data copy is still emitted.
     */
    fun onAppointmentToPlanDelete(appointmentToPlan: AppointmentToPlan) {
        val appointmentList = viewData.value.toPlan
        appointmentList.remove(appointmentToPlan)
        pushDataUpdate(toPlan = appointmentList)
    }

    /**
     * These delete methods copy directly instead of calling pushDataUpdate, because there a null
     * argument means keep the current value.
     */
    fun deleteWeight() {
        val viewData = viewData.value
        this.viewData.onNext(viewData.copy(weight = null))
    }

    fun deleteSystolic() {
        val viewData = viewData.value
        this.viewData.onNext(viewData.copy(systolic = null))
    }

    fun deleteDiastolic() {
        val viewData = viewData.value
        this.viewData.onNext(viewData.copy(diastolic = null))
    }

    /**
     * Merges the given fields into the latest view data; each null argument keeps its current
     * value, so this cannot clear a field to null. Any pushed change also clears the pending
     * error.
     */
    fun pushDataUpdate(
        report: AppointmentFileData? = null,
        diagnosis: String? = null,
        weight: Double? = null,
        systolic: Int? = null,
        diastolic: Int? = null,
        prescriptions: MutableList<AttachedFileData>? = null,
        examResults: MutableList<AttachedFileData>? = null,
        toPlan: MutableList<AppointmentToPlan>? = null
    ) {
        val viewData = viewData.value
        this.viewData.onNext(viewData.copy(
                report = report ?: viewData.report,
                diagnosis = diagnosis ?: viewData.diagnosis,
                weight = weight ?: viewData.weight,
                systolic = systolic ?: viewData.systolic,
                diastolic = diastolic ?: viewData.diastolic,
                prescriptions = prescriptions ?: viewData.prescriptions,
                examResults = examResults ?: viewData.examResults,
                toPlan = toPlan ?: viewData.toPlan,
                error = null

        ))
    }

    /**
     * Compares the current view data with the initial state of the mode; Creation's initial state
     * is no report, an empty diagnosis, no measures and no documents or planned appointments.
     */
    fun hasUnsavedData(): Boolean {
        // Read-only screens never have unsaved data.
        if (mode is ReadOnly) {
            return false
        }

        val viewData = viewData.value
        val initialAppointment = (mode as? Edition)?.initialReport

        // A null diagnosis on either side counts as empty, so clearing an empty field is not seen
        // as a change.
        val initialDiagnosis = if (mode is Edition && (mode as Edition).initialReport.diagnosis != null) (mode as Edition).initialReport.diagnosis else StringUtils.EMPTY

        // The blood pressure baseline is what the constructor loaded; before that load finishes it
        // is null.
        val initialSystolic =
            if (mode is Edition && (mode as Edition).bloodPressureData != null) (mode as Edition).bloodPressureData!!.systolicPressure
            else null

        val initialDiastolic =
            if (mode is Edition && (mode as Edition).bloodPressureData != null) (mode as Edition).bloodPressureData!!.diastolicPressure
            else null

        val initialWeight =
            if (mode is Edition && (mode as Edition).weightData != null) (mode as Edition).weightData!!.weight
            else null

        // Documents flagged as deleted count as absent in these diffs, so adding and then deleting
        // a new picture leaves no difference.
        val addedPrescriptions = computePrescriptionsToInsert(viewData.prescriptions)
        val deletedPrescriptions = computePrescriptionsToDelete(viewData.prescriptions)

        val addedExamResults = computeExamResultsToInsert(viewData.examResults)
        val deletedExamResults = computeExamResultsToDelete(viewData.examResults)

        val addedAppointmentToPlan = computeAppointmentToPlanToInsert(viewData.toPlan)
        val deletedAppointmentToPlan = computeAppointmentToPlanToDelete(viewData.toPlan)

        // Is there any difference between the initial values and current ones?
        return !(initialAppointment == viewData.report
                && initialDiagnosis == (viewData.diagnosis ?: StringUtils.EMPTY)
                && initialWeight == viewData.weight
                && initialSystolic == viewData.systolic
                && initialDiastolic == viewData.diastolic
                && addedAppointmentToPlan.isEmpty()
                && deletedAppointmentToPlan.isEmpty()
                && addedPrescriptions.isEmpty()
                && deletedPrescriptions.isEmpty()
                && addedExamResults.isEmpty()
                && deletedExamResults.isEmpty())
    }

    /**
     * Initial prescriptions no longer present unflagged. Example: initial [A, B] and current [A
     * flagged, B, C] give [A].
     */
    private fun computePrescriptionsToDelete(actualPrescriptions: List<AttachedFileData>): List<AttachedFileData> {
        val initialPrescriptions =
            if (mode is Edition) mode.initialReport.prescriptions else emptyList()
        return initialPrescriptions.minus(actualPrescriptions.filter { it.deleteFlag != 1 })
    }

    /**
     * Unflagged current prescriptions not in the initial list. With the same example, [B, C] minus
     * [A, B] gives [C].
     */
    private fun computePrescriptionsToInsert(actualPrescriptions: List<AttachedFileData>): List<AttachedFileData> {
        val initialPrescriptions =
            if (mode is Edition) mode.initialReport.prescriptions else emptyList()
        return actualPrescriptions.filter { it.deleteFlag != 1 }.minus(initialPrescriptions)
    }

    /**
     * Same rule as computePrescriptionsToDelete, applied to exam results.
     */
    private fun computeExamResultsToDelete(actualExamResults: List<AttachedFileData>): List<AttachedFileData> {
        val initialExamResults =
            if (mode is Edition) mode.initialReport.examResults else emptyList()
        return initialExamResults.minus(actualExamResults.filter { it.deleteFlag != 1 })
    }

    /**
     * Same rule as computePrescriptionsToInsert, applied to exam results.
     */
    private fun computeExamResultsToInsert(actualExamResults: List<AttachedFileData>): List<AttachedFileData> {
        val initialExamResults =
            if (mode is Edition) mode.initialReport.examResults else emptyList()
        return actualExamResults.filter { it.deleteFlag != 1 }.minus(initialExamResults)
    }

    /**
     * Planned appointments have no delete flag, so removal from toPlan alone marks them for
     * deletion.
     */
    private fun computeAppointmentToPlanToDelete(actualAppointmentToPlan: List<AppointmentToPlan>): List<AppointmentToPlan> {
        val initialAppointmentToPlan =
            if (mode is Edition) mode.initialReport.appointmentsToPlan else emptyList()
        return initialAppointmentToPlan.minus(actualAppointmentToPlan)
    }

    /**
     * Outside Edition the baseline is empty, so every planned appointment in the view data is an
     * insert.
     */
    private fun computeAppointmentToPlanToInsert(actualAppointmentToPlan: List<AppointmentToPlan>): List<AppointmentToPlan> {
        val initialAppointmentToPlan =
            if (mode is Edition) mode.initialReport.appointmentsToPlan else emptyList()
        return actualAppointmentToPlan.minus(initialAppointmentToPlan)
    }

    /**
     * Precondition: the view data holds a report with a type, as both are read with !!; checkData
     * is separate and is not called here.
     */
    fun save() {
        val report = viewData.value.report!!
        // Reset all the sections that are not managed by the appointment type
        resetInputNonManagedByAppointmentType(report)
        // The report and measures are built only once the current user is available, because the
        // weight needs the user for BMI and body fat.
        subscriptions.add(model.currentUser.flatMap { userData ->
            val data = viewData.value
            // updateAppointment writes the edits into the report held by the view data itself, not
            // into a copy.
            val updatedReport = updateAppointment(data)
            val weightData = updateWeight(updatedReport, data.weight, userData)
            val bloodPressureData = updateBloodPressure(updatedReport, data.systolic, data.diastolic)
            // New planned appointments in Creation have no report uuid yet, so each insert is
            // given the saved report's uuid.
            val appointmentsToPlanToInsert = computeAppointmentToPlanToInsert(data.toPlan)
                    .map {
                        // Give the report uuid to each AppointmentToPlan.
                        it.copy(appointmentReportUUID = updatedReport.uuid)
                    }

            val appointmentsToPlanToDelete = computeAppointmentToPlanToDelete(data.toPlan)
            model.save(updatedReport, weightData, bloodPressureData, appointmentsToPlanToInsert, appointmentsToPlanToDelete)
        }.observeOn(Schedulers.io()).subscribe(
            { result: AppointmentResult ->
                if (result is InsertSucceed) {
                    // Success and failure messages go through publishError, so the view receives
                    // them as a ToastMessage error on the view data.
                    publishError(ToastMessage(R.string.saved_appointment_report_text))
                    reportCoordinator.finish(result.appointment, result.completedTask)
                } else {
                    // Any result other than InsertSucceed is reported as a failed save and the
                    // screen stays open.
                    publishError(ToastMessage(R.string.unable_to_save))
                }
            }) { e ->
            Qlog.e(this, "Unable to update appointment", e)
            publishError(ToastMessage(R.string.unable_to_save))
            FirebaseCrashlytics.getInstance().recordException(e)
        })
    }

    /**
     * Reset the data in function of the managed data for the current type
     */
    internal fun resetInputNonManagedByAppointmentType(report: AppointmentFileData) {
        // Sections come from the report type's layout; every section outside it is cleared.
        // Example: a type without Measures loses weight, systolic and diastolic.
        val nonEditableSections =
                AppointmentReportSection.values().toList()
                        .minus(AppointmentReportLayout.sections(report.type!!))

        nonEditableSections.forEach {
            // The latest value is read on each pass so that each reset builds on the previous one;
            // reading it once before the loop would let the last emission undo earlier clears.
            val actualReportContent = viewData.value
            when (it) {
                AppointmentReportSection.Measures -> {
                    viewData.onNext(
                            actualReportContent.copy(
                                    weight = null,
                                    systolic = null,
                                    diastolic = null
                            )
                    )
                }
                AppointmentReportSection.Prescriptions -> viewData.onNext(
                    actualReportContent.copy(prescriptions = mutableListOf())
                )
                AppointmentReportSection.ExamResults -> viewData.onNext(
                    actualReportContent.copy(examResults = mutableListOf())
                )
                // Notes and appointments to plan are kept whatever the type.
                else -> {}
            }
        }
    }

    /**
     * Copies the editable fields into the view data's report and returns that same object.
     */
    private fun updateAppointment(viewData: AppointmentReportViewData): AppointmentFileData {
        val report = viewData.report!!
        report.diagnosis = viewData.diagnosis
        // Every planned appointment is tied to this report's uuid, including ones created before
        // the report existed.
        report.appointmentsToPlan = viewData.toPlan.map { it.copy(appointmentReportUUID = report.uuid) }
        report.prescriptions = viewData.prescriptions
        report.examResults = viewData.examResults
        return report
    }

    /**
     * Returns null when the weight was cleared; the report's weightUuid is left as it was.
     */
    private fun updateWeight(report: AppointmentFileData, weightValue: Double?, user: UserData): WeightData? {
        // In Edition the loaded record is reused, so the save updates it under its existing uuid.
        var weightData: WeightData? = if (mode is Edition) (mode as Edition).weightData else null
        if (weightValue != null) {
            if (weightData == null) {
                // A new record is dated at the appointment and linked to the report through its
                // uuid.
                weightData = WeightData()
                weightData.date = report.appointmentDate
                report.weightUuid = weightData.uuid
            }
            weightData.weight = weightValue
            // BMI and body fat are computed from the new weight and the current user's data.
            weightData.setIMC(WeightUtils.computeBmi(weightValue, user))
            weightData.setIMG(WeightUtils.computeBfp(weightValue, user))
            return weightData
        }
        return null
    }

    /**
     * Same pattern as updateWeight; a record is returned only when both values are set.
     */
    private fun updateBloodPressure(
        report: AppointmentFileData,
        systolic: Int?,
        diastolic: Int?
    ): BloodPressureData? {
        var bloodPressureData = (mode as? Edition)?.bloodPressureData
        if (systolic != null && diastolic != null) {
            if (bloodPressureData == null) {
                bloodPressureData = BloodPressureData()
                bloodPressureData.date = report.appointmentDate
                report.bloodPressureUuid = bloodPressureData.uuid
            }
            bloodPressureData.systolicPressure = systolic
            bloodPressureData.diastolicPressure = diastolic
            return bloodPressureData
        }
        return null
    }

    /**
     * Verify that the data are valid to save them.
     * If the data are not valid, publish an error
     * @return <code>true</code> if the data is valid
     */
    fun checkData(): Boolean {
        // Checks run in a fixed order and stop at the first failure, so at most one error is
        // published per call.
        val viewData = viewData.value
        if (viewData.weight != null && !WeightUtils.isWeightValid(viewData.weight)) {
            publishError(FieldError(
                    setOf(ReportFields.WEIGHT),
                    R.string.weight_edition_invalid_weight_error
            ))
            return false
        }

        // One blood pressure value without the other is rejected on both fields; for example
        // systolic 120 with no diastolic fails here.
        if ((viewData.systolic != null && viewData.diastolic == null)
                || (viewData.systolic == null && viewData.diastolic != null)) {
            publishError(FieldError(
                    setOf(ReportFields.SYSTOLIC, ReportFields.DIASTOLIC),
                    R.string.appointment_report_blood_pressure_error
            ))
            return false
        }

        // The pair is checked by building a temporary record for the shared blood pressure
        // validator; it is not saved.
        if (viewData.systolic != null && viewData.diastolic != null) {
            val bloodPressureData = BloodPressureData()
            bloodPressureData.systolicPressure=viewData.systolic
            bloodPressureData.diastolicPressure=viewData.diastolic
            if (!BloodPressureDataValidator.isBloodPressureValid(bloodPressureData)) {
                publishError(FieldError(
                        setOf(ReportFields.SYSTOLIC, ReportFields.DIASTOLIC),
                        R.string.appointment_report_blood_pressure_error
                ))
                return false
            }
        }

        return true
    }

    /**
     * Publish an error in the view data
     */
    private fun publishError(fieldError: ErrorType) {
        viewData.onNext(viewData.value.copy(error = fieldError))
    }

    /**
     * Hands documents added since the screen opened, and not flagged as deleted, to the model to
     * purge; in Creation this is every unflagged document.
     */
    fun purgeUnsavedDocuments() {
        val viewData = viewData.value
        val documentsToPurge = Lists.newArrayList<AttachedFileData>()
        documentsToPurge.addAll(computePrescriptionsToInsert(viewData.prescriptions))
        documentsToPurge.addAll(computeExamResultsToInsert(viewData.examResults))
        model.purgeDocuments(documentsToPurge)
    }

    /**
     * Saves the taken picture and adds it to the section of its category.
     */
    private fun savePicture(fileUri: Uri, fileName: String, category: DocumentCategory) {
        // A result with an empty path is treated as a failed attachment, the same as an error.
        subscriptions.add(model.savePicture(fileUri, fileName, category)
                .observeOn(Schedulers.io())
                .subscribe(
                        { attachedFileData ->
                            if (!StringUtils.isEmpty(attachedFileData.path)) {
                                // Picture saved
                                handlePictureSaved(attachedFileData, category)
                            } else {
                                publishError(ToastMessage(R.string.notes_toast_attach_failed))
                            }
                        },
                        { e ->
                            if (e != null) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                            publishError(ToastMessage(R.string.notes_toast_attach_failed))
                        }
                ))
    }

    /**
     * Adds the saved document to the list of its category, pushes the view data and then notifies
     * the matching subject.
     */
    private fun handlePictureSaved(attachedFileData: AttachedFileData, category: DocumentCategory) {
        when (category) {
            DocumentCategory.EXAM_RESULT -> {
                val examResults = viewData.value.examResults
                examResults.add(attachedFileData)
                pushDataUpdate(examResults = examResults)
                addedExamResults.onNext(attachedFileData)
            }
            DocumentCategory.PRESCRIPTION -> {
                val prescriptions = viewData.value.prescriptions
                prescriptions.add(attachedFileData)
                pushDataUpdate(prescriptions = prescriptions)
                addedPrescription.onNext(attachedFileData)
            }
            // Reports hold only prescriptions and exam results, so a NOTE document is logged and
            // not added.
            DocumentCategory.NOTE -> {
                // Reports only hold prescriptions and exam results
                Qlog.wtf(this, "NOTE documents are not managed in reports")
            }
        }
    }

    /**
     * Deletion is soft: the document stays in its list with the delete flag set, and the diffing
     * helpers skip flagged documents.
     */
    fun deletePicture(attachedFileData: AttachedFileData) {
        when (attachedFileData.category) {
            DocumentCategory.PRESCRIPTION -> {
                val prescriptions = viewData.value.prescriptions
                // The document must already be in the list, because indexOf returns -1 otherwise
                // and the indexed set then throws.
                val index = prescriptions.indexOf(attachedFileData)
                attachedFileData.setDelete(1)
                prescriptions[index] = attachedFileData
                pushDataUpdate(prescriptions = prescriptions)
            }
            DocumentCategory.EXAM_RESULT -> {
                val examResults = viewData.value.examResults
                val index = examResults.indexOf(attachedFileData)
                attachedFileData.setDelete(1)
                examResults[index] = attachedFileData
                pushDataUpdate(examResults = examResults)
            }
            else -> {
                // There is no notes in reports
                Qlog.wtf(this, "NOTE documents are not managed in reports")
            }
        }
    }

    /**
     * Cleans the error flag in the viewData
     */
    fun resetError() {
        // Clears only the error and keeps every other field as it is.
        viewData.onNext(viewData.value.copy(error = null))
    }
}
