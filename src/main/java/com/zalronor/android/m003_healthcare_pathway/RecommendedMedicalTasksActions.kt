/*
 * Declares the callbacks used to prompt the user for each kind of task completion, report a
 * completion error and open another screen.
 */
package com.zalronor.android.m003_healthcare_pathway

import android.content.Intent

import org.joda.time.DateTime

interface RecommendedMedicalTasksActions {
    /**
     * When omitted, completionDate defaults to the current instant at each call.
     */
    fun askForDateCompletion(task: RecommendedMedicalTaskData, completionDate: DateTime? = DateTime.now(), minimumDate: DateTime)
    fun askForYinYangCompletion(task: RecommendedMedicalTaskData)
    fun askForDeniableCompletion(task: RecommendedMedicalTaskData)
    fun askForMeasureInput(task: RecommendedMedicalTaskData, minimumDate: DateTime)
    fun onCompletionError(message: Int)
    fun openNewScreen(intent: Intent, requestCode: Int)
}
