/*
 * Registers an injector factory for ExamResultsFragment in a map keyed by class. When an
 * ExamResultsFragment asks to be injected, dispatching injection looks up its class here and
 * builds an ExamResultsFragmentSubcomponent through that factory.
 */
package com.zalronor.android.m006_appointments.report;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppointmentReportEditionActivityModule_BindExamResultsFragment.ExamResultsFragmentSubcomponent.class)
public abstract class AppointmentReportEditionActivityModule_BindExamResultsFragment {

  /**
   * The private constructor keeps the module from being instantiated; only its annotations and
   * abstract binding are read.
   */
  private AppointmentReportEditionActivityModule_BindExamResultsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ExamResultsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExamResultsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ExamResultsFragmentSubcomponent extends AndroidInjector<ExamResultsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExamResultsFragment> {}
  }
}
