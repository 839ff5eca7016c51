/*
 * Registers a subcomponent that injects BiologyHistoryListFragment, keyed by that class in the map
 * of injector factories. A DispatchingAndroidInjector can then find it when the fragment asks to
 * be injected.
 */
package com.zalronor.android.healthmodule.biology;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BiologyHistoryActivityModule_BindBiologyHistoryListFragment.BiologyHistoryListFragmentSubcomponent.class)
public abstract class BiologyHistoryActivityModule_BindBiologyHistoryListFragment {
  /**
   * Private constructor: the class only holds module declarations.
   */
  private BiologyHistoryActivityModule_BindBiologyHistoryListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BiologyHistoryListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BiologyHistoryListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BiologyHistoryListFragmentSubcomponent extends AndroidInjector<BiologyHistoryListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BiologyHistoryListFragment> {}
  }
}
