/*
 * Registers how Dagger's Android support injects a GlycemiaPlotFragment: the nested subcomponent
 * injects one fragment, its Factory creates that subcomponent, and the abstract binding adds the
 * Factory to a map keyed by the fragment class, where a dispatching injector looks it up when such
 * a fragment requests injection.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import com.zalronor.android.healthmodule.diabetes.GlycemiaPlotFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** Module to attach {@link GlycemiaPlotFragment}. */
@Module(subcomponents = HealthScoreboardActivityModule_BindGlycemiaPlotFragment.GlycemiaPlotFragmentSubcomponent.class)
public abstract class HealthScoreboardActivityModule_BindGlycemiaPlotFragment {

  /**
   * Private so the module cannot be built from outside; Dagger uses only its annotations and
   * abstract binding.
   */
  private HealthScoreboardActivityModule_BindGlycemiaPlotFragment() { }

  /** Subcomponent for the {@link GlycemiaPlotFragment}. */
  @Subcomponent
  public interface GlycemiaPlotFragmentSubcomponent extends AndroidInjector<GlycemiaPlotFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GlycemiaPlotFragment> {}
  }

  /** Binder for the {@link GlycemiaPlotFragment} and factory. */
  @Binds
  @ClassKey(GlycemiaPlotFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GlycemiaPlotFragmentSubcomponent.Factory factory);
}
