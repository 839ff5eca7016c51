/*
 * Registers the factory for the subcomponent that injects BloodPressurePlotFragment, in a map
 * keyed by that fragment's class. When a plot fragment requests injection, the lookup finds this
 * factory, creates the subcomponent and fills the fragment's fields. The private constructor keeps
 * the module from being instantiated, since only its abstract binding matters.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BloodPressureDetailedActivityModule_BindBloodPressurePlotFragment.BloodPressurePlotFragmentSubcomponent.class
)
public abstract class BloodPressureDetailedActivityModule_BindBloodPressurePlotFragment {
  private BloodPressureDetailedActivityModule_BindBloodPressurePlotFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BloodPressurePlotFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BloodPressurePlotFragmentSubcomponent.Factory builder);

  /**
   * Its factory takes the fragment instance, so each plot fragment gets a separate subcomponent.
   */
  @Subcomponent
  public interface BloodPressurePlotFragmentSubcomponent extends AndroidInjector<BloodPressurePlotFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BloodPressurePlotFragment> {}
  }
}
