/*
 * Drives the appointment report list. At construction it loads reports into viewData, it routes
 * item clicks to the report coordinator, and on request it merges a single saved report into the
 * current list, keeping that list sorted with the newest date first.
 */
package com.zalronor.android.m006_appointments.report

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalronor.android.m006_appointments.AppointmentsModel
import com.zalronor.android.m006_appointments.ViewModel
import com.zalronor.android.m006_appointments.model.AppointmentFileData
import com.zalronor.android.tools.Qlog
import javax.inject.Inject
import rx.schedulers.Schedulers

class AppointmentReportListViewModel @Inject constructor(model: AppointmentsModel, reportCoordinator: AppointmentReportCoordinator) : ViewModel<AppointmentReportListViewData>(){

    /**
     * Opens the tapped report; cleanUp sets this to null so the view model stops holding the
     * coordinator.
     */
    var onItemClicked: ((report: AppointmentFileData) -> Unit)? = { reportCoordinator.start(it) }

    init {
        subscriptions.add(
            model.loadAppointmentReports().observeOn(Schedulers.io())
                .subscribe({
                    // A null result is shown as an empty list.
                    viewData.onNext(AppointmentReportListViewData(it ?: emptyList()))
                }, {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    Qlog.e(this, "Error loading appointment reports", it)
                })
        )
    }

    override fun cleanUp() {
        onItemClicked = null
    }

    /**
     * Requires viewData to already hold a value. A report with the same uuid is replaced in place,
     * and any other report is appended, then the list is re-sorted; for example, reports dated 5
     * and 1 plus a new one dated 3 come out in the order 5, 3, 1.
     */
    fun updateList(appt: AppointmentFileData){
        val actualData = viewData.value.reports
        var filteredList = actualData.toMutableList()
        if(filteredList.any { it.uuid == appt.uuid }){
            filteredList = filteredList.map { if(it.uuid == appt.uuid) appt else it }.toMutableList()
        }else{
            filteredList.add(appt)
        }
        if(filteredList.size > 1) {
            filteredList.sortByDescending { it.appointmentDate }
        }
        viewData.onNext(viewData.value.copy(reports = filteredList))
    }

}
