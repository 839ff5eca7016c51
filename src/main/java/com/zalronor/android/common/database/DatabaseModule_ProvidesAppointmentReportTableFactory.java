/*
 * Gives Dagger DbAppointmentFileTable objects by calling
 * DatabaseModule.providesAppointmentReportTable with a DatabaseHelper. The type it builds is the
 * file table, as the implemented Factory type shows. get() pulls the helper from the stored
 * Provider, while the static method takes it as an argument. Both paths turn a null result into an
 * exception.
 */
package com.zalronor.android.common.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesAppointmentReportTableFactory
    implements Factory<DbAppointmentFileTable> {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseModule_ProvidesAppointmentReportTableFactory(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * The helper is fetched again each time and the module method reruns, so repeated calls are not
   * cached here. A null result throws NullPointerException.
   */
  @Override
  public DbAppointmentFileTable get() {
    return Preconditions.checkNotNull(
        module.providesAppointmentReportTable(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_ProvidesAppointmentReportTableFactory create(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_ProvidesAppointmentReportTableFactory(module, databaseHelperProvider);
  }

  public static DbAppointmentFileTable providesAppointmentReportTable(
      DatabaseModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNull(
        instance.providesAppointmentReportTable(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
