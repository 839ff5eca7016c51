/*
 * Adds one entry, keyed by ReplaceRecoveryPasswordFragment's class, to the map of injector
 * factories. A dispatcher handed that fragment can then find its subcomponent factory and build an
 * injector for it.
 */
package com.zalronor.android.connection;

import com.zalronor.android.connection.recovery.ReplaceRecoveryPasswordFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used to bind the {@link ReplaceRecoveryPasswordFragment}.
 */
@dagger.Module(
    subcomponents = ConnectionFragmentModule_BindReplaceRecoveryPasswordFragment.ReplaceRecoveryPasswordFragmentSubcomponent.class)
public abstract class ConnectionFragmentModule_BindReplaceRecoveryPasswordFragment {
  /**
   * Private so the module is never instantiated; only its annotations are used.
   */
  private ConnectionFragmentModule_BindReplaceRecoveryPasswordFragment() {}

  /**
   * Bodiless alias: the map value is the subcomponent factory, widened to
   * AndroidInjector.Factory<?>, and a duplicate class key is rejected when the graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(ReplaceRecoveryPasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReplaceRecoveryPasswordFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent for {@link ReplaceRecoveryPasswordFragment}.
   */
  @Subcomponent
  public interface ReplaceRecoveryPasswordFragmentSubcomponent
      extends AndroidInjector<ReplaceRecoveryPasswordFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReplaceRecoveryPasswordFragment> {}
  }
}
