/*
 * Registers an injector factory for PsycheDataboardFragment by binding its subcomponent's Factory
 * into the map of injector factories under the fragment's class key. A dispatching injector then
 * looks it up by that class when the fragment is injected.
 */
package com.zalronor.android.healthmodule.psyche;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PsycheModuleActivityModule_BindPsycheDataboardFragment.PsycheDataboardFragmentSubcomponent.class)
public abstract class PsycheModuleActivityModule_BindPsycheDataboardFragment {
  private PsycheModuleActivityModule_BindPsycheDataboardFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PsycheDataboardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PsycheDataboardFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PsycheDataboardFragmentSubcomponent extends AndroidInjector<PsycheDataboardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PsycheDataboardFragment> {}
  }
}
