/*
 * Hands out the appointment PublishSubject itself via MainModule.providesIncomingAppointments, for
 * code that both emits and subscribes.
 */
package com.zalronor.android;

import com.zalronor.android.m006_appointments.model.AppointmentFileData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subjects.PublishSubject;

public final class MainModule_ProvidesIncomingAppointmentsFactory implements Factory<PublishSubject<AppointmentFileData>> {
  private final MainModule module;

  public MainModule_ProvidesIncomingAppointmentsFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<AppointmentFileData> get() {
    // The result is the module's field, so it is the same object the Observable and Observer
    // appointment factories return from the same module.
    return providesIncomingAppointments(module);
  }

  public static MainModule_ProvidesIncomingAppointmentsFactory create(MainModule module) {
    return new MainModule_ProvidesIncomingAppointmentsFactory(module);
  }

  public static PublishSubject<AppointmentFileData> providesIncomingAppointments(MainModule instance) {
    return Preconditions.checkNotNull(instance.providesIncomingAppointments(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
