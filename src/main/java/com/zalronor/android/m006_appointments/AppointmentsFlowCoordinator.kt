/*
 * Turns appointment-flow actions into AppointmentsNavigator calls, mostly one to one. The one
 * decision it makes is in openAppointmentDetails, which picks a screen from the appointment's type
 * code.
 */
package com.zalronor.android.m006_appointments

import android.content.Context
import com.zalronor.android.healthmodule.symptom.Symptom
import com.zalronor.android.m006_appointments.model.AppointmentFileData
import com.zalronor.android.m006_appointments.model.AppointmentToPlan
import com.zalronor.android.m006_appointments.model.AppointmentType
import javax.inject.Inject

class AppointmentsFlowCoordinator @Inject internal constructor(
  internal val navigator: AppointmentsNavigator,
  val context: Context
) {
  fun startAppointmentPreparation() {
    navigator.showAppointmentSelectionScreen()
  }

  /**
   * Overload that opens the preparation screen directly for a given appointment; appointmentToPlan
   * is null when omitted.
   */
  fun startAppointmentPreparation(
    updatedAppointment: AppointmentFileData,
    saveInCalendar: Boolean,
    appointmentToPlan: AppointmentToPlan? = null
  ) {
    navigator.showAppointmentPreparationScreen(updatedAppointment, saveInCalendar, appointmentToPlan)
  }

  fun openAppointmentDetails(appointmentFile: AppointmentFileData) {
    val appointmentType = AppointmentType.fromSnomed(appointmentFile.appointmentType)
    // Only a recognised type whose needPreparation() is false opens the information screen. An
    // unrecognised code, where isPresent is false, or a type needing preparation falls to the else
    // branch.
    if (appointmentType.isPresent && !appointmentType.get().needPreparation()) {
      navigator.showAppointmentInformationScreen(appointmentFile)
    } else {
      // Opens preparation with no calendar saving and no plan; this is the only call here that
      // passes a fourth argument (true).
      navigator.showAppointmentPreparationScreen(appointmentFile, false, null, true)
    }
  }

  fun selectAppointmentInformation(appointmentType: AppointmentType, practitioner: String?) {
    navigator.showAppointmentInformationScreen(appointmentType, practitioner)
  }

  fun downloadSituationReport(appointmentFile: AppointmentFileData) {
    navigator.showAskToDownloadSituationReportSheet(appointmentFile)
  }

  fun openPractitionerSelection(practitioner: String) {
    navigator.showPractitionerSelectionScreen(practitioner)
  }

  fun onPractitionerSelected(practitioner: String) {
    navigator.selectPractitioner(practitioner)
  }

  fun openAppointmentTypeSelection() {
    navigator.showAppointmentTypeSelectionScreen()
  }

  fun saveAppointmentInformationForReport(newAppointment: AppointmentFileData) {
    navigator.saveAppointmentInformationForReport(newAppointment)
  }

  fun saveAppointmentInformationForPreparation(
    newAppointment: AppointmentFileData, saveInCalendar: Boolean
  ) {
    navigator.saveAppointmentInformationForPreparation(newAppointment, saveInCalendar)
  }

  fun editAppointmentInformation(appointmentFile: AppointmentFileData, saveInCalendar: Boolean) {
    navigator.editAppointmentInformationScreen(appointmentFile, saveInCalendar)
  }

  fun editSymptoms(currentSymptoms: List<Symptom>) {
    navigator.openSymptomScreen(currentSymptoms)
  }

  fun finish(appointmentFile: AppointmentFileData) {
    // Hands the appointment to saveRealizedEvent, with -1 as the first argument and null as the
    // third.
    navigator.saveRealizedEvent(-1, appointmentFile, null)
  }

  fun updateAppointmentInfo(updatedAppointment: AppointmentFileData) {
    navigator.saveAppointmentInfo(updatedAppointment)
  }

  fun finishError() {
    navigator.finishError()
  }
}
