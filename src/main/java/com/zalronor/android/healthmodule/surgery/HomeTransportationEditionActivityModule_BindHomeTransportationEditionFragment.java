/*
 * Registers the fragment's subcomponent factory in Dagger-Android's injector map under the
 * HomeTransportationEditionFragment class key. A DispatchingAndroidInjector uses that map to find
 * the injector for the fragment.
 */
package com.zalronor.android.healthmodule.surgery;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = HomeTransportationEditionActivityModule_BindHomeTransportationEditionFragment.HomeTransportationEditionFragmentSubcomponent.class
)
public abstract class HomeTransportationEditionActivityModule_BindHomeTransportationEditionFragment {
  /**
   * The class is abstract and its constructor is private, so it only carries binding declarations
   * and is never instantiated.
   */
  private HomeTransportationEditionActivityModule_BindHomeTransportationEditionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HomeTransportationEditionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeTransportationEditionFragmentSubcomponent.Factory builder);

  /**
   * Its factory creates an AndroidInjector for a single fragment instance.
   */
  @Subcomponent
  public interface HomeTransportationEditionFragmentSubcomponent extends AndroidInjector<HomeTransportationEditionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeTransportationEditionFragment> {}
  }
}
