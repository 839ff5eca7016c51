/*
 * Builds SymptomReportTester.Factory for Dagger from eight providers, one for each constructor
 * argument. create wraps the providers, get pulls a value from each provider and calls the
 * constructor, and newInstance calls the constructor directly with ready values.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.symptomatic.SymptomaticData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;
import rx.Observer;
import rx.subjects.PublishSubject;

public final class SymptomReportTester_Factory_Factory
    implements Factory<SymptomReportTester.Factory> {
  /**
   * Each provider field matches the Factory constructor parameter with the same name.
   */
  private final Provider<DbRecommendedMedicalTaskTable> persistedTasksProvider;

  private final Provider<DbSymptomaticDataTable> persistedTemperatureMeasuresProvider;

  private final Provider<DbSyncLogItemTable> waitingSyncItemsProvider;

  private final Provider<Observable<SurgeryInfo>> currentSurgeryProvider;

  private final Provider<PublishSubject<SymptomaticData>> incomingSymptomsDeclarationsProvider;

  private final Provider<Observable<RecommendedMedicalTaskData>>
      incomingCompletedRecommendedTasksProvider;

  private final Provider<Observer<RecommendedMedicalTaskData>> completedTaskProvider;

  private final Provider<Observer<RecommendedMedicalTaskData>> producedTaskProvider;

  /**
   * Providers are only stored here; nothing is fetched from them until get is called.
   */
  public SymptomReportTester_Factory_Factory(
      Provider<DbRecommendedMedicalTaskTable> persistedTasksProvider,
      Provider<DbSymptomaticDataTable> persistedTemperatureMeasuresProvider,
      Provider<DbSyncLogItemTable> waitingSyncItemsProvider,
      Provider<Observable<SurgeryInfo>> currentSurgeryProvider,
      Provider<PublishSubject<SymptomaticData>> incomingSymptomsDeclarationsProvider,
      Provider<Observable<RecommendedMedicalTaskData>>
          incomingCompletedRecommendedTasksProvider,
      Provider<Observer<RecommendedMedicalTaskData>> completedTaskProvider,
      Provider<Observer<RecommendedMedicalTaskData>> producedTaskProvider) {
    this.persistedTasksProvider = persistedTasksProvider;
    this.persistedTemperatureMeasuresProvider = persistedTemperatureMeasuresProvider;
    this.waitingSyncItemsProvider = waitingSyncItemsProvider;
    this.currentSurgeryProvider = currentSurgeryProvider;
    this.incomingSymptomsDeclarationsProvider = incomingSymptomsDeclarationsProvider;
    this.incomingCompletedRecommendedTasksProvider = incomingCompletedRecommendedTasksProvider;
    this.completedTaskProvider = completedTaskProvider;
    this.producedTaskProvider = producedTaskProvider;
  }

  @Override
  public SymptomReportTester.Factory get() {
    // Each call asks every provider again and returns a new Factory. The argument order must match
    // the Factory constructor, where the two Observer arguments share a type and would compile
    // even if swapped.
    return new SymptomReportTester.Factory(
        persistedTasksProvider.get(),
        persistedTemperatureMeasuresProvider.get(),
        waitingSyncItemsProvider.get(),
        currentSurgeryProvider.get(),
        incomingSymptomsDeclarationsProvider.get(),
        incomingCompletedRecommendedTasksProvider.get(),
        completedTaskProvider.get(),
        producedTaskProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static SymptomReportTester_Factory_Factory create(
      Provider<DbRecommendedMedicalTaskTable> persistedTasksProvider,
      Provider<DbSymptomaticDataTable> persistedTemperatureMeasuresProvider,
      Provider<DbSyncLogItemTable> waitingSyncItemsProvider,
      Provider<Observable<SurgeryInfo>> currentSurgeryProvider,
      Provider<PublishSubject<SymptomaticData>> incomingSymptomsDeclarationsProvider,
      Provider<Observable<RecommendedMedicalTaskData>>
          incomingCompletedRecommendedTasksProvider,
      Provider<Observer<RecommendedMedicalTaskData>> completedTaskProvider,
      Provider<Observer<RecommendedMedicalTaskData>> producedTaskProvider) {
    return new SymptomReportTester_Factory_Factory(persistedTasksProvider,
        persistedTemperatureMeasuresProvider, waitingSyncItemsProvider, currentSurgeryProvider,
        incomingSymptomsDeclarationsProvider, incomingCompletedRecommendedTasksProvider,
        completedTaskProvider, producedTaskProvider);
  }

  /**
   * Skips the providers and builds the Factory from values that are already resolved.
   */
  public static SymptomReportTester.Factory newInstance(
      DbRecommendedMedicalTaskTable persistedTasks,
      DbSymptomaticDataTable persistedTemperatureMeasures,
      DbSyncLogItemTable waitingSyncItems, Observable<SurgeryInfo> currentSurgery,
      PublishSubject<SymptomaticData> incomingSymptomsDeclarations,
      Observable<RecommendedMedicalTaskData> incomingCompletedRecommendedTasks,
      Observer<RecommendedMedicalTaskData> completedTask,
      Observer<RecommendedMedicalTaskData> producedTask) {
    return new SymptomReportTester.Factory(persistedTasks, persistedTemperatureMeasures,
        waitingSyncItems, currentSurgery, incomingSymptomsDeclarations,
        incomingCompletedRecommendedTasks, completedTask, producedTask);
  }
}
