/*
 * Builds AppointmentsFlowCoordinator from a navigator and an Android Context. get takes one value
 * from each provider and passes both to newInstance, which calls the constructor. create builds
 * the factory from the same two providers.
 */
package com.zalronor.android.m006_appointments;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentsFlowCoordinator_Factory implements Factory<AppointmentsFlowCoordinator> {
  private final Provider<AppointmentsNavigator> navigatorProvider;

  private final Provider<Context> contextProvider;

  public AppointmentsFlowCoordinator_Factory(Provider<AppointmentsNavigator> navigatorProvider,
      Provider<Context> contextProvider) {
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppointmentsFlowCoordinator get() {
    // The context provider decides which Context the coordinator keeps; this factory does not
    // choose between the application and an activity.
    return newInstance(navigatorProvider.get(), contextProvider.get());
  }

  public static AppointmentsFlowCoordinator_Factory create(
      Provider<AppointmentsNavigator> navigatorProvider, Provider<Context> contextProvider) {
    return new AppointmentsFlowCoordinator_Factory(navigatorProvider, contextProvider);
  }

  public static AppointmentsFlowCoordinator newInstance(AppointmentsNavigator navigator,
      Context context) {
    return new AppointmentsFlowCoordinator(navigator, context);
  }
}
