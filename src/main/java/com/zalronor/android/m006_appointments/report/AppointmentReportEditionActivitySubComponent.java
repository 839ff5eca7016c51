/*
 * Subcomponent that injects AppointmentReportEditionActivity from
 * AppointmentReportEditionActivityModule's bindings; a parent creates one through its Factory.
 */
package com.zalronor.android.m006_appointments.report;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = AppointmentReportEditionActivityModule.class)
public interface AppointmentReportEditionActivitySubComponent extends AndroidInjector<AppointmentReportEditionActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AppointmentReportEditionActivity> {}
}
