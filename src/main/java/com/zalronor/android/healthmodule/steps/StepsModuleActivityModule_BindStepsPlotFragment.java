/*
 * Registers the StepsPlotFragment injector factory in the class-keyed map, under the subcomponent
 * listed in the module annotation.
 */
package com.zalronor.android.healthmodule.steps;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = StepsModuleActivityModule_BindStepsPlotFragment.StepsPlotFragmentSubcomponent.class
)
public abstract class StepsModuleActivityModule_BindStepsPlotFragment {
  private StepsModuleActivityModule_BindStepsPlotFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StepsPlotFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StepsPlotFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent whose inject call fills the members of StepsPlotFragment. Dagger builds it
   * through the nested Factory, which takes the fragment instance as its argument.
   */
  @Subcomponent
  public interface StepsPlotFragmentSubcomponent
      extends AndroidInjector<StepsPlotFragment> {
    /** This should provide the framework with a factory that creates the subcomponent. */
    @Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<StepsPlotFragment> {}
  }
}
