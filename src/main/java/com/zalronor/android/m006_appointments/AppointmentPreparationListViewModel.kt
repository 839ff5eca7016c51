/*
 * Feeds the appointment preparation list to a view. On construction it subscribes once to the
 * model's load, observes on the IO scheduler and pushes each emitted list into viewData. Errors
 * are sent to Crashlytics and logged, and emit nothing.
 */
package com.zalronor.android.m006_appointments

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalronor.android.m006_appointments.model.AppointmentFileData
import com.zalronor.android.tools.Qlog
import javax.inject.Inject
import rx.schedulers.Schedulers

class AppointmentPreparationListViewModel @Inject constructor(
  model: AppointmentsModel, coordinator: AppointmentsFlowCoordinator
) : ViewModel<AppointmentPreparationListViewData>() {

  var onItemClicked: ((AppointmentFileData) -> Unit)? = null
  var onSituationReportClicked: ((AppointmentFileData) -> Unit)? = null

  init {
    onItemClicked = coordinator::openAppointmentDetails
    onSituationReportClicked = coordinator::downloadSituationReport

    subscriptions.add(
      model.loadAppointmentPreparation().observeOn(Schedulers.io()).subscribe(
        { appointments ->
          viewData.onNext(AppointmentPreparationListViewData(appointments ?: listOf()))
        },
        { e ->
          FirebaseCrashlytics.getInstance().recordException(e)
          Qlog.e(this, "Error loading appointments preparation", e)
        }
      )
    )
  }

  /**
   * Clears the click callbacks so later clicks do nothing.
   */
  override fun cleanUp() {
    onItemClicked = null
    onSituationReportClicked = null
  }
}
