/*
 * Registers the SurgeryInfoProgressFragment injector by declaring its subcomponent and binding
 * that subcomponent's factory into the AndroidInjector factory map under the
 * SurgeryInfoProgressFragment class key.
 */
package com.zalronor.android.home;

import com.zalronor.android.home.fragments.SurgeryInfoProgressFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = HomeFragmentModule_BindSurgeryInfoProgressFragment.SurgeryInfoProgressFragmentSubcomponent.class
)
public abstract class HomeFragmentModule_BindSurgeryInfoProgressFragment {
  private HomeFragmentModule_BindSurgeryInfoProgressFragment() {}

  /**
   * Binds the factory as a wildcard AndroidInjector.Factory so that entries for all fragment types
   * fit in one map of a single value type.
   */
  @Binds
  @IntoMap
  @ClassKey(SurgeryInfoProgressFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SurgeryInfoProgressFragmentSubcomponent.Factory builder);

  /**
   * Extends AndroidInjector for SurgeryInfoProgressFragment, so the factory's create builds an
   * injector for that one fragment type.
   */
  @Subcomponent
  public interface SurgeryInfoProgressFragmentSubcomponent extends AndroidInjector<SurgeryInfoProgressFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SurgeryInfoProgressFragment> {}
  }
}
