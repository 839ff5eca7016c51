/*
 * Registers the injector factory for GlycemiaPlotFragment in the class-keyed map that
 * dagger.android searches when that fragment asks to be injected. The factory creates a child
 * subcomponent that can reach the parent's bindings.
 */
package com.zalronor.android.healthmodule.diabetes;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GlycemiaModuleActivityModule_BindGlycemiaPlotFragment.GlycemiaPlotFragmentSubcomponent.class)
public abstract class GlycemiaModuleActivityModule_BindGlycemiaPlotFragment {
  private GlycemiaModuleActivityModule_BindGlycemiaPlotFragment() {}

  /**
   * Keyed by class, so a lookup by the fragment's class finds this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(GlycemiaPlotFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GlycemiaPlotFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GlycemiaPlotFragmentSubcomponent
      extends AndroidInjector<GlycemiaPlotFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<GlycemiaPlotFragment> {}
  }
}
