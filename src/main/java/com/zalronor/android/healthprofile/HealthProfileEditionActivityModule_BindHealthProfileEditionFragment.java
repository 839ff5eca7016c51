/*
 * Registers an AndroidInjector factory for HealthProfileEditionFragment in Dagger's class-keyed
 * map, so a dispatching injector can look up the fragment's subcomponent by its class and inject
 * the fragment.
 */
package com.zalronor.android.healthprofile;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HealthProfileEditionActivityModule_BindHealthProfileEditionFragment.HealthProfileEditionFragmentSubcomponent.class)
public abstract class HealthProfileEditionActivityModule_BindHealthProfileEditionFragment {
  private HealthProfileEditionActivityModule_BindHealthProfileEditionFragment() {}

  /**
   * Binds the subcomponent's Factory as the map value stored under
   * HealthProfileEditionFragment.class.
   */
  @Binds
  @ClassKey(HealthProfileEditionFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HealthProfileEditionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HealthProfileEditionFragmentSubcomponent extends AndroidInjector<HealthProfileEditionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HealthProfileEditionFragment> {}
  }
}
