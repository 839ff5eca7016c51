/*
 * Registers a subcomponent factory for TemperatureEditionFragment in Dagger's class-keyed injector
 * map, so a dispatching injector can look up that fragment's class and inject its fields.
 */
package com.zalronor.android.healthmodule.temperature;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TemperatureEditionActivityModule_BindTemperatureEditionFragment.TemperatureEditionFragmentSubcomponent.class)
public abstract class TemperatureEditionActivityModule_BindTemperatureEditionFragment {
  /**
   * The constructor is private and the class abstract: the class only carries binding declarations
   * for Dagger and is never instantiated.
   */
  private TemperatureEditionActivityModule_BindTemperatureEditionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TemperatureEditionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TemperatureEditionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TemperatureEditionFragmentSubcomponent extends AndroidInjector<TemperatureEditionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TemperatureEditionFragment> {}
  }
}
