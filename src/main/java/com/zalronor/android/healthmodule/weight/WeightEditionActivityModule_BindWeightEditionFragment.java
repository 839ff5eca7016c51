/*
 * Registers an injector factory for WeightEditionFragment in the class-keyed map that
 * DispatchingAndroidInjector reads, so injecting that fragment creates a
 * WeightEditionFragmentSubcomponent through its Factory. The private constructor keeps the module
 * itself from being instantiated; only its abstract binding is used.
 */
package com.zalronor.android.healthmodule.weight;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WeightEditionActivityModule_BindWeightEditionFragment.WeightEditionFragmentSubcomponent.class)
public abstract class WeightEditionActivityModule_BindWeightEditionFragment {
  private WeightEditionActivityModule_BindWeightEditionFragment() {}
  
  @Binds
  @IntoMap
  @ClassKey(WeightEditionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WeightEditionFragmentSubcomponent.Factory builder);
  
  @Subcomponent
  public interface WeightEditionFragmentSubcomponent extends AndroidInjector<WeightEditionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WeightEditionFragment> {}
  }
}
