/*
 * Creates AppointmentToPlanRepository instances for dagger from four providers: the plan table,
 * the appointment file table, the sync log table and the query executor. The constructor and
 * create only keep the providers. Each get() resolves all four providers in constructor order and
 * builds a new repository through newInstance. Because get() resolves the providers again on every
 * call, whether repositories share tables or the executor depends only on the bindings behind the
 * providers.
 */
package com.zalronor.android.m006_appointments.model.database;

import com.zalronor.android.common.database.DbAppointmentFileTable;
import com.zalronor.android.common.database.DbAppointmentToPlanTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.executor.ZalronorQueryExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentToPlanRepository_Factory implements Factory<AppointmentToPlanRepository> {
  private final Provider<DbAppointmentToPlanTable> appointmentToPlanTableProvider;

  /**
   * This provider fills the repository's appointmentReportTable field, which is of the appointment
   * file table type.
   */
  private final Provider<DbAppointmentFileTable> appointmentReportTableProvider;

  private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;

  private final Provider<ZalronorQueryExecutor> zalronorQueryExecutorProvider;

  public AppointmentToPlanRepository_Factory(
      Provider<DbAppointmentToPlanTable> appointmentToPlanTableProvider,
      Provider<DbAppointmentFileTable> appointmentReportTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<ZalronorQueryExecutor> zalronorQueryExecutorProvider) {
    this.appointmentToPlanTableProvider = appointmentToPlanTableProvider;
    this.appointmentReportTableProvider = appointmentReportTableProvider;
    this.syncLogItemTableProvider = syncLogItemTableProvider;
    this.zalronorQueryExecutorProvider = zalronorQueryExecutorProvider;
  }

  @Override
  public AppointmentToPlanRepository get() {
    // Every call builds a separate repository, and the providers decide whether the tables inside
    // it are shared.
    return newInstance(appointmentToPlanTableProvider.get(), appointmentReportTableProvider.get(), syncLogItemTableProvider.get(), zalronorQueryExecutorProvider.get());
  }

  public static AppointmentToPlanRepository_Factory create(
      Provider<DbAppointmentToPlanTable> appointmentToPlanTableProvider,
      Provider<DbAppointmentFileTable> appointmentReportTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<ZalronorQueryExecutor> zalronorQueryExecutorProvider) {
    return new AppointmentToPlanRepository_Factory(appointmentToPlanTableProvider, appointmentReportTableProvider, syncLogItemTableProvider, zalronorQueryExecutorProvider);
  }

  /**
   * This is the single constructor call site, and get() also relies on it, so a new dependency
   * means changing this method, get(), create and the fields together.
   */
  public static AppointmentToPlanRepository newInstance(
      DbAppointmentToPlanTable appointmentToPlanTable,
      DbAppointmentFileTable appointmentReportTable, DbSyncLogItemTable syncLogItemTable,
      ZalronorQueryExecutor zalronorQueryExecutor) {
    return new AppointmentToPlanRepository(appointmentToPlanTable, appointmentReportTable, syncLogItemTable, zalronorQueryExecutor);
  }
}
