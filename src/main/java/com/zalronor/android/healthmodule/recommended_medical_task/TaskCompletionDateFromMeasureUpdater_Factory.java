/*
 * Dagger factory that builds TaskCompletionDateFromMeasureUpdater from three providers. get() asks
 * every provider for a value on each call, so whether the tables and the observer are shared
 * between instances depends on how those providers are bound. create() only wraps the providers;
 * newInstance() skips providers and takes ready-made dependencies.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observer;

public final class TaskCompletionDateFromMeasureUpdater_Factory implements Factory<TaskCompletionDateFromMeasureUpdater> {
  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  private final Provider<DbSyncLogItemTable> syncTableProvider;

  private final Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider;

  public TaskCompletionDateFromMeasureUpdater_Factory(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<DbSyncLogItemTable> syncTableProvider,
      Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider) {
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
    this.syncTableProvider = syncTableProvider;
    this.completedTaskObserverProvider = completedTaskObserverProvider;
  }

  @Override
  public TaskCompletionDateFromMeasureUpdater get() {
    // Arguments must follow the constructor order: task table, sync table, observer.
    return new TaskCompletionDateFromMeasureUpdater(recommendedMedicalTaskTableProvider.get(), syncTableProvider.get(),
        completedTaskObserverProvider.get());
  }

  /**
   * Keeps the three providers without calling them; values are drawn only when get() runs.
   */
  public static TaskCompletionDateFromMeasureUpdater_Factory create(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<DbSyncLogItemTable> syncTableProvider,
      Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider) {
    return new TaskCompletionDateFromMeasureUpdater_Factory(recommendedMedicalTaskTableProvider, syncTableProvider, completedTaskObserverProvider);
  }

  /**
   * Builds the updater directly from given dependencies, with no provider lookups.
   */
  public static TaskCompletionDateFromMeasureUpdater newInstance(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable, DbSyncLogItemTable syncTable, Observer<RecommendedMedicalTaskData> completedTaskObserver) {
    return new TaskCompletionDateFromMeasureUpdater(recommendedMedicalTaskTable, syncTable, completedTaskObserver);
  }
}
