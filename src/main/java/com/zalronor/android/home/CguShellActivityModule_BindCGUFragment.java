/*
 * Registers a per-fragment subcomponent whose factory is placed in a class-keyed map, so a
 * CGUFragment asking for injection gets its own injector.
 */
package com.zalronor.android.home;

import com.zalronor.android.home.cgu.CGUFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CguShellActivityModule_BindCGUFragment.CGUFragmentSubcomponent.class)
public abstract class CguShellActivityModule_BindCGUFragment {
  private CguShellActivityModule_BindCGUFragment() {}

  /**
   * Keyed by CGUFragment.class, this entry is where the dispatching injector finds the factory for
   * that fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(CGUFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CGUFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CGUFragmentSubcomponent extends AndroidInjector<CGUFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CGUFragment> {}
  }
}
