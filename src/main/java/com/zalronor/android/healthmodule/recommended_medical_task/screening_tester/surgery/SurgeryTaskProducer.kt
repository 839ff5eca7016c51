/*
 * Keeps one recommended surgery task per user up to date as surgery data and task completions
 * arrive. start pairs the latest matching surgery with the latest completed task for the
 * configured reference. scheduleTaskFor asks the configuration whether a task is needed and when
 * it should be created. updateRecommendedTask then replaces the stored uncompleted task in the
 * inherited table and, if a task was built, pushes it to newMedicalTask.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery

import com.google.common.base.Optional
import com.google.common.collect.Sets
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable
import com.zalronor.android.healthmodule.recommended_medical_task.NotNullFiltered
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.MedicalTaskTester
import com.zalronor.android.healthmodule.surgery.SurgeryInfo
import com.zalronor.android.healthmodule.surgery.SurgeryUtils
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData
import com.zalronor.android.zalronor_user.UserData

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import rx.Observable
import rx.Observer
import rx.Subscription

class SurgeryTaskProducer(recommendedMedicalTaskTable: DbRecommendedMedicalTaskTable,
                          val surgeryInfo: Observable<SurgeryInfo>,
                          val newMedicalTask: Observer<RecommendedMedicalTaskData?>,
                          val completedRecommendedTask: Observable<RecommendedMedicalTaskData?>,
                          val purpose: SurgeryPurpose,
                          val configuration: SurgeryTaskConfiguration) : MedicalTaskTester(recommendedMedicalTaskTable) {


    override fun start(user: UserData): Subscription {
        // combineLatest emits only after both sides have emitted. startWith seeds the completion
        // side with the last stored completion, so a matching surgery alone is enough to trigger
        // scheduling. Surgeries are kept only when their SNOMED code equals the purpose's code.
        val combinedLatest = Observable.combineLatest(
                surgeryInfo.filter(NotNullFiltered.notNull()).filter { it.getSnomedCode() == purpose.snomed }.filter(SurgeryUtils.filterNotNullDistinctSurgeryDate()),
                completedRecommendedTask.filter(RecommendedMedicalTaskUtils.onlyTaskRef(configuration.taskRef))
                        .startWith(recommendedMedicalTaskTable.getLastCompletedRecommendedTask(configuration.taskRef, user.id))
                        .map(RecommendedMedicalTaskUtils.mapToMostRecentlyCompleted())
        ) { surgery, completedTask ->
            Pair(surgery, completedTask)
        }

        // The log texts are built once, when start runs, from producedTasks.
        return combinedLatest.doOnSubscribe(RecommendedMedicalTaskUtils.qlogAction(this,
                "(${producedTasks().map { it.taskCode }}) subscribed for ${user.mail}"))
                .doOnUnsubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "(${producedTasks().map { it.taskCode }}) unsubscribed for ${user.mail}"))
                .subscribe {
                    val (surgery, completedTask) = it
                    scheduleTaskFor(user, surgery, completedTask)
                }
    }

    /**
     * When mustScheduleTask is false, the creation date is null and the pending task is removed.
     * Otherwise the date comes from firstTaskCreationDate when nothing has been completed yet, or
     * from nextTaskCreationDate applied to the last completion date.
     */
    internal fun scheduleTaskFor(userData: UserData, surgery: SurgeryInfo, completedTask: RecommendedMedicalTaskData?) {
        val now = DateTime.now(DateTimeZone.UTC)

        val dateOfNextTaskCreation: DateTime?
        if (configuration.mustScheduleTask(surgery, userData)) {
            if (completedTask == null) {
                dateOfNextTaskCreation = configuration.firstTaskCreationDate(surgery, userData)
            } else {
                dateOfNextTaskCreation = configuration.nextTaskCreationDate(completedTask.getCompletionDate(), surgery, userData)
            }
        } else {
            dateOfNextTaskCreation = null
        }
        val taskRef = configuration.taskRef
        val severity = configuration.severity
        val expirationDate = configuration.getExpirationDate(surgery)
        // The expiration date is always computed, but it is only used when a task is actually
        // built. The hospitalization id becomes the task's parent uuid.
        updateRecommendedTask(userData, taskRef, severity, dateOfNextTaskCreation, expirationDate, now, surgery.getHospitalizationId())
    }

    // Without a creation date, the pending task is replaced by nothing
    private fun updateRecommendedTask(
            user: UserData,
            taskRef: TaskRef,
            severity: TaskSeverity,
            creationDate: DateTime?,
            expirationDate: DateTime?,
            nowDate: DateTime,
            parentUuid: String) {
        val task: RecommendedMedicalTaskData? = if (creationDate == null) null else {
            RecommendedMedicalTaskData(taskRef, severity, creationDate, expirationDate, null)
                    .apply { setParentUuid(parentUuid) }
        }
        // The table is updated before the task is emitted, so observers of newMedicalTask receive
        // a task that is already stored. A null task becomes an absent Optional.
        recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(taskRef, Optional.fromNullable(task), nowDate, user.id)
        task?.run { newMedicalTask.onNext(this) }
    }

    /**
     * Returns a one-element set holding the configured reference.
     */
    override fun producedTasks(): Set<TaskRef> {
        return Sets.newHashSet<TaskRef>(configuration.taskRef)
    }
}
