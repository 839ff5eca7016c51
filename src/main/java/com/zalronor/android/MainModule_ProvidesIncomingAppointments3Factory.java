/*
 * Exposes the appointment subject as an Observer through MainModule.providesIncomingAppointments3,
 * so producers injected with it push into the same object Observable subscribers listen to.
 */
package com.zalronor.android;

import com.zalronor.android.m006_appointments.model.AppointmentFileData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observer;

public final class MainModule_ProvidesIncomingAppointments3Factory implements Factory<Observer<AppointmentFileData>> {
  private final MainModule module;

  public MainModule_ProvidesIncomingAppointments3Factory(MainModule module) {
    this.module = module;
  }

  @Override
  public Observer<AppointmentFileData> get() {
    // Each get() returns the module's existing subject rather than a new one, so repeated calls
    // are harmless.
    return providesIncomingAppointments3(module);
  }

  public static MainModule_ProvidesIncomingAppointments3Factory create(MainModule module) {
    return new MainModule_ProvidesIncomingAppointments3Factory(module);
  }

  public static Observer<AppointmentFileData> providesIncomingAppointments3(MainModule instance) {
    return Preconditions.checkNotNull(instance.providesIncomingAppointments3(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
