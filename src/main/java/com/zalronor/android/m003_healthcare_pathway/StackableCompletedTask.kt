package com.zalronor.android.m003_healthcare_pathway

import kotlin.Pair

/**
 * A completed task (stacked or not).
 */

sealed class StackableCompletedTask(@get:JvmName("getTopTask") val topTask: Pair<RecommendedMedicalTaskData, Any?>) {
}
