/*
 * Builds RecommendedMedicalTaskRepository instances for Dagger from four providers: the task
 * table, the created-or-updated stream, the deleted stream and the query executor. It holds the
 * providers and resolves them only when an instance is requested, passing the values to the
 * constructor in that order. The static helpers either wrap providers in a new factory or build a
 * repository directly from ready values.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.repository;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.executor.ZalronorQueryExecutor;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.commons.lang3.tuple.Pair;

import rx.Observable;

public final class RecommendedMedicalTaskRepository_Factory implements Factory<RecommendedMedicalTaskRepository> {
  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  private final Provider<Observable<RecommendedMedicalTaskData>> createdOrUpdatedTasksProvider;

  private final Provider<Observable<Pair<Long, TaskRef>>> deletedTasksProvider;

  private final Provider<ZalronorQueryExecutor> zalronorQueryExecutorProvider;

  public RecommendedMedicalTaskRepository_Factory(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<Observable<RecommendedMedicalTaskData>> createdOrUpdatedTasksProvider,
      Provider<Observable<Pair<Long, TaskRef>>> deletedTasksProvider,
      Provider<ZalronorQueryExecutor> zalronorQueryExecutorProvider) {
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
    this.createdOrUpdatedTasksProvider = createdOrUpdatedTasksProvider;
    this.deletedTasksProvider = deletedTasksProvider;
    this.zalronorQueryExecutorProvider = zalronorQueryExecutorProvider;
  }

  @Override
  public RecommendedMedicalTaskRepository get() {
    // Calls every provider again and constructs a new repository on each call; the factory caches
    // nothing, so any sharing depends on what the providers return.
    return new RecommendedMedicalTaskRepository(recommendedMedicalTaskTableProvider.get(), createdOrUpdatedTasksProvider.get(), deletedTasksProvider.get(), zalronorQueryExecutorProvider.get());
  }

  /**
   * Only wraps the four providers in a factory; no provider is invoked here.
   */
  public static RecommendedMedicalTaskRepository_Factory create(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<Observable<RecommendedMedicalTaskData>> createdOrUpdatedTasksProvider,
      Provider<Observable<Pair<Long, TaskRef>>> deletedTasksProvider,
      Provider<ZalronorQueryExecutor> zalronorQueryExecutorProvider) {
    return new RecommendedMedicalTaskRepository_Factory(recommendedMedicalTaskTableProvider, createdOrUpdatedTasksProvider, deletedTasksProvider, zalronorQueryExecutorProvider);
  }

  public static RecommendedMedicalTaskRepository newInstance(
      DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
      Observable<RecommendedMedicalTaskData> createdOrUpdatedTasks,
      Observable<Pair<Long, TaskRef>> deletedTasks, ZalronorQueryExecutor zalronorQueryExecutor) {
    // Builds a repository straight from resolved dependencies, bypassing the providers.
    return new RecommendedMedicalTaskRepository(recommendedMedicalTaskTable, createdOrUpdatedTasks, deletedTasks, zalronorQueryExecutor);
  }
}
