/*
 * Registers the SurgeryHomeFragment injector by declaring its subcomponent and binding that
 * subcomponent's factory into the AndroidInjector factory map under the SurgeryHomeFragment class
 * key.
 */
package com.zalronor.android.home;

import com.zalronor.android.home.fragments.SurgeryHomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = HomeFragmentModule_BindSurgeryHomeFragment.SurgeryHomeFragmentSubcomponent.class
)
public abstract class HomeFragmentModule_BindSurgeryHomeFragment {
  private HomeFragmentModule_BindSurgeryHomeFragment() {}

  /**
   * The factory interface declared below is the type Dagger implements. This method only maps it
   * to the SurgeryHomeFragment class key.
   */
  @Binds
  @IntoMap
  @ClassKey(SurgeryHomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SurgeryHomeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SurgeryHomeFragmentSubcomponent extends AndroidInjector<SurgeryHomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SurgeryHomeFragment> {}
  }
}
