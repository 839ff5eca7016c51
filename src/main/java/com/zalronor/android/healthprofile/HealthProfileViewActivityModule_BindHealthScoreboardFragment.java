/*
 * Registers HealthScoreboardFragment with Dagger Android. Its subcomponent factory goes into the
 * injector map under the fragment class, so a DispatchingAndroidInjector can look up that key and
 * create a subcomponent that injects the fragment's members.
 */
package com.zalronor.android.healthprofile;

import com.zalronor.android.healthmodule.healthscoreboard.HealthScoreboardFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HealthProfileViewActivityModule_BindHealthScoreboardFragment.HealthScoreboardFragmentSubcomponent.class)
public abstract class HealthProfileViewActivityModule_BindHealthScoreboardFragment {
  /**
   * The private constructor keeps the module from being instantiated; only its abstract bindings
   * matter.
   */
  private HealthProfileViewActivityModule_BindHealthScoreboardFragment() {
  }

  @Binds
  @ClassKey(HealthScoreboardFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HealthScoreboardFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface HealthScoreboardFragmentSubcomponent extends AndroidInjector<HealthScoreboardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HealthScoreboardFragment> {
    }
  }
}
