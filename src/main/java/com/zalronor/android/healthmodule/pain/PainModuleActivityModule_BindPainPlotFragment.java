/*
 * Registers the plot fragment's subcomponent factory in the class-keyed injector map, so that a
 * `PainPlotFragment` asking for injection is matched by its class and injected within the
 * activity's graph.
 */
package com.zalronor.android.healthmodule.pain;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declared, with its subcomponent, by
 * {@link PainModuleActivityModule}.
 */
@dagger.Module(subcomponents = PainModuleActivityModule_BindPainPlotFragment.PainPlotFragmentSubcomponent.class)
public abstract class PainModuleActivityModule_BindPainPlotFragment {
  /**
   * The private constructor keeps this module from being instantiated; it holds only binding
   * declarations.
   */
  private PainModuleActivityModule_BindPainPlotFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PainPlotFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PainPlotFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PainPlotFragmentSubcomponent extends AndroidInjector<PainPlotFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PainPlotFragment> {}
  }
}
