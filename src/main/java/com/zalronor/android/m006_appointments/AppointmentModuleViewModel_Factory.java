/*
 * Builds AppointmentModuleViewModel from a flow coordinator and a report coordinator, each taken
 * from its own provider. get asks both providers for a value and passes the results to
 * newInstance. create is the static way to build the factory, and newInstance calls the
 * constructor directly, with no providers involved.
 */
package com.zalronor.android.m006_appointments;

import com.zalronor.android.m006_appointments.report.AppointmentReportCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentModuleViewModel_Factory
    implements Factory<AppointmentModuleViewModel> {
  private final Provider<AppointmentsFlowCoordinator> coordinatorProvider;

  private final Provider<AppointmentReportCoordinator> reportCoordinatorProvider;

  public AppointmentModuleViewModel_Factory(
      Provider<AppointmentsFlowCoordinator> coordinatorProvider,
      Provider<AppointmentReportCoordinator> reportCoordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.reportCoordinatorProvider = reportCoordinatorProvider;
  }

  @Override
  public AppointmentModuleViewModel get() {
    // Both providers are asked again on every call, so whether the coordinators are shared depends
    // on how the providers are scoped, not on this factory.
    return newInstance(coordinatorProvider.get(), reportCoordinatorProvider.get());
  }

  public static AppointmentModuleViewModel_Factory create(
      Provider<AppointmentsFlowCoordinator> coordinatorProvider,
      Provider<AppointmentReportCoordinator> reportCoordinatorProvider) {
    return new AppointmentModuleViewModel_Factory(coordinatorProvider, reportCoordinatorProvider);
  }

  public static AppointmentModuleViewModel newInstance(
      AppointmentsFlowCoordinator coordinator,
      AppointmentReportCoordinator reportCoordinator) {
    return new AppointmentModuleViewModel(coordinator, reportCoordinator);
  }
}
