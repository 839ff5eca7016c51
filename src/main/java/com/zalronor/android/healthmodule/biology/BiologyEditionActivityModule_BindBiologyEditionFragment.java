/*
 * Registers a Dagger subcomponent for BiologyEditionFragment so that a DispatchingAndroidInjector
 * can find it. The binding puts the subcomponent's factory into a map keyed by the fragment class.
 */
package com.zalronor.android.healthmodule.biology;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BiologyEditionActivityModule_BindBiologyEditionFragment
    .BiologyEditionFragmentSubcomponent.class)
public abstract class BiologyEditionActivityModule_BindBiologyEditionFragment {
  /**
   * The private constructor and the abstract class mean this type is only read as module metadata.
   */
  private BiologyEditionActivityModule_BindBiologyEditionFragment() {
  }

  /**
   * Without this map entry, injecting a BiologyEditionFragment finds no factory for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(BiologyEditionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BiologyEditionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BiologyEditionFragmentSubcomponent extends AndroidInjector<BiologyEditionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BiologyEditionFragment> {}
  }
}
