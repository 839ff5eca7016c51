/*
 * Yields DbAppointmentToPlanTable objects from DatabaseModule.providesAppointmentToPlanTable,
 * given a DatabaseHelper. The factory stores the module together with a Provider and resolves the
 * helper only inside get(). The static providesAppointmentToPlanTable method offers the same call
 * for a caller that holds a helper already. Both paths guard against a null table.
 */
package com.zalronor.android.common.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesAppointmentToPlanTableFactory
    implements Factory<DbAppointmentToPlanTable> {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseModule_ProvidesAppointmentToPlanTableFactory(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * Every call performs one Provider lookup and one module call, and nothing is retained between
   * calls. A null return throws NullPointerException with the message below.
   */
  @Override
  public DbAppointmentToPlanTable get() {
    return Preconditions.checkNotNull(
        module.providesAppointmentToPlanTable(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_ProvidesAppointmentToPlanTableFactory create(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_ProvidesAppointmentToPlanTableFactory(module, databaseHelperProvider);
  }

  public static DbAppointmentToPlanTable providesAppointmentToPlanTable(
      DatabaseModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNull(
        instance.providesAppointmentToPlanTable(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
