/*
 * Downloads the situation report for one appointment file, showing progress, an error message and
 * a retry button on one screen. onCreate reads the file and a with-history flag from the intent
 * and starts at once. With a network, it waits for one sync status (at most 15 seconds) after
 * triggering a sync, then asks SituationReportDownloadHelper for the report (also capped at 15
 * seconds). Without a network, or on any failure or timeout, the progress bar is hidden, a message
 * is shown and retry is offered. Retry resets the views and runs the same path again. All
 * subscriptions are collected in one list and unsubscribed in onDestroy.
 */
package com.zalronor.android.m006_appointments.preparation;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.action_bar.ZalronorActionBar;
import com.zalronor.android.m006_appointments.AppointmentPreparationListFragment;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.sync.SyncService;
import com.zalronor.android.sync.SyncStatus;
import com.zalronor.android.tools.AppTools;
import com.zalronor.android.tools.Qlog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class DocumentDownloadProgressActivity extends ZalronorRoboFragmentActivity {

    /**
     * Injected before onCreate. Used only after the sync wait completes.
     */
    @Inject
    SituationReportDownloadHelper downloadHelper;

    @BindView(R.id.download_document_text)
    TextView downloadDocumentText;
    @BindView(R.id.download_document_progress)
    ProgressBar downloadDocumentProgress;
    @BindView(R.id.download_document_button_retry)
    Button buttonRetry;
    /**
     * Only its first emission is used. The value of the SyncStatus is never inspected; it serves
     * just as the signal to start the download.
     */
    @Inject
    Observable<SyncStatus> syncStatusSubject;
    @Inject
    AppTools appTools;

    /**
     * Grows by one or two entries per attempt, since each retry adds new subscriptions. All are
     * released together in onDestroy.
     */
    private List<Subscription> subscriptions = Lists.newArrayList();
    /**
     * Taken from the launching intent. Each retry reuses it, so it must be present at launch.
     */
    private AppointmentFileData appointmentFile;
    private boolean downloadWithMedicalHistory = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_download_progress);
        ButterKnife.bind(this);

        ZalronorActionBar.init(getActionBar())
                .withBackgroundColor(R.drawable.action_white_layer)
                .withCustomIcon(R.drawable.bt_big_close_grey);

        // Both extras are read before the first download starts, and onFileDownloadClick depends
        // on them being set.
        appointmentFile = getIntent().getParcelableExtra("INTENT_EXTRA_APPOINTMENT_FILE");
        downloadWithMedicalHistory = getIntent().getBooleanExtra("INTENT_EXTRA_SITUATION_REPORT_WITH_HISTORY", false);

        onFileDownloadClick();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                ZalronorUiUtils.hideKeyboard(this);
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Restores the in-progress state that the failure paths replaced, then repeats the whole
     * check, sync and download sequence.
     */
    @OnClick(R.id.download_document_button_retry)
    public void onRetryClick() {
        downloadDocumentProgress.setVisibility(View.VISIBLE);
        downloadDocumentText.setText(R.string.appointment_situation_report_is_generating);
        buttonRetry.setVisibility(View.GONE);

        onFileDownloadClick();
    }

    private void onFileDownloadClick() {
        // Network availability is checked at each attempt, not once at creation. A retry after
        // reconnecting therefore takes the download path.
        handleFileDownload(appTools.isNetworkAvailable(getApplicationContext()));
    }

    private void handleFileDownload(boolean hasInternet) {
        // The subscription is registered before triggerNextPeriodicSync is called, so a status
        // emitted in response to that sync is not missed.
        if (hasInternet) {
            // Wait for the next sync to finish before downloading the report
            subscriptions.add(syncStatusSubject
                    .limit(1)
                    .timeout(15, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(syncStatus -> downloadSituationReport(appointmentFile, downloadWithMedicalHistory),
                        throwable -> {
                            Qlog.e(AppointmentPreparationListFragment.class, "An error occurred listening to sync status", throwable);
                            downloadDocumentProgress.setVisibility(View.GONE);
                            downloadDocumentText.setText(R.string.appointment_file_download_error);
                            buttonRetry.setVisibility(View.VISIBLE);
                        }));

            SyncService.triggerNextPeriodicSync();
        } else {
            downloadDocumentProgress.setVisibility(View.GONE);
            downloadDocumentText.setText(R.string.connection_internet_is_needed);
            buttonRetry.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parameters shadow the fields of the same name, and callers pass those fields.
     */
    private void downloadSituationReport(AppointmentFileData appointmentFile, boolean downloadWithMedicalHistory) {
        subscriptions.add(downloadHelper.downloadSituationReport(
                this,
                getCurrentUserConnection(),
                getCurrentUser(),
                appointmentFile,
                downloadWithMedicalHistory)
                .timeout(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloadStatus -> {
                    // On success nothing changes here: the progress views stay as they are and the
                    // helper's result handles the rest. Only a false status replaces them with the
                    // returned message and the retry button.
                    if (!downloadStatus.status) {
                        downloadDocumentProgress.setVisibility(View.GONE);
                        downloadDocumentText.setText(downloadStatus.message);
                        buttonRetry.setVisibility(View.VISIBLE);
                    }
                }, throwable -> {
                    Qlog.e(AppointmentPreparationListFragment.class, "An error occurred listening to sync status", throwable);
                    downloadDocumentProgress.setVisibility(View.GONE);
                    downloadDocumentText.setText(R.string.appointment_file_download_error);
                    buttonRetry.setVisibility(View.VISIBLE);
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null and already-finished subscriptions are skipped. Every live sync wait or download is
        // cancelled so its callbacks never touch views after destruction.
        for(Subscription subscription : subscriptions) {
            if(subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
