/*
 * Registers an injector factory for AppointmentInformationFragment in the map keyed by class. A
 * dispatching injector can then look the fragment up by its class and build the subcomponent that
 * injects it.
 */
package com.zalronor.android.m006_appointments.information;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppointmentEditionActivityModule_BindAppointmentEditionFragment.AppointmentInformationFragmentSubcomponent.class
)
public abstract class AppointmentEditionActivityModule_BindAppointmentEditionFragment {
  /**
   * The class only carries annotations, and the private constructor keeps it from being
   * instantiated elsewhere.
   */
  private AppointmentEditionActivityModule_BindAppointmentEditionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AppointmentInformationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AppointmentInformationFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AppointmentInformationFragmentSubcomponent extends AndroidInjector<AppointmentInformationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppointmentInformationFragment> {}
  }
}
