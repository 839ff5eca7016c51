/*
 * Registers an injector factory for PrescriptionsFragment in a map keyed by class. When a
 * PrescriptionsFragment asks to be injected, dispatching injection looks up its class here and
 * builds a PrescriptionsFragmentSubcomponent through that factory.
 */
package com.zalronor.android.m006_appointments.report;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppointmentReportEditionActivityModule_BindPrescriptionsFragment.PrescriptionsFragmentSubcomponent.class)
public abstract class AppointmentReportEditionActivityModule_BindPrescriptionsFragment {

  /**
   * The private constructor keeps the module from being instantiated; only its annotations and
   * abstract binding are read.
   */
  private AppointmentReportEditionActivityModule_BindPrescriptionsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PrescriptionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrescriptionsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PrescriptionsFragmentSubcomponent extends AndroidInjector<PrescriptionsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrescriptionsFragment> {}
  }
}
