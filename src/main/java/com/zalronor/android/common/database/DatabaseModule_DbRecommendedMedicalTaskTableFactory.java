/*
 * Builds DbRecommendedMedicalTaskTable objects by passing two inputs to
 * DatabaseModule.dbRecommendedMedicalTaskTable. The first input is a DatabaseHelper. The second is
 * an rx Observer of commons-lang3 Pairs, each pairing a Long with a TaskRef. This is the only
 * factory here that needs a second dependency, so it keeps two Providers. Both the get() path and
 * the static path pass the arguments in helper-then-observer order and refuse a null table.
 */
package com.zalronor.android.common.database;

import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.apache.commons.lang3.tuple.Pair;

import rx.Observer;

public final class DatabaseModule_DbRecommendedMedicalTaskTableFactory
    implements Factory<DbRecommendedMedicalTaskTable> {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * This Provider supplies the Observer that is handed to the module method as its second
   * argument. It is stored beside the helper Provider.
   */
  private final Provider<Observer<Pair<Long, TaskRef>>> createdOrUpdatedOrDeletedTasksProvider;

  public DatabaseModule_DbRecommendedMedicalTaskTableFactory(
      DatabaseModule module,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<Observer<Pair<Long, TaskRef>>> createdOrUpdatedOrDeletedTasksProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
    this.createdOrUpdatedOrDeletedTasksProvider = createdOrUpdatedOrDeletedTasksProvider;
  }

  /**
   * Both Providers are queried on each call, the helper first and then the observer, because Java
   * evaluates arguments left to right. No result is cached, and a null table throws
   * NullPointerException.
   */
  @Override
  public DbRecommendedMedicalTaskTable get() {
    return Preconditions.checkNotNull(
        module.dbRecommendedMedicalTaskTable(
            databaseHelperProvider.get(), createdOrUpdatedOrDeletedTasksProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_DbRecommendedMedicalTaskTableFactory create(
      DatabaseModule module,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<Observer<Pair<Long, TaskRef>>> createdOrUpdatedOrDeletedTasksProvider) {
    return new DatabaseModule_DbRecommendedMedicalTaskTableFactory(module, databaseHelperProvider, createdOrUpdatedOrDeletedTasksProvider);
  }

  /**
   * This path lets a caller pass an already-resolved helper and Observer directly, with no
   * Providers involved.
   */
  public static DbRecommendedMedicalTaskTable dbRecommendedMedicalTaskTable(
      DatabaseModule instance,
      DatabaseHelper databaseHelper,
      Observer<Pair<Long, TaskRef>> createdOrUpdatedOrDeletedTasks) {
    return Preconditions.checkNotNull(
        instance.dbRecommendedMedicalTaskTable(databaseHelper, createdOrUpdatedOrDeletedTasks),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
