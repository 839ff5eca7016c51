/*
 * Puts an injector factory for AppointmentToPlanFragment into Dagger's class-keyed multibinding
 * map, where dispatching Android injection finds the factory for that fragment's class.
 */
package com.zalronor.android.m006_appointments.report;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AppointmentReportEditionActivityModule_BindAppointmentToPlanFragment.AppointmentToPlanFragmentSubcomponent.class)
public abstract class AppointmentReportEditionActivityModule_BindAppointmentToPlanFragment {
  /**
   * Private so the module is never instantiated; it only holds binding declarations.
   */
  private AppointmentReportEditionActivityModule_BindAppointmentToPlanFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AppointmentToPlanFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AppointmentToPlanFragmentSubcomponent.Factory builder);

  /**
   * Injects a single AppointmentToPlanFragment; its factory creates one for each fragment
   * instance.
   */
  @Subcomponent
  public interface AppointmentToPlanFragmentSubcomponent
      extends AndroidInjector<AppointmentToPlanFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppointmentToPlanFragment> {}
  }
}
