/*
 * Registers how Dagger's Android support injects a HealthScoreboardFragment: the nested
 * subcomponent injects one fragment, its Factory creates it, and the abstract binding adds that
 * Factory to a map keyed by the fragment class, where a dispatching injector looks it up when the
 * fragment requests injection.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** Module to attach {@link HealthScoreboardFragment}. */
@Module(subcomponents =
    HealthScoreboardActivityModule_BindHealthScoreboardFragment.HealthScoreboardFragmentSubcomponent.class)
public abstract class HealthScoreboardActivityModule_BindHealthScoreboardFragment {

  /**
   * Private so the module cannot be built from outside; only its annotations and abstract binding
   * are used.
   */
  private HealthScoreboardActivityModule_BindHealthScoreboardFragment() { }

  /** Subcomponent for the {@link HealthScoreboardFragment}. */
  @Subcomponent
  public interface HealthScoreboardFragmentSubcomponent extends AndroidInjector<HealthScoreboardFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HealthScoreboardFragment> {}
  }

  /** Binder for the {@link HealthScoreboardFragment} and factory. */
  @Binds
  @ClassKey(HealthScoreboardFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HealthScoreboardFragmentSubcomponent.Factory factory);
}
