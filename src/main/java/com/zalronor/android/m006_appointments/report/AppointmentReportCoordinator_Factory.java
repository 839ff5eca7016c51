/*
 * Builds AppointmentReportCoordinator instances from an AppointmentsNavigator provider, either
 * through the provider-backed get() or directly through newInstance.
 */
package com.zalronor.android.m006_appointments.report;

import com.zalronor.android.m006_appointments.AppointmentsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentReportCoordinator_Factory implements Factory<AppointmentReportCoordinator> {
  private final Provider<AppointmentsNavigator> navigatorProvider;

  public AppointmentReportCoordinator_Factory(Provider<AppointmentsNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AppointmentReportCoordinator get() {
    // Each call builds a new coordinator, fetching the navigator from the provider at that moment
    // rather than when the factory was created.
    return new AppointmentReportCoordinator(navigatorProvider.get());
  }

  public static AppointmentReportCoordinator_Factory create(
      Provider<AppointmentsNavigator> navigatorProvider) {
    return new AppointmentReportCoordinator_Factory(navigatorProvider);
  }

  public static AppointmentReportCoordinator newInstance(AppointmentsNavigator navigator) {
    return new AppointmentReportCoordinator(navigator);
  }
}
