/*
 * Supplies a DbSurveyScoreTable to Dagger's object graph by calling
 * DatabaseModule.surveyScoreTable with a DatabaseHelper from an injected provider. get() fetches
 * the helper when it is called and hands it to the static surveyScoreTable, which throws a
 * NullPointerException if the module returns null.
 */
package com.zalronor.android.common.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("deprecation")
public final class DatabaseModule_SurveyScoreTableFactory implements Factory<DbSurveyScoreTable> {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseModule_SurveyScoreTableFactory(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public DbSurveyScoreTable get() {
    // Each get() asks the provider for a helper and calls the module again, because this factory
    // stores no table of its own.
    return surveyScoreTable(module, databaseHelperProvider.get());
  }

  public static DatabaseModule_SurveyScoreTableFactory create(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_SurveyScoreTableFactory(module, databaseHelperProvider);
  }

  /**
   * Static so the table can be built without creating a factory, while keeping the same null check
   * as get().
   */
  public static DbSurveyScoreTable surveyScoreTable(
      DatabaseModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNull(
        instance.surveyScoreTable(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
