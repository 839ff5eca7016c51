/*
 * Dagger factory for AppointmentReportListViewModel. get builds a view model from whatever the
 * model and coordinator providers return at that moment. The static create wraps two providers
 * into a factory, and newInstance builds directly from instances the caller already has.
 */
package com.zalronor.android.m006_appointments.report;

import com.zalronor.android.m006_appointments.AppointmentsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentReportListViewModel_Factory
    implements Factory<AppointmentReportListViewModel> {
  private final Provider<AppointmentsModel> modelProvider;

  private final Provider<AppointmentReportCoordinator> reportCoordinatorProvider;

  public AppointmentReportListViewModel_Factory(
      Provider<AppointmentsModel> modelProvider,
      Provider<AppointmentReportCoordinator> reportCoordinatorProvider) {
    this.modelProvider = modelProvider;
    this.reportCoordinatorProvider = reportCoordinatorProvider;
  }

  @Override
  public AppointmentReportListViewModel get() {
    // Each call returns a new view model, and the constructor receives the model first and the
    // coordinator second. Whether those two dependencies are shared depends on the providers.
    return new AppointmentReportListViewModel(modelProvider.get(), reportCoordinatorProvider.get());
  }

  public static AppointmentReportListViewModel_Factory create(
      Provider<AppointmentsModel> modelProvider,
      Provider<AppointmentReportCoordinator> reportCoordinatorProvider) {
    return new AppointmentReportListViewModel_Factory(modelProvider, reportCoordinatorProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both dependencies.
   */
  public static AppointmentReportListViewModel newInstance(
      AppointmentsModel model, AppointmentReportCoordinator reportCoordinator) {
    return new AppointmentReportListViewModel(model, reportCoordinator);
  }
}
