/*
 * Downloads a situation report PDF for one appointment through the user API, writes it to the
 * app's external Downloads folder and opens it in an external PDF viewer, reporting the outcome as
 * a DownloadStatus. downloadSituationReport drives the flow. Inside its mapping step it builds the
 * name with computeSituationReportFileName, records the file in downloadedFiles, writes the
 * response body to disk and then calls openExternalPdfApplication. When the helper is finalized,
 * it tries to delete each file recorded in downloadedFiles.
 */
package com.zalronor.android.m006_appointments.preparation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.common.api.UserApi;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.AppointmentType;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.ZalronorIOUtils;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.date.DateUtils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.schedulers.Schedulers;

public class SituationReportDownloadHelper {

    private UserApi userApi;
    /**
     * Each file is added before the write is attempted, so finalize also tries to delete files
     * whose write failed.
     */
    private List<File> downloadedFiles = Lists.newArrayList();

    @Inject
    public SituationReportDownloadHelper(UserApi userApi) {
        this.userApi = userApi;
    }


    /**
     * Returns an Observable of DownloadStatus. With no selected appointment it is false with
     * appointment_situation_report_generation_is_impossible. A failed write or no viewer gives
     * false with a matching message, and success gives true. An error from the API call is not
     * turned into a status; it reaches the subscriber as onError.
     */
    public Observable<DownloadStatus> downloadSituationReport(Activity appointmentModuleActivity, UserConnectionData currentUser, UserData appointmentOwner, AppointmentFileData selectedAppointment, boolean withMedicalHistory) {

        Context baseContext = appointmentModuleActivity.getBaseContext();

        // The device's time zone offset in minutes, passed along with the request.
        long offSet = DateUtils.getCurrentTimeZoneOffsetInMinutes();

        // Checked before the API call, so no request is made without an appointment.
        if (selectedAppointment == null) {
            return Observable.just(new DownloadStatus(false, R.string.appointment_situation_report_generation_is_impossible));
        }

        // observeOn(Schedulers.io()) makes the map below, including the disk write, run on the io
        // scheduler.
        return userApi.downloadSituationReport(
                currentUser.getSecureToken(),
                offSet,
                appointmentOwner.getUuid(),
                selectedAppointment.getUuid(),
                withMedicalHistory)
                .observeOn(Schedulers.io())
                .map(response -> {
                    // The name is stamped with the current time in the device's default zone.
                    File situationReportFile = new File(baseContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), computeSituationReportFileName(appointmentModuleActivity, selectedAppointment, DateTime.now(DateTimeZone.getDefault())));
                    downloadedFiles.add(situationReportFile);

                    // On a failed write the viewer is not opened and the file stays listed for
                    // deletion.
                    boolean writeInFileWasSuccessful = ZalronorIOUtils.writeResponseBodyToDisk(response, situationReportFile);
                    if (!writeInFileWasSuccessful) {
                        return new DownloadStatus(false, R.string.appointment_file_download_error);
                    } else {

                        // The write succeeded by this point, so a false status here means only
                        // that no viewer could handle the PDF.
                        boolean pdfApplicationWasOpened = openExternalPdfApplication(appointmentModuleActivity, baseContext, situationReportFile);

                        if (!pdfApplicationWasOpened) {
                            return new DownloadStatus(false, R.string.appointment_file_no_pdf_app_found);
                        }

                        return new DownloadStatus(true);
                    }
                });
    }

    /**
     * Exposes the file through the FileProvider whose authority is the package name plus
     * ".fileprovider". It builds an ACTION_VIEW intent typed application/pdf and grants read
     * access to the content URI. The activity is started only when the package manager reports at
     * least one match, which avoids an unhandled intent. It then returns true, and false
     * otherwise.
     */
    private boolean openExternalPdfApplication(Activity appointmentModuleActivity, Context baseContext, File situationReportFile) {
        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setDataAndType(
                FileProvider.getUriForFile(
                        baseContext,
                        baseContext.getApplicationContext().getPackageName() + ".fileprovider",
                        situationReportFile
                ),
                "application/pdf");
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        boolean pdfApplicationWasOpened = false;
        List<ResolveInfo> availableApplications = baseContext.getPackageManager().queryIntentActivities(target, 0);
        if (availableApplications.size() > 0) {
            appointmentModuleActivity.startActivity(target);
            pdfApplicationWasOpened = true;
        }
        return pdfApplicationWasOpened;
    }


    /**
     * Builds label_date, then _type if the appointment's type code maps to an AppointmentType,
     * then _who if who is not blank, then .pdf. Spaces in the type title and in who become
     * underscores. Example: label R, formatted date D, type title "Blood test" and who "A B" give
     * R_D_Blood_test_A_B.pdf; with a blank who it is R_D_Blood_test.pdf.
     */
    public String computeSituationReportFileName(Activity appointmentModuleActivity, AppointmentFileData selectedAppointment, DateTime date) {

        Resources resources = appointmentModuleActivity.getResources();
        String situationReport = resources.getString(R.string.appointment_file_situation_report_file_name);

        String fileNameDate = date.toString(resources.getString(R.string.zalronor_date_time_format_for_files));

        String fileName = situationReport + "_" + fileNameDate;

        Optional<AppointmentType> appointmentTypeHolder = AppointmentType.fromSnomed(selectedAppointment.getAppointmentType());

        if(appointmentTypeHolder.isPresent()){
            AppointmentType appointmentType = appointmentTypeHolder.get();
            String appointmentTypeName = resources.getString(appointmentType.getTitle()).replace(" ", "_");
            fileName += "_" + appointmentTypeName;
        }

        String who = selectedAppointment.getAppointmentWho();
        if (StringUtils.isNotBlank(who)) {
            fileName += "_" + who.replace(" ", "_");
        }

        fileName += ".pdf";

        return fileName;
    }


    /**
     * Tries each recorded file in turn, logging success, a false return from delete, or an
     * exception; one failure does not stop the loop over the rest.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        for (File file : downloadedFiles) {
            try {
                if (file.delete()) {
                    String fileName = file.getName();
                    Qlog.d(SituationReportDownloadHelper.class, "File " + fileName + " successfully deleted");
                } else {
                    String filePath = file.getPath();
                    Qlog.w(SituationReportDownloadHelper.class, "Impossible to delete file " + filePath);
                }
            } catch (Exception e) {
                String filePath = file.getPath();
                Qlog.e(SituationReportDownloadHelper.class, "Impossible to delete file " + filePath, e);
            }
        }
    }

    /**
     * Result of one download: status is true on success, and message holds a string resource id to
     * show, which is 0 when the one-argument constructor is used.
     */
    public class DownloadStatus {
        public final boolean status;
        public final int message;

        public DownloadStatus(boolean status, int message) {
            this.status = status;
            this.message = message;
        }

        public DownloadStatus(boolean status) {
            this.status = status;
            this.message = 0;
        }
    }
}
