/*
 * Supplies Dagger with a way to build TransportationVoucherTaskTester.Factory objects from nine
 * javax.inject providers. The providers are stored at construction, and each get() call asks every
 * provider for a value in a fixed order and passes the nine results by position to the Factory
 * constructor. The static create method wraps providers exactly as the constructor does, while
 * newInstance skips providers and takes ready-made values. Whether two built factories share a
 * dependency depends only on what each provider returns.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.symptomatic.SymptomaticData;
import com.zalronor.android.zalronor_user.UserData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;
import rx.Observer;
import rx.subjects.PublishSubject;

/**
 * The providers are the only state, so one instance can serve any number of get() calls, and each
 * call yields a distinct Factory object.
 */
public final class TransportationVoucherTaskTester_Factory_Factory implements Factory<TransportationVoucherTaskTester.Factory> {
  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  /**
   * Two fields share the type Provider<Observer<RecommendedMedicalTaskData>>, so swapping
   * completedTaskObserverProvider and newMedicalTaskProvider anywhere in this class would still
   * compile but would hand each observer to the other's constructor slot.
   */
  private final Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider;

  private final Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider;

  private final Provider<PublishSubject<SymptomaticData>> symptomaticObservableProvider;

  private final Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider;

  private final Provider<DbSyncLogItemTable> syncTableProvider;

  private final Provider<DbSymptomaticDataTable> temperatureTableProvider;

  private final Provider<Observable<SurgeryInfo>> surgeryObservableProvider;

  private final Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs; no
   * null check is made here.
   */
  public TransportationVoucherTaskTester_Factory_Factory(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider, 
      Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider, 
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider, 
      Provider<PublishSubject<SymptomaticData>> symptomaticObservableProvider, 
      Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider, 
      Provider<DbSyncLogItemTable> syncTableProvider, 
      Provider<DbSymptomaticDataTable> temperatureTableProvider, 
      Provider<Observable<SurgeryInfo>> surgeryObservableProvider, 
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider) {  
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
    this.completedTaskObserverProvider = completedTaskObserverProvider;
    this.newMedicalTaskProvider = newMedicalTaskProvider;
    this.symptomaticObservableProvider = symptomaticObservableProvider;
    this.medicalHistoryUpdatesProvider = medicalHistoryUpdatesProvider;
    this.syncTableProvider = syncTableProvider;
    this.temperatureTableProvider = temperatureTableProvider;
    this.surgeryObservableProvider = surgeryObservableProvider;
    this.completedRecommendedTaskProvider = completedRecommendedTaskProvider;
  }

  /**
   * Calls get() on all nine providers in parameter order on every call; a provider that throws
   * aborts the build and no Factory is returned.
   */
  @Override
  public TransportationVoucherTaskTester.Factory get() {  
    return new TransportationVoucherTaskTester.Factory(
        recommendedMedicalTaskTableProvider.get(), 
        completedTaskObserverProvider.get(), 
        newMedicalTaskProvider.get(), 
        symptomaticObservableProvider.get(), 
        medicalHistoryUpdatesProvider.get(), 
        syncTableProvider.get(), 
        temperatureTableProvider.get(), 
        surgeryObservableProvider.get(), 
        completedRecommendedTaskProvider.get());
  }

  /**
   * Equivalent to calling the constructor; the providers are stored as given and nothing is
   * resolved yet.
   */
  public static TransportationVoucherTaskTester_Factory_Factory create(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider, 
      Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider, 
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider, 
      Provider<PublishSubject<SymptomaticData>> symptomaticObservableProvider, 
      Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider, 
      Provider<DbSyncLogItemTable> syncTableProvider, 
      Provider<DbSymptomaticDataTable> temperatureTableProvider, 
      Provider<Observable<SurgeryInfo>> surgeryObservableProvider, 
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider) {  
    return new TransportationVoucherTaskTester_Factory_Factory(
        recommendedMedicalTaskTableProvider, 
        completedTaskObserverProvider, 
        newMedicalTaskProvider, 
        symptomaticObservableProvider, 
        medicalHistoryUpdatesProvider, 
        syncTableProvider, 
        temperatureTableProvider, 
        surgeryObservableProvider, 
        completedRecommendedTaskProvider);
  }

  /** Proxies {@link TransportationVoucherTaskTester.Factory#Factory}. */
  public static TransportationVoucherTaskTester.Factory newInstance(
      DbRecommendedMedicalTaskTable recommendedMedicalTaskTable, 
      Observer<RecommendedMedicalTaskData> completedTaskObserver, 
      Observer<RecommendedMedicalTaskData> newMedicalTask, 
      PublishSubject<SymptomaticData> symptomaticObservable, 
      PublishSubject<UserData> medicalHistoryUpdates, 
      DbSyncLogItemTable syncTable, 
      DbSymptomaticDataTable temperatureTable, 
      Observable<SurgeryInfo> surgeryObservable, 
      Observable<RecommendedMedicalTaskData> completedRecommendedTask) {  
    // Uses the given values directly, so the caller alone decides what is shared; the argument
    // order must match the Factory constructor, watching the two same-typed Observer arguments
    // that would swap silently.
    return new TransportationVoucherTaskTester.Factory(
        recommendedMedicalTaskTable, 
        completedTaskObserver, 
        newMedicalTask, 
        symptomaticObservable, 
        medicalHistoryUpdates, 
        syncTable, 
        temperatureTable, 
        surgeryObservable, 
        completedRecommendedTask);
  }
}
