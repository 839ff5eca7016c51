/*
 * Exposes the module's appointment subject as an Observable by calling
 * MainModule.providesIncomingAppointments2. Nothing is created here, so every get() returns the
 * same subject held by that module instance.
 */
package com.zalronor.android;

import com.zalronor.android.m006_appointments.model.AppointmentFileData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

public final class MainModule_ProvidesIncomingAppointments2Factory implements Factory<Observable<AppointmentFileData>> {
  private final MainModule module;

  public MainModule_ProvidesIncomingAppointments2Factory(MainModule module) {
    this.module = module;
  }

  @Override
  public Observable<AppointmentFileData> get() {
    return providesIncomingAppointments2(module);
  }

  public static MainModule_ProvidesIncomingAppointments2Factory create(MainModule module) {
    return new MainModule_ProvidesIncomingAppointments2Factory(module);
  }

  /**
   * The module returns its field, set at construction, so a null would only arise if that field
   * were cleared; it would then raise NullPointerException.
   */
  public static Observable<AppointmentFileData> providesIncomingAppointments2(MainModule instance) {
    return Preconditions.checkNotNull(instance.providesIncomingAppointments2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
