/*
 * Shows the user's recommended medical tasks in a list with a fixed header row, grouped into a "to
 * do now" section and a "to do later" section. The view model must be supplied through
 * withViewModel before onResume, and a task code may be put in the arguments through
 * withPreselectedTask. Each emission of the view model's data, observed on the main thread while
 * resumed, rebuilds the section map, pushes it to the adapter and then tries to open the
 * preselected task. A tap on a row in the "to do now" section asks the view model to complete that
 * task.
 */
package com.zalronor.android.m003_healthcare_pathway

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnItemClick

import com.google.common.collect.Iterables
import com.zalronor.android.R
import com.zalronor.android.ViewBinderFragment
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryMedicalTasksAdapter
import com.zalronor.android.healthmodule.surgery.SurgeryGuideSection
import com.zalronor.android.healthmodule.surgery.SurgeryInfo
import com.zalronor.android.tools.Tools

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class SurgeryRecommendedMedicalTasksFragment : ViewBinderFragment() {
    override val layout = R.layout.fragment_recommended_medical_tasks

    init {
        // The bundle is created at construction so withPreselectedTask can write to it before the
        // fragment is attached; the arguments!! reads rely on this.
        arguments = Bundle()
    }

    fun withPreselectedTask(taskCode: String?): SurgeryRecommendedMedicalTasksFragment {
        // A null code leaves the arguments unchanged, so nothing is preselected.
        taskCode?.let { arguments!!.putString("ZALRONOR_TASK_CODE", it) }
        return this
    }

    private val subscriptions = mutableListOf<Subscription>()
    /**
     * Built with mutableMapOf, so it keeps insertion order: "now" before "later".
     * selectPreselectedTask walks it in that order to count rows.
     */
    private var surgeryRecommendedTasks = mutableMapOf<SurgeryGuideSection, Collection<RecommendedMedicalTaskData>>()

    private var surgeryRecommendedMedicalTasksAdapter: SurgeryMedicalTasksAdapter? = null
    private var surgeryInfo : SurgeryInfo? = null
    /**
     * Read in onResume and onItemClick; if withViewModel was not called first, the access throws.
     */
    private lateinit var viewModel: RecommendedMedicalTasksViewModel

    @BindView(R.id.recommended_medical_tasks_list)
    lateinit var taskList: ListView

    @BindView(R.id.recommended_medical_tasks_no_data)
    lateinit var noDataLayout: LinearLayout
    @BindView(R.id.no_data_information)
    lateinit var noDataText: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the host activity is a ZalronorRoboFragmentActivity; any other host throws a
        // ClassCastException here.
        surgeryInfo = (activity as ZalronorRoboFragmentActivity).currentUserConnection.surgeryInfo

        activity?.let {
            val headerView = it.layoutInflater.inflate(R.layout.view_recommended_medical_task_header, taskList, false)
            // The header is not selectable, and it shifts every list position by headerViewsCount.
            taskList.addHeaderView(headerView, null,false)
        }

        noDataText.setText(R.string.no_recommended_medical_tasks_surgery_description)
    }

    override fun onResume() {
        super.onResume()
        viewModel.viewData
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The view is updated first so the section map and the adapter already hold
                    // the new tasks when the preselected code is looked up.
                    this.updateView(it)
                    selectPreselectedTask()
                }
                .let { subscriptions.add(it) }
    }

    /**
     * Runs after each update, because the tasks arrive after onResume. The code is removed once
     * its task is opened, so a later resume does not open it again.
     */
    private fun selectPreselectedTask() {
        val taskCode =
                arguments!!.getString("ZALRONOR_TASK_CODE")

        // A preselected task is opened by simulating a click on its row: each section starts with
        // its own header row, and the list counts its header before the adapter's rows.
        if (!Tools.isNullOrEmpty(taskCode)) {
            var taskPosition = -1
            var sectionPosition = 0
            for ((_, tasks) in surgeryRecommendedTasks) {
                val index = Iterables.indexOf(tasks, { input -> input!!.taskCode == taskCode })
                if (index != -1) {
                    // Example: "now" has 2 tasks and the code matches the first "later" task. The
                    // first pass gives sectionPosition 0+1+2=3, and the second gives 3+1+0=4.
                    taskPosition = sectionPosition + 1 + index
                    break
                }
                sectionPosition += 1 + tasks.size
            }
            if (taskPosition != -1) {
                // With no adapter yet, the code stays in the arguments and is tried again on the
                // next update.
                val adapter = surgeryRecommendedMedicalTasksAdapter ?: return
                arguments!!.remove("ZALRONOR_TASK_CODE")
                val view = adapter.getView(taskPosition, null, taskList)
                // The position passed here includes the list header, which onItemClick subtracts
                // again.
                taskList.performItemClick(view, taskPosition + taskList.headerViewsCount, adapter.getItemId(taskPosition))
            }
        }
    }

    private fun updateView(viewData: RecommendedMedicalTaskViewData) {
        // The sections are rebuilt from scratch on every emission.
        val mapOfTasks = mapTasksWithSection(viewData.recommendedTasks)
        surgeryRecommendedTasks = mapOfTasks.toMutableMap()

        // The adapter is created once with the first map; later emissions only reach it through
        // updateItemMap.
        if (surgeryRecommendedMedicalTasksAdapter == null) {
            surgeryRecommendedMedicalTasksAdapter = SurgeryMedicalTasksAdapter(activity, taskList, mapOfTasks, surgeryInfo)
        }

        if (taskList.adapter == null) {
            taskList.adapter = surgeryRecommendedMedicalTasksAdapter
        }
        surgeryRecommendedMedicalTasksAdapter?.updateItemMap(mapOfTasks)

        if(viewData.recommendedTasks.isEmpty()) {
            taskList.emptyView = noDataLayout
        }
    }

    private fun mapTasksWithSection(tasks: List<RecommendedMedicalTaskData>): Map<SurgeryGuideSection, Collection<RecommendedMedicalTaskData>> {
        val map = mutableMapOf<SurgeryGuideSection, Collection<RecommendedMedicalTaskData>>()

        val tasksTodoNow = tasks.filter { it.creationDate.isBeforeNow }
        // "Now" tasks keep their input order, while "later" tasks are sorted by ascending creation
        // date.
        val tasksTodoLater = tasks.filter { it.creationDate.isAfterNow }.sortedBy { it.creationDate }

        // Empty sections get no entry, so no rows are counted for them when positions are
        // computed.
        if(tasksTodoNow.isNotEmpty())
            map[SurgeryGuideSection(R.string.surgery_recommended_tasks_todo_now)] = tasksTodoNow

        if(tasksTodoLater.isNotEmpty())
            map[SurgeryGuideSection(R.string.surgery_recommended_tasks_todo_later)] = tasksTodoLater

        return map.toMap()
    }

    @OnItemClick(R.id.recommended_medical_tasks_list)
    fun onItemClick(listPosition: Int) {
        // The list counts the header row before the adapter's rows.
        val position = listPosition - taskList.headerViewsCount
        val medicalTaskGuideSection = surgeryRecommendedMedicalTasksAdapter?.getGroupForPosition(position)
        // Only rows in the "to do now" section request completion; a tap elsewhere does nothing.
        if (medicalTaskGuideSection?.textResId == R.string.surgery_recommended_tasks_todo_now) {
            // The adapter's items are pairs, and the second element is the task passed to the view
            // model. A null item makes the !! on the next line throw.
            val selectedMedicalTask = surgeryRecommendedMedicalTasksAdapter?.getItem(position) as Pair<RecommendedMedicalTaskData, RecommendedMedicalTaskData>?
            val task = selectedMedicalTask?.second!!
            viewModel.askForTaskCompletion(task)
        }
    }

    /**
     * Returns this so it can be chained with withPreselectedTask.
     */
    fun withViewModel(viewModel : RecommendedMedicalTasksViewModel) : SurgeryRecommendedMedicalTasksFragment {
        this.viewModel = viewModel
        return this
    }

    override fun onPause() {
        super.onPause()
        // Stops updates from reaching the view while paused; onResume subscribes anew.
        for (subscription in subscriptions) {
            subscription.unsubscribe()
        }
    }
}
