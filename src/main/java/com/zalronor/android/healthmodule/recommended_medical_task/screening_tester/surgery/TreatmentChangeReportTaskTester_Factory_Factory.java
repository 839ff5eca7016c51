/*
 * Implements dagger's Factory to build TreatmentChangeReportTaskTester.Factory from nine
 * providers, one per constructor argument. Each get call reads every provider once and constructs
 * a new Factory, with no caching in this class. create wraps a set of providers, and newInstance
 * builds directly from plain values. The argument order everywhere must match the Factory
 * constructor. Two of the providers have the identical Observer type and are told apart only by
 * position.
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

public final class TreatmentChangeReportTaskTester_Factory_Factory implements Factory<TreatmentChangeReportTaskTester.Factory> {
  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  /**
   * Same type as newMedicalTaskProvider. Swapping the two would send completed tasks to the
   * new-task observer with no type error.
   */
  private final Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider;

  private final Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider;

  private final Provider<PublishSubject<SymptomaticData>> symptomaticObservableProvider;

  private final Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider;

  private final Provider<DbSyncLogItemTable> syncTableProvider;

  private final Provider<DbSymptomaticDataTable> temperatureTableProvider;

  /**
   * Same Observable type family as completedRecommendedTaskProvider, but a different element type,
   * so the two cannot be swapped without a type error.
   */
  private final Provider<Observable<SurgeryInfo>> surgeryObservableProvider;

  private final Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider;

  /**
   * Stores providers only; nothing is read from them until get.
   */
  public TreatmentChangeReportTaskTester_Factory_Factory(Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider, Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider, Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider, Provider<PublishSubject<SymptomaticData>> symptomaticObservableProvider, Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider, Provider<DbSyncLogItemTable> syncTableProvider, Provider<DbSymptomaticDataTable> temperatureTableProvider, Provider<Observable<SurgeryInfo>> surgeryObservableProvider, Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider) {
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
   * Each call reads all nine providers again. Whether the values are shared across calls depends
   * on the providers, not on this class.
   */
  @Override
  public TreatmentChangeReportTaskTester.Factory get() {
    return new TreatmentChangeReportTaskTester.Factory(recommendedMedicalTaskTableProvider.get(), completedTaskObserverProvider.get(), newMedicalTaskProvider.get(), symptomaticObservableProvider.get(), medicalHistoryUpdatesProvider.get(), syncTableProvider.get(), temperatureTableProvider.get(), surgeryObservableProvider.get(), completedRecommendedTaskProvider.get());
  }

  /**
   * Static entry point that only forwards the providers to the constructor in the same order.
   */
  public static TreatmentChangeReportTaskTester_Factory_Factory create(Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider, Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider, Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider, Provider<PublishSubject<SymptomaticData>> symptomaticObservableProvider, Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider, Provider<DbSyncLogItemTable> syncTableProvider, Provider<DbSymptomaticDataTable> temperatureTableProvider, Provider<Observable<SurgeryInfo>> surgeryObservableProvider, Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider) {
    return new TreatmentChangeReportTaskTester_Factory_Factory(recommendedMedicalTaskTableProvider, completedTaskObserverProvider, newMedicalTaskProvider, symptomaticObservableProvider, medicalHistoryUpdatesProvider, syncTableProvider, temperatureTableProvider, surgeryObservableProvider, completedRecommendedTaskProvider);
  }

  /** Proxies {@link TreatmentChangeReportTaskTester.Factory#Factory} */
  public static TreatmentChangeReportTaskTester.Factory newInstance(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable, Observer<RecommendedMedicalTaskData> completedTaskObserver, Observer<RecommendedMedicalTaskData> newMedicalTask, PublishSubject<SymptomaticData> symptomaticObservable, PublishSubject<UserData> medicalHistoryUpdates, DbSyncLogItemTable syncTable, DbSymptomaticDataTable temperatureTable, Observable<SurgeryInfo> surgeryObservable, Observable<RecommendedMedicalTaskData> completedRecommendedTask) {
    // Takes values directly instead of providers, so callers must supply them in the constructor's
    // order, keeping the two same-typed Observers in place.
    return new TreatmentChangeReportTaskTester.Factory(recommendedMedicalTaskTable, completedTaskObserver, newMedicalTask, symptomaticObservable, medicalHistoryUpdates, syncTable, temperatureTable, surgeryObservable, completedRecommendedTask);
  }
}
