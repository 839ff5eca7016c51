/*
 * Builds AppointmentPractitionerSelectionViewModel instances from a context, an AppointmentsModel
 * and an AppointmentsFlowCoordinator. get() resolves the three stored providers on each call and
 * passes the results to the constructor in that order. newInstance does the same with values
 * already in hand, and create wraps the providers in a new factory.
 */
package com.zalronor.android.m006_appointments.information;

import android.content.Context;

import com.zalronor.android.m006_appointments.AppointmentsFlowCoordinator;
import com.zalronor.android.m006_appointments.AppointmentsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentPractitionerSelectionViewModel_Factory implements Factory<AppointmentPractitionerSelectionViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AppointmentsModel> modelProvider;

  private final Provider<AppointmentsFlowCoordinator> coordinatorProvider;

  public AppointmentPractitionerSelectionViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppointmentsModel> modelProvider,
      Provider<AppointmentsFlowCoordinator> coordinatorProvider) {
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public AppointmentPractitionerSelectionViewModel get() {
    // Each call builds a new view model; whether the three dependencies are shared between calls
    // is left to their providers.
    return new AppointmentPractitionerSelectionViewModel(contextProvider.get(), modelProvider.get(), coordinatorProvider.get());
  }

  public static AppointmentPractitionerSelectionViewModel_Factory create(
      Provider<Context> contextProvider, Provider<AppointmentsModel> modelProvider,
      Provider<AppointmentsFlowCoordinator> coordinatorProvider) {
    return new AppointmentPractitionerSelectionViewModel_Factory(contextProvider, modelProvider, coordinatorProvider);
  }

  public static AppointmentPractitionerSelectionViewModel newInstance(Context context,
      AppointmentsModel model, AppointmentsFlowCoordinator coordinator) {
    return new AppointmentPractitionerSelectionViewModel(context, model, coordinator);
  }
}
