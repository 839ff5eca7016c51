/*
 * Creates AppointmentRepository instances for dagger from providers of the appointment file table,
 * the sync log table and the query executor. The constructor and create only store the providers.
 * Each get() resolves all three providers and passes the values to newInstance, so sharing between
 * repositories follows the provider bindings.
 */
package com.zalronor.android.m006_appointments.model.database;

import com.zalronor.android.common.database.DbAppointmentFileTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.executor.ZalronorQueryExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentRepository_Factory implements Factory<AppointmentRepository> {
  private final Provider<DbAppointmentFileTable> appointmentFileTableProvider;

  private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;

  private final Provider<ZalronorQueryExecutor> zalronorQueryExecutorProvider;

  public AppointmentRepository_Factory(Provider<DbAppointmentFileTable> appointmentFileTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<ZalronorQueryExecutor> zalronorQueryExecutorProvider) {
    this.appointmentFileTableProvider = appointmentFileTableProvider;
    this.syncLogItemTableProvider = syncLogItemTableProvider;
    this.zalronorQueryExecutorProvider = zalronorQueryExecutorProvider;
  }

  @Override
  public AppointmentRepository get() {
    // The providers are resolved in constructor order on every call, so each call builds a new
    // repository from whatever the bindings return at that moment.
    return newInstance(appointmentFileTableProvider.get(), syncLogItemTableProvider.get(), zalronorQueryExecutorProvider.get());
  }

  public static AppointmentRepository_Factory create(
      Provider<DbAppointmentFileTable> appointmentFileTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<ZalronorQueryExecutor> zalronorQueryExecutorProvider) {
    return new AppointmentRepository_Factory(appointmentFileTableProvider, syncLogItemTableProvider, zalronorQueryExecutorProvider);
  }

  /**
   * This is the only place that calls the repository's constructor, so its parameter order must
   * match that constructor's signature.
   */
  public static AppointmentRepository newInstance(DbAppointmentFileTable appointmentFileTable,
      DbSyncLogItemTable syncLogItemTable, ZalronorQueryExecutor zalronorQueryExecutor) {
    return new AppointmentRepository(appointmentFileTable, syncLogItemTable, zalronorQueryExecutor);
  }
}
