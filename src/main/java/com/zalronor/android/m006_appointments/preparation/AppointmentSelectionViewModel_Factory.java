/*
 * Builds an AppointmentSelectionViewModel by passing a Context, an AppointmentsModel and an
 * AppointmentsFlowCoordinator to its constructor. get() pulls all three from the stored providers,
 * while newInstance takes ready values and skips the providers. create only wraps the providers in
 * a new factory.
 */
package com.zalronor.android.m006_appointments.preparation;

import android.content.Context;

import com.zalronor.android.m006_appointments.AppointmentsFlowCoordinator;
import com.zalronor.android.m006_appointments.AppointmentsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentSelectionViewModel_Factory implements Factory<AppointmentSelectionViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AppointmentsModel> modelProvider;

  private final Provider<AppointmentsFlowCoordinator> coordinatorProvider;

  public AppointmentSelectionViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppointmentsModel> modelProvider,
      Provider<AppointmentsFlowCoordinator> coordinatorProvider) {
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Nothing is cached here, so each call builds a new view model and asks every provider again.
   */
  @Override
  public AppointmentSelectionViewModel get() {
    return new AppointmentSelectionViewModel(contextProvider.get(), modelProvider.get(), coordinatorProvider.get());
  }

  public static AppointmentSelectionViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppointmentsModel> modelProvider,
      Provider<AppointmentsFlowCoordinator> coordinatorProvider) {
    return new AppointmentSelectionViewModel_Factory(contextProvider, modelProvider, coordinatorProvider);
  }

  /**
   * Takes values the caller already holds and passes them through in the constructor's order,
   * without touching any provider.
   */
  public static AppointmentSelectionViewModel newInstance(Context context, AppointmentsModel model,
      AppointmentsFlowCoordinator coordinator) {
    return new AppointmentSelectionViewModel(context, model, coordinator);
  }
}
