/*
 * Declares the injector for TemperatureHistoryFragment as a subcomponent. It also registers that
 * subcomponent's factory in a map keyed by fragment class.
 */
package com.zalronor.android.healthmodule.temperature;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TemperatureDetailedActivityModule_BindTemperatureHistoryFragment.TemperatureHistoryFragmentSubcomponent.class)
public abstract class TemperatureDetailedActivityModule_BindTemperatureHistoryFragment {

  /**
   * The private constructor keeps this holder of bindings from being instantiated.
   */
  private TemperatureDetailedActivityModule_BindTemperatureHistoryFragment() {}

  /**
   * A DispatchingAndroidInjector looks up TemperatureHistoryFragment.class in this map to find the
   * factory that injects the fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(TemperatureHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TemperatureHistoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TemperatureHistoryFragmentSubcomponent extends AndroidInjector<TemperatureHistoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TemperatureHistoryFragment> {}
  }
}
