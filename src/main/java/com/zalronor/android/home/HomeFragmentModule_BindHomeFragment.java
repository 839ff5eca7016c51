/*
 * Registers the HomeFragment injector by declaring its subcomponent and binding the subcomponent
 * factory into the AndroidInjector factory map under the HomeFragment class key.
 */
package com.zalronor.android.home;

import com.zalronor.android.home.fragments.HomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = HomeFragmentModule_BindHomeFragment.HomeFragmentSubcomponent.class
)
public abstract class HomeFragmentModule_BindHomeFragment {
  private HomeFragmentModule_BindHomeFragment() {}

  /**
   * The class key must name HomeFragment itself for the map lookup to find this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent has no modules of its own, so a HomeFragment is injected from bindings
   * visible to the parent component.
   */
  @Subcomponent
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {}
  }
}
