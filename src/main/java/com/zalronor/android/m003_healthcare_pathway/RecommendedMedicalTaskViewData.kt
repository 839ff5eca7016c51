/*
 * Bundles the pathway mode, the tasks still recommended, and completed tasks grouped by completion
 * period.
 */
package com.zalronor.android.m003_healthcare_pathway

import com.zalronor.android.healthmodule.recommended_medical_task.CompletionPeriod

data class RecommendedMedicalTaskViewData (
    val mode: HealthcarePathwayMode,
    val recommendedTasks: List<RecommendedMedicalTaskData>,
    val completedTasks: Map<CompletionPeriod, Collection<StackableCompletedTask>>)
