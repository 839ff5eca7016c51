/*
 * Puts a subcomponent factory for WeightCommunityPieFragment into Dagger's map of injector
 * factories keyed by class, so a DispatchingAndroidInjector can find the fragment's injector from
 * its class. The subcomponent lists no modules, so it resolves everything from its parent.
 */
package com.zalronor.android.healthmodule.weight;

import com.zalronor.android.measure_portal.zalronor_live.weight.WeightCommunityPieFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WeightCommunityPieActivityModule_BindWeightCommunityPieFragment.WeightCommunityPieFragmentSubcomponent.class)
public abstract class WeightCommunityPieActivityModule_BindWeightCommunityPieFragment {
  /**
   * Holds only binding declarations and is never instantiated.
   */
  private WeightCommunityPieActivityModule_BindWeightCommunityPieFragment() {}

  @Binds
  @IntoMap
  @ClassKey(WeightCommunityPieFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WeightCommunityPieFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface WeightCommunityPieFragmentSubcomponent extends AndroidInjector<WeightCommunityPieFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WeightCommunityPieFragment> {}
  }
}
