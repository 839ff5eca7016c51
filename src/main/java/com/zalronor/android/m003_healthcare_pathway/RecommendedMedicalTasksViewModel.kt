/*
 * Builds the view state for a healthcare-pathway task screen from recommended and completed tasks,
 * and routes the user's choices to dialogs or edition screens through the actions callback.
 * Completed tasks always go through the same chain: filter by the task-code groups of the current
 * mode, sort newest completion first, join with the current user and connection data, group by
 * period or surgery phase, then stack. Results are pushed into a BehaviorSubject whose latest
 * value also serves as the base for the next update. The mode, that latest value and selectedTask
 * are shared state: a task must be selected by askForTaskCompletion, completeByMeasure,
 * configureSelectedTask or askForCompletionDetail before completeTask can act. Every subscription
 * is appended to a public list, and nothing in this class unsubscribes it.
 */
package com.zalronor.android.m003_healthcare_pathway

import android.content.Intent
import android.os.Parcelable
import com.google.common.base.Predicate
import com.google.common.collect.Iterables
import com.google.common.collect.Ordering
import com.zalronor.android.R
import com.zalronor.android.common.Constants
import com.zalronor.android.common.snomed.SnomedCtGroups
import com.zalronor.android.healthmodule.biology.BiologyEditionActivity
import com.zalronor.android.healthmodule.biology.BiologyHistoryActivity
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureDetailedActivity
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureEditionActivity
import com.zalronor.android.healthmodule.pain.PainDetailedActivity
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedAppointmentFileListActivity
import com.zalronor.android.healthmodule.recommended_medical_task.CompletionPeriod
import com.zalronor.android.healthmodule.surgery.AdmissionDocumentEditionActivity
import com.zalronor.android.healthmodule.surgery.HomeTransportationEditionActivity
import com.zalronor.android.healthmodule.symptom.DeclarationConfiguration
import com.zalronor.android.healthmodule.symptom.PatientDeclarationEditionActivity
import com.zalronor.android.healthmodule.symptom.PatientDeclarationsHistoryActivity
import com.zalronor.android.healthmodule.temperature.TemperatureDetailedActivity
import com.zalronor.android.healthmodule.temperature.TemperatureEditionActivity
import com.zalronor.android.healthmodule.treatment.TreatmentChangeEditionActivity
import com.zalronor.android.healthmodule.treatment.TreatmentEditionActivity
import com.zalronor.android.m006_appointments.model.AppointmentFileData
import com.zalronor.android.m006_appointments.model.AppointmentType
import com.zalronor.android.m006_appointments.report.AppointmentReportEditionActivity
import com.zalronor.android.measure.biology.BiologyData
import com.zalronor.android.measure.blood_pressure.BloodPressureData
import com.zalronor.android.measure.pain.PainDeclaration
import com.zalronor.android.measure.temperature.TemperatureData
import com.zalronor.android.tools.Qlog
import javax.inject.Inject
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

/**
 * mode is mutable and read at the moment each pipeline step runs, through completedTasksPredicate
 * and the mode argument of groupCompletedTask, so a switch of mode also affects a load that is
 * already running.
 */
class RecommendedMedicalTasksViewModel constructor(
    val model: RecommendedMedicalTasksModel,
    var mode: HealthcarePathwayMode,
    private val actions: RecommendedMedicalTasksActions
) {
    /**
     * Replays its last value to each new subscriber, and its value is read by refresh, switch,
     * completion and merge code to build the next state; until the first load succeeds it has no
     * value.
     */
    val viewData = BehaviorSubject.create<RecommendedMedicalTaskViewData>()
    val subscriptions = mutableListOf<Subscription>()
    /**
     * The task the next completeTask call applies to; completeTask clears it whether it succeeds
     * or rejects the date.
     */
    private var selectedTask: RecommendedMedicalTaskData? = null

    init {
        // Starts from empty lists so that copy() in loadTasks fills in both lists while keeping
        // the mode; a failure is only logged, which leaves viewData without any value.
        subscriptions += loadTasks(RecommendedMedicalTaskViewData(mode, emptyList(), emptyMap()))
            .observeOn(Schedulers.immediate())
            .subscribe({ viewData.onNext(it) }, {
                Qlog.e(this, "Impossible to load ${this.mode} healthcare pathways tasks", it)
            })
    }

    /**
     * COMPLETED_ONLY loads only completed tasks and leaves the recommended list of fromViewData
     * unchanged. Other modes use combineLatest, which emits only once both sources have emitted
     * and again whenever either one emits.
     */
    private fun loadTasks(fromViewData: RecommendedMedicalTaskViewData): Observable<RecommendedMedicalTaskViewData> {
        return when (mode) {
            HealthcarePathwayMode.COMPLETED_ONLY -> loadCompletedTask(mode)
                .map { fromViewData.copy(completedTasks = it) }
            else -> Observable.combineLatest(
                loadRecommendedTask(mode),
                loadCompletedTask(mode)
            ) { recommendedTasks, completedTasks ->
                fromViewData.copy(recommendedTasks = recommendedTasks, completedTasks = completedTasks)
            }
        }
    }

    /**
     * For example, with four completed tasks, one outside the mode's groups: three remain, ordered
     * newest completion first. They are joined with the user and surgery info, put in a map keyed
     * by CompletionPeriod, and stacked by RecommendedTasksUtils.
     */
    internal fun loadCompletedTask(mode: HealthcarePathwayMode): Observable<Map<CompletionPeriod, Collection<StackableCompletedTask>>> {
        return model.loadCompletedTaskWithLinkedItem()
            .observeOn(Schedulers.immediate())
            .map {
                Ordering.from(RecommendedMedicalTaskData.BY_COMPLETION_DATE_DESC)
                    .sortedCopy(Iterables.filter(it, completedTasksPredicate))
            }
            .flatMap { completedTasksWithUser(it) }
            .map { groupCompletedTask(mode, it) }
            .map { RecommendedTasksUtils.stackCompletedTasks(mode, it) }
    }

    private fun loadRecommendedTask(mode: HealthcarePathwayMode): Observable<List<RecommendedMedicalTaskData>> {
        return model.loadRecommendedTasks(mode)
            .observeOn(Schedulers.immediate())
    }

    fun refreshLists() {
        // Reloads both lists from the current value, so the mode stored in the view data stays as
        // it was; results are delivered on the io scheduler.
        subscriptions += loadTasks(viewData.value ?: RecommendedMedicalTaskViewData(mode, emptyList(), emptyMap()))
            .observeOn(Schedulers.io())
            .subscribe({ viewData.onNext(it) },
                { Qlog.e(this, "Impossible to load $mode healthcare pathways tasks", it) })
    }

    /**
     * The parameter shadows the property of the same name, so this.mode is what the predicate and
     * later loads read.
     */
    fun switchHealthcarePathway(mode: HealthcarePathwayMode) {
        // Set before loading because loadTasks and completedTasksPredicate both read the property.
        this.mode = mode

        // The base value still carries the previous mode, so the map below stamps the new one on
        // each result.
        subscriptions += loadTasks(viewData.value ?: RecommendedMedicalTaskViewData(mode, emptyList(), emptyMap()))
            .observeOn(Schedulers.io())
            .map { it.copy(mode = mode) }
            .subscribe({ viewData.onNext(it) },
                { Qlog.e(this, "Impossible to load $mode healthcare pathways tasks", it) })
    }

    /**
     * The branches are tried in order and the first match wins, so a task that requires a measure
     * opens its edition screen even if it could also be denied. The chosen action runs once for
     * each minimum date the model emits.
     */
    fun askForTaskCompletion(task: RecommendedMedicalTaskData) {
        selectedTask = task
        subscriptions += model.minimumDateOfACompletedTask
            .doOnNext { minimumDate ->
                when {
                    task.requiresMeasureInput() -> completeByMeasure(task)
                    task.allowsMeasureInput() -> actions.askForMeasureInput(task, minimumDate)
                    task.needsYinYangCompletion() -> actions.askForYinYangCompletion(task)
                    task.canBeDenied() -> actions.askForDeniableCompletion(task)
                    // For this one task code the date dialog is prefilled with the anaesthesia
                    // consultation date from the connection data; if reading that fails, the
                    // dialog opens with no prefilled date.
                    task.taskCode == "CT-398228004" -> {
                        subscriptions += model.connectionData
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                actions.askForDateCompletion(task, it.surgeryInfo.anaesthesiaConsultationDate, minimumDate)
                            }, {
                                Qlog.e(this, "Error retrieving anaesthesia consultation date. Fallback : asking for simple date completion.", it)
                                actions.askForDateCompletion(task, null, minimumDate)
                            })
                    }
                    else -> actions.askForDateCompletion(task, null, minimumDate)
                }
            }.subscribe()
    }

    /**
     * Maps the task code to an edition screen and a request code. The task stays selected even
     * when the code has no entry and nothing opens, so a later completeTask would still act on it.
     */
    fun completeByMeasure(task: RecommendedMedicalTaskData): Unit = with(task) {
        selectedTask = this
        when (taskCode) {
            "CT-56342008" -> {
                actions.openNewScreen(Intent(model.context, TemperatureEditionActivity::class.java)
                    .putExtra("ZALRONOR_EXTRA_TASK_CREATION_DATE", creationDate), Constants.REQUEST_MEASURE_EDIT)
            }
            "CT-46973005" -> {
                actions.openNewScreen(Intent(model.context, BloodPressureEditionActivity::class.java)
                    .putExtra("ZALRONOR_EXTRA_TASK_CREATION_DATE", creationDate), Constants.REQUEST_MEASURE_EDIT)
            }
            "CT-711127009" -> {
                val intent = Intent(model.context, PatientDeclarationsHistoryActivity::class.java)
                    .putExtra("ZALRONOR_EDITION_ACTION", true)
                // The symptom configuration is written into the intent by its own to(intent) call
                // instead of putExtra.
                DeclarationConfiguration.SurgerySymptoms.to(intent)
                actions.openNewScreen(intent, Constants.REQUEST_MEASURE_EDIT)
            }
            "CT-442523003" -> {
                actions.openNewScreen(Intent(model.context, PatientDeclarationEditionActivity::class.java)
                    .putExtra(DeclarationConfiguration::class.java.name, DeclarationConfiguration.SurgeryScarTracking), Constants.REQUEST_MEASURE_EDIT)
            }
            "CT-161647008" -> {
                actions.openNewScreen(Intent(model.context, TreatmentEditionActivity::class.java), Constants.REQUEST_ANTICOAGULANT_TREATMENT)
            }
            "CT-113079009" -> {
                // All three biology entries open the same screen and differ only in the code
                // passed under the snomed-code extra.
                actions.openNewScreen(Intent(model.context, BiologyEditionActivity::class.java)
                    .putExtra("ZALRONOR_SNOMED_CODE", "P3-73414")
                    .putExtra("ZALRONOR_EXTRA_TASK_CREATION_DATE", creationDate), Constants.REQUEST_MEASURE_EDIT)
            }
            "CT-43396009" -> {
                actions.openNewScreen(Intent(model.context, BiologyEditionActivity::class.java)
                    .putExtra("ZALRONOR_SNOMED_CODE", "P3-72980")
                    .putExtra("ZALRONOR_EXTRA_TASK_CREATION_DATE", creationDate), Constants.REQUEST_MEASURE_EDIT)
            }
            "P3-72959" -> {
                actions.openNewScreen(Intent(model.context, BiologyEditionActivity::class.java)
                    .putExtra("ZALRONOR_SNOMED_CODE", "P3-72946")
                    .putExtra("ZALRONOR_EXTRA_TASK_CREATION_DATE", creationDate), Constants.REQUEST_MEASURE_EDIT)
            }
            "CT-704034004" -> {
                actions.openNewScreen(Intent(model.context, TreatmentChangeEditionActivity::class.java),
                    Constants.REQUEST_ANTICOAGULANT_TREATMENT_CHANGE)
            }
            "CT-820071000000100" -> {
                actions.openNewScreen(Intent(model.context, AdmissionDocumentEditionActivity::class.java),
                    Constants.REQUEST_ADMISSION_DOCUMENT)
            }
            "CT-710351004" -> {
                actions.openNewScreen(Intent(model.context, HomeTransportationEditionActivity::class.java),
                    Constants.REQUEST_HOME_TRANSPORTATION)
            }
            else -> {
            }
        }
    }

    /**
     * This is a getter, so it is rebuilt on every access and always matches the current mode.
     * SURGERY keeps only surgery task codes; every other mode accepts common pathway codes,
     * user-entered tasks and appointment types.
     */
    private val completedTasksPredicate: Predicate<Pair<RecommendedMedicalTaskData, Any?>>
        get() = when (mode) {
            HealthcarePathwayMode.SURGERY ->
                RecommendedMedicalTaskData.Predicates.completedWithinGroups(SnomedCtGroups.surgeryTaskCodes)
            else ->
                RecommendedMedicalTaskData.Predicates.completedWithinGroups(
                    SnomedCtGroups.COMMON_HEALTHCARE_PATHWAY_TASKCODES,
                    SnomedCtGroups.USER_ENTERED_COMPLETED_TASKS,
                    AppointmentType.toSnomedList()
                )
        }

    /**
     * Selects a task without opening any dialog, for callers that call completeTask next.
     */
    internal fun configureSelectedTask(task: RecommendedMedicalTaskData) {
        selectedTask = task
    }

    fun completeTask(
        completionDate: LocalDate?,
        linkedItemUUID: String?
    ) {

        // Does nothing when no task is selected. A null completion date skips the date check. A
        // date one day after today is rejected unless the task has one of the two exempt codes.
        selectedTask?.let { taskToComplete ->
            val today = LocalDate.now(DateTimeZone.getDefault())
            // A future completion date is only accepted for these two task codes
            if (completionDate != null && completionDate.isAfter(today) &&
                taskToComplete.taskCode != "CT-8552003" &&
                taskToComplete.taskCode != "CT-408483006"
            ) {
                actions.onCompletionError(R.string.recommended_task_invalid_date)
            } else {
                // The model's returned task and linked item are merged into the existing completed
                // list by uuid, then go through the same filter, sort, group and stack chain as a
                // full load.
                subscriptions += model.completeTask(taskToComplete, completionDate, linkedItemUUID)
                    .observeOn(Schedulers.io())
                    .map { updateCompletedTaskList(it) }
                    .map {
                        Ordering.from(RecommendedMedicalTaskData.BY_COMPLETION_DATE_DESC)
                            .sortedCopy(Iterables.filter(it, completedTasksPredicate))
                    }
                    .flatMap { completedTasksWithUser(it) }
                    .map { groupCompletedTask(mode, it) }
                    .map { RecommendedTasksUtils.stackCompletedTasks(mode, it) }
                    .subscribe({ updatedCompletedTask ->
                        val viewDataValue: RecommendedMedicalTaskViewData = viewData.value
                        // Removes the completed task from the recommended list by uuid.
                        // taskToComplete was captured earlier, so this still works after
                        // selectedTask has been cleared.
                        val updatedRecommendedTasksList = viewDataValue.recommendedTasks
                            .filterNot { recommendedTask -> recommendedTask.uuid == taskToComplete.uuid }
                        val newViewData = viewDataValue.copy(
                            recommendedTasks = updatedRecommendedTasksList,
                            completedTasks = updatedCompletedTask
                        )
                        viewData.onNext(newViewData)
                    }, { Qlog.e(this, "Error completing task $taskToComplete", it) })
            }
            // Runs as soon as the model call is started, not when it finishes, and also after a
            // rejected date, so a retry needs the task to be selected again.
            selectedTask = null
        }
    }

    /**
     * Merges a linked item produced elsewhere into the completed list without touching the
     * recommended list. The merge runs right away, while the argument of just is evaluated, so
     * viewData must already hold a value.
     */
    fun updateCompletedTaskList(recommendedTask: RecommendedMedicalTaskData, linkedItem: Parcelable) {
        subscriptions += Observable.just(updateCompletedTaskList(recommendedTask to linkedItem))
            .map {
                Ordering.from(RecommendedMedicalTaskData.BY_COMPLETION_DATE_DESC)
                    .sortedCopy(Iterables.filter(it, completedTasksPredicate))
            }
            .flatMap { completedTasksWithUser(it) }
            .map { groupCompletedTask(mode, it) }
            .map { RecommendedTasksUtils.stackCompletedTasks(mode, it) }
            .subscribe({ updatedCompletedTask ->
                val viewDataValue: RecommendedMedicalTaskViewData = viewData.value
                viewData.onNext(viewDataValue.copy(completedTasks = updatedCompletedTask))
            }, { Qlog.e(this, "Error updating completed task with $recommendedTask", it) })
    }

    /**
     * Flattens the grouped and stacked state back into raw pairs. A pair with the same uuid is
     * replaced, otherwise the new one is added: with A and B, an updated B gives A and the new B,
     * while C gives A, B and C. Order does not matter here because callers sort again afterwards.
     */
    private fun updateCompletedTaskList(taskWithLinkedItem: Pair<RecommendedMedicalTaskData, Any?>): List<Pair<RecommendedMedicalTaskData, Any?>> {
        val viewDataValue = viewData.value
        val previousTasksWithLinkedItem = viewDataValue.completedTasks.values
            .flatten()
            .map {
                // The when is used as a value and has no else, so these two types are the only
                // kinds of stackable entry it has to handle.
                when (it) {
                    is CompletedTask -> listOf(it.topTask)
                    is StackedCompletedTask -> it.tasks
                }
            }
            .flatten()
        return if (previousTasksWithLinkedItem.any { it.first.uuid == taskWithLinkedItem.first.uuid }) {
            previousTasksWithLinkedItem.map { if (it.first.uuid == taskWithLinkedItem.first.uuid) taskWithLinkedItem else it }
        } else {
            previousTasksWithLinkedItem + taskWithLinkedItem
        }
    }

    /**
     * The branches are tried in order: surgical operations, then a single appointment file, then a
     * stack of tasks with the listed purpose, then single measures shown with their entry
     * highlighted, then deniable tasks, and finally a date dialog to change the completion date.
     * The tapped top task is selected first, so any completion dialog that follows applies to it.
     */
    fun askForCompletionDetail(stackedTasks: StackableCompletedTask, completionPeriod: CompletionPeriod) {
        selectedTask = stackedTasks.topTask.first
        val linkedItem = stackedTasks.topTask.second
        when {
            SnomedCtGroups.surgicalOperationTaskCodes.contains(stackedTasks.topTask.first.taskCode) ->
                actions.openNewScreen(Intent(model.context, SurgeryCompletedTasksActivity::class.java)
                    .putExtra("ZALRONOR_SURGERY_TASK", stackedTasks.topTask.first), 0)
            stackedTasks is CompletedTask && linkedItem is AppointmentFileData ->
                actions.openNewScreen(Intent(model.context, AppointmentReportEditionActivity::class.java)
                    .putExtra("INTENT_EXTRA_APPOINTMENT_FILE", linkedItem)
                    .putExtra("INTENT_EXTRA_APPOINTMENT_REPORT_DISPLAY_ONLY", true), 0)
            "CT-11429006" == stackedTasks.topTask.first.purpose &&
                    stackedTasks is StackedCompletedTask -> {
                // Entries in the stack without a linked item are left out; the screen title is the
                // name of the completion period.
                actions.openNewScreen(Intent(model.context, CompletedAppointmentFileListActivity::class.java)
                    .putParcelableArrayListExtra("INTENT_EXTRA_APPOINTMENT_TYPE_IN_PERIOD", ArrayList(stackedTasks.tasks
                        .filter { it.second != null }
                        .map { it.second as Parcelable }))
                    .putExtra("INTENT_EXTRA_APPOINTMENT_TYPE_IN_PERIOD_TITLE", completionPeriod.toString(model.context)), 0)
            }
            // The highlight extra takes the task's own linkedItem field, not the linked object,
            // while the snomed code comes from the biology data.
            stackedTasks is CompletedTask && linkedItem is BiologyData -> {
                actions.openNewScreen(Intent(model.context, BiologyHistoryActivity::class.java)
                    .putExtra("ZALRONOR_SNOMED_CODE", linkedItem.snomedCode)
                    .putExtra("ZALRONOR_HIGHLIGHT_UUID", stackedTasks.topTask.first.linkedItem), Constants.REQUEST_MEASURE_SHOW_HISTORY)
            }
            stackedTasks is CompletedTask && linkedItem is BloodPressureData -> {
                actions.openNewScreen(Intent(model.context, BloodPressureDetailedActivity::class.java)
                    .putExtra("ZALRONOR_HIGHLIGHT_UUID", stackedTasks.topTask.first.linkedItem), Constants.REQUEST_MEASURE_SHOW_HISTORY)
            }
            stackedTasks is CompletedTask && linkedItem is TemperatureData -> {
                actions.openNewScreen(Intent(model.context, TemperatureDetailedActivity::class.java)
                    .putExtra("ZALRONOR_HIGHLIGHT_UUID", stackedTasks.topTask.first.linkedItem), Constants.REQUEST_MEASURE_SHOW_HISTORY)
            }
            stackedTasks is CompletedTask && linkedItem is PainDeclaration -> {
                actions.openNewScreen(Intent(model.context, PainDetailedActivity::class.java)
                    .putExtra("ZALRONOR_HIGHLIGHT_UUID", stackedTasks.topTask.first.linkedItem), Constants.REQUEST_MEASURE_SHOW_HISTORY)
            }
            stackedTasks.topTask.first.canBeDenied() -> {
                actions.askForDeniableCompletion(stackedTasks.topTask.first)
            }
            else -> {
                subscriptions += model.minimumDateOfACompletedTask
                    .doOnNext { minimumDate ->
                        actions.askForDateCompletion(stackedTasks.topTask.first, null, minimumDate)
                    }
                    .subscribe()
            }
        }
    }

    /**
     * combineLatest waits until both the user and the connection data have emitted, and emits
     * again when either changes, so every chain using this can push new view data later on.
     */
    private fun completedTasksWithUser(elements: List<Pair<RecommendedMedicalTaskData, Any?>>) =
        Observable.combineLatest(model.currentUser, model.connectionData) { userData, connectionData ->
            WithUser(elements, userData, connectionData.surgeryInfo)
        }

    private fun groupCompletedTask(
        mode: HealthcarePathwayMode,
        it: WithUser<List<Pair<RecommendedMedicalTaskData, Any?>>>
    ) = when (mode) {
        // SURGERY mode needs surgeryInfo to be present; if it is null, the !! throws and the error
        // reaches the subscriber's error handler, which logs it.
        HealthcarePathwayMode.SURGERY ->
            RecommendedTasksUtils.indexedBySurgeryPhase(it.elements, it.surgeryInfo!!.surgeryDate)
        else ->
            RecommendedTasksUtils.indexedByPeriod(it.elements, it.userData)
    }

    /**
     * Holds the injected model so that screens supply only the mode and their own actions
     * callback.
     */
    class Factory @Inject constructor(
        val model: RecommendedMedicalTasksModel
    ) {

        fun create(
            mode: HealthcarePathwayMode,
            actions: RecommendedMedicalTasksActions
        ): RecommendedMedicalTasksViewModel =
            RecommendedMedicalTasksViewModel(
                model,
                mode,
                actions
            )

    }

}
