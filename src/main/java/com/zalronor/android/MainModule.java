/*
 * Builds the app's dependency graph for Dagger. It turns the Application into the shared Context
 * and constructs the sync, session, screening, reminder, query-executor and Firebase objects. It
 * also exposes seven in-memory event streams, each one PublishSubject held in a field and handed
 * out under three types. A producer injected with the Observer or PublishSubject therefore pushes
 * into the very object an Observable consumer subscribes to. Constructor providers receive these
 * subjects and the singleton UserSessionRegistry from the same graph. Since a PublishSubject
 * replays nothing, consumers see only items emitted after they subscribe.
 */
package com.zalronor.android;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.executor.ZalronorQueryExecutor;
import com.zalronor.android.common.database.executor.ZalronorThreadPool;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.connection.OTPChannelChooser;
import com.zalronor.android.connection.RealOTPChannelChooser;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.PostDownloadSyncTool;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskCompletionDateFromMeasureUpdater;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.AgeTester;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.measure.pain.PainDeclaration;
import com.zalronor.android.measure.symptomatic.SymptomaticData;
import com.zalronor.android.measure.temperature.TemperatureData;
import com.zalronor.android.zalronor_user.BirthdateUpdated;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserSessionRegistry;
import com.zalronor.android.sync.SyncRunEventNotifierImpl;
import com.zalronor.android.sync.SyncRunNotifier;
import com.zalronor.android.sync.SyncStatus;

import dagger.Provides;

import javax.inject.Singleton;

import rx.Observable;
import rx.Observer;
import rx.subjects.PublishSubject;

/**
 * Stream state lives in instance fields, so producers and consumers are connected only within the
 * graph built from one MainModule instance; a second instance would create separate, unconnected
 * subjects.
 */
@dagger.Module
public class MainModule {

    /**
     * Subjects are created when the module is constructed, before any provider runs, so every
     * stream binding below returns a ready, non-null object that is both Observer and Observable.
     */
    private PublishSubject<BiologyData> incomingBiologyDatas = PublishSubject.create();
    private PublishSubject<BloodPressureData> incomingBloodPressure = PublishSubject.create();
    private PublishSubject<SymptomaticData> incomingSymptoms = PublishSubject.create();
    private PublishSubject<AppointmentFileData> incomingAppointments = PublishSubject.create();
    private PublishSubject<PainDeclaration> incomingPains = PublishSubject.create();
    private PublishSubject<TemperatureData> incomingTemperatures = PublishSubject.create();
    private PublishSubject<SyncStatus> incomingSyncStatus = PublishSubject.create();

    /**
     * Takes the UserSessionRegistry singleton from providesUserSessionRegistry, so it shares one
     * registry object with AgeTester and PostDownloadSyncTool.
     */
    @Singleton
    @Provides
    ZalronorApiHttpStatusTool providesZalronorApiHttpStatusTool(UserSessionRegistry sessionService) {
        return new ZalronorApiHttpStatusTool(sessionService);
    }

    @Provides
    @Singleton
    PostDownloadSyncTool providesPostDownloadSyncTool(Context context, UserSessionRegistry userSessioRegistry,
            DbUserTable dbUserTable,
            DbRecommendedMedicalTaskTable dbRecommendedMedicalTaskTable,
            DbBiologyTable dbBiologyTable,
            DbBloodPressureTable dbBloodPressureTable,
            DbSymptomaticDataTable dbSymptomaticDataTable,
            @CompletedTaskFromSync Observer<RecommendedMedicalTaskData> completedRecommendedTask,
            PublishSubject<BiologyData> incomingBiologyDatas,
            PublishSubject<BloodPressureData> incomingBloodPressureData,
            PublishSubject<TemperatureData> incomingTemperatureData,
            PublishSubject<SymptomaticData> incomingSymptomaticData,
            Observer<SurgeryInfo> surgeryInfoObserver,
            PublishSubject<SyncStatus> incomingSyncStatus) {
        return new PostDownloadSyncTool(context, userSessioRegistry, dbUserTable,
                dbRecommendedMedicalTaskTable, dbBiologyTable, dbBloodPressureTable, dbSymptomaticDataTable,
                completedRecommendedTask, incomingBiologyDatas, incomingBloodPressureData, incomingTemperatureData,
                incomingSymptomaticData, surgeryInfoObserver, incomingSyncStatus);
    }

    /**
     * Biology stream, exposed three ways: the PublishSubject for code that both emits and
     * subscribes, the Observable for subscribers and the Observer for producers. All three return
     * the same field.
     */
    @Provides
    @Singleton
    public PublishSubject<BiologyData> providesIncomingBiologyDatas() {
        return incomingBiologyDatas;
    }

    @Provides
    @Singleton
    public Observable<BiologyData> providesIncomingBiologyDatas2() {
        return incomingBiologyDatas;
    }

    @Provides
    @Singleton
    public Observer<BiologyData> providesIncomingBiologyDatas3() {
        return incomingBiologyDatas;
    }

    /**
     * Same three-way pattern, but here suffix 2 is the Observer and suffix 3 the Observable, the
     * reverse of biology, so the suffix does not tell which type a method exposes.
     */
    @Provides
    @Singleton
    public PublishSubject<BloodPressureData> providesIncomingBloodPressure() {
        return incomingBloodPressure;
    }

    @Provides
    @Singleton
    public Observer<BloodPressureData> providesIncomingBloodPressure2() {
        return incomingBloodPressure;
    }

    @Provides
    @Singleton
    public Observable<BloodPressureData> providesIncomingBloodPressure3() {
        return incomingBloodPressure;
    }

    @Provides
    @Singleton
    public PublishSubject<SymptomaticData> providesIncomingSymptoms() {
        return incomingSymptoms;
    }

    @Provides
    @Singleton
    public Observable<SymptomaticData> providesIncomingSymptoms2() {
        return incomingSymptoms;
    }

    @Provides
    @Singleton
    public Observer<SymptomaticData> providesIncomingSymptoms3() {
        return incomingSymptoms;
    }

    /**
     * Unlike biology, blood pressure, symptoms and temperature, the appointment subject is not
     * handed to PostDownloadSyncTool here.
     */
    @Provides
    @Singleton
    public PublishSubject<AppointmentFileData> providesIncomingAppointments() {
        return incomingAppointments;
    }

    @Provides
    @Singleton
    public Observable<AppointmentFileData> providesIncomingAppointments2() {
        return incomingAppointments;
    }

    @Provides
    @Singleton
    public Observer<AppointmentFileData> providesIncomingAppointments3() {
        return incomingAppointments;
    }

    /**
     * Scoped to the graph, so every component injected with the registry shares one instance; it
     * is built from a PublishSubject<SurgeryInfo>, the Context and DbUserTable.
     */
    @Singleton
    @Provides
    public UserSessionRegistry providesUserSessionRegistry(PublishSubject<SurgeryInfo> surgeryInfoObservable,
            Context context, DbUserTable dbUserTable) {
        return new UserSessionRegistry(surgeryInfoObservable, context, dbUserTable);
    }

    @Singleton
    @Provides
    public AgeTester providesAgetester(UserSessionRegistry userSessionRegistry,
            @BirthdateUpdated PublishSubject<UserData> birthdateUpdateUser) {
        return new AgeTester(userSessionRegistry, birthdateUpdateUser);
    }

    @Singleton
    @Provides
    public TaskCompletionDateFromMeasureUpdater providesTaskCompletionDateFromMeasureUpdater(
            DbRecommendedMedicalTaskTable dbRecommendedMedicalTaskTable, DbSyncLogItemTable dbSyncLogItemTable,
            @CompletedTaskFromSync PublishSubject<RecommendedMedicalTaskData> recommendedMedicalTaskDataObserver) {
        return new TaskCompletionDateFromMeasureUpdater(
                dbRecommendedMedicalTaskTable, dbSyncLogItemTable, recommendedMedicalTaskDataObserver);
    }

    /**
     * Pain follows biology's counterpart pattern in reverse: suffix 2 is the Observer, suffix 3
     * the Observable.
     */
    @Provides
    @Singleton
    public PublishSubject<PainDeclaration> providesIncomingPain() {
        return incomingPains;
    }

    @Provides
    @Singleton
    public Observer<PainDeclaration> providesIncomingPain2() {
        return incomingPains;
    }

    @Provides
    @Singleton
    public Observable<PainDeclaration> providesIncomingPain3() {
        return incomingPains;
    }

    @Provides
    @Singleton
    public PublishSubject<TemperatureData> providesIncomingTemperature() {
        return incomingTemperatures;
    }

    @Provides
    @Singleton
    public Observable<TemperatureData> providesIncomingTemperature2() {
        return incomingTemperatures;
    }

    @Provides
    @Singleton
    public Observer<TemperatureData> providesIncomingTemperature3() {
        return incomingTemperatures;
    }

    @Provides
    @Singleton
    public PublishSubject<SyncStatus> providesIncomingSyncStatus() {
        return incomingSyncStatus;
    }

    @Provides
    @Singleton
    public Observable<SyncStatus> providesIncomingSyncStatus2() {
        return incomingSyncStatus;
    }

    @Provides
    @Singleton
    public Observer<SyncStatus> providesIncomingSyncStatus3() {
        return incomingSyncStatus;
    }

    /**
     * One pool per graph, and it is the instance passed to providesZalronorQueryExecutor, so every
     * query executor in the graph shares it.
     */
    @Provides
    @Singleton
    public ZalronorThreadPool providesZalronorDatabaseThreadPool() {
        return new ZalronorThreadPool(1);
    }

    @Provides
    @Singleton
    public ZalronorQueryExecutor providesZalronorQueryExecutor(ZalronorThreadPool zalronorThreadPool) {
        return new ZalronorQueryExecutor(zalronorThreadPool);
    }

    @Provides
    @Singleton
    public ReminderScheduler providesReminderScheduler(Context context) {
        // getSystemService returns Object, hence the cast; ALARM_SERVICE yields the AlarmManager
        // on Android.
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        return new ReminderScheduler(context, alarmManager);
    }

    @Provides
    @Singleton
    public OTPChannelChooser bindOTPChannelChooser() {
        return new RealOTPChannelChooser();
    }

    /**
     * The Context here is the Application from provideContext.
     */
    @Provides
    @Singleton
    public FirebaseAnalytics providesFirebaseAnalytics(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }

    @Provides
    @Singleton
    @FirebasePush
    public FirebaseApp providesFirebaseOptionsForPush(Context context) {
        FirebaseOptions firebaseOptions = new FirebaseOptions
                .Builder()
                .setApplicationId("YOUR_FIREBASE_APPLICATION_ID")
                .setProjectId("YOUR_FIREBASE_PROJECT_ID")
                .setApiKey("YOUR_FIREBASE_API_KEY")
                .build();
        // Firebase throws IllegalStateException when an app with this name already exists, so this
        // must run once per process; @Singleton keeps the graph from calling it twice. The lookup
        // by the same name then returns the app just registered.
        FirebaseApp.initializeApp(context, firebaseOptions, "FirebaseForPush");
        return FirebaseApp.getInstance("FirebaseForPush");
    }

    /**
     * Unscoped: each request calls this again and returns whatever SyncRunEventNotifierImpl the
     * graph supplies, so sharing depends on that class's own binding.
     */
    @Provides
    public SyncRunNotifier bindSyncRunNotifier(SyncRunEventNotifierImpl syncRun) {
        return syncRun;
    }

    /**
     * Every Context in this graph is the Application, so singletons holding it stay valid for the
     * whole process rather than for one screen.
     */
    @Provides
    @Singleton
    Context provideContext(Application application) {
        return application;
    }

}
