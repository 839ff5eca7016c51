/*
 * Registers an injector factory for NotesFragment in a map keyed by class. When a NotesFragment
 * asks to be injected, dispatching injection looks up its class here and builds a
 * NotesFragmentSubcomponent through that factory.
 */
package com.zalronor.android.m006_appointments.report;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppointmentReportEditionActivityModule_BindDiagnosisFragment.NotesFragmentSubcomponent.class)
public abstract class AppointmentReportEditionActivityModule_BindDiagnosisFragment {

  /**
   * The private constructor keeps the module from being instantiated; only its annotations and
   * abstract binding are read.
   */
  private AppointmentReportEditionActivityModule_BindDiagnosisFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NotesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NotesFragmentSubcomponent extends AndroidInjector<NotesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotesFragment> {}
  }
}
