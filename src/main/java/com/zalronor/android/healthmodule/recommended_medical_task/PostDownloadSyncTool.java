/*
 * Listens on the local broadcast bus for sync messages. After a download ends with a success code,
 * it re-reads the connected user's latest records from the local tables and pushes them into the
 * injected observers and subjects. The constructor registers the receiver, tracks the connected
 * user, loads the stored user and may emit pending surgery info. onReceive runs the publish
 * methods in a fixed order, then reports completion on syncStatusSubject. Each publish method
 * reads currentUser once and does nothing while no user is connected.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.healthmodule.symptom.DeclarationConfiguration;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.measure.symptomatic.SymptomaticData;
import com.zalronor.android.measure.temperature.TemperatureData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserSessionRegistry;
import com.zalronor.android.sync.SyncStatus;
import com.zalronor.android.tools.Tools;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.subjects.PublishSubject;

public class PostDownloadSyncTool extends BroadcastReceiver {

    UserSessionRegistry userSessionRegistry;
    DbUserTable userTable;
    DbRecommendedMedicalTaskTable recommendedMedicalTaskTable;
    DbBiologyTable biologyTable;
    DbBloodPressureTable bloodPressureTable;
    /**
     * Typed DbSymptomaticDataTable and used for both the temperature read and the symptom reads
     * below.
     */
    DbSymptomaticDataTable temperatureTable;

    Observer<RecommendedMedicalTaskData> completedRecommendedTask;
    PublishSubject<BiologyData> incomingBiologyDatas;
    PublishSubject<BloodPressureData> incomingBloodPressureDatas;
    PublishSubject<TemperatureData> incomingTemperatureDatas;
    PublishSubject<SymptomaticData> incomingSymptomaticDatas;

    Observer<SurgeryInfo> surgeryInfoObserver;

    /**
     * Keeps the subscription returned by onUserConnected.
     */
    List<Subscription> subscriptions = Lists.newArrayList();

    PublishSubject<SyncStatus> syncStatusSubject;

    /**
     * Set only by the onUserConnected callback. While it is null, every publish method returns
     * early.
     */
    private UserData currentUser;

    @Inject
    public PostDownloadSyncTool(Context context, UserSessionRegistry userSessionRegistry,
                                DbUserTable userTable,DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,DbBiologyTable biologyTable,DbBloodPressureTable bloodPressureTable,DbSymptomaticDataTable temperatureTable,@CompletedTaskFromSync Observer<RecommendedMedicalTaskData> completedRecommendedTask,PublishSubject<BiologyData> incomingBiologyDatas,PublishSubject<BloodPressureData> incomingBloodPressureDatas,PublishSubject<TemperatureData> incomingTemperatureDatas,PublishSubject<SymptomaticData> incomingSymptomaticDatas,Observer<SurgeryInfo> surgeryInfoObserver,PublishSubject<SyncStatus> syncStatusSubject) {

        this.userSessionRegistry = userSessionRegistry;
        this.userTable = userTable;
        this.recommendedMedicalTaskTable = recommendedMedicalTaskTable;
        this.biologyTable = biologyTable;
        this.bloodPressureTable = bloodPressureTable;
        this.temperatureTable = temperatureTable;
        this.completedRecommendedTask = completedRecommendedTask;
        this.incomingBiologyDatas = incomingBiologyDatas;
        this.incomingBloodPressureDatas = incomingBloodPressureDatas;
        this.incomingTemperatureDatas = incomingTemperatureDatas;
        this.incomingSymptomaticDatas = incomingSymptomaticDatas;
        this.surgeryInfoObserver = surgeryInfoObserver;
        this.syncStatusSubject = syncStatusSubject;

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        // Both the ACTION_SEND action and the sync category must match for a broadcast to reach
        // onReceive. Registration is on the process-local bus only.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory("ZALRONOR_CAT_SYNC_MESSAGE");
        localBroadcastManager.registerReceiver(this, filter);

        // Subscribing before setCurrentUser below means a connection event emitted by that call is
        // already seen here.
        subscriptions.add(userSessionRegistry.onUserConnected(innerUserData -> {
            currentUser = innerUserData;
            return null;
        }));

        userSessionRegistry.setCurrentUser(Tools.loadCurrentUser(context,userTable));

        UserConnectionData userConnectionData = ConnectionPreferences.load(context);
        // Surgery info is re-emitted only when it exists and discharge has not yet been confirmed.
        if (!userConnectionData.isSurgeryDischargeConfirmed() && userConnectionData.getSurgeryInfo() != null) {
            surgeryInfoObserver.onNext(userConnectionData.getSurgeryInfo());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ContentValues message = intent.getParcelableExtra("CONTENT_VALUES");
        // Broadcasts without a CONTENT_VALUES extra are ignored.
        if (message == null) {return;}
        String typeOfMessage = message.getAsString("messageType");

        if(Tools.areEqual(typeOfMessage,"responseCode") ){
            // The message must carry an integer responseCode. ContentValues.getAsInteger yields
            // null otherwise, and unboxing that into int throws.
            int responseCode = message.getAsInteger("responseCode");

            // Only 200 republishes local data, in a fixed order: tasks, glucose, blood pressure,
            // LDL, temperature, symptoms.
            if (responseCode == 200) {
                publishCompletedTask();
                publishFastingGlucose();
                publishBloodPressure();
                publishLdlCholesterol();
                publishTemperature();
                publishSymptomSet();
            }

            // Both 200 and 204 mark the sync completed, so 204 signals completion without
            // republishing. For 200 the signal comes after all publishes. Any other code emits
            // nothing.
            if(responseCode == 200 || responseCode == 204 ){
                syncStatusSubject.onNext(SyncStatus.COMPLETED);
            }

        }
    }

    /**
     * For every tracked task reference, sends the user's last completed recommended task, when one
     * exists, to completedRecommendedTask.
     */
    private void publishCompletedTask() {
        // Copies the field once, so the null check and the later lookups all use the same user
        // even if the callback replaces it meanwhile.
        UserData currentUser = this.currentUser;
        if (currentUser == null) {
            return;
        }

        // Fourteen fixed task references, looked up after the surgery-derived ones.
        TaskRef[] hospitalCarePathWayTasks = {
                SnomedCtCodes.TASK_HEMOCCULT_CANCER_SCREENING,
                SnomedCtCodes.TASK_FASTING_BLOOD_GLUCOSE_MEASUREMENT_DIABETES_SCREENING,
                SnomedCtCodes.TASK_FASTING_BLOOD_GLUCOSE_MEASUREMENT_DIABETIC_MONITORING,
                SnomedCtCodes.TASK_HEMOGLOBIN_A1C_MEASUREMENT_DIABETIC_MONITORING,
                SnomedCtCodes.TASK_BOOSTER_TETANUS_VACCINATION_REQUIRES_BOOSTER,
                SnomedCtCodes.TASK_BLOOD_PRESSURE_TAKING_HYPERTENSION_SCREENING,
                SnomedCtCodes.TASK_OPHTHALMIC_EXAMINATION_VISION_SCREENING,
                SnomedCtCodes.TASK_SAMPLING_OF_CERVIX_FOR_PAPANICOLAOU_SMEAR_CANCER_SCREENING,
                SnomedCtCodes.TASK_CERVICAL_SMEAR_REPEAT_AFTER_TREATMENT_CANCER_SCREENING,
                SnomedCtCodes.TASK_ADMINISTRATION_OF_HERPES_ZOSTER_VACCINE_VACCINATION_GIVEN,
                SnomedCtCodes.TASK_LDL_MEASUREMENT_CHOLESTEROL_SCREENING,
                SnomedCtCodes.TASK_TESTICULAR_SELF_EXAMINATION_CANCER_SCREENING,
                SnomedCtCodes.TASK_BREAST_SELF_EXAMINATION_CANCER_SCREENING,
                SnomedCtCodes.TASK_MAMMOGRAPHY_CANCER_SCREENING
        };

        // Each care pathway entry maps a surgery purpose to its task
        Function<Function<SurgeryPurpose, TaskRef>, List<TaskRef>> getSurgeryTasksInCarePathWay =
                taskForPurpose -> Lists.newArrayList(taskForPurpose.apply(SurgeryPurpose.TRANSURETHRAL_PROSTATECTOMY), taskForPurpose.apply(SurgeryPurpose.TOTAL_HIP_ARTHROPLASTY));

        // Each element of SnomedCtCodes.hospitalCarePathWayTasks yields two task refs,
        // prostatectomy then hip arthroplasty, and the fixed array is appended after them.
        // Example: two pathway entries give four refs plus fourteen, so eighteen lookups in that
        // order.
        for (TaskRef taskRef : FluentIterable.from(SnomedCtCodes.hospitalCarePathWayTasks)
                .transformAndConcat(getSurgeryTasksInCarePathWay)
                .append(hospitalCarePathWayTasks)) {
            RecommendedMedicalTaskData mostRecentCompletedTask = recommendedMedicalTaskTable.getLastCompletedRecommendedTask(taskRef, currentUser.getId());

            // References with no completed task for this user emit nothing.
            if (mostRecentCompletedTask != null) {
                completedRecommendedTask.onNext(mostRecentCompletedTask);
            }
        }
    }

    private void publishFastingGlucose() {
        UserData currentUser = this.currentUser;
        if (currentUser == null) {
            return;
        }
        // Latest biology result for this code, if any. The LDL method below feeds the same
        // incomingBiologyDatas subject, so subscribers receive both kinds on one stream.
        BiologyData fastingGlucose = biologyTable.getLastBiologyBySnomedCode(currentUser.getId(), "P3-72946");

        if (fastingGlucose != null) {
            incomingBiologyDatas.onNext(fastingGlucose);
        }
    }

    private void publishBloodPressure() {
        UserData currentUser = this.currentUser;
        if (currentUser == null) {
            return;
        }
        // Only the single latest known reading is emitted, and only when one exists.
        BloodPressureData bloodPressureData = bloodPressureTable.getLastKnownBloodPressure(currentUser.getId());

        if (bloodPressureData != null) {
            incomingBloodPressureDatas.onNext(bloodPressureData);
        }
    }

    private void publishLdlCholesterol() {
        UserData currentUser = this.currentUser;
        if (currentUser == null) {
            return;
        }
        BiologyData ldlCholesterol = biologyTable.getLastBiologyBySnomedCode(currentUser.getId(), "P3-73414");

        if (ldlCholesterol != null) {
            incomingBiologyDatas.onNext(ldlCholesterol);
        }
    }

    private void publishTemperature() {
        UserData currentUser = this.currentUser;
        if (currentUser == null) {
            return;
        }
        // The temperature comes from the symptomatic data table, and nothing is emitted when there
        // is none.
        TemperatureData temperatureData = temperatureTable.getLastTemperature(currentUser.getId());

        if (temperatureData != null) {
            incomingTemperatureDatas.onNext(temperatureData);
        }
    }

    private void publishSymptomSet() {
        UserData currentUser = this.currentUser;
        if (currentUser == null) {
            return;
        }
        // Emits up to two records on incomingSymptomaticDatas, symptoms first, then scar tracking,
        // each only when present.
        SymptomaticData symptomsData = temperatureTable.getLastBySnomed(currentUser.getId(),DeclarationConfiguration.SurgerySymptoms.snomedCode);
        if(symptomsData != null)
            incomingSymptomaticDatas.onNext(symptomsData);

        SymptomaticData scarData = temperatureTable.getLastBySnomed(currentUser.getId(),DeclarationConfiguration.SurgeryScarTracking.snomedCode);
        if(scarData != null)
            incomingSymptomaticDatas.onNext(scarData);
    }
}
