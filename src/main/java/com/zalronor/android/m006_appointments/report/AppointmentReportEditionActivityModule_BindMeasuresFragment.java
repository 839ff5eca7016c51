/*
 * Registers an injector factory for MeasuresFragment in a map keyed by class. When a
 * MeasuresFragment asks to be injected, dispatching injection looks up its class here and builds a
 * MeasuresFragmentSubcomponent through that factory.
 */
package com.zalronor.android.m006_appointments.report;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppointmentReportEditionActivityModule_BindMeasuresFragment.MeasuresFragmentSubcomponent.class)
public abstract class AppointmentReportEditionActivityModule_BindMeasuresFragment {

  /**
   * The private constructor keeps the module from being instantiated; only its annotations and
   * abstract binding are read.
   */
  private AppointmentReportEditionActivityModule_BindMeasuresFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MeasuresFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MeasuresFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MeasuresFragmentSubcomponent extends AndroidInjector<MeasuresFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MeasuresFragment> {}
  }
}
