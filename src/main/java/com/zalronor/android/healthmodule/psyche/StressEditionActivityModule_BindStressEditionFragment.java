/*
 * Connects StressEditionFragment to Dagger's Android injection: the bind method puts the
 * fragment's subcomponent factory into the injector factory map under the fragment's class key,
 * where a dispatching injector finds it.
 */
package com.zalronor.android.healthmodule.psyche;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = StressEditionActivityModule_BindStressEditionFragment.StressEditionFragmentSubcomponent.class)
public abstract class StressEditionActivityModule_BindStressEditionFragment {
  /**
   * The private constructor keeps this holder of abstract bindings from being instantiated.
   */
  private StressEditionActivityModule_BindStressEditionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StressEditionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StressEditionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StressEditionFragmentSubcomponent extends AndroidInjector<StressEditionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StressEditionFragment> {}
  }
}
