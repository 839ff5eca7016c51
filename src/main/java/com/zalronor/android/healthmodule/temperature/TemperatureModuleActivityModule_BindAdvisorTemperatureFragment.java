/*
 * Makes AdvisorTemperatureFragment injectable by binding a subcomponent factory into a map keyed
 * by the fragment's class.
 */
package com.zalronor.android.healthmodule.temperature;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declared, with its subcomponent, by
 * {@link TemperatureModuleActivityModule}.
 */
@dagger.Module(subcomponents = TemperatureModuleActivityModule_BindAdvisorTemperatureFragment.AdvisorTemperatureFragmentSubcomponent.class)
public abstract class TemperatureModuleActivityModule_BindAdvisorTemperatureFragment {
  /**
   * Private constructor: the class only carries bindings and is never instantiated.
   */
  private TemperatureModuleActivityModule_BindAdvisorTemperatureFragment() {}

  /**
   * Puts the subcomponent's factory into the map under AdvisorTemperatureFragment.class, where a
   * DispatchingAndroidInjector looks it up by the fragment's runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(AdvisorTemperatureFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdvisorTemperatureFragmentSubcomponent.Factory builder);

  /**
   * Injects the members of one AdvisorTemperatureFragment; its factory is the one bound above.
   */
  @Subcomponent
  public interface AdvisorTemperatureFragmentSubcomponent extends AndroidInjector<AdvisorTemperatureFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AdvisorTemperatureFragment> {}
  }
}
