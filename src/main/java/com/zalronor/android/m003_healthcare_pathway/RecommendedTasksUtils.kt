/*
 * Groups completed tasks, already paired with their linked records, into completion periods,
 * either by surgery phase relative to a date or by the user's age periods. stackCompletedTasks
 * then turns each period's group into StackableCompletedTask entries, merging
 * appointment-preparation tasks that share a task code.
 */
package com.zalronor.android.m003_healthcare_pathway

import com.google.common.collect.Multimaps
import com.zalronor.android.healthmodule.recommended_medical_task.AgeCompletionPeriod
import com.zalronor.android.healthmodule.recommended_medical_task.CompletionPeriod
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryCompletionPeriod
import com.zalronor.android.zalronor_user.UserData
import org.joda.time.DateTime

object RecommendedTasksUtils {
    /**
     * In GENERAL and COMPLETED_ONLY modes, the first key processes every period at once and
     * returns, so stackedMap is filled only in the other modes. An empty input map returns an
     * empty map.
     */
    fun stackCompletedTasks(mode: HealthcarePathwayMode, map: Map<CompletionPeriod, Collection<Pair<RecommendedMedicalTaskData, Any?>>>): Map<CompletionPeriod, Collection<StackableCompletedTask>> {
        val stackedMap = mutableMapOf<CompletionPeriod, Collection<StackableCompletedTask>>()
        for (k in map.keys) {
            when (mode) {
                HealthcarePathwayMode.GENERAL,
                HealthcarePathwayMode.COMPLETED_ONLY -> {
                    val mapOfStackedAppointmentPreparationTasks = mutableMapOf<CompletionPeriod, Collection<StackableCompletedTask>>()
                    for (p in map.keys) {
                        // Tasks are sorted by completion date, newest first. Because the arguments
                        // are swapped in compareValues, tasks with a null date sort last.
                        val list = (map[p] ?: emptyList()).sortedWith(Comparator { a, b -> compareValues(b.first.completionDate, a.first.completionDate) })
                        val otherCompletedTask = list.filter { it.first.purpose != "CT-11429006" }.map { CompletedTask(it) }

                        // Purpose CT-11429006 tasks are grouped by taskCode. For example, three
                        // tasks with the same code become one StackedCompletedTask, while a code
                        // seen once stays a CompletedTask.
                        val stackableAppointmentPreparationTasks =
                                list.filter { it.first.purpose == "CT-11429006" }
                                        .groupBy { it.first.taskCode }
                                        .mapValues {
                                            if (it.value.size == 1) {
                                                CompletedTask(it.value[0])
                                            } else {
                                                StackedCompletedTask(it.value)
                                            }
                                        }

                        // Non-grouped tasks come first, in date order. They are followed by one
                        // entry per task code, in the order each code first appears in the sorted
                        // list, since groupBy keeps encounter order.
                        mapOfStackedAppointmentPreparationTasks[p] = otherCompletedTask + stackableAppointmentPreparationTasks.values
                    }
                    return mapOfStackedAppointmentPreparationTasks
                }
                else -> {
                    // In other modes, every task becomes its own CompletedTask with no stacking.
                    stackedMap[k] = map[k]!!.map { CompletedTask(it) }
                }
            }
        }
        return stackedMap
    }

    fun indexedBySurgeryPhase(completedTasks: Iterable<Pair<RecommendedMedicalTaskData, Any?>>, dateTime: DateTime): Map<CompletionPeriod, Collection<Pair<RecommendedMedicalTaskData, Any?>>> {
        val provider = SurgeryCompletionPeriod.Provider.of(dateTime)
        // Multimaps.index keeps the input order within each period, and it throws if the provider
        // returns a null period for any task.
        return Multimaps.index(completedTasks) { task -> provider.get(task!!.first) }.asMap()
    }

    fun indexedByPeriod(completedTasks: Iterable<Pair<RecommendedMedicalTaskData, Any?>>, userData: UserData): Map<CompletionPeriod, Collection<Pair<RecommendedMedicalTaskData, Any?>>> {
        val provider = AgeCompletionPeriod.Provider.of(userData)
        // Periods come from the user's data rather than a date. Unlike indexedBySurgeryPhase, a
        // null element passes a null task to the provider instead of failing on the !! operator.
        return Multimaps.index(completedTasks) { task -> provider.get(task?.first) }.asMap()
    }
}
