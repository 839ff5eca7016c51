/*
 * Registers a subcomponent for AppointmentHistoryListFragment. It binds that subcomponent's
 * factory into Dagger's class-keyed map of injector factories, where a dispatching Android
 * injector looks up how to inject a fragment of that class.
 */
package com.zalronor.android.m006_appointments;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AppointmentModuleActivityModule_BindAppointmentHistoryListFragment.AppointmentHistoryListFragmentSubcomponent.class
)
public abstract class AppointmentModuleActivityModule_BindAppointmentHistoryListFragment {
  /**
   * The private constructor keeps this class a holder for Dagger declarations only.
   */
  private AppointmentModuleActivityModule_BindAppointmentHistoryListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AppointmentHistoryListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppointmentHistoryListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AppointmentHistoryListFragmentSubcomponent extends AndroidInjector<AppointmentHistoryListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppointmentHistoryListFragment> {
    }
  }
}
