/*
 * Dagger provider for ScarTrackingCompleter.Factory. It stores six providers and, on each get(),
 * calls each of them once and passes the results to the Factory constructor in the order that
 * constructor declares. create wraps the same providers in a new instance, and newInstance skips
 * providers by taking the dependency values directly. Nothing is cached here, so each get()
 * returns a new Factory; whether the dependencies themselves are shared depends on how their
 * providers are bound.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskCompletionDateFromMeasureUpdater;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.symptomatic.SymptomaticData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observer;
import rx.subjects.PublishSubject;

/**
 * Implements dagger.internal.Factory, which is a Provider, so the component can call get()
 * whenever a ScarTrackingCompleter.Factory must be injected.
 */
public final class ScarTrackingCompleter_Factory_Factory implements Factory<ScarTrackingCompleter.Factory> {

  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  private final Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider;

  private final Provider<DbSyncLogItemTable> syncTableProvider;

  private final Provider<PublishSubject<SymptomaticData>> incomingSymptomsProvider;

  private final Provider<TaskCompletionDateFromMeasureUpdater>
      taskCompletionDateFromMeasureUpdaterProvider;

  private final Provider<DbSymptomaticDataTable> symptomaticDataTableProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get()
   * runs.
   */
  public ScarTrackingCompleter_Factory_Factory(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider,
      Provider<DbSyncLogItemTable> syncTableProvider,
      Provider<PublishSubject<SymptomaticData>> incomingSymptomsProvider,
      Provider<TaskCompletionDateFromMeasureUpdater> taskCompletionDateFromMeasureUpdaterProvider,
      Provider<DbSymptomaticDataTable> symptomaticDataTableProvider) {  
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
    this.completedTaskObserverProvider = completedTaskObserverProvider;
    this.syncTableProvider = syncTableProvider;
    this.incomingSymptomsProvider = incomingSymptomsProvider;
    this.taskCompletionDateFromMeasureUpdaterProvider = taskCompletionDateFromMeasureUpdaterProvider;
    this.symptomaticDataTableProvider = symptomaticDataTableProvider;
  }

  @Override
  public ScarTrackingCompleter.Factory get() {  
    // Provider order matches the Factory constructor: task table, completed-task observer, sync
    // table, symptom subject, completion-date updater, symptomatic table; swapping the two tables
    // would still compile only if their types matched, so keep this sequence.
    return new ScarTrackingCompleter.Factory(
        recommendedMedicalTaskTableProvider.get(),
        completedTaskObserverProvider.get(),
        syncTableProvider.get(),
        incomingSymptomsProvider.get(),
        taskCompletionDateFromMeasureUpdaterProvider.get(),
        symptomaticDataTableProvider.get());
  }

  /**
   * Static entry point taking the same six providers in the same order as the constructor.
   */
  public static ScarTrackingCompleter_Factory_Factory create(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider,
      Provider<DbSyncLogItemTable> syncTableProvider,
      Provider<PublishSubject<SymptomaticData>> incomingSymptomsProvider,
      Provider<TaskCompletionDateFromMeasureUpdater> taskCompletionDateFromMeasureUpdaterProvider,
      Provider<DbSymptomaticDataTable> symptomaticDataTableProvider) {  
    return new ScarTrackingCompleter_Factory_Factory(
        recommendedMedicalTaskTableProvider,
        completedTaskObserverProvider,
        syncTableProvider,
        incomingSymptomsProvider,
        taskCompletionDateFromMeasureUpdaterProvider,
        symptomaticDataTableProvider);
  }

  /**
   * Builds a Factory from values the caller already holds, bypassing the providers, with the same
   * argument order as get().
   */
  public static ScarTrackingCompleter.Factory newInstance(
      DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
      Observer<RecommendedMedicalTaskData> completedTaskObserver,
      DbSyncLogItemTable syncTable,
      PublishSubject<SymptomaticData> incomingSymptoms,
      TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater,
      DbSymptomaticDataTable symptomaticDataTable) {  
    return new ScarTrackingCompleter.Factory(
        recommendedMedicalTaskTable,
        completedTaskObserver,
        syncTable,
        incomingSymptoms,
        taskCompletionDateFromMeasureUpdater,
        symptomaticDataTable);
  }
}
