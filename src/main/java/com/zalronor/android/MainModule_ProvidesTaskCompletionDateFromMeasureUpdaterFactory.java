/*
 * Builds the TaskCompletionDateFromMeasureUpdater binding. get() pulls a recommended-medical-task
 * table, a sync-log table and a PublishSubject of RecommendedMedicalTaskData from their providers
 * and hands all three to MainModule. The providers are resolved in that order on each get(), so
 * whether the updater shares the subject with other consumers depends on how that PublishSubject
 * binding is scoped. The constructor and create() only store the providers, and nothing is
 * resolved until get().
 */
package com.zalronor.android;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskCompletionDateFromMeasureUpdater;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

public final class MainModule_ProvidesTaskCompletionDateFromMeasureUpdaterFactory implements Factory<TaskCompletionDateFromMeasureUpdater> {
  private final MainModule module;

  private final Provider<DbRecommendedMedicalTaskTable> tableProvider;

  private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;

  /**
   * The subject is passed whole, so the updater gets the object the provider returns and, since a
   * PublishSubject is both an Observer and an Observable, can publish to it as well as subscribe.
   */
  private final Provider<PublishSubject<RecommendedMedicalTaskData>> recommendedMedicalTaskDataObserverProvider;

  public MainModule_ProvidesTaskCompletionDateFromMeasureUpdaterFactory(MainModule module,
      Provider<DbRecommendedMedicalTaskTable> tableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<PublishSubject<RecommendedMedicalTaskData>> recommendedMedicalTaskDataObserverProvider) {
    this.module = module;
    this.tableProvider = tableProvider;
    this.syncLogItemTableProvider = syncLogItemTableProvider;
    this.recommendedMedicalTaskDataObserverProvider = recommendedMedicalTaskDataObserverProvider;
  }

  @Override
  public TaskCompletionDateFromMeasureUpdater get() {
    return providesTaskCompletionDateFromMeasureUpdater(module, tableProvider.get(), syncLogItemTableProvider.get(), recommendedMedicalTaskDataObserverProvider.get());
  }

  public static MainModule_ProvidesTaskCompletionDateFromMeasureUpdaterFactory create(
      MainModule module, Provider<DbRecommendedMedicalTaskTable> tableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<PublishSubject<RecommendedMedicalTaskData>> recommendedMedicalTaskDataObserverProvider) {
    return new MainModule_ProvidesTaskCompletionDateFromMeasureUpdaterFactory(module, tableProvider, syncLogItemTableProvider, recommendedMedicalTaskDataObserverProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies; a null result from the
   * module fails here through checkNotNull rather than at the injection site.
   */
  public static TaskCompletionDateFromMeasureUpdater providesTaskCompletionDateFromMeasureUpdater(
      MainModule instance, DbRecommendedMedicalTaskTable table,
      DbSyncLogItemTable syncLogItemTable,
      PublishSubject<RecommendedMedicalTaskData> recommendedMedicalTaskDataObserver) {
    return Preconditions.checkNotNull(instance.providesTaskCompletionDateFromMeasureUpdater(table, syncLogItemTable, recommendedMedicalTaskDataObserver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
