package com.zalronor.android.m003_healthcare_pathway

import kotlin.Pair

/**
 * A list of completed tasks stacked together. The first task in the list is the top task.
 */
class StackedCompletedTask(val tasks: List<Pair<RecommendedMedicalTaskData, Any?>>)
    : StackableCompletedTask(tasks.first()) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StackedCompletedTask

        // Equality and hash depend only on the whole task list, so two stacks with the same tasks
        // in the same order are equal regardless of which instance holds them.
        if (tasks != other.tasks) return false

        return true
    }

    override fun hashCode(): Int {
        return tasks.hashCode()
    }
}
