/*
 * Supplies AppointmentInformationViewModel.Factory objects from a model provider and a flow
 * coordinator provider. get() builds a new Factory on every call, taking both dependencies from
 * their providers at that moment.
 */
package com.zalronor.android.m006_appointments.information;

import com.zalronor.android.m006_appointments.AppointmentsFlowCoordinator;
import com.zalronor.android.m006_appointments.AppointmentsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppointmentInformationViewModel_Factory_Factory implements Factory<AppointmentInformationViewModel.Factory> {
  private final Provider<AppointmentsModel> modelProvider;

  private final Provider<AppointmentsFlowCoordinator> coordinatorProvider;

  public AppointmentInformationViewModel_Factory_Factory(Provider<AppointmentsModel> modelProvider,
      Provider<AppointmentsFlowCoordinator> coordinatorProvider) {
    this.modelProvider = modelProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public AppointmentInformationViewModel.Factory get() {
    // Both providers are queried on each call, so dependencies are shared between Factory objects
    // only when the providers return the same instance.
    return new AppointmentInformationViewModel.Factory(modelProvider.get(), coordinatorProvider.get());
  }

  public static AppointmentInformationViewModel_Factory_Factory create(
      Provider<AppointmentsModel> modelProvider,
      Provider<AppointmentsFlowCoordinator> coordinatorProvider) {
    return new AppointmentInformationViewModel_Factory_Factory(modelProvider, coordinatorProvider);
  }

  // Builds a Factory directly from ready instances, without going through the providers.
  public static AppointmentInformationViewModel.Factory newInstance(AppointmentsModel model,
      AppointmentsFlowCoordinator coordinator) {
    return new AppointmentInformationViewModel.Factory(model, coordinator);
  }
}
