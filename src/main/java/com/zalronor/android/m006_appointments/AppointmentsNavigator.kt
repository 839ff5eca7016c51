/*
 * Starts and closes the appointment module's screens for whichever FragmentActivity is currently
 * attached. A screen calls attachActivity before any other method and detachActivity when it goes
 * away. Most methods dereference that activity with !!, so calling them while none is attached
 * throws. Forward methods build an explicit Intent with the appointment file and flags as extras,
 * then start the target for a result under a request code. Return actions put their data in an
 * empty Intent and hand it to finishSucceed, which sets RESULT_OK and closes the current screen.
 */
package com.zalronor.android.m006_appointments

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.zalronor.android.R
import com.zalronor.android.common.Constants
import com.zalronor.android.common.snomed.AppointmentConstants
import com.zalronor.android.common.ui.dialog.ZalronorBottomSheetDialog
import com.zalronor.android.healthmodule.symptom.DeclarationConfiguration
import com.zalronor.android.healthmodule.symptom.PatientDeclarationEditionActivity
import com.zalronor.android.healthmodule.symptom.Symptom
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData
import com.zalronor.android.m006_appointments.information.AppointmentInformationActivity
import com.zalronor.android.m006_appointments.information.AppointmentPractitionerResearchActivity
import com.zalronor.android.m006_appointments.model.AppointmentFileData
import com.zalronor.android.m006_appointments.model.AppointmentToPlan
import com.zalronor.android.m006_appointments.model.AppointmentType
import com.zalronor.android.m006_appointments.preparation.AppointmentPreparationActivity
import com.zalronor.android.m006_appointments.preparation.AppointmentSelectionActivity
import com.zalronor.android.m006_appointments.preparation.AppointmentSituationReportAvailableActivity
import com.zalronor.android.m006_appointments.preparation.AppointmentTypeSelectionActivity
import com.zalronor.android.m006_appointments.preparation.DocumentDownloadProgressActivity
import com.zalronor.android.m006_appointments.report.AppointmentReportEditionActivity

import javax.inject.Inject

class AppointmentsNavigator @Inject constructor() {
    /**
     * The screen used to start and finish activities; null until attachActivity and again after a
     * matching detachActivity.
     */
    private var activity: FragmentActivity? = null

    fun attachActivity(activity: FragmentActivity) {
        this.activity = activity
    }

    /**
     * Clears the reference only when the same activity detaches, so a late detach from an older
     * screen leaves a newer attached one in place.
     */
    fun detachActivity(activity: FragmentActivity) {
        if (activity == this.activity) {
            this.activity = null
        }
    }

    fun showAppointmentSelectionScreen() {
        Intent(activity, AppointmentSelectionActivity::class.java).apply {
            // FLAG_ACTIVITY_NO_HISTORY keeps the selection screen out of the back stack once the
            // user leaves it.
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            activity!!.startActivityForResult(this, Constants.REQUEST_APPOINTMENT_ADD)
        }
    }

    /**
     * Starts the information screen for a new appointment under REQUEST_APPOINTMENT_ADD, the same
     * request code the selection and preparation screens use, so all three results arrive under
     * one code.
     */
    fun showAppointmentInformationScreen(type: AppointmentType, practitioner: String?) {
        Intent(activity, AppointmentInformationActivity::class.java).apply {
            putExtra("INTENT_EXTRA_APPOINTMENT_TYPE", type)
            putExtra("INTENT_EXTRA_APPOINTMENT_PRACTITIONER", practitioner)
            activity!!.startActivityForResult(this, Constants.REQUEST_APPOINTMENT_ADD)
        }
    }

    /**
     * Edits an existing file; the ZALRONOR_EDITION_ACTION extra set to true and
     * REQUEST_APPOINTMENT_INFO_EDITION mark this launch as an edit rather than a creation.
     */
    fun editAppointmentInformationScreen(apptFile: AppointmentFileData, saveInCalendar: Boolean) {
        Intent(activity, AppointmentInformationActivity::class.java).apply {
            putExtra("INTENT_EXTRA_APPOINTMENT_FILE", apptFile)
            putExtra("INTENT_EXTRA_SAVE_REMINDER_IN_CALENDAR", saveInCalendar)
            putExtra("ZALRONOR_EDITION_ACTION", true)
            activity!!.startActivityForResult(this, Constants.REQUEST_APPOINTMENT_INFO_EDITION)
        }
    }

    /**
     * Report variant: a null report sends no file extra at all, while FROM_APPOINTMENT_REPORT is
     * set on every call.
     */
    fun editAppointmentInformationScreen(report: AppointmentFileData?) {
        Intent(activity, AppointmentInformationActivity::class.java).apply {
            report?.let {
                putExtra("INTENT_EXTRA_APPOINTMENT_FILE", it)
            }
            putExtra("INTENT_EXTRA_FROM_APPOINTMENT_REPORT", true)
            activity!!.startActivityForResult(this, Constants.REQUEST_APPOINTMENT_INFO_EDITION)
        }
    }

    /**
     * Uses REQUEST_MEASURE_EDIT, the request code that openAppointmentReport also uses, not one of
     * the appointment codes.
     */
    fun showAppointmentInformationScreen(apptFile: AppointmentFileData) {
        Intent(activity, AppointmentInformationActivity::class.java).apply {
            putExtra("INTENT_EXTRA_APPOINTMENT_FILE", apptFile)
            activity!!.startActivityForResult(this, Constants.REQUEST_MEASURE_EDIT)
        }
    }

    /**
     * The defaults give a plain launch with no calendar reminder, no plan and no edit flag; the
     * plan extra is added only when appointmentToPlan is non-null, so its absence marks the
     * no-plan case.
     */
    fun showAppointmentPreparationScreen(
        apptFile: AppointmentFileData,
        saveInCalendar: Boolean = false,
        appointmentToPlan: AppointmentToPlan? = null,
        isEdition: Boolean = false
    ) {
        Intent(activity, AppointmentPreparationActivity::class.java).apply {
            putExtra("INTENT_EXTRA_APPOINTMENT_FILE", apptFile)
            putExtra("INTENT_EXTRA_SAVE_REMINDER_IN_CALENDAR", saveInCalendar)
            appointmentToPlan?.let {
                putExtra("INTENT_EXTRA_FROM_TO_PLAN_APPOINTMENT", it)
            }
            putExtra("ZALRONOR_EDITION_ACTION", isEdition)
            activity!!.startActivityForResult(this, Constants.REQUEST_APPOINTMENT_ADD)
        }
    }

    /**
     * Both listeners are built here with the history flag fixed to true or false, but a download
     * starts only when one choice is tapped.
     */
    fun showAskToDownloadSituationReportSheet(appointmentFile: AppointmentFileData) {
        ZalronorBottomSheetDialog.of(activity).addTitle(R.string.appointment_file_download_title)
            .addSubtitle(R.string.appointment_file_download_subtitle)
            .addChoice(
                R.string.appointment_file_download_with_history,
                downloadSituationReport(appointmentFile, true)
            )
            .addChoice(
                R.string.appointment_file_download_without_history,
                downloadSituationReport(appointmentFile, false)
            )
            .build()
            .show()
    }

    /**
     * Returns a listener instead of starting at once; activity is read when the click happens, so
     * a screen must still be attached then. The progress screen is started without a result and
     * with NO_HISTORY.
     */
    private fun downloadSituationReport(
        appointmentFile: AppointmentFileData,
        withHistory: Boolean
    ): View.OnClickListener {
        return View.OnClickListener {
            Intent(activity, DocumentDownloadProgressActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                putExtra("INTENT_EXTRA_APPOINTMENT_FILE", appointmentFile)
                putExtra("INTENT_EXTRA_SITUATION_REPORT_WITH_HISTORY", withHistory)
                activity!!.startActivity(this)
            }
        }
    }

    /**
     * The practitioner goes out under the appointmentPersona key, the same key selectPractitioner
     * uses to send the chosen one back.
     */
    fun showPractitionerSelectionScreen(practitioner: String) {
        Intent(activity, AppointmentPractitionerResearchActivity::class.java).apply {
            putExtra("appointmentPersona", practitioner)
            activity!!.startActivityForResult(this, AppointmentConstants.APPOINTMENT_PERSONA_REQUEST)
        }
    }

    fun showAppointmentTypeSelectionScreen() {
        Intent(activity, AppointmentTypeSelectionActivity::class.java).apply {
            activity!!.startActivityForResult(this, AppointmentConstants.APPOINTMENT_TYPE_REQUEST)
        }
    }

    // return action
    fun saveAppointmentInformationForPreparation(
        apptFile: AppointmentFileData,
        saveInCalendar: Boolean
    ) {
        // Sends the edited file and the calendar flag back to the screen that launched this one,
        // then closes it through finishSucceed.
        Intent().apply {
            putExtra("INTENT_EXTRA_APPOINTMENT_FILE", apptFile)
            putExtra("INTENT_EXTRA_SAVE_REMINDER_IN_CALENDAR", saveInCalendar)
            finishSucceed(this)
        }
    }

    // return action
    fun saveAppointmentInformationForReport(newAppointment: AppointmentFileData) {
        // Returns only the file, with no calendar flag, so the receiver reads just
        // INTENT_EXTRA_APPOINTMENT_FILE.
        Intent().apply {
            putExtra("INTENT_EXTRA_APPOINTMENT_FILE", newAppointment)
            finishSucceed(this)
        }
    }

    // return action
    fun selectPractitioner(practitioner: String) {
        Intent().apply {
            putExtra("appointmentPersona", practitioner)
            finishSucceed(this)
        }
    }

    /**
     * The report is always returned. The edition action, the linked item and the completed task
     * are added only when completedTask is non-null, so editionAction is dropped otherwise. The
     * linked item is the same report, put under a second key.
     */
    fun saveRealizedEvent(
        editionAction: Int,
        report: AppointmentFileData,
        completedTask: RecommendedMedicalTaskData?
    ) {
        Intent().apply {
            putExtra("INTENT_EXTRA_APPOINTMENT_FILE", report)
            completedTask?.let {
                putExtra("ZALRONOR_EDITION_ACTION", editionAction)
                putExtra("INTENT_EXTRA_COMPLETED_EVENT_LINKED_ITEM", report)
                putExtra("INTENT_EXTRA_COMPLETED_EVENT", it)
            }
            finishSucceed(this)
        }
    }

    /**
     * Sets RESULT_OK, with the data when one is given, then finishes the attached activity. The
     * reference stays set until detachActivity runs.
     */
    private fun finishSucceed(data: Intent? = null) {
        if (data != null) {
            activity!!.setResult(Activity.RESULT_OK, data)
        } else {
            activity!!.setResult(Activity.RESULT_OK)
        }
        activity!!.finish()
    }

    // return action
    fun finishError() {
        // Constants.RESULT_KO is set as the result code with no data Intent, then the screen
        // closes.
        activity!!.setResult(Constants.RESULT_KO)
        activity!!.finish()
    }

    /**
     * Same shape as saveAppointmentInformationForReport: only the updated file is returned before
     * the screen finishes.
     */
    fun saveAppointmentInfo(updatedAppointment: AppointmentFileData) {
        Intent().apply {
            putExtra("INTENT_EXTRA_APPOINTMENT_FILE", updatedAppointment)
            finishSucceed(this)
        }
    }

    /**
     * RETURN_DATA_TO_CALLER is always true, and SELECTED_SYMPTOMS is added only for a non-empty
     * list. For example, two symptoms give a two-item list of their snomedCode values in list
     * order, and an empty list sends no key at all.
     */
    fun openSymptomScreen(currentSymptoms: List<Symptom>) {
        Intent(activity, PatientDeclarationEditionActivity::class.java).apply {
            val bundle = Bundle()
            bundle.putBoolean("RETURN_DATA_TO_CALLER", true)
            if (currentSymptoms.isNotEmpty()) {
                val selectedSymptoms = ArrayList<String>(currentSymptoms.size)
                currentSymptoms.forEach { selectedSymptoms.add(it.snomedCode) }
                bundle.putStringArrayList("SELECTED_SYMPTOMS", selectedSymptoms)
            }
            putExtras(DeclarationConfiguration.Symptoms.to(bundle))
            activity!!.startActivityForResult(this, Constants.REQUEST_APPOINTMENT_PREPARATION_ADD_SYMPTOM)
        }
    }

    /**
     * Starts a blank report with no file extra, unlike openAppointmentReport, under
     * REQUEST_APPOINTMENT_REPORT_ADD.
     */
    fun createAppointmentReport() {
        Intent(activity, AppointmentReportEditionActivity::class.java).apply {
            activity!!.startActivityForResult(this, Constants.REQUEST_APPOINTMENT_REPORT_ADD)
        }
    }

    fun openAppointmentReport(report: AppointmentFileData) {
        Intent(activity, AppointmentReportEditionActivity::class.java).apply {
            putExtra("INTENT_EXTRA_APPOINTMENT_FILE", report)
            activity!!.startActivityForResult(this, Constants.REQUEST_MEASURE_EDIT)
        }
    }

    /**
     * Inserts an image row titled fileName into external MediaStore and passes its Uri as
     * EXTRA_OUTPUT, so the camera writes the photo there. The Uri is returned even when no camera
     * app resolves, and it is null if the insert fails.
     */
    fun openCamera(fileName: String): Uri? {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, fileName)
        val file = activity!!.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, file)
        // only start the capture when a camera app can handle it
        takePictureIntent.resolveActivity(activity!!.packageManager)?.let {
            activity!!.startActivityForResult(takePictureIntent, Constants.REQUEST_CODE_CAPTURE_IMAGE)
        }
        return file
    }

    /**
     * Started without a result request and with NO_HISTORY, like the download progress screen.
     */
    fun openSituationReportDownloadScreen(report: AppointmentFileData) {
        Intent(activity, AppointmentSituationReportAvailableActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            putExtra("INTENT_EXTRA_APPOINTMENT_FILE", report)
            activity!!.startActivity(this)
        }
    }
}
