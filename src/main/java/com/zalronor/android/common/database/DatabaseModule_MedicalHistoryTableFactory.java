/*
 * Obtains DbMedicalHistoryTable objects from DatabaseModule.medicalHistoryTable using a
 * DatabaseHelper. The factory instance keeps the module and a helper Provider and combines them
 * inside get(). The static method serves callers that already hold a helper. A null result is
 * rejected on both paths.
 */
package com.zalronor.android.common.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_MedicalHistoryTableFactory
    implements Factory<DbMedicalHistoryTable> {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseModule_MedicalHistoryTableFactory(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * A fresh helper lookup and module call happen at every invocation, with no caching. A null
   * table throws NullPointerException with the message below.
   */
  @Override
  public DbMedicalHistoryTable get() {
    return Preconditions.checkNotNull(
        module.medicalHistoryTable(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_MedicalHistoryTableFactory create(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_MedicalHistoryTableFactory(module, databaseHelperProvider);
  }

  public static DbMedicalHistoryTable medicalHistoryTable(
      DatabaseModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNull(
        instance.medicalHistoryTable(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
