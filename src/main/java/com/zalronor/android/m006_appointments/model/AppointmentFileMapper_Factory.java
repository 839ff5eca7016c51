/*
 * Dagger factory for AppointmentFileMapper: create returns one shared factory, while get and
 * newInstance each construct a new mapper.
 */
package com.zalronor.android.m006_appointments.model;

import dagger.internal.Factory;

public final class AppointmentFileMapper_Factory implements Factory<AppointmentFileMapper> {
  private static final AppointmentFileMapper_Factory INSTANCE = new AppointmentFileMapper_Factory();

  @Override public AppointmentFileMapper get() {
    return new AppointmentFileMapper();
  }

  public static AppointmentFileMapper_Factory create() {
    return INSTANCE;
  }

  public static AppointmentFileMapper newInstance() {
    return new AppointmentFileMapper();
  }
}
