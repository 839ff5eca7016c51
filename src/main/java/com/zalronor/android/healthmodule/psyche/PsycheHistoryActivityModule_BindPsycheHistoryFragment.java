/*
 * Registers a Dagger subcomponent factory for PsycheHistoryFragment in a map keyed by class, so a
 * dispatching injector can inject that fragment.
 */
package com.zalronor.android.healthmodule.psyche;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PsycheHistoryActivityModule_BindPsycheHistoryFragment.PsycheHistoryFragmentSubcomponent.class)
public abstract class PsycheHistoryActivityModule_BindPsycheHistoryFragment {
  /**
   * Never instantiated; Dagger uses only the abstract declarations.
   */
  private PsycheHistoryActivityModule_BindPsycheHistoryFragment() {}

  /**
   * Puts the fragment's factory into the map under the key PsycheHistoryFragment.class.
   */
  @Binds
  @IntoMap
  @ClassKey(PsycheHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PsycheHistoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PsycheHistoryFragmentSubcomponent extends AndroidInjector<PsycheHistoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PsycheHistoryFragment> {}
  }
}
