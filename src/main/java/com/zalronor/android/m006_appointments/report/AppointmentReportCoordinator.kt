/*
 * Forwards appointment report screen actions to an AppointmentsNavigator, one navigator call per
 * method, so that screens depend on this class and not on navigation directly.
 */
package com.zalronor.android.m006_appointments.report

import android.net.Uri
import com.zalronor.android.common.Constants
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData
import com.zalronor.android.m006_appointments.AppointmentsNavigator
import com.zalronor.android.m006_appointments.model.AppointmentFileData
import javax.inject.Inject

class AppointmentReportCoordinator @Inject constructor(val navigator: AppointmentsNavigator){

    /**
     * A null report starts creating a new report, and a non-null one opens that existing report.
     */
    fun start(report: AppointmentFileData? = null){
        if(report == null)
            navigator.createAppointmentReport()
        else
            navigator.openAppointmentReport(report)
    }

    fun openSituationReportDownloadScreen(report: AppointmentFileData){
        navigator.openSituationReportDownloadScreen(report)
    }

    fun editAppointmentInformation(report: AppointmentFileData?){
        navigator.editAppointmentInformationScreen(report)
    }

    fun addAppointmentToPlan(){
        navigator.showAppointmentTypeSelectionScreen()
    }

    fun openCamera(fileName: String): Uri? = navigator.openCamera(fileName)

    /**
     * Saves with the edited action constant whatever the report's state; completedTask is passed
     * along as given and may be null.
     */
    fun finish(report: AppointmentFileData, completedTask: RecommendedMedicalTaskData? = null){
        navigator.saveRealizedEvent(Constants.EDITION_ACTION_EDITED, report, completedTask)
    }

    fun finishError(){
        navigator.finishError()
    }
}
