/*
 * Registers the factory for the subcomponent that injects BloodPressureHistoryFragment, in a map
 * keyed by that fragment's class. When a history fragment requests injection, the lookup finds
 * this factory, creates the subcomponent and fills the fragment's fields. The private constructor
 * keeps the module from being instantiated, since only its abstract binding is used.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BloodPressureDetailedActivityModule_BindBloodPressureHistoryFragment.BloodPressureHistoryFragmentSubcomponent.class
)
public abstract class BloodPressureDetailedActivityModule_BindBloodPressureHistoryFragment {
  private BloodPressureDetailedActivityModule_BindBloodPressureHistoryFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BloodPressureHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BloodPressureHistoryFragmentSubcomponent.Factory builder);

  /**
   * Its factory takes the fragment instance, so each history fragment gets its own subcomponent.
   */
  @Subcomponent
  public interface BloodPressureHistoryFragmentSubcomponent extends AndroidInjector<BloodPressureHistoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BloodPressureHistoryFragment> {}
  }
}
