/*
 * Makes TemperaturePlotFragment injectable by adding its subcomponent factory to a class-keyed map
 * of injector factories.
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
@dagger.Module(subcomponents = TemperatureModuleActivityModule_BindTemperaturePlotFragment.TemperaturePlotFragmentSubcomponent.class)
public abstract class TemperatureModuleActivityModule_BindTemperaturePlotFragment {
  /**
   * Private constructor: the class only holds binding declarations and is never instantiated.
   */
  private TemperatureModuleActivityModule_BindTemperaturePlotFragment() {}

  /**
   * Maps TemperaturePlotFragment.class to the subcomponent's factory, so a dispatching injector
   * can find it from the fragment's class.
   */
  @Binds
  @IntoMap
  @ClassKey(TemperaturePlotFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TemperaturePlotFragmentSubcomponent.Factory builder);

  /**
   * Injects the members of one TemperaturePlotFragment, using the factory bound above.
   */
  @Subcomponent
  public interface TemperaturePlotFragmentSubcomponent extends AndroidInjector<TemperaturePlotFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TemperaturePlotFragment> {}
  }
}
