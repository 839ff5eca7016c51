/*
 * Lists the completed tasks from a SurgeryCompletedTasksViewModel in a ListView, and shows a
 * no-data layout when that list is empty. The view model must be attached with withViewModel
 * before onResume, because onResume subscribes to its viewData on the main thread. onPause
 * unsubscribes. The first emission creates the adapter, and later ones refresh it in place.
 */
package com.zalronor.android.m003_healthcare_pathway

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import butterknife.BindView
import com.zalronor.android.R
import com.zalronor.android.ViewBinderFragment
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class SurgeryCompletedTasksFragment : ViewBinderFragment() {

    override val layout = R.layout.fragment_completed_medical_tasks
    private lateinit var viewModel: SurgeryCompletedTasksViewModel

    @BindView(R.id.completed_medical_tasks_list)
    lateinit var completedTasksView: ListView

    @BindView(R.id.recommended_medical_tasks_no_data)
    lateinit var noDataLayout: LinearLayout

    @BindView(R.id.no_data_information)
    lateinit var noDataText: TextView

    /**
     * Filled in onResume and unsubscribed in onPause, so updates only reach the views while the
     * fragment is resumed.
     */
    private val subscriptions = ArrayList<Subscription>()

    private var completedTasksAdapter: CompletedTaskAdapter? = null

    init {
        arguments = Bundle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        noDataText.setText(R.string.no_completed_medical_tasks_surgery_description)
        completedTasksView.dividerHeight = 0
        completedTasksView.setDivider(null)
    }

    override fun onResume() {
        super.onResume()
        subscriptions.add(
                viewModel.viewData.observeOn(AndroidSchedulers.mainThread()).subscribe { viewData -> updateView(viewData) })
    }

    private fun updateView(viewData: RecommendedMedicalTaskViewData) {
        // viewData is a BehaviorSubject that replays its current value. On the first resume this
        // runs at least once, with the initial empty list, and builds the adapter. Later emissions
        // reuse it through updateItemMap.
        if (completedTasksAdapter == null) {
            completedTasksAdapter = CompletedTaskAdapter(context!!, viewData.completedTasks, viewData.mode)
            completedTasksView.adapter = completedTasksAdapter
        } else {
            completedTasksAdapter!!.updateItemMap(viewData.completedTasks)
        }
        // The ListView shows noDataLayout only while its adapter has no items.
        if (viewData.completedTasks.isEmpty()) completedTasksView.setEmptyView(noDataLayout)
    }

    /**
     * Must be called before the fragment resumes, since onResume reads the lateinit viewModel.
     */
    fun withViewModel(viewModel: SurgeryCompletedTasksViewModel): SurgeryCompletedTasksFragment {
        this.viewModel = viewModel
        return this
    }

    override fun onPause() {
        super.onPause()
        subscriptions.forEach { it.unsubscribe() }
    }
}
