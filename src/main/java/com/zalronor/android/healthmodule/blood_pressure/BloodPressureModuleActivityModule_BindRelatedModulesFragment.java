/*
 * Registers the subcomponent factory for RelatedModulesFragment in Dagger's class-keyed map of
 * AndroidInjector factories. A DispatchingAndroidInjector looks up the fragment's class in that
 * map and builds the subcomponent that injects it.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import com.zalronor.android.healthmodule.RelatedModulesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = BloodPressureModuleActivityModule_BindRelatedModulesFragment.RelatedModulesFragmentSubcomponent.class
)
public abstract class BloodPressureModuleActivityModule_BindRelatedModulesFragment {
  /**
   * The private constructor blocks instantiation. Only the abstract binding below is read by
   * Dagger.
   */
  private BloodPressureModuleActivityModule_BindRelatedModulesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RelatedModulesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RelatedModulesFragmentSubcomponent.Factory builder);

  /**
   * This has no modules of its own, so bindings come from the enclosing components.
   */
  @Subcomponent
  public interface RelatedModulesFragmentSubcomponent extends AndroidInjector<RelatedModulesFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<RelatedModulesFragment> {}
  }
}
