package com.zalronor.android.m003_healthcare_pathway

import kotlin.Pair

/**
 * A single completed task, shown alone in the list: it is its own top task. The second part of
 * the pair is the item linked to the completion (a measure, an appointment file), or null.
 */
class CompletedTask(val task: Pair<RecommendedMedicalTaskData, Any?>)
    : StackableCompletedTask(task) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CompletedTask

        // Same rule as StackedCompletedTask: equal when the wrapped task and linked item are.
        return task == other.task
    }

    override fun hashCode(): Int {
        return task.hashCode()
    }
}
