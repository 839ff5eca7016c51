/*
 * Dagger module that keeps one PublishSubject for each kind of app event: protected-feature
 * updates, surgery info, medical history, user updates, birthdate changes, created or updated
 * tasks, tasks completed from sync, and deleted tasks. Each subject is handed out under three
 * types. Producers use the Observer to call onNext, consumers subscribe to the Observable, and
 * some code takes the PublishSubject itself. All three providers for a stream return the same
 * field, so an item emitted through one view reaches every current subscriber of the others. A
 * PublishSubject does not replay, so a subscriber sees only items emitted after it subscribes.
 */
package com.zalronor.android;

import android.content.Context;

import com.polidea.rxandroidble.RxBleClient;
import com.zalronor.android.access.OnEndSurgeryServiceContractTypeRemover;
import com.zalronor.android.common.calendar.UserEvent;
import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.Deleted;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryUpdates;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.zalronor_user.BirthdateUpdated;
import com.zalronor.android.zalronor_user.ProtectedFeaturesUpdates;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserSessionRegistry;
import com.zalronor.android.zalronor_user.UserUpdates;

import dagger.Provides;

import javax.inject.Singleton;

import org.apache.commons.lang3.tuple.Pair;

import rx.Observable;
import rx.Observer;
import rx.subjects.PublishSubject;

@dagger.Module
public class ReactiveModule {

    /**
     * Each subject is created once, when the module is constructed, and its providers return only
     * that object. Reassigning a field after injection would leave earlier consumers on the old
     * subject and later producers on the new one.
     */
    private PublishSubject<RecommendedMedicalTaskData> completedTaskFromSync = PublishSubject.create();
    private PublishSubject<UserData> protectedFeaturesUpdates = PublishSubject.create();
    private PublishSubject<SurgeryInfo> surgeryInfo = PublishSubject.create();
    private PublishSubject<UserData> medicalHistoryUpdate = PublishSubject.create();
    private PublishSubject<UserData> userUpdates = PublishSubject.create();
    private PublishSubject<UserData> birthdayUpdates = PublishSubject.create();
    private PublishSubject<RecommendedMedicalTaskData> createdOrUpdatesTasks = PublishSubject.create();
    private PublishSubject<Pair<Long, TaskRef>> deletedTasks = PublishSubject.create();

    @Provides
    @Singleton
    @ProtectedFeaturesUpdates
    public PublishSubject<UserData> providesProtectedFeaturesUpdates() {
        return protectedFeaturesUpdates;
    }

    @Provides
    @Singleton
    @ProtectedFeaturesUpdates
    public Observer<UserData> providesProtectedFeaturesUpdates2() {
        return protectedFeaturesUpdates;
    }

    @Provides
    @Singleton
    @ProtectedFeaturesUpdates
    public Observable<UserData> providesProtectedFeaturesUpdates3() {
        return protectedFeaturesUpdates;
    }


    /**
     * These surgery providers carry no qualifier, so Dagger tells them apart only by the
     * SurgeryInfo type argument. A second unqualified binding of any of these three types would be
     * a duplicate binding.
     */
    @Provides
    @Singleton
    public PublishSubject<SurgeryInfo> providesSUrgeryInfoObservable() {
        return surgeryInfo;
    }

    @Provides
    @Singleton
    public Observable<SurgeryInfo> providesSUrgeryInfoObservable2() {
        return surgeryInfo;
    }



    @Provides
    @Singleton
    public Observer<SurgeryInfo> providesSUrgeryInfoObservable3() {
        return surgeryInfo;
    }

    @Provides
    @Singleton
    public OnEndSurgeryServiceContractTypeRemover providesSurgeryContactRemover(Context context, UserSessionRegistry userSessionRegistry, @ProtectedFeaturesUpdates Observer<UserData> userDataObserver, DbUserTable dbUserTable, DbConnectedObjectTable dbConnectedObjectTable) {
        return new OnEndSurgeryServiceContractTypeRemover(context,
                userSessionRegistry,
                userDataObserver,
                dbUserTable,
                dbConnectedObjectTable);
    }


    @Provides
    @Singleton
    @MedicalHistoryUpdates
    public PublishSubject<UserData> providesMedicalHistoryUpdate() {
        return medicalHistoryUpdate;
    }

    @Provides
    @Singleton
    @MedicalHistoryUpdates
    public Observable<UserData> providesMedicalHistoryUpdate2() {
        return medicalHistoryUpdate;
    }

    @Provides
    @Singleton
    @MedicalHistoryUpdates
    public Observer<UserData> providesMedicalHistoryUpdate3() {
        return medicalHistoryUpdate;
    }

    @Provides
    @Singleton
    @UserUpdates
    public PublishSubject<UserData> providesUserUpdates() {
        return userUpdates;
    }

    @Provides
    @Singleton
    @UserUpdates
    public Observable<UserData> providesUserUpdates2() {
        return userUpdates;
    }

    @Provides
    @Singleton
    @UserUpdates
    public Observer<UserData> providesUserUpdates3() {
        return userUpdates;
    }

    @Provides
    @Singleton
    @BirthdateUpdated
    public PublishSubject<UserData> providesBirthdaterUpdates() {
        return birthdayUpdates;
    }

    @Provides
    @Singleton
    @BirthdateUpdated
    public Observable<UserData> providesBirthdaterUpdates2() {
        return birthdayUpdates;
    }

    @Provides
    @Singleton
    @BirthdateUpdated
    public Observer<UserData> providesBirthdaterUpdates3() {
        return birthdayUpdates;
    }

    /**
     * In this group the suffix 2 returns the Observer and 3 the Observable, the reverse of the
     * UserData groups above. The number in a method name does not indicate which view it returns.
     */
    @Provides
    @Singleton
    @CreatedOrUpdated
    public PublishSubject<RecommendedMedicalTaskData> providesCreatedOrUpdatesRecommendedMedicalTaskData() {
        return createdOrUpdatesTasks;
    }

    @Provides
    @Singleton
    @CreatedOrUpdated
    public Observer<RecommendedMedicalTaskData> providesCreatedOrUpdatesRecommendedMedicalTaskData2() {
        return createdOrUpdatesTasks;
    }

    @Provides
    @Singleton
    @CreatedOrUpdated
    public Observable<RecommendedMedicalTaskData> providesCreatedOrUpdatesRecommendedMedicalTaskData3() {
        return createdOrUpdatesTasks;
    }


    /**
     * Here the suffix order matches the UserData groups: 2 returns the Observable and 3 the
     * Observer.
     */
    @Provides
    @Singleton
    @CompletedTaskFromSync
    public PublishSubject<RecommendedMedicalTaskData> providesCompletedTaskFromSyncRecommendedMedicalTaskData() {
        return completedTaskFromSync;
    }

    @Provides
    @Singleton
    @CompletedTaskFromSync
    public Observable<RecommendedMedicalTaskData> providesCompletedTaskFromSyncRecommendedMedicalTaskData2() {
        return completedTaskFromSync;
    }

    @Provides
    @Singleton
    @CompletedTaskFromSync
    public Observer<RecommendedMedicalTaskData> providesCompletedTaskFromSyncRecommendedMedicalTaskData3() {
        return completedTaskFromSync;
    }

    @Provides
    @Singleton
    @Deleted
    public PublishSubject<Pair<Long, TaskRef>> providesDeletedTasks() {
        return deletedTasks;
    }

    @Provides
    @Singleton
    @Deleted
    public Observable<Pair<Long, TaskRef>> providesDeletedTasks2() {
        return deletedTasks;
    }

    @Provides
    @Singleton
    @Deleted
    public Observer<Pair<Long, TaskRef>> providesDeletedTasks3() {
        return deletedTasks;
    }


    @Provides
    @Singleton
    public PublishSubject<kotlin.Pair<UserEvent, AppointmentFileData>> providesUserEvent() {
        return PublishSubject.create();
    }

    @Provides
    @Singleton
    public RxBleClient bindRxBleClient(Context context) {
        return RxBleClient.create(context);
    }
}
