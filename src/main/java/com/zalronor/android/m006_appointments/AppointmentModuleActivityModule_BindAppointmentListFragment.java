/*
 * Registers a subcomponent for AppointmentPreparationListFragment. It puts that subcomponent's
 * factory into Dagger's class-keyed map of Android injector factories, so a dispatching injector
 * can find it by the fragment's class.
 */
package com.zalronor.android.m006_appointments;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AppointmentModuleActivityModule_BindAppointmentListFragment.AppointmentPreparationListFragmentSubcomponent.class
)
public abstract class AppointmentModuleActivityModule_BindAppointmentListFragment {
  private AppointmentModuleActivityModule_BindAppointmentListFragment() {}

  /**
   * The map key is the fragment class; two bindings with the same key in one graph are a Dagger
   * error.
   */
  @Binds
  @IntoMap
  @ClassKey(AppointmentPreparationListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppointmentPreparationListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AppointmentPreparationListFragmentSubcomponent extends AndroidInjector<AppointmentPreparationListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppointmentPreparationListFragment> {
    }
  }
}
