/*
 * Shows completed medical tasks as a list grouped by completion period, with one header row per
 * period and one row per task. The base GroupedElementsArrayAdapter calls bindGroup for headers
 * and bindElement for task rows. bindElement splits on the top task's purpose: one branch handles
 * consultations, and the other branch also shows the task's linked measurement through
 * displayLinkedItem. Each StackableCompletedTask exposes topTask as a pair of task and optional
 * linked item, and a stacked task also carries a task list whose size is shown. The pathway mode
 * only decides which rows are enabled.
 */
package com.zalronor.android.m003_healthcare_pathway

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.common.base.Joiner
import com.zalronor.android.R
import com.zalronor.android.common.snomed.SnomedCtGroups
import com.zalronor.android.healthmodule.biology.BiologyConstants
import com.zalronor.android.healthmodule.biology.BiologyUtils
import com.zalronor.android.healthmodule.pain.AnatomicAreas
import com.zalronor.android.healthmodule.recommended_medical_task.CompletionPeriod
import com.zalronor.android.healthmodule.recommended_medical_task.GroupedElementsArrayAdapter
import com.zalronor.android.m006_appointments.model.AppointmentFileData
import com.zalronor.android.m006_appointments.model.AppointmentType
import com.zalronor.android.measure.biology.BiologyData
import com.zalronor.android.measure.blood_pressure.BloodPressureData
import com.zalronor.android.measure.pain.PainDeclaration
import com.zalronor.android.measure.temperature.TemperatureData
import com.zalronor.android.tools.NumberFormats
import com.zalronor.android.tools.Tools
import java.util.Locale
import org.joda.time.DateTimeZone

/**
 * The header and item layouts are passed to the base adapter as a pair, and mode is read only by
 * isChildEnabled.
 */
class CompletedTaskAdapter(context: Context,
                           tasks: Map<CompletionPeriod, Collection<StackableCompletedTask>>,
                           private val mode: HealthcarePathwayMode)
    : GroupedElementsArrayAdapter<CompletionPeriod, StackableCompletedTask>(
        context,
        Pair(R.layout.view_completed_medical_tasks_header, R.layout.view_completed_medical_task_item), tasks
) {

    /**
     * Runs updateItemMap once during construction, with the same map that was handed to the base
     * constructor.
     */
    init {
        updateItemMap(tasks)
    }

    override fun bindGroup(group: CompletionPeriod, position: Int, view: View) {
        // A header row shows the period's localized label, taken from header().
        val textView = view.findViewById<TextView>(R.id.text)!!
        textView.text = header(group)
    }

    /**
     * The single source of the period label; computeTaskSubtitleText reuses it in lowercase in
     * stacked-task subtitles.
     */
    private fun header(completionPeriod: CompletionPeriod): String =
            completionPeriod.toString(context)

    override fun bindElement(task: StackableCompletedTask, position: Int, view: View) {
        val taskPurposeTextView = view.findViewById<TextView>(R.id.completed_task_purpose)!!
        val taskDateTextView = view.findViewById<TextView>(R.id.completed_task_date)!!
        // The date colour is set on every bind, before the branch is chosen, so both branches
        // share it.
        taskDateTextView.setTextColor(context.resources.getColor(R.color.Zalronor_blue_v2))
        val taskChevronImageView = view.findViewById<ImageView>(R.id.completed_task_chevron)!!
        // Tasks whose purpose equals this fixed code take the consultation branch. Its title comes
        // from the appointment type, its subtitle from computeTaskSubtitleText, and its chevron
        // from whether the task is stacked.
        if (Tools.areEqual(task.topTask.first.purpose, "CT-11429006")) {
            val taskLinkedContentTextView = view.findViewById<TextView>(R.id.completed_task_linked_content)!!
            // The linked-content line is hidden here because the consultation branch never calls
            // displayLinkedItem to set it.
            taskLinkedContentTextView.visibility = View.GONE
            // Maps the task code to an appointment type; if nothing matches, the literal fallback
            // text goes into the title.
            val appointmentType =
                    AppointmentType
                            .fromSnomed(task.topTask.first.taskCode)
            val appointmentTypeText =
                    if (appointmentType.isPresent)
                        context.resources.getString(appointmentType.get().title)
                    else "Unknown SnomedCode";
            taskPurposeTextView.text =
                    context.resources.getString(R.string.recommended_consultation_title, appointmentTypeText)
            taskDateTextView.text =
                    computeTaskSubtitleText(task, position)
            computeConsultationTaskChevronVisibility(task, taskChevronImageView)
        } else {
            // Uses the task's own purpose resource only when it is non-zero and a purpose is set;
            // otherwise it falls back to a resource chosen by task code.
            val purposeResId = task.topTask.first.purposeResId
            val purposeText: Int = if (purposeResId != 0 && task.topTask.first.purpose != null) purposeResId else
                RecommendedMedicalTaskData.getCompletedTaskTextResId(task.topTask.first.taskCode)
            taskPurposeTextView.setText(purposeText)
            // Tasks marked not concerned show a fixed message. Other tasks show the completion
            // date, converted to the device's default zone and formatted as day, full month name
            // and year.
            if (task.topTask.first.isNotConcerned)
                taskDateTextView.setText(R.string.recommended_task_not_concern)
            else
                taskDateTextView.text = task.topTask.first.completionDate.withZone(DateTimeZone.getDefault()).toString("dd MMMM YYYY")
            // Rows outside the consultation branch show the linked item, which is the second
            // element of topTask.
            displayLinkedItem(task.topTask.second, view)
            // The chevron appears only for task codes in the surgical operation set.
            taskChevronImageView.visibility =
                    if (SnomedCtGroups.surgicalOperationTaskCodes.contains(task.topTask.first.taskCode)) View.VISIBLE else View.GONE
        }
    }

    private fun computeConsultationTaskChevronVisibility(task: StackableCompletedTask,
                                                         taskChevronImageView: ImageView) {
        // Stacked consultations show the chevron and single completed ones hide it; any other
        // subtype leaves the visibility as it was.
        when (task) {
            is StackedCompletedTask -> taskChevronImageView.visibility = View.VISIBLE
            is CompletedTask -> taskChevronImageView.visibility = View.GONE
        }
    }

    /**
     * A single task's subtitle is its completion date. A stacked task's subtitle is a count plus
     * the lowercased period label; for example, three stacked tasks fill the count resource with
     * "3" and that label.
     */
    private fun computeTaskSubtitleText(task: StackableCompletedTask,
                                        position: Int): String =
            when (task) {
                is CompletedTask -> task.topTask.first.completionDate.withZone(DateTimeZone.getDefault())
                        .toString("dd MMMM YYYY")
                is StackedCompletedTask -> {
                    // The period is looked up by row position; if none is found, the period text
                    // is empty.
                    val completionPeriod = getGroupForPosition(position)
                    val periodString = if (completionPeriod != null) header(completionPeriod).lowercase(Locale.getDefault()) else ""
                    context.resources.getString(R.string.recommended_task_count, task.tasks.size.toString(), periodString)
                }
            }

    /**
     * Looks up the linked-content line and fills it according to the runtime type of the linked
     * item.
     */
    private fun displayLinkedItem(linkedItem: Any?, parentView: View) {
        val taskLinkedContentTextView =
                parentView.findViewById<TextView>(R.id.completed_task_linked_content)!!
        // Visibility is reset first, so a view that showed content earlier is hidden when the new
        // item is null or of a type not handled below.
        taskLinkedContentTextView.visibility = View.GONE
        when (linkedItem) {
            is TemperatureData -> {
                taskLinkedContentTextView.visibility = View.VISIBLE
                // The Celsius value is formatted with the optional one-digit format.
                taskLinkedContentTextView.text =
                        context.getString(R.string.recommended_completed_linked_temperature,
                                NumberFormats.ONE_DIGIT_OPT_FORMAT.format(linkedItem.celsiusTemperature))
            }
            is PainDeclaration -> {
                taskLinkedContentTextView.visibility = View.VISIBLE
                // if no pain element
                if (linkedItem.painDatas.size == 1
                        && linkedItem.painDatas[0].snomed == "CT-38266002") {
                    taskLinkedContentTextView.text = context.getString(R.string.global_no_pain)
                } else {
                    // Each pain entry becomes one line of location and level. Entries whose code
                    // has no anatomic point are dropped, so the text can end up empty while still
                    // visible.
                    taskLinkedContentTextView.text =
                            Joiner.on("\n").join(
                                    linkedItem.painDatas.mapNotNull { painData ->
                                        val anatomicPoint = AnatomicAreas.getInstance().findPointBySnomed(painData?.snomed)
                                        if (anatomicPoint.isPresent) {
                                            val painLocation = anatomicPoint
                                                    .transform { point -> point?.shortName }
                                                    .or(painData.snomed)
                                            context.getString(R.string.recommended_completed_linked_pain, painLocation, painData.level)
                                        } else null
                                    }
                            )
                }
            }
            is BloodPressureData -> {
                taskLinkedContentTextView.visibility = View.VISIBLE
                // Both pressures are formatted with the no-digit format.
                taskLinkedContentTextView.text =
                        context.getString(R.string.recommended_completed_linked_blood_pressure,
                                NumberFormats.NO_DIGIT_FORMAT.format(linkedItem.systolicPressure),
                                NumberFormats.NO_DIGIT_FORMAT.format((linkedItem.diastolicPressure)))
            }
            is BiologyData -> {
                // A biology item is shown only when the code has both a title resource and a
                // configurator; otherwise the line stays hidden.
                val biologyItemTitleResId = BiologyUtils.getBiologyItemTitleResId(linkedItem.snomedCode)
                val biologyDataConfigurator =
                        BiologyConstants.ALL_BIOLOGY_CONFIGURATORS[linkedItem.snomedCode]
                if (biologyItemTitleResId != 0 && biologyDataConfigurator != null) {
                    taskLinkedContentTextView.visibility = View.VISIBLE
                    // The measure must be non-null. The configurator converts it to display units,
                    // formats it, and supplies the unit resource.
                    taskLinkedContentTextView.text =
                            context.getString(R.string.recommended_completed_linked_biology,
                                    context.getString(biologyItemTitleResId),
                                    biologyDataConfigurator.formatDisplayValue(biologyDataConfigurator.convertToDisplay(linkedItem.measure!!)),
                                    context.getString(biologyDataConfigurator.displayUnitResId))
                }
            }
        }
    }

    /**
     * Every row is disabled in SURGERY_COMPLETED_ONLY. In other modes a row is enabled when its
     * linked item is absent or one of the listed types, so AppointmentFileData rows are enabled
     * even though displayLinkedItem shows nothing for them.
     */
    override fun isChildEnabled(child: StackableCompletedTask) =
            if (mode == HealthcarePathwayMode.SURGERY_COMPLETED_ONLY) false else when (child.topTask.second) {
                null, is BiologyData, is TemperatureData, is PainDeclaration, is BloodPressureData, is AppointmentFileData -> true
                else -> false
            }
}
