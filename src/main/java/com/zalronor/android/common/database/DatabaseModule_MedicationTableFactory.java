/*
 * Delivers DbMedicationTable objects by calling DatabaseModule.medicationTable with a
 * DatabaseHelper. Dagger can use the stored-Provider route through get() or the static route with
 * an explicit helper. Whichever route is taken, a null return becomes an exception.
 */
package com.zalronor.android.common.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_MedicationTableFactory
    implements Factory<DbMedicationTable> {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseModule_MedicationTableFactory(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * The Provider is asked for a helper on each call, and the module method reruns each time. A
   * null result raises NullPointerException.
   */
  @Override
  public DbMedicationTable get() {
    return Preconditions.checkNotNull(
        module.medicationTable(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_MedicationTableFactory create(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_MedicationTableFactory(module, databaseHelperProvider);
  }

  public static DbMedicationTable medicationTable(
      DatabaseModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNull(
        instance.medicationTable(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
