/*
 * Registers the subcomponent factory for BloodPressureDataboardFragment in Dagger's class-keyed
 * map of AndroidInjector factories. A DispatchingAndroidInjector looks up the fragment's class in
 * that map and creates the subcomponent that injects it.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = BloodPressureModuleActivityModule_BindBloodPressureDataboardFragment.BloodPressureDataboardFragmentSubcomponent.class
)
public abstract class BloodPressureModuleActivityModule_BindBloodPressureDataboardFragment {
  /**
   * The private constructor blocks instantiation. Dagger only reads the abstract binding below.
   */
  private BloodPressureModuleActivityModule_BindBloodPressureDataboardFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BloodPressureDataboardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BloodPressureDataboardFragmentSubcomponent.Factory builder);

  /**
   * This has no modules of its own, so the fragment is injected only from bindings visible in its
   * parent components.
   */
  @Subcomponent
  public interface BloodPressureDataboardFragmentSubcomponent extends AndroidInjector<BloodPressureDataboardFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BloodPressureDataboardFragment> {}
  }
}
