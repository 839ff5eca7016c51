/*
 * Loads the completed surgery tasks for one parent task and publishes them through viewData.
 * Loading starts as soon as the view model is constructed. Tasks are filtered to surgery codes and
 * sorted newest first, then combined with the current user and connection data. Next they are
 * grouped by surgery phase relative to the parent's completion date, and finally stacked. Each
 * result replaces only completedTasks in the current view data.
 */
package com.zalronor.android.m003_healthcare_pathway

import com.google.common.collect.Iterables
import com.google.common.collect.Ordering
import com.zalronor.android.common.snomed.SnomedCtGroups
import com.zalronor.android.tools.Qlog
import javax.inject.Inject
import kotlin.Pair
import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

class SurgeryCompletedTasksViewModel(val model: RecommendedMedicalTasksModel, private val parentTask: RecommendedMedicalTaskData) {
    /**
     * Starts with an empty list in SURGERY_COMPLETED_ONLY mode, so subscribers get a value
     * immediately, before loading finishes.
     */
    val viewData: BehaviorSubject<RecommendedMedicalTaskViewData> =
            BehaviorSubject.create(RecommendedMedicalTaskViewData(HealthcarePathwayMode.SURGERY_COMPLETED_ONLY, emptyList(), emptyMap()))

    val subscriptions = ArrayList<Subscription>()

    init {
        loadTasks()
    }

    private fun loadTasks() {
        // tasksWithUser uses combineLatest, so each new user or connection-data emission repeats
        // the grouping and stacking and can update viewData more than once per load. Errors are
        // only logged, and viewData keeps its last value.
        subscriptions += model.loadCompletedSurgeryTasks(parentTask).observeOn(Schedulers.io())
                .map { elements -> applyOrdering(elements) }
                .flatMap { elements -> tasksWithUser(elements) }
                .map { withUser -> RecommendedTasksUtils.indexedBySurgeryPhase(withUser.elements, parentTask.completionDate) }
                .map { tasksMap -> RecommendedTasksUtils.stackCompletedTasks(HealthcarePathwayMode.SURGERY, tasksMap) }
                .subscribe({ completedTasks ->
                    val data = viewData.value
                    // copy keeps the mode and the other field of the current value and swaps only
                    // the completed tasks.
                    val updatedData = data.copy(completedTasks = completedTasks)
                    viewData.onNext(updatedData)
                }, { Qlog.e(this@SurgeryCompletedTasksViewModel, "Error loading tasks for surgery", it) })
    }

    private fun applyOrdering(elements: List<Pair<RecommendedMedicalTaskData, Any?>>): List<Pair<RecommendedMedicalTaskData, Any?>> {
        // Drops tasks not completed within the surgery code groups, then sorts by completion date,
        // newest first. sortedCopy returns a new list.
        return Ordering.from(RecommendedMedicalTaskData.BY_COMPLETION_DATE_DESC).sortedCopy(Iterables.filter(elements, RecommendedMedicalTaskData.Predicates.completedWithinGroups(SnomedCtGroups.surgeryTaskCodes)))
    }

    private fun tasksWithUser(elements: List<Pair<RecommendedMedicalTaskData, Any?>>): Observable<WithUser<List<Pair<RecommendedMedicalTaskData, Any?>>>> {
        return Observable.combineLatest(
                model.currentUser,
                model.connectionData) { user, connectionData -> WithUser(elements, user, connectionData.surgeryInfo) }
    }

    /**
     * Lets callers build a view model for a chosen parent task, while the model comes from
     * injection.
     */
    class Factory @Inject constructor(val model: RecommendedMedicalTasksModel) {
        fun create(parentTask: RecommendedMedicalTaskData): SurgeryCompletedTasksViewModel {
            return SurgeryCompletedTasksViewModel(model, parentTask)
        }
    }
}
