/*
 * Supplies SymptomsCompleter.Factory instances through Dagger's Factory interface. The constructor
 * stores six providers, and each get() call asks every provider for a value and passes the six
 * results, in a fixed order, to the SymptomsCompleter.Factory constructor. Because providers are
 * queried inside get() rather than at construction, each call can receive whatever the providers
 * hand out at that moment. The static create method builds this provider-holding object, while
 * newInstance builds a SymptomsCompleter.Factory straight from values that are already resolved.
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

public final class SymptomsCompleter_Factory_Factory implements Factory<SymptomsCompleter.Factory> {
  /**
   * Each provider field is read only inside get(), so nothing is resolved until a factory is
   * requested.
   */
  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  private final Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider;

  private final Provider<DbSyncLogItemTable> syncTableProvider;

  /**
   * Supplies the subject that carries symptom measurements into the built factory.
   */
  private final Provider<PublishSubject<SymptomaticData>> symptomsProvider;

  /**
   * Supplies the updater handed on unchanged as the fifth constructor argument.
   */
  private final Provider<TaskCompletionDateFromMeasureUpdater> taskCompletionDateFromMeasureUpdaterProvider;

  private final Provider<DbSymptomaticDataTable> symptomsTableProvider;

  public SymptomsCompleter_Factory_Factory(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider,
      Provider<DbSyncLogItemTable> syncTableProvider,
      Provider<PublishSubject<SymptomaticData>> symptomsProvider,
      Provider<TaskCompletionDateFromMeasureUpdater> taskCompletionDateFromMeasureUpdaterProvider,
      Provider<DbSymptomaticDataTable> symptomsTableProvider) {
    // Only the providers are stored here; no provider is called during construction.
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
    this.completedTaskObserverProvider = completedTaskObserverProvider;
    this.syncTableProvider = syncTableProvider;
    this.symptomsProvider = symptomsProvider;
    this.taskCompletionDateFromMeasureUpdaterProvider = taskCompletionDateFromMeasureUpdaterProvider;
    this.symptomsTableProvider = symptomsTableProvider;
  }

  @Override
  public SymptomsCompleter.Factory get() {
    // Arguments must follow the SymptomsCompleter.Factory constructor order: task table,
    // completed-task observer, sync table, symptom subject, completion-date updater, symptom
    // table. The providers are called in that same order on every invocation.
    return new SymptomsCompleter.Factory(
        recommendedMedicalTaskTableProvider.get(),
        completedTaskObserverProvider.get(),
        syncTableProvider.get(),
        symptomsProvider.get(),
        taskCompletionDateFromMeasureUpdaterProvider.get(),
        symptomsTableProvider.get());
  }

  /**
   * Static entry point that wraps the six providers without resolving any of them.
   */
  public static SymptomsCompleter_Factory_Factory create(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider,
      Provider<DbSyncLogItemTable> syncTableProvider,
      Provider<PublishSubject<SymptomaticData>> symptomsProvider,
      Provider<TaskCompletionDateFromMeasureUpdater> taskCompletionDateFromMeasureUpdaterProvider,
      Provider<DbSymptomaticDataTable> symptomsTableProvider) {
    return new SymptomsCompleter_Factory_Factory(
        recommendedMedicalTaskTableProvider,
        completedTaskObserverProvider,
        syncTableProvider,
        symptomsProvider,
        taskCompletionDateFromMeasureUpdaterProvider,
        symptomsTableProvider);
  }

  /** Proxies {@link SymptomsCompleter.Factory#Factory(DbRecommendedMedicalTaskTable, Observer, DbSyncLogItemTable, PublishSubject, TaskCompletionDateFromMeasureUpdater, DbSymptomaticDataTable)} */
  public static SymptomsCompleter.Factory newInstance(
      DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
      Observer<RecommendedMedicalTaskData> completedTaskObserver, DbSyncLogItemTable syncTable,
      PublishSubject<SymptomaticData> symptoms,
      TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater,
      DbSymptomaticDataTable symptomsTable) {
    // Builds the factory directly from resolved values, bypassing the providers, with arguments in
    // the same order as get().
    return new SymptomsCompleter.Factory(
        recommendedMedicalTaskTable,
        completedTaskObserver,
        syncTable,
        symptoms,
        taskCompletionDateFromMeasureUpdater,
        symptomsTable);
  }
}
