/*
 * Registers the factory of the WeightHistoryFragment subcomponent in a map keyed by that fragment
 * class, where a dispatching injector looks it up to inject such a fragment. The subcomponent adds
 * no bindings of its own, so it sees only what its parent component provides.
 */
package com.zalronor.android.healthmodule.weight;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the {@link AndroidInjector} subcomponent for {@link WeightHistoryFragment}.
 */
@Module(
  subcomponents = WeightDetailedActivityModule_BindWeightHistoryFragment.WeightHistoryFragmentSubcomponent.class
)
public abstract class WeightDetailedActivityModule_BindWeightHistoryFragment {
  /**
   * Never instantiated; the class is used for its annotations and abstract binding.
   */
  private WeightDetailedActivityModule_BindWeightHistoryFragment() {}

  @Binds
  @IntoMap
  @ClassKey(WeightHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WeightHistoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface WeightHistoryFragmentSubcomponent extends AndroidInjector<WeightHistoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WeightHistoryFragment> {}
  }
}
