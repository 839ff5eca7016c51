/*
 * Runs one sync pass for a single local user: it asks the server for every change since the user's
 * stored sync marker, applies each change to the matching local table, downloads the files
 * attached to local notes and appointment files, then uploads pending local changes and attached
 * files. The user's lastSyncUUID is the shared state: lastSync reads it and saveLastUUID writes
 * it, once after download and again after a successful upload. Because download runs first and
 * updates the same UserData object, the upload is sent against the freshly saved marker. Progress
 * and the HTTP status are reported as rows inserted into the stub provider's syncMessage path, and
 * observers of the stub provider URI are notified when the pass ends.
 */
package com.zalronor.android.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SyncResult;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.analytics.FirebaseCrashlyticsInitializer;
import com.zalronor.android.common.database.DbAppointmentFileTable;
import com.zalronor.android.common.database.DbAppointmentToPlanTable;
import com.zalronor.android.common.database.DbAttachedFileTable;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbDocumentReadTable;
import com.zalronor.android.common.database.DbMedicationTable;
import com.zalronor.android.common.database.DbNoteTable;
import com.zalronor.android.common.database.DbPainTable;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSleepTable;
import com.zalronor.android.common.database.DbStepsTable;
import com.zalronor.android.common.database.DbStressTable;
import com.zalronor.android.common.database.DbSurveyScoreTable;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.common.database.StubProvider;
import com.zalronor.android.connection.ConnectionService;
import com.zalronor.android.documents.DocumentReadData;
import com.zalronor.android.healthmodule.cholesterol.CholesterolUtils;
import com.zalronor.android.healthmodule.healthscoreboard.Rand36Data;
import com.zalronor.android.healthmodule.temperature.TemperatureUtils;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.AppointmentFileMapper;
import com.zalronor.android.m006_appointments.model.AppointmentToPlan;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.note.models.AttachedFileData;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.measure.pain.PainData;
import com.zalronor.android.measure.stress.Pss14.Pss14Data;
import com.zalronor.android.measure.stress.zung.ZungAnxietyData;
import com.zalronor.android.measure.stress.zung.ZungDepressionData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserDataResult;
import com.zalronor.android.sync.mappers.BiologyDataMapper;
import com.zalronor.android.sync.mappers.BloodPressureDataMapper;
import com.zalronor.android.sync.mappers.MedicationDataMapper;
import com.zalronor.android.sync.mappers.NoteDataMapper;
import com.zalronor.android.sync.mappers.PainDataMapper;
import com.zalronor.android.sync.mappers.Pss14DataMapper;
import com.zalronor.android.sync.mappers.Rand36DataMapper;
import com.zalronor.android.sync.mappers.RecommendedMedicalTaskDataMapper;
import com.zalronor.android.sync.mappers.SleepDataMapper;
import com.zalronor.android.sync.mappers.StepsDataMapper;
import com.zalronor.android.sync.mappers.StressDataMapper;
import com.zalronor.android.sync.mappers.TemperatureDataMapper;
import com.zalronor.android.sync.mappers.TreatmentChangeDataMapper;
import com.zalronor.android.sync.mappers.WeightDataMapper;
import com.zalronor.android.sync.mappers.ZungAnxietyDataMapper;
import com.zalronor.android.sync.mappers.ZungDepressionDataMapper;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Handle the transfer of data between a server and an app, using the Android
 * sync adapter framework.
 */
public class SyncAdapter extends AbstractThreadedSyncAdapter {

    /**
     * Every injected field is filled by the injector after construction, so none of them is usable
     * inside the constructors; onPerformSync relies on injection having completed before the
     * framework calls it.
     */
    @Inject
    DbUserTable userTable;

    @Inject
    DbStepsTable stepsTable;

    @Inject
    DbStressTable stressTable;

    @Inject
    DbBloodPressureTable bloodPressureTable;

    @Inject
    DbWeightTable weightTable;

    /**
     * Holds the queue of pending local changes; uploadMeasures reads the whole queue for a user
     * and clears it only after the server accepts it.
     */
    @Inject
    DbSyncLogItemTable syncLogItemTable;

    /**
     * Holds pending attached-file work keyed by user UUID string; each row carries a delete flag
     * that uploadDocuments uses to choose between posting and deleting on the server.
     */
    @Inject
    DbAttachedFileTable attachedFileTable;

    @Inject
    DbRecommendedMedicalTaskTable recommendedMedicalTaskTable;

    @Inject
    DbDocumentReadTable documentReadTable;

    @Inject
    StepsDataMapper stepsDataMapper;

    @Inject
    StressDataMapper stressDataMapper;

    @Inject
    BloodPressureDataMapper bloodPressureDataMapper;

    @Inject
    WeightDataMapper weightDataMapper;

    @Inject
    DbPainTable painTable;

    @Inject
    PainDataMapper painDataMapper;

    @Inject
    DbNoteTable noteTable;

    @Inject
    NoteDataMapper noteDataMapper;

    @Inject
    DbBiologyTable biologyTable;

    @Inject
    BiologyDataMapper biologyDataMapper;

    @Inject
    DbMedicationTable medicationTable;

    @Inject
    MedicationDataMapper medicationDataMapper;

    /**
     * One table serves three item kinds: TEMPERATURE, SCAR_TRACKING/SYMPTOM_SET and
     * TREATMENT_CHANGE rows are all deleted and inserted here by UUID, and the latest temperature
     * for alerts is read from it too.
     */
    @Inject
    DbSymptomaticDataTable temperatureTable;

    @Inject
    TemperatureDataMapper temperatureDataMapper;

    /**
     * Used for SCAR_TRACKING and SYMPTOM_SET items before they are inserted into temperatureTable.
     */
    @Inject
    TemperatureDataMapper symptomaticDataMapper;

    @Inject
    TreatmentChangeDataMapper treatmentChangeDataMapper;

    @Inject
    TemperatureUtils temperatureUtils;

    @Inject
    DbSleepTable sleepTable;

    @Inject
    Pss14DataMapper pss14DataMapper;

    @Inject
    ZungAnxietyDataMapper zungAnxietyDataMapper;

    @Inject
    ZungDepressionDataMapper zungDepressionDataMapper;

    @Inject
    Rand36DataMapper rand36DataMapper;

    @Inject
    SleepDataMapper sleepDataMapper;

    @Inject
    DbSurveyScoreTable surveyScoreTable;

    /**
     * Maps APPOINTMENT_REPORT items, including the list of planned appointments that
     * insertOrUpdateAppointmentFile writes to appointmentsToPlanTable.
     */
    @Inject
    AppointmentFileMapper reportMapper;

    @Inject
    DbAppointmentFileTable reportTable;

    @Inject
    DbAppointmentToPlanTable appointmentsToPlanTable;

    @Inject
    RecommendedMedicalTaskDataMapper recommendedMedicalTaskDataMapper;

    /**
     * Called once per download pass, after all items are applied, when at least one matching
     * biology item arrived.
     */
    @Inject
    CholesterolUtils cholesterolUtils;

    /**
     * Used only in onPerformSync's finally block to notify observers that local data may have
     * changed.
     */
    private final ContentResolver contentResolver;

    /**
     * Constructor used by the injector; it always enables automatic initialization by delegating
     * with autoInitialize set to true.
     */
    @Inject
    SyncAdapter(Context context) {
        this(context, true);
    }

    /**
     * Instantiates the sync adapter.
     * @param context The context of the app
     * @param autoInitialize Whether initialization sync requests are handled automatically
     */
    public SyncAdapter(Context context, boolean autoInitialize) {
        // Firebase is initialized here, before the Crashlytics setup, so that onPerformSync and
        // downloadMeasures can call FirebaseCrashlytics.getInstance() on the sync thread.
        super(context, autoInitialize);
        contentResolver = context.getContentResolver();
        Qlog.d("SyncAdapter", "CREATED");
        FirebaseApp.initializeApp(context);

        FirebaseCrashlyticsInitializer.init(getContext());
    }

    /**
     * All sync messages go to the same URI, the stub provider's content URI with a syncMessage
     * path segment; the messageType column tells the receiver which kind of message it is.
     */
    private void insertContentValues(final ContentProviderClient provider,
                                     final ContentValues contentValues) {
        final Uri uri = StubProvider.CONTENT_URI.buildUpon().appendPath("syncMessage").build();
        try {
            // A RemoteException from the provider is swallowed so that a failed status message
            // never interrupts the data sync itself.
            provider.insert(uri, contentValues);
        } catch (RemoteException e) {
            // ignore
        }
    }

    /**
     * Reports the server's HTTP status as a message of type responseCode carrying the integer
     * code, for example 200 after a normal diff request.
     */
    private void insertHttpStatus(final ContentProviderClient provider, final int httpStatusCode) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("messageType", "responseCode");
        contentValues.put("responseCode", httpStatusCode);
        insertContentValues(provider, contentValues);
    }

    /**
     * Sends a message with only a type and no payload, used for the dataUpdateStart and
     * dataUpdateStop markers around the download.
     */
    private void insertMessageType(final ContentProviderClient provider, final String messageType) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("messageType", messageType);
        insertContentValues(provider, contentValues);
    }

    /**
     * Called by the framework on its worker thread for each sync request. The extras must carry
     * USER_UUID and ZALRONOR_SECURE_TOKEN; the order is diff request, optional profile refresh,
     * measure download, file download, measure upload, file upload, then status report. Any
     * exception stops the remaining steps but still reaches the finally notification.
     */
    @Override
    public void onPerformSync(
            final Account account,
            final Bundle extras,
            final String authority,
            final ContentProviderClient provider,
            final SyncResult syncResult) {

        // An empty bundle returns before the try block, so in this case observers are not
        // notified; any non-empty bundle goes through the full pass.
        if (extras.isEmpty()) {
            return;
        }

        ZalronorSynchronizationService.SyncLog serverItems;
        final String userUuid = extras.getString("USER_UUID");
        // Tags Crashlytics reports from this pass with the user's UUID so per-item failures logged
        // later can be traced to the user.
        FirebaseCrashlytics.getInstance().setUserId(userUuid);

        try {
            UserData userData = userTable.getUser(userUuid);

            // An unknown user ends the pass early; the return is inside the try, so the finally
            // notification still runs.
            if (userData == null) {
                Qlog.e(this, String.format("sync aborted - Unknown User (null)"));
                return;
            }

            Qlog.i(this, String.format("Performing Sync on account %s (%s)", userUuid,
                                       userData.getName()));

            final String authToken = extras.getString("ZALRONOR_SECURE_TOKEN");

            // UUID.fromString throws IllegalArgumentException if the stored UUID is malformed,
            // which lands in the generic catch and skips the whole pass.
            final ZalronorSynchronizationService syncService =
                    new ZalronorSynchronizationService(UUID.fromString(userData.getUuid()), authToken);
            // lastSync returns null when the user has never synced, so the first request asks for
            // the diff with no marker.
            serverItems = syncService.getDiffItemsSince(lastSync(userData));

            // The profile is refreshed from the API only when the diff is non-null, not an error
            // and not empty, so an idle sync costs one request instead of two.
            if (serverItems != null && !serverItems.isError() && !serverItems.isEmpty()) {

                final UserDataResult userDataResult =
                        ConnectionService.getUserDataFromApi(userData.getUuid(), authToken);
                if (userDataResult.isSuccess() && userDataResult.getUser() != null) {
                    // The API result has no local row id, so the local id is copied onto it first;
                    // updateUser then overwrites the existing row instead of missing it, and the
                    // refreshed object replaces userData for the rest of the pass.
                    userDataResult.getUser().setId(userData.getId());
                    userTable.updateUser(userDataResult.getUser());
                    userData = userDataResult.getUser();
                }
            }

            // The start and stop markers bracket only the measure and document downloads and use
            // the same condition as the profile refresh, so receivers see a matching pair or
            // neither.
            if (serverItems != null && !serverItems.isError() && !serverItems.isEmpty()) {
                insertMessageType(provider, "dataUpdateStart");
            }

            // Download Zalronor Server data
            downloadMeasures(serverItems, userData);
            // Download Attached Files from Note and Appointment File
            downloadDocuments(userData, syncService);
            // downloadDocuments runs whatever the diff returned, so attachments of existing local
            // notes and appointment files are fetched even on a sync with no new items.
            if (serverItems != null && !serverItems.isError() && !serverItems.isEmpty()) {
                insertMessageType(provider, "dataUpdateStop");
            }

            // Upload all local measures to the server
            uploadMeasures(userData, syncService);
            // Upload all local Attached Files
            uploadDocuments(userUuid, syncService);
            // The status is reported whenever the diff object exists, including error responses,
            // so a receiver can react to a failed request; a null diff reports nothing.
            if (serverItems != null) {
                insertHttpStatus(provider, serverItems.responseCode);
            }

            Qlog.i(this, String.format("sync terminated for account %s (%s)", userUuid,
                                       userData.getName()));

        } catch (final SQLException e) {
            // SQLException is logged separately from other failures; in both cases the remaining
            // steps are skipped and no status code is sent.
            Qlog.e(this, "SQLException in SyncAdapter", e);
        } catch (final Exception e) {
            Qlog.e(this, "Other exception in SyncAdapter", e);
        } finally {
            // The third argument false means this notification does not itself request a network
            // sync, so observers refresh without starting another pass.
            contentResolver.notifyChange(StubProvider.CONTENT_URI, null, false);
        }

    }

    /**
     * Walks every local note and every appointment file of the user and downloads each attached
     * file; appointment files contribute both their prescriptions and their exam results.
     */
    private void downloadDocuments(final UserData userData,
                                   final ZalronorSynchronizationService syncService) {
        final List<NoteData> listNoteData = noteTable.getAllNotes(userData.getId());
        if (!listNoteData.isEmpty()) {
            for (final NoteData noteData : listNoteData) {
                downloadAttachedFiles(noteData.getAttachedFiles(), syncService);
            }
        }

        final List<AppointmentFileData> listAppointmentFileData =
                reportTable.getAllAppointmentFiles(userData.getId(), null);
        if (!listAppointmentFileData.isEmpty()) {
            for (final AppointmentFileData appointmentFileData : listAppointmentFileData) {
                downloadAttachedFiles(appointmentFileData.getPrescriptions(), syncService);
                downloadAttachedFiles(appointmentFileData.getExamResults(), syncService);
            }
        }
    }

    /**
     * Each file is attempted once per pass; a result of -1 is logged with the file UUID and the
     * loop continues with the next file, so one failure does not block the others.
     */
    private void downloadAttachedFiles(final List<AttachedFileData> attachedFileDatas,
                                       final ZalronorSynchronizationService syncService) {
        for (final AttachedFileData attachedFileData : attachedFileDatas) {
            final long result = syncService.getAttachedFile(getContext(), attachedFileData);
            if (result == -1) {
                Qlog.e(this, "Error while Downloading file : " + attachedFileData.getUuid());
            }
        }
    }

    /**
     * Processes the pending attached-file queue for the user. A row leaves the queue only after
     * the server confirms the post or delete; any other outcome keeps it so the next sync tries
     * again.
     */
    private void uploadDocuments(final String currentUserUUId,
                                 final ZalronorSynchronizationService syncService) {
        final List<AttachedFileData> listAttachedFileData =
                attachedFileTable.getAllAttachedFile(currentUserUUId);

        if (!listAttachedFileData.isEmpty()) {
            for (final AttachedFileData item : listAttachedFileData) {
                switch (item.getDeleteFlag()) {
                    // Delete flag 0 means the file still has to be posted to the server.
                    case 0:
                        Qlog.v(this, "**** Uploading Attached File to Zalronor WebService");
                        switch (syncService.postAttachedFile(getContext(), item)) {
                            // CREATED and NOT_MODIFIED both mean the server holds the file, so the
                            // pending row is removed; any other result keeps the row queued.
                            case CREATED:
                            case NOT_MODIFIED:
                                attachedFileTable.deleteAttachedFile(item.getUuid());
                                break;
                            case ERROR:
                                Qlog.e(this, "Impossible to create documents on the server.");
                            default:
                                break;
                        }
                        break;
                    // Flag 1 and every other value are handled as a server-side delete; a return
                    // of 0 from deleteAttachedFile means success and removes the pending row, any
                    // other value keeps it.
                    case 1:
                    default:
                        Qlog.v(this, "**** Deleting Attached File to Zalronor WebService");
                        if (syncService.deleteAttachedFile(item) == 0) {
                            attachedFileTable.deleteAttachedFile(item.getUuid());
                        } else {
                            Qlog.e(this, "Impossible to delete documents on the server.");
                        }
                }
            }
        }
    }

    /**
     * Sends all pending change-log items for the user in one request, tagged with the current sync
     * marker. A non-null UUID in the reply means the server accepted the batch: the queue is
     * cleared and the reply becomes the new marker. A null reply leaves both untouched, so the
     * same items are resent on the next pass.
     */
    private void uploadMeasures(final UserData userData,
                                final ZalronorSynchronizationService syncService) {
        // Get Local items to upload :
        final List<SyncLogItemData> itemsToSend =
                syncLogItemTable.getAllSyncLogItem(userData.getUuid());

        // With an empty queue no request is made and the marker is not changed.
        if (!itemsToSend.isEmpty()) {
            Qlog.v(this, "**** Uploading measures data to Zalronor WebService");
            final UUID returnedUUID = syncService.postLocalItems(lastSync(userData), itemsToSend);

            if (returnedUUID != null) {
                syncLogItemTable.deleteAllSyncLogItem(userData.getUuid());
                saveLastUUID(returnedUUID, userData);
            }
        }
    }

    /**
     * Applies the server diff to local tables item by item and then advances the sync marker.
     * Counters are logged first, even for a null or failed diff. Each item is handled inside its
     * own try, so a failing item is logged to Crashlytics and skipped while the rest still apply.
     * Alerts are sent at most once per pass, after every item is stored, so they see the final
     * table contents.
     */
    private void downloadMeasures(final ZalronorSynchronizationService.SyncLog serverItems,
                                  final UserData userData) {

        new DownloadSyncCounters(serverItems).logResults();

        // Null, error and empty diffs stop here without saving a marker, so the next pass asks
        // again from the same point.
        if (serverItems == null || serverItems.isError() || serverItems.isEmpty()) {
            return;
        }

        Qlog.v(this, String.format("**** Downloading measures data from Zalronor WebService "
                                   + "(%d new values)", serverItems.items.size()));

        // These flags collect whether any item in the batch calls for an alert, so three matching
        // items still produce a single alert after the loop.
        boolean biologyChanged = false;
        boolean temperatureChanged = false;

        for (final SyncLogItemData syncLogItemData : serverItems.items) {
            try {
                // Dispatches on the item's type string; a type not listed here matches no case and
                // the item is skipped silently.
                switch (syncLogItemData.getType()) {

                    case "A":
                        insertOrUpdateSteps(userData, syncLogItemData);
                        break;

                    case "S":
                        insertOrUpdateStresses(userData, syncLogItemData);
                        break;

                    case "SLEEP":
                        insertOrUpdateSleeps(userData, syncLogItemData);
                        break;

                    case "W":
                        insertOrUpdateWeights(userData, syncLogItemData);
                        break;

                    case "BLOOD_PRESSURE":
                        insertOrUpdateBloodPressure(userData, syncLogItemData);
                        break;

                    case "N":
                        insertOrUpdateNotes(userData, syncLogItemData);
                        break;

                    // The item is mapped a second time here only to read its SNOMED code; the flag
                    // is set when the code equals the fixed value, whether the item's action is an
                    // update or a delete.
                    case "BIOLOGY":
                        insertOrUpdateBiology(userData, syncLogItemData);
                        final BiologyData data = biologyDataMapper.map(syncLogItemData);
                        if (data != null &&
                            Tools.areEqual(data.getSnomedCode(), "P3-73414")) {
                            biologyChanged = true;
                        }
                        break;

                    case "PAIN":
                        insertOrUpdatePain(userData, syncLogItemData);
                        break;

                    case "MEDICATION":
                        insertOrUpdateMedication(userData, syncLogItemData);
                        break;

                    case "PSS14":
                        insertOrUpdatePss14(userData, syncLogItemData);
                        break;

                    case "ZUNG_ANXIETY":
                        insertOrUpdateZungAnxiety(userData, syncLogItemData);
                        break;

                    case "ZUNG_DEPRESSION":
                        insertOrUpdateZungDepression(userData, syncLogItemData);
                        break;

                    // All eight RAND36 subscale types share one handler; the handler uses the type
                    // again to tell the subscales apart when it looks up an existing score.
                    case "RAND36_BP":
                    case "RAND36_GH":
                    case "RAND36_MH":
                    case "RAND36_PF":
                    case "RAND36_RE":
                    case "RAND36_RP":
                    case "RAND36_SF":
                    case "RAND36_VT":
                        insertOrUpdateRand36(userData, syncLogItemData);
                        break;

                    // The flag is set for every temperature item, so any temperature change
                    // triggers one alert check with the latest stored temperature.
                    case "TEMPERATURE":
                        insertOrUpdateTemperature(userData, syncLogItemData);
                        temperatureChanged = true;
                        break;

                    case "SCAR_TRACKING":
                    case "SYMPTOM_SET":
                        insertOrUpdateSymptomatic(userData, syncLogItemData);
                        break;

                    // A TREATMENT_CHANGE item is written twice: first as a symptomatic row, then
                    // through the completed-task handler into the recommended medical task table.
                    case "TREATMENT_CHANGE":
                        insertOrUpdateTreatmentChange(userData, syncLogItemData);
                        // no break, we want to continue
                    case "COMPLETED_TASK":
                        insertOrUpdateCompletedTask(userData, syncLogItemData);
                        break;

                    case "APPOINTMENT_REPORT":
                        insertOrUpdateAppointmentFile(userData, syncLogItemData);
                        break;

                    case "DOCUMENT_READ":
                        insertOrUpdateDocumentRead(userData, syncLogItemData);
                        break;

                }
            } catch (final Exception ex){
                // A null action, malformed UUID, unparsable date or mapper error thrown by any
                // handler ends up here; the item's UUID and type are logged with the exception and
                // the loop moves on to the next item.
                final String message = String.format(
                        "[AndroidSync] item %s (type %s) ignored because of %s",
                        syncLogItemData.getUuid(),
                        syncLogItemData.getType(),
                        ex.getMessage()
                );
                FirebaseCrashlytics.getInstance().log(message);
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }

        // The marker is advanced even if some items failed above, so skipped items are not
        // requested again on later passes.
        saveLastUUID(serverItems.syncUUID, userData);

        // send biology changed alert notification if there is at least one cholesterol measure
        if (biologyChanged) {
            // Runs after all biology rows are stored, so the alert logic reads the complete set of
            // new values from biologyTable and bloodPressureTable.
            cholesterolUtils.sendAlarmOrAlert(null, userData, biologyTable, bloodPressureTable);
        }

        // send temperature changed alert notification if there is at least one temperature measure
        if (temperatureChanged) {
            // The latest temperature is read after the loop, so with several incoming temperatures
            // the alert is based on the newest stored one, not on each item.
            temperatureUtils.dispatchTemperatureAlert(null, userData, temperatureTable,
                                                      temperatureTable.getLastTemperature(userData.getId()));
        }
    }


    /**
     * Pain is replaced wholesale: every pain row stored under the item's UUID is deleted, and rows
     * are saved again only for action U. For example, an update carrying three pain entries
     * removes the old rows and stores those three, while a D item, or any other action, leaves
     * nothing under that UUID.
     */
    private void insertOrUpdatePain(final UserData userData, final SyncLogItemData syncLogItemData) {

        // Delete all
        deletePainDatas(userData, syncLogItemData.getUuid());

        // Save all
        if (syncLogItemData.getAction().equals("U")) {
            savePainDatas(userData, syncLogItemData);
        }
    }

    /**
     * Delete then reinsert by UUID gives update semantics without checking for an existing row;
     * for action D only the delete happens. UUID.fromString throws on a non-UUID item id, which
     * the download loop catches.
     */
    private void insertOrUpdateTemperature(final UserData userData,
                                           final SyncLogItemData syncLogItemData) {

        // Delete the temperature
        temperatureTable
                .deleteSymptomaticData(UUID.fromString(syncLogItemData.getUuid()), userData.getId());

        //Save it
        if (syncLogItemData.getAction().equals("U")) {
            temperatureTable
                    .insertSymptomaticData(temperatureDataMapper.map(syncLogItemData), userData.getId());
        }
    }

    /**
     * Same delete-then-insert rule as temperature, in the same table, but mapped with
     * symptomaticDataMapper; it serves both SCAR_TRACKING and SYMPTOM_SET items.
     */
    private void insertOrUpdateSymptomatic(final UserData userData,
                                           final SyncLogItemData syncLogItemData) {

        // Delete the symptomatic entry first
        temperatureTable
                .deleteSymptomaticData(UUID.fromString(syncLogItemData.getUuid()), userData.getId());

        //Save it
        if (syncLogItemData.getAction().equals("U")) {
            temperatureTable.insertSymptomaticData(
                    symptomaticDataMapper.map(syncLogItemData), userData.getId());
        }
    }

    /**
     * Stores the treatment change as a symptomatic row using the same delete-then-insert rule;
     * downloadMeasures then also passes the item to insertOrUpdateCompletedTask.
     */
    private void insertOrUpdateTreatmentChange(final UserData userData,
                                               final SyncLogItemData syncLogItemData) {

        // Delete first
        temperatureTable
                .deleteSymptomaticData(UUID.fromString(syncLogItemData.getUuid()), userData.getId());

        // then save
        if (syncLogItemData.getAction().equals("U")) {
            temperatureTable.insertSymptomaticData(
                    treatmentChangeDataMapper.map(syncLogItemData), userData.getId());
        }
    }

    /**
     * The mapper returns a container of pain entries; each one is saved under the user's local id,
     * and an empty container saves nothing after the delete.
     */
    private void savePainDatas(final UserData userData, SyncLogItemData syncLogItemData) {
        final Iterator iterator = painDataMapper.map(syncLogItemData).getPainDatas().iterator();

        // Save all items
        while (iterator.hasNext()) {
            final PainData item = (PainData) iterator.next();
            painTable.save(item, userData.getId());
        }
    }

    /**
     * Deletes by user id and item UUID, so another user's rows with the same UUID stay untouched.
     */
    private void deletePainDatas(final UserData userData, final String uuid) {
        painTable.deletePain(userData.getId(), uuid);
    }

    /**
     * Survey scores follow one pattern: map once, then for U create the score when none exists
     * under the UUID or update it by UUID, and for D delete using the mapped data. Any other
     * action changes nothing. The update path maps the item again rather than reusing data.
     */
    private void insertOrUpdatePss14(final UserData userData,
                                     final SyncLogItemData syncLogItemData) {
        final Pss14Data data = pss14DataMapper.map(syncLogItemData);
        Qlog.e(this, data.getDate() + " ~~~> Score : " + data.getScore());
        if (syncLogItemData.getAction().equals("U")) {
            if (surveyScoreTable.getPss14DataByUuid(syncLogItemData.getUuid()) == null) {
                surveyScoreTable.createSurveyScore(data, userData.getId());
            } else {
                surveyScoreTable.updateSurveyScoreByUuid(pss14DataMapper.map(syncLogItemData));
            }
        } else if (syncLogItemData.getAction().equals("D")) {
            surveyScoreTable.deleteSurveyScore(data);
        }
    }

    /**
     * Same create-or-update-or-delete pattern as PSS14, but the existence check looks only for a
     * Zung anxiety score with this UUID.
     */
    private void insertOrUpdateZungAnxiety(final UserData userData,
                                           final SyncLogItemData syncLogItemData) {
        final ZungAnxietyData data = zungAnxietyDataMapper.map(syncLogItemData);
        Qlog.e(this, data.getDate() + " ~~~> Score : " + data.getScore());
        if (syncLogItemData.getAction().equals("U")) {
            if (surveyScoreTable
                    .getZungAnxietyDataByUuid(syncLogItemData.getUuid()) == null) {
                surveyScoreTable.createSurveyScore(data, userData.getId());
            } else {
                surveyScoreTable
                        .updateSurveyScoreByUuid(zungAnxietyDataMapper.map(syncLogItemData));
            }
        } else if (syncLogItemData.getAction().equals("D")) {
            surveyScoreTable.deleteSurveyScore(data);
        }
    }

    /**
     * Same pattern again, with the existence check limited to Zung depression scores.
     */
    private void insertOrUpdateZungDepression(final UserData userData,
                                              final SyncLogItemData syncLogItemData) {
        final ZungDepressionData data = zungDepressionDataMapper.map(syncLogItemData);
        Qlog.e(this, data.getDate() + " ~~~> Score : " + data.getScore());
        if (syncLogItemData.getAction().equals("U")) {
            if (surveyScoreTable
                    .getZungDepressionDataByUuid(syncLogItemData.getUuid()) == null) {
                surveyScoreTable.createSurveyScore(data, userData.getId());
            } else {
                surveyScoreTable
                        .updateSurveyScoreByUuid(zungDepressionDataMapper.map(syncLogItemData));
            }
        } else if (syncLogItemData.getAction().equals("D")) {
            surveyScoreTable.deleteSurveyScore(data);
        }
    }

    /**
     * The existence check passes both the UUID and a survey type derived from the item, because
     * all eight RAND36 subscales are stored in the same score table.
     */
    private void insertOrUpdateRand36(final UserData userData,
                                      final SyncLogItemData syncLogItemData) {
        final Rand36Data data = rand36DataMapper.map(syncLogItemData);
        Qlog.e(this, data.getDate() + " ~~~> Score : " + data.getScore());
        if (syncLogItemData.getAction().equals("U")) {
            if (surveyScoreTable.getSurveyScoreDataByUuid(
                    syncLogItemData.getUuid(),
                    SurveyType.fromRand36SyncLogItem(syncLogItemData)) == null) {
                surveyScoreTable.createSurveyScore(data, userData.getId());
            } else {
                surveyScoreTable.updateSurveyScoreByUuid(rand36DataMapper.map(syncLogItemData));
            }
        } else if (syncLogItemData.getAction().equals("D")) {
            surveyScoreTable.deleteSurveyScore(data);
        }
    }

    /**
     * Notes use the same create-or-update-or-delete pattern; the lookup is by UUID only, while
     * creation is tied to the user's local id.
     */
    private void insertOrUpdateNotes(final UserData userData,
                                     final SyncLogItemData syncLogItemData) {
        if (syncLogItemData.getAction().equals("U")) {
            if (noteTable.getNoteDataByUuid(syncLogItemData.getUuid()) == null) {
                noteTable.createNote(noteDataMapper.map(syncLogItemData), userData.getId());
            } else {
                noteTable.updateNoteByUuid(noteDataMapper.map(syncLogItemData));
            }
        } else if (syncLogItemData.getAction().equals("D")) {
            noteTable.deleteNote(noteDataMapper.map(syncLogItemData));
        }
    }

    /**
     * Only action U is handled, so a D item for an appointment file changes nothing here. For an
     * existing file, the local row id is copied onto the mapped data so that the update targets
     * that row.
     */
    private void insertOrUpdateAppointmentFile(final UserData userData,
                                               final SyncLogItemData syncLogItemData) {
        if (syncLogItemData.getAction().equals("U")) {
            final AppointmentFileData appointmentFileData = reportMapper.map(syncLogItemData);
            final AppointmentFileData appointmentFileDataDb =
                    reportTable.getAppointmentFileByUuid(syncLogItemData.getUuid(), userData.getId());

            if (appointmentFileDataDb == null) {
                reportTable.createAppointmentFile(appointmentFileData, userData.getId());
                if (appointmentFileData.getAppointmentsToPlan() != null) {
                    for (final AppointmentToPlan appointmentToPlan : appointmentFileData
                            .getAppointmentsToPlan()) {
                        appointmentsToPlanTable
                                .createAppointmentToPlan(appointmentToPlan, userData.getId());
                    }
                }
            } else {
                appointmentFileData.setId(appointmentFileDataDb.getId());
                reportTable.updateAppointmentFile(appointmentFileData, userData.getId());

                // Planned appointments are replaced rather than merged: every old entry for this
                // file's UUID is deleted and the incoming list is recreated. For example, an
                // existing file with two planned appointments updated with three ends with those
                // three; a null incoming list leaves none.
                final List<AppointmentToPlan> oldAppointmentsToPlan =
                        appointmentsToPlanTable
                                .getAllByReportId(userData.getId(), appointmentFileData.getUuid());
                for (final AppointmentToPlan app : oldAppointmentsToPlan) {
                    appointmentsToPlanTable.deleteById(userData.getId(), app.getId());
                }
                if (appointmentFileData.getAppointmentsToPlan() != null) {
                    for (final AppointmentToPlan appointmentToPlan : appointmentFileData
                            .getAppointmentsToPlan()) {
                        appointmentsToPlanTable
                                .createAppointmentToPlan(appointmentToPlan, userData.getId());
                    }
                }

            }

        }
    }

    /**
     * Sleep entries follow the create-or-update-or-delete pattern with a UUID-only lookup.
     */
    private void insertOrUpdateSleeps(final UserData userData,
                                      final SyncLogItemData syncLogItemData) {
        if (syncLogItemData.getAction().equals("U")) {
            if (sleepTable.getSleepDataByUuid(syncLogItemData.getUuid()) == null) {
                sleepTable.createSleep(sleepDataMapper.map(syncLogItemData), userData.getId());
            } else {
                sleepTable.updateSleepByUuid(sleepDataMapper.map(syncLogItemData));
            }
        } else if (syncLogItemData.getAction().equals("D")) {
            sleepTable.deleteSleep(sleepDataMapper.map(syncLogItemData));
        }
    }

    /**
     * New steps entries go through createOrUpdateSteps, whose behaviour is defined by the table;
     * existing ones are updated by UUID.
     */
    private void insertOrUpdateSteps(final UserData userData,
                                     final SyncLogItemData syncLogItemData) {
        if (syncLogItemData.getAction().equals("U")) {
            if (stepsTable.getStepsDataByUuid(syncLogItemData.getUuid()) == null) {
                stepsTable
                        .createOrUpdateSteps(stepsDataMapper.map(syncLogItemData), userData.getId());
            } else {
                stepsTable.updateStepsByUuid(stepsDataMapper.map(syncLogItemData));
            }
        } else if (syncLogItemData.getAction().equals("D")) {
            stepsTable.deleteSteps(stepsDataMapper.map(syncLogItemData));
        }
    }

    /**
     * The mapped item is logged before use; each branch maps it again. Lookup, update and delete
     * are all scoped to the user's local id.
     */
    private void insertOrUpdateBloodPressure(final UserData userData,
                                             final SyncLogItemData syncLogItemData) {
        Qlog.v(this, bloodPressureDataMapper.map(syncLogItemData).toString());
        if (syncLogItemData.getAction().equals("U")) {
            if (bloodPressureTable
                    .getBloodPressureByUuid(syncLogItemData.getUuid(), userData.getId()) == null) {
                bloodPressureTable.createBloodPressure(bloodPressureDataMapper
                        .map(syncLogItemData), userData.getId());
            } else {
                bloodPressureTable.updateBloodPressureByUuid(bloodPressureDataMapper
                        .map(syncLogItemData), userData.getId());
            }
        } else if (syncLogItemData.getAction().equals("D")) {
            bloodPressureTable.deleteBloodPressure(bloodPressureDataMapper
                    .map(syncLogItemData).getUuid(), userData.getId());
        }
    }

    /**
     * Stress entries follow the create-or-update-or-delete pattern with a UUID-only lookup.
     */
    private void insertOrUpdateStresses(final UserData userData,
                                        final SyncLogItemData syncLogItemData) {
        if (syncLogItemData.getAction().equals("U")) {
            if (stressTable.getStressDataByUuid(syncLogItemData.getUuid()) == null) {
                stressTable.createStress(stressDataMapper.map(syncLogItemData), userData.getId());
            } else {
                stressTable.updateStressByUuid(stressDataMapper.map(syncLogItemData));
            }
        } else if (syncLogItemData.getAction().equals("D")) {
            stressTable.deleteStress(stressDataMapper.map(syncLogItemData));
        }
    }

    /**
     * Weight lookup, update and delete are scoped to the user's local id; delete needs only the
     * UUID taken from the mapped item.
     */
    private void insertOrUpdateWeights(final UserData userData,
                                       final SyncLogItemData syncLogItemData) {
        if (syncLogItemData.getAction().equals("U")) {
            if (weightTable
                    .getWeightDataByUuid(syncLogItemData.getUuid(), userData.getId()) == null) {
                weightTable.createWeight(weightDataMapper.map(syncLogItemData), userData.getId());
            } else {
                weightTable.updateWeightByUuid(weightDataMapper.map(syncLogItemData),
                                               userData.getId());
            }
        } else if (syncLogItemData.getAction().equals("D")) {
            weightTable.deleteWeight(weightDataMapper.map(syncLogItemData).getUuid(),
                                     userData.getId());
        }
    }

    /**
     * Biology entries are looked up, updated and deleted per user; downloadMeasures maps the same
     * item again afterwards to check its SNOMED code.
     */
    private void insertOrUpdateBiology(final UserData userData,
                                       final SyncLogItemData syncLogItemData) {
        if (syncLogItemData.getAction().equals("U")) {
            if (biologyTable
                    .getBiologyDataByUuid(syncLogItemData.getUuid(), userData.getId()) == null) {
                biologyTable.createBiology(biologyDataMapper.map(syncLogItemData), userData.getId());
            } else {
                biologyTable.updateBiologyByUuid(biologyDataMapper.map(syncLogItemData),
                                                 userData.getId());
            }
        } else if (syncLogItemData.getAction().equals("D")) {
            biologyTable.deleteBiology(biologyDataMapper.map(syncLogItemData), userData.getId());
        }
    }

    /**
     * Medication entries follow the user-scoped create-or-update-or-delete pattern.
     */
    private void insertOrUpdateMedication(final UserData userData,
                                          final SyncLogItemData syncLogItemData) {
        if (syncLogItemData.getAction().equals("U")) {
            if (medicationTable
                    .getMedicationDataByUuid(syncLogItemData.getUuid(), userData.getId()) == null) {
                medicationTable
                        .createMedication(medicationDataMapper.map(syncLogItemData), userData.getId());
            } else {
                medicationTable.updateMedicationByUuid(medicationDataMapper
                        .map(syncLogItemData), userData.getId());
            }
        } else if (syncLogItemData.getAction().equals("D")) {
            medicationTable
                    .deleteMedication(medicationDataMapper.map(syncLogItemData), userData.getId());
        }
    }

    /**
     * Only action U is handled. The item's JSON payload gives the document id and whether it was
     * understood, and the row is keyed by the item UUID.
     */
    private void insertOrUpdateDocumentRead(final UserData userData,
                                            final SyncLogItemData syncLogItemData) {

        if (syncLogItemData.getAction().equals("U")) {

            final DocumentReadData data = ZalronorNetUtils.getZalronorGson()
                    .fromJson(syncLogItemData.getData(), DocumentReadData.class);

            // Both timestamps must match the pattern exactly, including milliseconds; they are
            // parsed without a zone and then read as UTC. A value in any other format throws, and
            // the download loop skips the item.
            final LocalDateTime created = LocalDateTime.parse(syncLogItemData.getEventDateTime(),
                                                              DateTimeFormat
                                                                      .forPattern("yyyy-MM-dd HH:mm:ss.SSS"));
            final LocalDateTime updated = LocalDateTime.parse(syncLogItemData.getUpdatedAt(),
                                                              DateTimeFormat
                                                                      .forPattern("yyyy-MM-dd HH:mm:ss.SSS"));

            documentReadTable
                    .insertOrUpdateDocumentComprehension(data.getDocumentId(),
                                                         syncLogItemData.getUuid(),
                                                         userData.getId(), data.isUnderstood(),
                                                         created.toDateTime(DateTimeZone.UTC),
                                                         updated.toDateTime(DateTimeZone.UTC));
        }
    }

    /**
     * Completed tasks, and treatment changes that fall through to this handler, are upserted for U
     * and deleted for D; the table decides between update and create.
     */
    private void insertOrUpdateCompletedTask(final UserData userData,
                                             final SyncLogItemData syncLogItemData) {

        if (syncLogItemData.getAction().equals("U")) {
            recommendedMedicalTaskTable.updateOrCreateRecommendedMedicalTask(
                    recommendedMedicalTaskDataMapper.map(syncLogItemData), userData.getId());
        } else if (syncLogItemData.getAction().equals("D")) {
            recommendedMedicalTaskTable.deleteRecommendedMedicalTask(
                    recommendedMedicalTaskDataMapper.map(syncLogItemData), userData.getId());
        }
    }

    /**
     * Save UUID in the User data for next Sync between server and Client usage
     * @param syncEventUUID server sync event UUID, to be saved locally
     */
    private void saveLastUUID(final UUID syncEventUUID, final UserData userData) {
        // Both the passed object and the stored user row change; the in-memory value stays updated
        // even if the database write fails, so the rest of the pass uses the new marker.
        userData.setLastSyncUUID(syncEventUUID.toString());
        Qlog.d(this, "Saving LastSyncUUID = "
                     + syncEventUUID.toString() + " for user " + userData.getName());
        final int result = userTable.updateUser(userData);
        // A zero or negative row count is only logged as a warning; the sync continues.
        if (result <= 0) {
            Qlog.w(this, "User NOT updated");
        }
    }

    /**
     * Returns null for a missing or empty marker so that the diff request starts from the
     * beginning; a non-empty value that is not a valid UUID throws IllegalArgumentException.
     */
    private UUID lastSync(final UserData userData) {
        final String lastSync = userData.getLastSyncUUID();
        Qlog.d(this, "Load LastSyncUUID = " + lastSync);
        if (lastSync == null || "".equals(lastSync)) {
            return null;
        }
        return UUID.fromString(lastSync);
    }
}
