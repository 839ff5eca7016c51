/*
 * Registers the injector factory for AdvisorStepsFragment. The factory goes into the class-keyed
 * injector map, so dispatching by fragment class can find it and build a new subcomponent for each
 * fragment.
 */
package com.zalronor.android.healthmodule.steps;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = StepsModuleActivityModule_BindAdvisorStepsFragment.AdvisorStepsFragmentSubcomponent.class
)
public abstract class StepsModuleActivityModule_BindAdvisorStepsFragment {
  /**
   * The private constructor keeps this module from being instantiated; only its abstract binding
   * is used.
   */
  private StepsModuleActivityModule_BindAdvisorStepsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AdvisorStepsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdvisorStepsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AdvisorStepsFragmentSubcomponent
      extends AndroidInjector<AdvisorStepsFragment> {
    /** This should provide the framework with a factory that creates the subcomponent. */
    @Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<AdvisorStepsFragment> {}
  }
}
