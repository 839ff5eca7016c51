/*
 * Adds one entry, keyed by CGUFragment's class, to the map of injector factories. A dispatcher
 * handed a CGUFragment can then find CGUFragmentSubcomponent.Factory and build a subcomponent that
 * injects it.
 */
package com.zalronor.android.connection;

import com.zalronor.android.home.cgu.CGUFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used to bind the {@link CGUFragment}.
 */
@dagger.Module(
    subcomponents = ConnectionFragmentModule_BindCguFragment.CGUFragmentSubcomponent.class)
public abstract class ConnectionFragmentModule_BindCguFragment {
  /**
   * Private so the module is never instantiated; Dagger reads only its annotations.
   */
  private ConnectionFragmentModule_BindCguFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CGUFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CGUFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent for {@link CGUFragment}.
   */
  @Subcomponent
  public interface CGUFragmentSubcomponent extends AndroidInjector<CGUFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CGUFragment> {}
  }
}
