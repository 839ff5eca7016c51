/*
 * Registers HealthProfileViewFragment with Dagger Android. The subcomponent's factory is bound
 * into a map keyed by the fragment class. A DispatchingAndroidInjector can then find that key and
 * build a subcomponent that injects the fragment.
 */
package com.zalronor.android.healthprofile;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HealthProfileViewActivityModule_BindHealthProfileViewFragment.HealthProfileViewFragmentSubcomponent.class)
public abstract class HealthProfileViewActivityModule_BindHealthProfileViewFragment {
  /**
   * The private constructor keeps the module from being instantiated; only its abstract bindings
   * are used.
   */
  private HealthProfileViewActivityModule_BindHealthProfileViewFragment() {
  }

  @Binds
  @ClassKey(HealthProfileViewFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HealthProfileViewFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface HealthProfileViewFragmentSubcomponent extends AndroidInjector<HealthProfileViewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HealthProfileViewFragment> {
    }
  }
}
