/*
 * Adds one entry, keyed by PasswordRecoveryFragment's class, to the map of injector factories. A
 * dispatcher handed that fragment can then find its subcomponent factory and build an injector for
 * it.
 */
package com.zalronor.android.connection;

import com.zalronor.android.connection.recovery.PasswordRecoveryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used to bind the {@link PasswordRecoveryFragment}.
 */
@dagger.Module(
    subcomponents = ConnectionFragmentModule_BindPasswordRecoveryFragment.PasswordRecoveryFragmentSubcomponent.class)
public abstract class ConnectionFragmentModule_BindPasswordRecoveryFragment {
  private ConnectionFragmentModule_BindPasswordRecoveryFragment() {}

  /**
   * Bodiless alias: the map value is the subcomponent factory itself, and a duplicate class key is
   * rejected when the graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(PasswordRecoveryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PasswordRecoveryFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent for {@link PasswordRecoveryFragment}.
   */
  @Subcomponent
  public interface PasswordRecoveryFragmentSubcomponent
      extends AndroidInjector<PasswordRecoveryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PasswordRecoveryFragment> {}
  }
}
