/*
 * Builds AppointmentPreparationListViewModel from an appointments model and a flow coordinator.
 * get asks each provider for a value and passes both to newInstance. create and newInstance let
 * callers build either the factory or the view model directly.
 */
package com.zalronor.android.m006_appointments;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentPreparationListViewModel_Factory implements Factory<AppointmentPreparationListViewModel> {
  private final Provider<AppointmentsModel> modelProvider;

  private final Provider<AppointmentsFlowCoordinator> coordinatorProvider;

  public AppointmentPreparationListViewModel_Factory(Provider<AppointmentsModel> modelProvider,
      Provider<AppointmentsFlowCoordinator> coordinatorProvider) {
    this.modelProvider = modelProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public AppointmentPreparationListViewModel get() {
    // Each call builds a new view model, but the model and coordinator it gets are shared or not
    // according to how the providers are scoped.
    return newInstance(modelProvider.get(), coordinatorProvider.get());
  }

  public static AppointmentPreparationListViewModel_Factory create(
      Provider<AppointmentsModel> modelProvider,
      Provider<AppointmentsFlowCoordinator> coordinatorProvider) {
    return new AppointmentPreparationListViewModel_Factory(modelProvider, coordinatorProvider);
  }

  public static AppointmentPreparationListViewModel newInstance(AppointmentsModel model,
      AppointmentsFlowCoordinator coordinator) {
    return new AppointmentPreparationListViewModel(model, coordinator);
  }
}
