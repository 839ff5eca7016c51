/*
 * Supplies AppointmentReportEditionViewModel.Factory, the type the activity's injector stores as
 * its view-model factory. Each get reads one model and one report coordinator and passes them to
 * that factory's constructor through newInstance.
 */
package com.zalronor.android.m006_appointments.report;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentReportEditionViewModel_Factory_Factory implements Factory<AppointmentReportEditionViewModel.Factory> {
  private final Provider<AppointmentReportEditionModel> modelProvider;

  private final Provider<AppointmentReportCoordinator> reportCoordinatorProvider;

  public AppointmentReportEditionViewModel_Factory_Factory(
      Provider<AppointmentReportEditionModel> modelProvider,
      Provider<AppointmentReportCoordinator> reportCoordinatorProvider) {
    this.modelProvider = modelProvider;
    this.reportCoordinatorProvider = reportCoordinatorProvider;
  }

  /**
   * Both providers are read again on every call, so each Factory wraps whatever model and
   * coordinator those bindings return at that moment.
   */
  @Override
  public AppointmentReportEditionViewModel.Factory get() {
    return newInstance(modelProvider.get(), reportCoordinatorProvider.get());
  }

  /**
   * Stores the providers without reading them.
   */
  public static AppointmentReportEditionViewModel_Factory_Factory create(
      Provider<AppointmentReportEditionModel> modelProvider,
      Provider<AppointmentReportCoordinator> reportCoordinatorProvider) {
    return new AppointmentReportEditionViewModel_Factory_Factory(modelProvider, reportCoordinatorProvider);
  }

  /**
   * Lets callers that already hold a model and a coordinator build the Factory directly.
   */
  public static AppointmentReportEditionViewModel.Factory newInstance(
      AppointmentReportEditionModel model, AppointmentReportCoordinator reportCoordinator) {
    return new AppointmentReportEditionViewModel.Factory(model, reportCoordinator);
  }
}
