/*
 * Builds AppointmentTypeSelectionViewModel instances that need only a context. get() fetches a
 * context from the stored provider on every call and builds a new view model with it. newInstance
 * takes the context directly, and create wraps a provider in a new factory.
 */
package com.zalronor.android.m006_appointments.information;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentTypeSelectionViewModel_Factory implements Factory<AppointmentTypeSelectionViewModel> {
  private final Provider<Context> contextProvider;

  public AppointmentTypeSelectionViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppointmentTypeSelectionViewModel get() {
    return new AppointmentTypeSelectionViewModel(contextProvider.get());
  }

  public static AppointmentTypeSelectionViewModel_Factory create(Provider<Context> contextProvider) {
    return new AppointmentTypeSelectionViewModel_Factory(contextProvider);
  }

  public static AppointmentTypeSelectionViewModel newInstance(Context context) {
    return new AppointmentTypeSelectionViewModel(context);
  }
}
