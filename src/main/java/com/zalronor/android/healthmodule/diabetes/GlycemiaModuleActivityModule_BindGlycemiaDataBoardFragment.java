/*
 * Registers the injector factory for GlycemiaDataBoardFragment in the class-keyed map that
 * dagger.android searches when that fragment asks to be injected. The factory creates a child
 * subcomponent that can reach the parent's bindings.
 */
package com.zalronor.android.healthmodule.diabetes;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GlycemiaModuleActivityModule_BindGlycemiaDataBoardFragment.GlycemiaDataBoardFragmentSubcomponent.class)
public abstract class GlycemiaModuleActivityModule_BindGlycemiaDataBoardFragment {
  /**
   * Holds only binding declarations; the private constructor keeps it from being instantiated.
   */
  private GlycemiaModuleActivityModule_BindGlycemiaDataBoardFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GlycemiaDataBoardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GlycemiaDataBoardFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GlycemiaDataBoardFragmentSubcomponent
      extends AndroidInjector<GlycemiaDataBoardFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<GlycemiaDataBoardFragment> {}
  }
}
