/*
 * Shows the view model's appointment report list in a ListView, with an empty view when there are
 * no rows. Each viewData emission is observed on the main thread and pushed into one reused
 * adapter. The subscription is made in onActivityCreated, ended in onPause and made again in
 * onResume. A row tap hands its AppointmentFileData to the view model's optional click callback.
 */
package com.zalronor.android.m006_appointments

import android.os.Bundle
import android.view.View
import android.widget.ListView
import butterknife.BindView
import butterknife.OnItemClick
import com.google.common.collect.Lists
import com.zalronor.android.R
import com.zalronor.android.ViewBinderFragment
import com.zalronor.android.m006_appointments.model.AppointmentFileData
import com.zalronor.android.m006_appointments.report.AppointmentReportListViewData
import com.zalronor.android.m006_appointments.report.AppointmentReportListViewModel
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class AppointmentHistoryListFragment :  ViewBinderFragment() {

    override val layout = R.layout.fragment_appointment_history_list

    @Inject
    lateinit var viewModel: AppointmentReportListViewModel

    /**
     * Created on the first emission and reused afterwards, so later emissions refill it instead of
     * replacing it.
     */
    private var adapter: AppointmentListAdapter? = null

    /**
     * Every subscription made in onActivityCreated or onResume is kept here so onPause can end it.
     */
    var subscriptions: MutableList<Subscription> = Lists.newArrayList()

    @BindView(R.id.appointment_history_list)
    lateinit var appointmentHistoryList: ListView;

    @BindView(R.id.noDataView_appointment_history)
    lateinit var noDataView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        // The list shows noDataView whenever the adapter holds no rows.
        appointmentHistoryList.emptyView = noDataView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        subscriptions.add(viewModel.viewData
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewData -> updateView(viewData) })
    }

    private fun updateView(viewData: AppointmentReportListViewData) {
        if (adapter == null) {
            // No click callback is given, so the situation report icon on upcoming rows does
            // nothing when tapped.
            adapter = AppointmentListAdapter(context!!, viewData.reports, null)
            appointmentHistoryList.adapter = adapter
        } else {
            // Reattaches the adapter if the list holds another one, then replaces its contents
            // wholesale.
            if (appointmentHistoryList.adapter !== adapter) {
                appointmentHistoryList.adapter = adapter
            }
            adapter!!.clear()
            adapter!!.addAll(viewData.reports)
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * The item is cast to AppointmentFileData; nothing happens when the view model has no
     * onItemClicked callback.
     */
    @OnItemClick(R.id.appointment_history_list)
    fun onItemClick(position: Int) {
        (appointmentHistoryList.getItemAtPosition(position) as AppointmentFileData)
                .let{data -> viewModel.onItemClicked?.invoke(data)}
    }

    override fun onResume() {
        super.onResume()
        // Skips subscribing when onActivityCreated already did, so the first resume does not add a
        // second subscription.
        if (subscriptions.isEmpty()) {
            subscriptions.add(viewModel.viewData
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { viewData -> updateView(viewData) })
        }
    }

    override fun onPause() {
        super.onPause()
        // Subscriptions are ended and removed, so onResume subscribes again.
        for (subscription in subscriptions) {
            subscription.unsubscribe()
        }
        subscriptions.clear()
    }
}
