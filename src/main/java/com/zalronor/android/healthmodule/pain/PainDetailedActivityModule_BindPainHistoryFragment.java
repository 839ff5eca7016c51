/*
 * Adds a subcomponent factory to Dagger's injector map under PainHistoryFragment's class key, so
 * Android injection can find and create that fragment's injector. The subcomponent declares no
 * modules of its own, so every binding it needs comes from its parent component.
 */
package com.zalronor.android.healthmodule.pain;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PainDetailedActivityModule_BindPainHistoryFragment.PainHistoryFragmentSubcomponent.class)
public abstract class PainDetailedActivityModule_BindPainHistoryFragment {
  private PainDetailedActivityModule_BindPainHistoryFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PainHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PainHistoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PainHistoryFragmentSubcomponent extends AndroidInjector<PainHistoryFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PainHistoryFragment> {}
  }
}
