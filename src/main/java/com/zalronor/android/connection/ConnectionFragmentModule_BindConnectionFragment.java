/*
 * Adds one entry, keyed by ConnectionFragment's class, to the map of injector factories. A
 * dispatcher handed a ConnectionFragment can then find its subcomponent factory and inject it.
 */
package com.zalronor.android.connection;

import com.zalronor.android.connection.authentication.ConnectionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used to bind the {@link ConnectionFragment}.
 */
@dagger.Module(
    subcomponents = ConnectionFragmentModule_BindConnectionFragment.ConnectionFragmentSubcomponent.class)
public abstract class ConnectionFragmentModule_BindConnectionFragment {
  private ConnectionFragmentModule_BindConnectionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ConnectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConnectionFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent for {@link ConnectionFragment}.
   */
  @Subcomponent
  public interface ConnectionFragmentSubcomponent extends AndroidInjector<ConnectionFragment> {
    /**
     * The factory takes the fragment instance and returns a subcomponent whose inject method fills
     * that fragment's fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConnectionFragment> {}
  }
}
