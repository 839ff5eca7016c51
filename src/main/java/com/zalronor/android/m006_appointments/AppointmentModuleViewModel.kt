/*
 * Wires the module's four click callbacks to coordinator navigation at construction and clears
 * them in finalize. Both report callbacks bind to the same reportCoordinator::start, so adding a
 * report and opening one take one path.
 */
package com.zalronor.android.m006_appointments

import com.zalronor.android.m006_appointments.model.AppointmentFileData
import com.zalronor.android.m006_appointments.report.AppointmentReportCoordinator
import javax.inject.Inject

class AppointmentModuleViewModel @Inject internal constructor(
    coordinator: AppointmentsFlowCoordinator,
    reportCoordinator: AppointmentReportCoordinator
) {

  var onAddAppointmentPreparationClicked: (() -> Unit)? = null
  var onAddAppointmentReportClicked: ((AppointmentFileData) -> Unit)? = null
  var openAppointmentReport: ((AppointmentFileData) -> Unit)? = null
  var openSituationReportDownloadScreen: ((AppointmentFileData) -> Unit)? = null

  init {
    onAddAppointmentPreparationClicked = coordinator::startAppointmentPreparation
    onAddAppointmentReportClicked = reportCoordinator::start
    openAppointmentReport = reportCoordinator::start
    openSituationReportDownloadScreen = reportCoordinator::openSituationReportDownloadScreen
  }

  /**
   * Runs only when the JVM finalizes this object, so the callbacks stay bound for its whole
   * reachable life; callers must still treat them as nullable.
   */
  protected fun finalize() {
    onAddAppointmentPreparationClicked = null
    onAddAppointmentReportClicked = null
    openAppointmentReport = null
    openSituationReportDownloadScreen = null
  }
}
