/*
 * Registers the factory of the WeightPlotFragment subcomponent in a class-keyed map, so a
 * dispatching injector can find it for that fragment. The subcomponent declares no modules of its
 * own, so it sees only what its parent component provides.
 */
package com.zalronor.android.healthmodule.weight;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the {@link AndroidInjector} subcomponent for {@link WeightPlotFragment}.
 */
@Module(
  subcomponents = WeightDetailedActivityModule_BindWeightPlotFragment.WeightPlotFragmentSubcomponent.class
)
public abstract class WeightDetailedActivityModule_BindWeightPlotFragment {
  /**
   * Never instantiated; only its annotations and abstract binding are used.
   */
  private WeightDetailedActivityModule_BindWeightPlotFragment() {}

  @Binds
  @IntoMap
  @ClassKey(WeightPlotFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WeightPlotFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface WeightPlotFragmentSubcomponent extends AndroidInjector<WeightPlotFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WeightPlotFragment> {}
  }
}
